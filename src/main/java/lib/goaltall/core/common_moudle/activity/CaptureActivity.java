/*
 * Barcode scanning screen built on the journeyapps CaptureManager and a DecoratedBarcodeView from
 * the zxing_capture layout. onCreate binds the view, lets the manager set itself up from the
 * launching intent and any saved state, and then starts decoding. The resume, pause, destroy,
 * saved-state and permission callbacks are all passed on to the manager. back and flash take a
 * View, the form Android uses for onClick handlers named in a layout.
 */
package lib.goaltall.core.common_moudle.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import lib.goaltall.core.utils.FlashlightUtils;
import lib.goaltall.core.utils.LKToastUtil;

public class CaptureActivity extends Activity {

    private CaptureManager capture;

    private DecoratedBarcodeView barcodeScannerView;

    /**
     * The torch state as this activity last set it; it starts as false.
     */
    private boolean state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeScannerView = initializeContent();
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    /**
     * A subclass can override this to use another layout, as long as it returns the scanner view.
     */
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.zxing_capture);

        return (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // The result goes only to the capture manager; super is not called.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and the activity's default handling runs only when
        // the scanner returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public void back(View v) {
        finish();
    }

    public void flash(View v) {
        // The torch is toggled only when the device supports a flashlight; otherwise a toast is
        // shown and state stays unchanged.
        boolean util = FlashlightUtils.isFlashlightEnable(this);
        if (util) {
            state = !state;
            if (state) {
                barcodeScannerView.setTorchOn();
            } else {
                barcodeScannerView.setTorchOff();
            }
        } else {
            LKToastUtil.showToastShort("该手机暂不支持手电筒");
        }
    }
}
