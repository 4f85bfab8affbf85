/*
 * Opens FFBookInfoActivity for single courses on a reset Backend with nobody logged in, and checks
 * the detail screen, its favourite toggle and its buy panel. open() builds the screen from a
 * "courseNum" extra and returns once tv_bookname has text, which the tests treat as the course
 * being loaded. Favourites are checked in Backend.state() by customer number, a type ("0" for
 * these courses) and the course number. logIn switches a test to user 20001 partway through.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderBookActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.click;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.logIn;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.logOut;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.pauseOverDoubleClickGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFBookInfoActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
        // Each test starts logged out, so only steps after a logIn call act as a user.
        logOut();
    }

    /**
     * The returned activity has already passed the load wait, so its fields can be asserted
     * directly.
     */
    private FFBookInfoActivity open(String courseNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFBookInfoActivity.class).putExtra("courseNum", courseNum);
        final FFBookInfoActivity activity = Robolectric.buildActivity(FFBookInfoActivity.class, intent).setup().get();
        Backend.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_bookname)).length() > 0);
        return activity;
    }

    /**
     * Reads a TextView's text by id under any root view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCourseTeacherLessonsAndComments() {
        FFBookInfoActivity activity = open("501");
        // tv_title is looked up by id under the decor view because the test uses no activity field
        // for it.
        assertEquals("少儿英语启蒙班", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("¥960.00", activity.tv_pay_money.getText().toString());
        assertEquals("班课", activity.tv_subject_tag.getText().toString());
        assertEquals("李雯", activity.tv_team_name.getText().toString());
        // Course 501 has four lessons; the header count must match the timetable adapter's item
        // count, and the comment count must match the comment list.
        assertEquals("课表(4课时)", activity.tv_timetable.getText().toString());
        assertEquals(4, activity.recyclerview_timetable.getAdapter().getItemCount());
        assertEquals("学生评价(1)", activity.tv_comment_num.getText().toString());
        assertEquals(1, activity.recyclerview.getAdapter().getItemCount());

        // The teacher row opens the teacher screen by class name and passes the teacher's customer
        // number 401.
        click(activity.rl_teach_team_info);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity", next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("customerNumber"));
    }

    @Test
    public void favouriteAsksForLoginThenToggles() {
        FFBookInfoActivity activity = open("501");
        // While logged out, the star starts FFLoginActivity and nothing is stored for customer
        // 20001.
        click(activity.img_collect);
        assertEquals(FFLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Backend.state().isFavourite("20001", "0", "501"));

        logIn();
        // A pause comes before each further click on img_collect.
        pauseOverDoubleClickGuard();
        click(activity.img_collect);
        // The first logged-in click adds the favourite with the success toast, and the next one
        // removes it with the cancel toast; both the stored state and the toast text are part of
        // each wait.
        Backend.idleUntil(() -> Backend.state().isFavourite("20001", "0", "501") && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        pauseOverDoubleClickGuard();
        click(activity.img_collect);
        Backend.idleUntil(() -> !Backend.state().isFavourite("20001", "0", "501") && "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyPanelBooksTheChosenLessonCount() {
        logIn();
        FFBookInfoActivity activity = open("502");
        // The buy panel stays hidden until tv_bookbuy is tapped.
        assertEquals(View.GONE, activity.ll_popup_body.getVisibility());
        click(activity.tv_bookbuy);
        assertEquals(View.VISIBLE, activity.ll_popup_body.getVisibility());
        assertEquals(View.VISIBLE, activity.ic_1v1.getVisibility());
        // The panel starts at 2 lessons, and one img_right click makes it 3, the bookHour checked
        // below; the asserted total of 780.00 is 3 × 260.00.
        assertEquals("2", activity.tv_totalnum.getText().toString());
        click(activity.img_right);
        click(activity.tv_teach);
        assertEquals("合计：¥780.00", activity.tv_total_money.getText().toString());

        // The test waits until an activity start is recorded, then checks the lesson count, the
        // tv_teach choice, the course info extra and that the panel has closed.
        click(activity.tv_orderpay);
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFOrderBookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("bookHour", 0));
        assertTrue(next.getBooleanExtra("isTeachToDoor", false));
        assertNotNull(next.getSerializableExtra("info"));
        assertEquals(View.GONE, activity.ll_popup_body.getVisibility());
    }
}
