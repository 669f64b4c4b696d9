/*
 * Shows a dialog with a title, a text field and cancel/OK buttons, and returns the typed text
 * through a LibBaseCallback. The constructor inflates dialog_custom_input and caches its widgets.
 * build or buildShow then writes the stored title, applies the cancel flag and attaches the button
 * listeners. OK is refused with a toast while the field is empty, so the callback only ever gets
 * "1" with non-empty text, or "0" for cancel.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.CustomDialog;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKToastUtil;

public class DialogInput extends CustomDialog implements View.OnClickListener {

    View view;
   TextView title;
   EditText contennt;
   TextView btnOk;
   TextView btnCen;
   LibBaseCallback callback;
   /**
    * Passed to createDialog as the fallback title text; there is no setter for it, so it stays at
    * this value.
    */
   String msg = "提示信息";
   Context context;
   /**
    * No setter exists, so this dialog can always be cancelled by back key or outside touch.
    */
   boolean isCanclelable = true;
   /**
    * Title written into the view at build time; empty until setTitleText or an earlier build
    * stores one.
    */
   String titleStr="";


    public DialogInput(Context context) {
        super(context, R.style.Dialog);
        this.context=context;
        initUI();
    }


    public void setI(LibBaseCallback callback) {
        this.callback = callback;
    }


    /**
     * Called from the constructor, so the title, field and buttons are ready before build.
     */
    public void initUI() {
        view = View.inflate(context, R.layout.dialog_custom_input, null);
        title = (TextView) view.findViewById(R.id.d_title);
        contennt = (EditText) view.findViewById(R.id.item_content);
        btnOk = (TextView) view.findViewById(R.id.btn_ok);
        btnCen = (TextView) view.findViewById(R.id.btn_cencel);
    }

    public void build() {
       createDialog(this.context,msg,isCanclelable);
    }

    public void buildShow() {
        // createDialog runs first so the content view exists when the window is shown.
        createDialog(context,msg,isCanclelable);
        show();
    }

    public void createDialog(Context context, String msg,  boolean isCanclelable) {
        // Only a title stored by setTitleText before this call reaches the view. The
        // setTitleText(msg) below stores msg for a later build when no title is stored.
        if(!Tools.isEmpty(titleStr)) title.setText(titleStr);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Only this later call decides outside-touch cancel, and with isCanclelable true both it
        // and back-key cancel are on.
        setCanceledOnTouchOutside(isCanclelable);
        setCancelable(isCanclelable);
        if(Tools.isEmpty(titleStr)) setTitleText(msg);
        btnCen.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }


    /**
     * Only stores the string; it appears on screen at the next build.
     */
    public void  setTitleText(String str){
        titleStr=str;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cencel) {
            if (callback != null) {
                callback.callback("0", "");
            }
        } else if (v.getId() == R.id.btn_ok) {
            // Stops here when the field is judged empty by Tools.isEmpty, so no callback fires and
            // the dialog stays open.
            if(Tools.isEmpty(contennt.getText().toString())){
                LKToastUtil.showToastShort("请输入内容");
                return;
            }
            if (callback != null) {
                // Sends the current field text with code "1"; the dialog is not dismissed here.
                callback.callback("1", contennt.getText().toString());
            }
        }
    }

    /**
     * 0 hides the button, any other value shows it. Hiding cancel makes OK span the full width,
     * which later calls do not undo.
     */
    public void setVisibale(int cen, int ok) {
        if (cen == 0) {
            btnCen.setVisibility(View.GONE);
            ViewGroup.LayoutParams param = btnOk.getLayoutParams();
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
            btnOk.setLayoutParams(param);
        } else {
            btnCen.setVisibility(View.VISIBLE);
        }
        if (ok == 0) {
            btnOk.setVisibility(View.GONE);
        } else {
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or null text leaves the label as it is.
     */
    public void setCenText(String text) {
        if (!TextUtils.isEmpty(text)) {
            btnCen.setText(text);
        }
    }

    public void setOkText(String text) {
        if (!TextUtils.isEmpty(text)) {
            btnOk.setText(text);
        }
    }

    /**
     * Replaces the reference createDialog writes the title into; after this the inflated title
     * view no longer receives titleStr.
     */
    public void setTitle(TextView title) {
        this.title = title;
    }
}
