/*
 * ButterKnife binding for CourierOrderListActivity. It finds the order list, search box, search
 * row and refresh layout by id and stores them in the activity's fields. unbind clears those
 * fields again. Without an explicit source view it searches the window's decor view.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

public class CourierOrderListActivity_ViewBinding implements Unbinder {
  private CourierOrderListActivity target;

  @UiThread
  public CourierOrderListActivity_ViewBinding(CourierOrderListActivity target) {
    // Searching from the decor view covers the activity's whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourierOrderListActivity_ViewBinding(CourierOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another class, and the message names
    // the field.
    target.rvOrderPick = Utils.findRequiredViewAsType(source, R.id.rv_order_pick, "field 'rvOrderPick'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.srlOrderDelevery = Utils.findRequiredViewAsType(source, R.id.srl_order_delevery, "field 'srlOrderDelevery'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierOrderListActivity target = this.target;
    // A second unbind throws because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderPick = null;
    target.etSearch = null;
    target.llSearch = null;
    target.srlOrderDelevery = null;
  }
}
