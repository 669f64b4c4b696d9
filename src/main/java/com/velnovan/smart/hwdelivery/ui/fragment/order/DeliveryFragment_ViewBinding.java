/*
 * Connects a DeliveryFragment to the views in its inflated layout. The constructor assigns the
 * list, the refresh layout, a container and three clickable text views to the fragment's fields.
 * Each of the three clickable views gets a listener that forwards to the fragment's one
 * onViewClicked handler. unbind clears the fields and detaches those listeners, and may be called
 * only once per instance.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

import lib.goaltall.core.widget.PSTextView;

public class DeliveryFragment_ViewBinding implements Unbinder {
  private DeliveryFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the listener after that
   * field has been nulled.
   */
  private View tvAreaClickView;

  private View tvSaveUpClickView;

  private View tvNumberClickView;

  @UiThread
  public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or a view of another class throws, and the quoted
    // description names the field in that error.
    target.rvOrderDelevery = Utils.findRequiredViewAsType(source, R.id.rv_order_delevery, "field 'rvOrderDelevery'", RecyclerView.class);
    target.srlOrderDelevery = Utils.findRequiredViewAsType(source, R.id.srl_order_delevery, "field 'srlOrderDelevery'", MyRefreshLayout.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    // The debouncing listener filters out rapid repeat clicks, and the clicked view is passed
    // through so one handler can serve all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_up, "field 'tvSaveUp' and method 'onViewClicked'");
    target.tvSaveUp = Utils.castView(view, R.id.tv_save_up, "field 'tvSaveUp'", PSTextView.class);
    tvSaveUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", PSTextView.class);
    tvNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderDelevery = null;
    target.srlOrderDelevery = null;
    target.tvArea = null;
    target.tvSaveUp = null;
    target.tvNumber = null;
    target.llUp = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    tvSaveUpClickView.setOnClickListener(null);
    tvSaveUpClickView = null;
    tvNumberClickView.setOnClickListener(null);
    tvNumberClickView = null;
  }
}
