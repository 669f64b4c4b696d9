/*
 * Activity that collects a notice's title, content, recipients, approval and urgency choices,
 * picked images and attached files, then submits them through NoticeSendAddImpl. Recipients come
 * from SelectUserActivity (request code 10) or from a "BOARD_SELECT_TEACHER" broadcast, and both
 * end up in sel_name and sel_number. btnSub validates the form, and buildQuery stores a JSON bean
 * in the model. The upload callbacks then merge returned ids into that bean's "accessory" before
 * subApply sends it. The activity and the presenter share the model's bean and its flg, which also
 * picks the loading text, and a "subok" result raises GT_Config refresh flags and closes the
 * screen.
 */
package lib.goaltall.core.common_moudle.activity.oa.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.activity.oa.SelectUserActivity;
import lib.goaltall.core.common_moudle.entrty.oa.NoticeSend;
import lib.goaltall.core.common_moudle.entrty.welcome.AddBookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import lib.goaltall.core.common_moudle.model.oa.notice.NoticeSendAddImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.widget.filepicker.FilePicker;

public class NoticeSendAddActivity extends GTBaseActivity implements ILibView {

    LableEditText sTitle;
    EditText      sContent;
    TextView      recUser;////收件人
    /**
     * Model behind the presenter; it holds the bean to submit, the image list and the step flag,
     * and it is read back in showLoading and in the upload callbacks.
     */
    NoticeSendAddImpl noticeSendAddImpl;
    CheckBox      isSend;
    CheckBox      isCaogao;
    ImageGridSelPicker fileList;
    private ReceiveBroadCast receiveBroadCast;
    private ImageView right;

    SysUser user      ;//人员信息
    private FilePicker filePicker;

    /**
     * Its text "是" decides both whether the bean is wrapped for the approval flow and the
     * auditType value sent.
     */
    private LableWheelPicker isApprove;
    private LableWheelPicker isUrgent;//紧急

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // Kept in a field so the activity configures the same model instance that the presenter
        // fetches with.
        noticeSendAddImpl= new NoticeSendAddImpl();
        return new ILibPresenter<ILibView>(noticeSendAddImpl);
    }
    private String TAG="NoticeSendAddActivity";
    /**
     * Stays empty for a new notice; initData fills it from an incoming item, and buildQuery only
     * sends it when non-empty.
     */
    String oldId="";

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_notice_add);
    }

    @Override
    protected void init() {
        initHead("添加通知",1,0);
        user       = GT_Config.sysUser;
        sTitle     = (LableEditText) findViewById(R.id.s_title);
        sContent   = (EditText)findViewById(R.id.s_content);
        recUser    = (TextView)findViewById(R.id.l_text_recuser);
        isSend     = (CheckBox)findViewById(R.id.is_send);
        isCaogao   = (CheckBox)findViewById(R.id.is_caogao);
        fileList   = (ImageGridSelPicker)findViewById(R.id.lay_imgpack);
        right = (ImageView) findViewById(R.id.right_add);
        // smsSel offers both "是" and "否" to the urgency picker, while smsSel1 holds only "是", so
        // the approval picker has a single choice.
        smsSel.add("是");
        smsSel.add("否");
        smsSel1.add("是");
        isApprove = (LableWheelPicker)findViewById(R.id.is_approve);
        isUrgent = (LableWheelPicker)findViewById(R.id.is_urgent);
        filePicker = (FilePicker)findViewById(R.id.pick_file);
        isApprove.setText("是");
        isApprove.setShowLine(false);
        isApprove.dialog.setData(smsSel1,"");
        isApprove.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String key, Object bean) {
                // Only key "1" carries a chosen string in bean; other keys leave the text
                // unchanged.
                if ("1".equals(key))
                {
                    isApprove.setText((String)bean);
                }
            }
        });

        isUrgent.setText("否");
        isUrgent.setShowLine(false);
        isUrgent.dialog.setData(smsSel,"");
        isUrgent.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String key, Object bean) {
                if ("1".equals(key))
                {
                    isUrgent.setText((String)bean);
                }
            }
        });

        // Sizes the right-hand add icon to a 15dp square, pinned right and vertically centred with
        // a 5dp right margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dip2px(context,15),dip2px(context,15));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = dip2px(context,5);
        right.setLayoutParams(layoutParams);
        try {
            //接收选择接收人的广播
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BOARD_SELECT_TEACHER");
            // From Android 13 the receiver is registered as not exported, so it only gets
            // broadcasts from this app or the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiveBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiveBroadCast, intentFilter);
            }
        }catch (Exception e)
        {
            // A registration failure is only logged; recipients can still be chosen through
            // SelectUserActivity.
            e.printStackTrace();
        }

        // Runs after the pickers get their defaults, so an edited notice's approval state
        // overrides the "是" set above.
        initData();
    }
    private List<String>   smsSel             = new ArrayList<>();
    private List<String>   smsSel1             = new ArrayList<>();

    /**
     * Selection tree last returned by SelectUserActivity; it is sent back in rightAdd so earlier
     * picks show again. It is null until the first pick.
     */
    private List<BookBean> bookBeanList;
    /**
     * Only broadcasts with arg "sel_tea" are handled; they replace both recipient strings, and the
     * label is cut to 18 characters plus "...", so a 25-character list shows its first 18.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String arg = intent.getStringExtra("arg");
            if ("sel_tea".equals(arg)) {
                sel_name =  intent.getStringExtra("sel_name");
                sel_number =  intent.getStringExtra("sel_number");
                String procTxt=sel_name;
                if(!Tools.isEmpty(procTxt))
                {
                    if(procTxt.length()>18)
                    {
                        procTxt=procTxt.substring(0, 18)+"...";
                    }
                }
                recUser.setText(procTxt);
            }
        }
    }

    /**
     * The loading text depends on the model's flg: 2 shows the submit message and 1 the attachment
     * upload message; any other value shows no dialog.
     */
    @Override
    public void showLoading() {
        if (noticeSendAddImpl.getFlg()==2)
        {
            DialogUtils.showLoadingDialog(this,"提交数据...");
        }
        if (noticeSendAddImpl.getFlg()==1)
        {
            DialogUtils.showLoadingDialog(this,"上传附件...");
        }
    }

    /**
     * "err" and "upErr" close the dialog and toast the message; "upOk" starts the file upload and
     * then submits; "subok" sets the refresh flags and finishes.
     */
    @Override
    public void hideLoading(String flg,String rmsg, List<?> rlist) {
        if ("err".equals(flg))
        {
            DialogUtils.cencelLoadingDialog();
            toast(rmsg);
        }else if ("upOk".equals(flg))
        {
            // The loading dialog is left open here, because the upload leads straight into
            // subApply, which opens it again with flg 2.
            filePicker.upload(new OnSubscriber() {
                @Override
                public void onSuccess(Object data,String flg) {
                    String sBody = (String)data;
                    // An empty result skips the merge, but subApply still runs, so the notice is
                    // submitted without new attachment ids.
                    if (!TextUtils.isEmpty(sBody))
                    {
                        if (noticeSendAddImpl.getBean()!=null)
                        {
                            // With approval on, the fields sit under a nested "bean" object (jb2
                            // in buildQuery); otherwise they sit at the top level, so accessory is
                            // merged at whichever level exists.
                            JSONObject hObject = noticeSendAddImpl.getBean().getJSONObject("bean");
                            String imgIdstr = "";
                            if (hObject!=null)
                            {
                                imgIdstr = hObject.getString("accessory");
                                // Ids are joined with commas: "a,b" plus "c" gives "a,b,c", "a,"
                                // plus "c" gives "a,c", and an empty accessory becomes just the
                                // new id.
                                if (!TextUtils.isEmpty(imgIdstr)&&imgIdstr.length()>0)
                                {
                                    if (imgIdstr.endsWith(","))
                                    {
                                        imgIdstr+=sBody;
                                    }else {
                                        imgIdstr+=","+sBody;
                                    }
                                }
                                hObject.put("accessory",TextUtils.isEmpty(imgIdstr)?sBody:imgIdstr);
                            }else {

                                imgIdstr = noticeSendAddImpl.getBean().getString("accessory");
                                if (!TextUtils.isEmpty(imgIdstr)&&imgIdstr.length()>0)
                                {
                                    if (imgIdstr.endsWith(","))
                                    {
                                        imgIdstr+=sBody;
                                    }else {
                                        imgIdstr+=","+sBody;
                                    }
                                }
                                noticeSendAddImpl.getBean().put("accessory",TextUtils.isEmpty(imgIdstr)?sBody:imgIdstr);
                            }

                        }

                    }
                    // Submission goes ahead whether or not anything was merged.
                    subApply();
                }

                @Override
                public void onError(String code,String flg) {

                }
            });

        }else if ("upErr".equals(flg))
        {
            DialogUtils.cencelLoadingDialog();
            toast(rmsg);
        }
        else if ("subok".equals(flg))
        {
            DialogUtils.cencelLoadingDialog();
            // Records whether the notice was sent (2) or not (1) and sets IS_REFSH, which
            // NoticeSendNewActivity checks on return to reload its list.
            if (!isSend.isChecked())
            {
                GT_Config.IS_REFSH_FLG=1;
            }else {
                GT_Config.IS_REFSH_FLG=2;
            }
            GT_Config.IS_REFSH=true;
            toast(rmsg);
            finish();
        }
    }

    /**
     * Opens the user picker with the previous selection tree; its result arrives in
     * onActivityResult under request code 10.
     */
    public void rightAdd(View view)
    {
        Intent intent  = new Intent(context,SelectUserActivity.class);
        Bundle bundle =  new Bundle();
        bundle.putSerializable("bookBeans",(Serializable) bookBeanList);
        intent.putExtras(bundle);
        startActivityForResult(intent,10);
    }

    /**
     * Prefills the form when an existing NoticeSend is passed as "item"; an auditType of "待提交"
     * sets approval to "是", and anything else sets "否".
     */
    private void initData()
    {
        NoticeSend  noticeListBean = (NoticeSend) getIntent().getSerializableExtra("item");
        if (noticeListBean!=null)
        {
            oldId = noticeListBean.getId();
            sTitle.setText(noticeListBean.getSendTitle());
            sContent.setText(noticeListBean.getSendContent());
            if (noticeListBean.getAuditType().equals("待提交"))
            {
                isApprove.setText("是");
            }else {
                isApprove.setText("否");
            }
            if (noticeListBean.getSubmitStatus().equals("待提交"))
            {
                isSend.setChecked(false);
                isCaogao.setChecked(false);
            }
        }
    }

    /**
     * Checks title, content and recipients in that order and stops at the first empty one with a
     * toast. buildQuery must run before either upload path, because their callbacks write into the
     * bean it creates.
     */
    public void btnSub(View  v)
    {
        if (TextUtils.isEmpty(sTitle.getText()))
        {
            toast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(sContent.getText().toString()))
        {
            toast("请输入通知内容");
            return;
        }
        if (TextUtils.isEmpty(sel_name)){
            toast("请选择接收人");
            return;
        }

        buildQuery();
        List<SysFile> imgAll = fileList.getListdata();
        // Picked images go through the presenter's image upload (flg 1), which
        // continues from "upOk" in hideLoading. Otherwise the file picker upload runs at once and
        // then submits.
        if (imgAll!=null&&imgAll.size()>0)
        {
            noticeSendAddImpl.setImgList(fileList.getListdata());
            noticeSendAddImpl.setFlg(1);
            iLibPresenter.fetch();
        }else {
            filePicker.upload(new OnSubscriber() {
                @Override
                public void onSuccess(Object data,String flg) {
                    String sBody = (String)data;
                    // Uses the same comma merge as the "upOk" branch in hideLoading, then submits.
                    if (noticeSendAddImpl.getBean()!=null)
                    {
                        JSONObject hObject = noticeSendAddImpl.getBean().getJSONObject("bean");
                        String imgIdstr = "";
                        if (hObject!=null)
                        {
                            imgIdstr = hObject.getString("accessory");
                            if (!TextUtils.isEmpty(imgIdstr)&&imgIdstr.length()>0)
                            {
                                if (imgIdstr.endsWith(","))
                                {
                                    imgIdstr+=sBody;
                                }else {
                                    imgIdstr+=","+sBody;
                                }
                            }
                            hObject.put("accessory",TextUtils.isEmpty(imgIdstr)?sBody:imgIdstr);
                        }else {

                            imgIdstr = noticeSendAddImpl.getBean().getString("accessory");
                            if (!TextUtils.isEmpty(imgIdstr)&&imgIdstr.length()>0)
                            {
                                if (imgIdstr.endsWith(","))
                                {
                                    imgIdstr+=sBody;
                                }else {
                                    imgIdstr+=","+sBody;
                                }
                            }
                            noticeSendAddImpl.getBean().put("accessory",TextUtils.isEmpty(imgIdstr)?sBody:imgIdstr);
                        }

                    }
                    subApply();
                }

                @Override
                public void onError(String code,String flg) {

                }
            });
        }

    }

    /**
     * Builds the request from the form and the logged-in user; sender and department fields are
     * left out when user or its dept is null. Urgency is sent as a boolean, and recipients as the
     * comma lists from the picker.
     */
    private void buildQuery()
    {
        JSONObject jb = new JSONObject();
        jb.put("sendTitle",sTitle.getText());
        jb.put("sendContent",sContent.getText().toString());
        if (user!=null)
        {
            jb.put("senderUserNumber",user.getUserNumber());
            jb.put("sender",user.getRealName());
            if (user.getDept()!=null)
            {
                jb.put("deptName",user.getDept().getDeptName());
                jb.put("deptNumber",user.getDept().getDeptNumber());
            }
        }
        jb.put("sendType","教工");
        jb.put("submitStatus","已提交");
        if ("是".equals(isApprove.getText()))
        {
            jb.put("auditType","需要审核");
        }else {
            jb.put("auditType","无需审核");
        }

        if (!TextUtils.isEmpty(oldId))
        {
            jb.put("oldId",oldId);
        }
        jb.put("urgency","是".equals(isUrgent.getText()));
        jb.put("recipients",sel_name);
        jb.put("recipientsUserNumber",sel_number);
        JSONObject jb2 = new JSONObject();
        jb2.put("bean",jb);
        // Tells the model which bean shape it is getting: wrapped under "bean" when approval is
        // "是", and flat otherwise.
        noticeSendAddImpl.setApproval("是".equals(isApprove.getText()));//是都是审核流程

        if ("是".equals(isApprove.getText()))
        {
            noticeSendAddImpl.setBean(jb2);
        }else {
            noticeSendAddImpl.setBean(jb);
        }
    }

    /**
     * Final step of every submit path: it sets flg 2 so showLoading shows the submit text, then
     * fetches; the presenter's reply comes back to hideLoading.
     */
    public void  subApply( )
    {
        noticeSendAddImpl.setImgList(fileList.getListdata());
        noticeSendAddImpl.setFlg(2);
        iLibPresenter.fetch();
    }

    /**
     * Comma-separated recipient names and ids, kept in the same order so each name lines up with
     * its id; btnSub refuses to submit while sel_name is empty.
     */
    String sel_name="";
    String sel_number="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result with RESULT_OK replaces the image grid with the chosen paths and enables
        // deletion.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("selectItems");
            fileList.setData(result);
            fileList.setDel(true);
        }else if (requestCode==10&&data!=null){
            StringBuilder b    =new StringBuilder();
            StringBuilder bNum =new StringBuilder();
            bookBeanList = (List<BookBean>) data.getSerializableExtra("bookBeans");
            for (BookBean bean : bookBeanList){
                if (bean.getDeptSorts()!=null&&bean.getDeptSorts().size()>0){
                    for (AddBookBean bean2 : bean.getDeptSorts()){
                        if (bean2.getAddressBookList()!=null&&bean2.getAddressBookList().size()>0){
                            for (BookUserBean bean3 : bean2.getAddressBookList()){
                                if (bean3.isSelect()){
                                    if (b.length()>0)b.append(",");
                                    if (bNum.length()>0)bNum.append(",");
                                    b.append(bean3.getStaffName());
                                    bNum.append(bean3.getUid());
                                }
                            }
                        }
                    }
                }
            }
            this.sel_name   =b.toString();
            this.sel_number = bNum.toString();
            String procTxt=sel_name;
            if(!Tools.isEmpty(procTxt))
            {
                if(procTxt.length()>18)
                {
                    procTxt=procTxt.substring(0, 18)+"...";
                }
            }
            recUser.setText(procTxt);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if init created the receiver, which pairs with the registration there.
        if(receiveBroadCast != null){
            unregisterReceiver(receiveBroadCast);
        }
        super.onDestroy();
    }

    /**
     * Checking draft clears send; unchecking it leaves send as it is.
     */
    public void clickCaogao(View  v)
    {
        if (isCaogao.isChecked())
        {
            isSend.setChecked(false);
        }
    }

    /**
     * Mirror of clickCaogao: checking send clears draft.
     */
    public void clickSend()
    {
        if (isSend.isChecked())
        {
            isCaogao.setChecked(false);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
