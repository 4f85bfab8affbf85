/*
 * Runs the app as a user would on a 360 by 740 dp screen. It launches the manifest's launcher
 * activity, passes the guide if one shows, then taps each bottom tab in turn. After each step,
 * settle() lets looper and Backend work run, and show() saves a PNG and prints the visible texts.
 * The shot comes from the tab's own activity if the tap started one, else from the main screen.
 */
package com.mirero.ffeducation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part only. Starts the backend stand-in, launches the manifest's
 * launcher activity, lets the splash pass, then writes a screenshot of each tab to target/screens
 * and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    /**
     * Tab suffixes: each one forms the view id ll_tab_<name> and names its screenshot.
     */
    private static final String[] TABS = {"home", "book_course", "timetable", "mine"};

    @Test
    public void start() throws Exception {
        // The Backend is reset before launch, so the app's first requests meet fresh data.
        Backend.reset();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent, so the test names no activity itself.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        show(main, "start");
        View enter = main.findViewById(id("iv_goto_main"));
        // The enter button is tapped only when the guide pager is visible.
        if (main.findViewById(id("vp_splash")).isShown()) {
            // a first start shows the guide: go to its last page and enter
            ((android.support.v4.view.ViewPager) main.findViewById(id("vp_splash"))).setCurrentItem(3);
            enter.performClick();
        }
        for (String tab : TABS) {
            // The empty loop drains every activity start queued so far, so the start read after
            // the tap is that tap's.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // earlier starts (the permission request) are not the tab's
            }
            main.findViewById(id("ll_tab_" + tab)).performClick();
            settle();
            Intent next = shadowOf(main).getNextStartedActivity();
            // If the tap started an explicit activity, that activity is built and shot; otherwise
            // the main screen itself changed.
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                show(Robolectric.buildActivity(cls, next).setup().get(), tab);
            } else {
                show(main, tab);
            }
        }
    }

    /**
     * getIdentifier returns 0 for a name the package does not define.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Lets the splash time pass and the backend's answers arrive. */
    private static void settle() {
        // The wall-clock deadline is taken before idling. The looper then jumps 3100 ms of virtual
        // time at once, and Backend work is awaited until 1.5 real seconds have passed.
        final long end = System.currentTimeMillis() + 1500;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Backend.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out again at its current size, so the bitmap matches
        // the window.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files go under target/screens relative to the working directory, one per name; a
        // repeated name overwrites its file.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view skips its whole subtree, because isShown also checks the parents.
        if (!view.isShown()) {
            return;
        }
        // Non-empty texts are appended depth-first, each after a bar.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
