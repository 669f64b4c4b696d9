/*
 * Binds the title, tab layout, pager and floating button of SlowDeliveryMerListActivity from a
 * root view, and nulls those four fields on unbind. No listeners are attached here, so unbind has
 * nothing to detach.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.zgq.imgtablibrary.ImgTabLayout;

import lib.goaltall.core.widget.AttachButton;

public class SlowDeliveryMerListActivity_ViewBinding implements Unbinder {
    private SlowDeliveryMerListActivity target;
    @UiThread
    public SlowDeliveryMerListActivity_ViewBinding(SlowDeliveryMerListActivity target) {
        // The window's decor view is the root, so ids are found anywhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public SlowDeliveryMerListActivity_ViewBinding(SlowDeliveryMerListActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
        target.threeViewpager = Utils.findRequiredViewAsType(source, R.id.three_viewpager, "field 'threeViewpager'", ViewPager.class);
        // The lookup fails here if the id is missing or the view is not an AttachButton.
        target.btnBigData = Utils.findRequiredViewAsType(source, R.id.btn_big_data, "field 'btnBigData'", AttachButton.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        SlowDeliveryMerListActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.tabLayout = null;
        target.threeViewpager = null;
        target.btnBigData = null;
    }
}
