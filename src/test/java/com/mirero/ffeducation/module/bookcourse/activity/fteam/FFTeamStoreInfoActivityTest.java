package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Intent;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.baidumap.BaiduMapActivity;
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
        logOut();
    }

    private FFTeamStoreInfoActivity open(String organizationNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFTeamStoreInfoActivity.class)
                .putExtra("organizationNumber", organizationNumber);
        FFTeamStoreInfoActivity activity = Robolectric.buildActivity(FFTeamStoreInfoActivity.class, intent).setup().get();
        Backend.idleUntil(() -> activity.mTvTitle.length() > 0 && activity.mLvTeamStore.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void showsStoreAndContactsItByPhoneAndMap() {
        FFTeamStoreInfoActivity activity = open("302");
        assertEquals("晨光语言·徐汇店", activity.mTvTitle.getText().toString());
        String address = activity.mTvDoorAddress.getText().toString();
        assertTrue(address.length() > 0);
        assertEquals(1, activity.mLvTeamStore.getAdapter().getCount());

        click(activity.mIvDoorPhone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:021-"));

        click(activity.mTvDoorAddress);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(address, map.getStringExtra("address"));

        click(activity.mImgShare);
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void favouriteTogglesTheStoreForTheLoggedInUser() {
        logIn();
        FFTeamStoreInfoActivity activity = open("302");
        click(activity.mImgCollect);
        Backend.idleUntil(() -> Backend.state().isFavourite("20001", "2", "302"));
        Backend.idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.collect_success)));
    }
}
