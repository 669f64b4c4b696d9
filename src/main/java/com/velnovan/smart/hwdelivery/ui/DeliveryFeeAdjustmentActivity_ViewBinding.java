/*
 * Links the five annotated view fields of DeliveryFeeAdjustmentActivity to their views and clears
 * them again. The constructor finds each view by id under a root view and assigns it to the
 * activity's field. findRequiredViewAsType throws if an id is missing or has the wrong type, so
 * every listed id must be in the layout. unbind sets the five fields and its own target to null.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class DeliveryFeeAdjustmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private DeliveryFeeAdjustmentActivity target;

  @UiThread
  public DeliveryFeeAdjustmentActivity_ViewBinding(DeliveryFeeAdjustmentActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryFeeAdjustmentActivity_ViewBinding(DeliveryFeeAdjustmentActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvOrdinaryUserDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_user_delivery_fee, "field 'tvOrdinaryUserDeliveryFee'", TextView.class);
    target.tvMemberUserDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_member_user_delivery_fee, "field 'tvMemberUserDeliveryFee'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", PSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFeeAdjustmentActivity target = this.target;
    // unbind works once. Any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvOrdinaryUserDeliveryFee = null;
    target.tvMemberUserDeliveryFee = null;
    target.tvInTime = null;
    target.tvSave = null;
  }
}
