/*
 * Runs the green-channel application form. When an existing GreenApply record arrives in the
 * intent, the form is filled from it; otherwise it is filled from the global student record.
 * Before every iLibPresenter.fetch() the activity sets a numeric flag on greenApplyImpl to pick
 * the request, and hideLoading reacts to the string flag each reply carries. Payment types come
 * from GreenDataManager through onSuccess and decide which payable items the adapter shows. A
 * one-second handler loop keeps the total in step with the amounts typed in, and submitting
 * uploads any new images before the field map is sent.
 */
package lib.goaltall.core.common_moudle.activity.oa.green;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.NoScrollListView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.DataConver;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.base.ui.helper.DialogText;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableDatePicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.adapter.welcome.WelGreenApplyListAdapter;
import lib.goaltall.core.common_moudle.entrty.welcome.DeferChargeInfoChildList;
import lib.goaltall.core.common_moudle.entrty.welcome.GreenApply;
import lib.goaltall.core.common_moudle.entrty.welcome.GreenTypeBean;
import lib.goaltall.core.common_moudle.model.GreenDataManager;
import lib.goaltall.core.common_moudle.model.wel.GreenApplyImpl;
import lib.goaltall.core.common_moudle.model.wel.ShouldChargeAmount;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysStudent;
import lib.goaltall.core.db.bean.request.CollegeIntroduce;
import lib.goaltall.core.db.service.ServiceUtils;
import lib.goaltall.core.utils.ParseUtils;
import lib.goaltall.core.widget.GreenDemoDialog;

/**
 * 绿色通道申请
 */
public class GreenApplyActivity extends GTBaseActivity implements ILibView, OnSubscriber, LibBaseCallback {
    /**
     * Model behind the presenter. Its flag, map, upMap and listData are state shared between this
     * activity and every fetch, so each flag must be set before the fetch it controls.
     */
    GreenApplyImpl greenApplyImpl;
    /**
     * Adapter for the payable-item rows. Its getLi() list is what the total loop reads and what
     * subApply sends.
     */
    WelGreenApplyListAdapter vp;
    private String TAG = "GreenApplyActivity";
    /**
     * Holds images newly picked on this device, which are uploaded before submitting.
     */
    ImageGridSelPicker imgPick;
    /**
     * Shows attachments already stored with an edited application; the ids kept there end up in
     * aIdlsst.
     */
    ImageGridSelPicker imgPick1;
    private List<String> mImagePaths;
    /**
     * Read from the intent extra "schoolYear" and passed on to greenApplyImpl before the first
     * fetch.
     */
    String schoolYear = "";
    LableEditText sName;
    LableEditText schNo;
    LableEditText sCard;
    LableEditText sYuanxi;
    LableEditText sMajor;
    LableEditText sClass;
    private LableWheelPicker sClassify;
    LableEditText sLinkPhone;
    LableEditText sPayYear;
    NoScrollListView listv;
    EditText sRemark;// 备注
    TextView sCountAmount;// 合计缓交金额
    LableDatePicker sHuankuan;// 还款时间
    LableEditText s_lindkhzh;
    LableWheelPicker stype;//类型
    TextView tvPrice;
    LinearLayout daijiaoLay;
    TextView tvDes;//说明
    /**
     * Application being edited; null means a new application, which changes prefill and whether an
     * "id" is submitted.
     */
    GreenApply deferCharge;
    SysStudent stu;
    /**
     * Payment type last chosen in the type picker.
     */
    private GreenTypeBean beans;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // Kept in a field so init can configure the model before the first fetch.
        greenApplyImpl = new GreenApplyImpl();
        return new ILibPresenter<ILibView>(greenApplyImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wel_green_apply);
    }

    @Override
    protected void init() {
        initHead("申请绿色通道", 1, 0);
        listv = (NoScrollListView) findViewById(R.id.g_listv);
        imgPick = (ImageGridSelPicker) findViewById(R.id.lay_imgpack);
        imgPick1 = (ImageGridSelPicker) findViewById(R.id.lay_imgpack1);
        sName = (LableEditText) findViewById(R.id.s_name);
        schNo = (LableEditText) findViewById(R.id.s_sch_no);
        sCard = (LableEditText) findViewById(R.id.s_card);
        sYuanxi = (LableEditText) findViewById(R.id.s_yaunxi);
        sMajor = (LableEditText) findViewById(R.id.s_major);
        sClass = (LableEditText) findViewById(R.id.s_class);
        stype = (LableWheelPicker) findViewById(R.id.s_type);
        sClassify = (LableWheelPicker) findViewById(R.id.s_classify);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        sHuankuan = (LableDatePicker) findViewById(R.id.s_huankuan);
        sLinkPhone = (LableEditText) findViewById(R.id.s_linkphone);
        sPayYear = (LableEditText) findViewById(R.id.s_payyear);
        sRemark = (EditText) findViewById(R.id.s_remark);
        sCountAmount = (TextView) findViewById(R.id.s_countamout);
        daijiaoLay = (LinearLayout) findViewById(R.id.daijiao_lay);
        tvDes = (TextView) findViewById(R.id.tv_des);
        s_lindkhzh = (LableEditText) findViewById(R.id.s_lindkhzh);
        schoolYear = getIntent().getStringExtra("schoolYear");
        // Read before initData, which relies on it to pick between edit prefill and student
        // prefill.
        deferCharge = (GreenApply) getIntent().getSerializableExtra("item");
        greenApplyImpl.setSchoolYear(schoolYear);
        tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GreenDemoDialog dialog = new GreenDemoDialog(context);
                dialog.show();
            }
        });
        //从学校公告获取绿色通道说明
        topRightText.setText("材料说明");
        topRightText.setTextColor(getResources().getColor(R.color.color_2ab1ff));
        topRight.setVisibility(View.VISIBLE);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGreenInfo();
            }
        });
        vp = new WelGreenApplyListAdapter(context);
        listv.setAdapter(vp);
        initCount();
        initData();
        // Flag -1 selects the initial load, and showLoading shows the loading message for it.
        greenApplyImpl.setFlag(-1);
        iLibPresenter.fetch();//获取信息
        // 获取绿色通道
		GreenDataManager.getInstance().getGreenWay(context,"greenInfo",this);

    }

    @Override
    public void showLoading() {
        // Picks the dialog text from the current flag: -1 loading, 2 submitting, 3 uploading.
        // Flags 1 and 4 add no new dialog.
        if (greenApplyImpl.getFlag() == -1) {
            DialogUtils.showLoadingDialog(context, "加载中...");
        } else if (greenApplyImpl.getFlag() == 2) {
            DialogUtils.showLoadingDialog(context, "提交数据...");
        } else if (greenApplyImpl.getFlag() == 3) {
            DialogUtils.showLoadingDialog(context, "上传附件...");
        }
    }

    /**
     * Gains each uploaded id plus a trailing comma on every "upSucc" reply, for example "a," then
     * "a,b,".
     */
    String filsId = "";

    @Override
    public void hideLoading(String flag, String msg, List<?> listdata) {
		/*欠费载入*/
        if ("findic".equals(flag)) {
            greenApplyImpl.setFlag(1);
            iLibPresenter.fetch();
        } else if ("ok".equals(flag)) {
            DialogUtils.cencelLoadingDialog();
            toast(msg);
        } else if ("upOk".equals(flag)) {
            // After uploads finish, each kept attachment id goes into upMap keyed by itself, so
            // retained files are submitted with the new ones.
            if (aIdlsst != null && aIdlsst.size() > 0) {
                for (int i = 0; i < aIdlsst.size(); i++) {
                    greenApplyImpl.upMap.put(aIdlsst.get(i), aIdlsst.get(i));
                }
            }
            subApply();
        } else if ("upSucc".equals(flag)) {
            filsId += msg + ",";
        } else if ("upErr".equals(flag)) {
            DialogUtils.cencelLoadingDialog();
            toast(msg);
        } else if ("subok".equals(flag)) {
            DialogUtils.cencelLoadingDialog();
            toast(msg);
            this.setResult(RESULT_OK);
            finish();
        } else if ("charge".equals(flag)) {
            DialogUtils.cencelLoadingDialog();
            if (greenApplyImpl.getListData() != null && greenApplyImpl.getListData().size() > 0) {
                daijiaoLay.setVisibility(View.VISIBLE);
                if (deferCharge != null && deferCharge.getDeferChargeInfoChildList() != null && deferCharge.getDeferChargeInfoChildList().size() > 0) {
                    for (int j = 0; j < greenApplyImpl.getListData().size(); j++) {
                        for (DeferChargeInfoChildList child : deferCharge.getDeferChargeInfoChildList()) {
                            if (child.getPayableId().equals(greenApplyImpl.getListData().get(j).getShouldId())) {
                                greenApplyImpl.getListData().get(j).setInputMon(Double.parseDouble(child.getMoney()));
                            }
                        }
                    }
                }
                // The adapter gets the list in both branches; only the visibility of the payment
                // section differs.
                vp.setData(greenApplyImpl.getListData());
            } else {
                vp.setData(greenApplyImpl.getListData());
                daijiaoLay.setVisibility(View.GONE);
            }
        } else if ("err".equals(flag)) {
            // A load failure shows the message and closes the form.
            toast(msg);
            finish();
        } else if ("fileList".equals(flag)) {
            DialogUtils.cencelLoadingDialog();
            // Stored attachments loaded by the flag 4 fetch in initData appear in the second
            // picker and can be removed.
            imgPick1.setListData(greenApplyImpl.getfList());
            imgPick1.setDel(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result carries the chosen image paths under "selectItems". These replace the
        // first picker's images.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE) {
            if (resultCode == RESULT_OK) {
                mImagePaths = data.getStringArrayListExtra("selectItems");
                imgPick.setData(mImagePaths);
                imgPick.setDel(true);
            }
        }
    }

    /**
     * 从学校公告获取绿色通道说明
     */
    private void getGreenInfo() {
        // Requests the announcement titled 绿色通道 and shows the first result's content as plain text
        // in a dialog.
        ServiceUtils serviceUtils = new ServiceUtils();
        serviceUtils.getCommonIntrpdice(context, "绿色通道");
        serviceUtils.setI(new LibBaseCallback() {
            @Override
            public void callback(String data, Object o) {
                if ("ok".equals(data)) {
                    List<CollegeIntroduce> collegeIntroduces = (List<CollegeIntroduce>) o;
                    if (collegeIntroduces != null && collegeIntroduces.size() > 0) {
                        // Html.fromHtml strips the markup so the dialog shows readable text;
                        // results after the first are ignored.
                        String content = Html.fromHtml(collegeIntroduces.get(0).getContent()).toString();
                        new DialogText(context, content, "材料说明", true).buildShow();
                    }
                }
            }
        });
    }

    /**
     * Fills the form from the logged-in student for a new application.
     */
    public void setStuInfo() {
        if (stu != null) {
            sName.setText(stu.getStudentName());
            schNo.setText(stu.getStudentNo());
            sCard.setText(stu.getIdentityNo());
            sYuanxi.setText(stu.getDeptName());
            sMajor.setText(stu.getMajorName());
            sClass.setText(stu.getClassName());
            // The return date starts empty so the user must pick one for the types that need it.
            sHuankuan.setText("");
            sLinkPhone.setText(stu.getMobilePhone());
        }
        // The pay year is set from the intent even when no student record exists.
        sPayYear.setText(schoolYear);
    }

    public void initData() {
        // The student record is read here even when editing, because the contact phone always
        // comes from it.
        stu = GT_Config.sysStudent;
        if (deferCharge != null) {
            sHuankuan.setText(deferCharge.getRefundTime());
            sPayYear.setText(deferCharge.getPaySchoolYear());
            sName.setText(deferCharge.getStudentName());
            schNo.setText(deferCharge.getStudentNo());
            sCard.setText(deferCharge.getIdentityNo());
            sYuanxi.setText(deferCharge.getDeptName());
            sMajor.setText(deferCharge.getMajorName());
            sClass.setText(deferCharge.getClassName());
            sHuankuan.setText(deferCharge.getRefundTime());
            sLinkPhone.setText(stu.getMobilePhone());
            sRemark.setText(deferCharge.getCauseDescription());
            // Without stored attachments, the method returns here and the stored-file fetch is
            // skipped.
            if (TextUtils.isEmpty(deferCharge.getAccessory()))
                return;
            // Splits the comma list of attachment ids, for example "a,b" gives entries "a" and "b"
            // in aIdlsst.
            accessLsst = deferCharge.getAccessory().split(",");
            for (int i = 0; i < accessLsst.length; i++) {
                aIdlsst.add(accessLsst[i]);
            }
            greenApplyImpl.setFileListIds(deferCharge.getAccessory());
            // Flag 4 loads the stored files; the reply "fileList" fills imgPick1.
            greenApplyImpl.setFlag(4);
            imgPick1.deleteIsHide(aIdlsst);
            iLibPresenter.fetch();
        } else
            // 申请学生信息
            setStuInfo();
    }

    /**
     * Validates in order: return date for deferral or loan, phone, type, loan receipt number, then
     * amounts and proof images. The first failure shows a message and stops.
     */
    public void btnSub(View v) {
        if (("缓交".equals(stype.getText()) || "助学贷款".equals(stype.getText())) && TextUtils.isEmpty(sHuankuan.getText()) == true) {
            toast("请选择还款时间");
            return;
        }
        if (TextUtils.isEmpty(sLinkPhone.getText()) == true) {
            toast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(stype.getText()) == true) {
            toast("请选择缓缴类型");
            return;
        }
        //防止贷款回执号为空
        if (("助学贷款").equals(stype.getText()) && TextUtils.isEmpty(s_lindkhzh.getText()) == true) {
            toast("请输入贷款回执号");
            return;
        }

        // The amount checks run only when a total is shown and payable items exist; otherwise the
        // message asks the user to enter an amount.
        if (TextUtils.isEmpty(sCountAmount.getText()) == false && "0".equals(sCountAmount) == false &&
                greenApplyImpl.getListData() != null && greenApplyImpl.getListData().size() > 0) {
            // The total must not exceed the sum of all item amounts. For example, items of 3000
            // and 2000 give 5000, so a total of 5500 is rejected.
            double amountCount = Double.parseDouble(sCountAmount.getText().toString());
            double countAmount = 0;
            if (amountCount > 0) {
                for (ShouldChargeAmount item : greenApplyImpl.getListData()) {
                    countAmount += Double.parseDouble(item.getAmount());
                }
                if (amountCount > countAmount) {
                    if (stype.getText().equals("助学贷款"))
                        toast("申请金额不能大于代缴金额,请重新输入!");
                    else
                        toast("缓交金额不能大于待缴金额,请重新输入!");
                    return;
                }
            } else if (amountCount <= 0) {
                if (stype.getText().equals("助学贷款"))
                    toast("请输入助学贷款申请金额!");
                else
                    toast("您还没有申请缓交项!");
                return;
            }

            // Refreshes the kept-attachment ids from the second picker, so removed files are
            // neither counted nor submitted.
            aIdlsst = imgPick1.getDeleteIsHide();
            // Proof is required: either new images or at least one kept attachment.
            if ((imgPick.getListdata() == null || imgPick.getListdata().size() == 0) && (aIdlsst == null || aIdlsst.size() == 0)) {
                toast("请上传证明材料.");
                return;
            }
        } else {
            if (stype.getText().equals("助学贷款"))
                toast("请输入助学贷款申请金额!");
            else
                toast("您还没有申请缓交项!");
            return;
        }
        // Submission waits for confirmation. Flag "0" only closes the dialog; any other flag
        // closes it and submits.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_ok);
        DialogConfrim dialog = new DialogConfrim(getContext(),
                "尊敬的同学：\n" +
                        "    您好!请确保您在绿色通道信息栏中输入的信息完整无误再提交,提交后不可修改！(一般审核时间为3个工作日)",
                bitmap);
        dialog.setVisibale(1, 1);
        dialog.buildShow();
        dialog.setI(new LibBaseCallback() {
            @Override
            public void callback(String flag, Object data) {
                if ("0".equals(flag)) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    subData();
                }
            }
        });

    }

    /**
     * With new images, upload starts at index 0 with flag 3 and submission continues from the
     * "upOk" reply. Without new images, the kept ids go into upMap and the form is submitted
     * directly.
     */
    public void subData() {
        if (imgPick.getListdata() != null && imgPick.getListdata().size() > 0) {
            greenApplyImpl.setUpIndex(0);
            greenApplyImpl.setImgList(imgPick.getListdata());
            greenApplyImpl.setFlag(3);
            iLibPresenter.fetch();
        } else {
            if (aIdlsst != null && aIdlsst.size() > 0) {
                for (int i = 0; i < aIdlsst.size(); i++) {
                    greenApplyImpl.upMap.put(aIdlsst.get(i), aIdlsst.get(i));
                }
            }
            subApply();
        }
    }

    /**
     * Collects the form fields into greenApplyImpl.map and sends them with flag 2; the reply
     * "subok" closes the activity with RESULT_OK.
     */
    public void subApply() {
        greenApplyImpl.map.put("paySchoolYear", sPayYear.getText());

        // The "type" key is always "缓交"; the chosen payment type travels under "deferPaymentType".
        greenApplyImpl.map.put("type", "缓交");

        if (!TextUtils.isEmpty(sHuankuan.getText())) {
            // The picked date gets " 00:00:00" appended so a date-time value is sent.
            greenApplyImpl.map.put("huankuan", sHuankuan.getText() + " 00:00:00");
        }
        if ("助学贷款".equals(stype.getText())) {
            // The receipt number is sent only for the loan type, the only type that requires it.
            greenApplyImpl.map.put("receipts", s_lindkhzh.getText().toString());
        }
        greenApplyImpl.map.put("remark", sRemark.getText().toString());
        greenApplyImpl.map.put("countAmount", sCountAmount.getText().toString());
        greenApplyImpl.map.put("deferPaymentType", stype.getText());
        if (deferCharge != null)
            greenApplyImpl.map.put("id", deferCharge.getId());
        // Replaces the model's list with the adapter's rows so the typed-in amounts are submitted.
        greenApplyImpl.setListData(vp.getLi());
        greenApplyImpl.setFlag(2);
        iLibPresenter.fetch();
    }

    //自动測算重要金額
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Reads the amount typed into each row through the row view's holder at the same index as the
     * adapter item. It stores the amounts on the items, rejects invalid ones, and writes the total
     * of valid positive amounts.
     */
    public void autoCountAmount() {
        if (vp.getLi() != null && vp.getLi().size() > 0) {
            int i = 0;
            double countLi = 0;
            for (ShouldChargeAmount item : vp.getLi()) {
                WelGreenApplyListAdapter.ViewHolder holder = (WelGreenApplyListAdapter.ViewHolder) listv.getChildAt(i).getTag();

                if (TextUtils.isEmpty(holder.mon.getText()) == false) {
                    double mon = 0;
                    try {
                        mon = Double.parseDouble(holder.mon.getText().toString());
                    } catch (Exception E) {

                    }
                    // Allows at most two decimals. For example, "12.345" leaves fraction "345",
                    // whose length 3 clears the field and stops the loop.
                    String temMon = "" + holder.mon.getText().toString();
                    if (temMon.indexOf(".") != -1) {
                        temMon = temMon.substring(temMon.indexOf(".") + 1);
                        if (temMon.length() > 2) {
                            toast("最多只能输入小数点后两位,请重新输入!");
                            holder.mon.setText("");
                            break;
                        }
                    }
                    // The parsed value is stored even when parsing failed, in which case it stays
                    // 0.
                    vp.getLi().get(i).setInputMon(mon);
                    if (mon > 0) {
                        // A positive maximum caps the input first, then a positive payable amount
                        // caps it. A failing row is cleared and stops the loop, so the total
                        // covers only earlier rows.
                        if (item.getMaxMon() > 0 && item.getInputMon() > item.getMaxMon()) {
                            toast(item.getFinType() + "缓缴金额不能超过" + item.getMaxMon() + "，请重新输入!");
                            holder.mon.setText("");
                            break;
                        } else if (Double.parseDouble(item.getAmount()) > 0
                                && item.getInputMon() > Double.parseDouble(item.getAmount())) {
                            toast(item.getFinType() + "缓缴金额不能超过" + item.getAmount() + "，请重新输入!");
                            holder.mon.setText("");
                            break;
                        }
                        // Only positive amounts are added. For example, 100.5 and 200 give 300.5,
                        // which DataConver formats before it is shown.
                        countLi += mon;
                    }
                } else
                    vp.getLi().get(i).setInputMon(0);
                i++;

            }
            sCountAmount.setText(DataConver.doubleConverTwoDecimal(String.valueOf(countLi)));
        }
        // Reschedules itself every second whether or not rows exist, forming a polling loop that
        // initCount starts and onDestroy stops.
        handler.postDelayed(runnable, 1000);
    }

    private void initCount() {
        handler.postDelayed(runnable, 1000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            autoCountAmount();
        }
    };
    private String[] accessLsst;
    /**
     * Ids of stored attachments that are kept. It is filled from the record in initData, refreshed
     * from imgPick1 in btnSub, and copied into upMap before submitting.
     */
    List<String> aIdlsst = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable ends the one-second loop so it does not touch views after
        // destroy.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onError(String s, String type) {
        toast(s);
    }

    /**
     * Handles replies from GreenDataManager: "greenInfo" builds the type picker, and "upImg"
     * stores uploaded ids and submits.
     */
    @Override
    public void onSuccess(Object o, String type) {
        if ("greenInfo".equals(type)) {
            final List<GreenTypeBean> beanList = (List<GreenTypeBean>) o;
            // The picker shows each type's infoName; choosing one ("1") reconfigures the form for
            // that type.
            stype.dialog.setData(beanList, "infoName");
            stype.dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String flag, Object object) {
                    if ("1".equals(flag)) {
                        beans = (GreenTypeBean) object;
                        stype.setText(beans.getInfoName());
                        // The reduction type hides the return date and receipt fields and relabels
                        // the amount; every other type shows them.
                        if ("减免".equals(beans.getInfoName())) {
                            sHuankuan.setVisibility(View.GONE);
                            tvPrice.setText("减免金额");
                            s_lindkhzh.setVisibility(View.GONE);
                        } else {
                            sHuankuan.setVisibility(View.VISIBLE);
                            tvPrice.setText("缓缴金额");
                            s_lindkhzh.setVisibility(View.VISIBLE);
                        }
                        // For the loan type only tuition items are shown, each preset to the
                        // type's amountMoney. amountType 0 makes the rows read-only. The return
                        // skips the grade handling below.
                        if ("助学贷款".equals(beans.getInfoName())) {
                            sClassify.setVisibility(View.GONE);
                            sClassify.setText("");
                            s_lindkhzh.setVisibility(View.VISIBLE);
                            List<ShouldChargeAmount> list1 = new ArrayList<>();

                            if (greenApplyImpl.getListData() != null && greenApplyImpl.getListData().size() > 0) {
                                for (ShouldChargeAmount item : greenApplyImpl.getListData()) {
                                    if ("学费".equals(item.getFinType())) {
                                        item.setTemAmount(ParseUtils.parseDouble(beans.getAmountMoney()));
                                        list1.add(item);
                                    }
                                }
                            }
                            // 0不可修改   1可修改
                            if (beans.getAmountType() == 0) {
                                vp.setEdit(false);
                            } else {
                                vp.setEdit(true);
                            }
                            vp.setData(list1);
                            return;
                        }
                        //是否有等级	0：有 ,1：没有
                        if (beans.getWhetherGrade() == 0) {
                            sClassify.setVisibility(View.VISIBLE);
                            sClassify.setText("");
                            sClassify.dialog.setData(beans.getGradeList(), "gradeName");
                            sClassify.dialog.setT(new LibBaseCallback() {
                                @Override
                                public void callback(String flag, Object object) {
                                    if ("1".equals(flag)) {
                                        GreenTypeBean.GradeListBean grade = (GreenTypeBean.GradeListBean) object;
                                        sClassify.setText(grade.getGradeName());
                                        List<ShouldChargeAmount> list1 = new ArrayList<>();
                                        if (greenApplyImpl.getListData() != null && greenApplyImpl.getListData().size() > 0) {
                                            for (ShouldChargeAmount item : greenApplyImpl.getListData()) {
                                                if (item.getFinType().equals(grade.getStuFinType())) {
                                                    item.setTemAmount(ParseUtils.parseDouble(grade.getApplyMoney()));
                                                    list1.add(item);
                                                }
                                            }
                                        }
                                        vp.setEdit(false);
                                        vp.setData(list1);
                                    }
                                }
                            });
                        } else {
                            sClassify.setVisibility(View.GONE);
                            // Without grades, amountType 0 shows only items of the type's
                            // stuFinType at its fixed amount. Otherwise all items become editable
                            // with preset and input amounts reset to 0.
                            if (beans.getAmountType() == 0) {
                                List<ShouldChargeAmount> list1 = new ArrayList<>();
                                if (greenApplyImpl.getListData() != null && greenApplyImpl.getListData().size() > 0) {
                                    for (ShouldChargeAmount item : greenApplyImpl.getListData()) {
                                        if (item.getFinType().equals(beans.getStuFinType())) {
                                            item.setTemAmount(ParseUtils.parseDouble(beans.getAmountMoney()));
                                            list1.add(item);
                                        }
                                    }
                                }
                                vp.setEdit(false);
                                vp.setData(list1);
                            } else {
                                vp.setEdit(true);
                                for (ShouldChargeAmount item : greenApplyImpl.getListData()) {
                                    item.setTemAmount(0);
                                    item.setInputMon(0);
                                }
                                vp.setData(greenApplyImpl.getListData());
                            }
                        }
                    }
                }
            });
        } else if ("upImg".equals(type)) {
            // The uploaded ids are stored in upMap under "filsId" before submitting.
            String ids = (String) o;
            greenApplyImpl.upMap.put("filsId", ids);
            subApply();
        }
    }

    @Override
    public void callback(String flag, Object data) {
        if (aIdlsst.size() > (Integer) data) {
            aIdlsst.remove(((Integer) data).intValue());
        }
    }
}
