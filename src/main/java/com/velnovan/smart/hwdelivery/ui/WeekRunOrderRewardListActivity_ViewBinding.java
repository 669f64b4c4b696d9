/*
 * Binds WeekRunOrderRewardListActivity's nine annotated fields (title, texts, containers, list and
 * refresh layout) to views in its layout, and clears them in unbind. Both constructors run on the
 * UI thread; the shorter one searches the activity's decor view.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class WeekRunOrderRewardListActivity_ViewBinding implements Unbinder {
  private WeekRunOrderRewardListActivity target;

  @UiThread
  public WeekRunOrderRewardListActivity_ViewBinding(WeekRunOrderRewardListActivity target) {
    // The activity's decor view is the root searched, so all nine ids must be in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekRunOrderRewardListActivity_ViewBinding(WeekRunOrderRewardListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated type, so a layout
    // change that drops or retypes a view fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvRewardDescription = Utils.findRequiredViewAsType(source, R.id.tv_reward_description, "field 'tvRewardDescription'", TextView.class);
    target.tvMyConsumptionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_my_consumption_discount, "field 'tvMyConsumptionDiscount'", TextView.class);
    target.llConsumptionDiscount = Utils.findRequiredViewAsType(source, R.id.ll_consumption_discount, "field 'llConsumptionDiscount'", LinearLayout.class);
    target.tvNoLiabilityRefusal = Utils.findRequiredViewAsType(source, R.id.tv_no_liability_refusal, "field 'tvNoLiabilityRefusal'", TextView.class);
    target.llNoLiabilityRefusal = Utils.findRequiredViewAsType(source, R.id.ll_no_liability_refusal, "field 'llNoLiabilityRefusal'", LinearLayout.class);
    target.rvDeliveryList = Utils.findRequiredViewAsType(source, R.id.rv_delivery_list, "field 'rvDeliveryList'", RecyclerView.class);
    target.tvWeekDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_week_detail_time, "field 'tvWeekDetailTime'", TextView.class);
    // The refresh layout is cast to the app's MyRefreshLayout, so the layout must declare that
    // class for srl_order_pick.
    target.srlOrderPick = Utils.findRequiredViewAsType(source, R.id.srl_order_pick, "field 'srlOrderPick'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekRunOrderRewardListActivity target = this.target;
    // The binding can be cleared only once; a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so callbacks that arrive late, such as onSuccess,
    // must not run after unbind.
    target.title = null;
    target.tvRewardDescription = null;
    target.tvMyConsumptionDiscount = null;
    target.llConsumptionDiscount = null;
    target.tvNoLiabilityRefusal = null;
    target.llNoLiabilityRefusal = null;
    target.rvDeliveryList = null;
    target.tvWeekDetailTime = null;
    target.srlOrderPick = null;
  }
}
