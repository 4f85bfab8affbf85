/*
 * Shows a portrait preview from the default camera and reads a QR code from each preview frame.
 * The camera opens only when two conditions hold: the preview surface exists and camera permission
 * is granted. openCamera is called from both surfaceCreated and the permission result, so
 * whichever happens last opens it. A decoded text goes to FFCaptureModel unless it matches the
 * last code submitted. On success the order number is shown and the page closes. A rejection shows
 * the message and scanning goes on.
 */
package com.mirero.ffeducation.module.main.view.scan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIScannerCallBack;
import com.mirero.ffeducation.module.main.activity.FFICaptureListener;
import com.mirero.ffeducation.module.main.model.FFCaptureModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫：后置相机预览，逐帧识别二维码，识别出的核销码交给服务器核销
 */
public class CaptureActivity extends FFBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        FFIScannerCallBack, FFICaptureListener {

    private static final int REQUEST_PERMISSION_CAMERA = 100;

    private SurfaceView mSvCapturePreview;
    private Camera mCamera;
    private boolean mHasSurface;
    /** 正在核销或已被拒绝的码，同一个码不再重复提交 */
    private String mCode;
    private FFCaptureModel mCaptureModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_capture;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle bundle) {
        initTitle(R.mipmap.back, getString(R.string.home_scan_title));
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCaptureModel = new FFCaptureModel(this);
        mSvCapturePreview = (SurfaceView) findViewById(R.id.sv_capture_preview);
        mSvCapturePreview.getHolder().addCallback(this);
        // Runtime permission only exists from API 23. Below that the request is skipped and
        // openCamera's own check governs.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION_CAMERA) {
            return;
        }
        // An empty result array, for example when the request is cancelled, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // Without the camera the page cannot work, so the failure path shows a toast and
            // finishes.
            getSgetScannerCallBackFail(getString(R.string.home_scan_no_camera));
        }
    }

    /** 有预览画面且已获相机权限时打开后置相机 */
    private void openCamera() {
        // Guards against opening twice and against opening before the surface exists or without
        // permission. A skipped call is retried by the other trigger.
        if (mCamera != null || !mHasSurface
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Rotates only what is shown on screen. The frame bytes passed to onPreviewFrame keep
            // the sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSvCapturePreview.getHolder());
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure while opening or starting the preview ends the page with an error toast.
            getSgetScannerCallBackFail(getString(R.string.home_scan_camera_error));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        if (mCamera != null) {
            // The callback is cleared before stop and release, so no frame is delivered to a
            // released camera. mCamera is then set to null, so a new surface can open the camera
            // again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read from the camera on every frame, so the source always matches the frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the whole frame, with no crop, as the luminance plane for the QR reader.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // The decoded text goes through the same handler as any other scanner result.
            getScannerCallBackSuccess(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        } catch (ReaderException e) {
            // 这一帧里没有可识别的二维码，继续扫描
        }
    }

    @Override
    public void getScannerCallBackSuccess(String result) {
        // A repeat of the last submitted code is dropped. Because mCode is kept after a rejection,
        // the same rejected code is not sent again, while a different code is.
        if (result.equals(mCode)) {
            return;
        }
        mCode = result;
        Map<String, String> map = new HashMap<>();
        map.put("verificationCode", result);
        mCaptureModel.getVerification(this, map);
    }

    @Override
    public void getSgetScannerCallBackFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void getVerificationMessageSucess(String oderNo) {
        Toast.makeText(this, getString(R.string.home_scan_verified, oderNo), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void getVerificationMessageFaile(int errorCode, String messageErro) {
        // Unlike the success path, the page stays open so the user can scan another code.
        Toast.makeText(this, messageErro, Toast.LENGTH_SHORT).show();
    }
}
