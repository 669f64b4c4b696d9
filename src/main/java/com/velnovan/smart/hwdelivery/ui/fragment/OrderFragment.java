/*
 * Drives the courier's order screen: three order tabs in a pager, switches for online status and
 * automatic acceptance, a scan-to-pick flow, and a dialog for choosing pick-up areas, delivery
 * areas and a display mode. Startup reads the cached distributor record from CommonMoudle to set
 * the switches and preselected areas, then fires several PromotionHomeDataManager requests. Every
 * network reply comes back through onSuccess or onError with a tag string, and the tag alone
 * decides what happens. Each switch or settings action first sets operateSign and asks for fresh
 * distributor info under the "disInfo" tag. The "disInfo" reply carries out the chosen action, and
 * saved settings restart MainActivity.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OrderTabsAdapter;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.dialog.SelectOrderDialog;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.DistributorInformationBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.SearchGetOrderActivity;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.common_moudle.activity.oa.SelectUserActivity;
import lib.goaltall.core.common_moudle.entrty.welcome.AddBookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.utils.WXJumpUtils;
import lib.goaltall.core.widget.AlertCancelOrderDialog;
import lib.goaltall.core.widget.AreaCancelOrderDialog;
import lib.goaltall.core.widget.PSTextView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registers itself as the OnSubscriber for every request it sends. Shared fields such as state,
 * autoState, operateSign, orderId and the selection strings carry context from the click or scan
 * that sent a request to the reply handler that reads it.
 */
public class OrderFragment extends BaseFragment implements OnSubscriber {
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tl_order)
    TabLayout tlOrder;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.ll_automatic_order)
    LinearLayout llAutomaticOrder;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_automatic_order)
    ImageView ivAutomaticOrder;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.btn_big_data)
    PSTextView btnBigData;




    @BindView(R.id.ll_dispatch_num)
    LinearLayout llDispatchNum;
    @BindView(R.id.bottom_navigation)
    RelativeLayout bottomNavigation;
    @BindView(R.id.notify_num)
    TextView notifyNum;

    /**
     * These accessors expose the badge views bound by ButterKnife. They return null before
     * onCreateView binds them and after onDestroyView unbinds them.
     */
    public TextView getNotifyNum() {
        return notifyNum;
    }

    public void setNotifyNum(TextView notifyNum) {
        this.notifyNum = notifyNum;
    }

    public TextView getDispatchNum() {
        return dispatchNum;
    }

    public void setDispatchNum(TextView dispatchNum) {
        this.dispatchNum = dispatchNum;
    }

    public TextView getRdDiligentCalendar() {
        return rdDiligentCalendar;
    }

    public void setRdDiligentCalendar(TextView rdDiligentCalendar) {
        this.rdDiligentCalendar = rdDiligentCalendar;
    }

    public TextView getNotifyMy() {
        return notifyMy;
    }

    public void setNotifyMy(TextView notifyMy) {
        this.notifyMy = notifyMy;
    }

    @BindView(R.id.dispatch_num)
    TextView dispatchNum;

    @BindView(R.id.rd_diligent_calendar)
    TextView rdDiligentCalendar;


    @BindView(R.id.notify_my)
    TextView notifyMy;
    /**
     * Set in onCreateView and released in onDestroyView, so it only holds a binding while the view
     * exists.
     */
    Unbinder unbinder;

    private static final int RC_CAMERA = 1001;
    private boolean state; // true while the distributor is online
    private boolean autoState; // true while automatic order acceptance is on


    /**
     * Selection tree returned by SelectUserActivity under "bookBeans". It is passed back on the
     * next launch so earlier checks show again; while it is null or empty, a fresh list is built
     * from bookBean.
     */
    List<BookBean> bookBeanList;
    private List<AddBookBean> addBookBeans;
    SelectOrderDialog selectOrderDialog;
    /**
     * Comma-joined names of the areas checked in dialog1. It is reset and rebuilt on each confirm
     * of that dialog, and stored as the expected receiving area.
     */
    String realName = "";
    private String realNameId;
    /**
     * dtBean is read once in initView and used only by the order-lookup reply. tributionBean is
     * replaced whenever a "disInfo" or "disInfos" reply carries a distributor record, and it is
     * the object that settings updates modify and send.
     */
    private DisTributionBean dtBean;
    private DisTributionBean tributionBean;
    /**
     * area_* hold the first-level area names and ids, and sel_* hold the second-level ones, each
     * as a comma list. The operateSign 3 branch writes them into tributionBean.
     */
    String area_name = "";
    String area_number = "";
    String sel_name = "";
    String sel_number = "";
    /**
     * Id arrays split from the cached record. They are used to pre-check first-level (stairStepId)
     * and second-level (secpmdStepId) entries as area details arrive.
     */
    private String[] stairStepId, secpmdStepId;
    /**
     * The display-mode label last chosen or shown. Only the label that stands for showSet 1 maps
     * to 1; any other value, including null, saves 0.
     */
    String lookType;
    private List<JSONObject> objectList;
    DialogWheelPicker szdialog;
    /**
     * Area names to pre-check when an "area" reply fills dialog1. It comes from the cached record
     * at start, and later from realName when the settings dialog is confirmed.
     */
    String[] expectedLsst;
    int operateSign = 0; // 1 online status, 2 automatic acceptance, 3 area settings, 4 display type
    /**
     * Root of the delivery-area tree. The "deliveryArea" reply gives it its first-level children,
     * and each "deliveryAreaDetails" reply attaches the second-level entries under the matching
     * child.
     */
    BookBean bookBean = new BookBean();

    /**
     * dialog1 shows the pick-up areas filled by the "area" reply; dialog2 shows the list filled by
     * the "areaPick" reply.
     */
    AreaCancelOrderDialog dialog1;
    private AlertCancelOrderDialog dialog2;

    /**
     * Only logs; the screen's data requests are sent from initView.
     */
    @Override
    protected void loadData() {
        LogUtils.e("OrderFragment loadData ");
    }

    private OrderTabsAdapter orderTabsAdapter;

    /**
     * Last scanned order code. The pick-order requests send it, and the success toast and error
     * dialogs show it.
     */
    private String orderId;

    private int showSet = 0; // 1 detailed display, 0 summary display


    /**
     * Needs the bound views, because it sets switch images and adapters right away. The cached
     * distributor record must be read before the adapter is built, since the adapter receives
     * showSet.
     */
    @Override
    protected void initView() {
        List<String> titles = new ArrayList<>();
        // Position 0 and position 1 of this list are the two display-mode labels. The wheel picker
        // hands the chosen string back into lookType.
        titles.add("\u6c47\u603b\u5c55\u793a");
        titles.add("\u660e\u7ec6\u5c55\u793a");
        szdialog = new DialogWheelPicker<>(context);
        szdialog.setTitleText("\u9009\u62e9\u8ba2\u5355\u5c55\u793a\u65b9\u5f0f");
        szdialog.setData(titles, "");
        // With no cached record, the switches keep their layout defaults and the selection strings
        // stay empty.
        tributionBean = CommonMoudle.getDisNumber();
        if (tributionBean != null) {
            area_number = tributionBean.getStairStepId();
            area_name = tributionBean.getStairStepName();
            sel_name = tributionBean.getSecondStepName();
            sel_number = tributionBean.getSecondStepId();
            realName = tributionBean.getExpectedReceivingArea();

            // The ids are split only when second-level ids are present. Then, for example, "3,7"
            // becomes ["3","7"] for pre-checking.
            if (!TextUtils.isEmpty(tributionBean.getSecondStepId())) {
                stairStepId = tributionBean.getStairStepId().split(",");
                secpmdStepId = tributionBean.getSecondStepId().split(",");
            }

            // Only an exact match with this status string turns the online switch off. Any other
            // value, including null, shows the distributor as online.
            if ("\u4e0b\u7ebf".equals(tributionBean.getOrderStatus())) {
                ivState.setBackgroundResource(R.mipmap.ic_switch_off);
                state = false;
            } else {
                state = true;
                ivState.setBackgroundResource(R.mipmap.ic_switch_on);
            }

            // Only the exact string "1" means automatic acceptance is on; null or any other value
            // shows it off.
            if (TextUtils.equals(tributionBean.getAutoAccept(), "1")) {
                autoState = true;
                ivAutomaticOrder.setBackgroundResource(R.mipmap.ic_switch_on);
            } else {
                autoState = false;
                ivAutomaticOrder.setBackgroundResource(R.mipmap.ic_switch_off);
            }

            if (!TextUtils.isEmpty(tributionBean.getExpectedReceivingArea())) {
                expectedLsst = tributionBean.getExpectedReceivingArea().split(",");
            }
            showSet = tributionBean.getShowSet();
        }

        dtBean = CommonMoudle.getDisNumber();

        // Four requests are sent in parallel. Their replies arrive in onSuccess under "area",
        // "disInfos", "deliveryArea" and "getOrderCount", in whatever order the network returns
        // them.
        PromotionHomeDataManager.getInstance().distributionArea(context, "area", "1", this);
        PromotionHomeDataManager.getInstance().disRestrictionsOn(context, "disInfos", this);

        PromotionHomeDataManager.getInstance().deliveryArea(context, "deliveryArea", "", this);

        PromotionHomeDataManager.getInstance().getOrderCount("getOrderCount", this);

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("\u5f85\u62a2\u5355");
        tabTitles.add("\u5f85\u53d6\u5355");
        tabTitles.add("\u914d\u9001\u4e2d");
        // Three tabs; the showSet read above tells the adapter which display mode its pages use.
        orderTabsAdapter = new OrderTabsAdapter(getChildFragmentManager(), tabTitles, showSet);
        vpOrder.setAdapter(orderTabsAdapter);
        // A limit of 3 keeps every tab page alive, so switching tabs does not rebuild the order
        // lists.
        vpOrder.setOffscreenPageLimit(3);

        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the tab indicator in step with the finger while the pager is dragged, and
                // makes sure the scan and search buttons are shown.
                tlOrder.setScrollPosition(position, positionOffset, true);
                llScan.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        tlOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting or reselecting a tab moves the pager to that page.
                vpOrder.setCurrentItem(tab.getPosition());
                llEdit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                vpOrder.setCurrentItem(tab.getPosition());
                llEdit.setVisibility(View.VISIBLE);
            }
        });


        // Expected pick-up area picker
        dialog1 = new AreaCancelOrderDialog(context).builder();
        dialog1.setTitle("\u671f\u671b\u53d6\u5355\u533a\u57df");

        // Expected delivery area picker
        dialog2 = new AlertCancelOrderDialog(context).builder();
        dialog2.setTitle("\u671f\u671b\u9001\u5355\u533a\u57df");
    }


    /**
     * Each badge setter checks for null because the bound view is missing before binding and after
     * the view is destroyed. Updates sent at those times are dropped.
     */
    public void setOrderNumD(String message) {
        if (rdDiligentCalendar != null) {
            rdDiligentCalendar.setText(message);
        }
    }


    public void saveData(OrderListBean orderListBean) {

    }


    public void setOrderNump(String message) {
        if (notifyMy != null) {
            notifyMy.setText(message);
        }
    }


    public void setOrderDispatchNum(String message) {
        if (dispatchNum != null) {
            dispatchNum.setText(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the SelectUserActivity launch from the settings dialog; a null intent
        // leaves the earlier selection untouched.
        if (requestCode == 10) {
            if (data != null) {
                StringBuilder sizeAllStaffName = new StringBuilder();
                StringBuilder sizeAllUid = new StringBuilder();
                StringBuilder sizeAllDeptName = new StringBuilder();
                StringBuilder sizeAllDeptNum = new StringBuilder();
                bookBeanList = (List<BookBean>) data.getSerializableExtra("bookBeans");
                // Walks root → first-level areas (AddBookBean) → second-level entries
                // (BookUserBean). Each checked entry adds to all four comma lists.
                for (BookBean b : bookBeanList) {
                    if (b.getDeptSorts() != null && b.getDeptSorts().size() > 0) {
                        for (AddBookBean a : b.getDeptSorts()) {
                            if (a.getAddressBookList() != null && a.getAddressBookList().size() > 0) {
                                for (BookUserBean u : a.getAddressBookList()) {
                                    if (u.isSelect()) {
                                        if (TextUtils.isEmpty(sizeAllDeptName)) {
                                            sizeAllDeptName.append(a.getDeptName());
                                        } else {
                                            // Wrapping in commas avoids partial-name matches. With
                                            // "A,B" already built, adding "B" finds ",B," and is
                                            // skipped, while adding "AB" finds no ",AB," in
                                            // ",A,B," and is appended.
                                            if (!("," + sizeAllDeptName + ",").contains("," + a.getDeptName() + ",")) {
                                                sizeAllDeptName.append(",");
                                                sizeAllDeptName.append(a.getDeptName());
                                            }
                                        }

                                        if (TextUtils.isEmpty(sizeAllDeptNum)) {
                                            sizeAllDeptNum.append(a.getId());
                                        } else {
                                            if (!("," + sizeAllDeptNum + ",").contains("," + a.getId() + ",")) {
                                                sizeAllDeptNum.append(",");
                                                sizeAllDeptNum.append(a.getId());
                                            }
                                        }

                                        if (TextUtils.isEmpty(sizeAllStaffName)) {
                                            // Staff names are prefixed with their area name and
                                            // not de-duplicated. Area "East" with entry "3" adds
                                            // "East3".
                                            sizeAllStaffName.append(a.getDeptName() + u.getStaffName());
                                        } else {
                                            sizeAllStaffName.append(",");
                                            sizeAllStaffName.append(a.getDeptName() + u.getStaffName());
                                        }
                                        if (TextUtils.isEmpty(sizeAllUid)) {
                                            sizeAllUid.append(u.getUid());
                                        } else {
                                            sizeAllUid.append(",");
                                            sizeAllUid.append(u.getUid());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // These only update the fields and the dialog text; nothing is sent until the
                // dialog's four-argument confirm triggers the operateSign 3 save.
                sel_name = sizeAllStaffName.toString();
                sel_number = sizeAllUid.toString();
                area_name = sizeAllDeptName.toString();
                area_number = sizeAllDeptNum.toString();
                selectOrderDialog.setSendOrderContent(sel_name);
            }
            return;
        }

        // The result goes to the fragment at index 0, and only when the adapter reports more than
        // one page and that fragment exists.
        if (resultCode == 104) { // forward to the first tab's fragment
                if (orderTabsAdapter != null) {
                    if (orderTabsAdapter.getCount() > 1) {
                        Fragment pickItemFragment = orderTabsAdapter.getFragment(0);
                        if (pickItemFragment != null) {
                            pickItemFragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }

        }

        // Scan result
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 10001 is the request code passed to ScanUtil.startScan in requestPermission. The
            // HmsScan arrives as the "SCAN_RESULT" parcelable extra.
            if (requestCode == 10001) {
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");

                if (hmsScan != null)
                    scanResult(hmsScan.getOriginalValue());
            }
        }

    }

    /**
     * Only text containing "DDBH" counts as an order code. Distributors with disGenre 3 go through
     * "distributionOrderslpd", which may ask for confirmation first; everyone else picks the order
     * directly under "smqd". With no cached distributor record, no request is sent.
     */
    private void scanResult(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("DDBH")) {
                orderId = message;
                DisTributionBean tribution = CommonMoudle.getDisNumber();
                if (tribution != null) {
                    if (tribution.getDisGenre() == 3) {
                        DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                        PromotionHomeDataManager.getInstance().distributionOrderslpd("distributionOrderslpd", orderId, this);
                        return;
                    }
                    DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                    PromotionHomeDataManager.getInstance().distributionOrder("smqd", orderId, this);
                }
            } else {
                // Non-empty scans without the marker get a toast; an empty or null scan does
                // nothing.
                showToast("\u8bf7\u626b\u63cf\u6b63\u786e\u7684\u4e8c\u7ef4\u7801\uff01");
            }
        }
    }


    /**
     * The switch buttons and the settings save do not change anything directly. They set
     * operateSign and request "disInfo", and the reply performs the change using the freshly
     * fetched record.
     */
    @OnClick({R.id.btn_big_data, R.id.ll_automatic_order, R.id.ll_edit, R.id.ll_scan, R.id.ll_select, R.id.ll_state})
    public void onViewClicked(View view) {
        OrderTabsAdapter MOrderTabsAdapter = orderTabsAdapter;
        Fragment pickItemFragment = MOrderTabsAdapter.getFragment(1);
        switch (view.getId()) {

            case R.id.btn_big_data:
                WXJumpUtils.jumpWXAppletsDriver(context, "/expressDelivery/index/index");
                break;
            case R.id.ll_automatic_order:
                // operateSign must be set before the request, because the "disInfo" reply reads it
                // to choose the action.
                operateSign = 2;
                PromotionHomeDataManager.getInstance().disRestrictionsOn(context, "disInfo", this);
                break;
            case R.id.ll_edit:
                Intent order = new Intent(context, SearchGetOrderActivity.class);
                startActivity(order);
                break;
            case R.id.ll_scan:
                requestPermission();
                break;
            case R.id.ll_select:
                // Re-requests both area lists so that dialog1 and the bookBean tree are rebuilt
                // before the user opens them.
                PromotionHomeDataManager.getInstance().distributionArea(context, "area", "1", this);
                PromotionHomeDataManager.getInstance().deliveryArea(context, "deliveryArea", "", this);
                // A new dialog is created on every click and prefilled from tributionBean. If
                // tributionBean is null, the fields stay blank and lookType keeps its earlier
                // value.
                selectOrderDialog = new SelectOrderDialog(context);
                if (tributionBean != null) {
                    selectOrderDialog.setDeliveryOrderContent(tributionBean.getExpectedReceivingArea());
                    selectOrderDialog.setSendOrderContent(tributionBean.getSecondStepNames());
                    if (tributionBean.getShowSet() == 1) {
                        selectOrderDialog.setShowSetContent("\u660e\u7ec6\u5c55\u793a");
                        lookType = "\u660e\u7ec6\u5c55\u793a";
                    } else {
                        selectOrderDialog.setShowSetContent("\u6c47\u603b\u5c55\u793a");
                        lookType = "\u6c47\u603b\u5c55\u793a";
                    }
                }
                selectOrderDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String message) {
                        super.onConfirm(message);
                        Intent sendOrder = new Intent(context, SelectUserActivity.class);
                        sendOrder.putExtra("sign", 1);
                        Bundle bundle = new Bundle();
                        // With no earlier selection, the root is sent alone. The loop launches
                        // right away at the first unchecked area with the root marked unchecked.
                        // Otherwise it marks the root checked for each checked area, so for areas
                        // [checked, unchecked] the root is set true, then false, and the launch
                        // happens on the second area.
                        if (bookBeanList == null || bookBeanList.size() <= 0) {
                            bookBeanList = new ArrayList<>();
                            if (bookBean != null) {
                                if (bookBean.getDeptSorts() != null && bookBean.getDeptSorts().size() > 0) {
                                    for (AddBookBean a : bookBean.getDeptSorts()) {
                                        if (!a.isSelect()) {
                                            bookBean.setSelect(false);
                                            bookBeanList.add(bookBean);
                                            bundle.putSerializable("bookBeans", (Serializable) bookBeanList);
                                            sendOrder.putExtras(bundle);
                                            startActivityForResult(sendOrder, 10);
                                            return;
                                        } else {
                                            bookBean.setSelect(true);
                                        }
                                    }
                                }
                            }
                            // Reached when every area was checked or the root has no areas. The
                            // root then keeps the select flag the loop left on it.
                            bookBeanList.add(bookBean);
                        }

                        // Both branches launch with request code 10, which onActivityResult
                        // handles.
                        bundle.putSerializable("bookBeans", (Serializable) bookBeanList);
                        sendOrder.putExtras(bundle);
                        startActivityForResult(sendOrder, 10);
                    }


                    @Override
                    public void onConfirmArea() {
                        super.onConfirmArea();
                        // The positive button does nothing here. The listener set as the negative
                        // button is the one that collects the checked areas into realName and
                        // closes the dialog.
                        dialog1.setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<SysUser> sysUser = dialog1.getSysUser();
                                // realName is cleared first so that unchecked areas disappear.
                                // Checked "A" and "C" give "A,C".
                                realName = "";
                                for (SysUser mUser : sysUser) {
                                    if (mUser.isListSign()) {
                                        if (!TextUtils.isEmpty(realName)) {
                                            realName = realName + "," + mUser.getRealName();
                                        } else {
                                            realName = mUser.getRealName();
                                        }
                                    }
                                }
                                selectOrderDialog.setDeliveryOrderContent(realName);
                                dialog1.dissmiss();
                            }
                        }).show();
                    }

                    @Override
                    public void onConfirm(String a, String b, String c, String d) {
                        super.onConfirm(a, b, c, d);
                        // expectedLsst is refreshed from realName so that the next "area" reply
                        // pre-checks the same names. An empty realName clears it.
                        operateSign = 3;
                        if (!TextUtils.isEmpty(realName)) {
                            expectedLsst = realName.split(",");
                        } else {
                            expectedLsst = null;
                        }
                        PromotionHomeDataManager.getInstance().disRestrictionsOn(context, "disInfo", OrderFragment.this);
                    }


                    @Override
                    public void onConfirmType() {
                        super.onConfirmType();
                        if (szdialog != null) {
                            // Picking a display type only records lookType, sets operateSign and
                            // updates the dialog text; no request is sent from this callback.
                            // lookType is also saved by the operateSign 3 branch.
                            szdialog.setT((index, value) -> {
                                lookType = (String) value;
                                operateSign = 4;
                                selectOrderDialog.setShowSetContent(lookType);
                            });
                            szdialog.show();
                        }
                    }
                });
                selectOrderDialog.show();
                break;
            case R.id.ll_state:
                operateSign = 1;
                PromotionHomeDataManager.getInstance().disRestrictionsOn(context, "disInfo", this);
                break;
        }
    }

    /**
     * Scanning starts only once the camera permission is held. Otherwise EasyPermissions asks with
     * request code RC_CAMERA, and this method has to be called again to scan.
     */
    public void requestPermission() {
        // The scan uses request code 10001; RC_CAMERA is used only for the permission request.
        String[] perms = {
                "android.permission.CAMERA"
        };
        if (EasyPermissions.hasPermissions(context, perms)) {
            ScanUtil.startScan(getActivity(), 10001, null);
        } else {
            EasyPermissions.requestPermissions(this, "\u6211\u4eec\u7684\u5e94\u7528\u9700\u8981\u83b7\u53d6\u76f8\u673a\u6743\u9650",
                    RC_CAMERA, perms);
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all requests go through the PromotionHomeDataManager singleton with this
        // fragment as the callback.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding happens afterwards, so @BindView fields
        // are usable only once this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the badge setters check for null.
        unbinder.unbind();
    }

    @Override
    public void onError(String msg, String tag) {
        DialogUtils.cencelLoadingDialog();
        if ("OrderStatus".equals(tag)) {
            state = !state;
            showToast(msg);
        } else if ("smqd".equals(tag)) {
            LogUtils.i("\u8ba2\u5355\u53f7" + orderId);

            if ("\u6ca1\u6709\u6b64\u8ba2\u5355\u53f7".equals(msg)) {
                OrderPickDialog mOrderPickDialog = new OrderPickDialog(context);
                mOrderPickDialog.buildTitle("\u8ba2\u5355\u4fe1\u606f\u4e0d\u5b58\u5728",
                        "\u8ba2\u5355\u7f16\u53f7\uff1a" + orderId + "\n\u6240\u5f55\u8ba2\u5355\u4fe1\u606f\u4e0d\u5b58\u5728\uff0c\u8bf7\u5c1d\u8bd5\u91cd\u65b0\u5f55\u5165\u6216\u624b\u52a8\u5f55\u5165\u3002", "");
                mOrderPickDialog.buildIcon(R.mipmap.ic_order_pick_error);
                mOrderPickDialog.show();
            } else if ("\u6b64\u5355\u5df2\u88ab\u53d6\u5355".equals(msg)) {
                OrderPickDialog mOrderPickDialog = new OrderPickDialog(context);
                mOrderPickDialog.buildTitle("\u6b64\u5355\u5df2\u88ab\u53d6\u5355",
                        "\u8ba2\u5355\u7f16\u53f7\uff1a" + orderId + "\n\u6240\u5f55\u8ba2\u5355\u5df2\u88ab\u53d6\u5355\uff01", "");
                mOrderPickDialog.buildIcon(R.mipmap.ic_order_pick_fail);
                mOrderPickDialog.show();
            } else if ("\u975e\u62a2\u5355\u4eba\u4e0d\u80fd\u53d6\u5355".equals(msg)) {
                OrderPickDialog mOrderPickDialog = new OrderPickDialog(context);
                mOrderPickDialog.buildTitle("\u975e\u62a2\u5355\u4eba\u4e0d\u80fd\u53d6\u5355",
                        "\u8ba2\u5355\u7f16\u53f7\uff1a" + orderId + "\n\u6240\u5f55\u8ba2\u5355\u65e0\u6743\u914d\u9001\uff01", "");
                mOrderPickDialog.buildIcon(R.mipmap.ic_order_pick_fail);
                mOrderPickDialog.show();
            } else if ("\u4e1a\u52a1\u5904\u7406\u5f02\u5e38,\u8bf7\u7a0d\u5019\u5c1d\u8bd5".equals(msg) || "\u6570\u636e\u6d41\u5904\u7406\u5f02\u5e38,\u8bf7\u7a0d\u5019\u5c1d\u8bd5".equals(msg) || "\u6570\u636e\u5904\u7406\u5f02\u5e38,\u8bf7\u7a0d\u5019\u5c1d\u8bd5".equals(msg)) {
                // Transient server-side errors show no dialog
            } else {
                OrderPickDialog mOrderPickDialog = new OrderPickDialog(context);
                mOrderPickDialog.buildTitle(msg, "\u8ba2\u5355\u7f16\u53f7\uff1a" + orderId, null);
                mOrderPickDialog.buildIcon(R.mipmap.ic_order_pick_error);
                mOrderPickDialog.show();
            }
        }
    }


    @Override
    public void onSuccess(Object obj, String tag) {
        DialogUtils.cencelLoadingDialog();
        if ("area".equals(tag)) {
            // Each area becomes a SysUser for dialog1, checked when its name is in expectedLsst.
            // With expectedLsst ["A","C"] and areas A, B, C, A and C start checked.
            List<AreaListBean> areaLists = (List<AreaListBean>) obj;
            List<SysUser> mList = new ArrayList<>();
            if (areaLists != null && areaLists.size() > 0) {
                for (AreaListBean a : areaLists) {
                    SysUser user = new SysUser();
                    user.setRealName(a.getAreaName());
                    user.setId(a.getId());
                    mList.add(user);
                    if (expectedLsst != null) {
                        for (String nameId : expectedLsst) {
                            if (TextUtils.equals(a.getAreaName(), nameId)) {
                                user.setListSign(true);
                            }
                        }
                    }
                }
            }
            dialog1.setMeg(mList);
        } else if ("areaPick".equals(tag)) {
            // Same conversion for dialog2, but with no pre-check.
            List<AreaListBean> areaLists = (List<AreaListBean>) obj;
            List<SysUser> mList = new ArrayList<>();
            if (areaLists != null && areaLists.size() > 0) {
                for (AreaListBean a : areaLists) {
                    SysUser user = new SysUser();
                    user.setRealName(a.getAreaName());
                    user.setId(a.getId());
                    mList.add(user);
                }
            }
            dialog2.setMeg(mList);
        } else if ("OrderStatus".equals(tag)) {
            showToast("\u5f00\u5de5\u72b6\u6001\u8bbe\u7f6e\u6210\u529f!");
            // state was already flipped before the request, so it gives the new status. A null
            // reply body falls to the off branch whatever state is.
            DisTributionBean disTributionBean = (DisTributionBean) obj;
            if (disTributionBean != null && state) {
                ivState.setBackgroundResource(R.mipmap.ic_switch_on);
                tributionBean.setOrderStatus("\u4e0a\u7ebf");
                CommonMoudle.updateDis("\u4e0a\u7ebf");
            } else {
                ivState.setBackgroundResource(R.mipmap.ic_switch_off);
                tributionBean.setOrderStatus("\u4e0b\u7ebf");
                CommonMoudle.updateDis("\u4e0b\u7ebf");
            }
        } else if ("deliveryArea".equals(tag)) {
            // Labels the root and rebuilds its first-level areas. It sends one
            // "deliveryAreaDetails" request per area, and those replies can arrive in any order.
            objectList = (List<JSONObject>) obj;
            if (objectList != null) {
                bookBean.setDeptName("\u5168\u90e8");
                addBookBeans = new ArrayList<>();
                for (JSONObject jo : objectList) {
                    AddBookBean mBook = new AddBookBean();
                    mBook.setDeptName(jo.getString("stairArea"));
                    mBook.setId(jo.getString("id"));
                    addBookBeans.add(mBook);
                    DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                    PromotionHomeDataManager.getInstance().deliveryArea(context, "deliveryAreaDetails", jo.getString("id"), this);
                }
                bookBean.setDeptSorts(addBookBeans);
            }
        } else if ("deliveryAreaDetails".equals(tag)) {
            // Entries are attached to the area whose id equals the first entry's parentId, so a
            // reply is expected to hold children of a single area; an empty reply attaches
            // nothing.
            List<JSONObject> arrayList = (List<JSONObject>) obj;
            if (arrayList != null) {
                List<BookUserBean> addBookU = new ArrayList<>();
                for (JSONObject add : arrayList) {
                    BookUserBean bookU = new BookUserBean();
                    bookU.setStaffName(add.getString("stairArea"));
                    bookU.setUid(add.getString("id"));
                    bookU.setDeptNumber(add.getString("parentId"));
                    bookU.setSign(true);
                    addBookU.add(bookU);
                }
                if (bookBean.getDeptSorts() != null && bookBean.getDeptSorts().size() > 0) {
                    for (AddBookBean ab : bookBean.getDeptSorts()) {
                        if (addBookU.size() > 0) {
                            if (TextUtils.equals(ab.getId(), addBookU.get(0).getDeptNumber())) {
                                ab.setAddressBookList(addBookU);
                                // Checks are reapplied across every area on each reply, since
                                // areas filled by earlier replies and this one all need the cached
                                // ids marked.
                                for (AddBookBean addbook : bookBean.getDeptSorts()) {
                                    if (stairStepId != null) {
                                        for (String deptNum : stairStepId) {
                                            if (TextUtils.equals(deptNum, addbook.getId())) {
                                                addbook.setSelect(true);
                                            }
                                        }
                                    }

                                    if (addbook.getAddressBookList() != null && addbook.getAddressBookList().size() > 0) {
                                        for (BookUserBean user : addbook.getAddressBookList()) {
                                            if (secpmdStepId != null) {
                                                for (String uid : secpmdStepId) {
                                                    if (TextUtils.equals(uid, user.getUid())) {
                                                        user.setSelect(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }

                }

            }
        } else if ("deliveryAddress".equals(tag)) {
            // autoState was flipped before the request, so the image, cached flag and record
            // follow its new value.
            showToast("\u81ea\u52a8\u63a5\u5355\u72b6\u6001\u8bbe\u7f6e\u6210\u529f!");
            if (autoState) {
                ivAutomaticOrder.setBackgroundResource(R.mipmap.ic_switch_on);
                CommonMoudle.updateAutomatic("1");
                tributionBean.setAutoAccept("1");
            } else {
                ivAutomaticOrder.setBackgroundResource(R.mipmap.ic_switch_off);
                CommonMoudle.updateAutomatic("0");
                tributionBean.setAutoAccept("0");
            }
        } else if ("deliveryAddress1".equals(tag)) {
            showToast("\u8bbe\u7f6e\u6210\u529f!");
            // Caches the updated record before restarting, so the new MainActivity reads the saved
            // areas and display mode.
            CommonMoudle.saveDisNumber(tributionBean);
            // Restart the main screen so the new settings take effect
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();

        } else if ("disInfos".equals(tag)) {
            // "disInfos" only refreshes the cached record at start. When the account is
            // restricted, or the reply body is null, nothing happens.
            DistributorInformationBean bean = (DistributorInformationBean) obj;
            if (bean != null && bean.isRestrictions() == false) {
                if (bean.getDisInfo() != null) {
                    CommonMoudle.saveDisNumber(bean.getDisInfo());
                    tributionBean = bean.getDisInfo();
                } else {
                    LKToastUtil.showToastShort(getResources().getString(R.string.login_no_info));
                }
            }
        } else if ("disInfo".equals(tag)) {
            // The refreshed record replaces tributionBean before the action named by operateSign
            // is applied to it, so each update is sent on the latest server copy.
            DistributorInformationBean bean = (DistributorInformationBean) obj;
            if (bean != null && bean.isRestrictions() == false) {
                if (bean.getDisInfo() != null) {
                    CommonMoudle.saveDisNumber(bean.getDisInfo());
                    tributionBean = bean.getDisInfo();
                    if (operateSign == 1) {
                        // state is flipped before sending. A failure reverts it in onError, and a
                        // success makes the image follow it.
                        if (state) {
                            state = false;
                            DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                            PromotionHomeDataManager.getInstance().setOrderStatus(context, "OrderStatus", "\u4e0b\u7ebf", this);
                        } else {
                            state = true;
                            DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                            PromotionHomeDataManager.getInstance().setOrderStatus(context, "OrderStatus", "\u4e0a\u7ebf", this);
                        }
                    } else if (operateSign == 2) { // toggle automatic acceptance
                        if (autoState) {
                            autoState = false;
                            tributionBean.setAutoAccept("0");
                            DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                            PromotionHomeDataManager.getInstance().deliveryAddress(context, tributionBean, "deliveryAddress", this);
                        } else {
                            autoState = true;
                            tributionBean.setAutoAccept("1");
                            DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                            PromotionHomeDataManager.getInstance().deliveryAddress(context, tributionBean, "deliveryAddress", this);
                        }
                    } else if (operateSign == 3) { // save area settings
                        // Writes the dialog selections into the record. secondStepName and
                        // secondStepNames both get sel_name, and only the detailed-display label
                        // gives showSet 1.
                        if (tributionBean != null) {
                            tributionBean.setStairStepId(area_number);
                            tributionBean.setStairStepName(area_name);
                            tributionBean.setSecondStepId(sel_number);
                            tributionBean.setSecondStepName(sel_name);
                            tributionBean.setSecondStepNames(sel_name);
                            tributionBean.setExpectedReceivingArea(realName);
                            if (TextUtils.equals(lookType, "\u660e\u7ec6\u5c55\u793a")) {
                                tributionBean.setShowSet(1);
                            } else {
                                tributionBean.setShowSet(0);
                            }
                            DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                            PromotionHomeDataManager.getInstance().deliveryAddress(context, tributionBean, "deliveryAddress1", this);
                        }

                    } else if (operateSign == 4) {
                        if (TextUtils.equals(lookType, "\u660e\u7ec6\u5c55\u793a")) {
                            tributionBean.setShowSet(1);
                        } else {
                            tributionBean.setShowSet(0);
                        }

                        DialogUtils.showLoadingDialog(context, "\u52a0\u8f7d\u4e2d...");
                        PromotionHomeDataManager.getInstance().deliveryAddress(context, tributionBean, "httpLookType", this);

                    }
                } else {
                    LKToastUtil.showToastShort(getResources().getString(R.string.login_no_info));
                }
            }
        } else if ("queryOrderByOrderNumberCode".equals(tag)) {
            // Only the first matching order is used. Distributors whose disGenre is not 3 go
            // straight on; genre 3 first checks the order's area against upstairsAreaId.
            List<OrderListBean> orderList = (List<OrderListBean>) obj;
            if (orderList != null && orderList.size() > 0) {
                orderDetails = orderList.get(0);
                if (orderDetails != null) {
                    if (dtBean.getDisGenre() != 3) {
                        getOrderData();
                        return;
                    }

                    // This is a plain substring test on the comma list: "12,34" contains "34", so
                    // that order passes without the confirm dialog.
                    if (dtBean.getUpstairsAreaId().contains(orderDetails.getStairStepId())) {
                        getOrderData();
                    } else {
                        // The message mixes font colours so that the order's area name stands out
                        // in red.
                        String message = "<font color=#333333>" + "\u5f53\u524d\u8ba2\u5355\u4e2d\u7528\u6237\u6240\u5728\u533a\u57df\u4e3a" + "</font>" + "<font color=#f23023>"
                                + orderDetails.getStairStepName() + "</font>"
                                + "<font color=#333333>" + ",\u4e0e\u60a8\u8d1f\u8d23\u7684\u533a\u57df\u4e0d\u4e00\u81f4\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed\u626b\u7801\u53d6\u5355\uff1f" + "</font>";
                        OrderConfirmDialog mOrderConfirmDialog = new OrderConfirmDialog(context);
                        mOrderConfirmDialog.setTitle("\u6e29\u99a8\u63d0\u793a");
                        mOrderConfirmDialog.setContent(message);
                        mOrderConfirmDialog.buildBtnText("\u53d6\u6d88\u53d6\u5355", "\u4ecd\u7136\u53d6\u5355");
                        mOrderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                            @Override
                            public void onConfirm(String message) {
                                getOrderData();
                            }
                        });
                    }
                }
            } else {
                LKToastUtil.showToastShort("\u8be5\u8ba2\u5355\u5df2\u88ab\u53d6\u8d70\u6216\u8005\u5df2\u5173\u95ed\uff0c\u4e0d\u80fd\u8fdb\u884c\u53d6\u5355\u3002");
            }
        } else if ("smqd".equals(tag)) {
            showToast("\u53d6\u5355\u6210\u529f!\u8ba2\u5355\u7f16\u53f7\uff1a" + orderId);
        } else if ("httpLookType".equals(tag)) {
            showToast("\u5c55\u793a\u65b9\u5f0f\u8bbe\u7f6e\u6210\u529f!");
            CommonMoudle.saveDisNumber(tributionBean);
            // Restart the main screen so the new display type takes effect
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else if ("getOrderCount".equals(tag)) {
            // The badge is capped at 99: a count of 150 shows "99" and 42 shows "42". A missing
            // key reads as 0.
            JSONObject jsonObject = (JSONObject) obj;
            if (jsonObject != null) {
                if (jsonObject.getIntValue("orderCount") > 99) {
                    tvExpressNum.setText("99");
                } else {
                    tvExpressNum.setText("" + jsonObject.getIntValue("orderCount"));
                }

            }
        } else if ("distributionOrderslpd".equals(tag)) {
            // tip 1 means the order's area differs from the distributor's, so a confirmation comes
            // first. Any other tip picks the order at once, and a null body sends nothing.
            JSONObject jsonObject = (JSONObject) obj;
            if (jsonObject != null) {
                if (jsonObject.getIntValue("tip") == 1) {
                    String message = "<font color=#333333>" + "\u5f53\u524d\u8ba2\u5355\u4e2d\u7528\u6237\u6240\u5728\u533a\u57df\u4e3a" + "</font>" + "<font color=#f23023>"
                            + jsonObject.getString("stairStepName") + "</font>"
                            + "<font color=#333333>" + ",\u4e0e\u60a8\u8d1f\u8d23\u7684\u533a\u57df\u4e0d\u4e00\u81f4\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed\u626b\u7801\u53d6\u5355\uff1f" + "</font>";
                    OrderConfirmDialog mOrderConfirmDialog = new OrderConfirmDialog(context);
                    mOrderConfirmDialog.setTitle("\u6e29\u99a8\u63d0\u793a");
                    mOrderConfirmDialog.setContent(message);
                    mOrderConfirmDialog.buildBtnText("\u53d6\u6d88\u53d6\u5355", "\u4ecd\u7136\u53d6\u5355");
                    mOrderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String message) {
                            // Confirming sends the same "smqd" pick as the direct path, and its
                            // reply is handled by the "smqd" branches.
                            PromotionHomeDataManager.getInstance().distributionOrder("smqd", orderId, OrderFragment.this);
                        }
                    });


                } else {
                    PromotionHomeDataManager.getInstance().distributionOrder("smqd", orderId, OrderFragment.this);
                }
            }
        }
    }


    public void getOrderData() {

    }


    /**
     * Holds the order found by the lookup reply for use by getOrderData.
     */
    private OrderListBean orderDetails;
}
