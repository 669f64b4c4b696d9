/*
 * Shows a paged list of withdrawal request records filtered by a date range. A wheel picker offers
 * preset ranges and a custom range; each choice writes startChoseTime and endChoseTime, resets
 * page to 1 and calls networkRequest. networkRequest asks PromotionHomeDataManager for the
 * "record" tag with this activity as the OnSubscriber. onSuccess replaces the list on page 1 and
 * appends otherwise, while onError steps page back so a failed load-more can be retried.
 * Pull-to-refresh, load-more and the range pickers all share the same page counter and date
 * fields.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.widget.ChoseDateSlotView;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.base.ui.helper.LKDateTimeUtil;
import lib.goaltall.core.widget.MyRefreshLayout;
import lib.goaltall.core.widget.PSTextView;

/**
 * Implements OnSubscriber so that every request from networkRequest reports back to onSuccess or
 * onError here.
 */
public class WithdrawalsRecordActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_promotion_item_threeday)
    PSTextView tvPromotionItemThreeday;
    @BindView(R.id.tv_promotion_item_sevenday)
    PSTextView tvPromotionItemSevenday;
    @BindView(R.id.tv_promotion_item_date)
    PSTextView tvPromotionItemDate;//下拉按钮
    @BindView(R.id.cl_purse1)
    ConstraintLayout clPurse1;
    @BindView(R.id.PSTextView)
    PSTextView PSTextView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.tv_purse_shop_sum)
    TextView tvPurseShopSum;
    @BindView(R.id.cl_purse2)
    ConstraintLayout clPurse2;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.sl_alq_te_refreshLayout)
    MyRefreshLayout slAlqTeRefreshLayout;


    /**
     * Upper bound for the custom range picker, in yyyy-MM-dd HH:mm form. DatePicker fills it with
     * the current time when it is empty, and the picker opens at this value.
     */
    String endTime = "";
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
    private DialogWheelPicker dialogWheelPicker;//日期选择
    private ChoseDateSlotView customDatePicker;// 自定义日期选择控件  自定义时间
    private List<String> typeList;
    private String startChoseTime;//选择的时间段
    private String endChoseTime;
    /**
     * Set to 1 for the last three days, 2 for the last seven days, and 3 for today or a custom
     * range. The request in networkRequest does not send it.
     */
    private int sign = 3;

    /**
     * 1-based page sent with each request. It is reset to 1 by any new range or refresh, raised by
     * load-more, and lowered again in onError.
     */
    private int page = 1;


    @Override
    protected void initView() {
        // These labels must match the TextUtils.equals checks in setDataValue exactly; an
        // unmatched label still resets page and refetches, but keeps the previous range.
        typeList = new ArrayList<>();
        typeList.add("今天");
        typeList.add("近三天");
        typeList.add("近七天");
        typeList.add("自定义时间");
        // 设置选中的时间段  （其他的时间段都选择2019-01-01至今）
        startChoseTime = "2019-01-01 00:00:00";
        // With this empty end, the first load asks for page 1 starting at 2019-01-01 00:00:00.
        endChoseTime = "";
        //自定义时间的结束日期
        DatePicker();
        // 选择一些数据
        setDataValue();
        networkRequest();
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.main_purse_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                //根据申请情况来设置
                helper.setGone(R.id.imageView4, false);
                helper.setGone(R.id.tv_fm_purse_item_reason, false);
                // A null withdrawalBalance is shown as 0.00.
                helper.setText(R.id.tv_fm_purse_item_money, item.getString("withdrawalBalance") == null ? "0.00" : item.getString("withdrawalBalance"));
                // fastjson's getIntValue gives 0 for a missing field, so a row without
                // withdrawalState reads as applied. States 1 and 3 map to under review and
                // approved, and any other value falls into the rejected branch.
                if (item.getIntValue("withdrawalState") == 0) {//已申请
                    helper.setText(R.id.tv_fm_purse_item_over, "已申请");
                    helper.setTextColor(R.id.tv_fm_purse_item_over, getResources().getColor(R.color.color_3B65DA));

                } else if (item.getIntValue("withdrawalState") == 1) {//审批中
                    helper.setText(R.id.tv_fm_purse_item_over, "审批中");
                    helper.setTextColor(R.id.tv_fm_purse_item_over, getResources().getColor(R.color.color_05bc0f));
                } else if (item.getIntValue("withdrawalState") == 3) {//已通过
                    helper.setText(R.id.tv_fm_purse_item_over, "审批通过");
                    helper.setTextColor(R.id.tv_fm_purse_item_over, getResources().getColor(R.color.color_05bc0f));
                } else {//已拒绝
                    helper.setText(R.id.tv_fm_purse_item_over, "已拒绝");
                    helper.setTextColor(R.id.tv_fm_purse_item_over, getResources().getColor(R.color.color_red));
                    // The reason views appear only when withdrawalReson is non-empty.
                    if (!TextUtils.isEmpty(item.getString("withdrawalReson"))) {
                        helper.setGone(R.id.imageView4, true);
                        helper.setGone(R.id.tv_fm_purse_item_reason, true);
                    }
                    //加监听
                    helper.addOnClickListener(R.id.tv_fm_purse_item_over);
                    helper.addOnClickListener(R.id.imageView4);
                }
                // payStatus is checked after withdrawalState, so it overrides the status text. For
                // example, state 3 with payStatus 1 shows arrived, and payStatus 2 shows transfer
                // failed in red. Any other payStatus keeps the state text.
                if (item.getIntValue("payStatus") == 1) {
                    helper.setText(R.id.tv_fm_purse_item_over, "已到账");
                    helper.setTextColor(R.id.tv_fm_purse_item_over, getResources().getColor(R.color.color_05bc0f));
                } else if (item.getIntValue("payStatus") == 2) {
                    helper.setText(R.id.tv_fm_purse_item_over, "转账失败");
                    helper.setTextColor(R.id.tv_fm_purse_item_over, getResources().getColor(R.color.color_red));
                }
                String string = item.getString("withdrawalType");
                // Only the exact string "1" selects the o2o balance label; null, empty or any
                // other value shows the Alipay label.
                if ("1".equals(TextUtils.isEmpty(string) ? "0" : string)) {
                    helper.setText(R.id.tv_withdrawalType, "（提现至o2o账户余额）");
                } else {
                    helper.setText(R.id.tv_withdrawalType, "（提现至支付宝账户）");
                }

                ImageView errImg = helper.getView(R.id.imageView4);
                // The listener is set again on every bind, replacing the one left on a recycled
                // view, so the dialog always shows this row's own reason.
                errImg.setOnClickListener(v -> {
                    //显示弹窗
                    OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                    orderConfirmDialog.buildTitle("拒绝原因", item.getString("withdrawalReson"));
                    // The dialog cannot be cancelled and has one "知道了" button whose onConfirm does
                    // nothing. It only displays the reason.
                    orderConfirmDialog.setCancle(false);
                    orderConfirmDialog.buildBtnText("", "知道了");
                    orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String obj) {

                        }
                    });
                });
                helper.setText(R.id.tv_fm_purse_item_time, item.getString("createTime"));
            }
        };
        rvShop.setLayoutManager(new LinearLayoutManager(context));
        rvShop.setAdapter(shopAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so this bind call
        // must come before it.
        shopAdapter.bindToRecyclerView(rvShop);
        shopAdapter.setEmptyView(R.layout.empty_msg);
        slAlqTeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; if the load fails, onError lowers it
                // again.
                page++;
                int i = sign;
                networkRequest();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes onSuccess replace the list instead of appending to
                // it.
                page = 1;
                networkRequest();
            }
        });
    }


    @Override
    protected void addListener() {
        // dialogWheelPicker is created in setDataValue, so it must already exist when this
        // listener fires.
        tvPromotionItemDate.setOnClickListener(v -> {
            // 选择时间范围
            dialogWheelPicker.show();
        });
    }


    @Override
    public void onError(String url, String msg) {
        DialogUtils.cencelLoadingDialog();
        if (page > 1) {
            page--;
        }
        // The bound field becomes null after unbind, so this check skips the indicator call.
        if (slAlqTeRefreshLayout != null) {
            slAlqTeRefreshLayout.finishRefreshAndLoadMore();
        }
    }

    @Override
    public void onSuccess(Object obj, String url) {
        DialogUtils.cencelLoadingDialog();
        if (slAlqTeRefreshLayout != null) {
            slAlqTeRefreshLayout.finishRefreshAndLoadMore();
        }
        // Only the "record" tag passed in networkRequest is handled. The cast assumes the data
        // manager delivers a List of JSONObject for that tag.
        if (url.equals("record")) {
            List<JSONObject> record = (List<JSONObject>) obj;
            // Page 1 (a new range, a refresh or the first load) replaces the rows; later pages are
            // appended.
            if (page == 1) {
                shopAdapter.setNewData(record);
            } else {
                shopAdapter.addData(record);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated view fields stay null until this binding runs after super.onCreate.
        ButterKnife.bind(this);//绑定注解
    }

    /**
     * 获取提现申请记录
     */
    private void networkRequest() {
        DialogUtils.showLoadingDialog(context, "加载中...");
        // Sends the tag, the current start and end strings and the page. The loading dialog shown
        // above is closed in onSuccess or onError.
        PromotionHomeDataManager.getInstance().getWithdrawalRecord("record", startChoseTime, endChoseTime, page, this);
    }

    /**
     * 选择器数据
     */
    public void setDataValue() {
        // The picker is reused if it exists; the callback and the data are set again on each call.
        if (dialogWheelPicker == null) {
            dialogWheelPicker = new DialogWheelPicker(context);
        }
        dialogWheelPicker.setT(new LibBaseCallback() {
            @Override
            public void callback(String type, Object result) {
                // Only String results are acted on; they are the labels from typeList.
                if (result != null && result instanceof String) {
                    String time = (String) result;
                    // Choosing a custom time neither changes the range nor fetches; the
                    // ChoseDateSlotView handler in DatePicker does that once a range is picked.
                    if (TextUtils.equals("自定义时间", time)) {
                        if (customDatePicker != null) {
                            //选择时间
                            customDatePicker.show(endTime);
                        }
                    } else {
                        tvPromotionItemDate.setText(time);
                        if (TextUtils.equals("近三天", time)) {
                            sign = 1;
                            // Preset ranges end at today's date in yyyy-MM-dd form and start from
                            // DateUtils.getOldDate with 3 or 7.
                            startChoseTime = DateUtils.getOldDate(3);
                            endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                        } else if (TextUtils.equals("近七天", time)) {
                            sign = 2;
                            startChoseTime = DateUtils.getOldDate(7);
                            endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                        } else if (TextUtils.equals("今天", time)) {
                            sign = 3;
                            // For today, start and end are the same yyyy-MM-dd string.
                            startChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                            endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        // Resetting page makes the result replace the list rather than append to
                        // it.
                        page = 1;
                        networkRequest();
                    }
                }
            }
        });
        dialogWheelPicker.setData(typeList, "");

    }

    //自定义时间的结束时间选择框
    private void DatePicker() {
        // endTime is set only while empty, so later calls keep the first value. The picker built
        // below is limited to 2000-01-01 00:00 through that endTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA); // 日期格式;
        if (TextUtils.isEmpty(endTime)) {
            endTime = sdf.format(new Date());
        }
        // 初始化自定义时间选择器
        customDatePicker = new ChoseDateSlotView(context, new ChoseDateSlotView.ResultHandler() {
            @Override
            public void handle(String time) {
                // 回调接口，获得选中的时间
                tvPromotionItemDate.setText(time);
                // The picked text is expected as "start至end", which gives start and end. Without
                // the separator the label changes but the old range is fetched again.
                String[] split = time.split("至");
                if (split.length > 1) {
                    startChoseTime = split[0];
                    endChoseTime = split[1];
                }
                sign = 3;
                page = 1;
                networkRequest();
            }
        }, "2000-01-01 00:00", endTime);
        // Scrolling stops at the ends, and only dates are offered, with no hours or minutes.
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.showSpecificTime(false); // 不显示时和分
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; this screen calls PromotionHomeDataManager directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id bound in WithdrawalsRecordActivity_ViewBinding,
        // or binding fails.
        return R.layout.withdrawals_record_main;
    }
}
