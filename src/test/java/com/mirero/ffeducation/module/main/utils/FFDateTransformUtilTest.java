/*
 * Checks that getFormatTime turns an offset time stamp into a yyyy/MM/dd day in the default time
 * zone, which the test pins to GMT+08:00 and restores afterwards.
 */
package com.mirero.ffeducation.module.main.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** The search result row shows a course's class days from the server's time stamps. */
public class FFDateTransformUtilTest {
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverStampBecomesTheLocalDay() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // 20:30 at -08:00 is 04:30 UTC on 1 March, which is 12:30 on 1 March at +08:00, so the day
        // moves forward.
        assertEquals("2026/03/01", FFDateTransformUtil.getFormatTime("2026-02-28T20:30:00.000-0800"));
        assertEquals("2026/02/28", FFDateTransformUtil.getFormatTime("2026-02-28T23:59:59.999+0800"));
    }
}
