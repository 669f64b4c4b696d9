/*
 * A cancelable dialog pinned to the top of the screen that shows three setting summaries filled in
 * by callers. Taps on its rows and buttons are passed to onBack as separate callbacks, and only
 * cancel and save close the dialog. It also takes request results as an OnSubscriber. An error
 * closes the loading dialog and shows the message. An "OrderStatus" result sets the switch icon
 * and stores the online or offline status through CommonMoudle.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.AlertCancelOrderDialog;
import lib.goaltall.core.widget.PSTextView;

public class SelectOrderDialog extends BaseDialog implements OnSubscriber {


  @BindView(R.id.tv_dialog_pay_cancel)
  PSTextView tvDialogPayCancel;
  @BindView(R.id.tv_dialog_pay_save)
  PSTextView tvDialogPaySave;

  private AlertCancelOrderDialog cancelOrderDialog;

  /**
   * realName and realNameId are the first two values passed to onConfirm when save is tapped.
   */
  private String realNameId;
  private boolean automaticState;
  private boolean state;
  private String realName;
  private Context context;

    @BindView(R.id.tv_expected_order_take_area)
    TextView tvExpectedOrderTakeArea;
    @BindView(R.id.ll_delivery_area)
    LinearLayout llDeliveryArea;
    @BindView(R.id.tv_delivery_area)
    TextView tvDeliveryArea;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.tv_expected_zssz)
    TextView tvExpectedZssz;
    @BindView(R.id.ll_salary_zssz)
    LinearLayout llSalaryZssz;

    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.iv_automatic_order)
    ImageView ivAutomaticOrder;
    @BindView(R.id.ll_automatic_order)
    LinearLayout llAutomaticOrder;

  public SelectOrderDialog(@NonNull Context context) {
    super(context);
    this.context = context;
  }


  @Override
  protected void init() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_order, null);
    initView(view);
    // Touching outside the dialog or pressing back closes it.
    this.setCanceledOnTouchOutside(true);//外部点击
    this.setCancelable(true);
    Window window = getWindow();
    window.setGravity(Gravity.TOP);//显示在顶部
    window.setWindowAnimations(R.style.homeDialogstyle1);//添加动画

  }



    /**
     * 设置预期接单区域内容
     */
    public void setDeliveryOrderContent(String content) {
        tvExpectedOrderTakeArea.setText(content);
    }
    /**
     * 设置预期赚赏设置内容
     */
    public void setShowSetContent(String content) {
        tvExpectedZssz.setText(content);
    }
    /**
     * 设置配送单区域
     */
    public void setSendOrderContent(String content) {
        tvDeliveryArea.setText(content);
    }

  /**
   * 订单实现点击提交按钮操作
   */


    @OnClick({R.id.ll_salary, R.id.ll_delivery_area, R.id.tv_dialog_pay_cancel, R.id.tv_dialog_pay_save, R.id.ll_state, R.id.ll_salary_zssz, R.id.ll_automatic_order})
    public void onViewClicked(View view) {
        // Taps on the delivery-area, salary and salary_zssz rows only notify onBack and leave the
        // dialog open. Cancel and save also dismiss it. The delivery-area row uses the
        // one-argument onConfirm with an empty string.
        switch (view.getId()) {
            case R.id.ll_delivery_area:
                if(onBack != null){
                    onBack.onConfirm("");
                }
                break;
            case R.id.ll_salary:

                if(onBack != null){
                    onBack.onConfirmArea();
                }
                break;
            case R.id.ll_salary_zssz:
                if(onBack != null){
                    onBack.onConfirmType();
                }
                break;
            case R.id.tv_dialog_pay_cancel:
                if(onBack != null){
                    onBack.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_dialog_pay_save:
                if(onBack != null){
                    // Save sends the two stored name fields followed by two empty strings.
                    onBack.onConfirm(realName,realNameId,"","");
                }
                dismiss();
                break;

        }
    }
    @Override
    public void onError(String msg, String code) {
        // Closes the shared loading dialog, then shows the message as a short toast.
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(msg);
    }

    @Override
    public void onSuccess(Object data, String code) {
        DialogUtils.cencelLoadingDialog();

        // Only results tagged "OrderStatus" are handled here; any other code just closes the
        // loading dialog.
        if ("OrderStatus".equals(code)) {
            // The cast throws ClassCastException if data for this code is not a DisTributionBean.
            DisTributionBean bean = (DisTributionBean) data;
            // Every case other than a non-null bean whose status equals "上线" counts as offline,
            // including null data. In that case the switch shows off and "下线" is stored.
            if (bean != null && "上线".equals(bean.getOrderStatus())) {
                ivState.setBackgroundResource(R.mipmap.ic_switch_on);
                CommonMoudle.updateDis("上线");
            } else {
                ivState.setBackgroundResource(R.mipmap.ic_switch_off);
                CommonMoudle.updateDis("下线");
            }
        }


    }
}
