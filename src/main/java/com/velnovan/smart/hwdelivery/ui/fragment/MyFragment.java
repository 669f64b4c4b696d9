/*
 * Drives the profile tab of a delivery app: it shows the courier's avatar, name, online switch and
 * per-role entries, loads status perks and credit points through PromotionHomeDataManager, and
 * opens the matching screen for each tapped entry. Requests go out from initData (at view setup
 * and on pull-to-refresh) and from onResume, each tagged with a string flag. All their answers
 * come back through the OnSubscriber callbacks onSuccess and onError, which branch on that flag.
 * The online switch goes through MyPresenter, which answers via onStatusSucc. ButterKnife binds
 * the view fields in onCreateView and releases them in onDestroyView, so those fields are usable
 * only between the two calls.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.MyPresenter;
import com.velnovan.smart.hwdelivery.ui.ComplainListActivity;
import com.velnovan.smart.hwdelivery.ui.DeliveryFeeAdjustmentActivity;
import com.velnovan.smart.hwdelivery.ui.DistributorsListActivity;
import com.velnovan.smart.hwdelivery.ui.MerchantInfomationActivity;
import com.velnovan.smart.hwdelivery.ui.PersonInfoActivity;
import com.velnovan.smart.hwdelivery.ui.RealTimeMonitoringActivity;
import com.velnovan.smart.hwdelivery.ui.RiderComplaintListActivity;
import com.velnovan.smart.hwdelivery.ui.RunOrderRewardActivity;
import com.velnovan.smart.hwdelivery.ui.SalaryActivity;
import com.velnovan.smart.hwdelivery.ui.SettingActivity;
import com.velnovan.smart.hwdelivery.ui.StatisticActivity;
import com.velnovan.smart.hwdelivery.ui.UpdatePasswordActivity;
import com.velnovan.smart.hwdelivery.ui.withdrawalAndReconciliationActivity;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.view.MyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.common_moudle.activity.WebActivity;

public class MyFragment extends BaseFragment<MyPresenter> implements MyView, OnSubscriber {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_targeted_push)
    ImageView ivTargetedPush;
    @BindView(R.id.tv_my_consumption_discount)
    TextView tvMyConsumptionDiscount;
    @BindView(R.id.ll_consumption_discount)
    LinearLayout llConsumptionDiscount;
    @BindView(R.id.tv_dey_credit_score)
    TextView tvDeyCreditScore;
    @BindView(R.id.tv_dey_credit_maxscore)
    TextView tvDeyCreditMaxscore;
    @BindView(R.id.ll_my_benefit)
    LinearLayout llMyBenefit;
    @BindView(R.id.tv_my_ewjd)
    TextView tvMyEwjd;
    @BindView(R.id.tv_my_zdcs)
    TextView tvMyZdcs;
    @BindView(R.id.tv_my_mftx)
    TextView tvMyMftx;
    @BindView(R.id.tv_my_srjs)
    TextView tvMySrjs;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.ll_real_time_monitoring)
    LinearLayout llRealTimeMonitoring;
    @BindView(R.id.ll_real_order_reward)
    LinearLayout llRealOrderReward;
    @BindView(R.id.ll_rider_complaint)
    LinearLayout llRiderComplaint;
    @BindView(R.id.ll_my_srjs)
    LinearLayout llMySrjs;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.ll_fund_settlement)
    LinearLayout llFundSettlement;
    @BindView(R.id.ll_fund_change_password)
    LinearLayout llFundChangePassword;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.rl_edit_info)
    RelativeLayout rlEditInfo;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_user_college)
    TextView tvUserCollege;
    @BindView(R.id.tv_edit_info_tip)
    TextView tvEditInfoTip;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.tv_no_liability_refusal)
    TextView tvNoLiabilityRefusal;
    @BindView(R.id.ll_no_liability_refusal)
    LinearLayout llNoLiabilityRefusal;


    @BindView(R.id.linear_my)
    LinearLayout linear_my;
    @BindView(R.id.ll_targeted_push)
    LinearLayout llTargetedPush;
    @BindView(R.id.ll_stationmaster_deliveryfee)
    LinearLayout llStationmasterDeliveryfee;
    @BindView(R.id.ll_stationmaster_look)
    LinearLayout llStationmasterLook;
    @BindView(R.id.ll_stationmaster_order_promotion)
    LinearLayout llStationmasterOrderPromotion;
    @BindView(R.id.ll_delivery_person_list)
    LinearLayout ll_delivery_person_list;
    /**
     * Local flag for the targeted push switch; it starts false, is changed only by taps on
     * iv_targeted_push, and is neither stored nor sent anywhere in this class.
     */
    private boolean pushState = false;

    Unbinder unbinder;

    /**
     * These accessors expose the two hand-found badge views; a view passed to a setter becomes the
     * one that onSuccess later shows or hides.
     */
    public TextView getNotifyNum1() {
        return notifyNum1;
    }

    public void setNotifyNum1(TextView notifyNum1) {
        this.notifyNum1 = notifyNum1;
    }

    public TextView getNotifyMonitoringNum1() {
        return notifyMonitoringNum1;
    }

    public void setNotifyMonitoringNum1(TextView notifyMonitoringNum1) {
        this.notifyMonitoringNum1 = notifyMonitoringNum1;
    }

    private TextView notifyNum1;//有条未审核的投诉提醒
    /**
     * Badge for the "uphead" total, shown by onSuccess when that total is positive.
     */
    private  TextView notifyMonitoringNum1;


    @Override
    protected void loadData() {
        // Only logs; the actual loading starts in initView and onResume.
        LogUtils.e("MyFragment loadData ");
    }


    @Override
    protected void initView() {
        // The first data load starts here, and pull-to-refresh in addListener repeats the same
        // call.
        initData();
    }

    private void initData() {
        // One loading dialog covers two requests. Whichever response or error arrives first
        // cancels it and ends the refresh in onSuccess or onError. The flags "findDis" and
        // "distributionIntegral" pick the matching branch of onSuccess.
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().distributionNowStatus(context, "findDis", this);
//        配送员积分
        PromotionHomeDataManager.getInstance().distributionIntegral(context, "distributionIntegral", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is refilled from the cached courier record on every resume; with no cached
        // record nothing below runs and no badge request is made.
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (null != bean) {
            String user_head = bean.getDistributionHead();
            // Circle-cropped avatar, with the default face shown while loading and when loading
            // fails.
            Glide.with(context).load(user_head).apply(new RequestOptions().optionalCircleCrop().error(R.drawable.default_userface).placeholder(R.drawable.default_userface)).into(ivHead);
            if (TextUtils.isEmpty(bean.getJobTitle())) {
                tvName.setText(bean.getDistributionName());
            } else {
                // For example, name X with job title Y is shown as "X(Y)"; an empty title shows
                // the name alone.
                tvName.setText(bean.getDistributionName() + "(" + bean.getJobTitle() + ")");
            }
            // Only the exact offline text counts as offline. Any other value, including null,
            // turns the switch on and sets state to true, which decides what the next ll_state tap
            // requests.
            if ("下线".equals(bean.getOrderStatus())) {
                ivState.setBackgroundResource(R.mipmap.ic_switch_off);
                state = false;
            } else {
                state = true;
                ivState.setBackgroundResource(R.mipmap.ic_switch_on);

            }
            // ping picks the role view. A value of 1 requests the "uphead" total and shows
            // linear_my, and 2 only reveals the stationmaster block. Any other value, including
            // null, requests the new-complaint total. onSuccess answers those two requests by
            // toggling notifyMonitoringNum1 or notifyNum1.
            if (bean.getPing() != null && bean.getPing() == 1) {
                PromotionHomeDataManager.getInstance().merSlowTiptotal("uphead", this);
                linear_my.setVisibility(View.VISIBLE);
            } else if (bean.getPing() != null && bean.getPing() == 2) {
                llStationmasterLook.setVisibility(View.VISIBLE);
            }else {
                PromotionHomeDataManager.getInstance().getNewComplaintTotal("getNewComplaintTotal", 1, this);
            }
        }
    }

    @Override
    protected void addListener() {
        // Only pull-to-refresh is used; it reruns initData, whose responses call finishRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    /**
     * Filled from the cached order status in onResume and from the presenter result in
     * onStatusSucc.
     */
    private boolean state; //true 上线 false 下线


    /**
     * Needed because the push switch calls NotificationManager.getActiveNotifications, which
     * exists from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.iv_targeted_push, R.id.ll_fund_settlement, R.id.ll_fund_change_password, R.id.ll_setting,
            R.id.ll_rider_complaint, R.id.ll_state, R.id.ll_real_time_monitoring, R.id.ll_real_order_reward, R.id.ll_complain,
            R.id.ll_statistics, R.id.ll_salary, R.id.iv_head, R.id.ll_delivery_person_list,R.id.ll_stationmaster_deliveryfee,
            R.id.ll_stationmaster_order_promotion,R.id.tv_privacy_policy, R.id.ll_my_benefit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                startActivity(new Intent(context, PersonInfoActivity.class));
                break;
            case R.id.ll_complain:
                startActivity(new Intent(context, ComplainListActivity.class));
                break;
            case R.id.ll_state:
                // Neither the flag nor the icon changes here. onStatusSucc later
                // sets both the flag and the icon from the presenter's result.
                if (state) {
                    // The request always asks for the opposite of the current flag: true sends
                    // offline, false sends online.
                    presenter.setOrderStatus("下线");
                } else {
                    presenter.setOrderStatus("上线");
                }
                break;
            case R.id.ll_real_time_monitoring:
                startActivity(new Intent(context, RealTimeMonitoringActivity.class));
                break;
            case R.id.ll_real_order_reward:
                startActivity(new Intent(context, RunOrderRewardActivity.class));
                break;
            case R.id.ll_rider_complaint:
                startActivity(new Intent(context, RiderComplaintListActivity.class));
                break;
            case R.id.ll_statistics:
                startActivity(new Intent(context, StatisticActivity.class));
                break;

            case R.id.ll_fund_settlement:
                startActivity(new Intent(context, withdrawalAndReconciliationActivity.class));
                break;
            case R.id.ll_fund_change_password:
                startActivity(new Intent(context, UpdatePasswordActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.ll_my_benefit:
                // The rule-text request shows its own loading dialog; onSuccess closes it and,
                // under the "integrationRuleText" flag, may open the rule dialog.
                DialogUtils.showLoadingDialog(context, "加载中...");
                PromotionHomeDataManager.getInstance().integrationRuleText(context, "integrationRuleText", this);
                break;

            case R.id.iv_targeted_push:
                // Switching off also clears the app's active notifications on channel "1";
                // switching on only changes the flag and the icon.
                if (pushState) {
                    ivTargetedPush.setBackgroundResource(R.mipmap.ic_switch_off);
                    pushState = false;
                    //关口消息
                    NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    StatusBarNotification[] notifications = manager.getActiveNotifications();
                    // With no active notifications the method returns early, after the flag and
                    // icon were already switched off above.
                    if (notifications.length == 0) return;
                    // 利用循环删除渠道ID为1的所有通知
                    for (StatusBarNotification notification :
                            notifications) {
                        // Notification channels exist only from Android O, so on older systems the
                        // loop cancels nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (notification.getNotification().getChannelId().equals("1")) {
                                manager.cancel(notification.getId());
                            }
                        }
                    }
                } else {
                    pushState = true;
                    ivTargetedPush.setBackgroundResource(R.mipmap.ic_switch_on);
                }

                break;
            case R.id.ll_salary: //薪资查询
                startActivity(new Intent(context, SalaryActivity.class));
                break;
            case R.id.ll_delivery_person_list://配送员列表
                startActivity(new Intent(context, DistributorsListActivity.class));
                break;
            case R.id.ll_stationmaster_deliveryfee://配送费调整
                startActivity(new Intent(context, DeliveryFeeAdjustmentActivity.class));
                break;
            case R.id.ll_stationmaster_order_promotion:
                startActivity(new Intent(context, MerchantInfomationActivity.class));
                break;
            case R.id.tv_privacy_policy://隐私政策
                Intent intent = new Intent(context, WebActivity.class);
                // The page is chosen only through the "action" extra; no URL is passed to
                // WebActivity.
                intent.putExtra("action", "ACTION_SCHOOL_HWDELIVERY");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStatusSucc(boolean status) {
        // This is the only place where an ll_state tap ends up changing state and the icon. It
        // also passes the matching status text to CommonMoudle.updateDis, the same text onResume
        // compares against.
        state = status;
        if (state) {
            ivState.setBackgroundResource(R.mipmap.ic_switch_on);
            CommonMoudle.updateDis("上线");
        } else {
            ivState.setBackgroundResource(R.mipmap.ic_switch_off);
            CommonMoudle.updateDis("下线");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These badges are looked up by hand before binding and are not in the @BindView list, so
        // unbind does not clear them.
        notifyNum1 = view.findViewById(R.id.notify_num1);
        notifyMonitoringNum1 = view.findViewById(R.id.notify_monitoring_num1);
        // The fields stay null until this runs, and unbind in onDestroyView nulls them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_my;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // Every flag's error ends the same way: the dialog closes and the refresh finishes, and no
        // view shows the error. The null check covers errors that arrive after the view was
        // unbound.
        DialogUtils.cencelLoadingDialog();
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(Object object, String flag) {
        DialogUtils.cencelLoadingDialog();
        // A response can arrive after onDestroyView has unbound the views, so refreshLayout may be
        // null here.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        // The if/else handles the two badge flags and the switch below handles the others, so each
        // flag is matched in one place only.
        if (TextUtils.equals("uphead", flag)) {
            JSONObject bean = (JSONObject) object;
            if (bean != null && bean.getBooleanValue("flag")) {
                // A positive page.total shows the badge and zero hides it. A null body or a false
                // "flag" leaves the badge as it was.
                if (bean.getJSONObject("page").getIntValue("total") > 0) {
                    notifyMonitoringNum1.setVisibility(View.VISIBLE);
                } else {
                    notifyMonitoringNum1.setVisibility(View.GONE);
                }
            }
        } else if (TextUtils.equals("getNewComplaintTotal", flag)) {
            JSONObject bean = (JSONObject) object;
            if (bean != null && bean.getBooleanValue("flag")) {
                if (bean.getJSONObject("page").getIntValue("total") > 0) {
                    notifyNum1.setVisibility(View.VISIBLE);
                } else {
                    notifyNum1.setVisibility(View.GONE);
                }
            }
        }
        switch (flag) {
            case "findDis":
                JSONObject json = (JSONObject) object;
                // tvMyEwjd being non-null is used as the sign that the bound views are still
                // present before all six texts are set.
                if (null != json && null != tvMyEwjd) {
                    tvMyEwjd.setText("可额外接" + json.getString("receivingCount") + "单/次");
                    tvMyZdcs.setText("今天无责可转" + json.getString("transferCount") + "次");
                    tvMyMftx.setText("本月可享" + json.getString("freeWithdrawal") + "次");
                    // incomeAccelerating is a fraction shown as a percent: 0.05 becomes "5.00%".
                    tvMySrjs.setText("每单提升" + String.format("%.2f", json.getDoubleValue("incomeAccelerating") * 100) + "%");
                    // discountOrders is a price factor shown as its reduction: 0.9 gives (1 - 0.9)
                    // * 100, about 10, printed "10.00%".
                    tvMyConsumptionDiscount.setText("每单优惠" + String.format("%.2f", (1 - json.getDoubleValue("discountOrders")) * 100) + "%");
                    tvNoLiabilityRefusal.setText("今天无责可拒" + json.getString("refusedCount") + "单");
                }
                break;
            case "distributionIntegral"://等级积分
                // This response is a list, and only the first entry's integral is shown with the
                // unit appended; an empty list leaves the old score on screen.
                List<JSONObject> jsonObject = (List<JSONObject>) object;
                if (null != jsonObject && jsonObject.size() > 0 && null != tvDeyCreditScore) {
                    JSONObject object1 = jsonObject.get(0);
                    tvDeyCreditScore.setText(object1.getString("integral") + "分");
                }
                break;
            case "integrationRuleText":
                List<JSONObject> jsonObject1 = (List<JSONObject>) object;
                // Only a non-empty textContact in the first entry opens the dialog; otherwise the
                // tap ends with the loading dialog closed and nothing shown.
                if (null != jsonObject1 && jsonObject1.size() > 0) {
                    JSONObject object1 = jsonObject1.get(0);
                    if (!TextUtils.isEmpty(object1.getString("textContact"))) {
                        OrderPickDialog dialog = new OrderPickDialog(context);
                        dialog.buildIconVis(View.GONE);
                        dialog.buildTitle1("温馨提示", "", object1.getString("textContact"));
                        dialog.buildIcon(R.mipmap.ic_order_pick_succ);
                        // The cancel callback is empty, so closing the dialog has no further
                        // effect.
                        dialog.showDialog(new BaseDialog.OnBack() {
                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                }
                break;

        }
    }


}
