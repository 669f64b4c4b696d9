/*
 * Looks up the waiting-order screen's views in the given root view and assigns them to the
 * fragment's fields. Only tv_area and tv_pick_merchant are wired to the fragment's
 * onViewClicked(View). All lookups happen in the constructor, so any missing id or wrong view
 * class makes construction throw. unbind nulls every bound field, detaches both listeners, and
 * throws if the binding was already released.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class WaitingFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the binding has been released.
     */
    private WaitingFragment target;

    /**
     * The two clickable views, held so unbind can detach listeners that still capture the
     * fragment.
     */
    private View view2131231745;
    private View view2131231766;

    @UiThread
    public WaitingFragment_ViewBinding(final WaitingFragment target, View source) {
        this.target = target;

        View view;
        target.rvOrderWaiting = Utils.findRequiredViewAsType(source, R.id.rv_order_waiting, "field 'rvOrderWaiting'", RecyclerView.class);
        target.srlOrderWaiting = Utils.findRequiredViewAsType(source, R.id.srl_order_waiting, "field 'srlOrderWaiting'", MyRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        view2131231745 = view;
        // Clicks are debounced, so a rapid repeat tap is dropped before reaching onViewClicked;
        // both clickable views share that handler, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_merchant, "field 'tvPickMerchant' and method 'onViewClicked'");
        target.tvPickMerchant = Utils.castView(view, R.id.tv_pick_merchant, "field 'tvPickMerchant'", TextView.class);
        view2131231766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, views are bound by type without listeners, so clicks on them are not
        // routed to the fragment.
        target.tvAreaSelect = Utils.findRequiredViewAsType(source, R.id.tv_area_select, "field 'tvAreaSelect'", TextView.class);
        target.etAreaSeach = Utils.findRequiredViewAsType(source, R.id.et_area_seach, "field 'etAreaSeach'", EditText.class);
        // Bound as a plain View with no cast, so any view class carrying this id is accepted.
        target.viewAsm = Utils.findRequiredView(source, R.id.view_asm, "field 'viewAsm'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvMcName = Utils.findRequiredViewAsType(source, R.id.tv_mc_name, "field 'tvMcName'", TextView.class);
        target.tvMcAddress = Utils.findRequiredViewAsType(source, R.id.tv_mc_address, "field 'tvMcAddress'", TextView.class);
        target.llOrderMerDer = Utils.findRequiredViewAsType(source, R.id.ll_order_mer_der, "field 'llOrderMerDer'", LinearLayout.class);
        target.tvDiningRider = Utils.findRequiredViewAsType(source, R.id.tv_dining_rider, "field 'tvDiningRider'", PSTextView.class);
        target.tvMealRider = Utils.findRequiredViewAsType(source, R.id.tv_meal_rider, "field 'tvMealRider'", PSTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Held locally because this.target is nulled before the fragment's fields are cleared.
        WaitingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderWaiting = null;
        target.srlOrderWaiting = null;
        target.tvArea = null;
        target.tvPickMerchant = null;
        target.tvAreaSelect = null;
        target.etAreaSeach = null;
        target.viewAsm = null;
        target.title = null;
        target.ivHead = null;
        target.tvMcName = null;
        target.tvMcAddress = null;
        target.llOrderMerDer = null;
        target.tvDiningRider = null;
        target.tvMealRider = null;

        // Detaching first stops each view's listener from keeping the fragment reachable after
        // unbind.
        view2131231745.setOnClickListener(null);
        view2131231745 = null;
        view2131231766.setOnClickListener(null);
        view2131231766 = null;
    }
}
