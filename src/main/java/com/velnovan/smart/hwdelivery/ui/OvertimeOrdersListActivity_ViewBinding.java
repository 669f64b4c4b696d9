/*
 * Binds OvertimeOrdersListActivity's title, list and refresh layout by id from a root view, and
 * nulls them on unbind. A missing or mistyped view makes the constructor throw, and a second
 * unbind call throws because the target reference is already cleared.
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

public class OvertimeOrdersListActivity_ViewBinding implements Unbinder {
  private OvertimeOrdersListActivity target;

  @UiThread
  public OvertimeOrdersListActivity_ViewBinding(OvertimeOrdersListActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OvertimeOrdersListActivity_ViewBinding(OvertimeOrdersListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.rvOrderPick = Utils.findRequiredViewAsType(source, R.id.rv_order_pick, "field 'rvOrderPick'", RecyclerView.class);
    target.srlOrderDelevery = Utils.findRequiredViewAsType(source, R.id.srl_order_delevery, "field 'srlOrderDelevery'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OvertimeOrdersListActivity target = this.target;
    // The cleared target reference is the marker that this binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvOrderPick = null;
    target.srlOrderDelevery = null;
  }
}
