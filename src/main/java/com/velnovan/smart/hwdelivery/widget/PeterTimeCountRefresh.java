package com.velnovan.smart.hwdelivery.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.utils.TimeUtils;

/**
 * 转单倒计时: while a transfer is open the button shows the time left and ignores clicks; at the
 * end it reads "转单" again.
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private TextView textView;

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText("正在转单中,还有 " + TimeUtils.getCountTimeByLong(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("转单");
    }
}
