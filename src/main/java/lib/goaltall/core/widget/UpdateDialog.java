/*
 * Shows a full-width modal dialog with a message, a cancel control and a confirm button. The
 * constructor inflates the layout and wires both controls, leaving the dialog non-cancelable by
 * default. showDialog stores an OnBack callback before showing. Each click on either control calls
 * the matching callback method, if one is set, and then closes the dialog.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

public class UpdateDialog extends Dialog implements
		android.view.View.OnClickListener {
	private TextView tvContent;
	private TextView tvCancle;
	private Button tvConfirm;
	protected OnBack onBack;
	protected Context activity;

	public UpdateDialog(@NonNull Context context) {
		super(context, R.style.Dialog);
		init();
	}

	public void setContent(String content) {
		if (tvContent != null)
			tvContent.setText(content);
	}

	/**
	 * A value of 0 blocks both back-button and outside-touch cancelling. A value of 1 allows the
	 * back button but still ignores outside touches. Any other value leaves the current settings
	 * unchanged.
	 */
	public void setState(int show) {
		if (show == 0) {
			setCanceledOnTouchOutside(false);
			setCancelable(false);
		} else if (show == 1) {
			setCanceledOnTouchOutside(false);
			setCancelable(true);
		}
	}

	/**
	 * A value of 0 hides the cancel control and 1 shows it. Other values leave its visibility as
	 * it is.
	 */
	public void setCancle(int show) {
		if (show == 0) {
			tvCancle.setVisibility(View.GONE);
		} else if (show == 1) {
			tvCancle.setVisibility(View.VISIBLE);
		}
	}

	protected void init() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_base_update, null);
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

	@Override
	public void show() {
		super.show();
		// Stretches the window to match its parent's width each time the dialog is shown.
		requestMatch();
	}

	private void requestMatch() {
		Window window = getWindow(); // 得到对话框的窗口
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);
	}

	protected void initView(View view) {
		tvContent = (TextView) view.findViewById(R.id.tv_content);
		tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
		tvConfirm = (Button) view.findViewById(R.id.tv_confirm);
		tvCancle.setOnClickListener(this);
		tvConfirm.setOnClickListener(this);
		setContentView(view);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Both methods default to doing nothing, so a subclass overrides only the event it handles.
	 */
	public abstract static class OnBack {
		public void onCancle() {

		}

		public void onConfirm() {

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_cancle) {
			if (onBack != null)
				onBack.onCancle();
		} else if (v.getId() == R.id.tv_confirm) {
			if (onBack != null)
				onBack.onConfirm();
		}
		// Runs for every click, including when no callback is set.
		dismiss();
	}
}
