/*
 * ButterKnife binding for OrderConfirmDialog. It fills six fields from source and routes clicks on
 * cancel, confirm and acknowledge to onViewClicked through debouncing listeners, which ignore
 * rapid repeated taps. unbind nulls every field and removes all three listeners; calling it a
 * second time throws.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

public class OrderConfirmDialog_ViewBinding implements Unbinder {
  private OrderConfirmDialog target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View cancleView;
  private View confirmView;
  private View knowView;

  @UiThread
  public OrderConfirmDialog_ViewBinding(OrderConfirmDialog target) {
    // Searches from the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmDialog_ViewBinding(final OrderConfirmDialog target, View source) {
    this.target = target;

    View view;
    // A lookup throws when the id is missing from the layout or has the wrong view type, so the
    // layout must contain all six ids.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, content and button-row views get no listeners; they are only assigned to the
    // dialog's fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMult = Utils.findRequiredViewAsType(source, R.id.ll_mult, "field 'llMult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmDialog target = this.target;
    // Guards against a second unbind; BaseDialog.dismiss nulls its reference after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvKnow = null;
    target.llMult = null;

    // Detaching the listeners stops later taps from calling onViewClicked on a dialog whose fields
    // are now null.
    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    knowView.setOnClickListener(null);
    knowView = null;
  }
}
