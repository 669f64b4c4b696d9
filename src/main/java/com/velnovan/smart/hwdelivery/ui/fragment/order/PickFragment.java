/*
 * Shows a rider's list of orders waiting for pickup and handles picking them up, one page at a
 * time. loadPick asks PromotionHomeDataManager for a page, filtered by the chosen pickup area, the
 * chosen delivery area and merId. Replies come back to onSuccess or onError, which branch on the
 * tag string given with each request. Taps on a row open dialogs that transfer the order, report a
 * late merchant, call a phone number or confirm pickup. Pickup confirmation always goes through
 * presenter.confirmOrder, using the orderId and scanCode fields set just before the call. Scanning
 * follows the same path: after the camera permission is granted, the decoded text reaches
 * scanResult, which either confirms at once or first checks the area. The fields page, orderId,
 * scanCode, ateaType and the two area names are shared by all these paths.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.NewPickFragmentAdapter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderInputDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.dialog.TransferOrderDialog;
import com.velnovan.smart.hwdelivery.inter.ScanCodeResultInterface;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.QRCodeActivity;
import com.velnovan.smart.hwdelivery.ui.SearchGetOrderActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.OrderFragment;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.utils.PopUtils;
import com.velnovan.smart.hwdelivery.utils.ScanCodeResultUtil;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.PeterTimeCountRefresh;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.Result;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.PSTextView;

import pub.devrel.easypermissions.EasyPermissions;

public class PickFragment extends BaseFragment<OrderPresenter> implements OrderView, EasyPermissions.PermissionCallbacks,ScanCodeResultInterface, OnSubscriber {
    /**
     * Holds the rows on screen; getmTimeDownBeanList is read back everywhere as the current list,
     * for row lookups, counts and empty-view checks.
     */
    NewPickFragmentAdapter pickAdapter;
    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    Unbinder unbinder;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_up)
    LinearLayout llUp;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.tv_save_up)
    PSTextView tvSaveUp;
    @BindView(R.id.tv_number)
    PSTextView tvNumber;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_pick_area)
    TextView tvPickArea;
    @BindView(R.id.srl_order_pick)
    MyRefreshLayout srlOrderPick;
    @BindView(R.id.ll_empty_order_pick)
    LinearLayout llEmptyOrderPick;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mc_name)
    TextView tvMcName;
    @BindView(R.id.tv_mc_address)
    TextView tvMcAddress;
    @BindView(R.id.cl_order_mer_der)
    ConstraintLayout clOrderMerDer;
    @BindView(R.id.ll_order_mer_der)
    LinearLayout llOrderMerDer;
    private com.velnovan.smart.hwdelivery.widget.PSTextView tvTransferOrder;
    /**
     * Order code of the order being picked up. It is set by a row tap, by manual input or by
     * scanning, and read later by confirmOrder and by the showError dialogs, so it must be set
     * before any of those run.
     */
    private String orderId;
    /**
     * One-based page index for loadPick. It is reset to 1 on refresh and after actions that change
     * the list, raised on load-more, and lowered again in onError when a page request fails.
     */
    private int page = 1;
    /**
     * Also picks which cache onAreaSucc fills (1 fills the pickup cache, anything else the
     * delivery cache) and which label and filter a popup choice changes (2 changes delivery,
     * anything else pickup).
     */
    private int ateaType = 0; //0全部，1取餐，2配送
    /**
     * The delivery filter (areaName) and pickup filter (qcAreaName) sent with every page request.
     * They start as "全部", the same text onAreaSucc puts first in each popup list.
     */
    private String areaName = "全部";
    private String qcAreaName = "全部";
    /**
     * Set only in initView when showSet is not 1, taken from the host activity; otherwise it stays
     * null in every page request.
     */
    private String merId;
    /**
     * Area lists cached per tab, each with the "全部" entry added at index 0. A cache is reused only
     * when it holds more than that one entry.
     */
    private List<AreaListBean> deliveryAreas = new ArrayList<>();
    private List<AreaListBean> takeOrderAreas = new ArrayList<>();
    private List<JSONObject> xwDisLsst;
    //当前选择的item
    private int positionSign;
    private OrderListBean bean;
    private DisTributionBean tributionBean;
    private PeterTimeCountRefresh timer;
    private long tipTime;
    /**
     * Request code used when asking EasyPermissions for the camera permission.
     */
    private static final int RC_CAMERA = 1001;
    /**
     * The starting list handed to the adapter; later pages go through the adapter's own setters.
     */
    List<OrderListBean> lsst = new ArrayList<>();

    @Override
    protected void loadData() {
        // Reloads whatever page and filters are current; it does not reset page.
        LogUtils.e("PickFragment loadData ");
        loadPick();
    }

    private void loadPick() {
        // The only place the list is fetched. The tag "standbyOrderdqd" sends the reply to the
        // matching branches of onSuccess and onError, and this fragment is passed as the
        // subscriber.
        PromotionHomeDataManager.getInstance().standbyOrderdqd("standbyOrderdqd", page, merId, qcAreaName, areaName, this);
    }

    /**
     * 1 when pickup is confirmed after a scan or after the previous-rider check, 0 when it comes
     * from a row button or manual input. Each path sets it just before confirmOrder reads it.
     */
    private Integer scanCode=0;

    @Override
    protected void initView() {
        // The receiver is registered here and unregistered in onDestroyView, so both calls must
        // stay paired.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BOARD_REFRESH_ORDER_LIST");
        context.registerReceiver(receiveBroadCast, filter);
        // Makes this fragment the target of ScanCodeResultUtil, so scan text arrives through
        // getResult.
        ScanCodeResultUtil.getInstance().setqRCodeResultInterface(this);
        // The adapter and its listeners are set up before the first loadPick, so a reply always
        // has an adapter to fill.
        pickAdapter = new NewPickFragmentAdapter(context, lsst);
        rvOrderPick.setHasFixedSize(true);
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) rvOrderPick.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOrderPick.setAdapter(pickAdapter);
        pickAdapter.setOnItemClickListener(MyItemClickListener);
        pickAdapter.setItemListClickListener(MyItemListClickListener);
        // When showSet is 1 the merchant header is hidden and the order count is written to the
        // parent fragment. Otherwise the header is filled from the host activity, which must be a
        // WaitingActivity or the cast throws. A null bean leaves both header views as the layout
        // sets them.
        tributionBean = CommonMoudle.getDisNumber();
        if (tributionBean!=null){
            if (tributionBean.getShowSet()==1){
                llOrderMerDer.setVisibility(View.GONE);
                clOrderMerDer.setVisibility( View.GONE);
            }else {
                clOrderMerDer.setVisibility( View.VISIBLE);
                llOrderMerDer.setVisibility(View.VISIBLE);
                WaitingActivity activity=(WaitingActivity)getActivity();
                merId=activity.getMerId();
                tvMcName.setText(activity.getMerchantName());
                tvMcAddress.setText(activity.getPickingAreaName());
            }
        }
        loadPick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the view the base class inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Undoes the registerReceiver call in initView; if it were missing, the receiver would
        // outlive the view it reloads.
        context.unregisterReceiver(receiveBroadCast);
    }

    @Override
    protected void addListener() {
        srlOrderPick.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page. If that request fails, onError lowers page
                // again, so a retry asks for the same page number.
                page = page + 1;
                loadPick();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_pick;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    /**
     * 创建 presenter
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private NewPickFragmentAdapter.OnItemClickListener MyItemClickListener = new NewPickFragmentAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, NewPickFragmentAdapter.ViewName viewName, int position) {
            // The tapped position and its bean are stored in fields before the switch, and the
            // dialog callbacks below read the bean field when they fire. A later tap replaces it.
            positionSign = position;
            bean = pickAdapter.getmTimeDownBeanList().get(position);
            // Built on every tap but used only by the two phone-call cases.
            final OrderDialog dialog = new OrderDialog(context);
            switch (view.getId()) {
                case R.id.tv_transfer_order:
                    TransferOrderDialog transferOrderDialog = new TransferOrderDialog(context);
                    String title = "<font color=#333333>您即将对</font><font color=#F61B25>" + bean.getMerchantName() + "</font><font color=#333333>的</font><font color=#F61B25>#" + bean.getDayCode() + "</font><font color=#333333>进行转单操作,发起转单</font><font color=#F61B25>5分钟后</font><font color=#333333>,若无人接单,此订单仍需你继续配送,是否继续发起转单操作?</font>";
                    transferOrderDialog.setHtmlContent(title);
                    transferOrderDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String value) {
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            // The transfer reply is handled under the "transferOrder" tag: success
                            // reloads page 1 and failure shows a toast. The dialog's value is
                            // passed through unchanged.
                            PromotionHomeDataManager.getInstance().transferOrder(context, "transferOrder", bean.getId(), value, PickFragment.this);
                        }
                    });
                    break;
                case R.id.iv_store_stel:
                    // Uses the order's contact number, while iv_store_tel below uses the
                    // merchant's phone. Both go to callPhone only after the user confirms.
                    dialog.setDes(bean.getContactWay());
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String value) {
                            callPhone(value);
                        }
                    });
                    break;
                case R.id.iv_store_tel:
                    dialog.setDes(bean.getMerchantPhone());
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String value) {
                            callPhone(value);
                        }
                    });
                    break;
                case R.id.tv_transfer_take_order:
                    // Uses the row's order code (not its id) as orderId, with scanCode 0.
                    // dialogTakeMeal then finds this row again by order code and asks for
                    // confirmation.
                    orderId = bean.getOrderCode();
                    scanCode=0;
                    dialogTakeMeal();
                    break;
                case R.id.tv_merchant_serving_meals_overtime:
                    TextView tv_progrss = view.findViewById(R.id.tv_merchant_serving_meals_overtime);
                    // The button's own text shows whether a late report was already sent. If it
                    // contains "已上报超时", the tap does nothing.
                    if (tv_progrss.getText().toString().contains("已上报超时")) {
                        return;
                    }
                    OrderConfirmDialog confirmDialog = new OrderConfirmDialog(context);
                    confirmDialog.buildTitle("温馨提示", "是否确认商户处于超时出餐状态？如存在虚假上报将会面临处罚。");
                    confirmDialog.buildBtnText("关闭", "超时出餐");
                    confirmDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String value) {
                            super.onConfirm(value);
                            // The report is sent only when DateUtils.compare returns true for the
                            // order's goodsSuccessTime against the current formatted time.
                            // Otherwise an information-only dialog explains that the merchant's
                            // serving time has not yet passed.
                            if (DateUtils.compare(bean.getGoodsSuccessTime(), DateUtils.getFormatDateYs())) {
                                DialogUtils.showLoadingDialog(context, "加载中...");
                                PromotionHomeDataManager.getInstance().merTimeOut(context, "merTimeOut", bean.getId(), PickFragment.this);

                            } else {
                                OrderConfirmDialog dialog1 = new OrderConfirmDialog(context);
                                dialog1.buildTitle("温馨提示", "当前订单尚未到商户出餐时间，不能上报超时。");
                                dialog1.buildText("关闭");
                                dialog1.showDialog(new BaseDialog.OnBack() {
                                    @Override
                                    public void onConfirm(String value) {
                                        super.onConfirm(value);
                                    }
                                });

                            }
                        }
                    });
                    confirmDialog.show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private NewPickFragmentAdapter.OnItemListClickListener MyItemListClickListener = new NewPickFragmentAdapter.OnItemListClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // A tap on the row body opens the detail screen with the order's id, not its order
            // code.
            OrderListBean item = pickAdapter.getmTimeDownBeanList().get(position);
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("orderId", item.getId());
            startActivity(intent);
        }
    };

    @Override
    public void onWaitSucc(List<OrderListBean> pages) {
        if (pages != null && pages.size() > 0) {
            for (OrderListBean bean : pages) {
                long st = 0;
                try {
                    if (!TextUtils.isEmpty(bean.getTransferOutTime())) {
                        // The time is parsed in the device's default time zone, so it matches
                        // server times only when they share that zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long time = format.parse(bean.getTransferOutTime()).getTime();
                        st = System.currentTimeMillis();
                        st = time - st;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bean.setUseTime(st);
            }
        }
        if (page == 1) {
            pickAdapter.setmTimeDownBeanList(pages);
        } else {
            pickAdapter.addmTimeDownBeanList(pages);
        }
        pickAdapter.notifyDataSetChanged();
        if (pickAdapter.getmTimeDownBeanList() != null && pickAdapter.getmTimeDownBeanList().size() > 0) {
            llEmptyOrderPick.setVisibility(View.GONE);
        } else {
            llEmptyOrderPick.setVisibility(View.VISIBLE);
        }
        // Only the label of the tab last used is refreshed. With ateaType 0 (no tab chosen yet),
        // both labels get the count.
        if (ateaType == 1) {
            tvArea.setText(String.format("取餐区域：%s", qcAreaName) + "(" + pickAdapter.getmTimeDownBeanList().size() + ")");
        } else if (ateaType == 2) {
            tvPickArea.setText(String.format("送餐区域：%s", areaName) + "(" + pickAdapter.getmTimeDownBeanList().size() + ")");
        } else {
            tvArea.setText(String.format("取餐区域：%s", qcAreaName) + "(" + pickAdapter.getmTimeDownBeanList().size() + ")");
            tvPickArea.setText(String.format("送餐区域：%s", areaName) + "(" + pickAdapter.getmTimeDownBeanList().size() + ")");
        }
        // The cast assumes the parent is an OrderFragment. This counter shows the loaded list
        // size, while the "standbyOrderdqd" branch of onSuccess writes the server's total instead.
        if (tributionBean != null && tributionBean.getShowSet() == 1) {
            ((OrderFragment) getParentFragment()).getRdDiligentCalendar().setText(pickAdapter.getmTimeDownBeanList().size() + "");

        }

        srlOrderPick.finishRefreshAndLoadMore();
    }

    @Override
    public void onPickSucc() {

    }

    @Override
    public void onOrderDetail(OrderInfoBean bean) {

    }

    @Override
    public void onOrderDetail(OrderListBean bean) {
        // A null bean means the order can no longer be taken, and only a toast is shown. An empty
        // robName confirms at once. Otherwise the previous rider's name and phone are shown, and
        // the user must confirm first.
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getRobName()) ) {
                scanCode=1;
                presenter.confirmOrder(orderId, "", "", scanCode);
            } else {
                String content = "<font color=#333333>该订单的历史配送员信息<br>配送员：</font>" + bean.getRobName() + "<font color=#333333>\n\n\n</font>" + bean.getDistributionPhone() + "<font color=#333333><br>请确认是否取走此单？</font>";
                final OrderConfirmDialog dialog = new OrderConfirmDialog(context);
                dialog.setContent(content);
                dialog.setTitle("扫码取餐");
                dialog.buildBtnText("取消", "确认取餐");
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String value) {
                        super.onConfirm(value);
                        scanCode=1;
                        presenter.confirmOrder(orderId, "", "", scanCode);
                    }
                });
                dialog.show();
            }
        }else {
            LKToastUtil.showToastShort("该订单已被取走或者已关闭，不能进行取单。");
        }
    }

    @Override
    public void onConfirmSucc(String orderCode) {
        showToast("取单成功!订单编号：" + orderCode);
    }

    @Override
    public void onOrderUnable() {

    }

    @Override
    public void onOrderOverTime() {
        // A timed-out order changes the list, so it is reloaded from the first page.
        page = 1;
        loadPick();
    }

    @Override
    public void onAreaSucc(List<AreaListBean> pages) {
        // A null reply becomes an empty list, so the popup always has at least the "全部" entry.
        // Since a cache is reused only when it holds more than one entry, an empty server list is
        // fetched again on the next tab tap.
        if (pages == null) {
            pages = new ArrayList<>();
        }
        AreaListBean bean = new AreaListBean();
        bean.setAreaName("全部");
        // Index 0 is always the reset choice "全部", which is also the default filter value.
        pages.add(0, bean);
        if (ateaType == 1) {
            takeOrderAreas = pages;
        } else {
            deliveryAreas = pages;
        }
        showAreaPop(pages);

    }

    @Override
    public void onTransferOrder(String mes) {

    }

    @Override
    public void onHistory(HistoryBean bean) {

    }

    @Override
    public void showError(String errorMsg) {
        // These three general server messages are dropped silently and return before the refresh
        // layout is finished.
        if ("业务处理异常,请稍候尝试".equals(errorMsg)) {
            return;
        } else if ("数据流处理异常,请稍候尝试".equals(errorMsg)) {
            return;
        } else if ("数据处理异常,请稍候尝试".equals(errorMsg)) {
            return;
        } else if ("没有此订单号".equals(errorMsg)) {
            // The three known pickup failures each show a dialog naming the current orderId with a
            // matching icon. Any other message becomes the dialog title as it stands.
            OrderPickDialog dialog = new OrderPickDialog(context);
            dialog.buildTitle("订单信息不存在", "订单编号：" + orderId + "\n所录订单信息不存在，请尝试重新录入或手动录入。", "");
            dialog.buildIcon(R.mipmap.ic_order_pick_error);
            dialog.show();
        } else if ("此单已被取单".equals(errorMsg)) {
            OrderPickDialog dialog = new OrderPickDialog(context);
            dialog.buildTitle("此单已被取单", "订单编号：" + orderId + "\n所录订单已被取单！", "");
            dialog.buildIcon(R.mipmap.ic_order_pick_fail);
            dialog.show();
        } else if ("非抢单人不能取单".equals(errorMsg)) {
            OrderPickDialog dialog = new OrderPickDialog(context);
            dialog.buildTitle("非抢单人不能取单", "订单编号：" + orderId + "\n所录订单无权配送！", "");
            dialog.buildIcon(R.mipmap.ic_order_pick_fail);
            dialog.show();
        } else {
            if ("业务处理异常,请稍候尝试".equals(errorMsg)
                    || "数据流处理异常,请稍候尝试".equals(errorMsg)
                    || "数据处理异常,请稍候尝试".equals(errorMsg)) {
                return;
            } else {
                OrderPickDialog dialog = new OrderPickDialog(context);
                dialog.buildTitle(errorMsg, null, null);
                dialog.buildIcon(R.mipmap.ic_order_pick_error);
                dialog.show();
            }
        }
        srlOrderPick.finishRefreshAndLoadMore();
    }

    @OnClick({R.id.tv_area, R.id.tv_pick_area, R.id.tv_number, R.id.tv_save_up, R.id.ll_select,R.id.ll_scan,R.id.ll_edit})
    public void onViewClicked(View view) {
        // The area tabs use the cached list when it has real entries; otherwise
        // presenter.getAreaList fetches one, and the reply reaches onAreaSucc, which opens the
        // popup.
        switch (view.getId()) {
            case R.id.tv_area:
                ateaType = 1;
                if (takeOrderAreas != null && takeOrderAreas.size() > 1) {
                    showAreaPop(takeOrderAreas);
                } else {
                    presenter.getAreaList(ateaType);
                }
                break;
            case R.id.tv_pick_area:
                ateaType = 2;
                if (deliveryAreas != null && deliveryAreas.size() > 1) {
                    showAreaPop(deliveryAreas);
                } else {
                    presenter.getAreaList(ateaType);
                }
                break;
            case R.id.tv_number:
                // The text names the first loaded order's day code and the number of loaded
                // orders. For example, with three orders whose first day code is 12 it reads "#12
                // 等 3个订单". With no orders the dialog content is empty, and confirming only closes
                // the dialog.
                List<OrderListBean> list = pickAdapter.getmTimeDownBeanList();
                String content = "";
                if (list != null && list.size() > 0) {
                    String code = "#" + list.get(0).getDayCode();
                    content = "<font color=#333333>您即将对</font><font color=#F61B25>" + code + "</font><font color=#333333>等</font><font color=#F61B25>" + list.size() + "个订单</font><font color=#333333>进行全部取单操作,请确认是否进行此操作?</font>";
                }
                OrderConfirmDialog dialog = new OrderConfirmDialog(context);
                dialog.setContent(content);
                dialog.buildBtnText("取消", "确认取单");
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String value) {
                        super.onConfirm(value);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_save_up:
                list = pickAdapter.getmTimeDownBeanList();
                content = "";
                if (list != null && list.size() > 0) {
                    String code = "#" + list.get(0).getDayCode();
                    content = "<font color=#333333>您即将对</font><font color=#F61B25>" + code + "</font><font color=#333333>等</font><font color=#F61B25>" + list.size() + "个订单</font><font color=#333333>进行批量取单操作,请确认是否进行此操作?</font>";
                }
                dialog = new OrderConfirmDialog(context);
                dialog.setContent(content);
                dialog.buildBtnText("取消", "确认取单");
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String value) {
                        super.onConfirm(value);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_select:
                // Finishes the host activity, leaving the pick screen.
                getActivity().finish();
                break;
            case R.id.ll_scan:
                // Scanning starts only through requestPermission, which starts the scanner
                // directly once the camera permission is held.
                requestPermission();
                break;
            case R.id.ll_edit:
                Intent intent2=new Intent(context,SearchGetOrderActivity.class);
                startActivity(intent2);
                break;
        }
    }

    public void edit() {
        // Whatever text is typed becomes orderId, with scanCode 0, and then goes through the same
        // row lookup as the row button.
        OrderInputDialog orderInputDialog = new OrderInputDialog(context);
        orderInputDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String value) {
                orderId = value;
                scanCode=0;
                dialogTakeMeal();
            }
        });
    }

    public void dialogTakeMeal() {
        // Searches only the pages loaded so far for a row whose order code equals orderId. No
        // match does nothing, and each match opens its own confirm dialog.
        if (pickAdapter.getmTimeDownBeanList() != null && pickAdapter.getmTimeDownBeanList().size() > 0) {
            for (OrderListBean bean : pickAdapter.getmTimeDownBeanList()) {
                if (TextUtils.equals(orderId,bean.getOrderCode())) {
                    saveData( bean,"","");
                }
            }
        }
    }

    public void saveData( OrderListBean bean,final String address,final String label){
        // The text shows the bean's merchant and day code, but the confirm call sends the orderId
        // and scanCode fields as they are when the user taps confirm. address and label are final
        // so the callback can capture them.
        String content="<font color=#333333>您即将对</font><font color=#F61B25>" + bean.getMerchantName() + "</font><font color=#333333>的</font><font color=#F61B25>#" + bean.getDayCode() + "</font><font color=#333333>进行取单操作,需确认小票与本界面信息是否一致,请确认是否取餐?</font>";
        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
        dialog.setContent(content);
        dialog.buildBtnText("取消", "确认取餐");
        dialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String value) {
                super.onConfirm(value);
                DialogUtils.showLoadingDialog(context, "加载中...");
                presenter.confirmOrder(orderId, address, label,scanCode);
            }
        });
        dialog.show();
    }


    //权限配置
    public void requestPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(context, perms)) {
            // ScanUtil.startScan starts the scanner from the host activity with request code
            // 10001, so its result goes to that activity.
            ScanUtil.startScan(getActivity(), 10001, null);
        } else {
            // RC_CAMERA identifies this request in the EasyPermissions callbacks.
            // onPermissionsGranted does not check the code.
            EasyPermissions.requestPermissions(this, "我们的应用需要获取相机权限", RC_CAMERA, perms);
        }
    }

    @Override
    public void getResult(Result rawResult) {
        // Passes the decoded text to scanResult. A null or empty text is dropped there.
        String value = rawResult.getText();
        scanResult(value);
    }

    /**
     * Created and registered in initView, unregistered in onDestroyView.
     */
    private ReceiveBroadCast receiveBroadCast;
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the extra arg "refreshOrder" reloads from page 1; other values of the same
            // action are ignored.
            String msg = intent.getStringExtra("arg");
            if ("refreshOrder".equals(msg)){
                page=1;
                loadPick();
            }
        }
    }


    private void scan() {
        // Opens QRCodeActivity from the host activity; nothing here waits for a result from it.
        Intent intent = new Intent(getActivity(), QRCodeActivity.class);
        getActivity().startActivity(intent);
    }

    public void scanResult(String key) {
        // orderId is replaced before the "DDBH" check, so text that is rejected still overwrites
        // it. When disGenre is 3, the area is checked first through distributionOrderslpd. Any
        // other disGenre confirms at once with scanCode 1. With no settings bean, only the loading
        // dialog is closed.
        if (!TextUtils.isEmpty(key)) {
            orderId = key;
            if (key.contains("DDBH")){
                orderId = key;
                DialogUtils.showLoadingDialog(context, "加载中...");
                DisTributionBean tributionBean = CommonMoudle.getDisNumber();
                if (tributionBean != null) {
                    if (tributionBean.getDisGenre() == 3) {
                        PromotionHomeDataManager.getInstance().distributionOrderslpd("distributionOrderslpd", orderId, this);
                    } else {
                        scanCode=1;
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        presenter.confirmOrder(orderId, "", "", scanCode);
                    }
                } else {
                    DialogUtils.cencelLoadingDialog();
                }
            }else {
                showToast("请扫描正确的二维码！");
            }

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Makes the same startScan call as the branch where the permission is already held.
        ScanUtil.startScan(getActivity(), 10001, null);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Can't be dismissed by tapping outside; "设置" opens the app's system settings page so the
        // permission can be turned on there.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        // The "package:" URI points the system settings screen at this app's detail page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        startActivity(intent);
    }

    /**
     * Index highlighted in the area popup. It is shared by both tabs, so a position chosen in one
     * list highlights the same position in the other.
     */
    private int currentMonthPoi;

    private void showAreaPop(List<AreaListBean> data) {
        // The popup always drops down below tvArea, for both tabs.
        View rootview = getViewByRes(R.layout.pop_history_month);
        RecyclerView rvMonth = (RecyclerView) rootview.findViewById(R.id.rv_month);
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<AreaListBean, BaseViewHolder>(R.layout.item_history_month, data) {
            @Override
            protected void convert(BaseViewHolder holder, AreaListBean item) {
                // Only the row at currentMonthPoi gets the highlight colour; all others use the
                // normal text colour.
                if (currentMonthPoi == holder.getAdapterPosition()) {
                    holder.setTextColor(R.id.tv_all, getValuesColor(R.color.color_ffc843));
                } else {
                    holder.setTextColor(R.id.tv_all, getValuesColor(R.color.color_333333));
                }
                holder.setText(R.id.tv_all, item.getAreaName());
            }
        };
        rvMonth.setLayoutManager(new LinearLayoutManager(context));
        rvMonth.setAdapter(baseQuickAdapter);
        // Scrolls only when a choice other than the first has been made, so the chosen row is in
        // view.
        if (currentMonthPoi > 0)
            rvMonth.smoothScrollToPosition(currentMonthPoi);
        final PopupWindow popupWindow = PopUtils.getPopupWindow(context, rootview, false);
        popupWindow.showAsDropDown(tvArea);
        // Stores the choice in the field for the current tab, sets that label without a count and
        // reloads from page 1, so the new filter never joins pages from the old one.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentMonthPoi = position;
            if (ateaType == 2) {
                areaName = ((AreaListBean) baseQuickAdapter.getItem(position)).getAreaName();
                tvPickArea.setText(String.format("送餐区域：%s", ((AreaListBean) baseQuickAdapter.getItem(position)).getAreaName()));
            } else {
                qcAreaName = ((AreaListBean) baseQuickAdapter.getItem(position)).getAreaName();
                tvArea.setText(String.format("取餐区域：%s", ((AreaListBean) baseQuickAdapter.getItem(position)).getAreaName()));
            }
            popupWindow.dismiss();
            page = 1;
            loadPick();

        });
    }

    @Override
    public void onError(String msg, String TAG) {
        // Both are cleared for every tag, because any request may have shown the loading dialog or
        // started a refresh.
        DialogUtils.cencelLoadingDialog();
        srlOrderPick.finishRefreshAndLoadMore();
        if ("transferOrder".equals(TAG)){
            showToast(msg);
        }
        if ("standbyOrderdqd".equals(TAG)){
            // Moves back to the page that last loaded; for example, a failed page 3 sets page to
            // 2, so the next load-more asks for 3 again. Page 1 stays 1. The empty view is shown
            // even if earlier rows are still loaded.
            if (page > 1) {
                page = page - 1;
            }
            llEmptyOrderPick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(Object o, String TAG) {
        DialogUtils.cencelLoadingDialog();
        srlOrderPick.finishRefreshAndLoadMore();
        // A transfer changes the list, so it is reloaded from page 1.
        if ("transferOrder".equals(TAG)) {
            page = 1;
            loadPick();
        } else if ("merTimeOut".equals(TAG)) {
            page = 1;
            loadPick();
            // The list is reloaded before the thank-you dialog, so the row's button text can
            // change to show the report was sent.
            OrderConfirmDialog dialog = new OrderConfirmDialog(context);
            dialog.buildTitle("温馨提示", "已上报成功！感谢您的监督！请您协助我们共同催促商户尽快出餐。");
            dialog.buildText("关闭");
            dialog.showDialog(new BaseDialog.OnBack() {
                @Override
                public void onConfirm(String value) {
                    super.onConfirm(value);
                }
            });
        } else if ("standbyOrderdqd".equals(TAG)) {
            JSONObject data = (JSONObject) o;
            // Nothing is done unless flag is true. Each element of datas is parsed into an
            // OrderListBean and gets the same useTime offset as in onWaitSucc; page 1 replaces the
            // list and later pages are appended.
            if (data != null) {
                if (data.getBoolean("flag")) {
                    JSONArray datas = data.getJSONArray("datas");
                    List<OrderListBean> standbyOrders = new ArrayList<>();
                    for (Object jsonObject : datas) {
                        OrderListBean bean = JSONObject.parseObject(jsonObject.toString(), OrderListBean.class);
                        long st = 0;
                        try {
                            if (!TextUtils.isEmpty(bean.getTransferOutTime())) {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                long time = format.parse(bean.getTransferOutTime()).getTime();
                                st = System.currentTimeMillis();
                                st = time - st;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bean.setUseTime(st);
                        standbyOrders.add(bean);
                    }
                    if (page == 1) {
                        pickAdapter.setmTimeDownBeanList(standbyOrders);
                    } else {
                        pickAdapter.addmTimeDownBeanList(standbyOrders);
                    }
                    pickAdapter.notifyDataSetChanged();
                    if (pickAdapter.getmTimeDownBeanList() != null && pickAdapter.getmTimeDownBeanList().size() > 0) {
                        llEmptyOrderPick.setVisibility(View.GONE);
                    } else {
                        llEmptyOrderPick.setVisibility(View.VISIBLE);
                    }
                    if (tributionBean != null && tributionBean.getShowSet() == 1) {
                        // The counter shows the server's total from the "page" object, which can
                        // be larger than the number of rows loaded so far.
                        JSONObject page = data.getJSONObject("page");
                        ((OrderFragment) getParentFragment()).getRdDiligentCalendar().setText("" + page.getIntValue("total"));
                    }
                }
            }
        } else if ("distributionOrderslpd".equals(TAG)) {
            JSONObject data = (JSONObject) o;
            if (data != null) {
                int tip = data.getIntValue("tip");
                // A tip of 1 means the customer's area differs from the rider's, and the user must
                // confirm before the pickup is sent with scanCode 1. Any other value sends the
                // pickup at once under the "smqd" tag.
                if (tip == 1) {
                    String title = "<font color=#333333>当前订单中用户所在区域为</font><font color=#f23023>" + data.getString("stairStepName") + "</font><font color=#333333>,与您负责的区域不一致，请确认是否继续扫码取单？</font>";
                    OrderConfirmDialog dialog1 = new OrderConfirmDialog(context);
                    dialog1.setTitle("温馨提示");
                    dialog1.setContent(title);
                    dialog1.buildBtnText("取消取单", "仍然取单");
                    dialog1.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String value) {
                            scanCode=1;
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            presenter.confirmOrder(orderId, "", "", scanCode);
                        }
                    });
                } else {
                    PromotionHomeDataManager.getInstance().distributionOrder("smqd", orderId, this);
                }
            }
        } else if ("smqd".equals(TAG)) {
            // Uses the orderId field that was current when the scan was handled; the list is not
            // reloaded here.
            showToast("取单成功!订单编号：" + orderId);

        }
    }
}
