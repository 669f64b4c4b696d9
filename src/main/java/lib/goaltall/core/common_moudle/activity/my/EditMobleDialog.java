/*
 * Dialog that asks for a phone number and hands it to an OnBack callback. Submit refuses empty
 * input with a toast; otherwise it calls onConfirm and closes. The close area dismisses without a
 * callback, and touches outside the dialog do nothing.
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKToastUtil;

public class EditMobleDialog extends Dialog {

    private EditText etPhone;

    private Button btnSub;

    private LinearLayout llClose;

    protected OnBack onBack;

    public EditMobleDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        init();
    }

    protected void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_moble, null);
        etPhone = view.findViewById(R.id.et_phone);
        btnSub = view.findViewById(R.id.btn_sub);
        llClose = view.findViewById(R.id.ll_close);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etPhone.getText().toString())){
                    LKToastUtil.showToastShort("请输入手机号");
                    return;
                }
                // With no callback set, a valid submit leaves the dialog open; showDialog sets the
                // callback before showing.
                if (onBack != null){
                    onBack.onConfirm(etPhone.getText().toString());
                    dismiss();
                }
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void showDialog(OnBack onBack) {
        this.onBack = onBack;
        show();
    }

    /**
     * Both methods are empty defaults, so callers override only the events they need.
     */
    public static abstract class OnBack{
        public void onCancle(){
        }

        public void onConfirm(String moble){

        }
    }
}
