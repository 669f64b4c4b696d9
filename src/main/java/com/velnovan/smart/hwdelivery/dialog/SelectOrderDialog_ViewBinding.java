/*
 * Finds each required view in the source and casts it into SelectOrderDialog's fields. Clicks on
 * the seven clickable views all go to the single onViewClicked. Those seven views are also kept
 * here so unbind can remove their listeners after it clears all twelve fields. Each binding
 * unbinds once: unbind drops target and throws if called again.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnovan.smart.hwdelivery.R;

import lib.goaltall.core.widget.PSTextView;

/**
 * Links SelectOrderDialog's fields and clicks to the views of dialog_select_order. BaseDialog.initView
 * binds it to the inflated root before the content view is set.
 */
public class SelectOrderDialog_ViewBinding implements Unbinder {
  private SelectOrderDialog target;

  /**
   * The clickable views are kept only so unbind can clear their listeners; there is one field per
   * click target.
   */
  private View view2131297296;

  private View view2131297297;

  private View view2131296860;

  private View view2131296851;

  private View view2131296864;

  private View view2131296863;

  private View view2131296845;

  @UiThread
  public SelectOrderDialog_ViewBinding(SelectOrderDialog target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOrderDialog_ViewBinding(final SelectOrderDialog target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing, so the layout must contain every bound
    // id.
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_cancel, "field 'tvDialogPayCancel' and method 'onViewClicked'");
    target.tvDialogPayCancel = Utils.castView(view, R.id.tv_dialog_pay_cancel, "field 'tvDialogPayCancel'", PSTextView.class);
    view2131297296 = view;
    // A debounced listener ignores further taps that arrive before the first tap's re-enable runs
    // on the main thread. All seven targets share onViewClicked, which has to branch on
    // p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_save, "field 'tvDialogPaySave' and method 'onViewClicked'");
    target.tvDialogPaySave = Utils.castView(view, R.id.tv_dialog_pay_save, "field 'tvDialogPaySave'", PSTextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvExpectedOrderTakeArea = Utils.findRequiredViewAsType(source, R.id.tv_expected_order_take_area, "field 'tvExpectedOrderTakeArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery_area, "field 'llDeliveryArea' and method 'onViewClicked'");
    target.llDeliveryArea = Utils.castView(view, R.id.ll_delivery_area, "field 'llDeliveryArea'", LinearLayout.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryArea = Utils.findRequiredViewAsType(source, R.id.tv_delivery_area, "field 'tvDeliveryArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_salary, "field 'llSalary' and method 'onViewClicked'");
    target.llSalary = Utils.castView(view, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpectedZssz = Utils.findRequiredViewAsType(source, R.id.tv_expected_zssz, "field 'tvExpectedZssz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_salary_zssz, "field 'llSalaryZssz' and method 'onViewClicked'");
    target.llSalaryZssz = Utils.castView(view, R.id.ll_salary_zssz, "field 'llSalaryZssz'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.ll_state, "field 'llState'", LinearLayout.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAutomaticOrder = Utils.findRequiredViewAsType(source, R.id.iv_automatic_order, "field 'ivAutomaticOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_automatic_order, "field 'llAutomaticOrder' and method 'onViewClicked'");
    target.llAutomaticOrder = Utils.castView(view, R.id.ll_automatic_order, "field 'llAutomaticOrder'", LinearLayout.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrderDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's fields so it no longer points at the views.
    target.tvDialogPayCancel = null;
    target.tvDialogPaySave = null;
    target.tvExpectedOrderTakeArea = null;
    target.llDeliveryArea = null;
    target.tvDeliveryArea = null;
    target.llSalary = null;
    target.tvExpectedZssz = null;
    target.llSalaryZssz = null;
    target.ivState = null;
    target.llState = null;
    target.ivAutomaticOrder = null;
    target.llAutomaticOrder = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listeners.
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
  }
}
