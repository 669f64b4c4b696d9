/*
 * Shows and edits the stored distributor's profile. initView reads the bean and showInfo fills the
 * views; addListener wires the head, name and gender editors. Every request reports back to
 * onSuccess or onError with a tag. For the head image, the stuUphead reply is turned into a full
 * address and sent on with updateUserImg. Every other successful tag writes the pending value into
 * the bean, saves it and redraws. headUrl and info hold only the latest pending value, so a reply
 * is applied with whatever value was sent last.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.ImagePicker;
import com.support.core.ui.dialog.DialogUtils;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogInput;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.base.ui.image.GlideLoader;
import lib.goaltall.core.conf.GT_Config;

/**
 * 个人信息: the stored distributor's head image and profile. The head image is uploaded
 * (stuUphead) and then set (updateUserImg); name and gender go through updateUserInfo. Each change
 * is written into the stored distributor, so the My tab shows it too.
 */
public class PersonInfoActivity extends BaseActivity implements OnSubscriber {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvGender;
    /**
     * Null when nothing is stored; then showInfo is skipped and addListener sets no listeners.
     */
    private DisTributionBean bean;
    /** The uploaded head image's address on the image server, kept until updateUserImg succeeds. */
    private String headUrl;
    /** The value sent with updateUserInfo, kept until it succeeds. */
    private String info;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_person_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.title)).setTitle("个人信息");
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvGender = findViewById(R.id.tv_gender);
        // A null bean leaves the views as laid out, and addListener checks the same condition.
        bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            return;
        }
        showInfo();
    }

    private void showInfo() {
        // The default face is the placeholder and the error image, so a missing or failed head
        // image still shows a picture.
        Glide.with(context).load(bean.getDistributionHead()).apply(new RequestOptions().optionalCircleCrop().error(R.drawable.default_userface).placeholder(R.drawable.default_userface)).into(ivHead);
        tvName.setText(bean.getDistributionName());
        tvGender.setText(bean.getGender());
        ((TextView) findViewById(R.id.tv_phone)).setText(bean.getDistributionPhone());
        ((TextView) findViewById(R.id.tv_number)).setText(bean.getDistributionNumber());
        ((TextView) findViewById(R.id.tv_school)).setText(bean.getSchoolName());
        ((TextView) findViewById(R.id.tv_group)).setText(bean.getGroupName());
    }

    @Override
    protected void addListener() {
        if (bean == null) {
            return;
        }
        // At most one image can be picked, and request code 1 is what onActivityResult checks for.
        ivHead.setOnClickListener(v -> ImagePicker.getInstance().setTitle("选择图片").showCamera(true)
                .showImage(true).showVideo(false).setMaxCount(1)
                .setImageLoader(new GlideLoader()).start(this, 1));
        findViewById(R.id.ll_name).setOnClickListener(v -> {
            DialogInput dialog = new DialogInput(context);
            dialog.setTitleText("修改姓名");
            dialog.setI((code, data) -> {
                dialog.dismiss();
                // Only code "1" saves the entered text; any other code just closes the dialog.
                if ("1".equals(code)) {
                    updateInfo("distributionName", String.valueOf(data));
                }
            });
            dialog.buildShow();
        });
        findViewById(R.id.ll_gender).setOnClickListener(v -> {
            List<String> genders = Arrays.asList("男", "女");
            DialogWheelPicker<String> picker = new DialogWheelPicker<>(context);
            // Any pick saves straight away, with no check of code, and the picked value is turned
            // into a string.
            picker.setT((code, data) -> updateInfo("gender", String.valueOf(data)));
            picker.setData(genders, "");
            picker.show();
        });
    }

    /**
     * infoName is both the field name and the tag, so onSuccess can tell which field changed, e.g.
     * "gender" ends in bean.setGender(info).
     */
    private void updateInfo(String infoName, String value) {
        info = value;
        DialogUtils.showLoadingDialog(context, "加载中...");
        MyInfoManager.getInstance().updateUserInfo(context, infoName, value, infoName, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or any other request code, changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> images = data.getStringArrayListExtra("selectItems");
            if (images != null && images.size() > 0) {
                DialogUtils.showLoadingDialog(context, "加载中...");
                // Only the first picked path is uploaded, under the tag "stuUphead".
                MyInfoManager.getInstance().stuUphead(context, "stuUphead", images.get(0), this);
            }
        }
    }

    @Override
    public void onError(String msg, String tag) {
        // Any failure closes the loading dialog and shows the message, and leaves the bean and the
        // saved copy unchanged.
        DialogUtils.cencelLoadingDialog();
        showToast(msg);
    }

    @Override
    public void onSuccess(Object data, String tag) {
        DialogUtils.cencelLoadingDialog();
        if ("stuUphead".equals(tag)) {
            // The reply is appended to the image server base as it is; the Object is turned into a
            // string by concatenation.
            headUrl = GT_Config.getSerConfig(context).getImg_ser() + data;
            DialogUtils.showLoadingDialog(context, "加载中...");
            MyInfoManager.getInstance().updateUserImg(context, "updateUserImg", headUrl, this);
            // Returning here means the bean is saved only once updateUserImg succeeds.
            return;
        }
        if ("updateUserImg".equals(tag)) {
            bean.setDistributionHead(headUrl);
        } else if ("distributionName".equals(tag)) {
            bean.setDistributionName(info);
        } else if ("gender".equals(tag)) {
            bean.setGender(info);
        }
        // Runs for every other tag, so an unknown tag still saves and redraws the unchanged bean.
        CommonMoudle.saveDisNumber(bean);
        showInfo();
        showToast("修改成功");
    }
}
