package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.content.Intent;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J9: booking a course checks out an order on the server, then pays it or, when free, shows the result. */
@RunWith(RobolectricTestRunner.class)
public class FFOrderBookActivityTest {

    @Before
    public void setUp() {
        OrderFixtures.login();
    }

    private Intent book(String courseNumber) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FFOrderBookActivity.class);
        intent.putExtra("info", OrderFixtures.course(courseNumber));
        intent.putExtra("bookHour", 1);
        intent.putExtra("isTeachToDoor", false);
        return intent;
    }

    private Intent checkout(Intent intent) {
        final FFOrderBookActivity activity = Robolectric.buildActivity(FFOrderBookActivity.class, intent).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.tv_money_last);
        Backend.idleUntil(() -> total.getText().length() > 0);
        activity.findViewById(R.id.cardview_pay).performClick();
        final Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bookingAPaidCourseCreatesAnUnpaidOrderAndOpensThePayPage() {
        Intent next = checkout(book("501"));
        assertEquals(FFOrderPayActivity.class.getName(), next.getComponent().getClassName());
        String orderNumber = next.getStringExtra("orderNumber");
        assertEquals(OrderFixtures.CUSTOMER, Backend.state().order(orderNumber).customerNumber);
        assertEquals(0, Backend.state().order(orderNumber).orderStatus);
    }

    @Test
    public void bookingAFreeCourseGoesStraightToThePayResult() {
        Intent next = checkout(book("503"));
        assertEquals(FFPayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("pay_terms", -1));
        assertEquals(5, Backend.state().order(next.getStringExtra("orderNumber")).orderStatus);
    }
}
