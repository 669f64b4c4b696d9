/*
 * Shows a message dialog with one OK button. A constructor stores the title, content and
 * cancelable flag and finds the views. build or buildShow then puts those values into the views
 * and wires OK. Tapping OK sends "1" to the callback set with setI, if there is one, and then
 * dismisses, so setI must run before the user taps.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.CustomDialog;

import lib.goaltall.core.R;

public class DialogText extends CustomDialog implements View.OnClickListener {
    /**
     * Default title, kept by the one-argument constructor.
     */
    String title = "提示信息";
    String content = "";
    boolean isCanclelable = true;
    Context context;
    View view;
    LibBaseCallback callback;


    /**
     * These views are found in initUI, so every setter below needs the constructor to have run
     * first.
     */
    TextView tvTitle, tvContent, btnOk;

    public DialogText(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        initUI();
    }

    public DialogText(Context context, String title, String content) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        initUI();
    }

    /**
     * Takes content before title, the reverse of the three-argument constructor, so swapping the
     * arguments swaps what each view shows.
     */
    public DialogText(Context context, String content, String title, boolean isCanclelable) {
        super(context, R.style.Dialog);
        this.context = context;
        this.content = content;
        this.title = title;
        this.isCanclelable = isCanclelable;
        initUI();
    }

    public void setI(LibBaseCallback callback) {
        this.callback = callback;
    }

    /**
     * Only locates the views; no text or listener is applied until createDialog runs, so the
     * dialog shows nothing useful before build or buildShow.
     */
    public void initUI() {
        view = View.inflate(context, R.layout.dialog_custom_text, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnOk = (TextView) view.findViewById(R.id.btn_ok);
    }

    public void build() {
        createDialog(context, title, content, isCanclelable);
    }

    public void buildShow() {
        createDialog(context, title, content, isCanclelable);
        show();
    }

    /**
     * Writes both text views from the arguments, and build passes the stored fields, so text set
     * earlier with setMsgText or setTitle is overwritten. Calling those setters after build
     * changes the shown text directly.
     */
    public void createDialog(Context context, String title, String content, boolean isCanclelable) {
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCanceledOnTouchOutside(isCanclelable);
        setCancelable(isCanclelable);
        setMsgText(content);
        setTitle(title);
        btnOk.setOnClickListener(this);
    }

    public void setMsgText(String text) {
        tvContent.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            if (callback!=null){
                callback.callback("1","");
            }
            dismiss();
        }
    }

    /**
     * A null or empty text leaves the button's label from the layout unchanged.
     */
    public void setOkText(String text) {
        if (!TextUtils.isEmpty(text)){
            btnOk.setText(text);
        }
    }
}
