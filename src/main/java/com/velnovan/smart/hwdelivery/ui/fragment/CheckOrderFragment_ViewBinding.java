/*
 * Wires the views of an inflated check-order layout into a CheckOrderFragment's fields and routes
 * clicks on the pick, evaluate and refund text views to the fragment's single onViewClicked
 * method. The constructor runs once against the fragment's root view, and unbind undoes it by
 * nulling every bound field and detaching the three click listeners. The three private View fields
 * exist so unbind can still reach the clickable views after the fragment's own fields are cleared.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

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

public class CheckOrderFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind; null here means the bindings were already cleared, which is
     * what unbind checks.
     */
    private CheckOrderFragment target;
    /**
     * Kept apart from target.rbPick so the listener can be detached after the target's fields have
     * been nulled.
     */
    private View rbPickView;
    private View rbEvaluateView;
    private View rbRefundView;

    @UiThread
    public CheckOrderFragment_ViewBinding(final CheckOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text only names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);


        // The untyped view is kept, rather than only the cast TextView, because it also receives
        // the click listener and is stored for unbind.
        View view = Utils.findRequiredView(source, R.id.rb_pick, "field 'rbPick' and method 'onViewClicked'");
        target.rbPick = Utils.castView(view, R.id.rb_pick, "field 'rbPick'", TextView.class);

        rbPickView = view;

        // Butter Knife's debouncing listener drops a click that arrives before the previously
        // accepted one has finished, so a quick double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three tabs call the same method, so the fragment has to tell them apart by
                // the clicked view's id.
                target.onViewClicked(v);
            }
        });

        target.indicatorPick = Utils.findRequiredViewAsType(source, R.id.indicator_pick, "field 'indicatorPick'", ImageView.class);

        // The local view variable is reused for each clickable view; the private fields keep the
        // earlier ones.
        view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'rbEvaluate' and method 'onViewClicked'");
        target.rbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'rbEvaluate'", TextView.class);

        rbEvaluateView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.indicatorEvaluate = Utils.findRequiredViewAsType(source, R.id.indicator_evaluate, "field 'indicatorEvaluate'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.rb_refund, "field 'rbRefund' and method 'onViewClicked'");
        target.rbRefund = Utils.castView(view, R.id.rb_refund, "field 'rbRefund'", TextView.class);

        rbRefundView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.indicatorRefund = Utils.findRequiredViewAsType(source, R.id.indicator_refund, "field 'indicatorRefund'", ImageView.class);

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);

        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);

        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);

        target.mrlHistory = Utils.findRequiredViewAsType(source, R.id.mrl_history, "field 'mrlHistory'", MyRefreshLayout.class);

        target.tvCheckingOrder = Utils.findRequiredViewAsType(source, R.id.tv_checking_order, "field 'tvCheckingOrder'", PSTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckOrderFragment target = this.target;
        // Guards against a second unbind, since this.target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        target.rbPick = null;
        target.indicatorPick = null;
        target.rbEvaluate = null;
        target.indicatorEvaluate = null;
        target.rbRefund = null;
        target.indicatorRefund = null;
        target.etSearch = null;
        target.llSearch = null;
        target.rvHistory = null;
        target.mrlHistory = null;
        target.tvCheckingOrder = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it alive.
        rbPickView.setOnClickListener(null);
        rbPickView = null;

        rbEvaluateView.setOnClickListener(null);
        rbEvaluateView = null;

        rbRefundView.setOnClickListener(null);
        rbRefundView = null;


    }
}
