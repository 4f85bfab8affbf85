/*
 * Splits course balls into pages of eight for a ViewPager; each page is a grid whose
 * FFHomeGridViewAdapter shows the slice for that page. setCourseBalls stores the data and computes
 * the page count, and the pager then inflates and removes page views as the user swipes. The
 * context given to the constructor must be an Activity, because each page casts it for its grid
 * adapter.
 */
package com.mirero.ffeducation.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFCourseBalls;

/**
 * Course Ball view pager adapter
 */
public class FFCourseBallPagerAdapter extends PagerAdapter {

    private static final String TAG = "CourseBallPagerAdapter";
    private static final int PAGE_COURSE_BALL_SIZE = 8;
    private static final int PAGE_COURSE_BALL_ROW_NUM = 4;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private FFCourseBalls mCourseBalls;
    private int mPageCount;

    public FFCourseBallPagerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mPageCount = 0;
    }

    public FFCourseBalls getCourseBalls() {
        return mCourseBalls;
    }

    /**
     * Page count rounds up: 17 balls give ceil(17 / 8.0) = 3 pages, 16 give 2; a null bean or list
     * is caught and gives 0 pages. The pager sees a new count only after notifyDataSetChanged,
     * which this method does not call.
     */
    public void setCourseBalls(FFCourseBalls courseBalls) {
        mCourseBalls = courseBalls;
        try {
            mPageCount = (int) Math.ceil(mCourseBalls.getCourseBallsList().size() / (double) PAGE_COURSE_BALL_SIZE);
        } catch (NullPointerException e) {
            Log.e(TAG, "course ball list may be null");
            e.printStackTrace();
            mPageCount = 0;
        }
    }

    /**
     * Each page is a grid of up to 8 balls, slice {@code position} of the list, as the home screen
     * builds its pages.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so that the single explicit addView below adds it.
        View page = mLayoutInflater.inflate(R.layout.home_education_gridview, container, false);
        ((GridView) page.findViewById(R.id.gv_home_education)).setAdapter(new FFHomeGridViewAdapter((Activity) mContext, mCourseBalls, position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page lets the pager rebuild it when the user swipes back.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
