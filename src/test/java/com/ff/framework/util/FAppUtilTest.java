/*
 * Checks that the app counts as first started until the stored client version equals the current
 * version name, and counts as first started again once a different version is stored.
 */
package com.ff.framework.util;

import com.ff.framework.FApplication;
import com.ff.framework.FC;
import com.ff.framework.tools.FSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The first start (guide pages) is told by the stored client version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FApplication.class)
public class FAppUtilTest {

    @Test
    public void firstStartUntilTheCurrentVersionIsStored() {
        assertEquals("1.0.0", FAppUtil.getVersionName());
        assertTrue(FAppUtil.isFirstStartApp());
        // Storing the current version is what ends the first-start state.
        FSharedPreference.getInstance().putString(FC.fSharedPreference.F_CLIENT_VERSION, FAppUtil.getVersionName());
        assertFalse(FAppUtil.isFirstStartApp());
        // A stored older version counts as a first start again, so the mere presence of a stored
        // value is not enough.
        FSharedPreference.getInstance().putString(FC.fSharedPreference.F_CLIENT_VERSION, "0.9.0");
        assertTrue(FAppUtil.isFirstStartApp());
    }
}
