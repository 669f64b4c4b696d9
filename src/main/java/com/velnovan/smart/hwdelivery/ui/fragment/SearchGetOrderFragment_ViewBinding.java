/*
 * Connects the fragment's annotated fields to views found by id under the source view, and wires
 * the three tab views to call onViewClicked through a debouncing click listener. The constructor
 * runs on the UI thread and throws if a required view is missing or has the wrong type. unbind
 * reverses the work: it nulls every bound field and detaches the tab listeners, and it can run
 * only once.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class SearchGetOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private SearchGetOrderFragment target;

  /**
   * The tab views are kept so that unbind can remove their click listeners.
   */
  private View rbPickView;
  private View rbEvaluateView;
  private View rbRefundView;

  @UiThread
  public SearchGetOrderFragment_ViewBinding(final SearchGetOrderFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // findRequiredView followed by castView keeps the raw view for the listener while also setting
    // the typed field; the description string appears in the error when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.rb_pick, "field 'rbPick' and method 'onViewClicked'");
    target.rbPick = Utils.castView(view, R.id.rb_pick, "field 'rbPick'", TextView.class);
    rbPickView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a posted task
    // re-enables them, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicatorPick = Utils.findRequiredViewAsType(source, R.id.indicator_pick, "field 'indicatorPick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'rbEvaluate' and method 'onViewClicked'");
    target.rbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'rbEvaluate'", TextView.class);
    rbEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicatorEvaluate = Utils.findRequiredViewAsType(source, R.id.indicator_evaluate, "field 'indicatorEvaluate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_refund, "field 'rbRefund' and method 'onViewClicked'");
    target.rbRefund = Utils.castView(view, R.id.rb_refund, "field 'rbRefund'", TextView.class);
    rbRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicatorRefund = Utils.findRequiredViewAsType(source, R.id.indicator_refund, "field 'indicatorRefund'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.mrlHistory = Utils.findRequiredViewAsType(source, R.id.mrl_history, "field 'mrlHistory'", MyRefreshLayout.class);
    target.tvCheckingOrder = Utils.findRequiredViewAsType(source, R.id.tv_checking_order, "field 'tvCheckingOrder'", PSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGetOrderFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rbPick = null;
    target.indicatorPick = null;
    target.rbEvaluate = null;
    target.indicatorEvaluate = null;
    target.rbRefund = null;
    target.indicatorRefund = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rvHistory = null;
    target.mrlHistory = null;
    target.tvCheckingOrder = null;

    // The listeners are removed so that the tab views no longer call into the fragment after
    // unbind.
    rbPickView.setOnClickListener(null);
    rbPickView = null;
    rbEvaluateView.setOnClickListener(null);
    rbEvaluateView = null;
    rbRefundView.setOnClickListener(null);
    rbRefundView = null;
  }
}
