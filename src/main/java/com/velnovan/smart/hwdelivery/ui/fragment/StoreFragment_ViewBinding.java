/*
 * Fills three StoreFragment fields with required views found under the given root view. unbind
 * clears the same three fields and works only once; after that it throws.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

/**
 * Binds StoreFragment's list, tab row and time label.
 */
public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException if the id is absent or the view is of another
    // type.
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.llInfoTab = Utils.findRequiredViewAsType(source, R.id.ll_info_tab, "field 'llInfoTab'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used up.
    this.target = null;

    target.rvInfo = null;
    target.llInfoTab = null;
    target.tvTime = null;
  }
}
