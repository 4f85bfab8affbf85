package com.ff.framework.view.commonwheel.wheel.widget;

import com.ff.framework.view.commonwheel.wheel.widget.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.ff.framework.FApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The wheel rules the birthday and address pickers rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FApplication.class)
public class WheelViewTest {

    @Test
    public void currentItemSticksNotifiesAndStaysInRange() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        final List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));

        // set before any adapter, as the birthday picker sets the month
        wheel.setCurrentItem(10);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(RuntimeEnvironment.getApplication(), new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"}));
        assertEquals(10, wheel.getCurrentItem());

        // a shorter list (31 days to 30) keeps the index inside it
        wheel.setViewAdapter(new ArrayWheelAdapter<>(RuntimeEnvironment.getApplication(), new String[]{"1日", "2日", "3日"}));
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(99);
        wheel.setCurrentItem(0);
        assertEquals("[0>10, 10>2, 2>0]", changes.toString());
    }
}
