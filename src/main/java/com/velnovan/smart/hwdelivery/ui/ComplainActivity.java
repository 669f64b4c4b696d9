/*
 * Shows one complaint record passed in the launching Intent under "info" and lets the delivery
 * side reply to it. initView fills the header fields and a four-column photo grid from that
 * record, then asks the presenter for the linked order, whose details come back in onOrderDetail
 * and fill the collapsible order section. On submit, the typed reply and a timestamp are written
 * into the same record object, which is sent with op "save". The outcome comes back through the
 * OnSubscriber callbacks, which close the loading dialog. If the record already holds a reply, the
 * input is locked and the submit button hidden, so the screen becomes read-only. The bean field is
 * shared by initView, the photo click listener and the submit handler.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OrderInfoAdapter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.CompaintDeliveryBean;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.model.ComplaintBean;
import com.velnovan.smart.hwdelivery.model.ComplaintNewBean;
import com.velnovan.smart.hwdelivery.model.OrderDetailsBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.ComplainPresenter;
import com.velnovan.smart.hwdelivery.utils.PopUtils;
import com.velnovan.smart.hwdelivery.view.ComplainView;
import com.velnovan.smart.hwdelivery.widget.PSTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.LKDateTimeUtil;
import lib.goaltall.core.base.ui.imageview.activity.ImagePagerActivity;
import lib.goaltall.core.utils.DensityUtils;
import lib.goaltall.core.widget.SpaceDecoration;

public class ComplainActivity extends BaseActivity<ComplainPresenter> implements ComplainView, OnSubscriber {

    @BindView(R.id.tv_orderId_label)
    TextView tvOrderIdLabel;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_store_name_label)
    TextView tvStoreNameLabel;
    @BindView(R.id.tv_delivery_name)
    TextView tvDeliveryName;
    @BindView(R.id.tv_complain_content)
    TextView tvComplainContent;
    @BindView(R.id.ll_arrow)
    LinearLayout llArrow;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_delivery_hour)
    TextView tvDeliveryHour;
    @BindView(R.id.tv_day_number)
    TextView tvDayNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_pick_over)
    TextView tvPickOver;
    @BindView(R.id.tv_pick_time)
    TextView tvPickTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_delivery_state)
    TextView tvDeliveryState;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_tel)
    TextView tvPersonTel;
    @BindView(R.id.tv_person_address)
    TextView tvPersonAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_tel)
    TextView tvStoreTel;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_complain)
    PSTextView tvComplain;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.tv_retype)
    TextView tvRetype;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Order line items. The adapter starts with no data and is filled only by onOrderDetail.
     */
    private OrderInfoAdapter infoAdapter;
    /**
     * The complaint from the Intent extra. It stays null if the extra is absent, and then initView
     * leaves the layout defaults and makes no order request. The submit path modifies this object
     * before sending it.
     */
    private ComplaintNewBean bean;
    /**
     * One photo URL per grid cell, taken from the record's comma-separated image string.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this);
    }

    @Override
    protected void initView() {
        infoAdapter = new OrderInfoAdapter(null);
        rvInfo.setLayoutManager(new LinearLayoutManager(context));
        rvInfo.setAdapter(infoAdapter);
        // Each cell loads its URL string into iv_img through Glide.
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(context).load(item).into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        // Four columns, with a 10dp white gap drawn between cells by the decoration.
        rvPhoto.setLayoutManager(new GridLayoutManager(context, 4));
        rvPhoto.setAdapter(imgAdapter);
        rvPhoto.addItemDecoration(new SpaceDecoration(DensityUtils.dp2px(context, 10), getValuesColor(R.color.color_ffffff)));
        // A missing extra gives null. An extra of another Serializable type makes the cast throw
        // ClassCastException.
        bean = (ComplaintNewBean) getIntent().getSerializableExtra("info");
        if (bean != null) {
            tvOrderId.setText(bean.getOrderCode());
            tvDeliveryName.setText(bean.getDistributionName());
            tvStoreNameLabel.setText(bean.getMerName());
            tvComplainContent.setText(bean.getComplaintDetails());
            tvDeliveryType.setText(bean.getIssueType());
            tvReplyContent.setText(bean.getDisReply());
            // An existing reply turns the screen read-only: the reply is shown in the disabled
            // input and the submit button is removed.
            if (!TextUtils.isEmpty(bean.getDisReply())) {
                etReply.setText(bean.getDisReply());
                etReply.setEnabled(false);
                tvComplain.setVisibility(View.GONE);
            }
            // For example, "a.jpg,b.jpg" splits into two grid cells. An empty or null string
            // leaves the grid empty.
            if (!TextUtils.isEmpty(bean.getImages())) {
                imgAdapter.setNewData(Arrays.asList(bean.getImages().split(",")));
            }
            // The reply block is hidden whether or not a reply exists.
            llReply.setVisibility(View.GONE);
            // The order is looked up only when a code is present, and the result arrives later in
            // onOrderDetail.
            if (!TextUtils.isEmpty(bean.getOrderCode()))
                //订单详情
                presenter.orderDetailByCode(bean.getOrderCode());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_complain;
    }

    @Override
    protected void addListener() {
        // Clicks open a full-screen pager over all photos, starting at the tapped one.
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // This splits the same string the same way as initView, so position indexes the
                // same URL that the tapped cell shows. Cells exist only when images was non-empty,
                // so a click implies a non-null string here.
                String[] split = bean.getImages().split(",");
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    urls.add(split[i]);
                }
                Intent goUrl = new Intent(context, ImagePagerActivity.class);
                goUrl.putExtra("image_urls", urls);
                goUrl.putExtra("image_index", position);
                startActivity(goUrl);
            }
        });
    }

    /**
     * Called by the binding class for the three clickable views.
     */
    @OnClick({R.id.ll_arrow, R.id.tv_complain, R.id.tv_retype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_arrow:
                // Toggles the order section. The arrow shows the bottom icon when the section is
                // collapsed and the top icon when it is expanded.
                if (orderInfo.getVisibility() == View.VISIBLE) {
                    orderInfo.setVisibility(View.GONE);
                    ivArrow.setBackgroundResource(R.mipmap.ic_arrow_bottom);
                } else {
                    ivArrow.setBackgroundResource(R.mipmap.ic_arrow_top);
                    orderInfo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_complain:
                // Blank input shows a prompt toast and returns early, so no dialog appears and no
                // request is sent.
                if (TextUtils.isEmpty(getTV(etReply))) {
                    showToast("请输入");
                    return;
                }
                // The reply and a seconds-resolution timestamp in the pattern yyyy-MM-dd HH:mm:ss
                // go into the record before it is sent.
                bean.setDisReply(getTV(etReply));
                bean.setDisTime(LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                //配送员
                CommonMoudle.getDisNumber();
                // The dialog opens before the request. Both onSuccess and onError cancel it, so
                // each request must end in one of them.
                DialogUtils.showLoadingDialog(context
                        , "加载中...");
                // The "save" tag is what onSuccess checks before finishing the screen.
                PromotionHomeDataManager.getInstance().userComplaint("save", bean, this);
                break;
            case R.id.tv_retype:
                showTimePop();
                break;
        }
    }

    /**
     * Opens a two-choice popup below the reply text. Either choice writes its fixed label into
     * tvRetype and dismisses the popup.
     */
    private void showTimePop() {
        View contentview = getViewByRes(R.layout.pop_complaint_type);
        TextView yes = (TextView) contentview.findViewById(R.id.tv_yes);
        TextView no = (TextView) contentview.findViewById(R.id.tv_no);
        PopupWindow popupWindow = PopUtils.getPopupWindow(context, contentview, true);
        popupWindow.showAsDropDown(tvReplyContent);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRetype.setText("情况属实");
                popupWindow.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRetype.setText("情况有误");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * These list callbacks do nothing on this screen, since the only presenter request made here
     * is orderDetailByCode.
     */
    @Override
    public void onComplaintList(List<ComplainListBean> beanList) {

    }

    @Override
    public void onComplaintStore(List<ComplaintBean> beanList) {

    }

    @Override
    public void onComplaintDelivery(List<CompaintDeliveryBean> beanList) {

    }

    /**
     * Closes the screen after a toast without calling setResult, unlike the "save" path in
     * onSuccess.
     */
    @Override
    public void onComplaintSucc() {
        showToast("处理成功");
        finish();
    }

    /**
     * The parameter shadows the complaint field, which this method leaves untouched. A null result
     * is ignored. The order-manager and merchant parts are filled only when present, and the other
     * fields are set directly.
     */
    @Override
    public void onOrderDetail(OrderInfoBean bean) {
        if (bean != null) {
            if (bean.getOrderManager() != null) {
                List<OrderDetailsBean> detailsList = bean.getOrderManager().getOrderDetails();
                infoAdapter.setNewData(detailsList);
                // %s prints the amount as given. For example, 12.5 becomes "合计：12.5元", and a null
                // amount prints as "null".
                tvTotal.setText(String.format("合计：%s元", bean.getOrderManager().getTotalAmount()));
                tvDeliveryPrice.setText(String.format("配送费：%s", bean.getOrderManager().getOrderPaid()));
                tvDayNumber.setText(bean.getOrderManager().getDayCode());
            }
            tvPayState.setText(bean.getOrderStatus());
            tvDeliveryHour.setText(bean.getEstimatedTime());
            tvOrderNumber.setText(bean.getOrderCode());
            tvOrderTime.setText(bean.getOrderTime());
            tvStoreTime.setText(bean.getDeliveryTime());
            // Boolean flags are shown as fixed yes/no strings.
            tvPickOver.setText(bean.isHasDelivery() ? "是" : "否");
            tvPickTime.setText(bean.getPickingTime());
            tvFinishTime.setText(bean.getActualTime());
            tvDeliveryState.setText(bean.isTimeOut() ? "是" : "否");
            tvDeliveryTime.setText(bean.getDistributionTime());
            tvPersonName.setText(bean.getReceiveName());
            tvPersonTel.setText(bean.getContactWay());
            tvPersonAddress.setText(bean.getReceiveAddress());
            if (bean.getMerchantInfomation() != null) {
                tvStoreName.setText(bean.getMerchantInfomation().getMerchantName());
                tvStoreTel.setText(bean.getMerchantInfomation().getMerchantPhone());
                tvStoreAddress.setText(bean.getMerchantInfomation().getMerchantAddress());
            }
        }
    }

    /**
     * Any failed request closes the dialog and shows the message it received.
     */
    @Override
    public void onError(String e, String op) {
        DialogUtils.cencelLoadingDialog();
        showToast(e);
    }

    /**
     * Only the "save" op finishes with RESULT_OK, so the launching screen can tell that a reply
     * was stored. Other ops just close the dialog.
     */
    @Override
    public void onSuccess(Object obj, String op) {
        DialogUtils.cencelLoadingDialog();
        if ("save".equals(op)) {
            showToast("提交成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
