/*
 * Collects up to three purchase-history search terms in a full-width dialog anchored to the bottom
 * of the screen. Confirming requires at least one non-empty field, dismisses the dialog and passes
 * a JSON object with key1, key2 and key3 to the callback set by setT. Cancelling dismisses and
 * passes "ok" with a null model, which the history list treats as clearing its search. setItemObj
 * fills the fields back from an object of the same shape.
 */
package lib.goaltall.core.common_moudle.activity.hr;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.CustomDialog;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.utils.LKToastUtil;

/**
 * 历史采购搜索条件dialog窗口
 *
 */
public class DialogCaigouHisSearch extends CustomDialog {

    LibBaseCallback call;
    LableEditText vname1;
    LableEditText vname2;
    LableEditText vname3;
    Button ok, cen;
    View view;

    /**
     * Should be called before the user presses a button; with no callback, both buttons only
     * dismiss the dialog.
     */
    public void setT(LibBaseCallback call) {
        this.call = call;
    }

    public DialogCaigouHisSearch(Context context) {
        super(context, R.style.quick_option_dialog);
        initUI(context, "", true);
    }

    /**
     * Anchors the window at the bottom, removes its background and sets its width to the display
     * width, then wires the three inputs and both buttons.
     */
    public void initUI(Context context, String title, boolean isCancel) {
        view = View.inflate(context, R.layout.dialog_caigou_his_search, null);
        setContentView(view);
        setCanceledOnTouchOutside(isCancel);
        setCancelable(isCancel);
        Window window = getWindow();
        //设置显示的位置在底部
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(null);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);

        vname1 = (LableEditText) view.findViewById(R.id.s_name1);
        vname2 = (LableEditText) view.findViewById(R.id.s_name2);
        vname3 = (LableEditText) view.findViewById(R.id.s_name3);

        cen = (Button) view.findViewById(R.id.btn_cen);
        ok = (Button) view.findViewById(R.id.btn_add);

        cen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first and then reports "ok" with no criteria, so a cancel
                // resets any active search on the list.
                DialogCaigouHisSearch.this.dismiss();
                if (TextUtils.isEmpty(vname1.getText())
                        && TextUtils.isEmpty(vname2.getText())
                        && TextUtils.isEmpty(vname3.getText())
                ) {
                    if (DialogCaigouHisSearch.this.call != null) {
                        call.callback("ok", null);
                    }
                } else {
                    if (DialogCaigouHisSearch.this.call != null) {
                        call.callback("ok", null);
                    }
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSub();
            }
        });
    }

    /**
     * Reads the same key1 to key3 names that btnSub writes, so criteria saved earlier come back
     * into the matching fields.
     */
    public void setItemObj(JSONObject jsonObject) {
        vname1.setText(jsonObject.getString("key1"));
        vname2.setText(jsonObject.getString("key2"));
        vname3.setText(jsonObject.getString("key3"));
    }

    public void btnSub() {
        // With all three fields empty, a toast is shown and the dialog stays open without calling
        // back.
        if (TextUtils.isEmpty(vname1.getText())
                && TextUtils.isEmpty(vname2.getText())
                && TextUtils.isEmpty(vname3.getText())
                ) {
            LKToastUtil.showToastShort("请至少输入一个条件!");
            return;
        }

        dismiss();
        JSONObject reObj = new JSONObject();
        // Each value is stored exactly as getText returns it, and empty fields are kept alongside
        // filled ones.
        reObj.put("key1", vname1.getText());
        reObj.put("key2", vname2.getText());
        reObj.put("key3", vname3.getText());
        if (call != null) {
            call.callback("ok", reObj);
        }
    }
}
