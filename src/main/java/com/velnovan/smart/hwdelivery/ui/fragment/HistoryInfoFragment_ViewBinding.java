/*
 * Connects HistoryInfoFragment to its layout: the constructor finds the order RecyclerView and the
 * MyRefreshLayout in the given root view and stores them in the fragment's fields, and unbind sets
 * those fields back to null.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

public class HistoryInfoFragment_ViewBinding implements Unbinder {
    private HistoryInfoFragment target;

    @UiThread
    public HistoryInfoFragment_ViewBinding(HistoryInfoFragment target, View source) {
        this.target = target;

        target.rvOrderDelevery = Utils.findRequiredViewAsType(source, R.id.rv_order_delevery, "field 'rvOrderDelevery'", RecyclerView.class);
        target.srlOrderDelevery = Utils.findRequiredViewAsType(source, R.id.srl_order_delevery, "field 'srlOrderDelevery'", MyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryInfoFragment target = this.target;
        // Unbind clears target first, so a second unbind call finds it null and throws instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderDelevery = null;
        target.srlOrderDelevery = null;
    }
}
