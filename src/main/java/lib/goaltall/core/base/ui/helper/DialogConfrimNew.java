/*
 * Shows the same confirmation dialog flow as DialogConfrim, with a message, an optional image,
 * cancel and OK buttons, and an optional tip line, but inflates dialog_custom_confirm_new.
 * Constructors store the message, cancelable flag and bitmap and cache the widgets. build or
 * buildShow then applies those values and attaches the click listeners. Clicks reach a
 * LibBaseCallback as "0" for cancel, "1" for OK and "2" for the tip line.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.CustomDialog;

import lib.goaltall.core.R;

public class DialogConfrimNew extends CustomDialog implements View.OnClickListener {
    Context context;
    View view;
    TextView btnOk;
    TextView btnCen;
    TextView msgText;
    TextView msgTipText;
    ImageView tipImg;
    LibBaseCallback callback;
    /**
     * Default message for the one-argument constructor.
     */
    String msg = "提示信息";
    Bitmap bitmap;
    /**
     * Controls both back-key and touch-outside cancel; true unless a constructor passes false.
     */
    boolean isCanclelable = true;
    /**
     * Looked up on each click, so setting it after build still takes effect.
     */
    public void setI(LibBaseCallback callback) {
        this.callback = callback;
    }
    public DialogConfrimNew(Context context) {
        super(context, R.style.Dialog);
        this.context=context;
        initUI();
    }
    public DialogConfrimNew(Context context,String str) {
        super(context, R.style.Dialog);
        this.context=context;
        this.msg=str;
        initUI();
    }
    public DialogConfrimNew(Context context,String str,Bitmap bit) {
        super(context, R.style.Dialog);
        this.context=context;
        this.msg=str;
        this.bitmap=bit;
        initUI();
    }
    public DialogConfrimNew(Context context,String str,boolean isCanclelable) {
        super(context, R.style.Dialog);
        this.context=context;
        this.msg=str;
        this.isCanclelable=isCanclelable;
        initUI();
    }
    public DialogConfrimNew(Context context,String str,boolean isCanclelable,Bitmap bit) {
        super(context, R.style.Dialog);
        this.context=context;
        this.msg=str;
        this.isCanclelable=isCanclelable;
        this.bitmap=bit;
        initUI();
    }

    /**
     * Runs inside every constructor, so setters such as setOkText can be called right after
     * construction without null widgets.
     */
    public void initUI() {
        view = View.inflate(context, R.layout.dialog_custom_confirm_new, null);
        msgText = (TextView) view.findViewById(R.id.d_msg);
        msgTipText = (TextView) view.findViewById(R.id.d_msg_tip);
        btnOk = (TextView) view.findViewById(R.id.btn_ok);
        btnCen = (TextView) view.findViewById(R.id.btn_cencel);
        tipImg = (ImageView) view.findViewById(R.id.d_img);
    }

    /**
     * Applies the stored fields without showing; call show later, or use buildShow.
     */
    public void build() {
        createDialog(context,msg,isCanclelable,bitmap);
    }

    public void buildShow() {
        createDialog(context,msg,isCanclelable,bitmap);
        show();
    }

    /**
     * Takes its values as parameters; build and buildShow pass the fields captured by the
     * constructor.
     */
    public void createDialog(Context context, String msg,  boolean isCanclelable,Bitmap bitmap) {
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Only this later call matters: isCanclelable false blocks both outside-touch and back-key
        // cancel.
        setCanceledOnTouchOutside(isCanclelable);
        setCancelable(isCanclelable);
        // Replaces any text set earlier through setMsgText, so a custom message must be set after
        // build or passed to the constructor.
        setMsgText(msg);
        // A null bitmap leaves the layout's image untouched.
        if(bitmap!=null){
            setTipImg(bitmap);
        }
        btnCen.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Only reached from createDialog when a bitmap was supplied.
     */
    private void setTipImg(Bitmap bit){
        tipImg.setImageBitmap(bit);
    }

    public void  setMsgText(String msg){
        msgText.setText(msg);
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here; each branch only forwards its code with an empty
        // string, and does nothing when no callback is set.
        if (v.getId() == R.id.btn_cencel){
            if(callback!=null){
                callback.callback("0","");
            }
        }else if (v.getId() == R.id.btn_ok){
            if(callback!=null){
                callback.callback("1","");
            }
        }else if (v.getId() == R.id.d_msg_tip){
            if(callback!=null){
                callback.callback("2","");
            }
        }
    }

    /**
     * 0 means hide; anything else means show. Hiding cancel widens OK to MATCH_PARENT, and that
     * width stays even if cancel is later made visible again.
     */
    public void  setVisibale(int cen,int ok){
        if(cen==0){
            btnCen.setVisibility(View.GONE);
            ViewGroup.LayoutParams param=btnOk.getLayoutParams();
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
            btnOk.setLayoutParams(param);
        }else {
            btnCen.setVisibility(View.VISIBLE);
        }
        if(ok==0){
            btnOk.setVisibility(View.GONE);
        }else {
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty input is ignored and the existing label stays.
     */
    public void setCenText(String text){
        if(!TextUtils.isEmpty(text)){
            btnCen.setText(text);
        }
    }

    public void setOkText(String text){
        if(!TextUtils.isEmpty(text)){
            btnOk.setText(text);
        }
    }

    /**
     * Without non-empty text the tip keeps its layout visibility and gets no listener, so code "2"
     * is never sent.
     */
    public void setMsgTipText(String text){
        if(!TextUtils.isEmpty(text)){
            msgTipText.setText(text);
            msgTipText.setVisibility(View.VISIBLE);
            msgTipText.setOnClickListener(this);
        }
    }

}
