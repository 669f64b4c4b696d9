/*
 * Shows a centered two-button confirmation dialog tied to an Activity, with a title, a message and
 * an optional ConformClickEvent callback. The constructor inflates the layout, wires both buttons
 * to onClick and sizes the window once to screen width minus 60 dp. setTitle and setContent apply
 * only non-empty text, and showDialog skips showing when the activity is finishing. Either button
 * dismisses the dialog first and then calls the matching callback method.
 */
package lib.goaltall.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKScreenUtil;

public class ConformDialog extends Dialog implements View.OnClickListener {
    private Activity mContext;//上下文
    private TextView tv_dc_title;//标题
    private TextView tv_dc_content;//内容
    private ConformClickEvent conformClickEvent;


    public ConformDialog(@NonNull Activity context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        initView();
    }



    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_conform, null);
        tv_dc_title = (TextView) view.findViewById(R.id.tv_dc_title);
        tv_dc_content = (TextView) view.findViewById(R.id.tv_dc_content);
        TextView tv_dc_cnalce = (TextView) view.findViewById(R.id.tv_dc_cnalce);
        TextView tv_dc_conform = (TextView) view.findViewById(R.id.tv_dc_conform);
        tv_dc_cnalce.setOnClickListener(this);
        tv_dc_conform.setOnClickListener(this);
        setContentView(view);
        requestMatch();
    }

    private void requestMatch() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080 px wide screen at density 3 turns 60 dp into 180 px, giving a 900 px
        // wide window.
        lp.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(60);
        dialogWindow.setAttributes(lp);
    }


    /**
     * 设置title文字
     */
    public void setTitle(String title) {
        // The title is made visible only when given text; an empty or null title leaves the
        // layout's own visibility and text.
        if (!TextUtils.isEmpty(title) && tv_dc_title != null) {
            tv_dc_title.setVisibility(View.VISIBLE);
            tv_dc_title.setText(title);
        }
    }

    /**
     * 设置内容文字
     */
    public void setContent(String content) {
        // Empty or null content keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(content) && tv_dc_content != null) {
            tv_dc_content.setText(content);
        }
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // Showing a dialog over a finishing activity can fail, so the call is skipped then.
        if (mContext != null && !mContext.isFinishing()) {
            show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dc_cnalce) {
            // Dismissing before the callback leaves the dialog closed when the callback runs, so a
            // callback may show it again.
            dismiss();
            if (conformClickEvent != null)
                conformClickEvent.cancle();
        } else if (id == R.id.tv_dc_conform) {
            dismiss();
            if (conformClickEvent != null)
                conformClickEvent.conform();
        }
    }

    public void setConformClickEvent(ConformClickEvent conformClickEvent) {
        this.conformClickEvent = conformClickEvent;
    }

    /**
     * Both methods must be implemented; cancle follows the cancel button and conform the confirm
     * button.
     */
    public interface ConformClickEvent {
        void cancle();

        void conform();
    }
}
