/*
 * Fills the three @BindView fields of SlowDeliveryMerAddListActivity from a root view and nulls
 * them again on unbind. No click listeners are set here, because the activity registers its
 * refresh and adapter listeners in its own code.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class SlowDeliveryMerAddListActivity_ViewBinding implements Unbinder {
    private SlowDeliveryMerAddListActivity target;
    @UiThread
    public SlowDeliveryMerAddListActivity_ViewBinding(SlowDeliveryMerAddListActivity target) {
        // The window's decor view serves as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public SlowDeliveryMerAddListActivity_ViewBinding(SlowDeliveryMerAddListActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of another type fails here, and the
        // message names the field.
        target.rvOrderPick = Utils.findRequiredViewAsType(source, R.id.rv_order_pick, "field 'rvOrderPick'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.srlOrderDelevery = Utils.findRequiredViewAsType(source, R.id.srl_order_delevery, "field 'srlOrderDelevery'", MyRefreshLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        SlowDeliveryMerAddListActivity target = this.target;
        // A second unbind throws, since target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvOrderPick = null;
        target.title = null;
        target.srlOrderDelevery = null;
    }
}
