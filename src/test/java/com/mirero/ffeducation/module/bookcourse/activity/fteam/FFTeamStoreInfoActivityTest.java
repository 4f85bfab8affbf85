/*
 * Robolectric tests of one store's detail screen, opened with organizationNumber. open() builds
 * the activity and waits until the title, the store list beyond its header rows and the course
 * list are all filled, so each test starts from a loaded screen. The tests check the store's dial
 * intent, map intent and share popup. They also check its two courses and the course a tap opens,
 * and that a logged-in favourite records store 302. setUp logs out, so only the favourite test
 * runs logged in, after calling logIn itself.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.baidumap.BaiduMapActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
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
public class FFTeamStoreInfoActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
        // Every test starts logged out. The favourite test logs in before calling open().
        logOut();
    }

    private FFTeamStoreInfoActivity open(String organizationNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeamStoreInfoActivity.class)
                .putExtra("organizationNumber", organizationNumber);
        FFTeamStoreInfoActivity activity = Robolectric.buildActivity(FFTeamStoreInfoActivity.class, intent).setup().get();
        ListView lv = activity.mLvTeamStore;
        // getCount includes header views, so the store list counts as loaded only once it has more
        // rows than headers. Without that, a list holding only headers would pass the wait.
        Backend.idleUntil(() -> activity.mTvTitle.length() > 0 && lv.getAdapter().getCount() > lv.getHeaderViewsCount()
                && courses(activity).getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void showsStoreAndContactsItByPhoneAndMap() {
        FFTeamStoreInfoActivity activity = open("302");
        assertEquals("晨光语言·徐汇店", activity.mTvTitle.getText().toString());
        String address = activity.mTvDoorAddress.getText().toString();
        assertTrue(address.length() > 0);
        // Data rows are the count minus the headers, and store 302 has exactly one.
        assertEquals(1, activity.mLvTeamStore.getAdapter().getCount() - activity.mLvTeamStore.getHeaderViewsCount());

        click(activity.mIvDoorPhone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The phone icon uses ACTION_DIAL, which only opens the dialer and needs no call
        // permission. The test checks the action and that the number starts with tel:021-.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:021-"));

        click(activity.mTvDoorAddress);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen receives the same address text that tv_door_address shows, under the
        // address extra.
        assertEquals(address, map.getStringExtra("address"));

        click(activity.mImgShare);
        // Share shows a PopupWindow rather than starting an activity, so it is checked through the
        // application shadow's latest popup.
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * Used by open() and by the course test. It looks the list up in the view tree on each call.
     */
    private static ListView courses(FFTeamStoreInfoActivity activity) {
        return activity.findViewById(R.id.lv_store_course);
    }

    @Test
    public void listsTheStoresCoursesAndOpensOne() {
        FFTeamStoreInfoActivity activity = open("302");
        ListView courses = courses(activity);
        // getView builds rows without laying the list out. Row 0 is the course priced per 4-lesson
        // bundle and row 1 the one priced per lesson.
        assertEquals(2, courses.getAdapter().getCount());
        View row = courses.getAdapter().getView(0, null, courses);
        assertEquals("少儿英语启蒙班", ((TextView) row.findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("¥960.00/4课时", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        View second = courses.getAdapter().getView(1, null, courses);
        assertEquals("雅思7分冲刺一对一", ((TextView) second.findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("¥260.00/课时", ((TextView) second.findViewById(R.id.tv_price)).getText().toString());
        // performItemClick goes through the ListView's item listener. For row 0 it must pass
        // course number 501 under courseNum.
        courses.performItemClick(row, 0, 0);
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFBookInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("501", course.getStringExtra("courseNum"));
    }

    @Test
    public void favouriteTogglesTheStoreForTheLoggedInUser() {
        logIn();
        FFTeamStoreInfoActivity activity = open("302");
        // The test is logged in by now, so the tap records store 302 as a favourite for that user
        // and shows collect_success.
        click(activity.mImgCollect);
        Backend.idleUntil(() -> Backend.state().isFavourite("20001", "2", "302"));
        Backend.idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.collect_success)));
    }
}
