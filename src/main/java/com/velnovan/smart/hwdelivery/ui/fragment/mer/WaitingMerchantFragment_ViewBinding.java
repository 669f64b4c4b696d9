/*
 * Links the six views that WaitingMerchantFragment uses to their ids in the inflated layout, and
 * clears them again on unbind. The constructor fills the fields, and unbind sets them back to
 * null, which the fragment's checks on srlOrderWaiting then detect.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

import lib.goaltall.core.widget.PSTextView;

public class WaitingMerchantFragment_ViewBinding implements Unbinder {
  private WaitingMerchantFragment target;

  @UiThread
  public WaitingMerchantFragment_ViewBinding(WaitingMerchantFragment target, View source) {
    this.target = target;

    target.rvOrderWaiting = Utils.findRequiredViewAsType(source, R.id.rv_order_waiting, "field 'rvOrderWaiting'", RecyclerView.class);
    target.srlOrderWaiting = Utils.findRequiredViewAsType(source, R.id.srl_order_waiting, "field 'srlOrderWaiting'", MyRefreshLayout.class);
    target.llEmptyOrderPick = Utils.findRequiredViewAsType(source, R.id.ll_empty_order_pick, "field 'llEmptyOrderPick'", LinearLayout.class);
    target.tvDiningRider = Utils.findRequiredViewAsType(source, R.id.tv_dining_rider, "field 'tvDiningRider'", PSTextView.class);
    target.tvMealRider = Utils.findRequiredViewAsType(source, R.id.tv_meal_rider, "field 'tvMealRider'", PSTextView.class);
    target.llDiningRider = Utils.findRequiredViewAsType(source, R.id.ll_dining_rider, "field 'llDiningRider'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingMerchantFragment target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting srlOrderWaiting to null makes later network callbacks return early instead of
    // touching views that are gone.
    target.rvOrderWaiting = null;
    target.srlOrderWaiting = null;
    target.llEmptyOrderPick = null;
    target.tvDiningRider = null;
    target.tvMealRider = null;
    target.llDiningRider = null;
  }
}
