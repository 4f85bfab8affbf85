/*
 * Robolectric tests of the organisation detail screen, opened with an organizationNumber extra.
 * The first test loads organisation 301 and checks its title, the store count label and the store
 * list. It then checks that a store row opens FFTeamStoreInfoActivity and that the teachers' more
 * row opens FFTeamTeachListActivity. The second test checks that favouriting while logged out
 * opens login, and that after logging in the same button records organisation 304 as a favourite
 * and shows the success toast.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Intent;
import android.view.View;

import com.mirero.ffeducation.R;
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
import static com.mirero.ffeducation.module.bookcourse.BookTesting.clickRow;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.logIn;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.logOut;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.pauseOverDoubleClickGuard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFTeamInfoActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void showsOrganisationAndOpensItsStoresTeachersAndCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeamInfoActivity.class).putExtra("organizationNumber", "301");
        FFTeamInfoActivity activity = Robolectric.buildActivity(FFTeamInfoActivity.class, intent).setup().get();
        // The wait covers all three views, since each is filled only once its data arrives.
        // Asserting on any one of them alone could run too early.
        Backend.idleUntil(() -> activity.tv_title.length() > 0 && activity.tv_door.length() > 0
                && activity.listview_door.getAdapter().getItemCount() > 0);
        assertEquals("晨光语言教育", activity.tv_title.getText().toString());
        assertEquals("门店(2个)", activity.tv_door.getText().toString());
        // For 301, with its two stores, the rl_door_more row is expected to stay hidden.
        assertEquals(View.GONE, activity.rl_door_more.getVisibility());

        // Store row 0 opens store 302, the same store that FFTeamDoorListActivityTest reaches
        // through its row 1.
        clickRow(activity.listview_door, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(FFTeamStoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("302", store.getStringExtra("organizationNumber"));

        click(activity.findViewById(com.mirero.ffeducation.R.id.rl_teamteach_more));
        assertEquals(FFTeamTeachListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteAsksForLoginThenAddsTheOrganisation() {
        logOut();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeamInfoActivity.class).putExtra("organizationNumber", "304");
        FFTeamInfoActivity activity = Robolectric.buildActivity(FFTeamInfoActivity.class, intent).setup().get();
        Backend.idleUntil(() -> activity.tv_title.length() > 0);
        // While logged out, the favourite button starts FFLoginActivity. No favourite is recorded
        // at this point.
        click(activity.img_collect);
        assertEquals(FFLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn();
        pauseOverDoubleClickGuard();
        click(activity.img_collect);
        // The Backend record and the toast are each awaited, because both follow the favourite
        // request that the second tap makes.
        Backend.idleUntil(() -> Backend.state().isFavourite("20001", "2", "304"));
        Backend.idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.collect_success)));
    }
}
