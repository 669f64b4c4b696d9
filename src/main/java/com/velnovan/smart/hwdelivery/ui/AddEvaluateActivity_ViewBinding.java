/*
 * Connects AddEvaluateActivity's view fields to the views in its layout and wires the save
 * button's click to onViewClicked. The constructor finds each view by resource ID under a root
 * view, checks its type and assigns it to the matching package-visible field on the activity.
 * unbind() reverses this: it clears every field, removes the click listener and drops the activity
 * reference, so a binding can be undone only once.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.widget.ContainsEmojiEditText;
import lib.goaltall.core.widget.PSTextView;

public class AddEvaluateActivity_ViewBinding implements Unbinder {
  private AddEvaluateActivity target;

  /**
   * Keeps the save button so unbind() can detach its click listener after the activity field has
   * been cleared.
   */
  private View view7f090501;

  @UiThread
  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluateActivity_ViewBinding(final AddEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the ID is missing or the view has a different class. A
    // layout change must therefore keep these IDs and types.
    target.titMerchantTip = Utils.findRequiredViewAsType(source, R.id.tit_merchant_tip, "field 'titMerchantTip'", TextView.class);
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rbStarGoods = Utils.findRequiredViewAsType(source, R.id.rb_star_goods, "field 'rbStarGoods'", RatingBar.class);
    target.rbStarServiceAttitude = Utils.findRequiredViewAsType(source, R.id.rb_star_service_attitude, "field 'rbStarServiceAttitude'", RatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    target.imgPick = Utils.findRequiredViewAsType(source, R.id.img_pick, "field 'imgPick'", ImageGridSelPicker.class);
    // The description string names both the field and the method, so an error message for a
    // missing save button points at both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", PSTextView.class);
    view7f090501 = view;
    // The debouncing listener forwards taps to onViewClicked and ignores repeat taps that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluateActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titMerchantTip = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.rbStarGoods = null;
    target.rbStarServiceAttitude = null;
    target.etContent = null;
    target.imgPick = null;
    target.tvSave = null;

    view7f090501.setOnClickListener(null);
    view7f090501 = null;
  }
}
