/*
 * Connects a QRCodeActivity to its camera preview SurfaceView and its ViewfinderView. The
 * constructor looks both views up under a root view and stores them in the activity's fields, and
 * unbind clears those fields again.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.view.scan.ViewfinderView;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // With no root given, both views are searched for in the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.preview_view = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'preview_view'", SurfaceView.class);
    target.viewfinder_view = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinder_view'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // Target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview_view = null;
    target.viewfinder_view = null;
  }
}
