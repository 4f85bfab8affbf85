/*
 * Covers FFMyCollectActivity, whose view pager holds a favourites list per kind, against a reset
 * Backend with user 20001 logged in. A favourite either comes from a detail screen or is placed
 * straight into Backend.state().favourites. Removal goes through a long press and a confirm
 * dialog, and each test ends by checking the stored favourites as well as the list. Pages are
 * fetched with instantiateItem so their fragment views can be read without swiping.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fcollect;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.click;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.logIn;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rowText;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FFMyCollectActivityTest {

    @Test
    public void courseFavouritedInItsDetailIsListedAndCanBeRemoved() {
        Backend.reset();
        logIn();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FFBookInfoActivity.class).putExtra("courseNum", "504");
        ActivityController<FFBookInfoActivity> course = Robolectric.buildActivity(FFBookInfoActivity.class, detail).setup();
        Backend.idleUntil(() -> ((TextView) course.get().findViewById(R.id.tv_bookname)).length() > 0);
        // The favourite is added through the course detail screen, so the collect list must show
        // what that screen stored.
        click(course.get().findViewById(R.id.img_collect));
        Backend.idleUntil(() -> Backend.state().isFavourite("20001", "0", "504"));
        // Both waits must pass before the detail screen is torn down.
        Backend.idleUntil(() -> ShadowToast.showedToast(course.get().getString(R.string.collect_success)));
        course.pause().stop().destroy();

        FFMyCollectActivity collect = Robolectric.buildActivity(FFMyCollectActivity.class).setup().get();
        // instantiateItem returns the fragment for page 0, the course favourites; the next test
        // reads teams from page 2.
        Fragment page = (Fragment) collect.viewpager.getAdapter().instantiateItem(collect.viewpager, 0);
        PullToRefreshListView courses = page.getView().findViewById(R.id.pullToRefreshListView);
        Backend.idleUntil(() -> rows(courses) == 1);
        // Course 504 appears with its total over three lessons.
        assertEquals("钢琴基础班", rowText(courses, 0, R.id.tv_book_name));
        assertEquals("¥2000.00/3课时", rowText(courses, 0, R.id.tv_price));

        ListView lv = courses.getRefreshableView();
        // The long-click listener is called directly, and position 1 targets the only course row;
        // a confirm dialog must follow.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming must remove both the row and the stored favourite.
        Backend.idleUntil(() -> rows(courses) == 0);
        assertFalse(Backend.state().isFavourite("20001", "0", "504"));
    }

    @Test
    public void twoTeamsRemovedBeforeEitherReplyBothLeave() {
        Backend.reset();
        logIn();
        // Team favourites use wishlistType "2" and are added straight to the backend state without
        // any detail screen.
        for (String org : new String[]{"301", "304"}) {
            State.Favourite f = new State.Favourite();
            f.customerNumber = "20001";
            f.wishlistType = "2";
            f.wishTargetNumber = org;
            Backend.state().favourites.add(f);
        }
        FFMyCollectActivity collect = Robolectric.buildActivity(FFMyCollectActivity.class).setup().get();
        Fragment page = (Fragment) collect.viewpager.getAdapter().instantiateItem(collect.viewpager, 2);
        PullToRefreshListView teams = page.getView().findViewById(R.id.pullToRefreshListView);
        Backend.idleUntil(() -> rows(teams) == 2);

        ListView lv = teams.getRefreshableView();
        // The first confirm uses performClick with no Backend wait after it, so the second long
        // press and confirm happen before the test waits on any result; positions 1 and 2 address
        // the two team rows.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Both rows must disappear, and neither stored favourite may remain.
        Backend.idleUntil(() -> rows(teams) == 0);
        assertFalse(Backend.state().isFavourite("20001", "2", "301"));
        assertFalse(Backend.state().isFavourite("20001", "2", "304"));
    }
}
