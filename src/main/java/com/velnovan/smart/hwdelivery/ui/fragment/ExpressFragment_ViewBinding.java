/*
 * Binds the tab strip and the pager from ExpressFragment's layout into its fields and clears them
 * again on unbind. Both lookups throw if the view is missing or of the wrong type. A second unbind
 * throws IllegalStateException because the target reference is nulled on the first call.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

public class ExpressFragment_ViewBinding implements Unbinder {

    private ExpressFragment target;

    @UiThread
    public ExpressFragment_ViewBinding(ExpressFragment target, View source) {
        this.target = target;

        target.tlOrder = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'tlOrder'", TabLayout.class);

        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpressFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlOrder = null;

        target.vpOrder = null;
    }
}
