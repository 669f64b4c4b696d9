/*
 * Looks up six required views under the source root and writes them into PayeeActivity's fields.
 * No click listeners are attached, so unbind only has to null the fields. unbind can run once; a
 * second call throws IllegalStateException.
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

public class PayeeActivity_ViewBinding implements Unbinder {
  private PayeeActivity target;

  @UiThread
  public PayeeActivity_ViewBinding(PayeeActivity target) {
    // Uses the decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeActivity_ViewBinding(PayeeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
    target.tvPayeeAli = Utils.findRequiredViewAsType(source, R.id.tv_payee_ali, "field 'tvPayeeAli'", TextView.class);
    target.tvPayeeCard = Utils.findRequiredViewAsType(source, R.id.tv_payee_card, "field 'tvPayeeCard'", TextView.class);
    target.tvPayeeBank = Utils.findRequiredViewAsType(source, R.id.tv_payee_bank, "field 'tvPayeeBank'", TextView.class);
    target.tvPayeeSubBank = Utils.findRequiredViewAsType(source, R.id.tv_payee_sub_bank, "field 'tvPayeeSubBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayeeActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from holding its views.
    target.title = null;
    target.tvPayeeName = null;
    target.tvPayeeAli = null;
    target.tvPayeeCard = null;
    target.tvPayeeBank = null;
    target.tvPayeeSubBank = null;
  }
}
