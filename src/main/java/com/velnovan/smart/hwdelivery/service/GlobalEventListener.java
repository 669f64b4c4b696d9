package com.velnovan.smart.hwdelivery.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.event.MessageEvent;

import com.velnovan.smart.hwdelivery.utils.TTSUtils;

/**
 * JMessage event receiver registered by MainActivity. A message from the server means the order
 * lists changed: its text is read out and the order and merchant lists are told to reload.
 */
public class GlobalEventListener {

    private Context context;

    public GlobalEventListener(Context context) {
        this.context = context;
    }

    public void onEventMainThread(MessageEvent event) {
        TTSUtils.getInstance().speakText(event.getText());
        context.sendBroadcast(new Intent("BOARD_REFRESH_ORDER_LIST").putExtra("arg", "refreshOrder"));
        context.sendBroadcast(new Intent("BOARD_REFRESH_ORDER_LIST").putExtra("arg", "refreshMer"));
    }
}
