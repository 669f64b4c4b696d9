/*
 * Extends TipDialog's binding with the amount field.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

/**
 * Adds TransferOrderDialog's amount field to TipDialog's bindings.
 */
public class TransferOrderDialog_ViewBinding extends TipDialog_ViewBinding {
  private TransferOrderDialog target;

  @UiThread
  public TransferOrderDialog_ViewBinding(TransferOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOrderDialog_ViewBinding(TransferOrderDialog target, View source) {
    // The parent binds the four TipDialog views first, so a missing one throws before et_amount is
    // looked up.
    super(target, source);

    // Kept apart from the parent's target so this class can clear its own field.
    this.target = target;

    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    TransferOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before the parent is reached.
    this.target = null;

    target.etAmount = null;

    // The parent clears its own fields and listeners after the amount field is cleared.
    super.unbind();
  }
}
