/*
 * Connects the title field and the two row fields of RunOrderRewardActivity to views found by id,
 * and releases them on unbind. When only the activity is given, the lookup starts from the
 * window's decor view, so the activity's content must be set first.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class RunOrderRewardActivity_ViewBinding implements Unbinder {
  private RunOrderRewardActivity target;

  @UiThread
  public RunOrderRewardActivity_ViewBinding(RunOrderRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunOrderRewardActivity_ViewBinding(RunOrderRewardActivity target, View source) {
    this.target = target;

    // A missing view, or a view of the wrong type, for any of these ids ends binding with an
    // exception naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    target.llFundSettlement = Utils.findRequiredViewAsType(source, R.id.ll_fund_settlement, "field 'llFundSettlement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunOrderRewardActivity target = this.target;
    // Guards against a second unbind, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llComplain = null;
    target.llFundSettlement = null;
  }
}
