/*
 * Shows a modal confirmation dialog with a message, an optional title and confirm/cancel buttons.
 * The constructor inflates the layout and wires both buttons, so the text setters work any time
 * after construction. showDialog stores an OnBack callback and shows the window, and show then
 * widens it. A button click runs the matching OnBack method and then dismisses the dialog.
 */
package lib.goaltall.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKScreenUtil;

/**
 * 退出确认窗口
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    private TextView tvConfirm;
    private TextView tvCancle;

    /**
     * Null until showDialog runs; onClick checks for null, so a click before then only dismisses.
     */
    protected OnBack onBack;

    /**
     * Set only by the two-argument showDialog and otherwise stays null.
     */
    protected Context activity;

    private TextView tv_title;

    private TextView tvContent;

    public void setContent(String text) {
        // The null guard protects against a layout without a tv_content view.
        if (tvContent != null) {
            tvContent.setText(text);
        }
    }

    public void setContent(SpannableStringBuilder message) {
        if (tvContent != null) {
            tvContent.setText(message);
            // The SPANNABLE buffer plus LinkMovementMethod let clickable spans in the message
            // react to taps.
            tvContent.setText(message, TextView.BufferType.SPANNABLE);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void tvConfirm(String text) {
        if (tvConfirm != null)
            tvConfirm.setText(text);
    }

    public void setTvConfirm(String text) {
        if (tvConfirm != null)
            tvConfirm.setText(text);
    }

    public void setTvCancle(String text) {
        if (tvCancle != null)
            tvCancle.setText(text);
    }

    public void tvCancle(String text) {
        if (tvCancle != null)
            tvCancle.setText(text);
    }

    public void tvTitle(String text) {
        if (tv_title != null) {
            // The title is made visible on each call, so it appears even if the view starts out
            // hidden.
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(text);
        }
    }

    public void setVisibCc(int visibility) {
        if (tvCancle != null)
            tvCancle.setVisibility(visibility);
    }

    public ExitDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        init();
    }

    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_exit, null);
        initView(view);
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
     public void setConformBg(Drawable drawable){
         if(tvConfirm!=null){
             tvConfirm.setBackground(drawable);
         }
     }

    @Override
    public void show() {
        super.show();
        // Width is applied after super.show(), once the window exists; if dp2px(60) gave 180 on a
        // 1080-pixel-wide screen, the dialog would be 900 pixels wide.
        requestMatch();
    }
    public void cancelDialog(View.OnClickListener listener) {
        this.onBack = onBack;
        // This replaces the dialog as the cancel listener, so a cancel click no longer calls
        // onCancle or dismisses unless the given listener does.
        tvCancle.setOnClickListener(listener);

    }

    private void requestMatch() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(60);
        dialogWindow.setAttributes(lp);
    }


    protected void initView(View view) {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        // Both buttons route to onClick, which tells them apart by view id.
        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        setContentView(view);
        // With outside touches and back presses disabled, the dialog closes only through a button
        // or an explicit dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancle) {
            if (onBack != null) {
                onBack.onCancle();
            }
        } else if (view.getId() == R.id.tv_confirm) {
            if (onBack != null) {
                onBack.onConfirm();
            }
        }
        // Dismissal runs after the callback, so the callback still sees the dialog showing.
        dismiss();
    }

    /**
     * Both methods have empty default bodies, so callers override only the ones they need.
     */
    public static abstract class OnBack {
        public void onCancle() {
        }
        public void onConfirm() {
        }
    }
}
