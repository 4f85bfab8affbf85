/*
 * Drives the progress bar on Robolectric's paused main looper and records each progress value the
 * listener receives. It checks a full run from 0 to 60, then a restart that stop halts.
 */
package com.ff.framework.view.circleptextprogressbar;

import android.os.Looper;
import android.view.ViewGroup;

import com.ff.framework.ui.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.ff.framework.FApplication;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The verification-code countdown: 0 to 60, one tick a second, restartable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FApplication.class)
public class CircleTextProgressbarTest {

    @Test
    public void countsUpOncePerSecondAndStopsAtTheEnd() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        CircleTextProgressbar bar = new CircleTextProgressbar(activity);
        activity.addContentView(bar, new ViewGroup.LayoutParams(100, 100));
        final List<Integer> ticks = new ArrayList<>();
        // 60 seconds over 60 steps, with COUNT mode counting up, gives one tick per second.
        bar.setTimeMillis(60 * 1000L);
        bar.setProgress(60);
        bar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        bar.setCountdownProgressListener(0, (what, progress) -> ticks.add(progress));

        bar.start();
        // start reports 0 at once, before any time passes.
        assertEquals(0, (int) ticks.get(ticks.size() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15_000));
        assertEquals(15, (int) ticks.get(ticks.size() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60_000));
        // After 75 virtual seconds the ticks are 0 through 60, 61 in all, and none follow the end.
        assertEquals(61, ticks.size());
        assertEquals(60, (int) ticks.get(60));

        // A second start begins again from 0. Calling stop after one second leaves 1 as the last
        // tick through the next five seconds.
        bar.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        bar.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        assertEquals(1, (int) ticks.get(ticks.size() - 1));
    }
}
