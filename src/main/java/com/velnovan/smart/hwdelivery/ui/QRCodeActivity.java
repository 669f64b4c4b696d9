/*
 * Scans codes from the camera preview. onCreate registers the surface callback, and surfaceCreated
 * opens the camera, starts the preview into that surface and routes frames to onPreviewFrame. Each
 * frame is decoded whole. The first success releases the camera, hands the result to
 * ScanCodeResultUtil's listener and finishes. releaseCamera is called from surfaceDestroyed,
 * onDestroy and a successful decode, and its null check lets later calls do nothing.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.inter.ScanCodeResultInterface;
import com.velnovan.smart.hwdelivery.utils.ScanCodeResultUtil;
import com.velnovan.smart.hwdelivery.view.scan.ViewfinderView;

import lib.goaltall.core.utils.LKToastUtil;

/**
 * 二维码扫描: camera preview under the viewfinder. Preview frames are decoded until
 * a code is found; the result goes to the listener held by ScanCodeResultUtil and the screen
 * closes.
 */
public class QRCodeActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    SurfaceView preview_view;
    ViewfinderView viewfinder_view;
    private Unbinder unbinder;
    /**
     * Null whenever no camera is open; releaseCamera relies on this.
     */
    private Camera camera;
    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    private MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_qrcode);
        unbinder = ButterKnife.bind(this);
        preview_view.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() gives the first back-facing camera or null; a null or any failure
            // below lands in the catch, which shows a toast and closes the screen.
            camera = Camera.open();
            // Rotates only what is shown; the frames passed to onPreviewFrame stay in the sensor's
            // orientation and are decoded that way.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            LKToastUtil.showToastShort("打开相机失败");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for each frame to describe the buffer layout.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The luminance source reads the first width×height bytes, the luma plane of the
            // default preview format; a frame with no code throws a ReaderException.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // Releasing first stops further frames, so the listener gets one result.
            releaseCamera();
            ScanCodeResultInterface resultInterface = ScanCodeResultUtil.getInstance().getqRCodeResultInterface();
            if (resultInterface != null) {
                resultInterface.getResult(result);
            }
            finish();
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Clears the reader's state before the next frame, whether or not this one decoded.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before the preview stops, so no frame arrives for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does nothing if the surface or a decode already released the camera.
        releaseCamera();
        if (unbinder != null)
            unbinder.unbind();
    }
}
