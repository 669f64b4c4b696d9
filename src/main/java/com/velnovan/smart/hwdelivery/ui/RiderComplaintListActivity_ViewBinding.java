/*
 * Wires the four @BindView fields of RiderComplaintListActivity to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, so the activity's content must already be set when it runs.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.zgq.imgtablibrary.ImgTabLayout;

import lib.goaltall.core.widget.AttachButton;

public class RiderComplaintListActivity_ViewBinding implements Unbinder {
  private RiderComplaintListActivity target;

  @UiThread
  public RiderComplaintListActivity_ViewBinding(RiderComplaintListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderComplaintListActivity_ViewBinding(RiderComplaintListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an
    // exception whose message uses the given field description.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
    target.threeViewpager = Utils.findRequiredViewAsType(source, R.id.three_viewpager, "field 'threeViewpager'", ViewPager.class);
    target.btnBigData = Utils.findRequiredViewAsType(source, R.id.btn_big_data, "field 'btnBigData'", AttachButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderComplaintListActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.threeViewpager = null;
    target.btnBigData = null;
  }
}
