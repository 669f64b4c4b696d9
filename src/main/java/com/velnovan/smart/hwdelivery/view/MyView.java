/*
 * Single callback that reports a fetched boolean status.
 */
package com.velnovan.smart.hwdelivery.view;

import com.velnovan.smart.hwdelivery.api.BaseView;

public interface MyView extends BaseView {

    void onStatusSucc(boolean status);
}
