/*
 * Finds ExpressDetailsActivity's views by id under a root view and assigns them to its fields. It
 * also wires five clickable text views (tv_ok, tv_print, tv_qd, tv_weight_ok, tv_weight_smok) to
 * the activity's single btClick handler. The raw references to those five views are kept in this
 * object's own fields. That lets unbind detach their listeners after the activity's fields have
 * already been set to null. One instance serves one activity root: construct it once the layout is
 * set, and call unbind once.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.PSTextView;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.base.ui.helper.LableTextView;

public class ExpressDetailsActivity_ViewBinding implements Unbinder {
  private ExpressDetailsActivity target;

  /**
   * Raw views that carry click listeners, held so unbind can remove those listeners.
   */
  private View tvOkView;
  private View tvPrintView;
  private View tvQdView;
  private View tvWeightOkView;
  private View tvWeightSmokView;

  @UiThread
  public ExpressDetailsActivity_ViewBinding(ExpressDetailsActivity target) {
    // With no root given, lookups run against the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressDetailsActivity_ViewBinding(final ExpressDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the typed field, then stored
    // and given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvItemPickupArea = Utils.findRequiredViewAsType(source, R.id.tv_item_pickup_area, "field 'tvItemPickupArea'", TextView.class);
    target.tvItemNametel = Utils.findRequiredViewAsType(source, R.id.tv_item_nametel, "field 'tvItemNametel'", TextView.class);
    target.tvItemSArea = Utils.findRequiredViewAsType(source, R.id.tv_item_s_area, "field 'tvItemSArea'", TextView.class);
    target.tvItemSnametel = Utils.findRequiredViewAsType(source, R.id.tv_item_snametel, "field 'tvItemSnametel'", TextView.class);
    target.llSong = Utils.findRequiredViewAsType(source, R.id.ll_song, "field 'llSong'", LinearLayout.class);
    target.ltQwsmTime = Utils.findRequiredViewAsType(source, R.id.lt_qwsm_time, "field 'ltQwsmTime'", LableTextView.class);
    target.ltQwsmKdy = Utils.findRequiredViewAsType(source, R.id.lt_qwsm_kdy, "field 'ltQwsmKdy'", LableTextView.class);
    target.ltQwsmWpxx = Utils.findRequiredViewAsType(source, R.id.lt_qwsm_wpxx, "field 'ltQwsmWpxx'", LableTextView.class);
    target.ltQwsmFkType = Utils.findRequiredViewAsType(source, R.id.lt_qwsm_fk_type, "field 'ltQwsmFkType'", LableTextView.class);
    target.ltQwsmYjsdTime = Utils.findRequiredViewAsType(source, R.id.lt_qwsm_yjsd_time, "field 'ltQwsmYjsdTime'", LableTextView.class);
    target.lt_qwsm_daycode = Utils.findRequiredViewAsType(source, R.id.lt_qwsm_daycode, "field 'lt_qwsm_daycode'", LableTextView.class);
    target.lt_qwsm_ordercode = Utils.findRequiredViewAsType(source, R.id.lt_qwsm_ordercode, "field 'lt_qwsm_ordercode'", LableTextView.class);
    target.etGoodDes = Utils.findRequiredViewAsType(source, R.id.et_good_des, "field 'etGoodDes'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // findRequiredView and castView are split so the untyped view stays available for the listener
    // and for unbind. A missing id or a view that is not a PSTextView throws, and the message
    // names both the field and btClick.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'btClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", PSTextView.class);
    tvOkView = view;
    // The listener filters rapid repeated clicks and passes the clicked view to btClick. Since all
    // five buttons share btClick, it must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'btClick'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", PSTextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tvQd' and method 'btClick'");
    target.tvQd = Utils.castView(view, R.id.tv_qd, "field 'tvQd'", PSTextView.class);
    tvQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    // Plain fields with no listener are bound by type only; they need no separate view reference
    // for unbind.
    target.srlOrderWaiting = Utils.findRequiredViewAsType(source, R.id.srl_order_waiting, "field 'srlOrderWaiting'", MyRefreshLayout.class);
    target.etSjWeight = Utils.findRequiredViewAsType(source, R.id.et_sj_weight, "field 'etSjWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_weight_ok, "field 'tvWeightOk' and method 'btClick'");
    target.tvWeightOk = Utils.castView(view, R.id.tv_weight_ok, "field 'tvWeightOk'", PSTextView.class);
    tvWeightOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    // As with the other four buttons, this one only forwards to btClick; any distinct behaviour
    // depends on how btClick handles R.id.tv_weight_smok.
    view = Utils.findRequiredView(source, R.id.tv_weight_smok, "field 'tvWeightSmok' and method 'btClick'");
    target.tvWeightSmok = Utils.castView(view, R.id.tv_weight_smok, "field 'tvWeightSmok'", PSTextView.class);
    tvWeightSmokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    target.llSm = Utils.findRequiredViewAsType(source, R.id.ll_sm, "field 'llSm'", LinearLayout.class);
    target.tv_item_pickup_dayCode = Utils.findRequiredViewAsType(source, R.id.tv_item_pickup_dayCode, "field 'tv_item_pickup_dayCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views; it does not remove them from the
    // layout.
    target.title = null;
    target.tvItemPickupArea = null;
    target.tvItemNametel = null;
    target.tvItemSArea = null;
    target.tvItemSnametel = null;
    target.llSong = null;
    target.ltQwsmTime = null;
    target.ltQwsmKdy = null;
    target.ltQwsmWpxx = null;
    target.ltQwsmFkType = null;
    target.ltQwsmYjsdTime = null;
    target.lt_qwsm_daycode = null;
    target.lt_qwsm_ordercode = null;
    target.etGoodDes = null;
    target.rvPhoto = null;
    target.tvOk = null;
    target.tvPrint = null;
    target.tvQd = null;
    target.srlOrderWaiting = null;
    target.etSjWeight = null;
    target.tvWeightOk = null;
    target.tvExpressPrice = null;
    target.tvWeightSmok = null;
    target.llSm = null;
    target.tv_item_pickup_dayCode = null;

    // Each anonymous listener captures the activity. Clearing the listeners stops the views from
    // keeping the activity reachable after unbind, and nulling the stored views drops this
    // object's own references.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvQdView.setOnClickListener(null);
    tvQdView = null;
    tvWeightOkView.setOnClickListener(null);
    tvWeightOkView = null;
    tvWeightSmokView.setOnClickListener(null);
    tvWeightSmokView = null;
  }
}
