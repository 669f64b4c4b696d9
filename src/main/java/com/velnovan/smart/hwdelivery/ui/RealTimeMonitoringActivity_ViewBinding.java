/*
 * Connects RealTimeMonitoringActivity's annotated view fields to the views in its layout and later
 * detaches them. The constructors look up each id under a source view and write the typed result
 * into the matching activity field. unbind reverses this by setting every one of those fields to
 * null and dropping the target, so the activity no longer holds those views. Binding must happen
 * before any field is used, and unbind may be called only once per binding object.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

import lib.goaltall.core.widget.PSTextView;

public class RealTimeMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private RealTimeMonitoringActivity target;

  @UiThread
  public RealTimeMonitoringActivity_ViewBinding(RealTimeMonitoringActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // attached when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: findRequiredViewAsType throws if the id is absent under source or the
   * view is not of the given class, and the quoted field name appears in that error.
   */
  @UiThread
  public RealTimeMonitoringActivity_ViewBinding(RealTimeMonitoringActivity target, View source) {
    this.target = target;

    // Lookups follow the field order of the activity, one assignment per @BindView field.
    target.tvAsStatus = Utils.findRequiredViewAsType(source, R.id.tv_assistant_store_status, "field 'tvAsStatus'", PSTextView.class);
    target.tv_delivery_order = Utils.findRequiredViewAsType(source, R.id.tv_delivery_order, "field 'tv_delivery_order'", TextView.class);
    target.tvOnDeliberStaff = Utils.findRequiredViewAsType(source, R.id.tv_on_the_job_delivery_staff, "field 'tvOnDeliberStaff'", TextView.class);
    target.tvOffDeliveryStaff = Utils.findRequiredViewAsType(source, R.id.tv_off_duty_delivery_staff, "field 'tvOffDeliveryStaff'", TextView.class);
    target.imgOnJob = Utils.findRequiredViewAsType(source, R.id.iv_on_the_job_delivery_staff, "field 'imgOnJob'", ImageView.class);
    target.rvOnJob = Utils.findRequiredViewAsType(source, R.id.rv_on_job_delivery_staff, "field 'rvOnJob'", RecyclerView.class);
    target.imgOffJob = Utils.findRequiredViewAsType(source, R.id.iv_off_duty_delivery_staff, "field 'imgOffJob'", ImageView.class);
    target.rvOffJob = Utils.findRequiredViewAsType(source, R.id.rv_off_duty_delivery_staff, "field 'rvOffJob'", RecyclerView.class);
    target.linear_on_duty = Utils.findRequiredViewAsType(source, R.id.linear_on_duty, "field 'linear_on_duty'", LinearLayout.class);
    target.linear_off_duty = Utils.findRequiredViewAsType(source, R.id.linear_off_duty, "field 'linear_off_duty'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.tvYesOrderStaff = Utils.findRequiredViewAsType(source, R.id.tv_yes_order_staff, "field 'tvYesOrderStaff'", TextView.class);
    target.ivYesOrderStaff = Utils.findRequiredViewAsType(source, R.id.iv_yes_order_staff, "field 'ivYesOrderStaff'", ImageView.class);
    target.linearYesOrderDuty = Utils.findRequiredViewAsType(source, R.id.linear_yes_order_duty, "field 'linearYesOrderDuty'", LinearLayout.class);
    target.rvYesOrderStaff = Utils.findRequiredViewAsType(source, R.id.rv_yes_order_staff, "field 'rvYesOrderStaff'", RecyclerView.class);
    target.tvMyConsumptionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_my_consumption_discount, "field 'tvMyConsumptionDiscount'", TextView.class);
    target.llConsumptionDiscount = Utils.findRequiredViewAsType(source, R.id.ll_consumption_discount, "field 'llConsumptionDiscount'", LinearLayout.class);
    target.tvNoLiabilityRefusal = Utils.findRequiredViewAsType(source, R.id.tv_no_liability_refusal, "field 'tvNoLiabilityRefusal'", TextView.class);
    target.llNoLiabilityRefusal = Utils.findRequiredViewAsType(source, R.id.ll_no_liability_refusal, "field 'llNoLiabilityRefusal'", LinearLayout.class);
    target.tvCheckingOrder = Utils.findRequiredViewAsType(source, R.id.tv_checking_order, "field 'tvCheckingOrder'", PSTextView.class);
    target.tvDeliveryInOrder = Utils.findRequiredViewAsType(source, R.id.tv_delivery_in_order, "field 'tvDeliveryInOrder'", TextView.class);
    target.tvMyConsumptionInDiscount = Utils.findRequiredViewAsType(source, R.id.tv_my_consumption_in_discount, "field 'tvMyConsumptionInDiscount'", TextView.class);
    target.llConsumptionInDiscount = Utils.findRequiredViewAsType(source, R.id.ll_consumption_in_discount, "field 'llConsumptionInDiscount'", LinearLayout.class);
    target.tvNoLiabilityInRefusal = Utils.findRequiredViewAsType(source, R.id.tv_no_liability_in_refusal, "field 'tvNoLiabilityInRefusal'", TextView.class);
    target.llNoLiabilityInRefusal = Utils.findRequiredViewAsType(source, R.id.ll_no_liability_in_refusal, "field 'llNoLiabilityInRefusal'", LinearLayout.class);
    target.tvBreak = Utils.findRequiredViewAsType(source, R.id.tv_break, "field 'tvBreak'", PSTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.tvCcmOrder = Utils.findRequiredViewAsType(source, R.id.tv_ccm_order, "field 'tvCcmOrder'", PSTextView.class);
  }

  /**
   * Clears the target reference first and then each bound field, so the activity stops holding the
   * layout's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealTimeMonitoringActivity target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here; adding a binding means adding
    // its clearing line too.
    target.tvAsStatus = null;
    target.tv_delivery_order = null;
    target.tvOnDeliberStaff = null;
    target.tvOffDeliveryStaff = null;
    target.imgOnJob = null;
    target.rvOnJob = null;
    target.imgOffJob = null;
    target.rvOffJob = null;
    target.linear_on_duty = null;
    target.linear_off_duty = null;
    target.textView2 = null;
    target.constraint = null;
    target.tvYesOrderStaff = null;
    target.ivYesOrderStaff = null;
    target.linearYesOrderDuty = null;
    target.rvYesOrderStaff = null;
    target.tvMyConsumptionDiscount = null;
    target.llConsumptionDiscount = null;
    target.tvNoLiabilityRefusal = null;
    target.llNoLiabilityRefusal = null;
    target.tvCheckingOrder = null;
    target.tvDeliveryInOrder = null;
    target.tvMyConsumptionInDiscount = null;
    target.llConsumptionInDiscount = null;
    target.tvNoLiabilityInRefusal = null;
    target.llNoLiabilityInRefusal = null;
    target.tvBreak = null;
    target.textViewTime = null;
    target.tvCcmOrder = null;
  }
}
