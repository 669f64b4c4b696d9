/*
 * Finds the fragment's RecyclerView and PSTextView status view in the inflated view by id and
 * stores them in its fields; unbind clears them again. findRequiredViewAsType throws if an id is
 * missing or the view has another type, naming the field in the message. unbind works only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.slow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

import lib.goaltall.core.widget.PSTextView;

public class SlowRecordListFragment_ViewBinding implements Unbinder {
  private SlowRecordListFragment target;

  @UiThread
  public SlowRecordListFragment_ViewBinding(SlowRecordListFragment target, View source) {
    this.target = target;

    target.rvOrderPick = Utils.findRequiredViewAsType(source, R.id.rv_order_pick, "field 'rvOrderPick'", RecyclerView.class);
    target.tvAssistantStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_assistant_store_status, "field 'tvAssistantStoreStatus'", PSTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlowRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderPick = null;
    target.tvAssistantStoreStatus = null;
  }
}
