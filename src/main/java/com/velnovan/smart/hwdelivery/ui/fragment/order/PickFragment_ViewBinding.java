/*
 * Looks up the pick-order screen's views inside the given root view and stores them in the
 * fragment's fields. Clicks on seven of those views go to the fragment's single
 * onViewClicked(View) handler. The constructor does all the lookups and wiring at once, so every
 * listed id must exist in the layout or construction fails. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners. It can detach them even after those fields are
 * cleared because the binding keeps its own references to the clickable views, and it may run only
 * once per binding.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

import lib.goaltall.core.widget.PSTextView;

public class PickFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private PickFragment target;

    /**
     * Clickable views kept here so unbind can remove their listeners; each listener captures the
     * fragment, so a listener left attached would keep the fragment reachable from its view.
     */
    private View view2131231743;
    private View view2131231759;
    private View view2131231760;
    private View view2131231815;
    private View view2131231772;
    private View view2131231742;
    private View view2131231739;

    @UiThread
    public PickFragment_ViewBinding(final PickFragment target, View source) {
        this.target = target;

        View view;
        target.rvOrderPick = Utils.findRequiredViewAsType(source, R.id.rv_order_pick, "field 'rvOrderPick'", RecyclerView.class);
        target.srlOrderPick = Utils.findRequiredViewAsType(source, R.id.srl_order_pick, "field 'srlOrderPick'", MyRefreshLayout.class);
        // The description names both a field and a method because this view serves both: the same
        // view object is cast into the field, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        view2131231743 = view;
        // DebouncingOnClickListener drops further clicks, on this or any other debounced view,
        // until the main thread has moved past the current one, so a quick double tap reaches
        // onViewClicked once; all seven listeners funnel into that one method, passing along the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_area, "field 'tvPickArea' and method 'onViewClicked'");
        target.tvPickArea = Utils.castView(view, R.id.tv_pick_area, "field 'tvPickArea'", TextView.class);
        view2131231759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_up, "field 'tvSaveUp' and method 'onViewClicked'");
        target.tvSaveUp = Utils.castView(view, R.id.tv_save_up, "field 'tvSaveUp'", PSTextView.class);
        view2131231760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
        target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", PSTextView.class);
        view2131231815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These containers are only looked up; they get no listener and so need no remembered view
        // for unbind.
        target.llEmptyOrderPick = Utils.findRequiredViewAsType(source, R.id.ll_empty_order_pick, "field 'llEmptyOrderPick'", LinearLayout.class);
        target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        view2131231772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        view2131231742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        view2131231739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views are likewise bound by type only, with no click handling.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvMcName = Utils.findRequiredViewAsType(source, R.id.tv_mc_name, "field 'tvMcName'", TextView.class);
        target.tvMcAddress = Utils.findRequiredViewAsType(source, R.id.tv_mc_address, "field 'tvMcAddress'", TextView.class);
        target.llOrderMerDer = Utils.findRequiredViewAsType(source, R.id.ll_order_mer_der, "field 'llOrderMerDer'", LinearLayout.class);
        target.clOrderMerDer = Utils.findRequiredViewAsType(source, R.id.cl_order_mer_der, "field 'clOrderMerDer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared so the assignments below still reach the
        // fragment.
        PickFragment target = this.target;
        // A second call fails here instead of dereferencing null, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderPick = null;
        target.srlOrderPick = null;
        target.tvArea = null;
        target.tvPickArea = null;
        target.tvSaveUp = null;
        target.tvNumber = null;
        target.llEmptyOrderPick = null;
        target.llUp = null;
        target.llSelect = null;
        target.llEdit = null;
        target.llScan = null;
        target.ivHead = null;
        target.tvMcName = null;
        target.tvMcAddress = null;
        target.llOrderMerDer = null;
        target.clOrderMerDer = null;

        // Listeners are removed before the references are dropped; otherwise each view would keep
        // its anonymous listener, and through it the fragment, alive.
        view2131231743.setOnClickListener(null);
        view2131231743 = null;
        view2131231759.setOnClickListener(null);
        view2131231759 = null;
        view2131231760.setOnClickListener(null);
        view2131231760 = null;
        view2131231815.setOnClickListener(null);
        view2131231815 = null;
        view2131231772.setOnClickListener(null);
        view2131231772 = null;
        view2131231742.setOnClickListener(null);
        view2131231742 = null;
        view2131231739.setOnClickListener(null);
        view2131231739 = null;
    }
}
