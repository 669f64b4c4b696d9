/*
 * Collects a new courier's details and photos and saves them as a distributor record. Tapping an
 * image view starts a one-image picker with request code 100 for the head photo or 101 for the
 * health certificate. `onActivityResult` uploads the picked file under the tag "upimage" or
 * "upimageHealthCertificate" and previews it at once. `onSuccess` stores the string each upload
 * returns in `imagePath` or `upimageHealthCertificate`. The title's save action validates the
 * form, requires both stored values, adds group data from `CommonMoudle.getDisNumber()`, and sends
 * the record under the "save" tag; a successful save closes the screen.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.lcw.library.imagepicker.ImagePicker;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.image.GlideLoader;
import lib.goaltall.core.utils.LKToastUtil;

public class AddDistributorsActivity extends BaseActivity implements OnSubscriber {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.tv_in_time)
    TextView tv_in_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    /**
     * Holds the value returned by the head-photo upload, not the local file path. It stays null
     * until an "upimage" upload succeeds, and the save check requires it.
     */
    private String imagePath;

    @BindView(R.id.iv_health_certificate)
    ImageView ivHealthCertificate;
    /**
     * Holds the value returned by the health-certificate upload. It is set only when the
     * "upimageHealthCertificate" upload succeeds.
     */
    private String upimageHealthCertificate;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {

        title.addRightText("保存",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and only the first failure is shown. The employee
                // number and end date are never checked. A picked image counts only once its
                // upload has succeeded.
                if (TextUtils.isEmpty(getTV(et_name))) {
                    showToast("请输入员工姓名");
                } else if (TextUtils.isEmpty(getTV(et_id_card))) {
                    showToast("请输入员工身份证号");
                } else if (TextUtils.isEmpty(getTV(et_tel))) {
                    showToast("请输入员工联系方式");
                } else if (TextUtils.isEmpty(getTV(tv_in_time))) {
                    showToast("请选择员工入职时间");
                } else if (TextUtils.isEmpty(imagePath)) {
                    showToast("请上传员工头像");
                } else if (TextUtils.isEmpty(upimageHealthCertificate)) {
                    showToast("请上传员工健康证");
                }else {
                    // Group id and name come from this record. If it is null or its distribution
                    // number is empty, the click ends with no request and no message.
                    DisTributionBean buse = CommonMoudle.getDisNumber();
                    if (buse != null && !TextUtils.isEmpty(buse.getDistributionNumber())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("distributionName", getTV(et_name));
                        // Only `rb_man` is read: any state other than `rb_man` checked is sent as
                        // "女".
                        jsonObject.put("gender", rb_man.isChecked()?"男":"女");

                        jsonObject.put("startingDate", getTV(tv_in_time));
                        jsonObject.put("identityNo", getTV(et_id_card));
                        // An empty number leaves the numbering to the server.
                        if (!TextUtils.isEmpty(getTV(et_number))) {
                            jsonObject.put("distributionNumber", getTV(et_number));
                        }
                        jsonObject.put("distributionPhone", getTV(et_tel));
                        jsonObject.put("distributionHead", imagePath);
                        jsonObject.put("groupId", buse.getGroupId());
                        jsonObject.put("groupName", buse.getGroupName());
                        //添加配送员  基本都是统一配送员的身份
                        jsonObject.put("distributionType", "统一配送员");
                        jsonObject.put("distributionStatus", "在职");
                        jsonObject.put("healthCertificate", upimageHealthCertificate);


                        // The loading dialog is dismissed in `onSuccess` or `onError` when the
                        // "save" reply arrives.
                        DialogUtils.showLoadingDialog(context, "加载中。。。");
                        PromotionHomeDataManager.getInstance().saveDistributionInfo("save", jsonObject, AddDistributorsActivity.this);
                    }
                }
            }
        });

        ivHealthCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 sends the picked image to the health-certificate branch of
                // `onActivityResult`.
                pickImg(101);

            }
        });
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 sends the picked image to the head-photo branch of
                // `onActivityResult`.
                pickImg(100);
            }
        });

        //选择到职时间
        tv_in_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text view is passed in and the callback is empty, so the save check reads
                // the start date back from `tv_in_time`'s text.
                com.velnovan.smart.hwdelivery.utils.DialogUtils.showDateDialog1(context, tv_in_time, date -> {
                });
            }
        });

        //选择离职时间
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end date is chosen here, but the save request never includes it.
                com.velnovan.smart.hwdelivery.utils.DialogUtils.showDateDialog1(context, tv_end_time, date -> {
                });
            }
        });

    }


    /**
     * Starts a picker for one image, with the camera allowed and video hidden. `requesCode` comes
     * back to `onActivityResult` to mark which photo field the image belongs to.
     */
    private void pickImg(int requesCode) {
        //选择图片
        ImagePicker.getInstance().setTitle("选择图片").showCamera(true)
                .showImage(true).showVideo(false).setMaxCount(1)
                .setImageLoader(new GlideLoader()).start(this, requesCode);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored. The picker returns its paths under "selectItems", and only
        // the first entry is previewed.
        if (resultCode == RESULT_OK) {
            List<String> filePathList = data.getStringArrayListExtra("selectItems");
            if (filePathList != null && filePathList.size() > 0) {
                String filePath = filePathList.get(0);
                if (requestCode == 100) {
                            DialogUtils.showLoadingDialog(this, "正在加载..");
                            // The whole list is uploaded, but `setMaxCount(1)` keeps it to one
                            // entry. The preview appears before the upload finishes, so a visible
                            // photo does not mean `imagePath` is set yet.
                            MyInfoManager.getInstance().upOssFileList(context,filePathList, "upimage", this);
                            Glide.with(context).load(filePathList.get(0)).apply(new RequestOptions().centerCrop()).into(iv_logo);
                } else if (requestCode == 101) {

                        DialogUtils.showLoadingDialog(this, "正在加载..");
                        MyInfoManager.getInstance().upOssFileList(context,filePathList, "upimageHealthCertificate", this);
                        Glide.with(context).load(filePathList.get(0)).apply(new RequestOptions().centerCrop()).into(ivHealthCertificate);

                }
            }
        }
    }

    @Override
    public void onError(String message, String type) {
        // Any of the three tags can fail here. The stored upload values keep their previous
        // contents, so a failed re-upload leaves the earlier upload in place.
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(message);
    }

    @Override
    public void onSuccess(Object o, String type) {
        DialogUtils.cencelLoadingDialog();
        // Each upload tag casts the returned object straight to `String` and stores it, replacing
        // any earlier upload for that field.
        if (TextUtils.equals("save", type)) {
            LKToastUtil.showToastShort("添加成功！");
            // The screen closes only after the "save" reply succeeds.
            finish();
        }else if("upimage".equals(type)){
            LKToastUtil.showToastShort("上传成功！");
            imagePath = (String) o;
        }else if("upimageHealthCertificate".equals(type)){
            LKToastUtil.showToastShort("上传成功！");
            upimageHealthCertificate = (String) o;
        }
    }



}
