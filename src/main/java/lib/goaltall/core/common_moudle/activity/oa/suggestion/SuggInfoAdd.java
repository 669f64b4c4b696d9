/*
 * Collects and submits a new suggestion. On start it posts message 1 to its handler, which fetches
 * the box list in model mode 1; the "ok" result fills the box picker and then posts message 10 for
 * a mode 10 fetch. Submitting first checks the chosen box, the title and the content. It then
 * either uploads the picked images (mode 3, answered by "upOk") or goes straight to the
 * file-attachment upload. Both paths end in subApply, which copies the form into the model's
 * SuggInfo and fetches in mode 2; the "subok" answer closes the screen. The model's flag tells
 * each fetch and showLoading which step is running, so it is set before every fetch.
 */
package lib.goaltall.core.common_moudle.activity.oa.suggestion;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.entrty.oa.SuggBox;
import lib.goaltall.core.common_moudle.model.oa.SuggBoxListImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.ioc.BindUtils;
import lib.goaltall.core.widget.filepicker.FilePicker;

/**
 *意见箱新增
 */
public class SuggInfoAdd extends GTBaseActivity implements ILibView{
    LableWheelPicker subBoxView,sAns;
    LableEditText sTitle,sPerson,sLink;
    EditText sContent;
    ImageGridSelPicker fileList;
    Button btnSub;
    SuggBoxListImpl suggBoxListImple;
    SuggBox suggBox;
    FilePicker fp_aet_add_file;
    /**
     * Intent extra key under which a file-pick result returns its file list; onActivityResult
     * reads it.
     */
    public  static final String RESULT_PICK_FILE="ResultPickFILE";

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        suggBoxListImple=new SuggBoxListImpl();
        return new ILibPresenter<>(suggBoxListImple);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_suggbox_add);
    }

    @Override
    protected void init() {
        BindUtils.Inject(this);
        initHead("新增意见",1,0);
        // May be null: SuggBoxList starts this screen without an "item" extra while SuggInfoList
        // passes its box, so in the first case the user must choose a box in the picker.
        suggBox= (SuggBox) getIntent().getSerializableExtra("item");
        subBoxView= (LableWheelPicker) findViewById(R.id.s_box_list);
        sTitle= (LableEditText) findViewById(R.id.s_name);
        sContent= (EditText) findViewById(R.id.s_content);
        sAns= (LableWheelPicker) findViewById(R.id.s_ans);
        sPerson= (LableEditText) findViewById(R.id.s_person);
        sLink= (LableEditText) findViewById(R.id.s_link);
        fileList= (ImageGridSelPicker) findViewById(R.id.img_pick);
        btnSub= (Button) findViewById(R.id.btn_sub);
        fp_aet_add_file= (FilePicker) findViewById(R.id.fp_aet_add_file);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               clickSub();
            }
        });
        // The box-list fetch is posted through the handler, so it runs after init returns.
        handler.sendEmptyMessage(1);
        initAns();
        if(suggBox!=null){
            // With a box passed in, its name is shown up front; choosing in the picker can still
            // replace it.
            subBoxView.setText(suggBox.getIdeaboxname());
        }
    }

    public Handler handler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            // super.dispatchMessage still runs any message callback or handleMessage before the
            // switch handles codes 1 and 10; other codes do nothing here.
            super.dispatchMessage(msg);
            switch (msg.what){
                case 1 :            //获取意见框;
                    suggBoxListImple.setFlg(1);
                    iLibPresenter.fetch();
                    break;
                case 10:             //赋值意见框
                    suggBoxListImple.setFlg(10);
                    iLibPresenter.fetch();
                    break;
            }
        }
    };


    @Override
    public void showLoading() {
        // Only submission (mode 2) and attachment upload (mode 3) show a blocking dialog; the
        // fetches in modes 1 and 10 run without one.
        if(suggBoxListImple.getFlg()==2)
        //提交意见框
            DialogUtils.showLoadingDialog(this,"提交数据...");
        if(suggBoxListImple.getFlg()==3) {
            //上传附件
            DialogUtils.showLoadingDialog(this, "上传附件...");
        }
    }

    @Override
    public void hideLoading(String arg, String msg, List<?> list) {
        if ("ok".equals(arg)) {
            // The picker shows each entry's ideaboxname field; choosing one (callback code "1")
            // replaces suggBox with that SuggBox object.
            subBoxView.dialog.setData(suggBoxListImple.getsList(),"ideaboxname");
            subBoxView.dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String s, Object o) {
                    if("1".equals(s)) {
                        suggBox = (SuggBox) o;
                        subBoxView.setText(suggBox.getIdeaboxname());
                    }
                }
            });
         // Once the box list is loaded, message 10 starts the next fetch in mode 10.
         handler.sendEmptyMessage(10);
        } else if ("err".equals(arg)) {
            DialogUtils.cencelLoadingDialog();
            toast(msg);
        }else if("upOk".equals(arg)){
            //上传成功之后并且回调了数据
            toast("图片上传成功");
            // The images are uploaded at this point, so the file attachments go up next, before
            // the submission.
            fp_aet_add_file.upload(new OnSubscriber() {
                @Override
                public void onError(String id, String str) {
                    toast(id);
                }
                @Override
                public void onSuccess(Object t, String msg) {
                    String path= (String) t;
                    if(path!=null){
                        //附件以','分开
                        suggBoxListImple.getSugginfo().setAccessory(suggBoxListImple.getFileIds() +","+path);
                    }else{
                        suggBoxListImple.getSugginfo().setAccessory(suggBoxListImple.getFileIds());
                    }
                    subApply();
                }
            });
        }else if("upErr".equals(arg)){
            DialogUtils.cencelLoadingDialog();
            toast(msg);
        }else if("subok".equals(arg)){
            DialogUtils.cencelLoadingDialog();
            toast(msg);
            finish();
        }
    }
    /**
     * 点击提交
     */
    private void clickSub(){
        // The checks run in this order and stop at the first failure with a toast: box chosen,
        // title non-empty, content non-empty.
        if(suggBox==null){
            toast("请选择意见箱");
            return;
        }
        if(TextUtils.isEmpty(sTitle.getText())){
            toast("请输入意见名称");
            return;
        }
        if(TextUtils.isEmpty(sContent.getText().toString())){
            toast("请输入意见内容");
            return;
        }
        // With images picked, the image upload runs first and the flow continues from the "upOk"
        // branch of hideLoading; the return keeps the direct file upload below from also running.
        if(fileList.getListdata() !=null && fileList.getListdata().size() >0){
            suggBoxListImple.setImgList(fileList.getListdata());
            suggBoxListImple.setFlg(3);
            iLibPresenter.fetch();
            return;
        }
        fp_aet_add_file.upload(new OnSubscriber() {
            @Override
            public void onError(String id, String str) {
                toast(id);
            }

            @Override
            public void onSuccess(Object t, String msg) {
                String path= (String) t;
                // Without images, the accessory is only the file upload's path, which may be null.
                suggBoxListImple.getSugginfo().setAccessory(path);
                subApply();
            }
        });
    }

    /**
     * 提交请求
     */
    private void subApply(){
        // With no logged-in user nothing is submitted: a broadcast with arg "init_stu" goes to the
        // main screen and the user is asked to go back and retry.
        if(GT_Config.sysUser == null){
            Map<String, Object> logBroadMap = new HashMap<>();
            logBroadMap.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", logBroadMap);
            toast("用户数据异常,请返回重试!");
        }else {
            // Anonymous is sent as "1" only when the picker reads "是"; any other text gives "0".
            suggBoxListImple.getSugginfo().setIsanonymity("是".equals(sAns.getText())?"1":"0"); //是否匿名
            // When anonymous, sPerson is hidden but still holds "匿名", so that is what is submitted
            // as the contact person.
            suggBoxListImple.getSugginfo().setSubmitPerson(sPerson.getText());//联系人
            suggBoxListImple.getSugginfo().setContactway(sLink.getText());//联系方式
            //意见箱信息
            suggBoxListImple.getSugginfo().setIdeaboxname(suggBox.getIdeaboxname());
            suggBoxListImple.getSugginfo().setIdeaid(suggBox.getIdeaid());
            suggBoxListImple.getSugginfo().setUserId(suggBox.getUserId());//意见箱负责人
            suggBoxListImple.getSugginfo().setIdeacontent(sContent.getText().toString());//意见内容
            suggBoxListImple.getSugginfo().setIdeaName(sTitle.getText().toLowerCase());
            // The remarks field carries the current user's id.
            suggBoxListImple.getSugginfo().setRemarks(GT_Config.sysUser.getId());
            suggBoxListImple.setFlg(2);
            iLibPresenter.fetch();
        }
    }

    /**
     * 是否匿名选择：匿名时隐藏联系人和联系方式
     */
    private void initAns() {
        // The user is captured once here, so choosing "否" later refills the contact fields from
        // this user.
        final SysUser user = GT_Config.sysUser;
        // Starts as not anonymous, so the contact fields stay visible and are filled from the user
        // below.
        sAns.setText("否");
        List<String> lis=new ArrayList<>();
        lis.add("是");
        lis.add("否");
        sAns.dialog.setData(lis,"");
        sAns.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String s, Object o) {
                if ("1".equals(s)) {
                    sAns.setText((String) o);
                    if ("是".equals(sAns.getText())) {
                        sPerson.setText("匿名");
                        // The link's inner edit text is cleared directly, so an anonymous
                        // submission sends an empty contact method.
                        sLink.leditText.setText("");
                        sPerson.setVisibility(View.GONE);
                        sLink.setVisibility(View.GONE);
                    }else{
                        sPerson.setVisibility(View.VISIBLE);
                        sLink.setVisibility(View.VISIBLE);
                        if (user != null) {
                            sPerson.setText(user.getRealName());
                            sLink.setText(user.getMobile());
                        }
                    }
                }
            }
        });
        if(GT_Config.sysUser!=null){
            sLink.setText(GT_Config.sysUser.getMobile());
            sPerson.setText(GT_Config.sysUser.getRealName());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 相机图片选择回调
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // A picker result carries the chosen image paths under "selectItems". Any other OK
            // result is read as a file pick under RESULT_PICK_FILE.
            ArrayList<String> list = data.getStringArrayListExtra("selectItems");
            // The selected paths replace the grid's images; clickSub later hands them to the model
            // for upload.
            fileList.setData(list);
            fileList.setDel(true);
        }else if(resultCode==RESULT_OK){
            ArrayList files=data.getParcelableArrayListExtra(RESULT_PICK_FILE);
            // A result without that extra leaves the file picker unchanged.
            if(files!=null)
                fp_aet_add_file.setData(files);
        }
    }
}
