/*
 * Looks up the views of a MyFragment layout by resource id and stores each one in the matching
 * field of the fragment. It also sends taps on seventeen of them to the fragment's single
 * onViewClicked method. The constructor does all lookup and wiring at once, and unbind undoes it:
 * it clears the fragment's 41 view fields, detaches every click listener and drops its own
 * references. The calls must come in that order, and unbind may run only once, since a second call
 * throws. The private View fields are the state the two share: they hold the clickable views so
 * their listeners can still be removed after the fragment's fields have been cleared.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding with one unbind call;
 * one instance serves one fragment view hierarchy.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses its
   * null state to detect a repeated call.
   */
  private MyFragment target;

  /**
   * Private copies of each view that got a click listener. unbind nulls the fragment's fields
   * before it removes listeners, so at that point these are the only way left to reach the
   * clickable views.
   */
  private View ivHeadView;
  private View llSettingView;
  private View llSalaryView;
  private View llComplainView;
  private View llStatisticsView;
  private View llDeliveryPersonListView;
  private View llFundChangePasswordView;
  private View llStateView;
  private View llFundSettlementView;
  private View llRealTimeMonitoringView;
  private View llMyBenefitView;
  private View ivTargetedPushView;
  private View tvPrivacyPolicyView;
  private View llRealOrderRewardView;
  private View llRiderComplaintView;
  private View llStationmasterDeliveryfeeView;
  private View llStationmasterOrderPromotionView;

  /**
   * Must run on the main thread, as the annotation marks, because it touches views and sets
   * listeners. source is the root to search. Every id below must exist under it with the expected
   * widget type or the lookup throws, so a layout change that drops or retypes one of these views
   * fails here rather than later as a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view across lookup, cast, storage in a private
    // copy and listener setup.
    View view;
    // The description string is used only in the exception message when the id is missing, and it
    // names both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws if it is not. After this the
    // same object is held both in the fragment field and in ivHeadView.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The anonymous listener captures the final parameter target, so the fragment stays reachable
    // for as long as the view holds the listener; unbind removes it for that reason.
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method with the tapped view. For example, a tap on
        // ll_salary passes that LinearLayout as v, so the fragment must tell the sources apart
        // from v itself.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the type check in one call. They need no private copy, because there is no listener to
    // remove later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary, "field 'llSalary' and method 'onViewClicked'");
    target.llSalary = Utils.castView(view, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    llSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
    target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics' and method 'onViewClicked'");
    target.llStatistics = Utils.castView(view, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
    llStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The private copy uses a camel-case name, while the fragment field keeps its underscore
    // spelling. Only the fragment field name has to match a field declared on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_delivery_person_list, "field 'll_delivery_person_list' and method 'onViewClicked'");
    target.ll_delivery_person_list = Utils.castView(view, R.id.ll_delivery_person_list, "field 'll_delivery_person_list'", LinearLayout.class);
    llDeliveryPersonListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for reading only. With no listener attached, unbind only has to clear the field.
    target.linear_my = Utils.findRequiredViewAsType(source, R.id.linear_my, "field 'linear_my'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fund_change_password, "field 'llFundChangePassword' and method 'onViewClicked'");
    target.llFundChangePassword = Utils.castView(view, R.id.ll_fund_change_password, "field 'llFundChangePassword'", LinearLayout.class);
    llFundChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.tvUserCollege = Utils.findRequiredViewAsType(source, R.id.tv_user_college, "field 'tvUserCollege'", TextView.class);
    target.tvEditInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_tip, "field 'tvEditInfoTip'", TextView.class);
    target.rlEditInfo = Utils.findRequiredViewAsType(source, R.id.rl_edit_info, "field 'rlEditInfo'", RelativeLayout.class);
    target.tvDeyCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_dey_credit_score, "field 'tvDeyCreditScore'", TextView.class);
    target.tvDeyCreditMaxscore = Utils.findRequiredViewAsType(source, R.id.tv_dey_credit_maxscore, "field 'tvDeyCreditMaxscore'", TextView.class);
    target.tvMyEwjd = Utils.findRequiredViewAsType(source, R.id.tv_my_ewjd, "field 'tvMyEwjd'", TextView.class);
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.tvMyZdcs = Utils.findRequiredViewAsType(source, R.id.tv_my_zdcs, "field 'tvMyZdcs'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvMyMftx = Utils.findRequiredViewAsType(source, R.id.tv_my_mftx, "field 'tvMyMftx'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvMySrjs = Utils.findRequiredViewAsType(source, R.id.tv_my_srjs, "field 'tvMySrjs'", TextView.class);
    target.llMySrjs = Utils.findRequiredViewAsType(source, R.id.ll_my_srjs, "field 'llMySrjs'", LinearLayout.class);
    target.tvMyConsumptionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_my_consumption_discount, "field 'tvMyConsumptionDiscount'", TextView.class);
    target.llConsumptionDiscount = Utils.findRequiredViewAsType(source, R.id.ll_consumption_discount, "field 'llConsumptionDiscount'", LinearLayout.class);
    target.tvNoLiabilityRefusal = Utils.findRequiredViewAsType(source, R.id.tv_no_liability_refusal, "field 'tvNoLiabilityRefusal'", TextView.class);
    target.llNoLiabilityRefusal = Utils.findRequiredViewAsType(source, R.id.ll_no_liability_refusal, "field 'llNoLiabilityRefusal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.ll_state, "field 'llState'", LinearLayout.class);
    llStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_settlement, "field 'llFundSettlement' and method 'onViewClicked'");
    target.llFundSettlement = Utils.castView(view, R.id.ll_fund_settlement, "field 'llFundSettlement'", LinearLayout.class);
    llFundSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_time_monitoring, "field 'llRealTimeMonitoring' and method 'onViewClicked'");
    target.llRealTimeMonitoring = Utils.castView(view, R.id.ll_real_time_monitoring, "field 'llRealTimeMonitoring'", LinearLayout.class);
    llRealTimeMonitoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is typed as the library's SmartRefreshLayout, so the layout must put that widget
    // class or a subclass at this id for the cast check to pass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_benefit, "field 'llMyBenefit' and method 'onViewClicked'");
    target.llMyBenefit = Utils.castView(view, R.id.ll_my_benefit, "field 'llMyBenefit'", LinearLayout.class);
    llMyBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only this image routes taps to onViewClicked; llTargetedPush, bound just after it, gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_targeted_push, "field 'ivTargetedPush' and method 'onViewClicked'");
    target.ivTargetedPush = Utils.castView(view, R.id.iv_targeted_push, "field 'ivTargetedPush'", ImageView.class);
    ivTargetedPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTargetedPush = Utils.findRequiredViewAsType(source, R.id.ll_targeted_push, "field 'llTargetedPush'", LinearLayout.class);
    // A TextView gets the same lookup, cast, private copy and listener as the layouts do; the
    // pattern does not depend on the widget type.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_order_reward, "field 'llRealOrderReward' and method 'onViewClicked'");
    target.llRealOrderReward = Utils.castView(view, R.id.ll_real_order_reward, "field 'llRealOrderReward'", LinearLayout.class);
    llRealOrderRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rider_complaint, "field 'llRiderComplaint' and method 'onViewClicked'");
    target.llRiderComplaint = Utils.castView(view, R.id.ll_rider_complaint, "field 'llRiderComplaint'", LinearLayout.class);
    llRiderComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stationmaster_deliveryfee, "field 'llStationmasterDeliveryfee' and method 'onViewClicked'");
    target.llStationmasterDeliveryfee = Utils.castView(view, R.id.ll_stationmaster_deliveryfee, "field 'llStationmasterDeliveryfee'", LinearLayout.class);
    llStationmasterDeliveryfeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stationmaster_order_promotion, "field 'llStationmasterOrderPromotion' and method 'onViewClicked'");
    target.llStationmasterOrderPromotion = Utils.castView(view, R.id.ll_stationmaster_order_promotion, "field 'llStationmasterOrderPromotion'", LinearLayout.class);
    llStationmasterOrderPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. From here every one of the 41 fragment fields is non-null, and they stay so
    // until unbind.
    target.llStationmasterLook = Utils.findRequiredViewAsType(source, R.id.ll_stationmaster_look, "field 'llStationmasterLook'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks, or the fields and
   * listeners bound here are never released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so this.target can be cleared at once while the local still
    // reaches the fragment.
    MyFragment target = this.target;
    // Guards against a second call. After the first unbind, target is null, so a repeat throws
    // here instead of failing on the already-null private views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment even if a later step throws.
    this.target = null;

    // Clears the fragment's references so it does not keep a discarded view hierarchy alive. Any
    // fragment code that runs after this and touches these fields sees null.
    target.ivHead = null;
    target.tvName = null;
    target.ivState = null;
    target.llSetting = null;
    target.llSalary = null;
    target.llComplain = null;
    target.llStatistics = null;
    target.ll_delivery_person_list = null;
    target.linear_my = null;
    target.llFundChangePassword = null;
    target.relativeLayout2 = null;
    target.tvUserCollege = null;
    target.tvEditInfoTip = null;
    target.rlEditInfo = null;
    target.tvDeyCreditScore = null;
    target.tvDeyCreditMaxscore = null;
    target.tvMyEwjd = null;
    target.llMyAddress = null;
    target.tvMyZdcs = null;
    target.llEvaluate = null;
    target.tvMyMftx = null;
    target.llCoupon = null;
    target.tvMySrjs = null;
    target.llMySrjs = null;
    target.tvMyConsumptionDiscount = null;
    target.llConsumptionDiscount = null;
    target.tvNoLiabilityRefusal = null;
    target.llNoLiabilityRefusal = null;
    target.llState = null;
    target.llFundSettlement = null;
    target.llRealTimeMonitoring = null;
    target.refreshLayout = null;
    target.llMyBenefit = null;
    target.ivTargetedPush = null;
    target.llTargetedPush = null;
    target.tvPrivacyPolicy = null;
    target.llRealOrderReward = null;
    target.llRiderComplaint = null;
    target.llStationmasterDeliveryfee = null;
    target.llStationmasterOrderPromotion = null;
    target.llStationmasterLook = null;

    // Detaching each listener breaks the view-to-fragment link made by the captured target. The
    // private field is then nulled so the binding itself holds no views. There are seventeen such
    // pairs, one per listener set in the constructor.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llSalaryView.setOnClickListener(null);
    llSalaryView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    llStatisticsView.setOnClickListener(null);
    llStatisticsView = null;
    llDeliveryPersonListView.setOnClickListener(null);
    llDeliveryPersonListView = null;
    llFundChangePasswordView.setOnClickListener(null);
    llFundChangePasswordView = null;
    llStateView.setOnClickListener(null);
    llStateView = null;
    llFundSettlementView.setOnClickListener(null);
    llFundSettlementView = null;
    llRealTimeMonitoringView.setOnClickListener(null);
    llRealTimeMonitoringView = null;
    llMyBenefitView.setOnClickListener(null);
    llMyBenefitView = null;
    ivTargetedPushView.setOnClickListener(null);
    ivTargetedPushView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    llRealOrderRewardView.setOnClickListener(null);
    llRealOrderRewardView = null;
    llRiderComplaintView.setOnClickListener(null);
    llRiderComplaintView = null;
    llStationmasterDeliveryfeeView.setOnClickListener(null);
    llStationmasterDeliveryfeeView = null;
    // Last pair. After it the binding holds neither the fragment nor any view, and the null check
    // above rejects any further unbind.
    llStationmasterOrderPromotionView.setOnClickListener(null);
    llStationmasterOrderPromotionView = null;
  }
}
