/*
 * Connects MerchantInfomationActivity's @BindView fields to views in its layout and clears them
 * again on unbind. The constructor finds each view by ID under a root view, the activity's decor
 * view when none is given, and writes it into the matching package-private field.
 * findRequiredViewAsType fails, citing the quoted field description, if an ID is missing or its
 * view has another type. unbind nulls all six fields and the stored target, so calling it twice
 * throws IllegalStateException.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class MerchantInfomationActivity_ViewBinding implements Unbinder {
  private MerchantInfomationActivity target;

  @UiThread
  public MerchantInfomationActivity_ViewBinding(MerchantInfomationActivity target) {
    // The decor view is the window's root, so every view in the activity's content lies beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantInfomationActivity_ViewBinding(MerchantInfomationActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCheckingOrder = Utils.findRequiredViewAsType(source, R.id.tv_checking_order, "field 'tvCheckingOrder'", PSTextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.mrlHistory = Utils.findRequiredViewAsType(source, R.id.mrl_history, "field 'mrlHistory'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantInfomationActivity target = this.target;
    // The target is cleared first, so this check is what turns a repeated unbind into an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etSearch = null;
    target.tvCheckingOrder = null;
    target.llSearch = null;
    target.rvHistory = null;
    target.mrlHistory = null;
  }
}
