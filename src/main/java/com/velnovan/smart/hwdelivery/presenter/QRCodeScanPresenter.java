/*
 * Binds a QRCodeScanView to the shared BasePresenter plumbing and adds no requests of its own.
 */
package com.velnovan.smart.hwdelivery.presenter;

import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.view.QRCodeScanView;

public class QRCodeScanPresenter extends BasePresenter<QRCodeScanView> {
    public QRCodeScanPresenter(QRCodeScanView baseView) {
        super(baseView);
    }
}
