/*
 * Connects the fragment's annotated fields to views found by id under the given root, and sends
 * clicks on the search field and the map image to onViewClicked. The constructor fills every field
 * and keeps the two clickable views. unbind uses them to detach their listeners, then clears the
 * fields. unbind works only once.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class SchoolMapFragment_ViewBinding implements Unbinder {
  private SchoolMapFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View etSearchView;

  private View ivSchoolMapView;

  @UiThread
  public SchoolMapFragment_ViewBinding(final SchoolMapFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_school_map, "field 'ivSchoolMap' and method 'onViewClicked'");
    target.ivSchoolMap = Utils.castView(view, R.id.iv_school_map, "field 'ivSchoolMap'", ImageView.class);
    ivSchoolMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.constraLayoutOtoHome1 = Utils.findRequiredViewAsType(source, R.id.constra_layout_oto_home1, "field 'constraLayoutOtoHome1'", ConstraintLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.mrlHistory = Utils.findRequiredViewAsType(source, R.id.mrl_history, "field 'mrlHistory'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolMapFragment target = this.target;
    // A second call throws, because target is cleared on the line after this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code in the fragment that runs later sees null views; for this
    // reason its callbacks check mrlHistory before using it.
    target.title = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivSchoolMap = null;
    target.constraLayoutOtoHome1 = null;
    target.rvHistory = null;
    target.mrlHistory = null;

    // The listeners capture target, so clearing them releases the fragment from the views.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivSchoolMapView.setOnClickListener(null);
    ivSchoolMapView = null;
  }
}
