/*
 * Binds the views of the bank card screen's layout to the fields of a BankCardActivity, and clears
 * them again. The constructor looks up each view by resource id under a source view and casts it
 * to the field's type, so the layout must already be set before binding. unbind nulls the same
 * nineteen fields, and each instance can be unbound only once.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class BankCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is held until unbind, which sets it to null; that null
     * is how a second unbind call is detected.
     */
    private BankCardActivity target;

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // Uses the window's decor view as the root to search, so every id below must be found
        // somewhere in the activity's whole window hierarchy, and setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
        this.target = target;

        // If the id is absent, each lookup throws an IllegalStateException that names the quoted
        // field; if the view is of another class, the cast fails. The quoted string only feeds
        // that error message.
        target.tv_loging_ap_name = Utils.findRequiredViewAsType(source, R.id.tv_loging_ap_name, "field 'tv_loging_ap_name'", TextView.class);
        target.tv_up_getcode = Utils.findRequiredViewAsType(source, R.id.tv_up_getcode, "field 'tv_up_getcode'", TextView.class);
        target.et_discount_yjprice = Utils.findRequiredViewAsType(source, R.id.et_discount_yjprice, "field 'et_discount_yjprice'", EditText.class);
        target.et_discount_confirm_newps = Utils.findRequiredViewAsType(source, R.id.et_discount_confirm_newps, "field 'et_discount_confirm_newps'", EditText.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", PSTextView.class);
        target.et_payeeName = Utils.findRequiredViewAsType(source, R.id.et_payeeName, "field 'et_payeeName'", EditText.class);
        // et_payeeBank is bound as a TextView, not an EditText, so the field declared in
        // BankCardActivity must accept a TextView.
        target.et_payeeBank = Utils.findRequiredViewAsType(source, R.id.et_payeeBank, "field 'et_payeeBank'", TextView.class);
        target.et_payeeSubBank = Utils.findRequiredViewAsType(source, R.id.et_payeeSubBank, "field 'et_payeeSubBank'", EditText.class);
        target.etDiscountZfbAdmin = Utils.findRequiredViewAsType(source, R.id.et_discount_zfb_admin, "field 'etDiscountZfbAdmin'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.etDiscountAddType = Utils.findRequiredViewAsType(source, R.id.et_discount_add_type, "field 'etDiscountAddType'", TextView.class);
        target.llDiscountZfbAdmin = Utils.findRequiredViewAsType(source, R.id.ll_discount_zfb_admin, "field 'llDiscountZfbAdmin'", LinearLayout.class);
        target.llDiscountConfirmNewps = Utils.findRequiredViewAsType(source, R.id.ll_discount_confirm_newps, "field 'llDiscountConfirmNewps'", LinearLayout.class);
        target.tvBkRemark = Utils.findRequiredViewAsType(source, R.id.tv_bk_remark, "field 'tvBkRemark'", TextView.class);
        target.llPayeeName = Utils.findRequiredViewAsType(source, R.id.ll_payeeName, "field 'llPayeeName'", LinearLayout.class);
        target.llPayeeBank = Utils.findRequiredViewAsType(source, R.id.ll_payeeBank, "field 'llPayeeBank'", LinearLayout.class);
        target.llPayeeSubBank = Utils.findRequiredViewAsType(source, R.id.ll_payeeSubBank, "field 'llPayeeSubBank'", LinearLayout.class);
        target.etDiscountZfbName = Utils.findRequiredViewAsType(source, R.id.et_discount_zfb_name, "field 'etDiscountZfbName'", EditText.class);
        target.llDiscountZfbName = Utils.findRequiredViewAsType(source, R.id.ll_discount_zfb_name, "field 'llDiscountZfbName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardActivity target = this.target;
        // The first call clears target, so any later call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding keeps no reference to the activity
        // once unbind returns.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the view tree can be
        // collected even while the activity object is still reachable.
        target.tv_loging_ap_name = null;
        target.tv_up_getcode = null;
        target.et_discount_yjprice = null;
        target.et_discount_confirm_newps = null;
        target.tv_save = null;
        target.et_payeeName = null;
        target.et_payeeBank = null;
        target.et_payeeSubBank = null;
        target.etDiscountZfbAdmin = null;
        target.title = null;
        target.etDiscountAddType = null;
        target.llDiscountZfbAdmin = null;
        target.llDiscountConfirmNewps = null;
        target.tvBkRemark = null;
        target.llPayeeName = null;
        target.llPayeeBank = null;
        target.llPayeeSubBank = null;
        target.etDiscountZfbName = null;
        target.llDiscountZfbName = null;
    }
}
