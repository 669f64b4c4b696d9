/*
 * Binds the views of an OrderFragment layout into the fragment's fields by resource id and sends
 * taps on six of them to the fragment's onViewClicked method. The constructor looks up and
 * type-checks each view and keeps a private copy of every clickable one. unbind later clears the
 * fragment's 17 view fields, then uses those copies to detach the listeners, and it may run only
 * once per instance.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

import lib.goaltall.core.widget.PSTextView;

/**
 * Unbinder for one OrderFragment view hierarchy; the owner calls unbind once to release it.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Private copies of the six clickable views. They let unbind remove the listeners after the
   * fragment's own fields have already been nulled.
   */
  private View editView;
  private View scanView;
  private View stateView;
  private View automaticOrderView;
  private View selectView;
  private View bigDataView;

  /**
   * Main thread only. Throws if any id is missing under source or holds a widget of another type,
   * for example if tl_order is not a TabLayout.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // tlOrder and vpOrder are only looked up here; this code does nothing to link the tab layout
    // to the pager.
    target.tlOrder = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'tlOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    editView = view;
    // The listener captures the final target, so it keeps the fragment reachable until unbind sets
    // it to null. Rapid repeat taps are filtered before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call this one handler and pass the tapped view as v, so the
        // fragment has to distinguish them by v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rdDiligentCalendar = Utils.findRequiredViewAsType(source, R.id.rd_diligent_calendar, "field 'rdDiligentCalendar'", TextView.class);
    target.notifyMy = Utils.findRequiredViewAsType(source, R.id.notify_my, "field 'notifyMy'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.ll_state, "field 'llState'", LinearLayout.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAutomaticOrder = Utils.findRequiredViewAsType(source, R.id.iv_automatic_order, "field 'ivAutomaticOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_automatic_order, "field 'llAutomaticOrder' and method 'onViewClicked'");
    target.llAutomaticOrder = Utils.castView(view, R.id.ll_automatic_order, "field 'llAutomaticOrder'", LinearLayout.class);
    automaticOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dispatchNum = Utils.findRequiredViewAsType(source, R.id.dispatch_num, "field 'dispatchNum'", TextView.class);
    target.notifyNum = Utils.findRequiredViewAsType(source, R.id.notify_num, "field 'notifyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_big_data, "field 'btnBigData' and method 'onViewClicked'");
    // btn_big_data must be the core library's PSTextView or a subclass for the cast check to pass;
    // a plain TextView at this id throws.
    target.btnBigData = Utils.castView(view, R.id.btn_big_data, "field 'btnBigData'", PSTextView.class);
    bigDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDispatchNum = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_num, "field 'llDispatchNum'", LinearLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", RelativeLayout.class);
    // Last binding. From here all 17 fragment fields are non-null until unbind.
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // target was cleared by the first call, so a second unbind throws here instead of failing on
    // the null private views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 17 fragment fields so the fragment stops referring to the discarded views;
    // fragment code that touches them afterwards sees null.
    target.tlOrder = null;
    target.vpOrder = null;
    target.llEdit = null;
    target.llScan = null;
    target.rdDiligentCalendar = null;
    target.notifyMy = null;
    target.ivState = null;
    target.llState = null;
    target.ivAutomaticOrder = null;
    target.llAutomaticOrder = null;
    target.llSelect = null;
    target.dispatchNum = null;
    target.notifyNum = null;
    target.btnBigData = null;
    target.llDispatchNum = null;
    target.bottomNavigation = null;
    target.tvExpressNum = null;

    // Removes each listener through its private copy, since the fragment's fields are already
    // null. The six pairs match the six listeners set in the constructor.
    editView.setOnClickListener(null);
    editView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    automaticOrderView.setOnClickListener(null);
    automaticOrderView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    // Final pair. After it the binding holds no fragment and no view.
    bigDataView.setOnClickListener(null);
    bigDataView = null;
  }
}
