/*
 * Assigns UpdatePasswordActivity's seven annotated view fields from its layout and clears them in
 * unbind; no listeners are attached here, because the activity sets its own in addListener. The
 * one-argument constructor searches the window's decor view, and each lookup throws if the id is
 * missing or the view has another type.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.PSTextView;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails the guard below.
   */
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvLogingApName = Utils.findRequiredViewAsType(source, R.id.tv_loging_ap_name, "field 'tvLogingApName'", EditText.class);
    target.tvUpGetcode = Utils.findRequiredViewAsType(source, R.id.tv_up_getcode, "field 'tvUpGetcode'", PSTextView.class);
    target.etDiscountYjprice = Utils.findRequiredViewAsType(source, R.id.et_discount_yjprice, "field 'etDiscountYjprice'", EditText.class);
    target.etDiscountNewps = Utils.findRequiredViewAsType(source, R.id.et_discount_newps, "field 'etDiscountNewps'", EditText.class);
    target.etDiscountConfirmNewps = Utils.findRequiredViewAsType(source, R.id.et_discount_confirm_newps, "field 'etDiscountConfirmNewps'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", PSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvLogingApName = null;
    target.tvUpGetcode = null;
    target.etDiscountYjprice = null;
    target.etDiscountNewps = null;
    target.etDiscountConfirmNewps = null;
    target.tvSave = null;
  }
}
