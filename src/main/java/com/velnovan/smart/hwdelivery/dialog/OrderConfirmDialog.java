/*
 * Configurable confirmation dialog with a title and content, and either a cancel/confirm pair or a
 * single acknowledge button. buildBtnText shows the pair and buildText hides it and shows the
 * single button; setCancle hides only the cancel button. Cancel and acknowledge both call
 * onCancle, and confirm calls onConfirm with an empty string. Every click path dismisses the
 * dialog.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;

public class OrderConfirmDialog extends BaseDialog {
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.ll_mult)
    LinearLayout llMult;

    public OrderConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_confirm,null);
        initView(rootView);
    }

    public void setTitle(String s){
        // An empty title leaves the title text from the layout in place.
        if (tvTitle!=null && !TextUtils.isEmpty(s)){
            tvTitle.setText(s);
        }
    }
    public void buildTitle(String title,String content){
        if (tvTitle!=null && !TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        // Unlike setContent, this sets plain text and accepts empty or null content.
        if(tvContent!=null){
            tvContent.setText(content);
        }
    }

    public void setContent(String s){
        if (tvContent!=null && !TextUtils.isEmpty(s)){
            // Content is parsed as HTML, and empty strings are skipped.
            tvContent.setText(Html.fromHtml(s));
        }
    }
    public void buildBtnText(String cancle,String confirm){
        // llMult is used without a null check, so this must be called while the views are bound;
        // setCancle has the same requirement.
        llMult.setVisibility(View.VISIBLE);
        if (tvCancle!=null && !TextUtils.isEmpty(cancle)){
            tvCancle.setText(cancle);
        }
        if (tvConfirm!=null && !TextUtils.isEmpty(confirm)){
            tvConfirm.setText(confirm);
        }

    }
    public void setCancle(boolean b){
        if(b){
            tvCancle.setVisibility(View.VISIBLE);
        }else{
            tvCancle.setVisibility(View.GONE);
        }
    }
    public void buildText(String s){
        // Hides the button pair so that only the acknowledge button remains.
        llMult.setVisibility(View.GONE);
        if (tvKnow!=null){
            tvKnow.setText(s);
            tvKnow.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm,R.id.tv_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // tv_know falls through to the cancel path, so acknowledging also calls onCancle.
                case R.id.tv_know:
                if (onBack != null){
                    onBack.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onBack != null){
                    onBack.onConfirm("");
                }
                dismiss();
                break;
        }
    }
}
