/*
 * Binds an OrderPickDialog. Under a root view it finds the icon, the title, the order number, the
 * message and the acknowledge button, and stores them in the dialog. It forwards acknowledge taps
 * to onViewClicked through a debouncing listener. unbind clears those fields, detaches the
 * listener and refuses to run twice.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;

public class OrderPickDialog_ViewBinding implements Unbinder {
  private OrderPickDialog target;

  private View view2131297421;

  @UiThread
  public OrderPickDialog_ViewBinding(OrderPickDialog target) {
    // Lookups start at the dialog window's decor view, so the content must be attached before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPickDialog_ViewBinding(final OrderPickDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is absent or of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", PSTextView.class);
    view2131297421 = view;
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
    OrderPickDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderMsg = null;
    target.tvKnow = null;

    view2131297421.setOnClickListener(null);
    view2131297421 = null;
  }
}
