/*
 * Connects SetPwdActivity's annotated fields to views in its layout and sends submit clicks to
 * onViewClicked; unbind reverses both. Binding happens in the constructor, and unbind may run
 * once, because a second call throws.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSButton;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View view2131296350;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Uses the window's decor view as the root the views are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgin = Utils.findRequiredViewAsType(source, R.id.et_pwd_agin, "field 'etPwdAgin'", EditText.class);
    // Throws if the layout lacks the view, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", PSButton.class);
    // Kept so unbind can detach the click listener.
    view2131296350 = view;
    // A debouncing listener from ButterKnife, so rapid repeated taps do not all reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above.
    this.target = null;

    target.etPwd = null;
    target.etPwdAgin = null;
    target.btnSubmit = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
