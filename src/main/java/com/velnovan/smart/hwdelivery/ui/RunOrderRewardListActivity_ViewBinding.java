/*
 * Binds the title, RecyclerView and refresh-layout fields of RunOrderRewardListActivity by id, and
 * nulls them on unbind. When only the activity is passed, the lookups start from the window decor
 * view, so the activity's layout must already be in place.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class RunOrderRewardListActivity_ViewBinding implements Unbinder {
  private RunOrderRewardListActivity target;

  @UiThread
  public RunOrderRewardListActivity_ViewBinding(RunOrderRewardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunOrderRewardListActivity_ViewBinding(RunOrderRewardListActivity target, View source) {
    this.target = target;

    // Each lookup is mandatory: a missing id or a mismatched view class ends binding with an
    // exception that uses the field's description.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.rvDeliveryList = Utils.findRequiredViewAsType(source, R.id.rv_delivery_list, "field 'rvDeliveryList'", RecyclerView.class);
    target.srlOrderPick = Utils.findRequiredViewAsType(source, R.id.srl_order_pick, "field 'srlOrderPick'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunOrderRewardListActivity target = this.target;
    // Calling unbind twice throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvDeliveryList = null;
    target.srlOrderPick = null;
  }
}
