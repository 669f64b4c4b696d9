/*
 * Links WebViewBecomeARiderActivity's seven annotated view fields to ids in the inflated layout,
 * and sets them back to null in unbind. The one-argument constructor searches the activity's decor
 * view, and the two-argument one searches any given root.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

public class WebViewBecomeARiderActivity_ViewBinding implements Unbinder {
  private WebViewBecomeARiderActivity target;

  @UiThread
  public WebViewBecomeARiderActivity_ViewBinding(WebViewBecomeARiderActivity target) {
    // The activity's decor view is used as the search root, so all seven ids must belong to its
    // window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewBecomeARiderActivity_ViewBinding(WebViewBecomeARiderActivity target, View source) {
    this.target = target;

    // viewTopVis is declared as a plain View, so it is looked up without a type cast.
    target.viewTopVis = Utils.findRequiredView(source, R.id.view_top_vis, "field 'viewTopVis'");
    // Each lookup throws at once if the id is missing or has the wrong type, so the layout must
    // contain all seven ids.
    target.merchantDetailsBack = Utils.findRequiredViewAsType(source, R.id.merchant_details_back, "field 'merchantDetailsBack'", ImageView.class);
    target.moerImg = Utils.findRequiredViewAsType(source, R.id.moer_img, "field 'moerImg'", ImageView.class);
    target.shareWx = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'shareWx'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbarDay = Utils.findRequiredViewAsType(source, R.id.toolbar_day, "field 'toolbarDay'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewBecomeARiderActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity must not touch them after unbind.
    target.viewTopVis = null;
    target.merchantDetailsBack = null;
    target.moerImg = null;
    target.shareWx = null;
    target.tvToolbarTitle = null;
    target.toolbarDay = null;
    target.webView = null;
  }
}
