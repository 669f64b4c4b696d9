/*
 * Dialog for cancelling an order, with supporting photos held in a MutipleChooseView. Cancel calls
 * onCancle and dismisses. Confirm requires at least one photo path: without one it shows a toast
 * and stays open, otherwise it calls onConfirm with an empty string and dismisses. Callers read
 * the photos through getPathList.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.MutipleChooseView;

import java.util.ArrayList;

import lib.goaltall.core.utils.LKToastUtil;

public class OrderCancleDialog extends BaseDialog {
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_img)
    MutipleChooseView rvImg;
    public OrderCancleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_cancel,null);
        initView(rootView);
    }
    @Override
    public void showDialog(Activity activity, OnBack onBack) {
        super.showDialog(activity, onBack);
        // Runs after super.showDialog has shown the dialog, so the chooser receives the activity
        // only once the dialog is visible.
        rvImg.setActivity(activity);
    }

    public void setPathList(ArrayList<String> list) {
        // rvImg is null while the views are unbound, so in that state the list is dropped without
        // notice.
        if (rvImg!=null){
            rvImg.setPathList(list);
        }
    }

    public ArrayList<String> getPathList() {
        // Requires bound views; after dismiss, rvImg stays null until show binds again.
        return rvImg.getPathList();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (onBack != null){
                    onBack.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // A null list and an empty list are both treated as having no photos.
                if (rvImg.getPathList() == null || rvImg.getPathList().size() == 0) {
                    LKToastUtil.showToastShort("请上传相关照片");
                }else{
                    if (onBack != null){
                        onBack.onConfirm("");
                    }
                    dismiss();
                }
                break;
        }
    }
}
