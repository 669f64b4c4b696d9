/*
 * Hosts a barcode scanning screen built on the ZXing embedded scanner. onCreate inflates the
 * layout, hands the scanner view to a CaptureManager, configures it from the launching intent and
 * saved state, and starts decoding. The lifecycle, saved-state and permission callbacks are all
 * forwarded to that manager, so capture must exist before any of them run. Key presses go to the
 * scanner view first. back and flash take a View, in the form used for click handlers, and close
 * the screen or toggle the torch.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.utils.FlashlightUtils;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import lib.goaltall.core.utils.LKToastUtil;

/**
 *
 * @description: APP 二维码 扫描 界面
 */
public class CaptureActivity extends Activity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        barcodeScannerView = initializeContent();
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the launching intent; savedInstanceState is null on a first
        // start.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Begins decoding. Nothing in this class handles the scan result, so that is left entirely
        // to CaptureManager.
        capture.decode();
    }

    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.zxing_capture);
        return (DecoratedBarcodeView)findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // super runs first and the manager is resumed after it; onPause and onDestroy keep the
        // same order.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and only keys it reports as unhandled reach the
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
    public void back(View view){finish();}

    /**
     * Tracks the torch as this activity last set it, starting false (off). It is not saved, so it
     * resets when the activity is recreated.
     */
    private boolean state;
    public void flash(View view){
        if (FlashlightUtils.isFlashlightEnable(this)){//判断是否有闪光灯功能
            // Flipped before it is tested, so the first tap turns the torch on: false becomes true
            // and setTorchOn runs.
            state = !state;
            if (state) {
                barcodeScannerView.setTorchOn();
            } else {
                barcodeScannerView.setTorchOff();
            }
        }else{
            // Shown when the device has no flashlight; state is left unchanged.
            LKToastUtil.showToastShort("该手机暂不支持手电筒");
        }
    }
}
