/*
 * Connects MapMerListActivity's @BindView fields to views in its layout and clears them again on
 * unbind. The constructor looks up each field's view by ID under a root view, the activity's decor
 * view when none is given, and assigns it straight into the package-private field.
 * findRequiredViewAsType fails, citing the quoted field description, if a view is missing or of
 * another type. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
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

import lib.goaltall.core.widget.PSTextView;

public class MapMerListActivity_ViewBinding implements Unbinder {
  private MapMerListActivity target;

  @UiThread
  public MapMerListActivity_ViewBinding(MapMerListActivity target) {
    // The decor view is the window's root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapMerListActivity_ViewBinding(MapMerListActivity target, View source) {
    this.target = target;

    target.rvOrderPick = Utils.findRequiredViewAsType(source, R.id.rv_order_pick, "field 'rvOrderPick'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.srlOrderDelevery = Utils.findRequiredViewAsType(source, R.id.srl_order_delevery, "field 'srlOrderDelevery'", MyRefreshLayout.class);
    target.tvCheckingOrder = Utils.findRequiredViewAsType(source, R.id.tv_checking_order, "field 'tvCheckingOrder'", PSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapMerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderPick = null;
    target.etSearch = null;
    target.llSearch = null;
    target.srlOrderDelevery = null;
    target.tvCheckingOrder = null;
  }
}
