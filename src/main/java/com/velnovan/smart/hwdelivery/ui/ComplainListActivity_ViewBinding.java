/*
 * ButterKnife binding for ComplainListActivity. It looks up the tab layout, list, refresh layout
 * and title views by id in a view tree and assigns them to the activity's fields. unbind sets
 * those fields to null again. The one-argument constructor searches the window's decor view.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  @UiThread
  public ComplainListActivity_ViewBinding(ComplainListActivity target) {
    // The decor view holds the whole content, so every bound id is searched for under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainListActivity_ViewBinding(ComplainListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.tbComplain = Utils.findRequiredViewAsType(source, R.id.tb_complain, "field 'tbComplain'", TabLayout.class);
    target.rvComplain = Utils.findRequiredViewAsType(source, R.id.rv_complain, "field 'rvComplain'", RecyclerView.class);
    target.mrlComplain = Utils.findRequiredViewAsType(source, R.id.mrl_complain, "field 'mrlComplain'", MyRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListActivity target = this.target;
    // Unbinding is allowed once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbComplain = null;
    target.rvComplain = null;
    target.mrlComplain = null;
    target.title = null;
  }
}
