/*
 * Shows a paged list of duration-settlement records for a chosen time range, reusing the
 * withdrawals-record layout with its second summary block hidden. startChoseTime, endChoseTime and
 * page are shared state read by networkRequest. The range picker, the custom date picker,
 * pull-to-refresh and load-more each change that state and then call it. onSuccess replaces the
 * list when page is 1 and appends otherwise. onError undoes a load-more page step.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.widget.ChoseDateSlotView;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
 * 时长结算记录
 */
public class DeliveryTimeRecordActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_promotion_item_threeday)
    PSTextView tvPromotionItemThreeday;
    @BindView(R.id.tv_promotion_item_sevenday)
    PSTextView tvPromotionItemSevenday;
    @BindView(R.id.tv_promotion_item_date)
    PSTextView tvPromotionItemDate;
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
     * Start and end of the queried range, sent as-is with every request. Preset choices give
     * "yyyy-MM-dd" dates, while the custom picker supplies whatever text surrounds its "至"
     * separator.
     */
    private String startChoseTime;
    private String endChoseTime;
    private List<String> typeList;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
    private DialogWheelPicker dialogWheelPicker;
    private ChoseDateSlotView customDatePicker;
    /**
     * Upper bound and initial value for the custom date picker. It is filled with the current time
     * when that picker is built.
     */
    String endTime = "";
    private int sign = 3;
    /**
     * Page sent with the next request. It is 1 for a fresh list and greater than 1 only while
     * loading more.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.withdrawals_record_main;
    }

    @Override
    protected void initView() {
        title.setTitle("时长结算记录");
        textView.setText("时长结算记录");
        // The record list uses only the first summary block, so the second is hidden.
        clPurse2.setVisibility(View.GONE);

        typeList = new ArrayList<>();
        typeList.add("今天");
        typeList.add("近三天");
        typeList.add("近七天");
        typeList.add("自定义时间");

        // The first load uses a fixed start and an empty end, before the user picks a range.
        startChoseTime = "2019-01-01 00:00:00";
        endChoseTime = "";

        // Builds the custom date picker first, so the "自定义时间" choice in setDataValue finds it
        // non-null and can open it.
        DatePicker();
        setDataValue();

        networkRequest();
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.main_purse_item) {

            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_fm_purse_item_title, "时长结算");
                helper.setGone(R.id.imageView4, false);
                helper.setGone(R.id.tv_fm_purse_item_reason, false);
                // A missing amount shows "0.00".
                helper.setText(R.id.tv_fm_purse_item_money, item.getString("amount") == null ? "0.00" : item.getString("amount"));
                helper.setText(R.id.tv_withdrawalType, "    时薪:" + item.getString("hourlyWage") + "元");
                helper.setText(R.id.tv_fm_purse_item_over, "提现时间:" + item.getString("applyHourCount") + "小时");

                helper.setText(R.id.tv_fm_purse_item_time, item.getString("createTime"));
            }
        };
        rvShop.setLayoutManager(new LinearLayoutManager(context));
        rvShop.setAdapter(shopAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding must
        // come first.
        shopAdapter.bindToRecyclerView(rvShop);
        shopAdapter.setEmptyView(R.layout.empty_msg);

        slAlqTeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request. onError steps it back if the request fails.
                page++;

                networkRequest();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending.
                page = 1;

                networkRequest();
            }
        });
    }

    @Override
    protected void addListener() {
        // Tapping the date label opens the wheel of range choices.
        tvPromotionItemDate.setOnClickListener(view -> {
            dialogWheelPicker.show();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String error, String TAG) {
        DialogUtils.cencelLoadingDialog();
        // Stops whichever indicator, refresh or load-more, started this request.
        if (null != slAlqTeRefreshLayout)
            slAlqTeRefreshLayout.finishRefreshAndLoadMore();
        // A failed load-more retries the same page next time. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(Object o, String TAG) {
        DialogUtils.cencelLoadingDialog();
        if (null != slAlqTeRefreshLayout)
            slAlqTeRefreshLayout.finishRefreshAndLoadMore();
        if (TAG.equals("record")) {
            List<JSONObject> list = (List<JSONObject>) o;
            // For example, a refresh or a new range sets page to 1, so the list is replaced. A
            // first load-more sends page 2, so the records are appended.
            if (page == 1) {
                shopAdapter.setNewData(list);
            } else {
                shopAdapter.addData(list);
            }
        }
    }

    private void networkRequest() {
        // The loading dialog is closed in onSuccess or onError.
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().distributionDutyUserRecord("record", startChoseTime, endChoseTime, page, DeliveryTimeRecordActivity.this);

    }

    /**
     * Creates the range wheel once, then sets its callback and choices. Preset choices set the
     * range, return to page 1 and reload. The custom choice only opens the date picker, whose own
     * callback does the reload.
     */
    public void setDataValue() {
        if (dialogWheelPicker == null) {
            dialogWheelPicker = new DialogWheelPicker<>(context);
        }
        dialogWheelPicker.setT((response, t) -> {
            if (t != null && t instanceof String) {
                String value = (String) t;
                if (TextUtils.equals("自定义时间", value)) {
                    if (customDatePicker != null) {
                        // No request here. The reload happens after a range is picked in
                        // customDatePicker.
                        customDatePicker.show(endTime);
                    }
                } else {
                    tvPromotionItemDate.setText(value);
                    if (TextUtils.equals("近三天", value)) {
                        sign = 1;
                        // Start is DateUtils.getOldDate(3) and end is today's date, both sent as
                        // date strings without a time.
                        startChoseTime = DateUtils.getOldDate(3);
                        endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                    } else if (TextUtils.equals("近七天", value)) {
                        sign = 2;
                        startChoseTime = DateUtils.getOldDate(7);
                        endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                    } else if (TextUtils.equals("今天", value)) {
                        sign = 3;
                        startChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                        endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                    }
                    // A new range always starts from the first page, so the response replaces the
                    // list.
                    page = 1;
                    networkRequest();
                }
            }
        });

        dialogWheelPicker.setData(typeList, "");
    }


    /**
     * Builds the custom range picker, limited to between "2000-01-01 00:00" and endTime. endTime
     * is filled only while empty, so it keeps the time of the first call. The callback shows the
     * picked text and splits it on "至": the part before becomes the start and the part after
     * becomes the end. If the text has no "至", the old range is kept but page 1 still reloads.
     */
    private void DatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (TextUtils.isEmpty(endTime)) {
            endTime = sdf.format(new Date());
        }
        customDatePicker = new ChoseDateSlotView(context, response -> {
            tvPromotionItemDate.setText(response);
            String[] split = response.split("至");
            if (split.length > 1) {
                startChoseTime = split[0];
                endChoseTime = split[1];
            }
            sign = 3;
            page = 1;

            networkRequest();
        }, "2000-01-01 00:00", endTime);
        customDatePicker.setIsLoop(false);
        customDatePicker.showSpecificTime(false);
    }
}
