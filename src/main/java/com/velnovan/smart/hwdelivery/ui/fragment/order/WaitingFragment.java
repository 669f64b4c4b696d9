/*
 * Shows a rider's list of orders waiting to be picked up and handles the actions taken from it:
 * picking, confirming pickup, transfer, calling, and reporting a late merchant. Each reload goes
 * through loadWait, which requests the "waitingList" page through PromotionHomeDataManager;
 * onSuccess or onError gets the reply, and the current page number decides whether rows replace or
 * extend the adapter. The reloads come from onResume, pull-to-refresh, load-more, area filters, a
 * broadcast, dialog callbacks and, when the distribution settings have showSet 1, a 30-second
 * background timer. Pick, confirm and transfer calls go through OrderPresenter, which answers
 * through the OrderView callbacks. The fields page, disGenre, the area filters and httpFlag are
 * shared by all these paths.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OrderNewWaitingAdapter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.OrderFragment;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.utils.PopUtils;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.PSTextView;

public class WaitingFragment extends BaseFragment<OrderPresenter> implements OrderView, OnSubscriber {

    @BindView(R.id.rv_order_waiting)
    RecyclerView rvOrderWaiting;
    @BindView(R.id.view_asm)
    View viewAsm;
    @BindView(R.id.tv_pick_merchant)
    TextView tvPickMerchant;
    @BindView(R.id.tv_area_select)
    TextView tvAreaSelect;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mc_name)
    TextView tvMcName;
    @BindView(R.id.tv_mc_address)
    TextView tvMcAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_area_seach)
    EditText etAreaSeach;
    @BindView(R.id.srl_order_waiting)
    MyRefreshLayout srlOrderWaiting;
    @BindView(R.id.tv_dining_rider)
    PSTextView tvDiningRider;
    @BindView(R.id.tv_meal_rider)
    PSTextView tvMealRider;
    @BindView(R.id.title)
    TitleView title;

    /**
     * Delivery genre sent with every list request: 1 and 2 choose between the two rider buttons,
     * and 3 hides both buttons and makes onSuccess ignore list replies. It is boxed, so it is
     * compared to int literals by unboxing.
     */
    private Integer disGenre;
    private OrderNewWaitingAdapter waitingAdapter;
    /**
     * One-based page of the waiting list; 1 means the next reply replaces the adapter data, and
     * any larger value means the reply is appended.
     */
    private int page = 1;
    /**
     * Merchant id passed to the list request; it is filled from the host activity only when
     * showSet is not 1.
     */
    private String merId;
    private String merName;
    /**
     * Area filters hold "全部" as the all-areas choice; loadWait turns that value into an empty
     * string before it sends the request.
     */
    private String areaName = "全部";
    /**
     * Chooses which filter a typed or picked area fills (1 sets areaName, 2 sets qcAreaName) and
     * which label onSuccess puts on tvAreaSelect.
     */
    private int ateaType = 0;
    private String qcAreaName = "全部";
    boolean httpFlag = true;
    Unbinder unbinder;

    /**
     * Index of the area last picked in the popup; it is highlighted and scrolled to the next time
     * the popup opens.
     */
    private int currentMonthPoi;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_waiting;
    }

    @Override
    protected void loadData() {
        // Only logs; the list is first loaded from onResume, so each return to the screen
        // refetches.
        LogUtils.e("WaitingFragment loadData ");
    }

    @Override
    protected void initView() {

        // The null check keeps the receiver from being registered twice if initView runs again;
        // onDestroy unregisters it on the same context.
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BOARD_REFRESH_ORDER_LIST");
            context.registerReceiver(receiveBroadCast, intentFilter);
        }
        // Starts with no rows, and the empty layout shows until the first reply calls setNewData;
        // binding to the RecyclerView is what lets setEmptyView work.
        waitingAdapter = new OrderNewWaitingAdapter(null, context);
        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.setAdapter(waitingAdapter);
        waitingAdapter.bindToRecyclerView(rvOrderWaiting);
        waitingAdapter.setEmptyView(R.layout.empty_order_pick);
    }
    private DisTributionBean tributionBean;
    // 定时显示待取订单，刷新待取订单的任务
    private Thread thread;
    private PopupWindow window;

    @Override
    public void onResume() {
        super.onResume();

        // Without distribution settings the method returns before any loading, so the list stays
        // empty and no timer starts.
        tributionBean = CommonMoudle.getDisNumber();
        if (tributionBean == null) {
            return;
        }

        disGenre = tributionBean.getDisGenre();

        // showSet 1 means the fragment sits in the rider's panel: the merchant header and title
        // are hidden, and a new timer thread starts that asks for a reload every 30 s. Any other
        // value reads the merchant and area from the host WaitingActivity.
        if (tributionBean.getShowSet() == 1) {
            llOrderMerDer.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            mFlag = true;
            threadShow = new ThreadShow();
            thread = new Thread(threadShow);
            thread.start();
        } else {
            llOrderMerDer.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            WaitingActivity waitingActivity = (WaitingActivity) getActivity();
            // A nonzero genre from the activity's intent overrides the one from the settings; zero
            // keeps the settings value.
            if(waitingActivity.getIntentDisGenre()!=0){
                disGenre = waitingActivity.getIntentDisGenre();
            }

            merId = waitingActivity.getMerId();
            tvMcName.setText(waitingActivity.getMerchantName());
            tvMcAddress.setText(waitingActivity.getPickingAreaName());
        }
        // Saves the genre in effect so that other screens see the same choice; the toggle
        // listeners below save it again on each switch.
        SharedPreferencesUtils.put("disGenre", disGenre);

        // Genre 1 shows only the first button, already highlighted. Genre 2 shows both,
        // highlighting the meal button first, and each click switches genre and reloads from page
        // 1. Genre 3 hides both.
        if (disGenre == 1) {
            tvDiningRider.setVisibility(View.VISIBLE);
            tvDiningRider.setPsBorderColor(getResources().getColor(R.color.color_FBC841));
            tvDiningRider.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FBC841));
            tvDiningRider.setTextColor(getResources().getColor(R.color.color_333333));
            tvMealRider.setVisibility(View.GONE);
        } else if (disGenre == 2) {
            tvDiningRider.setVisibility(View.VISIBLE);
            tvMealRider.setVisibility(View.VISIBLE);
            ptButterTextBg(tvMealRider, tvDiningRider);
            tvDiningRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the button that is already selected does nothing, so it does not
                    // trigger a duplicate reload.
                    if (disGenre == 1) {
                        return;
                    }
                    disGenre = 1;
                    SharedPreferencesUtils.put("disGenre", disGenre);
                    ptButterTextBg(tvDiningRider, tvMealRider);
                    page = 1;
                    loadWait();
                }
            });
            tvMealRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disGenre == 2) {
                        return;
                    }
                    disGenre = 2;
                    SharedPreferencesUtils.put("disGenre", disGenre);
                    ptButterTextBg(tvMealRider, tvDiningRider);
                    page = 1;
                    loadWait();
                }
            });
        } else if (disGenre == 3) {
            tvDiningRider.setVisibility(View.GONE);
            tvMealRider.setVisibility(View.GONE);
        }
        // Redraws the current rows at once so they match the genre just set, before the new reply
        // arrives.
        if (waitingAdapter != null) {
            waitingAdapter.notifyDataSetChanged();
        }
        // Reloads from page 1, so the reply replaces the list.
        page = 1;
        loadWait();
    }

    /**
     * The first view gets the selected style (yellow border and fill, dark text) and the second
     * gets the unselected style (white fill, grey border and text); passing the pair in the other
     * order swaps the highlight.
     */
    private void ptButterTextBg(PSTextView select, PSTextView unSelect) {
        select.setPsBorderColor(getResources().getColor(R.color.color_FBC841));
        select.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FBC841));
        select.setTextColor(getResources().getColor(R.color.color_333333));
        unSelect.setPsBorderColor(getResources().getColor(R.color.color_999999));
        unSelect.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        unSelect.setTextColor(getResources().getColor(R.color.color_999999));
    }

    private void loadWait() {
        // Set before the request and cleared when a waitingList response gets past the early
        // returns in onSuccess, or when the waitingList request fails. While it stays true, the 30 s
        // timer does not start another reload.
        httpFlag = true;
        // "全部" is the all-areas entry added by onAreaSucc; it is sent as an empty string, which
        // the request takes as no filter. The field stays empty afterwards, so later labels show
        // an empty area.
        if ("全部".equals(areaName)) {
            areaName = "";
        }
        if ("全部".equals(qcAreaName)) {
            qcAreaName = "";
        }

        // The reply arrives at onSuccess or onError of this fragment with the tag "waitingList";
        // the tag is how those callbacks tell this request apart from the merTimeOut reply.
        PromotionHomeDataManager.getInstance().pickpdqOrderList("waitingList", disGenre, areaName, qcAreaName,merName, merId, page, this);
    }

    @Override
    protected void addListener() {

        // Pressing the keyboard action stores the typed text in the filter chosen by ateaType (1
        // sets areaName, 2 sets qcAreaName; 0 and 3 leave both filters) and always reloads from
        // page 1, so the rows are replaced.
        etAreaSeach.setOnEditorActionListener((v, actionId, event) -> {
            switch (ateaType) {

                case 0:

                    break;
                case 1:
                    areaName = v.getText().toString();
                    break;
                case 2:
                    qcAreaName = v.getText().toString();
                    break;
                case 3:
                    break;
            }

            page = 1;
            loadWait();

            return true;
        });
        tvAreaSelect.setOnClickListener(v->{
        });

        srlOrderWaiting.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, onError steps it
                // back so the next load-more asks for the same page again.
                page++;
                loadWait();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadWait();
            }
        });

        // Opens the order detail screen, keyed by the distribution id of the tapped row.
        waitingAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("orderId", waitingAdapter.getItem(position).getDisId());
            startActivity(intent);
        });

        // Child clicks are dispatched by view id. The row is read once up front and shared by
        // every branch.
        waitingAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            OrderListBean item = waitingAdapter.getItem(position);

            int i = view.getId();
            // Both pick buttons need the distribution settings. A reservation order ("预约单") shows
            // its delivery date in a confirm dialog before pickOrder; any other order is picked at
            // once. The presenter reports back through onPickSucc or showError.
            if (i == R.id.tv_pick || i == R.id.tv_accept_transfer_order) {
                DisTributionBean disNumber = CommonMoudle.getDisNumber();
                if (disNumber == null) {
                    return;
                }

                if (TextUtils.equals("预约单", item.getDeliveryType())) {
                    OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);

                    orderConfirmDialog.buildTitle("温馨提示", "此单为预约单，预约送达时间为：" + item.getDeliveryDate() + "，您是否确认配送此笔订单？");

                    orderConfirmDialog.buildBtnText("取消", "确定");

                    orderConfirmDialog.showDialog(new BaseDialog.OnBack() {

                        @Override
                        public void onConfirm(String data) {
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            presenter.pickOrder(item.getDisId());
                        }
                    });
                } else {
                    DialogUtils.showLoadingDialog(context, "加载中...");
                    presenter.pickOrder(item.getDisId());
                }
            } else if (view.getId() == R.id.iv_store_tel) {
                // The merchant phone, or the customer contact for the other icon, is put in the
                // dialog, and the dialog's confirm callback passes the number to callPhone.
                OrderDialog orderDialog = new OrderDialog(context);
                if (item != null) {
                    orderDialog.setDes(item.getMerchantPhone());
                }

                orderDialog.setState(OrderDialog.CALL_TEL);
                orderDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String data) {
                        callPhone(data);
                    }
                });
            } else if (view.getId() == R.id.iv_store_stel) {
                OrderDialog orderDialog = new OrderDialog(context);
                if (item != null) {
                    orderDialog.setDes(item.getContactWay());
                }
                orderDialog.setState(OrderDialog.CALL_TEL);
                orderDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String data) {
                        callPhone(data);
                    }
                });
            } else if (view.getId() == R.id.tv_transfer_order) {
                // Only genre 3 checks the order's stair step against the rider's upstairs areas;
                // other genres go straight to the pickup confirmation in saveData with empty stair
                // values.
                DisTributionBean disNumber = CommonMoudle.getDisNumber();
                if (disNumber == null) {
                    return;
                }

                // 仅 disGenre 为 3 时校验订单所在区域
                if (disNumber.getDisGenre() != 3) {
                    saveData(item, "", "");
                    return;
                }

                // 是否含有当前订单所在的楼层
                String upstairsAreaId = disNumber.getUpstairsAreaId();

                // The check is String.contains on the id list, so a match is a substring match. An
                // order outside the list shows its stair name in red and asks the rider to confirm
                // before saveData.
                if (upstairsAreaId.contains(item.getStairStepId())) {
                    saveData(item, "", "");
                }else {
                    String s = "<font color=#333333>当前订单中用户所在区域为</font><font color=#f23023>" + item.getStairStepName() + "</font><font color=#333333>," +
                            "与您负责的区域不一致，请确认是否继续抢取？</font>";

                    OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                    orderConfirmDialog.setTitle("温馨提示");
                    orderConfirmDialog.setContent(s);
                    orderConfirmDialog.buildBtnText("取消取单", "仍然取单");
                    orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String data) {
                            saveData(item, "", "");
                        }
                    });

                }


            } else if (view.getId() == R.id.tv_merchant_serving_meals_overtime) {
                // 商户超时出餐

                PSTextView tv = (PSTextView) view.findViewById(R.id.tv_merchant_serving_meals_overtime);
                // The row's button text shows whether the order has already been reported; in that
                // case the tap is ignored, so no second report is sent.
                if (tv.getText().toString().contains("已上报超时")) {
                    return;
                }

                OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                orderConfirmDialog.buildTitle("温馨提示", "是否确认商户处于超时出餐状态？如存在虚假上报将会面临处罚。" );
                orderConfirmDialog.buildBtnText("关闭", "超时出餐");
                // On confirm, the report is sent only if the goods-ready time compares as passed
                // against now; otherwise an information dialog with only a close button is shown.
                // The merTimeOut reply reloads the list and thanks the rider.
                orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String data) {
                        super.onConfirm(data);
                        // 当前时间大于 商户出餐时间，才能上报；
                        if (DateUtils.compare(item.getGoodsSuccessTime(), DateUtils.getFormatDateYs())) {
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            PromotionHomeDataManager.getInstance().merTimeOut(context, "merTimeOut", item.getDisId(), WaitingFragment.this);
                        }else {
                            OrderConfirmDialog dialog = new OrderConfirmDialog(context);
                            dialog.buildTitle("温馨提示", "当前订单尚未到商户出餐时间，不能上报超时。");
                            dialog.buildText("关闭");
                            dialog.showDialog(new BaseDialog.OnBack() {
                                @Override
                                public void onConfirm(String data) {
                                    super.onConfirm(data);
                                }
                            });
                        }


                    }
                });
                // show() is called after showDialog, as in saveData.
                orderConfirmDialog.show();
            }
        });
    }


    /**
     * Builds an HTML confirmation naming the merchant and the order's day code in red. On confirm
     * it calls confirmOrder with the order code, the given stair name and id, and the value 2;
     * every call in this class passes empty stair strings. Success comes back through
     * onConfirmSucc.
     */
    public void saveData(OrderListBean waitingBean, String deStairName, String deStairId){
        String s = "<font color=#333333>您即将对</font><font color=#F61B25>" + waitingBean.getMerchantName() + "</font><font color=#333333>的</font>" +
                "<font color=#F61B25>#" + waitingBean.getDayCode() + "</font><font color=#333333>进行取单操作,需确认小票与本界面信息是否一致,请确认是否取餐?</font>";

        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
        orderConfirmDialog.setContent(s);
        orderConfirmDialog.buildBtnText("取消", "确认取餐");
        orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String data) {
                super.onConfirm(data);
                DialogUtils.showLoadingDialog(context, "加载中...");
                presenter.confirmOrder(waitingBean.getOrderCode(), deStairName, deStairId, 2);
            }
        });

        orderConfirmDialog.show();

    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onOrderDetail(OrderInfoBean orderBean) {

    }

    @Override
    public void onOrderDetail(OrderListBean orderBean) {

    }

    /**
     * Presenter path for the list. It replaces the rows on page 1 and appends them on later pages,
     * the same rule that onSuccess applies to the data manager's reply.
     */
    @Override
    public void onWaitSucc(List<OrderListBean> waitingBean) {
        if (waitingAdapter == null || srlOrderWaiting == null) {
            return;
        }

        if (page == 1) {
            waitingAdapter.setNewData(waitingBean);
        } else {
            waitingAdapter.addData(waitingBean);
        }

        // The count is the size of this batch, not a total: after a second page of 10 rows the
        // label reads "(10)".
        tvArea.setText(String.format("取餐区域：%s", areaName) + "(" + waitingBean.size() + ")");
        srlOrderWaiting.finishRefreshAndLoadMore();
    }

    /**
     * Closes any loading dialog and stops the refresh animation; the null check covers a reply
     * that arrives after the views were unbound.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (srlOrderWaiting == null) {
            return;
        }

        DialogUtils.cencelLoadingDialog();
        srlOrderWaiting.finishRefreshAndLoadMore();
    }

    /**
     * The list reloads from page 1 only when the success dialog is closed through its cancel
     * callback, so the picked order drops out after the rider dismisses it.
     */
    @Override
    public void onPickSucc() {
        OrderDialog orderDialog = new OrderDialog(context);
        orderDialog.setState(OrderDialog.PICK_ORDER_SUCC);
        orderDialog.showDialog(new BaseDialog.OnBack() {

            @Override
            public void onCancle() {
                super.onCancle();

                page = 1;
                loadWait();
            }
        });

    }

    /**
     * The dialog shows the confirmed order code; closing it reloads page 1.
     */
    @Override
    public void onConfirmSucc(String orderCode) {
        OrderPickDialog dialog = new OrderPickDialog(context);
        dialog.buildTitle("取单成功", "订单编号：" + orderCode, "商户名称：");
        dialog.buildIcon(R.mipmap.ic_order_pick_succ);
        dialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onCancle() {
                page = 1;
                loadWait();
            }
        });
    }

    @Override
    public void onHistory(HistoryBean historyBean) {

    }

    @Override
    public void onOrderOverTime() {

    }

    /**
     * After a transfer the order belongs to someone else, so the list is refetched from page 1.
     */
    @Override
    public void onTransferOrder(String data) {
        showToast("转单成功!");
        page = 1;
        loadWait();
    }

    @Override
    public void onOrderUnable() {

    }

    /**
     * Adds an all-areas entry named "全部" at index 0 before showing the popup; choosing it makes
     * loadWait send an empty filter. An empty or null list only shows a toast.
     */
    @Override
    public void onAreaSucc(List<AreaListBean> queryRidersBeans) {
        if (queryRidersBeans != null && queryRidersBeans.size() > 0) {
            AreaListBean areaListBean = new AreaListBean();
            areaListBean.setAreaName("全部");
            queryRidersBeans.add(0, areaListBean);
            showAreaPop(queryRidersBeans);
        } else {
            showToast("暂无区域");
        }
    }

    @OnClick({R.id.tv_area_select, R.id.tv_pick_merchant})
    public void onViewClicked(View view) {
        // Only the merchant button requests the area list (type 2); the reply goes to onAreaSucc,
        // which opens the popup.
        if(view.getId() == R.id.tv_pick_merchant){
            presenter.getAreaList(2);

        }
    }

    private void showAreaPop(List<AreaListBean> queryRidersBeans) {

        View view = getViewByRes(R.layout.pop_history_month);
        RecyclerView rvYear = (RecyclerView) view.findViewById(R.id.rv_month);
        BaseQuickAdapter<AreaListBean, BaseViewHolder> yearAdapter = new BaseQuickAdapter<AreaListBean, BaseViewHolder>(R.layout.item_history_month, queryRidersBeans) {
            @Override
            protected void convert(BaseViewHolder helper, AreaListBean item) {
                // Rows are colored by comparing their position with currentMonthPoi, so the last
                // choice stays highlighted when the popup is built again.
                if (currentMonthPoi == helper.getAdapterPosition()) {
                    helper.setTextColor(R.id.tv_all, getValuesColor(R.color.color_ffc843));
                } else {
                    helper.setTextColor(R.id.tv_all, getValuesColor(R.color.color_333333));
                }
                helper.setText(R.id.tv_all, item.getAreaName());
            }
        };

        rvYear.setLayoutManager(new LinearLayoutManager(context));
        rvYear.setAdapter(yearAdapter);
        // Position 0 is already visible, so it scrolls only when the saved choice is further down.
        if (currentMonthPoi > 0) {
            rvYear.smoothScrollToPosition(currentMonthPoi);
        }

        PopupWindow popupWindow = PopUtils.getPopupWindow(context, view, false);
        popupWindow.showAsDropDown(tvAreaSelect);

        // A choice sets areaName when ateaType is 1 and qcAreaName in every other case, mirrors
        // the name into the search box, closes the popup and reloads from page 1.
        yearAdapter.setOnItemClickListener((adapter, view1, position) -> {
            currentMonthPoi = position;
            if (ateaType == 1) {
                areaName = yearAdapter.getItem(position).getAreaName();
            } else {
                qcAreaName = yearAdapter.getItem(position).getAreaName();
            }
            etAreaSeach.setText(yearAdapter.getItem(position).getAreaName());
            popupWindow.dismiss();

            page = 1;
            loadWait();
        });


    }


    private String orderId, id;

    /**
     * Result code 104 with data carries the chosen rider's name and id. After the rider confirms,
     * transferOrder is called with the stored orderId and that id, and onTransferOrder handles the
     * reply.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (104 == resultCode && data != null) {
            String name = data.getStringExtra("name");
            id = data.getStringExtra("id");

            OrderConfirmDialog dialog = new OrderConfirmDialog(context);
            dialog.buildTitle("温馨提示", String.format("               确定转单给配送员《%s》吗？", name));

            dialog.buildBtnText("取消", "确定");
            dialog.showDialog(new BaseDialog.OnBack() {
                @Override
                public void onConfirm(String data) {
                    DialogUtils.showLoadingDialog(context, "加载中...");
                    presenter.transferOrder(orderId, id);
                }
            });
        }
    }

    /**
     * A failed list request clears httpFlag so the timer can retry, and undoes the load-more
     * increment: a failed page 3 sets page back to 2, so the next load-more asks for 3 again. Page
     * 1 is never lowered.
     */
    @Override
    public void onError(String message, String code) {
        if ("waitingList".equals(code)) {
            httpFlag = false;
            if (page > 1) {
                page--;
            }
        }
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting != null) {
            srlOrderWaiting.finishRefreshAndLoadMore();
        }
        showToast(message);
    }

    @Override
    public void onSuccess(Object data, String tag) {
        // Loading and refresh indicators are stopped for every tag before branching, so even
        // ignored replies end the spinner.
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting != null) {
            srlOrderWaiting.finishRefreshAndLoadMore();
        }

        if ("waitingList".equals(tag)) { // 获取待取订单列表
            // With genre 3 the list reply is dropped, and httpFlag stays true, so the timer does
            // not reload.
            if (disGenre == 3) {
                return;
            }
            if (tvAreaSelect == null) {
                return;
            }
            // Cleared here, before the payload is checked, so a reply with flag false still lets
            // the timer try again.
            httpFlag = false;
            JSONObject obj = (JSONObject) data;
            if (obj != null) {
                // Rows are read from the "datas" string as an array. Only page 1 replaces the
                // adapter data; later pages are appended, matching the increment in onLoadMore.
                if (obj.getBooleanValue("flag")) {
                    String datas = obj.getString("datas");

                    List<OrderListBean> orderListBeans = JSON.parseArray(datas, OrderListBean.class);
                    if (page == 1) {
                        waitingAdapter.setNewData(orderListBeans);
                    } else {
                        waitingAdapter.addData(orderListBeans);
                    }
                    // The server's paging object supplies the total count, which is used in the
                    // labels below instead of the batch size.
                    JSONObject pageBean = JSONObject.parseObject(obj.getString("page"));

                    // The label text follows ateaType; type 0 and any other value fall through to
                    // the delivery-area label.
                    if (ateaType == 1) {
                        tvAreaSelect.setText("取餐区域(" + pageBean.getString("total") + ")");
                    } else if (ateaType == 2) {
                        tvAreaSelect.setText("配送区域(" + pageBean.getString("total") + ")");
                    } else if (ateaType == 3) {
                        tvAreaSelect.setText("商户名称(" + pageBean.getString("total") + ")");
                    } else {
                        if (tvAreaSelect != null) {
                            tvAreaSelect.setText("配送区域(" + pageBean.getString("total") + ")");
                        }
                    }
                    // In the rider panel the total is also written to the parent OrderFragment's
                    // badge, which works only when the parent is an OrderFragment.
                    if (tributionBean.getShowSet() == 1) { // 如果是配送员显示栏，要获取更新待取数据

                        if (getParentFragment() != null) {
                            OrderFragment orderFragment = (OrderFragment) getParentFragment();
                            orderFragment.getNotifyNum().setText(pageBean.getString("total"));
                        }

                    }

                    srlOrderWaiting.finishRefreshAndLoadMore();

                } else {
                    showToast(obj.getString("shortMessage"));
                }
            } else {
                showToast("请求失败");
            }
        } else if ("acceptOrder".equals(tag)) { // 接单成功
            // Same flow as onPickSucc: the success dialog reloads page 1 when it is dismissed.
            OrderDialog orderDialog = new OrderDialog(context);
            orderDialog.setState(OrderDialog.PICK_ORDER_SUCC);
            orderDialog.showDialog(new BaseDialog.OnBack() {

                @Override
                public void onCancle() {
                    super.onCancle();
                    page = 1;
                    loadWait();
                }
            });

        } else if ("merTimeOut".equals(tag)) {

            // Reloads first so the row's button can show the reported state, then shows the thanks
            // dialog.
            page = 1;
            loadWait();

            OrderConfirmDialog dialog = new OrderConfirmDialog(context);
            dialog.buildTitle("温馨提示", "已上报成功！感谢您的监督！请您协助我们共同催促商户尽快出餐。");
            dialog.buildText("关闭");
            dialog.showDialog(new BaseDialog.OnBack() {
                @Override
                public void onConfirm(String data) {
                    super.onConfirm(data);
                }
            });


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the @BindView fields to the inflated layout; the unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbinding, the bound view fields are null, which is why the network callbacks
        // check srlOrderWaiting and tvAreaSelect before using them.
        unbinder.unbind();
    }

    /**
     * A true flag gives a full-screen popup on half-transparent black; false gives a content-sized
     * popup on opaque white. Either way it is not focusable and ignores outside touches.
     */
    private PopupWindow getPopupWindow(View layoutView, boolean baseBackground) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(layoutView);
        ColorDrawable dw;
        if (baseBackground) {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            dw = new ColorDrawable(Color.parseColor("#80000000"));
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            dw = new ColorDrawable(Color.parseColor("#ffffffff"));
        }
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        return popupWindow;
    }

    private ReceiveBroadCast receiveBroadCast;
    @BindView(R.id.ll_order_mer_der)
    LinearLayout llOrderMerDer;


    /**
     * Runs on broadcasts with the action registered in initView; only the extra arg "refreshOrder"
     * causes a reload from page 1, and any other value is ignored.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String arg = intent.getStringExtra("arg");
            if ("refreshOrder".equals(arg)) {
                page = 1;
                loadWait();
            }
        }
    }

    private ThreadShow threadShow;

    /**
     * Stops the timer loop and unregisters the receiver before the base class tears down;
     * unregisterReceiver would throw if the receiver had not been registered on this context.
     */
    @Override
    public void onDestroy() {

        if (threadShow != null) {
            threadShow = null;
        }
        mFlag = false;
        context.unregisterReceiver(receiveBroadCast);
        super.onDestroy();
    }

    /**
     * Loop guard for the timer thread: onResume sets it before starting a thread, and onStop and
     * onDestroy clear it.
     */
    boolean mFlag = true;

    /**
     * Each pass sleeps 30 s and then posts message 1 to the handler, so the reload runs on the
     * handler's thread, not on this worker thread.
     */
    class ThreadShow implements Runnable {
        @Override
        public void run() {
            // The loop is checked only after each sleep, so a thread stops up to 30 s after mFlag
            // is cleared. It also ends once onResume has replaced the thread field with a newer
            // thread, so only the latest thread keeps posting.
            while (mFlag && thread == Thread.currentThread()) {
                try {
                    Thread.sleep(30000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the timer's
     * messages are handled there and not on the worker thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                // Skips the tick while a list request is pending (httpFlag true), which keeps the
                // timer from stacking requests on a slow server.
                if (!httpFlag) {
                    page = 1;
                    loadWait();
                }

            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clearing mFlag lets the current timer thread finish after its sleep; the next onResume sets
     * it again and starts a fresh thread when showSet is 1.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (threadShow != null) {
            threadShow = null;
        }
        mFlag = false;
    }
}
