/*
 * Assigns the ten annotated view fields of a DispatchFragment from its inflated layout and clears
 * them again on unbind. Each lookup is required, so a missing ID or a wrong view class throws at
 * bind time. unbind may run only once per instance.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;

public class DispatchFragment_ViewBinding implements Unbinder {
  private DispatchFragment target;

  @UiThread
  public DispatchFragment_ViewBinding(DispatchFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error thrown when the view is missing or of
    // another class.
    target.llDispatch = Utils.findRequiredViewAsType(source, R.id.ll_dispatch, "field 'llDispatch'", LinearLayout.class);
    target.rvOrderWaiting = Utils.findRequiredViewAsType(source, R.id.rv_order_waiting, "field 'rvOrderWaiting'", RecyclerView.class);
    target.srlOrderWaiting = Utils.findRequiredViewAsType(source, R.id.srl_order_waiting, "field 'srlOrderWaiting'", MyRefreshLayout.class);
    target.llEmptyOrderPick = Utils.findRequiredViewAsType(source, R.id.ll_empty_order_pick, "field 'llEmptyOrderPick'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvMcName = Utils.findRequiredViewAsType(source, R.id.tv_mc_name, "field 'tvMcName'", TextView.class);
    target.tvMcAddress = Utils.findRequiredViewAsType(source, R.id.tv_mc_address, "field 'tvMcAddress'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llOrderMerDer = Utils.findRequiredViewAsType(source, R.id.ll_order_mer_der, "field 'llOrderMerDer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchFragment target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy; no listeners
    // are attached here, so nothing else needs detaching.
    target.llDispatch = null;
    target.rvOrderWaiting = null;
    target.srlOrderWaiting = null;
    target.llEmptyOrderPick = null;
    target.title = null;
    target.ivHead = null;
    target.tvMcName = null;
    target.tvMcAddress = null;
    target.llTop = null;
    target.llOrderMerDer = null;
  }
}
