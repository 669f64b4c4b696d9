/*
 * Connects DistributorsListActivity's title, refresh layout and RecyclerView fields to views found
 * by id under a root view, and nulls them again on unbind. findRequiredViewAsType fails with an
 * exception if a view is missing or has a different type.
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

public class DistributorsListActivity_ViewBinding implements Unbinder {
  private DistributorsListActivity target;

  @UiThread
  public DistributorsListActivity_ViewBinding(DistributorsListActivity target) {
    // With no root given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorsListActivity_ViewBinding(DistributorsListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.mrl_complain = Utils.findRequiredViewAsType(source, R.id.mrl_complain, "field 'mrl_complain'", MyRefreshLayout.class);
    target.rv_delivery_list = Utils.findRequiredViewAsType(source, R.id.rv_delivery_list, "field 'rv_delivery_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mrl_complain = null;
    target.rv_delivery_list = null;
  }
}
