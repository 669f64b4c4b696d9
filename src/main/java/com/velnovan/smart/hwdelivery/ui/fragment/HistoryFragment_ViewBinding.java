/*
 * Connects HistoryFragment's annotated fields to the views found under source, and routes clicks
 * on the start-date, status, end-date and overtime views to onViewClicked. Those clicks go through
 * DebouncingOnClickListener, which suppresses rapid repeat taps. The constructor runs on the UI
 * thread once the fragment's layout exists. unbind clears every field and listener and may be
 * called only once.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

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
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private HistoryFragment target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners.
   */
  private View tvMonthView;

  private View tvStateView;

  private View tvEndMonthView;

  private View tvAssistantStoreStatusView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The description string names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    View view;
    // Clickable views are looked up, then cast separately, and then kept, because unbind needs the
    // view itself to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // Each listener captures target and forwards the tapped view, so one onViewClicked switch
    // serves all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.mrlHistory = Utils.findRequiredViewAsType(source, R.id.mrl_history, "field 'mrlHistory'", MyRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    target.tvUncheck = Utils.findRequiredViewAsType(source, R.id.tv_uncheck, "field 'tvUncheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_month, "field 'tvEndMonth' and method 'onViewClicked'");
    target.tvEndMonth = Utils.castView(view, R.id.tv_end_month, "field 'tvEndMonth'", TextView.class);
    tvEndMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assistant_store_status, "field 'tvAssistantStoreStatus' and method 'onViewClicked'");
    target.tvAssistantStoreStatus = Utils.castView(view, R.id.tv_assistant_store_status, "field 'tvAssistantStoreStatus'", PSTextView.class);
    tvAssistantStoreStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notifyNum = Utils.findRequiredViewAsType(source, R.id.notify_num, "field 'notifyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvMonth = null;
    target.tvState = null;
    target.rvHistory = null;
    target.mrlHistory = null;
    target.tvTotal = null;
    target.tvDeliveryPrice = null;
    target.tvChecked = null;
    target.tvUncheck = null;
    target.tvEndMonth = null;
    target.tvAssistantStoreStatus = null;
    target.notifyNum = null;

    // Detaching the listeners drops their hold on the fragment once the views are released.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvEndMonthView.setOnClickListener(null);
    tvEndMonthView = null;
    tvAssistantStoreStatusView.setOnClickListener(null);
    tvAssistantStoreStatusView = null;
  }
}
