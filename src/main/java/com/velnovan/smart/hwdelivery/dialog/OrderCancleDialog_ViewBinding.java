/*
 * ButterKnife binding for OrderCancleDialog. It fills the two button fields and the photo chooser
 * from source, and routes button clicks to onViewClicked through debouncing listeners. unbind
 * nulls the fields and removes the listeners; a second call throws.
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
import com.velnovan.smart.hwdelivery.widget.MutipleChooseView;

public class OrderCancleDialog_ViewBinding implements Unbinder {
  private OrderCancleDialog target;

  private View cancleView;
  private View confirmView;

  @UiThread
  public OrderCancleDialog_ViewBinding(OrderCancleDialog target) {
    // Searches from the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancleDialog_ViewBinding(final OrderCancleDialog target, View source) {
    this.target = target;

    View view;
    // A lookup throws when the id is missing from the layout or has the wrong view type.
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
    // The chooser gets no click handler here, so only the two button views are kept for unbind.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", MutipleChooseView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancleDialog target = this.target;
    // Guards against unbinding twice, which BaseDialog.dismiss avoids by nulling its reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvConfirm = null;
    target.rvImg = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
