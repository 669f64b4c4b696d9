/*
 * Connects StatisticActivity's annotated fields to views in its layout and sends taps on the three
 * filter labels to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view. Each required lookup throws if the id is missing or the view has another
 * type. The three clickable views are kept in their own fields, so unbind can still detach their
 * listeners after it has cleared the target's fields.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

public class StatisticActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails the guard below.
   */
  private StatisticActivity target;

  private View tvStateView;
  private View tvTypeView;
  private View tvTimeView;

  @UiThread
  public StatisticActivity_ViewBinding(StatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticActivity_ViewBinding(final StatisticActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are bound without listeners; the activity sets those itself.
    target.rvStatistic = Utils.findRequiredViewAsType(source, R.id.rv_statistic, "field 'rvStatistic'", RecyclerView.class);
    target.mrlStatistic = Utils.findRequiredViewAsType(source, R.id.mrl_statistic, "field 'mrlStatistic'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvType = null;
    target.tvTime = null;
    target.rvStatistic = null;
    target.mrlStatistic = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
