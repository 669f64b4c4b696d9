/*
 * Attaches five views of a WaitingExpressFragment to its fields by resource id and detaches them
 * again. Each lookup in the constructor requires the view to exist with the expected type. unbind
 * resets all five fields to null and forgets the fragment, which lets the fragment's result
 * callbacks see a null refresh layout once its views are gone.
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

public class WaitingExpressFragment_ViewBinding implements Unbinder {
  private WaitingExpressFragment target;

  @UiThread
  public WaitingExpressFragment_ViewBinding(WaitingExpressFragment target, View source) {
    // The fragment is held so that unbind can null out the same fields later.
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
    WaitingExpressFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiningRider = null;
    target.llDiningRider = null;
    target.rvOrderWaiting = null;
    target.srlOrderWaiting = null;
    target.llEmptyOrderPick = null;
  }
}
