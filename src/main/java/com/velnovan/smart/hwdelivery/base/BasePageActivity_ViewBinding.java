/*
 * ButterKnife view binding for BasePageActivity. The constructor looks up the title view, tab
 * layout and view pager by id in the source view and assigns them to the activity's fields. unbind
 * clears them. The one-argument constructor uses the window's decor view as the source.
 */
package com.velnovan.smart.hwdelivery.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class BasePageActivity_ViewBinding implements Unbinder {
  private BasePageActivity target;

  @UiThread
  public BasePageActivity_ViewBinding(BasePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePageActivity_ViewBinding(BasePageActivity target, View source) {
    this.target = target;

    // Throws if a view with the id is missing or has the wrong type; the quoted string names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tbBase = Utils.findRequiredViewAsType(source, R.id.tb_base, "field 'tbBase'", TabLayout.class);
    target.vpBase = Utils.findRequiredViewAsType(source, R.id.vp_base, "field 'vpBase'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePageActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields so the binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tbBase = null;
    target.vpBase = null;
  }
}
