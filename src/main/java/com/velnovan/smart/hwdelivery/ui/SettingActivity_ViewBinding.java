/*
 * Binds the settings screen's views into SettingActivity fields and routes clicks on seven of them
 * to the activity's single onViewClicked handler. unbind undoes all of it. The constructor looks
 * up each view by id under a root view and casts it when the activity keeps a field for it. For
 * each clickable view it also stores the view in a private field and attaches a debouncing click
 * listener. unbind nulls the activity's fields, detaches those listeners and drops the stored
 * views, and it can succeed only once per instance.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value is how a second unbind call is detected.
     */
    private SettingActivity target;
    /**
     * The clickable views are kept only so unbind can detach their listeners; this includes the
     * scan-code layout and the tv_regengxin view, for which the activity has no field.
     */
    private View speechStateView;
    private View shockStateView;
    private View logoutView;
    private View accountCancellationView;
    private View payeeView;
    private View scanCodeLayoutView;
    private View regengxinView;
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is the lookup root, so ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        View view;
        // The description string goes into the exception thrown when the id is absent, naming both
        // the field and the handler that need the view.
        view = Utils.findRequiredView(source, R.id.iv_speech_state, "field 'ivSpeechState' and method 'onViewClicked'");
        target.ivSpeechState = Utils.castView(view, R.id.iv_speech_state, "field 'ivSpeechState'", ImageView.class);
        speechStateView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding a click
        // to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners forward to the same handler with the clicked view, so
                // onViewClicked must tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shock_state, "field 'ivShockState' and method 'onViewClicked'");
        target.ivShockState = Utils.castView(view, R.id.iv_shock_state, "field 'ivShockState'", ImageView.class);
        shockStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvAccount gets a field but no listener, so it is not stored for unbind to detach.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_cancellation, "field 'tvAccountCancellation' and method 'onViewClicked'");
        target.tvAccountCancellation = Utils.castView(view, R.id.tv_account_cancellation, "field 'tvAccountCancellation'", TextView.class);
        accountCancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payee, "field 'llPayee' and method 'onViewClicked'");
        target.llPayee = Utils.castView(view, R.id.ll_payee, "field 'llPayee'", LinearLayout.class);
        payeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image only gets a field; clicks are taken by the enclosing layout
        // ll__scan_code_take_order, which has no field on the activity.
        target.ivScanCodeTakeOrder = Utils.findRequiredViewAsType(source, R.id.iv_scan_code_take_order, "field 'ivScanCodeTakeOrder'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll__scan_code_take_order, "method 'onViewClicked'");
        scanCodeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regengxin, "method 'onViewClicked'");
        regengxinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes the guard above trip on any later call.
        this.target = null;
        target.ivSpeechState = null;
        target.ivShockState = null;
        target.tvAccount = null;
        target.tvLogout = null;
        target.tvAccountCancellation = null;
        target.llPayee = null;
        target.ivScanCodeTakeOrder = null;
        // Removing each listener drops the view's reference to the anonymous class, which captures
        // the activity.
        speechStateView.setOnClickListener(null);
        speechStateView = null;
        shockStateView.setOnClickListener(null);
        shockStateView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        accountCancellationView.setOnClickListener(null);
        accountCancellationView = null;
        payeeView.setOnClickListener(null);
        payeeView = null;
        scanCodeLayoutView.setOnClickListener(null);
        scanCodeLayoutView = null;
        regengxinView.setOnClickListener(null);
        regengxinView = null;
    }
}
