/*
 * Connects a SalaryActivity to the views in its layout: the constructor looks up each required
 * view by id, stores it in the activity's fields, and sends clicks on the month, fine-tip and
 * end-month views to the activity's single onViewClicked. It keeps its own references to those
 * three clickable views. unbind later clears the activity's fields and removes the listeners, and
 * it may run only once.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

public class SalaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private SalaryActivity target;

  /**
   * This and the next two fields keep the clickable views so that unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View view7f0902e1;

  private View view7f0901e5;

  private View view7f0902ce;

  @UiThread
  public SalaryActivity_ViewBinding(SalaryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryActivity_ViewBinding(final SalaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view7f0902e1 = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, which stops one tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use the combined find-and-cast, which throws if the view is
    // absent or of another type.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvOvertimeCount = Utils.findRequiredViewAsType(source, R.id.tv_overtime_count, "field 'tvOvertimeCount'", TextView.class);
    target.tvComplainCount = Utils.findRequiredViewAsType(source, R.id.tv_complain_count, "field 'tvComplainCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFinePrice = Utils.findRequiredViewAsType(source, R.id.tv_fine_price, "field 'tvFinePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fine_tip, "field 'ivFineTip' and method 'onViewClicked'");
    target.ivFineTip = Utils.castView(view, R.id.iv_fine_tip, "field 'ivFineTip'", ImageView.class);
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_month, "field 'tvEndMonth' and method 'onViewClicked'");
    target.tvEndMonth = Utils.castView(view, R.id.tv_end_month, "field 'tvEndMonth'", TextView.class);
    view7f0902ce = view;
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
    SalaryActivity target = this.target;
    // Calling unbind a second time fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvState = null;
    target.tvTotalCount = null;
    target.tvOvertimeCount = null;
    target.tvComplainCount = null;
    target.tvTotalPrice = null;
    target.tvFinePrice = null;
    target.ivFineTip = null;
    target.tvRealPrice = null;
    target.tvEndMonth = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it after unbind.
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
