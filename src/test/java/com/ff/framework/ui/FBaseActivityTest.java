/*
 * Checks the base activity's loading dialog: a listener passed to showLoadingDialog runs when the
 * dialog is cancelled, and a later show with a null listener followed by a dismiss leaves the
 * captured dialog hidden.
 */
package com.ff.framework.ui;

import android.app.Dialog;
import android.os.Looper;

import com.ff.framework.FApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = FApplication.class)
public class FBaseActivityTest {

    @Test
    public void loadingDialogCancelsThroughItsListener() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Dismisses before any dialog exists, so the test fails if that throws.
        activity.dismissLoadingDialog();
        final boolean[] cancelled = {false};
        activity.showLoadingDialog(d -> cancelled[0] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Dialog.cancel delivers its cancel callback through a posted message, so the main looper
        // is drained before checking the flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        activity.showLoadingDialog(null);
        activity.dismissLoadingDialog();
        assertFalse(dialog.isShowing());
    }
}
