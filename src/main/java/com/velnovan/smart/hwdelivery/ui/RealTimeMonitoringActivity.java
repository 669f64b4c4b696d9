/*
 * Shows a live dispatch dashboard for the current distribution group: order totals from two
 * PromotionHomeDataManager queries, on-duty and off-duty courier lists from presenter.monitoring,
 * and couriers with accepted orders from presenter.distributionOrderList. initView reads the user
 * record, fires all four requests and builds the three list adapters, and addListener wires
 * refresh, navigation, list toggles and the time-window picker. Results come back through
 * onSuccess (routed by the tags "pszlist1" and "pszlist2"), onRealTimeMonitoring and
 * onDistributionMonitoring, and each one dismisses the shared loading dialog. The window length is
 * kept in minute and reused by every later loadData call, including manual refresh.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.model.RealTimeMonitoringBean;
import com.velnovan.smart.hwdelivery.presenter.RealTimeMonitoringPresenter;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.LKDateTimeUtil;
import com.velnovan.smart.hwdelivery.view.RealTimeMonitoringView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.widget.PSTextView;

/**
 * 实时调度监控
 */

public class RealTimeMonitoringActivity extends BaseActivity<RealTimeMonitoringPresenter> implements RealTimeMonitoringView, OnSubscriber {
    @BindView(R.id.tv_assistant_store_status)
    PSTextView tvAsStatus;
    @BindView(R.id.tv_delivery_order)
    TextView tv_delivery_order;
    @BindView(R.id.tv_on_the_job_delivery_staff)
    TextView tvOnDeliberStaff;
    @BindView(R.id.tv_off_duty_delivery_staff)
    TextView tvOffDeliveryStaff;
    @BindView(R.id.iv_on_the_job_delivery_staff)
    ImageView imgOnJob;
    @BindView(R.id.rv_on_job_delivery_staff)
    RecyclerView rvOnJob;
    @BindView(R.id.iv_off_duty_delivery_staff)
    ImageView imgOffJob;
    @BindView(R.id.rv_off_duty_delivery_staff)
    RecyclerView rvOffJob;
    @BindView(R.id.linear_on_duty)
    LinearLayout linear_on_duty;
    @BindView(R.id.linear_off_duty)
    LinearLayout linear_off_duty;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.tv_yes_order_staff)
    TextView tvYesOrderStaff;
    @BindView(R.id.iv_yes_order_staff)
    ImageView ivYesOrderStaff;
    @BindView(R.id.linear_yes_order_duty)
    LinearLayout linearYesOrderDuty;
    @BindView(R.id.rv_yes_order_staff)
    RecyclerView rvYesOrderStaff;
    @BindView(R.id.tv_my_consumption_discount)
    TextView tvMyConsumptionDiscount;
    @BindView(R.id.ll_consumption_discount)
    LinearLayout llConsumptionDiscount;
    @BindView(R.id.tv_no_liability_refusal)
    TextView tvNoLiabilityRefusal;
    @BindView(R.id.ll_no_liability_refusal)
    LinearLayout llNoLiabilityRefusal;
    @BindView(R.id.tv_checking_order)
    PSTextView tvCheckingOrder;
    @BindView(R.id.tv_delivery_in_order)
    TextView tvDeliveryInOrder;
    @BindView(R.id.tv_my_consumption_in_discount)
    TextView tvMyConsumptionInDiscount;
    @BindView(R.id.ll_consumption_in_discount)
    LinearLayout llConsumptionInDiscount;
    @BindView(R.id.tv_no_liability_in_refusal)
    TextView tvNoLiabilityInRefusal;
    @BindView(R.id.ll_no_liability_in_refusal)
    LinearLayout llNoLiabilityInRefusal;

    @BindView(R.id.tv_break)
    PSTextView tvBreak;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.tv_ccm_order)
    PSTextView tvCcmOrder;

    /**
     * shopAdapter and shopAdapter1 share one row layout and bean type; they differ only in which
     * extra view each row reveals (tv_real_time_on_duty here, tv_real_time_status in the off-duty
     * list).
     */
    private BaseQuickAdapter<RealTimeMonitoringBean.ZaigangListBean, BaseViewHolder> shopAdapter;
    private BaseQuickAdapter<RealTimeMonitoringBean.ZaigangListBean, BaseViewHolder> shopAdapter1;
    /**
     * Rows are raw JSONObjects read by key, so the response field names are the only contract
     * between this adapter and the server data.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter2;
    private DialogWheelPicker dialogWheelPicker;
    /**
     * Picker labels; their exact strings must match the comparisons in setDataValue, or picking
     * one relabels tvAsStatus without reloading.
     */
    private List<String> typeList;
    /**
     * Window length in minutes for loadData; 60 matches the default one-hour label, and
     * setDataValue changes it to 30, 60 or 120.
     */
    private int minute=60;

    //当前用户信息
    private DisTributionBean tributionBean;

    @Override
    protected RealTimeMonitoringPresenter createPresenter() {
        return new RealTimeMonitoringPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.real_time_monitoring_main;
    }

    @Override
    protected void initView() {
        textViewTime.setText("当前时间:"+ LKDateTimeUtil.getCalendarTimeHour());
        // The distribution number is required before any request is sent.
        tributionBean = CommonMoudle.getDisNumber();
        // Without a user record or distribution number the method stops here, so no request is
        // sent and no adapter, picker or label list is created.
        if(tributionBean==null||TextUtils.isEmpty(tributionBean.getDistributionNumber())){
            return;
        }

        // The tag strings are what onSuccess uses to tell the two responses apart: the first fills
        // the top order counters, the second the "in" counter row.
        PromotionHomeDataManager.getInstance().pszlist1("pszlist1", this);
        PromotionHomeDataManager.getInstance().pszlist2("pszlist2", this);

        // 加载在岗/不在岗配送员
        loadData();
        // 加载已接单配送员列表
        presenter.distributionOrderList("distributionOrder",tributionBean.getGroupId());

        // typeList must be filled before setDataValue hands it to the picker.
        typeList = new ArrayList<>();
        typeList.add("近半小时");
        typeList.add("近1小时");
        typeList.add("近2小时");
        setDataValue();

        // 当前在岗配送员
        shopAdapter = new BaseQuickAdapter<RealTimeMonitoringBean.ZaigangListBean, BaseViewHolder>(R.layout.real_time_monit_item_main) {
            @Override
            protected void convert(BaseViewHolder holder, RealTimeMonitoringBean.ZaigangListBean item) {
                holder.setText(R.id.tv_real_time_name, item.getDistributionName());
                holder.setText(R.id.tv_real_time_phone, item.getDistributionPhone());
                // Only this view is revealed; the off-duty adapter uses the same item layout but
                // reveals tv_real_time_status instead.
                holder.setVisible(R.id.tv_real_time_on_duty, true);
            }
        };
        rvOnJob.setLayoutManager(new LinearLayoutManager(this));
        rvOnJob.setAdapter(shopAdapter);

        // 当前不在岗配送员
        shopAdapter1 = new BaseQuickAdapter<RealTimeMonitoringBean.ZaigangListBean, BaseViewHolder>(R.layout.real_time_monit_item_main) {
            @Override
            protected void convert(BaseViewHolder holder, RealTimeMonitoringBean.ZaigangListBean item) {
                holder.setText(R.id.tv_real_time_name, item.getDistributionName());
                holder.setText(R.id.tv_real_time_phone, item.getDistributionPhone());
                holder.setVisible(R.id.tv_real_time_status, true);
            }
        };
        rvOffJob.setLayoutManager(new LinearLayoutManager(this));
        rvOffJob.setAdapter(shopAdapter1);

        // 已接单配送员
        shopAdapter2 = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.real_time_monit_item_main1) {
            @Override
            protected void convert(BaseViewHolder holder, JSONObject item) {
                // For example, robName "A" with lcount "4" renders as "A(4单)"; the two lines below
                // read csdd and jjcs, the same keys the summary counters use in onSuccess.
                holder.setText(R.id.tv_real_time_name, item.getString("robName")+"("+item.getString("lcount")+"单)");
                holder.setText(R.id.tv_real_time_phone, item.getString("distributionPhone"));
                holder.setText(R.id.tv_real_time_status, "已超时订单" + item.getString("csdd") + "单");
                holder.setText(R.id.tv_real_time_on_duty, "即将超时订单"+ item.getString("jjcs") +"单");

                // Registering these two child views sends their taps to
                // setOnItemChildClickListener in addListener rather than to the whole-row click.
                holder.addOnClickListener(R.id.tv_real_time_status);
                holder.addOnClickListener(R.id.tv_real_time_on_duty);
            }
        };
        rvYesOrderStaff.setLayoutManager(new LinearLayoutManager(this));
        rvYesOrderStaff.setAdapter(shopAdapter2);
    }


    @Override
    protected void addListener() {
        // 慢配商家列表
        tvCcmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(RealTimeMonitoringActivity.this, SlowDeliveryMerListActivity.class);
                startActivity(intent);
            }
        });
        // 即将超时订单
        llConsumptionInDiscount.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, CourierOrderListActivity.class);
            intent1.putExtra("pageSign", "7");
            startActivity(intent1);
        });
        // 已超时订单
        llNoLiabilityInRefusal.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, CourierOrderListActivity.class);
            intent1.putExtra("pageSign", "8");
            startActivity(intent1);
        });

        // 刷新数据
        tvBreak.setOnClickListener( view->{
            textViewTime.setText("当前时间:"+ LKDateTimeUtil.getCalendarTimeHour());
            DialogUtils.showLoadingDialog(context, "加载中...");
            PromotionHomeDataManager.getInstance().pszlist1("pszlist1", this);
            PromotionHomeDataManager.getInstance().pszlist2("pszlist2", this);
            loadData();
            presenter.distributionOrderList("distributionOrder",tributionBean.getGroupId());
        });

        tvCheckingOrder.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, CourierOrderListActivity.class);
            intent1.putExtra("pageSign", "6");
            startActivity(intent1);
        });

        // 即将超时订单
        llConsumptionDiscount.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, CourierOrderListActivity.class);
            intent1.putExtra("pageSign", "1");
            startActivity(intent1);
        });
        // 已超时订单
        llNoLiabilityRefusal.setOnClickListener( view->{
            Intent intent1 = new Intent(this, CourierOrderListActivity.class);
            intent1.putExtra("pageSign", "2");
            startActivity(intent1);
        });
       // 选择的时间（默认为 近1小时）
        tvAsStatus.setOnClickListener(view ->{
            dialogWheelPicker.show();
        });

        // 在岗配送员展开/收起
        linear_on_duty.setOnClickListener(view ->{
            if(rvOnJob.getVisibility() == View.GONE){
                rvOnJob.setVisibility(View.VISIBLE);
                imgOnJob.setImageResource(R.mipmap.ic_order_receiving_zk);
            }else{
                rvOnJob.setVisibility(View.GONE);
                imgOnJob.setImageResource(R.mipmap.ic_back_right);
            }
        });
        //不在岗配送员展开/收起
        linear_off_duty.setOnClickListener(view ->{
            if(rvOffJob.getVisibility() == View.GONE){
                rvOffJob.setVisibility(View.VISIBLE);
                imgOffJob.setImageResource(R.mipmap.ic_order_receiving_zk);
            }else{
                rvOffJob.setVisibility(View.GONE);
                imgOffJob.setImageResource(R.mipmap.ic_back_right);
            }
        });

        // 已接单配送员展开/收起
        linearYesOrderDuty.setOnClickListener(view ->{
            if(rvYesOrderStaff.getVisibility() == View.GONE){
                rvYesOrderStaff.setVisibility(View.VISIBLE);
                ivYesOrderStaff.setImageResource(R.mipmap.ic_order_receiving_zk);
            }else{
                rvYesOrderStaff.setVisibility(View.GONE);
                ivYesOrderStaff.setImageResource(R.mipmap.ic_back_right);
            }
        });

        // shopAdapter2 stays null until initView passes its distribution-number check; this guard
        // skips wiring row listeners in that case.
        if(shopAdapter2 == null){
            return;
        }
        // A row tap opens that courier's order list, passing distributionNumber, name and phone
        // with pageSign "4".
        shopAdapter2.setOnItemClickListener((adapter, view, position) -> {
            JSONObject item = shopAdapter2.getItem(position);

            Intent intent1 = new Intent(this, CourierOrderListActivity.class);
            intent1.putExtra("distributionNumber", item.getString("distributionNumber"));
            intent1.putExtra("pageSign", "4");
            intent1.putExtra("robName", item.getString("robName"));
            intent1.putExtra("distributionPhone", item.getString("distributionPhone"));
            startActivity(intent1);

        });

        // A tap on one of the two count lines passes distributionId as "tbId"; the overdue line
        // (tv_real_time_status) sends pageSign "3" and the line in tv_real_time_on_duty sends "5".
        shopAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject item = shopAdapter2.getItem(position);

            Intent intent1 = new Intent(this, CourierOrderListActivity.class);
            intent1.putExtra("tbId", item.getString("distributionId"));
            // 已超时订单
            if(view.getId() == R.id.tv_real_time_status){
                intent1.putExtra("pageSign", "3");
            }else{
                intent1.putExtra("pageSign", "5");
            }
            startActivity(intent1);
        });
    }

    /**
     * The dialog is dismissed before the null check, so a null result still ends the loading state
     * while leaving counts and lists unchanged.
     */
    @Override
    public void onRealTimeMonitoring(RealTimeMonitoringBean real) {
        DialogUtils.cencelLoadingDialog();
        if(real != null){
            // 当前在岗人数
            tvOnDeliberStaff.setText(real.getZaigangCount()+"人");
            // 当前不在岗人数
            tvOffDeliveryStaff.setText(real.getBuzaigangCount()+"人");

            // A null list leaves the previous rows shown while the counts above still update, and
            // an empty list clears the rows.
            if(real.getZaigangList() != null){
                // 当前在岗的配送员列表
                shopAdapter.setNewData(real.getZaigangList());
            }

            if(real.getBuzaigangList() != null){
                // 当前不在岗的配送员列表
                shopAdapter1.setNewData(real.getBuzaigangList());
            }
        }
    }

    /**
     * A null list leaves the previous rows and count in place; otherwise the count is the list
     * size, so three rows show "3人".
     */
    @Override
    public void onDistributionMonitoring(List<JSONObject> list) {
        // 已接单配送员人数
        if(list ==null ){
            return;
        }
        shopAdapter2.setNewData(list);
        tvYesOrderStaff.setText(list.size() + "人");
    }

    //加载
    public void loadData() {
        DialogUtils.showLoadingDialog(context, "加载中...");
        presenter.monitoring(DateUtils.getMinuteAgoTime(minute),DateUtils.getFormatDateYs(),tributionBean.getGroupId());
    }

    //时间选择器
    public void setDataValue() {
        if (dialogWheelPicker == null) {
            dialogWheelPicker = new DialogWheelPicker(this);
        }

        dialogWheelPicker.setT((picker, data) -> {
            // Non-String selections are ignored, a matching label sets minute and reloads, and any
            // other string only changes the label text.
            if (data != null && data instanceof String) {
               String dataStr = (String) data;
                tvAsStatus.setText(dataStr);
                if (TextUtils.equals("近半小时",dataStr)) {
                    minute=30;
                    loadData();
                } else if (TextUtils.equals("近1小时", dataStr)) {
                    minute=60;
                    loadData();
                } else if (TextUtils.equals("近2小时", dataStr)) {
                    minute=120;
                    loadData();
                }
            }
        });
        dialogWheelPicker.setData(typeList, "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); //软键盘始终隐藏
    }

    /**
     * The error code and message are dropped; only the loading dialog is dismissed, so the screen
     * keeps its previous values.
     */
    @Override
    public void onError(String code, String msg) {
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object object, String tag) {
        DialogUtils.cencelLoadingDialog();
        if ("pszlist1".equals(tag)) {
            // Unchecked cast: a result that is not a List would throw ClassCastException here.
            List<JSONObject> object1 = (List<JSONObject>) object;
            if (object1 == null || object1.size() <= 0) {
                return;
            }
            tv_delivery_order.setText(object1.get(0).getString("ddzs")+"单");
            tvMyConsumptionDiscount.setText(object1.get(0).getString("jjcs")+"单");
            tvNoLiabilityRefusal.setText(object1.get(0).getString("csdd")+"单");
        }else if("pszlist2".equals(tag)){
            List<JSONObject> object2 = (List<JSONObject>) object;
            if (object2 == null || object2.size() <= 0) {
                return;
            }
            tvDeliveryInOrder.setText(object2.get(0).getString("ddzs")+"单");
            tvMyConsumptionInDiscount.setText(object2.get(0).getString("jjcs")+"单");
            tvNoLiabilityInRefusal.setText(object2.get(0).getString("csdd")+"单");
        }
    }
}
