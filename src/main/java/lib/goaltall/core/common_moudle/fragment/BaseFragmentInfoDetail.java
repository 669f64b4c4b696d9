/*
 * Shows the details of one approval-process record as a fragment and drives the action button
 * under them. init takes the BaseDetailModel from the field or from the arguments, builds one row
 * per item with addView and itemView, and sets the button's first state. It then sets processId
 * and flg 3 on BaseFragmentInfoDetailImpl and fetches. The presenter answers through hideLoading,
 * which decides the button's visibility and text from the loaded ProcDetail, or closes the
 * activity after a submit. SubClick reads widgets that itemView and addView saved in fields
 * (picker, moneyText, note, scoreList, the star views, isSms, remark). It then downloads a file,
 * blocks PC-only steps, sends feedback or repair data through the presenter, or opens
 * ApprovalOption.
 */
package lib.goaltall.core.common_moudle.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseFragment;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableEditTextToRight;
import lib.goaltall.core.base.ui.helper.LableRatingBar;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.activity.proc.ApprovalOption;
import lib.goaltall.core.common_moudle.adapter.BaseInfoDetailAdapter;
import lib.goaltall.core.common_moudle.adapter.PurchaseListAdapter;
import lib.goaltall.core.common_moudle.entrty.proc.HistoryList;
import lib.goaltall.core.common_moudle.entrty.proc.ProcDetail;
import lib.goaltall.core.common_moudle.entrty.proc.SysUserList;
import lib.goaltall.core.common_moudle.model.PurchaseDetailListEntity;
import lib.goaltall.core.common_moudle.model.PurchasingEntity;
import lib.goaltall.core.common_moudle.model.fragment.BaseFragmentInfoDetailImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.CreditBean;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.db.service.DownLoadHelper;
import lib.goaltall.core.utils.ParseUtils;
import lib.goaltall.core.utils.QrcodeUtils;
import lib.goaltall.core.utils.log.LogOperate;
import lib.goaltall.core.widget.CustomRatingStar;
import lib.goaltall.core.widget.ProDialog;

/**
 * Implements ILibView so that the presenter made in createPresenter reports back through
 * showLoading and hideLoading; each request is chosen by setting flg and, for submits, a bean on
 * baseFragmentInfoDetailImpl before calling iLibPresenter.fetch().
 */
public class BaseFragmentInfoDetail extends GTBaseFragment implements ILibView {
    /**
     * Kept beside the presenter so the fragment can set processId, flg and bean on it before each
     * fetch; the presenter only wraps it.
     */
    BaseFragmentInfoDetailImpl baseFragmentInfoDetailImpl;
    /**
     * Set directly by newInstance and also read back from the "detailModel" argument when init
     * finds it null.
     */
    public BaseDetailModel detailModel;
    Button btnSub;
    LibBaseCallback call;
    /**
     * Saved by itemView from the last LableWheelPicker row; it stays null when no such row exists,
     * and SubClick only checks it when it is non-null.
     */
    private LableWheelPicker picker;
    /**
     * Saved by itemView only when the next node contains "维修处理" and a row is labelled "金额"; the
     * repair submit path reads and validates it.
     */
    private LableEditText moneyText;
    /**
     * The "维修说明" row if one was built; the repair submit adds maintainExplain only when it is
     * non-null.
     */
    private LableEditText note;

    LinearLayout lay_con;

    /**
     * Null until hideLoading handles "processDetail"; SubClick then reads its first task's form
     * key for doc_send and doc_rece records.
     */
    private ProcDetail detail;
    private CustomRatingStar skillScore;//工作能力
    private CustomRatingStar speedScore;//反馈速度
    private CustomRatingStar attitudeScore;//工作态度
    private LinearLayout root;
    /**
     * Satisfaction picker on scoreView, preset to "满意"; its text is written as repairsResult by
     * both the feedback submit and the repair submit.
     */
    private LableWheelPicker isSms;
    private EditText remark;

    public void setI(LibBaseCallback callback) {
        this.call = callback;
    }

    /**
     * The model is both assigned to the field and stored as a Serializable argument, so it can be
     * read back from the arguments if the system recreates the fragment and only the arguments
     * survive; param1 is not stored.
     */
    public static BaseFragmentInfoDetail newInstance(String param1, BaseDetailModel param2) {
        BaseFragmentInfoDetail fragment = new BaseFragmentInfoDetail();
        fragment.detailModel = param2;
        Bundle args = new Bundle();
        args.putSerializable("detailModel", param2);
        fragment.setArguments(args);
        return fragment;
    }

    BaseInfoDetailAdapter infoDetailAdapter;

    /**
     * The impl is built first and held in a field, and the presenter is built around it, so the
     * fragment can later change its settings before each fetch.
     */
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        this.baseFragmentInfoDetailImpl = new BaseFragmentInfoDetailImpl();
        return new ILibPresenter<ILibView>(baseFragmentInfoDetailImpl);
    }

    @Override
    protected View setLayout(LayoutInflater inflater) {

        return getLayoutView(inflater, R.layout.common_baseinfo_detail_new);
    }

    @Override
    protected void init() {
        // Happens when the fragment was rebuilt from its arguments instead of through newInstance.
        if (detailModel == null) {
            detailModel = (BaseDetailModel) getArguments().getSerializable("detailModel");
        }
        lay_con = view.findViewById(R.id.lay_con);
        // addView has to run before the fetch and before any click, because it builds the rows and
        // assigns isSms, remark, the star views and the captured inputs that hideLoading and
        // SubClick use.
        addView();
        btnSub = view.findViewById(R.id.btn_sub);
        // For "学生证补办" nodes the button becomes a file download; for any other node it stays hidden
        // here, and hideLoading may show it again once the process detail has arrived.
        if (detailModel.getNextNode().contains("学生证补办")) {
            btnSub.setVisibility(View.VISIBLE);
            btnSub.setText("文件下载");
        } else {
            btnSub.setVisibility(View.GONE);
        }
        baseFragmentInfoDetailImpl.setProcessId(detailModel.getProcessId());
        // flg 3 is used for this first load; the submits below use flg 2 (applicant feedback and
        // repair handling) and flg 1 (suggestion rating).
        baseFragmentInfoDetailImpl.setFlg(3);
        iLibPresenter.fetch();
        btnSub.setOnClickListener(new SubClick());
    }


    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "加载中...");
    }

    /**
     * Closes the loading dialog, then acts on code: "err" shows the message, "processDetail" sets
     * the button's state, and "subok" or "commentok" shows the message and closes the host
     * activity.
     */
    @Override
    public void hideLoading(String code, String msg, List<?> object) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(code)) {
            toast(msg);
        } else if ("processDetail".equals(code)) {
            detail = baseFragmentInfoDetailImpl.getProcDetail();
            // The assignee real names are joined with commas and the trailing comma is cut off;
            // for example, names A and B give "A,B," and then "A,B".
            List<SysUserList> list = detail.getSysUserList();
            String s = "";
            String commentType = "";
            //请示管理
            List<HistoryList> historyLists = detail.getHistoryList();
            if (list != null && list.size() > 0) {
                for (SysUserList list1 : list) {
                    s += list1.getRealName() + ",";
                }
                if (!Tools.isEmpty(s)) {
                    s = s.substring(0, s.length() - 1);
                }
            }
            //当办理意见为空或者不通过时提交按钮显示，办理意见为通过时提交按钮不显示
            //请示管理  状态为协办部门 通过  则按钮不可用
            if (GT_Config.sysUser != null && s.contains(GT_Config.sysUser.getRealName())) {
                if (historyLists != null && historyLists.size() > 0) {
                    // Every history entry by this user of type "请示管理" at step "协办部门" overwrites
                    // commentType, so the last matching entry in list order decides.
                    for (int i = 0; i < historyLists.size(); i++) {
                        if (historyLists.get(i).getAssignee().equals(GT_Config.sysUser.getRealName()) &&
                                historyLists.get(i).getTypeName().equals("请示管理") &&
                                historyLists.get(i).getActName().equals("协办部门")) {
                            commentType = historyLists.get(i).getCommentType();
                        }
                    }
                }
                // With no matching entry, commentType stays "" and the button is shown; it is
                // hidden only when that last entry says "通过".
                if (commentType.equals("通过")) {
                    btnSub.setVisibility(View.GONE);
                } else {
                    btnSub.setVisibility(View.VISIBLE);
                }
                //社团招新--判断状态是否为有效
            } else if (detailModel.getIsApproval() == 1) {
                if ("shetuanhuodong".equals(detailModel.getBusiness())) {
                    JSONObject jsonObject =detailModel.getBean();
                    try {
                        // The button turns into "下线" only when status is exactly "有效"; any other
                        // value or a missing status hides it, and an exception leaves the state
                        // set by init.
                        if ("有效".equals(jsonObject.getString("status")) && !"已下线".equals(jsonObject.getString("status"))) {
                            btnSub.setVisibility(View.VISIBLE);
                            btnSub.setText("下线");
                        } else {
                            btnSub.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("line_repair".equals(detailModel.getBusiness())) {
                    //维修报修 当申请状态是审批完成或不通过时隐藏按钮
                    if ("审批完成".equals(detailModel.getApplyStatus()) || "不通过".equals(detailModel.getApplyStatus())) {
                        btnSub.setVisibility(View.GONE);
                    } else if (TextUtils.isEmpty(detailModel.getNextNode())) {
                    } else if (detailModel.getNextNode().contains("申请人反馈")) {
                        if (detail.getAvtivitiStatusList() != null && detail.getAvtivitiStatusList().size() > 0) {
                            btnSub.setText("提交");
                            btnSub.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Other businesses apply the same finished/rejected rule but show "提交" at a
                    // feedback node without looking at the status list.
                    if ("审批完成".equals(detailModel.getApplyStatus()) || "不通过".equals(detailModel.getApplyStatus())) {
                        btnSub.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(detailModel.getNextNode()) && detailModel.getNextNode().contains("申请人反馈")) {
                        btnSub.setText("提交");
                        btnSub.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                btnSub.setVisibility(View.GONE);
            }
        } else if ("subok".equals(code)) {
            toast(msg);
            getActivity().finish();
        } else if ("commentok".equals(code)) {
            toast(msg);
            getActivity().finish();
        }

    }


    /**
     * 下载文件
     *
     * @param downloadUrl
     */
    private void downloadApk(String downloadUrl) {
        final ProDialog proDialog = new ProDialog(context);
        proDialog.show();
        String filename = "sCardReplacement.doc";
        DownLoadHelper.downLoadFile(context, downloadUrl, filename, new DownLoadHelper.DownloadListener() {
            @Override
            public void onProgress(String filename, int progress) {
                proDialog.setProgress(progress);
            }

            @Override
            public void onFinishDownload(String filename, File target) {
                LogUtil.i(target.getPath());
                proDialog.dismiss();
                toast("下载成功!");
            }

            @Override
            public void onFail(String info, String code) {
                proDialog.dismiss();
                toast("下载失败!");
            }
        });
    }

    /**
     * Handles the single action button; the branches are tried in order: download, PC-only steps,
     * club offline, applicant feedback, repair handling, and otherwise the approval screen.
     */
    class SubClick implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View view) {
            if (btnSub.getId() == R.id.btn_sub) {
                if (detailModel.getNextNode().contains("学生证补办")) {
                    JSONObject data = detailModel.getBean();
                    // The download URL is built under the "oa" module from the record's bean "id";
                    // this needs the bean to be present.
                    String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "studentCertificateFillDo/downloadProveDoc/" + data.getString("id"));
                    downloadApk(url);
                } else {
                    //doc_send 发文申请的判断是否签发审批
                    if (detailModel.getBusiness().equals("doc_send") && detail.getTaskUserDoList().get(0).getFormKey().equals("5")) {
                        toast("请在前往PC端操作");
                        return;
                    } else if(detailModel.getBusiness().equals("doc_rece") && detail.getTaskUserDoList().get(0).getFormKey().equals("6")){
                        toast("请在前往PC端操作");
                        return;
                    } else if(detailModel.getBusiness().equals("doc_rece") && detail.getTaskUserDoList().get(0).getFormKey().equals("4")){
                        toast("请在前往PC端操作");
                        return;
                    }
                    //社团招新取消操作
                    if ("shetuanhuodong".equals(detailModel.getBusiness())) {
                        GT_Config.IS_REFSH = true;
                        GT_Config.IS_REFSH_FLG = 10;
                        getActivity().finish();
                        //做申请人的反馈
                    } else if (!TextUtils.isEmpty(detailModel.getNextNode()) && detailModel.getNextNode().contains("申请人反馈")) {
                        // The payload is {bean, remark, status: 1}; the bean gets the review text,
                        // the three star values, the satisfaction choice and the current user as
                        // approver before the flg 2 fetch.
                        JSONObject data = detailModel.getBean();
                        JSONObject obj = new JSONObject();
                        obj.put("bean", data);
                        obj.put("remark", remark.getText().toString());
                        data.put("ideaReview", remark.getText().toString());
                        // The (int) cast drops any fraction of the star step before it is stored.
                        data.put("skillScore", (int) skillScore.getStarStep());//工作能力
                        data.put("speedScore", (int) speedScore.getStarStep());//反馈速度
                        data.put("attitudeScore", (int) attitudeScore.getStarStep());//工作态度
                        data.put("repairsResult", isSms.getText());//是否满意
                        data.put("approver", GT_Config.sysUser.getRealName());
                        data.put("approverUid", GT_Config.sysUser.getId());
                        obj.put("status", 1);
                        baseFragmentInfoDetailImpl.setBean(obj);
                        baseFragmentInfoDetailImpl.setFlg(2);
                        iLibPresenter.fetch();
                    }
                    /**
                     * 专门为某个流程 填写想填写的值
                     */
                    else if (detailModel.getNextNode().contains("维修处理")) {
                        // Checks run in order: the repair type is required only if a picker row
                        // exists, and then the amount is required. Choosing "无需费用" in the picker
                        // sets the amount to "0", so it passes.
                        if (picker != null && TextUtils.isEmpty(picker.getText())) {
                            toast("请选择报修类型");
                            return;
                        }
                        if (TextUtils.isEmpty(moneyText.getText()) || moneyText.getText().equals("")) {
                            toast("请输入维修金额");
                            return;
                        }
                        // Same {bean, status: 1} shape as the feedback submit, but the bean also
                        // gets the expense type, the amount and the current user as maintainer; it
                        // is sent with flg 2.
                        JSONObject data = detailModel.getBean();
                        JSONObject obj = new JSONObject();
                        obj.put("bean", data);
                        if (picker != null) {
                            data.put("guaranteeExpenseType", picker.getText());
                        }
                        data.put("guaranteeMoney", moneyText.getText());
                        data.put("maintainIds", GT_Config.sysUser.getId());
                        data.put("maintainNames", GT_Config.sysUser.getRealName());
                        data.put("repairsResult", isSms.getText());//是否满意
                        data.put("approver", GT_Config.sysUser.getRealName());
                        data.put("approverUid", GT_Config.sysUser.getId());
                        if(note!=null){
                            data.put("maintainExplain", note.getText());
                        }
                        obj.put("status", 1);
                        baseFragmentInfoDetailImpl.setBean(obj);
                        baseFragmentInfoDetailImpl.setFlg(2);
                        iLibPresenter.fetch();
                    } else {
                        /**
                         * 审核人在审批时候需要修改学分值
                         */
                        if(scoreList!=null && scoreList.size()>0){
                            CreditBean creditBean = JSONObject.parseObject(JSONObject.toJSONString(detailModel.getBean()),CreditBean.class);
                            for(int i=0;i<scoreList.size();i++){
                                EditText scoreText = scoreList.get(i);
                                if (!(scoreText != null && !TextUtils.isEmpty(scoreText.getText().toString()))) {
                                    toast("请输入申请学分");
                                    return ;
                                }
                                if(!TextUtils.isEmpty(scoreText.getText().toString())){
                                    double score = ParseUtils.parseDouble(scoreText.getText().toString());
                                    // Fields beyond the number of credit details are checked for
                                    // input but their values are dropped.
                                    if(i<creditBean.getDoubleCreditScoreDetails().size()){
                                        creditBean.getDoubleCreditScoreDetails().get(i).setApplyCreditHour(score);
                                    }
                                }
                            }
                            // The bean is round-tripped back to a JSONObject so that the updated
                            // credits go into the "bean" extra below.
                            detailModel.setBean(JSONObject.parseObject(JSONObject.toJSONString(creditBean)));
                        }
                        // Passes model, url, processId, the possibly updated bean and the business
                        // code to ApprovalOption with request code 10, then closes this activity
                        // straight away.
                        startActivityForResult(new Intent(context, ApprovalOption.class).putExtra("approval_model", detailModel.getModel()).putExtra("approval_url", detailModel.getUrl()).putExtra("processId", detailModel.getProcessId()).putExtra("bean", detailModel.getBean()).putExtra("businews", detailModel.getBusiness()), 10);
                        getActivity().finish();
                    }


                }
            }
        }

    }

    PurchasingEntity purchasingEntity = null;

    /**
     * A model string that fails to parse is ignored, which leaves purchasingEntity null; Forms
     * rows are then left out in itemView.
     */
    public void addView() {

        String model = detailModel.getModel();//获取传递过来的model
        if (!TextUtils.isEmpty(model)) {
            try {
                purchasingEntity = com.alibaba.fastjson.JSONObject.parseObject(model, PurchasingEntity.class);
            } catch (Exception e) {
            }
        }
        // Each group inflates its own item layout with a title that shows only when the group has
        // one; the finished item is appended to lay_con in group order.
        if (detailModel.getGroupList() != null && detailModel.getGroupList().size() > 0) {
            for (BaseDetailViewItem group : detailModel.getGroupList()) {
                android.view.View itemView = LayoutInflater.from(context).inflate(R.layout.common_baseinfo_detail_item, null);
                TextView group_title = itemView.findViewById(R.id.group_title);

                LinearLayout group_lay = itemView.findViewById(R.id.group_lay);
                if (!TextUtils.isEmpty(group.getGroupTitle())) {
                    group_title.setText(group.getGroupTitle());
                    group_title.setVisibility(View.VISIBLE);
                } else {
                    group_title.setVisibility(View.GONE);
                }
                // A group with children renders each child into its layout; a group without
                // children is rendered as a single item itself, with the layout hidden when it is
                // titled "加班明细".
                if (group.getViewList() != null && group.getViewList().size() > 0) {
                    for (BaseDetailViewItem baseDetailViewItem : group.getViewList()) {
                        itemView(baseDetailViewItem, group_lay, group_title);
                    }
                } else {
                    if(!TextUtils.isEmpty(group.getGroupTitle()) && "加班明细".equals(group.getGroupTitle())){
                        group_lay.setVisibility(View.GONE);
                    }else {
                        group_lay.setVisibility(View.VISIBLE);
                    }
                    itemView(group, group_lay, group_title);
                }
                lay_con.addView(itemView);
            }
        }
        // The evaluation block is always inflated and its widgets bound, even when it is not added
        // to the screen, because SubClick and addSuggPingjia read isSms, remark and the star
        // views.
        scoreView = android.view.View.inflate(context, R.layout.comment_note, null);
        /**
         * 评价信息
         */
        isSms = scoreView.findViewById(R.id.s_sms);
        isSms.setShowLine(false);
        isSms.setLable_text("报修评价");
        List<String> comment = new ArrayList<>();
        comment.add("满意");
        comment.add("不满意");
        isSms.setText("满意");
        // The selection dialog reports the chosen string with code "1"; any other code leaves the
        // text unchanged.
        isSms.dialog.setData(comment, "");
        isSms.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String code, Object data) {
                if ("1".equals(code)) {
                    isSms.setText((String) data);
                }
            }
        });
        remark = scoreView.findViewById(R.id.s_remark);
        skillScore = scoreView.findViewById(R.id.skill_score);
        speedScore = scoreView.findViewById(R.id.speed_score);
        attitudeScore = scoreView.findViewById(R.id.attitude_score);
        LogOperate.e("是否包含===" + detailModel.getNextNode().contains("申请人反馈"));
        //申请人评价
        if (!TextUtils.isEmpty(detailModel.getNextNode()) && detailModel.getNextNode().contains("申请人反馈")) {
            remark.setText(detailModel.getBean().getString("idea_review"));
            if (detailModel.getBean().getInteger("skillScore") != null) {
                skillScore.setStar(detailModel.getBean().getInteger("skillScore"));
            } else {
                skillScore.setStar(5);
            }
            if (detailModel.getBean().getInteger("speedScore") != null) {
                speedScore.setStar(detailModel.getBean().getInteger("speedScore"));
            } else {
                speedScore.setStar(5);
            }
            if (detailModel.getBean().getInteger("attitudeScore") != null) {
                attitudeScore.setStar(detailModel.getBean().getInteger("attitudeScore"));
            } else {
                attitudeScore.setStar(5);
            }
            lay_con.addView(scoreView);
        }
    }

    /**
     * Holds the input fields of the "申请学分" rows in build order; index i is paired with credit
     * detail i in SubClick, so the order must match the bean's detail list.
     */
    private List<EditText> scoreList = new ArrayList<>();

    /**
     * Chooses a widget from the item's module type and appends it to group_lay; group_title is
     * passed in so image rows without a value can hide the group's title.
     */
    public void itemView(BaseDetailViewItem group, LinearLayout group_lay, TextView group_title) {
        if (group.getModule() == CommonModuleEnum.LableEditText) {
            Log.i("TAG", "uuuu==" + group.getLablelStr());
            // This label's value is HTML shown in a WebView under a plain label; setMargins
            // overrides the two single margins set above it, leaving 30, 30, 30 and 0.
            if (group.getLablelStr().equals("请示内容")) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView textView = new TextView(context);
                textView.setText("请示内容");
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.color_303133));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                layoutParams.topMargin = 12;
                layoutParams.setMargins(30, 30, 30, 0);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.LEFT);
                linearLayout.addView(textView);
                WebView webView = new WebView(context);
                webView.loadData(group.getValStr(), "text/html;charset=utf-8", null);
                linearLayout.addView(webView);
                group_lay.addView(linearLayout);
            } else if (group.getLablelStr().equals("签到人员")) {
                LableEditText editText = new LableEditText(context);
                editText.setText("查看");
                editText.setLable_text("签到人员");
                editText.setTextColor("#2AB1FF");
                editText.setEnable(false);
                editText.setOnclick(true, context, group.getCla(), group.getValStr());
                group_lay.addView(editText);
            } else if (group.getLablelStr().equals("二维码")) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 4;
                layoutParams.topMargin = 5;
                // The value is drawn as a 300 by 300 QR code bitmap, centred in its own row.
                Bitmap bitmap = QrcodeUtils.createQRCodeBitmap(group.getValStr(), 300, 300);
                ImageView imageView = new ImageView(context);
                imageView.setImageBitmap(bitmap);
                imageView.setLayoutParams(layoutParams);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.addView(imageView);
                group_lay.addView(linearLayout);
            } else {
                LableEditText editText = new LableEditText(context);
                editText.setLable_text(group.getLablelStr());
                // An empty value gets a single-space hint in place of text; colour, editability,
                // divider and bold all come from the item.
                if (TextUtils.isEmpty(group.getValStr())) {
                    editText.setHint_text(" ");
                } else {
                    editText.setText(group.getValStr());
                }
                editText.setTextColor(group.getColor());
                editText.setEnable(group.isEdit());
                editText.showLine(group.isShowLine());
                editText.setIsBold(group.isBole());
                group_lay.addView(editText);
                //流程节点(维修处理)时设置金额输入框
                if (detailModel.getNextNode().contains("维修处理") && "金额".equals(group.getLablelStr())) {
                    moneyText = editText;
                    moneyText.setHint_text("请输入金额");
                }
                if ("维修说明".equals(group.getLablelStr())) {
                    note = editText;
                    note.setHint_text("请输入维修说明");
                }
                if ("申请学分".equals(group.getLablelStr())) {
                    editText.setHint_text("请输入申请学分");
                    if (editText.leditText != null) {
                        scoreList.add(editText.leditText);
                        //设置输入框的输入格式为带有小数点
                        editText.leditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                }
            }
        } else if (group.getModule() == CommonModuleEnum.LableRatingBar) {
            LableRatingBar ratingBar = new LableRatingBar(context);
            ratingBar.setLable_text(group.getLablelStr());
            ratingBar.setEnable(false);
            ratingBar.showLine(group.isShowLine());
            // An empty value is shown as rating "0".
            if (!TextUtils.isEmpty(group.getValStr())) {
                ratingBar.setStart(group.getValStr());
            } else {
                ratingBar.setStart("0");
            }
            group_lay.addView(ratingBar);
        } else if (group.getModule() == CommonModuleEnum.LableEditTextToRight) {
            LableEditTextToRight editTextToRight = new LableEditTextToRight(context);
            editTextToRight.setLable_text(group.getLablelStr());
            // An empty value is shown as a single space.
            if (!TextUtils.isEmpty(group.getValStr())) {
                editTextToRight.setText(group.getValStr());
            } else {
                editTextToRight.setText(" ");
            }
            editTextToRight.setTextColor(group.getColor());
            editTextToRight.setEnable(group.isEdit());
            editTextToRight.showLine(group.isShowLine());
            editTextToRight.setIsBold(group.isBole());
            group_lay.addView(editTextToRight);
        } else if (group.getModule() == CommonModuleEnum.ImageGridSelPicker) {
            //处理公文内容
            if (group.getGroupTitle().equals("公文内容")) {
                if (TextUtils.isEmpty(group.getValStr())) {
                    group_title.setVisibility(View.GONE);
                } else {
                    ImageGridSelPicker imageGridSelPicker = new ImageGridSelPicker(context);
                    imageGridSelPicker.setAdd(false);
                    imageGridSelPicker.setIds(group.getValStr());
                    imageGridSelPicker.setLabelText(group.getLablelStr());
                    group_lay.addView(imageGridSelPicker);
                }
            } else {
                if (!TextUtils.isEmpty(group.getValStr())) {
                    ImageGridSelPicker imageGridSelPicker = new ImageGridSelPicker(context);
                    imageGridSelPicker.setAdd(false);
                    imageGridSelPicker.setIds(group.getValStr());
                    imageGridSelPicker.setLabelText(group.getLablelStr());
                    group_lay.addView(imageGridSelPicker);
                } else {
                    group_title.setVisibility(View.GONE);
                }
            }

        } else if (group.getModule() == CommonModuleEnum.LableWheelPicker) {
            // Each picker row replaces the picker field. Picking "无需费用" hides the amount field and
            // sets it to "0"; any other choice shows it again and clears it. These calls need
            // moneyText to have been saved.
            picker = new LableWheelPicker(context);
            picker.setLable_text(group.getLablelStr());
            picker.setText(group.getValStr());
            picker.setHint_text("请选择报修类型");
            List<String> list = new ArrayList<>();
            list.add("无需费用");
            list.add("报修人自费");
            list.add("学校付款");
            picker.dialog.setData(list, "type");
            picker.dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String code, Object data) {
                    if ("1".equals(code)) {
                        String selectValue = (String) data;
                        picker.setText(selectValue);
                        if (selectValue.equals("无需费用")) {
                            moneyText.setVisibility(View.GONE);
                            moneyText.setText("0");
                        } else {
                            moneyText.setVisibility(View.VISIBLE);
                            moneyText.setHint_text("请输入金额");
                            moneyText.setText("");
                        }
                    }
                }
            });
            group_lay.addView(picker);
        } else if (group.getModule() == CommonModuleEnum.LableDatePicker) {

        } else if (group.getModule() == CommonModuleEnum.ChildListView) {
            // Shows the label and value side by side using the payment-description layout.
            View paymentDescView = View.inflate(context, R.layout.layout_payment_desc, null);
            TextView tvPayment = (TextView) paymentDescView.findViewById(R.id.tv_lpd_tj);
            TextView tvPlayDesc = (TextView) paymentDescView.findViewById(R.id.tv_lpd_money);
            tvPayment.setText(group.getLablelStr());
            tvPlayDesc.setText(group.getValStr());
            group_lay.addView(paymentDescView);
        } else if (group.getModule() == CommonModuleEnum.LableTextView) {
            View introduce = View.inflate(context, R.layout.layout_introduce, null);
            TextView tv_li_title = (TextView) introduce.findViewById(R.id.tv_li_title);
            TextView tv_aasld_desc = (TextView) introduce.findViewById(R.id.tv_aasld_desc);
            tv_li_title.setText(group.getLablelStr());
            if (!TextUtils.isEmpty(group.getValStr())) {
                // From API 24 the flag-taking fromHtml is used; LinkMovementMethod makes links in
                // the HTML clickable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_aasld_desc.setText(Html.fromHtml(group.getValStr(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_aasld_desc.setText(Html.fromHtml(group.getValStr()));
                }
                tv_aasld_desc.setMovementMethod(LinkMovementMethod.getInstance());
            }

            group_lay.addView(introduce);
        } else if (group.getModule() == CommonModuleEnum.Forms) {
            // Lists the purchase detail rows parsed from the model in a vertical RecyclerView;
            // nothing is added when the model failed to parse.
            if (purchasingEntity != null) {
                List<PurchaseDetailListEntity> purchaseDetailListEntityList = new ArrayList<>();
                PurchaseDetailListEntity purchaseDetailListEntity = new PurchaseDetailListEntity();
                purchaseDetailListEntity.setPurchaseName("物资名称");
                purchaseDetailListEntity.setPurchaseGenre("资产类别");
                purchaseDetailListEntity.setPurchaseModule("申请数量");
                purchaseDetailListEntity.setActualAmount("单价");
                purchaseDetailListEntity.setFinName("费用款项");
                purchaseDetailListEntity.setIfPurchaseOrder("是否生成采购单");
                List<PurchaseDetailListEntity> listEntities = purchasingEntity.getPurchaseDetailList();
                if (listEntities != null) {
                    purchaseDetailListEntityList.addAll(listEntities);
                }
                View views = android.view.View.inflate(context, R.layout.layout_forms, null);
                RecyclerView recyclerView = views.findViewById(R.id.rv_lf);
               PurchaseListAdapter moneyRankAdapter = new PurchaseListAdapter(context, R.layout.adapter_statistic_rank, purchaseDetailListEntityList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(moneyRankAdapter);
                group_lay.addView(views);
            }
        }
    }

    /**
     * Lets the host change the action button that init and hideLoading set up.
     */
    public Button getBtnSub() {
        return btnSub;
    }

    private android.view.View scoreView;

    /**
     * 当前用户为审批人时显示评价部分
     *
     * @param approvals 审批人
     */
    public void setApprovalUser(String approvals) {
        LogOperate.e("萨达==========" + GT_Config.sysUser.getRealName() + "====" + approvals);
        if (GT_Config.sysUser.getRealName().equals(approvals)) {
            scoreView.setVisibility(View.VISIBLE);
        } else {
            scoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Only for "sugginfo" records: appends a rating form whose confirm button needs non-empty
     * text, then sends {bean, status: 1, remark} with flg 1.
     */
    public void addSuggPingjia() {
        if ("sugginfo".equals(detailModel.getBusiness())) {
            android.view.View itemView = LayoutInflater.from(context).inflate(R.layout.common_sugginfo_commit_item, null);
            lay_con.addView(itemView);
            RatingBar ratingBar = itemView.findViewById(R.id.item_ratingBar);
            final EditText s_desp = (EditText) itemView.findViewById(R.id.s_desp);
            Button confirm_pingjia = itemView.findViewById(R.id.btn_ratingbar);
            confirm_pingjia.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    if (Tools.isEmpty(s_desp.getText().toString())) {
                        toast("请输入内容");
                        return;
                    }
                    JSONObject data = detailModel.getBean();
                    try {
                        // The rating bar's value is cast to an int and stored as satisficing; an
                        // exception while writing it is ignored and the other fields are still
                        // written.
                        data.put("satisficing", (int) ratingBar.getRating());//满意度
                    } catch (Exception e) {

                    }
                    data.put("ideaReview", s_desp.getText().toString());//评价
                    // Unlike the feedback submit, the star steps are stored here without an int
                    // cast.
                    data.put("skillScore", skillScore.getStarStep());//工作能力
                    data.put("speedScore", speedScore.getStarStep());//反馈速度
                    data.put("attitudeScore", attitudeScore.getStarStep());//工作态度
                    try {
                        // Cuts submittime at its first dot, for example "12:30:05.0" becomes
                        // "12:30:05"; a value with no dot, or no value, makes substring throw, and
                        // the original is kept.
                        String submitTime = data.getString("submittime");
                        data.put("submittime", submitTime.substring(0, submitTime.indexOf(".")));
                    } catch (Exception e) {
                    }
                    JSONObject obj = new JSONObject();
                    obj.put("bean", data);
                    obj.put("status", 1);
                    obj.put("remark", s_desp.getText().toString());//评价
                    baseFragmentInfoDetailImpl.setBean(obj);
                    baseFragmentInfoDetailImpl.setFlg(1);
                    iLibPresenter.fetch();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the list makes sure that, if the rows are built again, new fields start at
        // index 0 and still line up with the credit details.
        if (scoreList != null) {
            scoreList.clear();
        }
        super.onDestroyView();
    }

    WebView webView = null;

    /**
     * Builds a WebView with JavaScript, DOM storage, file access and cookies (including
     * third-party cookies) turned on, keeps it in the webView field, and loads the given HTML as
     * UTF-8 text.
     */
    public void initWebView(String htmlStr) {
        webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false);// 禁止缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(true);//不加载图片
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 可能的取值：
        // 1. SINGLE_COLUMN（适应内容大小）
        // 2. NARROW_COLUMNS（适应屏幕，内容将自动缩放）
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load clicked links itself instead of handing
                // them to another app.
                return false;
            }
        });
        // 设置WebView的客户端
        webView.setWebChromeClient(new WebChromeClient());
        // Above API 21, HTTPS pages may load HTTP content; network images are blocked earlier in
        // setup and allowed again on the next line.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.loadData(htmlStr, "text/html;charset=utf-8", null);
    }

    public void initData() {
    }
}
