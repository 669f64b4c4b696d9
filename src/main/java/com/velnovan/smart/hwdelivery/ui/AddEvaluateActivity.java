/*
 * Runs the screen where a delivery user rates a merchant order and submits a written review.
 * initView reads the intent extras and starts a merchant lookup. The reply fills the store icon
 * and name and is kept in merBean. Picked images are shown in the grid and uploaded, and the
 * upload reply is kept in accessory. Tapping save checks the text, then save() builds one JSON
 * body from the ratings, text, courier, order and merchant data. onSuccess tells the three replies
 * apart by the tag each request was started with.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.widget.ContainsEmojiEditText;
import lib.goaltall.core.widget.PSTextView;

public class AddEvaluateActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.tit_merchant_tip)
    TextView titMerchantTip;
    @BindView(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rb_star_goods)
    RatingBar rbStarGoods;
    @BindView(R.id.rb_star_service_attitude)
    RatingBar rbStarServiceAttitude;
    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.img_pick)
    ImageGridSelPicker imgPick;
    @BindView(R.id.tv_save)
    PSTextView tvSave;


    /**
     * Order code from the "ordCode" extra; it is sent as orderCode only when merBean has loaded.
     */
    private String ordCode;
    private OrderListBean evaBean;
    /**
     * First merchant record from the getShop reply. It stays null until that reply arrives, and
     * while it is null save() leaves out orderCode, merId and merName.
     */
    private JSONObject merBean;
    /**
     * Value returned by the last finished image upload. It stays null if no images were picked,
     * and save() sends it as it is.
     */
    private String accessory;
    private ArrayList<String> mImagePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_evaluate;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The "eva" extra is passed unchanged to getIDShop as the query for the merchant lookup.
        String evaluateJson = getIntent().getStringExtra("eva");
        this.ordCode = getIntent().getStringExtra("ordCode");


        // This loading dialog is closed in onSuccess or onError for the "getShop" tag.
        DialogUtils.showLoadingDialog(this.context, "加载中...");
        MyInfoManager.getInstance().getIDShop("getShop", evaluateJson, this);


    }

    @Override
    protected void addListener() {


    }

    @Override
    public void onError(String error, String url) {
        // Errors from any of the three request tags arrive here. Re-enabling the save button lets
        // the user retry after a failed submit.
        DialogUtils.cencelLoadingDialog();
        showToast(error);
        tvSave.setClickable(true);

    }

    @Override
    public void onSuccess(Object o, String url) {
        DialogUtils.cencelLoadingDialog();
        // The url argument is the tag given when the request was started, not an address, so it
        // picks which reply this is.
        if ("upImg".equals(url)) {
            accessory = (String) o;
        } else if ("save".equals(url)) {
            showToast("提交成功");
            finish();
        } else if ("getShop".equals(url)) {
            List<JSONObject> list = (List<JSONObject>) o;
            if (list != null && list.size() > 0) {
                merBean = list.get(0);
                if (merBean != null) {
                    String iconUrl = merBean.getString("iconPictures");
                    // The store icon is cropped to a circle, and the default face image is shown
                    // when loading fails.
                    Glide.with(context).load(iconUrl).apply(new RequestOptions().error(R.mipmap.default_userface1).circleCrop()).error(R.mipmap.default_userface1).into(ivStoreIcon);

                    tvStoreName.setText(merBean.getString("merchantName"));

                }
            }
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        // Disabled before the request so a second tap cannot submit twice. Only onError turns it
        // back on, because success finishes the activity.
        tvSave.setClickable(false);
        save();
    }

    private void save() {
        JSONObject saveObj = new JSONObject();
        DisTributionBean number = CommonMoudle.getDisNumber();
        if (number != null) {
            saveObj.put("disId", number.getId());
            saveObj.put("disName", number.getDistributionName());
            saveObj.put("disPhone", number.getDistributionPhone());

        }
        // RatingBar values are floats, so 3.5 stars is sent as 3.5.
        saveObj.put("mealSpeed", rbStarGoods.getRating());
        saveObj.put("manner", rbStarServiceAttitude.getRating());
        saveObj.put("remark", etContent.getText().toString());
        saveObj.put("accessory", accessory);

        if (merBean != null) {
            saveObj.put("orderCode", ordCode);
            saveObj.put("merId", merBean.getString("id"));
            saveObj.put("merName", merBean.getString("merchantName"));
        }
        LogUtil.i(saveObj.toString());

        DialogUtils.showLoadingDialog(this.context, "加载中...");
        MyInfoManager.getInstance().save("save", saveObj, this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK is the image-picker result. The "selectItems" list
        // replaces the grid's content, and the upload reply later lands in accessory.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mImagePaths = data.getStringArrayListExtra("selectItems");
            imgPick.setData(mImagePaths);
            imgPick.setDel(true);
            //调用图片上传方法
            DialogUtils.showLoadingDialog(this.context, "加载中...");
            MyInfoManager.getInstance().upOssFileList(this.context, mImagePaths, "upImg", this);
        }
    }
}
