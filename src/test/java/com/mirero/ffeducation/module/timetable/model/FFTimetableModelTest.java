package com.mirero.ffeducation.module.timetable.model;

import com.ff.framework.util.FFTimetAbleBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderBookActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderBookModule;
import com.mirero.ffeducation.module.timetable.activity.IFFTimetableCalender;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The timetable through FFTimetableModel and the backend stand-in: only the lessons of paid
 * orders show, one entry per day that has lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class FFTimetableModelTest {

    private static final String ME = "20001";

    private ModelHost host;
    private final Map<String, Object> got = new HashMap<>();

    @Before
    public void setUp() {
        host = ModelHost.start();
    }

    private ArrayList<FFTimetAbleBean> calendar() {
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", ME);
        map.put("beginDate", new SimpleDateFormat("yyyy-M-d").format(new Date()));
        map.put("endDate", "");
        map.put("dayNum", "365");
        new FFTimetableModel(new IFFTimetableCalender() {
            public void onGetCalender(ArrayList<FFTimetAbleBean> list) { got.put("days", list); }
            public void onGetCalenderFail(String error) { got.put("days", error); }
        }).getCalenderData(host, map);
        Backend.idleUntil(() -> got.containsKey("days"));
        @SuppressWarnings("unchecked") ArrayList<FFTimetAbleBean> days = (ArrayList<FFTimetAbleBean>) got.remove("days");
        return days;
    }

    @Test
    public void onlyThePaidCoursesLessonsShowInTheTimetable() {
        assertEquals(0, calendar().size());
        Map<String, String> order = new HashMap<>();
        order.put("customerNumber", ME);
        order.put("itemNumber", "501");
        order.put("courseType", "0");
        new FFOrderBookModule(new FFIOrderBookActivity() {
            public void getOrderNumberOnSuccess(String num) { got.put("order", num); }
            public void getOrderNumberFailed(String msg) { got.put("order", msg); }
            public void getClassAddressesOnSuccess(FFOrderAddressBean data) { }
            public void getClassAddressesFailed(String msg) { }
        }, host).getOrderNumber(order);
        Backend.idleUntil(() -> got.containsKey("order"));
        String orderNumber = (String) got.remove("order");
        assertEquals(0, calendar().size());

        Backend.markPaid(orderNumber);
        ArrayList<FFTimetAbleBean> days = calendar();
        assertEquals(Backend.state().course("501").lessons.size(), days.size());
        assertEquals("少儿英语启蒙班", days.get(0).getCoursTableInfo().get(0).getCourseName());
    }
}
