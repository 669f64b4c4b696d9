/*
 * Binds every view field of OrderInfoActivity by resource id and later clears them. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root view it is given. Each required lookup fails with an error naming the field
 * when the id is absent or the view has the wrong type. The constructor stores the target so that
 * unbind can null each field, and unbind refuses a second call.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

import lib.goaltall.core.widget.PSTextView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // The decor view is the window's root, so every view in the activity's content is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception text when the view with this id cannot
    // be found.
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvDeliveryHour = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hour, "field 'tvDeliveryHour'", TextView.class);
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvPickOver = Utils.findRequiredViewAsType(source, R.id.tv_pick_over, "field 'tvPickOver'", TextView.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvDeliveryState = Utils.findRequiredViewAsType(source, R.id.tv_delivery_state, "field 'tvDeliveryState'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    // The RecyclerView found here is given its layout manager and adapter in initView.
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonTel = Utils.findRequiredViewAsType(source, R.id.tv_person_tel, "field 'tvPersonTel'", TextView.class);
    target.tvPersonAddress = Utils.findRequiredViewAsType(source, R.id.tv_person_address, "field 'tvPersonAddress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvPakegetPrice = Utils.findRequiredViewAsType(source, R.id.tv_pakeget_price, "field 'tvPakegetPrice'", TextView.class);
    // This lookup checks for PSTextView, so the view with this id in the layout must be a
    // PSTextView.
    target.tv_order_sncopy = Utils.findRequiredViewAsType(source, R.id.tv_order_sncopy, "field 'tv_order_sncopy'", PSTextView.class);
    target.tvPeisonData = Utils.findRequiredViewAsType(source, R.id.tv_peison_data, "field 'tvPeisonData'", TextView.class);
    target.llPeisonData = Utils.findRequiredViewAsType(source, R.id.ll_peison_data, "field 'llPeisonData'", LinearLayout.class);
    target.tvShArea = Utils.findRequiredViewAsType(source, R.id.tv_sh_area, "field 'tvShArea'", TextView.class);
    target.tvShAddress = Utils.findRequiredViewAsType(source, R.id.tv_sh_address, "field 'tvShAddress'", TextView.class);
    target.llShArea = Utils.findRequiredViewAsType(source, R.id.ll_sh_area, "field 'llShArea'", LinearLayout.class);
    target.llShAddress = Utils.findRequiredViewAsType(source, R.id.ll_sh_address, "field 'llShAddress'", LinearLayout.class);
    target.llPersonName = Utils.findRequiredViewAsType(source, R.id.ll_person_name, "field 'llPersonName'", LinearLayout.class);
    target.llPersonTel = Utils.findRequiredViewAsType(source, R.id.ll_person_tel, "field 'llPersonTel'", LinearLayout.class);
    // These three fields are plain View, so the lookup needs no type check beyond the id being
    // present.
    target.viewShArea = Utils.findRequiredView(source, R.id.view_sh_area, "field 'viewShArea'");
    target.viewShAddress = Utils.findRequiredView(source, R.id.view_sh_address, "field 'viewShAddress'");
    target.viewPersonTel = Utils.findRequiredView(source, R.id.view_person_tel, "field 'viewPersonTel'");
    // Both icons get their click listeners in addListener, which therefore depends on these being
    // bound first.
    target.ivStoreTel = Utils.findRequiredViewAsType(source, R.id.iv_store_tel, "field 'ivStoreTel'", ImageView.class);
    target.ivStoreMtel = Utils.findRequiredViewAsType(source, R.id.iv_store_mtel, "field 'ivStoreMtel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // The local copy and this check make unbind single-use: a second call throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as released even while the
    // nulling below runs.
    this.target = null;

    // From here on each bound field reads null, so code that touches these views after unbind
    // finds no view.
    target.tvPayState = null;
    target.tvDeliveryHour = null;
    target.tvDayNumber = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvStoreTime = null;
    target.tvPickOver = null;
    target.tvPickTime = null;
    target.tvFinishTime = null;
    target.tvDeliveryState = null;
    target.tvDeliveryTime = null;
    target.rvInfo = null;
    target.tvPersonName = null;
    target.tvPersonTel = null;
    target.tvPersonAddress = null;
    target.tvStoreName = null;
    target.tvStoreTel = null;
    target.tvStoreAddress = null;
    target.tvDeliveryPrice = null;
    target.tvPakegetPrice = null;
    target.tv_order_sncopy = null;
    target.tvPeisonData = null;
    target.llPeisonData = null;
    target.tvShArea = null;
    target.tvShAddress = null;
    target.llShArea = null;
    target.llShAddress = null;
    target.llPersonName = null;
    target.llPersonTel = null;
    target.viewShArea = null;
    target.viewShAddress = null;
    target.viewPersonTel = null;
    target.ivStoreTel = null;
    target.ivStoreMtel = null;
  }
}
