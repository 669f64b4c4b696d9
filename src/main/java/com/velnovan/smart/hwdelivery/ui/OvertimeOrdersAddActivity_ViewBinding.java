/*
 * Binds the view fields of OvertimeOrdersAddActivity to views looked up by id in a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup fails if the id is missing or the view has the wrong type, so the layout must
 * contain all fifteen views. tvSave binds to the core library's PSTextView, while tvPick and
 * tvTransferOrder bind to the app's own widget class of that name, matching the field types
 * declared in the activity.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.ImagePickerView;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import lib.goaltall.core.widget.ContainsEmojiEditText;
import lib.goaltall.core.widget.PSTextView;

public class OvertimeOrdersAddActivity_ViewBinding implements Unbinder {
  private OvertimeOrdersAddActivity target;

  @UiThread
  public OvertimeOrdersAddActivity_ViewBinding(OvertimeOrdersAddActivity target) {
    // Delegates with the decor view, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OvertimeOrdersAddActivity_ViewBinding(OvertimeOrdersAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field if the view is
    // absent or cannot be cast.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", PSTextView.class);
    // Uses the fully qualified class because the core library's PSTextView is the one imported
    // here.
    target.tvPick = Utils.findRequiredViewAsType(source, R.id.tv_pick, "field 'tvPick'", com.velnovan.smart.hwdelivery.widget.PSTextView.class);
    target.tvTransferOrder = Utils.findRequiredViewAsType(source, R.id.tv_transfer_order, "field 'tvTransferOrder'", com.velnovan.smart.hwdelivery.widget.PSTextView.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
    target.ipvStore = Utils.findRequiredViewAsType(source, R.id.ipv_store, "field 'ipvStore'", ImagePickerView.class);
    target.llImgDetails = Utils.findRequiredViewAsType(source, R.id.ll_img_details, "field 'llImgDetails'", LinearLayout.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OvertimeOrdersAddActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds the destroyed views.
    target.title = null;
    target.etName = null;
    target.etIdCard = null;
    target.etNumber = null;
    target.etTel = null;
    target.tvInTime = null;
    target.etContent = null;
    target.tvSave = null;
    target.tvPick = null;
    target.tvTransferOrder = null;
    target.llPick = null;
    target.ipvStore = null;
    target.llImgDetails = null;
    target.llLogo = null;
    target.rvPhoto = null;
  }
}
