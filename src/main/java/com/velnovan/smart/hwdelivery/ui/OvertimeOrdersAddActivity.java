/*
 * Shows one order's details and handles an overtime appeal for it, in one of three modes picked by
 * the "sign" extra: "details" and "approval" show the stored reason and images read-only, and
 * "add" lets the user write a reason and upload proof. In add mode the steps must run in order:
 * images chosen in another screen arrive in onActivityResult and are uploaded, the upload result
 * is stored in imagePath, and only then does save pass its checks and send the appeal. In approval
 * mode two buttons each send one approval status after a confirm dialog. Every request reports
 * back through onSuccess/onError, and the tag string decides the reaction.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.widget.ImagePickerView;
import com.velnovan.smart.hwdelivery.widget.PSTextView;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.imageview.activity.ImagePagerActivity;
import lib.goaltall.core.utils.DensityUtils;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.ContainsEmojiEditText;
import lib.goaltall.core.widget.SpaceDecoration;

public class OvertimeOrdersAddActivity extends BaseActivity implements OnSubscriber {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.tv_save)
    lib.goaltall.core.widget.PSTextView tvSave;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_id_card)
    TextView etIdCard;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.et_tel)
    TextView etTel;
    @BindView(R.id.tv_pick)
    PSTextView tvPick;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.ll_pick)
    LinearLayout llPick;
    @BindView(R.id.ipv_store)
    ImagePickerView ipvStore;

    @BindView(R.id.tv_transfer_order)
    PSTextView tvTransferOrder;
    @BindView(R.id.ll_img_details)
    LinearLayout llImgDetails;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Order passed in the "data" extra. It may be null, in which case the detail fields stay
     * empty.
     */
    private OrderListBean orderListBean;
    /**
     * Result string from the last successful "upImg" upload. Save refuses to run while this is
     * empty.
     */
    private String imagePath;
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    /**
     * The order's stored images as one comma-separated string. The thumbnail click handler splits
     * it again to build the pager list.
     */
    private String file;
    private String reason;
    /**
     * Mutable copy of the stored image list, given to ipvStore in the read-only modes.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Local paths picked in the image selection screen, kept so the picker view can show them
     * before the upload finishes.
     */
    private ArrayList<String> mImagePaths;

    @Override
    protected void initView() {
        orderListBean = (OrderListBean) getIntent().getSerializableExtra("data");

        // Thumbnail adapter: each item is one image path or URL, loaded into iv_img with Glide.
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(context).load(item).into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        // Four thumbnails per row, with 10dp white spacing added by the decoration below.
        rvPhoto.setLayoutManager(new GridLayoutManager(context, 4));
        rvPhoto.setAdapter(imgAdapter);
        rvPhoto.addItemDecoration(new SpaceDecoration(DensityUtils.dp2px(context, 10), getValuesColor(R.color.color_ffffff)));

        if (orderListBean != null) {
            etName.setText(orderListBean.getOrderCode());
            etIdCard.setText(orderListBean.getMerchantName());
            etNumber.setText(orderListBean.getEstimatedTime());
            etTel.setText(orderListBean.getActualTime());
            // The status view gets one of two fixed labels, chosen by the order's timeout flag.
            if (!orderListBean.isTimeOut()) {
                tvInTime.setText("正常");
            } else {
                tvInTime.setText("超时");
            }

            file = orderListBean.getFile();
            reason = orderListBean.getReason();
            if (!TextUtils.isEmpty(file)) {
                // A value such as "a.jpg,b.jpg" splits into two entries. imgs gets its own
                // ArrayList, while the adapter gets a separate fixed-size list from a second split
                // of the same string.
                imgs = new ArrayList<>(Arrays.asList(file.split(",")));
                imgAdapter.setNewData(Arrays.asList(file.split(",")));
            }
        }

        // A "sign" value matching none of the three branches changes no visibility, so the
        // layout's defaults stay.
        if (TextUtils.equals(getIntent().getStringExtra("sign"), "details")) {
            etContent.setEnabled(false);
            // The read-only modes also disable the reason field and show the stored reason text
            // instead of the user's input.
            ipvStore.setPathList(imgs, false, false, false);
            tvSave.setVisibility(View.GONE);
            llPick.setVisibility(View.GONE);
            llLogo.setVisibility(View.GONE);
            llImgDetails.setVisibility(View.VISIBLE);
            etContent.setText(reason);
        } else if (TextUtils.equals(getIntent().getStringExtra("sign"), "approval")) {
            etContent.setEnabled(false);
            ipvStore.setPathList(imgs, false, false, false);
            tvSave.setVisibility(View.GONE);
            llPick.setVisibility(View.VISIBLE);
            llLogo.setVisibility(View.GONE);
            llImgDetails.setVisibility(View.VISIBLE);
            etContent.setText(reason);
        } else if (TextUtils.equals(getIntent().getStringExtra("sign"), "add")) {
            tvSave.setVisibility(View.VISIBLE);
            llPick.setVisibility(View.GONE);
            llLogo.setVisibility(View.VISIBLE);
            llImgDetails.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addListener() {
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Orders with no stored images have an empty grid, so this guard only protects
                // against a click with no data.
                if (TextUtils.isEmpty(file)) return;
                // Built from the same split as the adapter data, so position indexes the same
                // image in the pager.
                String[] split = file.split(",");
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", list);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked before the upload result, so the user sees the
                // missing-text message first.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("请输入申诉说明");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)) {
                    showToast("请上传申诉凭证");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                // With no order, an empty JSON object is still sent.
                if (orderListBean != null) {
                    jsonObject.put("id", orderListBean.getId());
                    // The reason text goes under the key "reson", and the uploaded file string
                    // goes under "file".
                    jsonObject.put("reson", etContent.getText());
                    jsonObject.put("file", imagePath);
                }
                DialogUtils.showLoadingDialog(context, "加载中...");
                // The "saveQsss" tag sends the success callback to the branch that closes this
                // screen.
                MyInfoManager.getInstance().saveQsss("saveQsss", jsonObject, OvertimeOrdersAddActivity.this);
            }
        });


        // This button sends approval status "2" and tvTransferOrder sends "1". Both go through the
        // same confirm dialog and the "saveQssp" tag.
        tvPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                orderConfirmDialog.setContent("是否确认提交？");
                orderConfirmDialog.setTitle("提示");
                orderConfirmDialog.buildBtnText("取消", "确认");
                orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String result) {
                        super.onConfirm(result);
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        // orderListBean is dereferenced here without a null check, so this path
                        // assumes an order was passed in.
                        MyInfoManager.getInstance().saveQssp("saveQssp", orderListBean.getId(), "2", OvertimeOrdersAddActivity.this);
                    }
                });
                orderConfirmDialog.show();
            }
        });
        tvTransferOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                orderConfirmDialog.setContent("是否确认提交？");
                orderConfirmDialog.setTitle("提示");
                orderConfirmDialog.buildBtnText("取消", "确认");
                orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String result) {
                        super.onConfirm(result);
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        MyInfoManager.getInstance().saveQssp("saveQssp", orderListBean.getId(), "1", OvertimeOrdersAddActivity.this);
                    }
                });
                orderConfirmDialog.show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result that carries "selectItems" starts an
        // upload.
        if (resultCode == RESULT_OK) {
            mImagePaths = data.getStringArrayListExtra("selectItems");
            if (mImagePaths != null && mImagePaths.size() > 0) {
                // Clears earlier picks so the view shows only the new selection before uploading
                // it.
                ipvStore.clearList();
                ipvStore.setPathList(mImagePaths, true, false);
                DialogUtils.showLoadingDialog(context, "加载中...");
                // Uploads every picked file. The "upImg" success result becomes imagePath.
                MyInfoManager.getInstance().upOssFileList(context, mImagePaths, "upImg", this);
            }
        }
    }


    @Override
    public void onError(String msg, String tag) {
        // A failed upload leaves imagePath unchanged, so save stays blocked until an upload
        // succeeds.
        DialogUtils.cencelLoadingDialog();
        showToast(msg);
    }

    @Override
    public void onSuccess(Object obj, String tag) {
        DialogUtils.cencelLoadingDialog();
        if (TextUtils.equals("saveQsss", tag)) {
            showToast("保存成功！");
            finish();
        } else if (TextUtils.equals("saveQssp", tag)) {
            showToast("审批成功！");
            finish();
        } else if ("upImg".equals(tag)) {
            LKToastUtil.showToastShort("上传成功！");
            // The upload result is cast to String and replaces any earlier one, so only the latest
            // upload is sent on save.
            imagePath = (String) obj;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request goes through MyInfoManager with this activity as the
        // callback.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.overtime_orders_add_main;
    }
}
