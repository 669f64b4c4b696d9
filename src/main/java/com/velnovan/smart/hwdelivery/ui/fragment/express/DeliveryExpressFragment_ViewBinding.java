/*
 * Connects DeliveryExpressFragment's view fields to the views of an inflated layout, and clears
 * them again on unbind. The constructor finds each view by id and casts it to the field's type.
 * unbind sets the fields to null, which is what the fragment's callbacks check to tell that its
 * view is gone.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.express;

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

public class DeliveryExpressFragment_ViewBinding implements Unbinder {
  private DeliveryExpressFragment target;

  @UiThread
  public DeliveryExpressFragment_ViewBinding(DeliveryExpressFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another type.
    target.tvDiningRider = Utils.findRequiredViewAsType(source, R.id.tv_dining_rider, "field 'tvDiningRider'", PSTextView.class);
    target.llDiningRider = Utils.findRequiredViewAsType(source, R.id.ll_dining_rider, "field 'llDiningRider'", LinearLayout.class);
    target.rvOrderWaiting = Utils.findRequiredViewAsType(source, R.id.rv_order_waiting, "field 'rvOrderWaiting'", RecyclerView.class);
    target.srlOrderWaiting = Utils.findRequiredViewAsType(source, R.id.srl_order_waiting, "field 'srlOrderWaiting'", MyRefreshLayout.class);
    target.llEmptyOrderPick = Utils.findRequiredViewAsType(source, R.id.ll_empty_order_pick, "field 'llEmptyOrderPick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryExpressFragment target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiningRider = null;
    target.llDiningRider = null;
    target.rvOrderWaiting = null;
    target.srlOrderWaiting = null;
    target.llEmptyOrderPick = null;
  }
}
