/*
 * Checks FFTeachInfoActivity, the teacher profile screen opened with a "customerNumber" extra, on
 * a reset Backend with nobody logged in. open() returns only after the name, comment count, course
 * count and rating all have text. The tests then read the profile, course pager and comments, and
 * check the favourite stored for a logged-in user.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.content.Intent;
import android.view.View;

import com.mirero.ffeducation.R;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFTeachInfoActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
        logOut();
    }

    private FFTeachInfoActivity open(String customerNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeachInfoActivity.class).putExtra("customerNumber", customerNumber);
        FFTeachInfoActivity activity = Robolectric.buildActivity(FFTeachInfoActivity.class, intent).setup().get();
        // All four views must be non-empty, so no assertion sees a partly filled profile.
        Backend.idleUntil(() -> activity.tv_name.length() > 0 && activity.tv_comment_num.length() > 0
                && activity.tv_book.length() > 0 && activity.tv_rating.length() > 0);
        return activity;
    }

    @Test
    public void showsProfileCoursesAndComments() {
        FFTeachInfoActivity activity = open("401");
        // The open() wait only needs tv_book to be non-empty, so this waits for its exact text
        // too.
        Backend.idleUntil(() -> "课程(2)".equals(activity.tv_book.getText().toString()));
        assertEquals("李雯", activity.tv_title.getText().toString());
        assertEquals("8年教龄", activity.tv_teachingAge.getText().toString());
        assertEquals("上海", activity.tv_locaiton.getText().toString());
        assertEquals("课程(2)", activity.tv_book.getText().toString());
        // With two courses, the pager is shown and rl_booklist stays hidden; with one comment, the
        // empty view is gone.
        assertEquals(View.VISIBLE, activity.mVpTeachCoursePager.getVisibility());
        assertEquals(View.GONE, activity.rl_booklist.getVisibility());
        assertEquals("学生评价(1)", activity.tv_comment_num.getText().toString());
        assertEquals("5.00", activity.tv_rating.getText().toString());
        assertEquals(View.GONE, activity.ll_comment_emptyview.getVisibility());

        click(activity.rl_comment_more);
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFCommentListActivity.class.getName(), comments.getComponent().getClassName());
        // Teacher comments are requested with type "0" and the teacher's number, while the course
        // comments in FFCommentListActivityTest use type "2".
        assertEquals("0", comments.getStringExtra("type"));
        assertEquals("401", comments.getStringExtra("typeNumber"));
    }

    @Test
    public void favouriteAddsTheTeacherForTheLoggedInUser() {
        logIn();
        FFTeachInfoActivity activity = open("403");
        click(activity.img_collect);
        Backend.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Teacher favourites are stored under type "1" for customer 20001.
        assertTrue(Backend.state().isFavourite("20001", "1", "403"));
    }
}
