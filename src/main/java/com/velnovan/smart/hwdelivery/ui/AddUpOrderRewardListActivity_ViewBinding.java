/*
 * Binds the three views of AddUpOrderRewardListActivity to its fields by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws when an id is missing or of the wrong type, and its message names
 * the quoted field.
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

public class AddUpOrderRewardListActivity_ViewBinding implements Unbinder {
    private AddUpOrderRewardListActivity target;

    @UiThread
    public AddUpOrderRewardListActivity_ViewBinding(AddUpOrderRewardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddUpOrderRewardListActivity_ViewBinding(AddUpOrderRewardListActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.rvDeliveryList = Utils.findRequiredViewAsType(source, R.id.rv_delivery_list, "field 'rvDeliveryList'", RecyclerView.class);
        target.mrlComplain = Utils.findRequiredViewAsType(source, R.id.mrl_complain, "field 'mrlComplain'", MyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddUpOrderRewardListActivity target = this.target;
        // target is set to null on the first unbind, so a second call fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rvDeliveryList = null;
        target.mrlComplain = null;
    }
}
