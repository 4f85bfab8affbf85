/*
 * Opens FFCommentListActivity for the comments on course 504, chosen by "type" "2" and
 * "typeNumber", on a reset Backend. The title shows the count 1, matching both the "commentTotal"
 * extra and the single row. A comment marked anonymous shows the label "匿名评价" in place of a name.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.content.Intent;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.rowText;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FFCommentListActivityTest {

    @Test
    public void listsACoursesCommentsWithAnonymousOnesUnnamed() {
        Backend.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFCommentListActivity.class)
                .putExtra("type", "2").putExtra("typeNumber", "504").putExtra("commentTotal", 1);
        FFCommentListActivity activity = Robolectric.buildActivity(FFCommentListActivity.class, intent).setup().get();
        // Rows are asserted only after the one comment has loaded.
        Backend.idleUntil(() -> rows(activity.pullToRefreshListView) == 1);
        assertEquals("评论(1)", ((TextView) activity.findViewById(R.id.titleCenterTV)).getText().toString());
        assertEquals("琴房安静，课程安排合理。", rowText(activity.pullToRefreshListView, 0, R.id.tv_content));
        assertEquals("匿名评价", rowText(activity.pullToRefreshListView, 0, R.id.tv_realname));
    }
}
