/*
 * Shows the user's collections on three pages, for books, teachers and teams, under a tab strip
 * and a ViewPager kept in step with each other. Selecting a tab moves the pager, and swiping the
 * pager moves the tab. onInit sets up the title bar, gives the tab strip one entry per title and
 * attaches a fragment pager adapter whose getItem picks each page's fragment by position. The
 * lifecycle and click overrides report to the NBS instrumentation alongside their usual work. The
 * public key constants at the end are read by FFBookCollectFragment when it builds a removal
 * request.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fcollect;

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
import com.mirero.ffeducation.module.FFBaseFragment;

import java.util.ArrayList;

/**
 * 功能描述：
 * 用户在此界面可以查看自己收藏的多门图书，多个老师，多个团队
 */
@NBSInstrumented
public class FFMyCollectActivity extends FFBaseActivity implements View.OnClickListener, TraceFieldInterface {

    @Bind(R.id.tab_layout)
    FCommonTabLayout tab_layout;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * This order sets both the tab labels and the page titles, and it must match the getItem
     * switch: 0 books, 1 teachers, 2 teams.
     */
    private String[] mTitles = new String[]{"课程", "老师", "机构"};
    private ArrayList<FCustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        mTitleCenterTV.setText("我的收藏");
        // Clicks on the left title icon go to onClick, which finishes the activity.
        mTitleLeftIV.setOnClickListener(this);
        mTabEntities.add(new FTabEntity(mTitles[0]));
        mTabEntities.add(new FTabEntity(mTitles[1]));
        mTabEntities.add(new FTabEntity(mTitles[2]));
        tab_layout.setTabData(mTabEntities);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps the other two pages' fragments around while the
        // user swipes between them.
        viewpager.setOffscreenPageLimit(mTitles.length);
        setListeners();
    }

    private void setListeners() {
        tab_layout.setOnTabSelectListener(new FOnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager; onPageSelected handles the other direction.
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
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler for the instrumentation.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
            default:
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
        // Start and stop are reported to the state monitor under the concrete class's name before
        // the base handling runs.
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
            // The count comes from mTitles, so getItem is only asked for positions 0 to 2.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            // Any other position would return null; getCount keeps that from happening.
            FFBaseFragment mFragment = null;
            switch (position) {
                case 0:
                    mFragment = new FFBookCollectFragment();
                    break;
                case 1:
                    mFragment = new FFTeachCollectFragment();
                    break;
                case 2:
                    mFragment = new FFTeamCollectFragment();
                    break;
            }
            return mFragment;
        }
    }

    /**
     * These are instance fields, not static ones, so FFBookCollectFragment reaches them by casting
     * its context to this activity and uses them as the removal request's keys.
     */
    public final String CUSTOMERNUMBER = "customerNumber";
    public final String WISHLISTTYPE = "wishlistType";
    public final String WISHTARGETNUMBER = "wishTargetNumber";
    public final String TYPE = "type";
}
