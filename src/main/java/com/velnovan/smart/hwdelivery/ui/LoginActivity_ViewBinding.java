/*
 * Wires LoginActivity's layout to its fields. The constructor finds each required view in the
 * source tree and writes it into the activity's fields. It keeps the three clickable views so that
 * unbind can detach their listeners later. Every click goes through a DebouncingOnClickListener,
 * which drops further clicks until the first one has been handled, and then on to the single
 * onViewClicked method. unbind can run once; it clears the fields and listeners so the activity
 * stops holding the views.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSButton;

import lib.goaltall.core.widget.PSTextView;

/**
 * Binds LoginActivity's fields, and its logo, login and forgot-password clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewBtnLogin;

  private View viewTvForgetPassword;

  private View viewIvLoginTop;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", PSButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which must tell the views apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
    target.tvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvPasswordTitle'", TextView.class);
    target.tvForgetCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_forget_code_login, "field 'tvForgetCodeLogin'", TextView.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.tvRegisterStore = Utils.findRequiredViewAsType(source, R.id.tv_register_store, "field 'tvRegisterStore'", PSTextView.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.llLoginTop = Utils.findRequiredViewAsType(source, R.id.ll_login_top, "field 'llLoginTop'", LinearLayout.class);
    target.tvSchoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_school_title, "field 'tvSchoolTitle'", TextView.class);
    // The logo gets no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_login_top, "method 'onViewClicked'");
    viewIvLoginTop = view;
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
    LoginActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etAccount = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.tvAccountTitle = null;
    target.tvPasswordTitle = null;
    target.tvForgetCodeLogin = null;
    target.tvGetVerificationCode = null;
    target.tvRegisterStore = null;
    target.etSchool = null;
    target.llLoginTop = null;
    target.tvSchoolTitle = null;

    // Listeners are cleared too, because each anonymous listener holds the target activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewIvLoginTop.setOnClickListener(null);
    viewIvLoginTop = null;
  }
}
