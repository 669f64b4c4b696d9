/*
 * Connects a SearchGetOrderActivity to its layout. The constructor finds each required view by id
 * and assigns it to the matching activity field; none of these views gets a listener here. unbind
 * nulls the same fields and may be called only once.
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
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class SearchGetOrderActivity_ViewBinding implements Unbinder {
  private SearchGetOrderActivity target;

  @UiThread
  public SearchGetOrderActivity_ViewBinding(SearchGetOrderActivity target) {
    // The decor view is the search root, so this constructor needs the content view to be set
    // before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGetOrderActivity_ViewBinding(SearchGetOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match, so a layout
    // change surfaces when the binding is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.mrlHistory = Utils.findRequiredViewAsType(source, R.id.mrl_history, "field 'mrlHistory'", MyRefreshLayout.class);
    target.tvCheckingOrder = Utils.findRequiredViewAsType(source, R.id.tv_checking_order, "field 'tvCheckingOrder'", PSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGetOrderActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rvHistory = null;
    target.mrlHistory = null;
    target.tvCheckingOrder = null;
  }
}
