package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ff.framework.https.BaseApi;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.child;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.click;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.clickRow;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.openBookTab;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.popup;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FFTeamFragmentTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void failedCategoriesShowAnErrorPanelAndRetryLoadsTheTabs() {
        FFMainActivity main = Robolectric.buildActivity(FFMainActivity.class).setup().get();
        openBookTab(main);
        String server = BaseApi.API_BASE_PRD_URL;
        BaseApi.API_BASE_PRD_URL = "http://127.0.0.1:1/educlient/v1/";
        click(main.findViewById(R.id.tv_titlename));
        clickRow((RecyclerView) popup(main).findViewById(R.id.listview), 2);
        Backend.idleUntil(() -> child(main, FFTeamFragment.class) != null
                && child(main, FFTeamFragment.class).getView().findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);

        BaseApi.API_BASE_PRD_URL = server;
        View team = child(main, FFTeamFragment.class).getView();
        click(team.findViewById(R.id.tv_errorview_fresh));
        ViewPager pages = team.findViewById(R.id.viewpager_team);
        Backend.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertEquals(View.GONE, team.findViewById(R.id.ll_error).getVisibility());
    }
}
