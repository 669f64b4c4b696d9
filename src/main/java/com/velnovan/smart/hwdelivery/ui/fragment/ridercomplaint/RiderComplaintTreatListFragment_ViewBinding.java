/*
 * Looks up RiderComplaintTreatListFragment's RecyclerView and refresh layout by id in an inflated
 * view, and clears both fields on unbind.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.ridercomplaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

public class RiderComplaintTreatListFragment_ViewBinding implements Unbinder {
  private RiderComplaintTreatListFragment target;

  @UiThread
  public RiderComplaintTreatListFragment_ViewBinding(RiderComplaintTreatListFragment target,
      View source) {
    // The stored target is what unbind clears; setting it to null there marks the binding as used
    // up.
    this.target = target;

    // Throws when the id is not found or the view has the wrong type, and the message names the
    // field.
    target.rvOrderPick = Utils.findRequiredViewAsType(source, R.id.rv_order_pick, "field 'rvOrderPick'", RecyclerView.class);
    target.srlOrderDelevery = Utils.findRequiredViewAsType(source, R.id.srl_order_delevery, "field 'srlOrderDelevery'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderComplaintTreatListFragment target = this.target;
    // Calling unbind twice throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderPick = null;
    target.srlOrderDelevery = null;
  }
}
