/*
 * Binds the five views of the bank-choice layout into a ChoiceBankActivity's fields and clears
 * them on unbind, which can run once per instance.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class ChoiceBankActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between binding and unbind; null marks the binding as cleared.
     */
    private ChoiceBankActivity target;

    @UiThread
    public ChoiceBankActivity_ViewBinding(ChoiceBankActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceBankActivity_ViewBinding(ChoiceBankActivity target, View source) {
        this.target = target;

        // If an id is missing, each lookup throws an IllegalStateException naming the quoted
        // field, so a layout lacking any of these views fails at bind time rather than on first
        // use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.llZsktFhlSearch = Utils.findRequiredViewAsType(source, R.id.ll_zskt_fhl_search, "field 'llZsktFhlSearch'", LinearLayout.class);
        target.rvBankNameQuery = Utils.findRequiredViewAsType(source, R.id.rv_bank_name_query, "field 'rvBankNameQuery'", RecyclerView.class);
        target.lvAlqSignIntoNodata = Utils.findRequiredViewAsType(source, R.id.lv_alq_sign_into_nodata, "field 'lvAlqSignIntoNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceBankActivity target = this.target;
        // The first unbind nulls target, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views after the screen is
        // torn down.
        target.title = null;
        target.etBankName = null;
        target.llZsktFhlSearch = null;
        target.rvBankNameQuery = null;
        target.lvAlqSignIntoNodata = null;
    }
}
