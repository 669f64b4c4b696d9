/*
 * Connects ComplainActivity's annotated fields to views under a root view and routes clicks on
 * three of them to onViewClicked. The constructor resolves every id once and fails at once if a
 * required view is missing or of the wrong type. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind clears every field and listener, and a second call throws.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;

public class ComplainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * released.
   */
  private ComplainActivity target;

  /**
   * The three click targets are held only so that unbind can remove their listeners.
   */
  private View llArrowView;
  private View tvComplainView;
  private View tvRetypeView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not that class, and the message names
    // the field.
    target.tvOrderIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_orderId_label, "field 'tvOrderIdLabel'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvStoreNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_store_name_label, "field 'tvStoreNameLabel'", TextView.class);
    target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
    target.tvComplainContent = Utils.findRequiredViewAsType(source, R.id.tv_complain_content, "field 'tvComplainContent'", TextView.class);
    // Reused for each clickable view: it is found generically, cast to the field's type, stored
    // for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_arrow, "field 'llArrow' and method 'onViewClicked'");
    target.llArrow = Utils.castView(view, R.id.ll_arrow, "field 'llArrow'", LinearLayout.class);
    llArrowView = view;
    // The debouncing listener ignores a click that arrives before its reset is posted to the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonTel = Utils.findRequiredViewAsType(source, R.id.tv_person_tel, "field 'tvPersonTel'", TextView.class);
    target.tvPersonAddress = Utils.findRequiredViewAsType(source, R.id.tv_person_address, "field 'tvPersonAddress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // The submit button also goes through the debounced path, which keeps a double tap from
    // sending the reply twice.
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'tvComplain' and method 'onViewClicked'");
    target.tvComplain = Utils.castView(view, R.id.tv_complain, "field 'tvComplain'", PSTextView.class);
    tvComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    // The reply-type label opens the choice popup through the same handler.
    view = Utils.findRequiredView(source, R.id.tv_retype, "field 'tvRetype' and method 'onViewClicked'");
    target.tvRetype = Utils.castView(view, R.id.tv_retype, "field 'tvRetype'", TextView.class);
    tvRetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
  }

  /**
   * Clears target first, so a repeated call fails the null check, then nulls each field, then
   * detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderIdLabel = null;
    target.tvOrderId = null;
    target.tvStoreNameLabel = null;
    target.tvDeliveryName = null;
    target.tvComplainContent = null;
    target.llArrow = null;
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
    target.tvTotal = null;
    target.tvPersonName = null;
    target.tvPersonTel = null;
    target.tvPersonAddress = null;
    target.tvStoreName = null;
    target.tvStoreTel = null;
    target.tvStoreAddress = null;
    target.tvComplain = null;
    target.orderInfo = null;
    target.ivArrow = null;
    target.llInput = null;
    target.tvReplyContent = null;
    target.llReply = null;
    target.etReply = null;
    target.tvRetype = null;
    target.tvDeliveryType = null;
    target.rvPhoto = null;
    target.tvDeliveryPrice = null;

    // The anonymous listeners capture target, so they are removed so that the views no longer hold
    // on to the activity.
    llArrowView.setOnClickListener(null);
    llArrowView = null;
    tvComplainView.setOnClickListener(null);
    tvComplainView = null;
    tvRetypeView.setOnClickListener(null);
    tvRetypeView = null;
  }
}
