/*
 * Marker interface for a scan screen that adds nothing beyond BaseView.
 */
package com.velnovan.smart.hwdelivery.view;

import com.velnovan.smart.hwdelivery.api.BaseView;

public interface QRCodeScanView extends BaseView {
}
