/*
 * Drives the home tab's scanner end to end under Robolectric. openScanner taps the scan icon,
 * builds the started CaptureActivity and raises surfaceCreated itself. scan then paints a QR code
 * into a fake NV21 camera frame, hands it to the preview callback and returns the toast the result
 * produces. The test sets up a paid order through the backend fixtures and scans its code twice:
 * the first scan verifies it and closes the scanner, and the second is refused.
 */
package com.mirero.ffeducation.module.main.view.scan;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.order.OrderFixtures;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivityTest;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the home tab's scan icon opens the scanner; a paid order's QR checks it in. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** Taps the scan icon and lets the preview surface appear, so the camera opens. */
    private static CaptureActivity openScanner(FFMainActivity main) {
        main.findViewById(R.id.iv_home_qrcode_scan).performClick();
        CaptureActivity scan = PersonalTestSupport.follow(main, CaptureActivity.class);
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.sv_capture_preview);
        // Each callback registered on the fake holder gets surfaceCreated with the view's real
        // holder, in registration order.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        return scan;
    }

    /** Shows the camera a QR of {@code text} as an NV21 preview frame and waits for the toast. */
    private static String scan(CaptureActivity scan, String text) throws WriterException {
        // The activity's own camera is fetched so that the frame is fed to the preview callback it
        // registered.
        Camera camera = ReflectionHelpers.getField(scan, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square whose side is the preview height, so it fits inside the frame when
        // the preview is at least as wide as it is tall.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 is a full-size luma plane followed by interleaved chroma at a quarter of the size,
        // so 1.5 bytes per pixel; a 640x480 preview needs 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so the picture is grey-scale; the luma plane is overwritten by
        // the loop below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                frame[y * size.width + x] = x < qr.getWidth() && qr.get(x, y) ? 0 : (byte) 255;
        // The toast is cleared so that the wait below returns only the toast this frame produced.
        ShadowToast.reset();
        shadowOf(camera).invokePreviewCallback(frame);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void scanningAPaidOrdersCodeChecksItInOnce() throws WriterException {
        OrderFixtures.login();
        String orderNumber = OrderFixtures.checkout("501");
        Backend.markPaid(orderNumber);
        String code = Backend.state().order(orderNumber).verificationCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FFMainActivity main = FFMainActivityTest.startAfterSplash().get();

        CaptureActivity scan = openScanner(main);
        // A successful check-in shows the verified message with the order number, records status 1
        // on the backend and finishes the scanner.
        assertEquals(scan.getString(R.string.home_scan_verified, orderNumber), scan(scan, code));
        assertEquals(1, Backend.state().order(orderNumber).verificationStatus);
        assertTrue(scan.isFinishing());

        // The first scanner has finished, so a fresh one is opened for the repeat scan.
        scan = openScanner(main);
        // Scanning the same code again is refused as already verified, and an unknown code is
        // refused as invalid; the scanner stays open for another try.
        assertEquals("该订单已核销", scan(scan, code));
        assertEquals("核销码无效", scan(scan, "00000000"));
        assertFalse(scan.isFinishing());
    }
}
