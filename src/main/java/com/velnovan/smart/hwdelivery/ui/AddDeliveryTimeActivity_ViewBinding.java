/*
 * Binds each `@BindView` field of `AddDeliveryTimeActivity` to its view by resource id and clears
 * them again on `unbind`. The binding holds the activity until `unbind`, and `unbind` may run only
 * once.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class AddDeliveryTimeActivity_ViewBinding implements Unbinder {
    private AddDeliveryTimeActivity target;

    @UiThread
    public AddDeliveryTimeActivity_ViewBinding(AddDeliveryTimeActivity target) {
        // The window's decor view is the root of the whole activity hierarchy, so every lookup
        // below searches the full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeliveryTimeActivity_ViewBinding(AddDeliveryTimeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name is used in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.etDiscountYjprice = Utils.findRequiredViewAsType(source, R.id.et_discount_yjprice, "field 'etDiscountYjprice'", TextView.class);
        target.etDiscountAddType = Utils.findRequiredViewAsType(source, R.id.et_discount_add_type, "field 'etDiscountAddType'", TextView.class);
        target.tvDiscountBankname = Utils.findRequiredViewAsType(source, R.id.tv_discount_bankname, "field 'tvDiscountBankname'", TextView.class);
        target.tvBkRemark = Utils.findRequiredViewAsType(source, R.id.tv_bk_remark, "field 'tvBkRemark'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", PSTextView.class);
        target.tvDiscountHourlyRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_hourly_rate, "field 'tvDiscountHourlyRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeliveryTimeActivity target = this.target;
        // A second `unbind` fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null drops the activity's references to its views.
        target.title = null;
        target.etDiscountYjprice = null;
        target.etDiscountAddType = null;
        target.tvDiscountBankname = null;
        target.tvBkRemark = null;
        target.tvSave = null;
        target.tvDiscountHourlyRate = null;
    }
}
