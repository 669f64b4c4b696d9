package com.velnovan.smart.hwdelivery.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时: the view shows the seconds left and ignores clicks until the time is up.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
    }
}
