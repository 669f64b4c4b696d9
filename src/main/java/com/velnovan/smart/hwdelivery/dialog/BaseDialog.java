/*
 * Base for full-width dialogs whose views are bound with ButterKnife. Subclasses inflate a layout
 * in init, which the constructor calls, and pass it to initView; initView binds the views, sets
 * the content and stops touches outside from cancelling the dialog. showDialog stores the OnBack
 * callback, and optionally an activity, before showing. show binds again if dismiss has released
 * the binding, then widens the window to match its parent.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnovan.smart.hwdelivery.R;

public class BaseDialog extends Dialog {
    protected Context activity;
    protected OnBack onBack;
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // init runs inside the superclass constructor, before any subclass field initializers have
        // run.
        init();
    }

    protected void init(){

    }

    public void showDialog(OnBack onBack){
        this.onBack = onBack;
        show();
    }


    public void showDialog(Activity activity,OnBack onBack){
        this.onBack = onBack;
        this.activity = activity;
        show();
    }

    private Unbinder unbinder;
    private View rootView;
    protected void initView(View rootView){
        this.rootView = rootView;
        // The resulting Unbinder is the generated *_ViewBinding class for the concrete dialog,
        // which fills its @BindView fields.
        unbinder = ButterKnife.bind(this,rootView);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void show() {
        // Binds again from the saved root view after a dismiss, so the fields are set before the
        // dialog appears.
        if (unbinder == null && rootView != null) unbinder = ButterKnife.bind(this, rootView);
        super.show();
        requestMatch();
    }
    private void requestMatch(){
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void dismiss() {
        // The binding throws IllegalStateException on a second unbind, so it is released once
        // here and bound again by show().
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.dismiss();
    }

    public String getTv(TextView textView){
        if (textView==null) return "";
        return  textView.getText().toString().trim();
    }

    /**
     * Every callback has an empty default, so each dialog overrides only the ones it fires.
     */
    public static abstract class OnBack{
        public void onConfirm(String s){

        }
        public void onConfirm(String s1,String s2,String s3,String s4){

        }
        public void onConfirmType(){

        }

        public void onConfirmArea(){

        }
        public void onCancle(){

        }
    }
}
