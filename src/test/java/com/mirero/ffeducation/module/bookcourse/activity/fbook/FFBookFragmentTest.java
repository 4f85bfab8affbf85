/*
 * Drives the course list in the main screen's book tab under Robolectric, against a test Backend
 * that is reset before each test. setUp picks row 1 of the title popup to switch the tab to
 * FFBookFragment, then waits for the six unfiltered courses, so every test starts from that list
 * through the shared fields. The tests use the sort, type and filter tabs; each opens a popup
 * whose rows or submit button change what the list shows. They also check that the filter popup
 * joins and leaves FFEventBus.eventBusForInfo. Each list change is checked through a
 * Backend.idleUntil condition, not straight after the click.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.FFBookCourseFragment;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.view.FFBookFilterPopupWindow;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.child;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.click;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.clickRow;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.layOut;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.openBookTab;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.popup;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rowText;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFBookFragmentTest {

    /**
     * Kept so aRebuiltMainScreenStillOpensTheCourseTabs can recreate the same activity and fetch
     * the new instance.
     */
    private ActivityController<FFMainActivity> controller;
    private FFMainActivity main;
    /**
     * The course list inside FFBookFragment; its row count is the main measure of each filter's
     * effect.
     */
    private PullToRefreshListView courses;
    /**
     * Root view of FFBookFragment, holding the tab buttons ll_tab1 to ll_tab3 and their labels.
     */
    private View tabs;

    @Before
    public void setUp() {
        Backend.reset();
        controller = Robolectric.buildActivity(FFMainActivity.class).setup();
        main = controller.get();
        openBookTab(main);
        // Clicking the title opens a popup whose row 1 swaps the book tab from its default content
        // to FFBookFragment.
        click(main.findViewById(R.id.tv_titlename));
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 1);
        // The fragment is looked up only after this condition holds, so child(...) on the next
        // line does not return null.
        Backend.idleUntil(() -> child(main, FFBookFragment.class) != null);
        tabs = child(main, FFBookFragment.class).getView();
        courses = tabs.findViewById(R.id.pullToRefreshListView_book);
        // Six rows is the full course list from a freshly reset Backend, and the counts in the
        // tests below are relative to it.
        Backend.idleUntil(() -> rows(courses) == 6);
    }

    @Test
    public void courseTypeSortAndPriceNarrowTheCourses() {
        assertEquals("筛选", ((TextView) tabs.findViewById(R.id.tv_tab3)).getText().toString());
        // A package shows its total over a lesson count, while a single-lesson course shows a
        // per-lesson price.
        assertEquals("¥960.00/4课时", rowText(courses, 0, R.id.tv_price));
        assertEquals("¥260.00/课时", rowText(courses, 1, R.id.tv_price));
        click(tabs.findViewById(R.id.ll_tab2));
        // Row 3 of the type popup narrows the list to one course, and the tab2 label takes that
        // row's text.
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 3);
        Backend.idleUntil(() -> rows(courses) == 1);
        assertEquals("日语入门试听课", rowText(courses, 0, R.id.tv_book_name));
        assertEquals("试听", ((TextView) tabs.findViewById(R.id.tv_tab2)).getText().toString());

        click(tabs.findViewById(R.id.ll_tab2));
        // Row 0 of the same popup clears the type filter, bringing back all six courses before the
        // sort is tried.
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 0);
        Backend.idleUntil(() -> rows(courses) == 6);
        click(tabs.findViewById(R.id.ll_tab1));
        // Sort row 2 keeps all six courses but reorders them, so the condition waits for the new
        // first row as well, because the count alone is already six before the reorder.
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 2);
        Backend.idleUntil(() -> rows(courses) == 6 && "钢琴基础班".equals(rowText(courses, 0, R.id.tv_book_name)));

        click(tabs.findViewById(R.id.ll_tab3));
        View filter = popup(main);
        // The money grid's choice only takes effect when tv_submit is clicked, and the result is
        // three courses.
        clickRow((RecyclerView) filter.findViewById(R.id.gridview_money), 1);
        click(filter.findViewById(R.id.tv_submit));
        Backend.idleUntil(() -> rows(courses) == 3);
        assertEquals("雅思7分冲刺一对一", rowText(courses, 0, R.id.tv_book_name));
    }

    @Test
    public void subjectPickedFromTheTreeFiltersTheCoursesUntilReset() {
        click(tabs.findViewById(R.id.ll_tab3));
        View filter = popup(main);
        // Picking row 1 of the subject grid does not filter the list; it starts
        // FFBookSubjectActivity and passes the popup's class name as "className".
        clickRow((RecyclerView) filter.findViewById(R.id.gridview_subject), 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FFBookSubjectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(FFBookFilterPopupWindow.class.getName(), open.getStringExtra("className"));

        // Robolectric records started activities without launching them, so the subject screen is
        // built here from the captured intent.
        FFBookSubjectActivity subjects = Robolectric.buildActivity(FFBookSubjectActivity.class, open).setup().get();
        // A visible bt_submit is the sign used here that the subject tree has loaded.
        Backend.idleUntil(() -> subjects.bt_submit.getVisibility() == View.VISIBLE);
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        layOut(subjects.recyclerview_right);
        // Position 0 of the right-hand list holds a nested RecyclerView, and row 1 of that nested
        // list is picked.
        RecyclerView english = subjects.recyclerview_right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);
        clickRow(english, 1);
        click(subjects.bt_submit);
        // The chosen path, joined with hyphens, must appear in tv_selecttag of the filter popup
        // that stayed open.
        assertEquals("语言-英语-雅思", ((TextView) filter.findViewById(R.id.tv_selecttag)).getText().toString());

        click(filter.findViewById(R.id.tv_submit));
        // Submitting narrows the list to the single course with that subject.
        Backend.idleUntil(() -> rows(courses) == 1);
        assertEquals("雅思7分冲刺一对一", rowText(courses, 0, R.id.tv_book_name));

        click(tabs.findViewById(R.id.ll_tab3));
        // The shown popup window is expected to be registered on eventBusForInfo while it is open.
        PopupWindow window = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(FFEventBus.eventBusForInfo.isRegistered(window));
        // Reset followed by submit clears the subject filter and restores six rows; after that the
        // window must no longer be registered.
        click(filter.findViewById(R.id.tv_reset));
        click(filter.findViewById(R.id.tv_submit));
        Backend.idleUntil(() -> rows(courses) == 6);
        assertFalse(FFEventBus.eventBusForInfo.isRegistered(window));
    }

    @Test
    public void aRebuiltMainScreenStillOpensTheCourseTabs() {
        // recreate destroys and rebuilds the activity, and controller.get() then returns the new
        // instance.
        controller.recreate();
        FFMainActivity rebuilt = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebuild, FFBookCourseFragment is absent until its bottom tab is clicked, and
        // even then FFBookFragment appears only after the title popup is used.
        assertEquals(null, child(rebuilt, FFBookCourseFragment.class));
        click(rebuilt.findViewById(R.id.ll_tab_book_course));
        assertEquals(null, child(rebuilt, FFBookFragment.class));
        click(rebuilt.findViewById(R.id.tv_titlename));
        clickRow((RecyclerView) popup(rebuilt).findViewById(R.id.listview), 1);
        Backend.idleUntil(() -> child(rebuilt, FFBookFragment.class) != null);
        click(child(rebuilt, FFBookFragment.class).getView().findViewById(R.id.ll_tab1));
        // The rebuilt fragment's sort tab must still open a showing popup with four options.
        assertTrue(shadowOf(rebuilt.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(4, ((RecyclerView) popup(rebuilt).findViewById(R.id.listview)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void filterStaysOpenOnATapInItsPanelAndClosesOnATapBelowIt() {
        click(tabs.findViewById(R.id.ll_tab3));
        PopupWindow window = shadowOf(main.getApplication()).getLatestPopupWindow();
        View filter = window.getContentView();
        View tag = filter.findViewById(R.id.tv_selecttag);
        // The vertical centre of tv_selecttag, a point inside the panel; x is 10 pixels from the
        // left.
        int inside = tag.getTop() + tag.getHeight() / 2;
        filter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, inside, 0));
        filter.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, inside, 0));
        assertTrue(window.isShowing());

        // 100 pixels below pop_layout's bottom edge lies outside the panel, and the next assertion
        // checks that the window still reaches that far so the touch lands in it.
        int below = filter.findViewById(R.id.pop_layout).getBottom() + 100;
        assertTrue(below < window.getHeight());
        filter.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 10, below, 0));
        filter.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, below, 0));
        assertFalse(window.isShowing());
    }
}
