/*
 * Connects MainActivity to its layout. The constructor looks up each required view by id under the
 * source view and casts it into the activity's field. For the six radio buttons it also attaches a
 * debouncing click listener that forwards to onViewClicked, and keeps each button view here so its
 * listener can be removed later. unbind clears the activity's fields and those listeners, and may
 * run only once per instance.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private MainActivity target;

  /**
   * These button views are kept only so unbind can remove their click listeners.
   */
  private View rbOrderView;
  private View rbHistoryView;
  private View rbMyView;
  private View rbCampusMapView;
  private View rbCampusCheckOrderView;
  private View rbCampusKdView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rb_order, "field 'rbOrder' and method 'onViewClicked'");
    target.rbOrder = Utils.castView(view, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
    rbOrderView = view;
    // The debouncing listener collapses rapid repeat clicks into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_history, "field 'rbHistory' and method 'onViewClicked'");
    target.rbHistory = Utils.castView(view, R.id.rb_history, "field 'rbHistory'", RadioButton.class);
    rbHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager, the radio group and the badge need no click handler, so each is found and cast in
    // one step.
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.rpBottom = Utils.findRequiredViewAsType(source, R.id.rp_bottom, "field 'rpBottom'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_campus_map, "field 'rbCampusMap' and method 'onViewClicked'");
    target.rbCampusMap = Utils.castView(view, R.id.rb_campus_map, "field 'rbCampusMap'", RadioButton.class);
    rbCampusMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_campus_check_order, "field 'rbCampusCheckOrder' and method 'onViewClicked'");
    target.rbCampusCheckOrder = Utils.castView(view, R.id.rb_campus_check_order, "field 'rbCampusCheckOrder'", RadioButton.class);
    rbCampusCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notifyNum1 = Utils.findRequiredViewAsType(source, R.id.notify_num1, "field 'notifyNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_campus_kd, "field 'rbCampusKd' and method 'onViewClicked'");
    target.rbCampusKd = Utils.castView(view, R.id.rb_campus_kd, "field 'rbCampusKd'", RadioButton.class);
    rbCampusKdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, whose listener removal would otherwise run on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the bound views be released even while the activity
    // object is still referenced.
    target.rbOrder = null;
    target.rbHistory = null;
    target.rbMy = null;
    target.vpFragment = null;
    target.rpBottom = null;
    target.rbCampusMap = null;
    target.rbCampusCheckOrder = null;
    target.notifyNum1 = null;
    target.rbCampusKd = null;

    // Each button's listener holds target, so it is removed before the view reference is dropped.
    rbOrderView.setOnClickListener(null);
    rbOrderView = null;
    rbHistoryView.setOnClickListener(null);
    rbHistoryView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;
    rbCampusMapView.setOnClickListener(null);
    rbCampusMapView = null;
    rbCampusCheckOrderView.setOnClickListener(null);
    rbCampusCheckOrderView = null;
    rbCampusKdView.setOnClickListener(null);
    rbCampusKdView = null;
  }
}
