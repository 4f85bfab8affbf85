/*
 * Checks FFBookListActivity, which lists one teacher's courses from the "teachName" and
 * "customerNumber" extras, on a reset Backend. The title is built from the teacher name, and the
 * rows show either a total over a lesson count or a per-lesson price. Tapping a row opens
 * FFBookInfoActivity with that course's number.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.content.Intent;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.clickRow;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rowText;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFBookListActivityTest {

    @Test
    public void listsTheTeachersCoursesAndOpensOne() {
        Backend.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFBookListActivity.class)
                .putExtra("teachName", "陈琴").putExtra("customerNumber", "403");
        FFBookListActivity activity = Robolectric.buildActivity(FFBookListActivity.class, intent).setup().get();
        // Teacher 403 has exactly two courses, and the assertions read them only after both rows
        // are present.
        Backend.idleUntil(() -> rows(activity.pullToRefreshListView) == 2);
        assertEquals("陈琴的课程", ((TextView) activity.findViewById(R.id.titleCenterTV)).getText().toString());
        assertEquals("钢琴基础班", rowText(activity.pullToRefreshListView, 0, R.id.tv_book_name));
        assertEquals("¥2000.00/3课时", rowText(activity.pullToRefreshListView, 0, R.id.tv_price));
        assertEquals("¥180.00/课时", rowText(activity.pullToRefreshListView, 1, R.id.tv_price));

        // Row 1 is the per-lesson course, whose number is 505.
        clickRow(activity.pullToRefreshListView, 1);
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFBookInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("505", course.getStringExtra("courseNum"));
    }
}
