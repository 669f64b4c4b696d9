/*
 * Shows and edits the signed-in person's profile. It loads user data, and on a student page
 * student data as well, then fills the form, saves phone, email and QQ, and uploads a new face
 * image. Each request is started by setting a step number on MyInfoImpl and calling
 * iLibPresenter.fetch(). Results come back to hideLoading under a tag, and that tag picks the next
 * step. The handler turns message codes 1 to 4 into the two load steps and the two form fills.
 * GT_Config's shared user and student objects are updated after a save or an upload succeeds.
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.ImagePicker;
import com.support.core.base.common.BaseApplication;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.RotatingCircleView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.LableEditTextToRight;
import lib.goaltall.core.base.ui.image.GlideLoader;
import lib.goaltall.core.common_moudle.model.my.MyInfoImpl;
import lib.goaltall.core.conf.GT_Config;

/**
 * @ClassName: MyInfoActivity
 * @Description: 我的信息
 */
public class MyInfoActivity extends GTBaseActivity implements ILibView {
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_my_info);
    }
    /**
     * Holds the intent extra "arg". Only the value "stu" turns on the student section, the QQ
     * field and the student load; any other value, null included, gives the plain user page.
     */
    String pageArg="";
    /**
     * The model behind the presenter: this activity reads loaded data from it, and writes the step
     * number and edited values into it before each fetch.
     */
    MyInfoImpl myInfoImpl;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        myInfoImpl = new MyInfoImpl();
        return new ILibPresenter<>(myInfoImpl);
    }

    SwipeRefreshLayout lay_ref;
    RotatingCircleView itemFace;
    LableEditTextToRight itemName,itemSex,itemPhone,itemQq,itemEmail,itemMaj,itemClass,itemStuno,
            itemDept,itemDorm,itemSchCard;

    LinearLayout layStuInfo;
    @Override
    protected void init() {
        initHead("个人信息",1,1);
        pageArg = getIntent().getStringExtra("arg");
        // The first load (step 1) is queued rather than run inline, so it starts after init has
        // finished looking up the views that its result will fill.
        handler.sendEmptyMessage(1);

        topRightText.setText("保存");
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subClick();
            }
        });

        lay_ref   = (SwipeRefreshLayout) findViewById(R.id.lay_ref);

        itemFace  = (RotatingCircleView) findViewById(R.id.item_face);
        itemName  = (LableEditTextToRight) findViewById(R.id.item_username);
        itemSex   = (LableEditTextToRight) findViewById(R.id.item_sex);
        itemPhone = (LableEditTextToRight) findViewById(R.id.item_phone);
        itemQq    = (LableEditTextToRight) findViewById(R.id.item_qq);
        itemEmail = (LableEditTextToRight) findViewById(R.id.item_email);
        itemMaj   = (LableEditTextToRight) findViewById(R.id.item_major);
        itemClass = (LableEditTextToRight) findViewById(R.id.item_class);
        itemStuno = (LableEditTextToRight) findViewById(R.id.item_stuno);
        itemDept  = (LableEditTextToRight) findViewById(R.id.item_dept);
        itemDorm  = (LableEditTextToRight) findViewById(R.id.item_dorm);
        itemSchCard= (LableEditTextToRight) findViewById(R.id.item_schcard);
        layStuInfo = (LinearLayout) findViewById(R.id.lay_stuInfo);


        if("stu".equals(pageArg)){
            layStuInfo.setVisibility(View.VISIBLE);
        }else{
            layStuInfo.setVisibility(View.GONE);
            // The QQ row comes from student data, so it is hidden along with the student block on
            // a non-student page.
            itemQq.setVisibility(View.GONE);
        }
        lay_ref.setColorSchemeColors(Color.BLACK, Color.RED);
        lay_ref.setDistanceToTriggerSync(70);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        lay_ref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh repeats the whole load chain from step 1.
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void showLoading() {
        // Only steps 1 (user load) and 4 (image upload) open the dialog. Later steps in the same
        // chain keep it open, and the branches in hideLoading close it when their chain ends.
        if(myInfoImpl.getFlg()==1 || myInfoImpl.getFlg()==4)
            DialogUtils.showLoadingDialog(context, "加载中...");
    }

    @Override
    public void hideLoading(String tag, String msg, List<?> list) {
        // Every result, good or bad, stops the pull-to-refresh spinner.
        lay_ref.setRefreshing(false);
        if("err".equals(tag) || "upErr".equals(tag)){
            DialogUtils.cencelLoadingDialog();
            toast(msg);
        }else if("user".equals(tag)){
            // On a student page the dialog stays open, because step 2 still has to load the
            // student data; it closes on the "stu" result.
            if("stu".equals(pageArg)){
                handler.sendEmptyMessage(2);
            }else{
                DialogUtils.cencelLoadingDialog();
            }

            // Message 3 fills the user fields later from the queue. Step 6 is fetched right away,
            // so it starts before the queued message 2 begins the student load.
            handler.sendEmptyMessage(3);
            myInfoImpl.setFlg(6);
            iLibPresenter.fetch();
        }else if("stu".equals(tag)){
            DialogUtils.cencelLoadingDialog();
            handler.sendEmptyMessage(4);
        } else if("subok".equals(tag)){
            if(GT_Config.sysUser!=null){
                // The shared session objects are updated only after the save is accepted, using
                // the same field texts that subClick copied into the model.
                GT_Config.sysUser.setMobile(itemPhone.getText());
                GT_Config.sysUser.setEmail(itemEmail.getText());
            }
            if(GT_Config.sysStudent!=null)
                GT_Config.sysStudent.setQq(itemQq.getText());
            toast(msg);
        }else if("upOk".equals(tag)){
            // Step 4 has finished and step 5 follows; its "userImg" result closes the dialog that
            // step 4 opened.
            myInfoImpl.setFlg(5);
            iLibPresenter.fetch();
        }else if("userImg".equals(tag)){
            DialogUtils.cencelLoadingDialog();
            // The model's image path is stored on the shared user and appended to the image server
            // address from GT_Config.serConf, and the new face is loaded from that URL.
            GT_Config.sysUser.setPhotoUrl(myInfoImpl.getUserImgPath());
            String imgUrl = GT_Config.serConf.getImg_ser()+myInfoImpl.getUserImgPath();
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false);
            Glide.with(context).load(imgUrl).apply(options).into(itemFace);

            Map<String,Object> boradData = new HashMap<>();
            boradData.put("arg","init_userface");
            // Sends a broadcast on "BOARD_MY_ACTIVITY" with arg "init_userface" once the face has
            // changed.
            BaseApplication.LiAC_SendBroad("BOARD_MY_ACTIVITY",boradData);


            toast(msg);
        }else if("updateInfo".equals(tag)){

        }

    }

    private void subClick() {
        // The phone number is the only required field; email and QQ may be left empty.
        if(TextUtils.isEmpty(itemPhone.getText())){
            toast("手机号必须输入");
            return;
        }
        if("stu".equals(pageArg)){
            // Saving edits the loaded model objects in place, so they must be loaded first; a
            // student save also needs the student record, which holds the QQ value.
            if(myInfoImpl.getUseInfo()==null || myInfoImpl.getStuInfo()==null){
                toast("个人数据信息异常,请稍候再试!");
                return;
            }else{
                myInfoImpl.getUseInfo().setEmail(itemEmail.getText());
                myInfoImpl.getUseInfo().setMobile(itemPhone.getText());
                myInfoImpl.getStuInfo().setQq(itemQq.getText());
                myInfoImpl.setParArg(pageArg);
                // Step 3 sends the edited objects, and its "subok" result copies the same values
                // into GT_Config.
                myInfoImpl.setFlg(3);
                iLibPresenter.fetch();
            }
        }else{
            if(myInfoImpl.getUseInfo()==null ){
                toast("个人数据信息异常,请稍候再试!");
                return;
            }else{
                myInfoImpl.setParArg(pageArg);
                myInfoImpl.getUseInfo().setEmail(itemEmail.getText());
                myInfoImpl.getUseInfo().setMobile(itemPhone.getText());
                myInfoImpl.setFlg(3);
                iLibPresenter.fetch();
            }
        }
    }

    private void setStudentInfo() {
        // Called from message 4 after the "stu" result, by which time the student record has been
        // loaded.
        itemSex.setText(myInfoImpl.getStuInfo().getGender());
        itemQq.setText(myInfoImpl.getStuInfo().getQq());
        itemMaj.setText(myInfoImpl.getStuInfo().getMajorName());
        itemClass.setText(myInfoImpl.getStuInfo().getClassName());
        itemStuno.setText(myInfoImpl.getStuInfo().getStudentNo());
        itemDept.setText(myInfoImpl.getStuInfo().getDeptName());
        itemDorm.setText(myInfoImpl.getStuInfo().getDormName());
    }

    /**
     * 设置人员信息
     */
    private void setUserInfo() {

        // If the photo URL is empty or is the text "undefined", the face view is left as it is.
        if(!TextUtils.isEmpty(myInfoImpl.getUseInfo().getPhotoUrl()) &&
                !TextUtils.isEmpty(myInfoImpl.getUseInfo().getPhotoUrl()) &&
                !"undefined".equals(myInfoImpl.getUseInfo().getPhotoUrl())){
            String imgUrl = GT_Config.serConf.getImg_ser()+myInfoImpl.getUseInfo().getPhotoUrl();
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false);
            Glide.with(context).load(imgUrl).apply(options).into(itemFace);
        }

        itemName.setText(myInfoImpl.getUseInfo().getRealName());
        itemPhone.setText(myInfoImpl.getUseInfo().getMobile());
        itemEmail.setText(myInfoImpl.getUseInfo().getEmail());
    }

    /**
     * Has the View-argument signature of a click handler. It lets the person take or pick a single
     * image, with videos excluded, and the result comes back to onActivityResult under
     * REQUEST_SELECT_IMAGES_CODE.
     */
    public void uploadImg(View view){

        ImagePicker.getInstance()
                .setTitle("选择图片")        //设置标题
                .showCamera(true)       //设置是否显示拍照按钮
                .showImage(true)        //设置是否显示图片
                .showVideo(false)       //设置是否显示视频
                .setMaxCount(1)             //设置最大选择图片数目
                .setImageLoader(new GlideLoader())
                .start((Activity) context, REQUEST_SELECT_IMAGES_CODE);         //回调码
    }

    /**
     * 获取图片返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is the one passed to ImagePicker.start. Only the first path is used,
        // and setMaxCount(1) limits the pick to one image.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            List<String> images = data.getStringArrayListExtra("selectItems");
            if (images != null && images.size() > 0) {
                String imgPath = images.get(0);
                // Stores the local path, and step 4 uploads it. On success, "upOk" starts step 5,
                // and the "userImg" result then shows the picture.
                myInfoImpl.setUserImgPath(imgPath);
                myInfoImpl.setFlg(4);
                iLibPresenter.fetch();
            } else {
                toast("没有选择图片");
            }
        }
    }


    /**
     * Created on the UI thread with no Looper argument, so its messages run on that thread after
     * the current work returns. Codes: 1 loads user data, 2 loads student data, 3 fills the user
     * fields, 4 fills the student fields.
     */
    public Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // The base dispatch runs first, then the switch acts on the code; codes other than 1
            // to 4 are ignored.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    myInfoImpl.setFlg(1);
                    iLibPresenter.fetch();
                    break;
                case 2:
                    myInfoImpl.setFlg(2);
                    iLibPresenter.fetch();
                    break;
                case 3:
                    setUserInfo();
                    break;
                case 4:
                    setStudentInfo();
                    break;
            }
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

}
