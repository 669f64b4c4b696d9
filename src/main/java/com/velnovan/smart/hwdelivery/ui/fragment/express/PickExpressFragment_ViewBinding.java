/*
 * Binds five views of a PickExpressFragment to its fields and clears them again. The constructor
 * looks up each view in the source view by resource id and casts it to the field's type, failing
 * if the view is missing or of another type. unbind nulls the same five fields and drops the
 * target reference, so each binding can be released only once.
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

public class PickExpressFragment_ViewBinding implements Unbinder {
  private PickExpressFragment target;

  @UiThread
  public PickExpressFragment_ViewBinding(PickExpressFragment target, View source) {
    // The target is kept only so unbind can reach the same fragment's fields later.
    this.target = target;

    target.tvDiningRider = Utils.findRequiredViewAsType(source, R.id.tv_dining_rider, "field 'tvDiningRider'", PSTextView.class);
    target.llDiningRider = Utils.findRequiredViewAsType(source, R.id.ll_dining_rider, "field 'llDiningRider'", LinearLayout.class);
    target.rvOrderWaiting = Utils.findRequiredViewAsType(source, R.id.rv_order_waiting, "field 'rvOrderWaiting'", RecyclerView.class);
    target.srlOrderWaiting = Utils.findRequiredViewAsType(source, R.id.srl_order_waiting, "field 'srlOrderWaiting'", MyRefreshLayout.class);
    target.llEmptyOrderPick = Utils.findRequiredViewAsType(source, R.id.ll_empty_order_pick, "field 'llEmptyOrderPick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickExpressFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiningRider = null;
    target.llDiningRider = null;
    target.rvOrderWaiting = null;
    target.srlOrderWaiting = null;
    target.llEmptyOrderPick = null;
  }
}
