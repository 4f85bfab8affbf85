/*
 * Robolectric test of the store list for organisation 301. It checks the title built from teamName
 * and the two store rows, then that tapping a row starts FFTeamStoreInfoActivity with that store's
 * number.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Intent;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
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
public class FFTeamDoorListActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void listsTheStoresAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeamDoorListActivity.class)
                .putExtra("outletNumber", "301").putExtra("teamName", "晨光语言教育");
        FFTeamDoorListActivity activity = Robolectric.buildActivity(FFTeamDoorListActivity.class, intent).setup().get();
        // Two stores are expected for outlet 301. The title and the first row name are read only
        // after this wait, once the list has loaded.
        Backend.idleUntil(() -> rows(activity.pullToRefreshListView) == 2);
        assertEquals("晨光语言教育的门店", ((TextView) activity.findViewById(R.id.titleCenterTV)).getText().toString());
        assertEquals("晨光语言·徐汇店", rowText(activity.pullToRefreshListView, 0, R.id.tv_name));

        // getView builds row 1 directly and clicks it. It is the row view's own click listener,
        // not a ListView item click, that has to start the next screen for this test to pass.
        activity.pullToRefreshListView.getRefreshableView().getAdapter()
                .getView(1, null, activity.pullToRefreshListView.getRefreshableView()).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFTeamStoreInfoActivity.class.getName(), store.getComponent().getClassName());
        // Row 1 is store 302. Its number goes under organizationNumber, the key that
        // FFTeamStoreInfoActivityTest also opens its screen with.
        assertEquals("302", store.getStringExtra("organizationNumber"));
    }
}
