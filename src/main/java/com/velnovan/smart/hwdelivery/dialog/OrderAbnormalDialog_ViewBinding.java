/*
 * ButterKnife binding for OrderAbnormalDialog. The constructor finds each view in source, fills
 * the dialog's fields and routes clicks on cancel and confirm to onViewClicked through debouncing
 * listeners, which ignore rapid repeated taps. unbind undoes all of this once: it nulls the fields
 * and detaches the listeners.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

public class OrderAbnormalDialog_ViewBinding implements Unbinder {
  private OrderAbnormalDialog target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View cancleView;
  private View confirmView;

  @UiThread
  public OrderAbnormalDialog_ViewBinding(OrderAbnormalDialog target) {
    // Searches from the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAbnormalDialog_ViewBinding(final OrderAbnormalDialog target, View source) {
    this.target = target;

    // Required lookups throw when the layout lacks the id or the view has another type, so the
    // layout and the fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbLose = Utils.findRequiredViewAsType(source, R.id.rb_lose, "field 'rbLose'", RadioButton.class);
    target.rbBurst = Utils.findRequiredViewAsType(source, R.id.rb_burst, "field 'rbBurst'", RadioButton.class);
    View view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAbnormalDialog target = this.target;
    // A second unbind throws here; BaseDialog.dismiss nulls its reference after unbinding, so it
    // does not call this twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbLose = null;
    target.rbBurst = null;
    target.tvCancle = null;
    target.tvConfirm = null;

    // Removing the listeners stops them from calling a dialog whose fields are now null.
    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
