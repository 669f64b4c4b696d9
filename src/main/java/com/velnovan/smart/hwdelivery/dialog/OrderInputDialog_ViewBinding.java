/*
 * Wires an OrderInputDialog to its layout. It finds the title, the order input and both buttons
 * under a root view, assigns them to the dialog's fields, and sends cancel and confirm taps to
 * onViewClicked. The two button views are held so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;

public class OrderInputDialog_ViewBinding implements Unbinder {
  private OrderInputDialog target;

  private View view2131297293;

  private View view2131297314;

  @UiThread
  public OrderInputDialog_ViewBinding(OrderInputDialog target) {
    // Uses the dialog window's decor view as the root, so the content layout must already be
    // attached when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInputDialog_ViewBinding(final OrderInputDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws at once and names the field that could not
    // be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", PSTextView.class);
    view2131297293 = view;
    // Taps pass through a debouncing listener, so a fast double tap on confirm reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", PSTextView.class);
    view2131297314 = view;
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
    OrderInputDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running on views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOrder = null;
    target.tvCancle = null;
    target.tvConfirm = null;

    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
  }
}
