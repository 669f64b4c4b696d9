/*
 * Binds the withdrawal screen's views to its fields and clears them again, in the ButterKnife
 * style. The constructor looks up each required view by id under a root view and stores it in the
 * matching activity field. unbind drops the activity and sets every one of those fields back to
 * null.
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

public class withdrawalAndReconciliationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private withdrawalAndReconciliationActivity target;

  @UiThread
  public withdrawalAndReconciliationActivity_ViewBinding(withdrawalAndReconciliationActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public withdrawalAndReconciliationActivity_ViewBinding(withdrawalAndReconciliationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field description goes into that error message.
    target.tvSpDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_sp_delivery_time, "field 'tvSpDeliveryTime'", TextView.class);
    target.tvSpKyye = Utils.findRequiredViewAsType(source, R.id.tv_sp_kyye, "field 'tvSpKyye'", TextView.class);
    target.tvSpPssc = Utils.findRequiredViewAsType(source, R.id.tv_sp_pssc, "field 'tvSpPssc'", TextView.class);
    target.tvPromotionTimeSettlement = Utils.findRequiredViewAsType(source, R.id.tv_promotion_time_settlement, "field 'tvPromotionTimeSettlement'", PSTextView.class);
    // Bound without a type check, since this field takes a plain View.
    target.viewAsm = Utils.findRequiredView(source, R.id.view_asm, "field 'viewAsm'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tv_sp_title = Utils.findRequiredViewAsType(source, R.id.tv_sp_title, "field 'tv_sp_title'", TextView.class);
    target.tv_sp_introduction = Utils.findRequiredViewAsType(source, R.id.tv_sp_introduction, "field 'tv_sp_introduction'", TextView.class);
    target.tv_promotion_item_delete = Utils.findRequiredViewAsType(source, R.id.tv_promotion_item_delete, "field 'tv_promotion_item_delete'", TextView.class);
    target.tv_promotion_item_date = Utils.findRequiredViewAsType(source, R.id.tv_promotion_item_date, "field 'tv_promotion_item_date'", PSTextView.class);
    target.tv_promotion_item_sevenday = Utils.findRequiredViewAsType(source, R.id.tv_promotion_item_sevenday, "field 'tv_promotion_item_sevenday'", PSTextView.class);
    target.tv_abs_xse = Utils.findRequiredViewAsType(source, R.id.tv_abs_xse, "field 'tv_abs_xse'", TextView.class);
    target.tv_abs_psf = Utils.findRequiredViewAsType(source, R.id.tv_abs_psf, "field 'tv_abs_psf'", TextView.class);
    target.tv_abs_dbf = Utils.findRequiredViewAsType(source, R.id.tv_abs_dbf, "field 'tv_abs_dbf'", TextView.class);
    target.tv_abs_bjj = Utils.findRequiredViewAsType(source, R.id.tv_abs_bjj, "field 'tv_abs_bjj'", TextView.class);
    target.tv_abs_yjsje = Utils.findRequiredViewAsType(source, R.id.tv_abs_yjsje, "field 'tv_abs_yjsje'", TextView.class);
    target.cl_purse_phone = Utils.findRequiredViewAsType(source, R.id.cl_purse_phone, "field 'cl_purse_phone'", ConstraintLayout.class);
    target.tv_item_fm_pd_title = Utils.findRequiredViewAsType(source, R.id.tv_item_fm_pd_title, "field 'tv_item_fm_pd_title'", TextView.class);
    target.tv_item_phone = Utils.findRequiredViewAsType(source, R.id.tv_item_phone, "field 'tv_item_phone'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.slAlqTeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_alq_te_refreshLayout, "field 'slAlqTeRefreshLayout'", MyRefreshLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    withdrawalAndReconciliationActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, then each field is nulled so the activity holds no view
    // references after unbinding.
    this.target = null;

    target.tvSpDeliveryTime = null;
    target.tvSpKyye = null;
    target.tvSpPssc = null;
    target.tvPromotionTimeSettlement = null;
    target.viewAsm = null;
    target.title = null;
    target.tv_sp_title = null;
    target.tv_sp_introduction = null;
    target.tv_promotion_item_delete = null;
    target.tv_promotion_item_date = null;
    target.tv_promotion_item_sevenday = null;
    target.tv_abs_xse = null;
    target.tv_abs_psf = null;
    target.tv_abs_dbf = null;
    target.tv_abs_bjj = null;
    target.tv_abs_yjsje = null;
    target.cl_purse_phone = null;
    target.tv_item_fm_pd_title = null;
    target.tv_item_phone = null;
    target.tv_rule = null;
    target.slAlqTeRefreshLayout = null;
    target.rvShop = null;
  }
}
