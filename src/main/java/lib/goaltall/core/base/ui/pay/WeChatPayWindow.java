/*
 * Bottom-anchored payment popup that feeds a PasswordView from a KeyboardView. The window
 * registers itself as the keyboard's click listener and keeps the keyboard's label list. Each
 * digit click copies that key's label into the next password slot and shows the slot's dot, and
 * each delete click steps back one slot. currentIndex is the shared cursor into the PasswordView's
 * numbers and points arrays, and show resets both before the window appears. When the cursor
 * reaches the array length, the finished listener receives the joined password.
 */
package lib.goaltall.core.base.ui.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.pay.widget.KeyboardAdapter;
import lib.goaltall.core.base.ui.pay.widget.KeyboardView;
import lib.goaltall.core.base.ui.pay.widget.PasswordView;

/**
 * 底部弹出的支付框：显示金额、余额，输入六位支付密码后回调
 */
public class WeChatPayWindow extends PopupWindow implements KeyboardAdapter.OnKeyboardClickListener {

    private TextView tvPrice, tvBlance;
    private PasswordView passwordView;
    private List<String> datas;
    /**
     * Next slot to fill, from 0 up to numbers.length; it also equals the count of digits entered
     * so far.
     */
    private int currentIndex;
    private OnPasswordFinishedListener listener;

    public WeChatPayWindow(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.pop_wechat_pay, null);
        tvPrice = (TextView) view.findViewById(R.id.tv_pay_price);
        tvBlance = (TextView) view.findViewById(R.id.tv_pay_blance);
        passwordView = (PasswordView) view.findViewById(R.id.pv_pay_password);
        KeyboardView keyboardView = (KeyboardView) view.findViewById(R.id.kv_pay_keyboard);
        // Hides the keyboard's collapse bar, so the keypad cannot be hidden while it sits inside
        // this popup.
        keyboardView.llBack.setVisibility(View.GONE);
        keyboardView.setOnKeyBoardClickListener(this);
        // This is the same list the adapter binds, so a clicked position indexes straight into the
        // key labels.
        datas = keyboardView.getDatas();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnPasswordFinishedListener(OnPasswordFinishedListener listener) {
        this.listener = listener;
    }

    public void setTvPrice(int price) {
        // The int is shown with a yuan sign and no decimals, so 25 displays as ¥25.
        tvPrice.setText("¥" + price);
    }

    public void setBlance(String blance) {
        tvBlance.setText("余额：¥" + blance);
    }

    public void show(View parent) {
        // Clears digits and dots and rewinds the cursor, so a reopened window starts empty instead
        // of at the previous password's end.
        passwordView.clear();
        currentIndex = 0;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
        String[] numbers = passwordView.getNumbers();
        // Position 9 is the blank key and is ignored. The length check stops further input once
        // all six slots are full and keeps numbers[currentIndex] in bounds.
        if (position == 9 || currentIndex >= numbers.length) {
            return;
        }
        // Positions 0-8 give "1"-"9" and position 10 gives "0", taken from the keyboard's label
        // list.
        numbers[currentIndex] = datas.get(position);
        passwordView.getPoints()[currentIndex].setVisibility(View.VISIBLE);
        currentIndex++;
        // Fires exactly once, when the sixth digit lands. Any later key click returns early at the
        // guard until delete or show lowers the cursor.
        if (currentIndex == numbers.length && listener != null) {
            listener.onFinish(passwordView.getPassword());
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Does nothing at 0. Setting the slot back to "" keeps it out of getPassword's joined
        // result.
        if (currentIndex > 0) {
            currentIndex--;
            passwordView.getNumbers()[currentIndex] = "";
            passwordView.getPoints()[currentIndex].setVisibility(View.GONE);
        }
    }
}
