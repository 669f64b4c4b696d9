/*
 * Finds the title, content, cancel and confirm views in the source, fills TipDialog's fields, and
 * sends both button clicks to onViewClicked through debounced listeners. The two buttons are kept
 * so unbind can detach their listeners after nulling the four fields. A second unbind throws.
 * TransferOrderDialog_ViewBinding extends this class, so its layout also needs these four ids.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

/**
 * Links TipDialog's title, content and its two buttons to the inflated views.
 */
public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View viewCancle;

  private View viewConfirm;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    // Title and content are display-only and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewCancle = view;
    // Both buttons share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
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
    TipDialog target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancle = null;
    target.tvConfirm = null;

    // Removing the listeners stops the buttons from holding the dialog.
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
