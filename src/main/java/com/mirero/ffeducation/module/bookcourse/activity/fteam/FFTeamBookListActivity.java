/*
 * Shows one team's bookable courses as three tab pages, each page a fragment, with a tab bar kept
 * in step with the pager. onInit reads the team name and outlet number from the launching intent,
 * sets the title and builds one tab entity per title. It then attaches a pager adapter whose
 * fragments each receive their page index as a string plus the outlet number. Tab selection moves
 * the pager and page selection moves the tab bar, so either control can drive the other. The
 * lifecycle overrides only report events to a tracing agent before calling the superclass.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.ff.framework.view.tablayout.FCommonTabLayout;
import com.ff.framework.view.tablayout.entity.FTabEntity;
import com.ff.framework.view.tablayout.listener.FCustomTabEntity;
import com.ff.framework.view.tablayout.listener.FOnTabSelectListener;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;

import java.util.ArrayList;

/**
 * 团队预约化Activity
 */
@NBSInstrumented
public class FFTeamBookListActivity extends FFBaseActivity implements View.OnClickListener, TraceFieldInterface {

    /**
     * Tab and page titles. Their order fixes the index each page fragment receives, and their
     * length sets both the page count and the off-screen limit.
     */
    private String[] mTitles = {"1V1", "班课", "试听课"};
    private ArrayList<FCustomTabEntity> mTabEntities = new ArrayList<FCustomTabEntity>();

    /**
     * Read from the "outletNumber" intent extra and handed unchanged to every page fragment the
     * adapter creates.
     */
    private String organizationNumber;
    private String teamName;
    @Bind(R.id.tab_layout)
    FCommonTabLayout tab_layout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_teambooklist;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        teamName = getIntent().getStringExtra("teamName");
        organizationNumber = getIntent().getStringExtra("outletNumber");
        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        // If the "teamName" extra is absent, string concatenation puts the text "null" before the
        // suffix.
        mTitleCenterTV.setText(teamName + "的课程");
        mTitleLeftIV.setOnClickListener(this);
        // Entities are added in title order, so tab index i always corresponds to pager page i.
        // The two listeners rely on that when they pass positions straight across.
        mTabEntities.add(new FTabEntity(mTitles[0]));
        mTabEntities.add(new FTabEntity(mTitles[1]));
        mTabEntities.add(new FTabEntity(mTitles[2]));
        tab_layout.setTabData(mTabEntities);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the title count (3) keeps every page alive once it is created, so
        // switching tabs does not rebuild the page fragments.
        viewpager.setOffscreenPageLimit(mTitles.length);
        setListeners();
    }

    private void setListeners() {
        tab_layout.setOnTabSelectListener(new FOnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                tab_layout.setCurrentTab(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back icon has a case here. Any other id falls through and only the trace enter
        // and exit calls run.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position as a string, so page 2 yields "2", together with the
            // outlet number read in onInit. FragmentPagerAdapter calls getItem only when no
            // fragment for that position exists yet in the manager.
            return new FFTeamBookItemFragment("" + position, organizationNumber);
        }
    }
}
