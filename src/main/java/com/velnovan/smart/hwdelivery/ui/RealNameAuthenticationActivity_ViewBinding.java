/*
 * Fills the six view fields of RealNameAuthenticationActivity from a layout root and clears them
 * again on unbind. The constructor looks up each view by its id and casts it to the field's type.
 * unbind sets its own target reference and every field to null, so it can run only once for each
 * binding.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.base.ui.helper.LableEditText;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // The one-argument form uses the window's decor view as the root, which contains the content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in the layout or the view has another type.
    // The quoted field name marks which binding failed.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.sName = Utils.findRequiredViewAsType(source, R.id.s_name, "field 'sName'", LableEditText.class);
    target.sCardNo = Utils.findRequiredViewAsType(source, R.id.s_card_no, "field 'sCardNo'", LableEditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tv_smrz, "field 'tvSmrz'", PSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Target is already null after a first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sName = null;
    target.sCardNo = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvSmrz = null;
  }
}
