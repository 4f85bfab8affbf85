/*
 * Loads the list of team categories and turns it into one pager page per category, preceded by an
 * added "all" page, with a sliding tab bar over the pager. onInit creates the model and requests
 * the list. Success builds the adapter and hides the error layout; failure shows that layout, and
 * its refresh text requests the list again. onResume moves back to the first tab when a shared
 * reset flag holds 2, but only after a list has loaded.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ff.framework.view.tablayout.FSlidingTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamCategoryListBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.FFBookCourseFragment;
import com.mirero.ffeducation.module.bookcourse.module.fteam.FFTeamListModel;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 团队预约化Fragment
 */
public class FFTeamFragment extends FFBaseFragment implements FFITeamFragment {

    @Bind(R.id.viewpager_team)
    ViewPager viewpager_team;
    @Bind(R.id.slidingTablayotu)
    FSlidingTabLayout slidingTablayotu;
    @Bind(R.id.ll_error)
    AutoLinearLayout ll_error;
    @Bind(R.id.tv_errorview_fresh)
    TextView tv_errorview_fresh;

    /**
     * Set true only in the success callback. It keeps onResume from touching the tab bar before
     * the pager has an adapter.
     */
    private boolean isFristLoad;
    private FFBookCourseFragment ffBookCourseFragment;
    private FFTeamListModel mTeamListModel;

    public FFTeamFragment() {
    }

    @SuppressLint("ValidFragment")
    public FFTeamFragment(FFBookCourseFragment ffBookCourseFragment) {
        this.ffBookCourseFragment = ffBookCourseFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_book_course_team;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        mTeamListModel = new FFTeamListModel(this, getContext());
        mTeamListModel.getTeamList();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFristLoad) {
            // The flag is set to -1 before the switch, so one setting of 2 causes exactly one
            // return to the first tab.
            if (FFUtilsBookCourse.getResetDataStatus(getActivity()) == 2) {
                FFUtilsBookCourse.setResetDataStatus(getActivity(), -1);
                slidingTablayotu.setCurrentTab(0);
            }
        }
    }

    private void setListeners() {
        tv_errorview_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mTeamListModel.getTeamList();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    @Override
    public void reloadData() {

    }

    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    public void getTeamListOnSuccess(FFTeamCategoryListBean teamListBean) {
        isFristLoad = true;
        // The added entry is put in front, so it becomes page 0 and every fetched category shifts
        // up one position. For example, the first fetched category lands on page 1.
        teamListBean.getList().addFirst(new FFTeamCategoryListBean.ListBean("8", getResources().getString(R.string.team_all)));
        // Pages are held by this fragment's child fragment manager.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), teamListBean);

        // Set up the ViewPager with the sections adapter.
        viewpager_team.setOffscreenPageLimit(5);
        // setViewPager follows setAdapter, so the tab bar is attached to a pager that already has
        // its pages.
        viewpager_team.setAdapter(mSectionsPagerAdapter);
        slidingTablayotu.setViewPager(viewpager_team);
        ll_error.setVisibility(View.GONE);
    }

    @Override
    public void getTeamListFailed(int status, String msg) {
        // Only the error layout changes here. A pager filled by an earlier successful load stays
        // as it was.
        ll_error.setVisibility(View.VISIBLE);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private FFTeamCategoryListBean mTeamListBean;

        public SectionsPagerAdapter(FragmentManager fm, FFTeamCategoryListBean teamListBean) {
            super(fm);
            this.mTeamListBean = teamListBean;
        }

        /**
         * Each page fragment gets its position and the itemValue of the category at that position.
         * Position 0 therefore receives the value of the entry added in getTeamListOnSuccess.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return new FFTeamItemFragment(position, mTeamListBean.getList().get(position).getItemValue());
        }

        @Override
        public int getCount() {
            // Returns 0 when either the bean or its list is null, so the pager shows no pages in
            // that case.
            return mTeamListBean != null ? (mTeamListBean.getList() != null ? mTeamListBean.getList().size() : 0) : 0;
        }

        /**
         * The tab title is the category's itemKey with surrounding whitespace trimmed, taken at
         * the same index as the page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mTeamListBean.getList().get(position).getItemKey().trim();
        }
    }
}
