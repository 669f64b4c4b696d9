/*
 * Counts down the dispatch reject window on a text view: each tick rewrites the label as "拒绝"
 * followed by the remaining time from TimeUtils.getCountTimeByLong, and finishing leaves plain
 * "拒绝".
 */
package com.velnovan.smart.hwdelivery.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.utils.TimeUtils;

/**
 * 派单拒绝倒计时: the reject button shows "拒绝mm:ss" until the time is up, then "拒绝".
 */
public class DispatchPeterTimeCountRefresh extends CountDownTimer {

    private TextView textView;

    public DispatchPeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clickability is not touched here, so the reject button can still be pressed while the
        // time runs.
        textView.setText("拒绝" + TimeUtils.getCountTimeByLong(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setText("拒绝");
    }
}
