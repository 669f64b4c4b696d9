/*
 * Shows a full-width image dialog with a close area, where the caller loads the image by URL
 * string or resource id through Glide and passes an OnBack callback when showing it. The
 * constructor inflates the layout and binds both views, so setImg and setImgRe work any time after
 * construction. Tapping the close area reports onCancle, tapping the image reports onConfirm, and
 * either tap then dismisses. Back presses and outside touches are disabled, so those two views and
 * calls from code are the only ways to close it.
 */
package lib.goaltall.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import lib.goaltall.core.R;

public class AdvertDialog extends Dialog implements View.OnClickListener {
    protected OnBack onBack;
    private LinearLayout llClose;
    private ImageView ivAdvert;
    protected Context activity;

    /**
     * Callback with empty default bodies, so a caller overrides only the event it cares about.
     */
    public static abstract class OnBack {
        public void onCancle() {
        }

        public void onConfirm() {
        }
    }

    public AdvertDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        init();
    }

    /**
     * Protected so a subclass can supply other binding through initView; it runs from the
     * constructor, before any subclass fields are set.
     */
    protected void init() {
        View auditView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_advert, null);
        initView(auditView);
    }


    public void showDialog(OnBack onBack) {
        this.onBack = onBack;
        show();
    }

    /**
     * Same as the one-argument form, but also keeps the activity in the protected field.
     */
    public void showDialog(Activity activity, OnBack onBack) {
        this.onBack = onBack;
        this.activity = activity;
        show();
    }

    /**
     * Glide binds the load to the dialog's context; ivAdvert is non-null here because initView ran
     * in the constructor.
     */
    public void setImg(String img) {
        Glide.with(getContext()).load(img).into(ivAdvert);
    }

    public void setImgRe(int re) {
        Glide.with(getContext()).load(re).into(ivAdvert);
    }

    @Override
    public void show() {
        // The width is widened after the base show on every call, so each display spans the full
        // width whatever the Dialog style sets.
        super.show();
        requestMatch();
    }

    private void requestMatch() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    protected void initView(View auditView) {
        llClose = (LinearLayout) auditView.findViewById(R.id.ll_close);
        ivAdvert = (ImageView) auditView.findViewById(R.id.iv_advert);

        llClose.setOnClickListener(this);
        ivAdvert.setOnClickListener(this);

        setContentView(auditView);
        // With both flags off, the user can close the dialog only through the close area or the
        // image.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Any click on either view ends in dismiss, even when no callback was given and onBack is
        // null.
        if (view.getId() == R.id.ll_close) {
            if (onBack != null)
                onBack.onCancle();
        } else if (view.getId() == R.id.iv_advert) {
            if (onBack != null)
                onBack.onConfirm();
        }
        dismiss();
    }
}
