/*
 * Shows a bottom-anchored choice dialog with two option buttons and a cancel button. The
 * constructor inflates the layout, wires all three buttons to one click handler and pins the
 * window to the bottom. showDialog stores the OnBack callback and shows it, and show then widens
 * it. Each click calls the matching callback and then dismisses.
 */
package lib.goaltall.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKScreenUtil;

/**
 * 底部选择窗口
 */
public class ExitSelectDialog extends Dialog implements View.OnClickListener {
    private TextView btnOkOne;
    private TextView btnOkTwo;
    private TextView btnCancel;

    protected OnBack onBack;

    protected Context activity;

    public ExitSelectDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        init();
    }

    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_select, null);
        initView(view);
        // Gravity is set after initView, once setContentView has run on the window.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void showDialog(OnBack onBack) {
        this.onBack = onBack;
        show();
    }

    public void showDialog(Activity activity, OnBack onBack) {
        this.onBack = onBack;
        this.activity = activity;
        show();
    }

    @Override
    public void show() {
        super.show();
        // If dp2px(20) gave 60 on a 1080-pixel-wide screen, the width would be 1020 pixels.
        requestMatch();
    }

    private void requestMatch() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(20);
        dialogWindow.setAttributes(lp);
    }


    protected void initView(View view) {
        btnOkOne = (TextView) view.findViewById(R.id.btn_ok_one);
        btnOkTwo = (TextView) view.findViewById(R.id.btn_ok_two);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnOkOne.setOnClickListener(this);
        btnOkTwo.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        setContentView(view);
        // Back presses and outside touches are ignored, so only a button or an explicit dismiss
        // closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * No null check is needed here because initView already called setOnClickListener on this
     * view.
     */
    public void setBtnOkOneText(String text){
        btnOkOne.setText(text);
    }
    public void setbtnOkTwoText(String text){
        btnOkTwo.setText(text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Cancel maps to onCancle, the first option to onConfirm and the second option to
        // onConfirmTwo.
        if (view.getId() == R.id.btn_cancel) {
            if (onBack != null) {
                onBack.onCancle();
            }
        } else if (view.getId() == R.id.btn_ok_one) {
            if (onBack != null) {
                onBack.onConfirm();
            }
        } else if(view.getId() == R.id.btn_ok_two) {
            if (onBack != null) {
                onBack.onConfirmTwo();
            }
        }
        dismiss();
    }

    /**
     * Empty default bodies let callers override only the choices they handle.
     */
    public static abstract class OnBack {
        public void onCancle() {
        }

        public void onConfirm() {
        }

        public void onConfirmTwo() {
        }
    }
}
