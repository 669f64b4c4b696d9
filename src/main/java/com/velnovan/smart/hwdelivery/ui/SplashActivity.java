/*
 * Shows the splash layout for 1.5 seconds, then opens the main screen or the login screen and
 * finishes itself. The choice depends on whether CommonMoudle.getDisNumber returns a value.
 * initView calls autoLogin, which posts a delayed message whose what code tells the handler which
 * screen to start. onDestroy removes pending messages, so leaving the splash early starts neither
 * screen.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what of 0 means no stored number was found and goes to login; autoLogin only ever
            // posts 0 or 1, and 1 goes to the main screen.
            if (msg.what == 0) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                startActivity(new Intent(context, MainActivity.class));
            }
            // Finishing here keeps the splash out of the back stack.
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void initView() {
        autoLogin();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void addListener() {

    }

    public void autoLogin() {
        if (CommonMoudle.getDisNumber() != null) {
            // The delay is 1500 ms in both branches, so the splash shows for the same time either
            // way.
            handler.sendEmptyMessageDelayed(1, 1500L);
        } else {
            handler.sendEmptyMessageDelayed(0, 1500L);
        }
    }

    /**
     * Left empty, which overrides whatever status bar setup the base activity applies.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback, including the delayed
        // navigation message.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
