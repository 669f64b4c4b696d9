/*
 * Links the twelve annotated view fields of DeliveryTimeRecordActivity to their views and clears
 * them again. Each field is looked up by id under a root view, either the one given or the
 * window's decor view. findRequiredViewAsType throws when an id is missing or its view has a
 * different type, so the inflated layout must contain all twelve ids with matching types. unbind
 * sets every field and its own target to null, and calling it a second time throws.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.MyRefreshLayout;
import lib.goaltall.core.widget.PSTextView;

public class DeliveryTimeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private DeliveryTimeRecordActivity target;

  @UiThread
  public DeliveryTimeRecordActivity_ViewBinding(DeliveryTimeRecordActivity target) {
    // The decor view is the root of the whole window, so lookups cover every view the activity has
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryTimeRecordActivity_ViewBinding(DeliveryTimeRecordActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. A mismatch throws at bind time rather than
    // failing later on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvPromotionItemThreeday = Utils.findRequiredViewAsType(source, R.id.tv_promotion_item_threeday, "field 'tvPromotionItemThreeday'", PSTextView.class);
    target.tvPromotionItemSevenday = Utils.findRequiredViewAsType(source, R.id.tv_promotion_item_sevenday, "field 'tvPromotionItemSevenday'", PSTextView.class);
    target.tvPromotionItemDate = Utils.findRequiredViewAsType(source, R.id.tv_promotion_item_date, "field 'tvPromotionItemDate'", PSTextView.class);
    target.clPurse1 = Utils.findRequiredViewAsType(source, R.id.cl_purse1, "field 'clPurse1'", ConstraintLayout.class);
    // The field is named PSTextView, the same as its type. The quoted name in the message follows
    // the field.
    target.PSTextView = Utils.findRequiredViewAsType(source, R.id.PSTextView, "field 'PSTextView'", PSTextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.tvPurseShopSum = Utils.findRequiredViewAsType(source, R.id.tv_purse_shop_sum, "field 'tvPurseShopSum'", TextView.class);
    target.clPurse2 = Utils.findRequiredViewAsType(source, R.id.cl_purse2, "field 'clPurse2'", ConstraintLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    // slAlqTeRefreshLayout must be bound before initView attaches its refresh and load-more
    // listener.
    target.slAlqTeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_alq_te_refreshLayout, "field 'slAlqTeRefreshLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeRecordActivity target = this.target;
    // Stops a repeated unbind before it touches the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if clearing stops partway, a later unbind
    // still fails fast.
    this.target = null;

    // All twelve fields are set to null, so any code that touches a view after unbind fails with a
    // NullPointerException.
    target.title = null;
    target.textView = null;
    target.tvPromotionItemThreeday = null;
    target.tvPromotionItemSevenday = null;
    target.tvPromotionItemDate = null;
    target.clPurse1 = null;
    target.PSTextView = null;
    target.textView1 = null;
    target.tvPurseShopSum = null;
    target.clPurse2 = null;
    target.rvShop = null;
    target.slAlqTeRefreshLayout = null;
  }
}
