/*
 * Drives a distributor wallet screen that shows the balance, the settlement totals for a chosen
 * date range, the bound withdrawal account and the duty delivery hours, and opens the withdrawal,
 * account-binding, distributor-picking and record screens. Each request goes through the
 * PromotionHomeDataManager singleton with a string tag and this activity as the OnSubscriber, and
 * onSuccess routes the reply by that tag. The wheel picker and the custom date picker write
 * startChoseTime and endChoseTime, and networkRequest reads them together with id. addListener
 * uses shopAdapter and dialogWheelPicker, which initView creates, so it depends on initView having
 * run first.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.DistributorInformationBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.model.UserBean;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.widget.ChoseDateSlotView;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.velnovan.smart.hwdelivery.widget.WithdrawalPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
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
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.MyRefreshLayout;
import lib.goaltall.core.widget.PSTextView;

/**
 * Implements OnSubscriber so that every request started here reports back through onSuccess or
 * onError.
 */
public class withdrawalAndReconciliationActivity extends BaseActivity implements OnSubscriber {
    /**
     * Latest distributor record, taken from a disInfo reply or re-read from CommonMoudle after the
     * account-binding screen returns.
     */
    DisTributionBean tributionBean;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_promotion_item_delete)
    TextView tv_promotion_item_delete;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.sl_alq_te_refreshLayout)
    MyRefreshLayout slAlqTeRefreshLayout;
    @BindView(R.id.tv_promotion_item_date)
    PSTextView tv_promotion_item_date;
    @BindView(R.id.tv_sp_delivery_time)
    TextView tvSpDeliveryTime;
    @BindView(R.id.tv_promotion_time_settlement)
    PSTextView tvPromotionTimeSettlement;
    @BindView(R.id.cl_purse_phone)
    ConstraintLayout cl_purse_phone;
    @BindView(R.id.tv_item_fm_pd_title)
    TextView tv_item_fm_pd_title;
    @BindView(R.id.tv_item_phone)
    TextView tv_item_phone;
    @BindView(R.id.tv_sp_pssc)
    TextView tvSpPssc;
    @BindView(R.id.tv_sp_kyye)
    TextView tvSpKyye;
    @BindView(R.id.tv_sp_introduction)
    TextView tv_sp_introduction;
    @BindView(R.id.tv_promotion_item_sevenday)
    PSTextView tv_promotion_item_sevenday;
    @BindView(R.id.tv_sp_title)
    TextView tv_sp_title;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_abs_xse)
    TextView tv_abs_xse;
    @BindView(R.id.tv_abs_psf)
    TextView tv_abs_psf;
    @BindView(R.id.tv_abs_dbf)
    TextView tv_abs_dbf;
    @BindView(R.id.tv_abs_bjj)
    TextView tv_abs_bjj;
    @BindView(R.id.tv_abs_yjsje)
    TextView tv_abs_yjsje;

    private int currentPage = 1;
    private int pageSize = 10;
    // 适配器
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
    private UserBean user;
    private DialogWheelPicker dialogWheelPicker;
    private List<String> typeList;
    /**
     * Withdrawal account shown in tv_sp_title; the withdraw button treats null or empty as not
     * bound.
     */
    private String bankCard;
    /**
     * Balance string from the AccountDetails reply, passed unchanged to AddTxActivity.
     */
    private String balance;
    /**
     * Distributor id picked in DistributorsListActivity and sent with the settlement query; null
     * until one is chosen.
     */
    private String id;

    @Override
    protected void onResume() {
        super.onResume();
        //获取最新的分销商信息
        PromotionHomeDataManager.getInstance().disRestrictionsOn(context, "disInfo", this);
        PromotionHomeDataManager.getInstance().distributionDutyUser(context, "dutyUser", this);
    }

    /***
     *  界面渲染
     */
    @Override
    protected void initView() {
        title.addRightImg(R.mipmap.icon_home_right_meun, v -> {
            // The visibility of viewAsm doubles as the flag that says whether the menu popup is
            // open, so the icon toggles it.
            if (viewAsm.getVisibility() == View.VISIBLE) {
                viewAsm.setVisibility(View.GONE);
                if (window != null) {
                    window.dismiss();
                }
            } else {
                viewAsm.setVisibility(View.VISIBLE);
                showCheckDialog(v);
            }
        });
        // onSuccess and onError both dismiss this dialog, whichever reply comes back first.
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().walletDetail("AccountDetails", this);
        // These labels must match the literals compared in the setDataValue callback, or a
        // selection will do nothing.
        typeList = new ArrayList<>();
        typeList.add("今天");
        typeList.add("近三天");
        typeList.add("近七天");
        typeList.add("自定义时间");
        // The default range is today to today as yyyy-MM-dd; networkRequest adds the times of day.
        startChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
        endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
        // DatePicker sets endTime and builds customDatePicker before setDataValue installs the
        // callback that opens it, and typeList must already be filled for setDataValue.
        DatePicker();
        setDataValue();
        networkRequest();
        user = CommonMoudle.getUser();
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_month_layout) {
            @Override
            protected void convert(BaseViewHolder holder, JSONObject data) {


            }
        };
        rvShop.setLayoutManager(new LinearLayoutManager(context));
        rvShop.setAdapter(shopAdapter);
        shopAdapter.bindToRecyclerView(rvShop);
        shopAdapter.setEmptyView(R.layout.empty_msg);
        slAlqTeRefreshLayout.finishLoadMore(false);
        slAlqTeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多
                currentPage++;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh resets the page and reloads only the wallet balance; the
                // settlement totals are not fetched again.
                currentPage = 1;
                PromotionHomeDataManager.getInstance().walletDetail("AccountDetails", withdrawalAndReconciliationActivity.this);
            }
        });
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(withdrawalAndReconciliationActivity.this, WebViewActivity.class));
            }
        });
    }

    /**
     * Upper bound for the custom range picker, in "yyyy-MM-dd HH:mm"; DatePicker sets it once.
     */
    String endTime = "";
    private PopupWindow window;
    private ChoseDateSlotView customDatePicker;

    /**
     * Widens the chosen days to full-day bounds, so start day X is sent as "X 00:00:00" and end
     * day Y as "Y 23:59:59"; the reply comes back under groupFundSettlement.
     */
    private void networkRequest() {
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().getOrderList(startChoseTime + " 00:00:00", endChoseTime + " 23:59:59",
                "groupFundSettlement", id, this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private String startChoseTime;
    private String endChoseTime;
    private String withdrawalTime;
    /**
     * Set to 1 for the three-day range, 2 for the seven-day range and 3 for today or a custom
     * range.
     */
    private int sign = 1;
    /***
     * 点击事件监听
     */
    @Override
    protected void addListener() {
        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            JSONObject jsonObject = shopAdapter.getItem(position);
        });
        tv_sp_title.setOnClickListener(v -> {
            //点击银行卡
            startActivityForResult(new Intent(withdrawalAndReconciliationActivity.this, BankCardActivity.class), 102);
        });
        tv_promotion_item_date.setOnClickListener(v -> {
            //时间点击事件
            dialogWheelPicker.show();
        });
        tv_promotion_item_delete.setOnClickListener(v -> {
            //提现按钮的点击事件
            if (TextUtils.isEmpty(bankCard)) {
                LKToastUtil.showToastShort("请先绑定支付方式");
            } else {
                // Type "2" here matches the customer-manager option in showPop; a result code of
                // 101 from the screen triggers a balance reload.
                startActivityForResult(new Intent(withdrawalAndReconciliationActivity.this, AddTxActivity.class).
                        putExtra("withdrawalTime", withdrawalTime).putExtra("balance", balance).putExtra("bankCard", bankCard).
                        putExtra("withdrawalType", "2"), 101);
            }
        });
        tv_promotion_item_sevenday.setOnClickListener(v -> {
            //分销机构查看的点击事件
            Intent intent = new Intent(withdrawalAndReconciliationActivity.this, DistributorsListActivity.class);
            // The picked name and id come back through result code 103 and narrow the settlement
            // query.
            intent.putExtra("sign", 1);
            startActivityForResult(intent, 103);
        });
        tvPromotionTimeSettlement.setOnClickListener(v -> {
            // hourCount comes from the dutyUser reply and is 0 until then, so only a positive
            // value opens the settlement screen; otherwise a notice dialog is shown.
            if (hourCount > 0) {
                startActivity(new Intent(withdrawalAndReconciliationActivity.this, AddDeliveryTimeActivity.class).putExtra("hourCount", hourCount));
            } else {
                OrderPickDialog orderPickDialog = new OrderPickDialog(context);
                orderPickDialog.buildIconVis(View.GONE);
                orderPickDialog.buildTitle("温馨提示", "  您暂时没有可结算的值班配送时长!", "");
                orderPickDialog.buildIcon(R.mipmap.ic_order_pick_succ);
                // The cancel callback is empty, so the dialog only closes.
                orderPickDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onCancle() {
                    }
                });
            }
        });
    }

    @Override
    public void onError( String error, String errorCode) {
        // Failures show no message, and the fields keep their previous values.
        DialogUtils.cencelLoadingDialog();
        slAlqTeRefreshLayout.finishRefreshAndLoadMore();
    }
    // 配送时长
    private double hourCount;

    @Override
    public void onSuccess(Object result,  String tag) {
        DialogUtils.cencelLoadingDialog();
        slAlqTeRefreshLayout.finishRefreshAndLoadMore();
        if ("AccountDetails".equals(tag)) {
            JSONObject jsonObject = (JSONObject) result;
            if (jsonObject != null) {
                balance = jsonObject.getString("balance");
                // The view is null-checked because the reply may arrive after the views are gone.
                if (tv_sp_introduction != null) {
                    tv_sp_introduction.setText(balance);
                }
            }
            return;
        }
        if ("groupFundSettlement".equals(tag)) {
            JSONObject json = (JSONObject) result;
            if (json != null) {//交易金额
                // Each total shows "0" when its key is missing or null; otherwise the server
                // string is shown unchanged.
                tv_abs_xse.setText(json.getString("ddzs") == null ? "0" : json.getString("ddzs"));
                //配送费
                tv_abs_psf.setText(json.getString("tsdd") == null ? "0" : json.getString("tsdd"));
                //打包费
                tv_abs_dbf.setText(json.getString("csdd") == null ? "0" : json.getString("csdd"));
                //保证金
                tv_abs_bjj.setText(json.getString("bzje") == null ? "0" : json.getString("bzje"));
                //应结算金额
                tv_abs_yjsje.setText(json.getString("yjsje") == null ? "0" : json.getString("yjsje"));
            }
            return;
        }
        if ("disInfo".equals(tag)) {
            DistributorInformationBean distributorInformationBean = (DistributorInformationBean) result;
            if (distributorInformationBean != null) {
                // A restricted distributor gets no update at all: no toast, no account and no
                // leader link.
                if (!distributorInformationBean.isRestrictions()) {
                    if (distributorInformationBean.getDisInfo() == null)
                        LKToastUtil.showToastShort(getResources().getString(R.string.login_no_info));
                    else {
                        // Saved so that onActivityResult can re-read the record after the binding
                        // screen without a new request.
                        CommonMoudle.saveDisNumber(distributorInformationBean.getDisInfo());
                        tributionBean = distributorInformationBean.getDisInfo();
                        if (tributionBean != null) {
                            // The distributor link is shown for a group leader ("1") or admin id
                            // "1", but a null leader flag skips the admin check, and nothing here
                            // hides the link again.
                            if (tributionBean.getIsGroupLeader() != null && (tributionBean.getIsGroupLeader().equals("1")
                                    || TextUtils.equals("1", tributionBean.getAdminId()))
                            ) {
                                tv_promotion_item_sevenday.setVisibility(View.VISIBLE);
                            }
                            // An empty account shows the bind prompt and leaves bankCard as it
                            // was, so an earlier value stays usable.
                            if (TextUtils.isEmpty(tributionBean.getThreeAccount())) {
                                tv_sp_title.setText("点击此处绑定提现方式");
                            } else {
                                bankCard = tributionBean.getThreeAccount();
                                tv_sp_title.setText(tributionBean.getThreeAccount());
                            }
                        }
                    }
                }
            }
        }
        // No return follows the disInfo branch, so control reaches this check, which fails for
        // that tag.
        if ("dutyUser".equals(tag)) {
            List<JSONObject> listJson = (List<JSONObject>) result;
            if (listJson != null && listJson.size() > 0) {
                JSONObject json = listJson.get(0);
                if (json != null) {
                    // Shown as a double, so 3 hours reads "3.0"; fastjson's getDoubleValue gives
                    // 0.0 for a missing key, which keeps the settlement button on the notice path.
                    tvSpDeliveryTime.setText("" + json.getDoubleValue("hourCount"));
                    hourCount = json.getDoubleValue("hourCount");
                }
            }
        }
    }

    /**
     * Type 1 opens the withdrawal with type "0" and type 2 with type "2", both under request 101;
     * any other type does nothing.
     */
    private void showPop() {
        new XPopup.Builder(this)
                .enableDrag(true)
                .hasStatusBarShadow(true)
                .asCustom(new WithdrawalPopup(this)
                        .setListener((type, value) -> {
                            switch (type) {
                                //合作商提现
                                case 1:
                                    startActivityForResult(new Intent(withdrawalAndReconciliationActivity.this,
                                            AddTxActivity.class).putExtra("withdrawalTime", withdrawalTime).putExtra("balance", balance)
                                            .putExtra("bankCard", bankCard).putExtra("withdrawalType", "0"), 101);

                                    break;
                                //客户经理提现
                                case 2:
                                    startActivityForResult(new Intent(withdrawalAndReconciliationActivity.this,
                                            AddTxActivity.class).putExtra("withdrawalTime", withdrawalTime).putExtra("balance", balance)
                                            .putExtra("bankCard", bankCard).putExtra("withdrawalType", "2"), 101);

                                    break;
                            }
                        })).show();
    }

    public void setDataValue() {
        // The picker is created only once, but the callback and data are set again on every call.
        if (dialogWheelPicker == null) {
            dialogWheelPicker = new DialogWheelPicker(context);

        }
        dialogWheelPicker.setT(new LibBaseCallback() {
            @Override
            public void callback(String key, Object value) {
                if (value != null && value instanceof String) {
                    String selected = (String) value;
                    // The custom option opens the range picker and leaves the label alone;
                    // ChoseDateSlotView's handler updates it after a range is picked.
                    if (TextUtils.equals("自定义时间", selected)) {
                        if (customDatePicker != null) {
                            customDatePicker.show(endTime);
                        }

                    } else {
                        tv_promotion_item_date.setText(selected);
                        if (TextUtils.equals("近三天", selected)) {
                            sign = 1;
                            // The start day comes from DateUtils.getOldDate and the end is today;
                            // each preset sets both bounds before networkRequest reads them.
                            startChoseTime = DateUtils.getOldDate(3);
                            endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                            networkRequest();
                        } else if (TextUtils.equals("近七天", selected)) {
                            sign = 2;
                            startChoseTime = DateUtils.getOldDate(7);
                            endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                            networkRequest();
                        } else if (TextUtils.equals("今天", selected)) {
                            sign = 3;
                            startChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                            endChoseTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
                            networkRequest();
                        }
                    }
                }
            }
        });
        dialogWheelPicker.setData(typeList, "");
    }

    /***
     * 自定义时间 时间选择框
     */
    private void DatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        //获取现在的时间
        if (TextUtils.isEmpty(endTime)) {
            endTime = sdf.format(new Date());
        }
        customDatePicker = new ChoseDateSlotView(context, new ChoseDateSlotView.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv_promotion_item_date.setText(time);
                // The picker returns "start至end"; for "A至B", A becomes the start and B the end.
                // Without the separator the old range is kept but the label changes and the
                // request is still sent.
                String[] split = time.split("至");
                if (split.length > 1) {
                    startChoseTime = split[0];
                    endChoseTime = split[1];
                }
                sign = 3;
                networkRequest();
            }
        }, "2000-01-01 00:00", endTime);
        customDatePicker.setIsLoop(false);
        customDatePicker.showSpecificTime(false);
    }

    // 页面回调结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches test resultCode, so the child screen's result code decides, whatever
        // request started it.
        if (resultCode == 102) {
            // 获取最新的支付信息
            tributionBean = CommonMoudle.getDisNumber();
            if (tributionBean != null) {
                // Reads payeeCard here, while the disInfo reply uses threeAccount, and the prompt
                // text differs between the two paths.
                if (TextUtils.isEmpty(tributionBean.getPayeeCard())) {
                    tv_sp_title.setText("点击此处绑定银行卡");
                } else {
                    bankCard = tributionBean.getPayeeCard();
                    tv_sp_title.setText(tributionBean.getPayeeCard());
                }
            }
            DialogUtils.showLoadingDialog(context, "加载中...");
            PromotionHomeDataManager.getInstance().walletDetail("AccountDetails", this);

        }
        // Reloads the balance after a withdrawal screen returns; no loading dialog is shown, so
        // onSuccess's dismiss has nothing to close.
        if (resultCode == 101) {
            PromotionHomeDataManager.getInstance().walletDetail("AccountDetails", this);
        }
        // Needs the returned intent; it stores the distributor id and refetches the settlement
        // totals for that id.
        if (resultCode == 103 && data != null) {
            String name = data.getStringExtra("name");
            id = data.getStringExtra("id");
            tv_promotion_item_sevenday.setText(name);
            networkRequest();
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel for positive values, e.g. 10dp at
     * density 2.0 gives 20.5, which becomes 20.
     */
    public int dip2Px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @BindView(R.id.view_asm)
    View viewAsm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the layout is set; the fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    /**
     * Anchors the menu 20px below the icon; both options open a record screen, then hide the
     * overlay and close the popup so the toggle state stays consistent.
     */
    private void showCheckDialog(View v) {
        // 加载布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.assistan_store_dialog, null);
        TextView tv_dialog_attend = contentView.findViewById(R.id.tv_dialog_attend);
        TextView tv_dialog_stop_enlist = contentView.findViewById(R.id.tv_dialog_stop_enlist);
        // Replaces the stored window on every open; the menu icon dismisses whichever was shown
        // last.
        window = getPopupWindow(contentView, false);
        window.showAsDropDown(v, 0, 20);
        // 点击事件
        tv_dialog_attend.setOnClickListener(v1 -> {
            startActivity(new Intent(context, DeliveryTimeRecordActivity.class));
            viewAsm.setVisibility(View.GONE);
            window.dismiss();
        });
        tv_dialog_stop_enlist.setOnClickListener(v1 -> {
            startActivity(new Intent(withdrawalAndReconciliationActivity.this, WithdrawalsRecordActivity.class));
            viewAsm.setVisibility(View.GONE);
            window.dismiss();
        });
    }

    /**
     * @param layout     传入要显示view的布局
     * @param fullScreen 是否全屏
     */
    private PopupWindow getPopupWindow(View layout, boolean fullScreen) {
        // Full screen uses a half-transparent black background and wrap-content uses opaque white;
        // the window is neither focusable nor outside-touchable, so only code closes it.
        PopupWindow window = new PopupWindow(context);
        window.setContentView(layout);
        Drawable drawable;
        if (fullScreen) {
            window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            window.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            drawable = new ColorDrawable(Color.parseColor("#80000000"));
        } else {
            window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            drawable = new ColorDrawable(Color.parseColor("#ffffffff"));
        }
        window.setFocusable(false);
        window.setBackgroundDrawable(drawable);
        window.setOutsideTouchable(false);
        return window;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity; all the @BindView ids must exist in it.
        return R.layout.purse_shop_main;
    }
}
