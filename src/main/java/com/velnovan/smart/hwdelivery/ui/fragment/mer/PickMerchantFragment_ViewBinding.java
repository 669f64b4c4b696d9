/*
 * Connects PickMerchantFragment's three @BindView fields to the views in the given root, and
 * disconnects them again. The constructor looks up each view by id and fails if one is missing or
 * has another type.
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

public class PickMerchantFragment_ViewBinding implements Unbinder {
  private PickMerchantFragment target;

  @UiThread
  public PickMerchantFragment_ViewBinding(PickMerchantFragment target, View source) {
    this.target = target;

    target.rvOrderWaiting = Utils.findRequiredViewAsType(source, R.id.rv_order_waiting, "field 'rvOrderWaiting'", RecyclerView.class);
    target.srlOrderWaiting = Utils.findRequiredViewAsType(source, R.id.srl_order_waiting, "field 'srlOrderWaiting'", MyRefreshLayout.class);
    target.llEmptyOrderPick = Utils.findRequiredViewAsType(source, R.id.ll_empty_order_pick, "field 'llEmptyOrderPick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickMerchantFragment target = this.target;
    // Only one unbind is allowed. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so its callbacks can detect that the view is gone.
    target.rvOrderWaiting = null;
    target.srlOrderWaiting = null;
    target.llEmptyOrderPick = null;
  }
}
