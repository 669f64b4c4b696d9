/*
 * Connects AddTxActivity's view fields to the views in its layout. The constructor finds each view
 * by resource ID under a root view, checks its type and assigns it to the activity's
 * package-visible field. No click handlers are wired here, because the activity sets its own
 * listener in addListener. unbind() clears the fields and the activity reference and may run only
 * once.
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

public class AddTxActivity_ViewBinding implements Unbinder {
  private AddTxActivity target;

  @UiThread
  public AddTxActivity_ViewBinding(AddTxActivity target) {
    // Uses the window's decor view as the root, so the IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTxActivity_ViewBinding(AddTxActivity target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing or the view has a different class. The hint,
    // amount, balance, card, note, save, title and account-row views must therefore all exist in
    // the layout.
    target.tvBkSetting = Utils.findRequiredViewAsType(source, R.id.tv_bk_setting, "field 'tvBkSetting'", TextView.class);
    target.tv_discount_starttime = Utils.findRequiredViewAsType(source, R.id.tv_discount_starttime, "field 'tv_discount_starttime'", TextView.class);
    // The amount field is typed as a TextView even though the activity reads typed input from it.
    target.et_discount_yjprice = Utils.findRequiredViewAsType(source, R.id.et_discount_yjprice, "field 'et_discount_yjprice'", TextView.class);
    target.tv_discount_endtime = Utils.findRequiredViewAsType(source, R.id.tv_discount_endtime, "field 'tv_discount_endtime'", TextView.class);
    target.et_discount_pd_person_number = Utils.findRequiredViewAsType(source, R.id.et_discount_pd_person_number, "field 'et_discount_pd_person_number'", TextView.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", PSTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTxActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references. There is no listener to detach,
    // since this binding never set one.
    target.tvBkSetting = null;
    target.tv_discount_starttime = null;
    target.et_discount_yjprice = null;
    target.tv_discount_endtime = null;
    target.et_discount_pd_person_number = null;
    target.et_des = null;
    target.tv_save = null;
    target.title = null;
    target.ll_account = null;
  }
}
