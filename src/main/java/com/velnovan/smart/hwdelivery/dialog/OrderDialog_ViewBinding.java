/*
 * Connects an OrderDialog to its views. The constructor looks up each bound id under a root view,
 * stores it in the dialog's fields, and routes taps on cancel, confirm and acknowledge to
 * onViewClicked. unbind reverses this work. The three button views are kept here so their
 * listeners can be removed later. Once unbound, target is null, so a second unbind throws.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;

public class OrderDialog_ViewBinding implements Unbinder {
  private OrderDialog target;

  private View view2131297293;

  private View view2131297314;

  private View view2131297421;

  @UiThread
  public OrderDialog_ViewBinding(OrderDialog target) {
    // With no explicit root, lookups start at the dialog window's decor view, so the dialog's
    // content must already be attached when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDialog_ViewBinding(final OrderDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if its id is missing or has another type, so
    // the layout must contain all eight ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", PSTextView.class);
    view2131297293 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap reaches onViewClicked only once.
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
    target.llMult = Utils.findRequiredViewAsType(source, R.id.ll_mult, "field 'llMult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", PSTextView.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llKnow = Utils.findRequiredViewAsType(source, R.id.ll_know, "field 'llKnow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDialog target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.llMult = null;
    target.tvKnow = null;
    target.llKnow = null;

    // Removing the listeners means the held button views no longer reach the dialog through their
    // click handlers.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
  }
}
