/*
 * Runs the home screen: an ad banner, paged education-category grids, a three-tab recommendation
 * pager and a paged headline list, with taps routed to other screens. onInit sets up the views,
 * then starts four FFHomeModel requests whose results come back through the success and failure
 * callbacks, which fill the adapters. Pull-down repeats all four requests from headline page 1,
 * while pull-up asks only for the next headline page; pageNum and mParams are shared by the
 * refresh listener and the headline callbacks. The three recommendation tabs share one pager,
 * swapping adapters and remembering each tab's position. Scrolling fades the title bar from
 * transparent to white across the banner's height.
 */
package com.mirero.ffeducation.module.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ff.framework.util.FScreenUtil;
import com.ff.framework.view.dialog.FDialog;
import com.ff.framework.view.noscrollview.FNoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFBannerBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBalls;
import com.mirero.ffeducation.http.bean.home.FFHeadLines;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.coupon.activity.FFCouponListActivity;
import com.mirero.ffeducation.module.main.model.FFHomeModel;
import com.mirero.ffeducation.module.main.utils.FFNotiFyController;
import com.mirero.ffeducation.module.main.view.FFBanner;
import com.mirero.ffeducation.module.main.view.FFContentTabController;
import com.mirero.ffeducation.module.main.view.FFEtViewPagerAdapter;
import com.mirero.ffeducation.module.main.view.FFHomeGridViewAdapter;
import com.mirero.ffeducation.module.main.view.FFHomeHeadLineAdapter;
import com.mirero.ffeducation.module.main.view.FFPromoteFamousPagerAdapter;
import com.mirero.ffeducation.module.main.view.FFPromoteOrgPagerAdapter;
import com.mirero.ffeducation.module.main.view.FFPromoteTodayPagerAdapter;
import com.mirero.ffeducation.module.main.view.FFSimpleOnTabChangeListener;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfiniteViewPager;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFScalePageTransformer;
import com.mirero.ffeducation.module.message.activity.FFPersonalMessageActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class FFHomeFragment extends FFBaseFragment implements FFIHomeFragment {

    /**
     * Log tag for the lifecycle and scroll logging below.
     */
    private static final String TAG = "HomeFragment";
    /**
     * Banner height passed through FScreenUtil.setAutoAdjustScreen when banner data arrives, not
     * applied as is.
     */
    private static final int BANNER_HEIGHT = 415;

    /**
     * This field and the ones below it are filled by the view binder and nulled in onDestroyView,
     * so they are only usable while the view exists.
     */
    @Bind(R.id.vp_home_education_type)
    ViewPager mVpHomeEducationType;

    @Bind(R.id.rb_home_index_one)
    RadioButton mRbHomeIndexOne;

    @Bind(R.id.rb_home_index_two)
    RadioButton mRbHomeIndexTwo;

    @Bind(R.id.tv_tab_promote_famous)
    TextView mTvTabPromoteFamous;

    @Bind(R.id.iv_promote_famous_cursor)
    ImageView mIvPromoteFamousCursor;

    @Bind(R.id.rl_tab_famous)
    AutoRelativeLayout mRlTabFamous;

    @Bind(R.id.tv_tab_promote_organization)
    TextView mTvTabPromoteOrganization;

    @Bind(R.id.iv_promote_organization_cursor)
    ImageView mIvPromoteOrganizationCursor;

    @Bind(R.id.rl_tab_organization)
    AutoRelativeLayout mRlTabOrganization;

    @Bind(R.id.tv_tab_promote_today)
    TextView mTvTabPromoteToday;

    @Bind(R.id.iv_promote_today_cursor)
    ImageView mIvPromoteTodayCursor;

    @Bind(R.id.rl_tab_today_course)
    AutoRelativeLayout mRlTabTodayCourse;

    @Bind(R.id.lv_home_headlines)
    FNoScrollListView mLvHomeHeadlines;

    @Bind(R.id.vp_promote_pager)
    FFInfiniteViewPager mVpPromotePager;

    @Bind(R.id.ll_home_banner)
    AutoLinearLayout mLlHomeBanner;

    @Bind(R.id.refresh_main)
    PullToRefreshScrollView mRefreshMain;

    @Bind(R.id.tv_promote_scan_all)
    TextView mTvPromoteScanAll;

    @Bind(R.id.rl_title_root)
    AutoRelativeLayout mRlTitleRoot;

    @Bind(R.id.iv_home_message)
    ImageView mIvHomeMessage;

    @Bind(R.id.iv_title_home_divider)
    ImageView mIvTitleHomeDivider;

    @Bind(R.id.rl_coupon_root)
    AutoRelativeLayout mRlCouponRoot;

    @Bind(R.id.iv_msg_red_home)
    ImageView mIvMsgRed;

    // 模块Model
    private FFHomeModel mHomeModel;

    /**
     * Created in initBanner and added to mLlHomeBanner; gets its data in onGetHomeBannerSuccess.
     */
    private FFBanner mFBanner;
    /**
     * Set on the headline list in initHeadlineView and handed mHeadlines after every headline
     * callback.
     */
    private FFHomeHeadLineAdapter homeHeadLineAdapter;
    // 头条数据
    private FFHeadLines mHeadlines;
    // 教育分类数据
    private FFCourseBalls mCourseBalls;
    // 分页数据
    private List<View> mViewPagerGridList;
    // selected view
    private FFContentTabController mContentTabController;

    // view pager adapter
    private FFPromoteFamousPagerAdapter mFamousPagerAdapter;
    private FFPromoteOrgPagerAdapter mOrgPagerAdapter;
    private FFPromoteTodayPagerAdapter mTodayPagerAdapter;

    /**
     * Totals from the recommendation response for each tab; a tab shows the scan-all link only
     * when its total is above 5, so the 0 defaults keep it hidden until data arrives.
     */
    private int promoteFamousInitSize = 0;
    private int promoteOrgInitSize = 0;
    private int promoteTodayInitSize = 0;

    /**
     * Pager position saved when the user leaves a tab and restored when the tab is chosen again,
     * because all three tabs share mVpPromotePager.
     */
    private int promoteFamousCur = 0;
    private int promoteOrgCur = 0;
    private int promoteTodayCur = 0;

    /**
     * Headline page counter: set to 1 by init and pull-down, raised by pull-up, and lowered again
     * when a pull-up request fails.
     */
    private int pageNum;
    /**
     * Request parameters for getHeadLines; "pageNum" holds pageNum as a string and is overwritten
     * in place on pull-up.
     */
    private Map<String, String> mParams;

    @Override
    protected int getLayoutResource() {
        // Layout this fragment's view is built from.
        return R.layout.fragment_home;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Registers the message red dot so the notification controller can show or hide it.
        FFNotiFyController.from(getContext()).registRedPointView(mIvMsgRed);
        // Views, adapters and the tab controller are set up before any request starts, because the
        // success callbacks use them straight away.
        initBanner();
        initPromoteView();
        initHeadlineView();

        initPullToRefresh();

        // The fragment is passed in as the receiver of the model's success and failure callbacks.
        mHomeModel = new FFHomeModel(FFHomeFragment.this);
        mHomeModel.getHomePromote(getContext());
        mHomeModel.getHomeBanner(getContext());
        mHomeModel.getCourseBall(getContext());

        // Starting at page 1 makes onGetHeadLinesSuccess replace the list instead of appending to
        // it.
        pageNum = 1;
        mParams = new HashMap<>();
        mParams.put("pageNum", "" + pageNum);
        mHomeModel.getHeadLines(getContext(), mParams);

    }

    private void initPullToRefresh() {
        // listen scroll change,
        mRefreshMain.setOnRefreshScrollChangeListener(new PullToRefreshScrollView.OnRefreshScrollChangeListener() {
            @Override
            public void onRefreshScrollChange(View view, int deltaX, int deltaY, int scrollX, int scrollY) {
                String p = "deltaX : scrollX -> %s : %s\ndeltaY : scrollY -> %s : %s";
                // Logs every scroll change at error level.
                Log.e(TAG, String.format(p, deltaX, scrollX, deltaY, scrollY));
                // At or above the top the title bar, its divider and the message icon are in their
                // transparent state.
                if (scrollY <= 0) {
                    mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message));
                    mRlTitleRoot.setBackgroundColor(Color.TRANSPARENT);
                    mIvTitleHomeDivider.setBackgroundColor(Color.TRANSPARENT);
                } else if (scrollY > 0 && (mRlTitleRoot.getMeasuredHeight() + scrollY) <= mLlHomeBanner.getMeasuredHeight()) {
                    float scale = ((float) (mRlTitleRoot.getMeasuredHeight() + scrollY)) / mLlHomeBanner.getMeasuredHeight();
                    Log.e(TAG, "title measureHeight = " + mRlTitleRoot.getMeasuredHeight());
                    Log.e(TAG, "banner measureHeight = " + mLlHomeBanner.getMeasuredHeight());
                    Log.e(TAG, "scale = " + scale);
                    // Because this branch requires title height + scrollY ≤ banner height, scale
                    // reaches 1 only when they are exactly equal; that is the only point where the
                    // dark icon and solid divider are set in this branch.
                    if (scale >= 1f) {
                        mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message_or));
                        mIvTitleHomeDivider.setBackgroundColor(getResources().getColor(R.color._E1E1E1));
                    } else {
                        mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message));
                    }
                    // Clamps alpha to 255, the upper limit of a colour channel.
                    int alpha = ((int) (255 * scale)) > 255 ? 255 : ((int) (255 * scale));
                    mRlTitleRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    mIvTitleHomeDivider.setBackgroundColor(Color.argb(alpha, 225, 225, 225));
                } else {
                    mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message_or));
                    mRlTitleRoot.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mIvTitleHomeDivider.setBackgroundColor(Color.argb(255, 225, 225, 225));
                }
            }
        });

        // OnRefreshListener2 gives separate callbacks for pulling down and pulling up.
        mRefreshMain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Recreates the model if it is missing, so a refresh never calls into a null
                // model.
                if (null == mHomeModel) {
                    mHomeModel = new FFHomeModel(FFHomeFragment.this);
                }
                mHomeModel.getHomePromote(getContext());
                mHomeModel.getHomeBanner(getContext());
                mHomeModel.getCourseBall(getContext());
                // A fresh map at page 1 makes sure a page number left by an earlier pull-up is not
                // sent.
                pageNum = 1;
                mParams = new HashMap<String, String>();
                mParams.put("pageNum", "" + pageNum);
                mHomeModel.getHeadLines(getContext(), mParams);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the request; if the request fails,
                // onGetHeadLinesFailed moves it back so the next pull-up asks for the same page
                // again.
                pageNum++;
                mParams.put("pageNum", "" + pageNum);
                mHomeModel.getHeadLines(getContext(), mParams);
            }
        });
    }

    /**
     * 广告轮播
     */
    private void initBanner() {
        // 加入banner
        mFBanner = new FFBanner(getActivity());
        // Only the empty banner view is added here; its content comes later in
        // onGetHomeBannerSuccess.
        mLlHomeBanner.addView(mFBanner);
    }

    /**
     * 初始化推荐部分的内容
     */
    private void initPromoteView() {
        // 没有从后台获取服务器分配的老师、机构、课程信息前，采用默认初始化
        initPromotePart();
    }

    private void initHeadlineView() {
        // 防止listView自动获得焦点，导致listView的item自动滑动到底部
        mLvHomeHeadlines.setFocusable(false);
        // Both focus flags are cleared; the comment above gives the reason.
        mLvHomeHeadlines.setFocusableInTouchMode(false);

        // Empty holder so mHeadlines is not null before the first headline response arrives.
        mHeadlines = new FFHeadLines();
        homeHeadLineAdapter = new FFHomeHeadLineAdapter(getActivity());

        mLvHomeHeadlines.setAdapter(homeHeadLineAdapter);
    }


    /**
     * 初始化教育分类部分
     *
     * @param bean 教育分类数据
     */
    public void initEducationType(FFCourseBalls bean) {
        // Stores the bean, then builds one grid page for each 8 course balls. Example: 17 items
        // give ceil(17 / 8.0) = 3 pages; an empty list gives 0 pages.
        initEducationTypeDatas(bean);
        // 把ViewPager的页面放到mPageViews内
        mViewPagerGridList = new ArrayList<>();

        // 设置每页放置8个item
        int prepareSize = 8;
        int pageSize = (int) Math.ceil(mCourseBalls.getCourseBallsList().size() * 1.0 / prepareSize);

        for (int i = 0; i < pageSize; i++) {
            // Inflated with the pager as parent but not attached, so the pager's layout parameters
            // apply and the adapter can add the page itself.
            AutoFrameLayout autoFrameLayout = (AutoFrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_education_gridview, mVpHomeEducationType, false);

            GridView gridView = (GridView) autoFrameLayout.findViewById(R.id.gv_home_education);

            // Each page's adapter receives the whole bean plus its page index i.
            FFHomeGridViewAdapter adapter = new FFHomeGridViewAdapter(getActivity(), mCourseBalls, i);

            gridView.setAdapter(adapter);

            mViewPagerGridList.add(autoFrameLayout);
        }

        // A new adapter is set on every call, so a later course-ball response (for example after
        // pull-down) replaces all the pages.
        mVpHomeEducationType.setAdapter(new FFEtViewPagerAdapter(mViewPagerGridList));

        // Resets the page indicator to the first page, to match the new adapter.
        mRbHomeIndexOne.setChecked(true);

        // Clearing the listeners first keeps repeated calls from stacking duplicate page
        // listeners.
        mVpHomeEducationType.clearOnPageChangeListeners();
        mVpHomeEducationType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The trace engine's enter and exit calls bracket the handler body.
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                // Only pages 0 and 1 have radio buttons; selecting page 2 or later leaves the
                // indicator as it was.
                switch (i) {
                    case 0:
                        mRbHomeIndexOne.setChecked(true);
                        break;
                    case 1:
                        mRbHomeIndexTwo.setChecked(true);
                        break;
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * 为课程展示部分产生数据
     *
     * @param bean 教育分类数据
     */
    public void initEducationTypeDatas(FFCourseBalls bean) {
        // Keeps the same bean reference; initEducationType reads its list right after this.
        mCourseBalls = bean;
    }

    /**
     * 初始化推荐部分
     */
    public void initPromotePart() {
        // The three adapters must exist before the tab listener and the first setCurrentTab can
        // put them on the pager.
        initPromotePager();

        // On a real tab change the listener saves the pager position of the tab being left, shows
        // or hides scan-all from the new tab's total, puts the new tab's adapter on the shared
        // pager and restores its saved position.
        mContentTabController = new FFContentTabController(new FFSimpleOnTabChangeListener() {
            @Override
            public void onTabSelected(int currentPostion, int oldSelectPosition) {
                switch (currentPostion) {
                    case 0:
                        // Choosing the tab that is already selected does nothing.
                        if (oldSelectPosition != currentPostion) {
                            if (oldSelectPosition == 1) {
                                promoteOrgCur = mVpPromotePager.getCurrentItem();
                            } else if (oldSelectPosition == 2) {
                                promoteTodayCur = mVpPromotePager.getCurrentItem();
                            }

                            if (promoteFamousInitSize > 5) {
                                mTvPromoteScanAll.setVisibility(View.VISIBLE);
                            } else {
                                mTvPromoteScanAll.setVisibility(View.INVISIBLE);
                            }

                            // setAdapter resets the pager, so the saved position is restored only
                            // after the adapter is set.
                            mVpPromotePager.setAdapter(mFamousPagerAdapter);
                            mFamousPagerAdapter.notifyDataSetChanged();

                            mVpPromotePager.setCurrentItem(promoteFamousCur);
                        }
                        break;
                    case 1:
                        if (oldSelectPosition != currentPostion) {
                            if (oldSelectPosition == 0) {
                                promoteFamousCur = mVpPromotePager.getCurrentItem();
                            } else if (oldSelectPosition == 2) {
                                promoteTodayCur = mVpPromotePager.getCurrentItem();
                            }
                            if (promoteOrgInitSize > 5) {
                                mTvPromoteScanAll.setVisibility(View.VISIBLE);
                            } else {
                                mTvPromoteScanAll.setVisibility(View.INVISIBLE);
                            }

                            mVpPromotePager.setAdapter(mOrgPagerAdapter);
                            mOrgPagerAdapter.notifyDataSetChanged();
                            mVpPromotePager.setCurrentItem(promoteOrgCur);
                        }
                        break;
                    case 2:
                        if (oldSelectPosition != currentPostion) {
                            if (oldSelectPosition == 1) {
                                promoteOrgCur = mVpPromotePager.getCurrentItem();
                            } else if (oldSelectPosition == 0) {
                                promoteFamousCur = mVpPromotePager.getCurrentItem();
                            }
                            if (promoteTodayInitSize > 5) {
                                mTvPromoteScanAll.setVisibility(View.VISIBLE);
                            } else {
                                mTvPromoteScanAll.setVisibility(View.INVISIBLE);
                            }

                            mVpPromotePager.setAdapter(mTodayPagerAdapter);
                            mTodayPagerAdapter.notifyDataSetChanged();
                            mVpPromotePager.setCurrentItem(promoteTodayCur);
                        }
                        break;
                }
            }
        });
        // add tab views
        mContentTabController.addTabViewItem(mContentTabController.new TabItem(mRlTabFamous,
                mTvTabPromoteFamous, mIvPromoteFamousCursor));
        mContentTabController.addTabViewItem(mContentTabController.new TabItem(mRlTabOrganization,
                mTvTabPromoteOrganization, mIvPromoteOrganizationCursor));
        mContentTabController.addTabViewItem(mContentTabController.new TabItem(mRlTabTodayCourse,
                mTvTabPromoteToday, mIvPromoteTodayCursor));
        // default select tab
        mContentTabController.setCurrentTab(0, true);
    }


    private void initPromotePager() {
        // 默认为名师推荐布局
        mFamousPagerAdapter = new FFPromoteFamousPagerAdapter(getActivity(), new FFHomePromoteBean());
        // Each adapter starts with an empty bean so the pager can be shown before the
        // recommendation response arrives.
        mOrgPagerAdapter = new FFPromoteOrgPagerAdapter(getActivity(), new FFHomePromoteBean());
        mTodayPagerAdapter = new FFPromoteTodayPagerAdapter(getActivity(), new FFHomePromoteBean());
        mVpPromotePager.setPageTransformer(true, new FFScalePageTransformer());
        // Keeps up to 5 pages on each side of the current one alive in the pager.
        mVpPromotePager.setOffscreenPageLimit(5);
    }

    /**
     * 初始化头条部分的内容
     *
     * @param headLines 头条数据
     */
    private void initHeadlinePart(final FFHeadLines headLines) {
        // Replaces the held headlines and pushes them to the adapter in one step.
        mHeadlines = headLines;

        // 刷新数据
        homeHeadLineAdapter.setHeadlines(mHeadlines);
    }


    @Override
    public void reloadData() {
    }

    /**
     * Handles the five views wired in the binder, switching on the clicked view's id.
     */
    @OnClick({R.id.rl_audition_root, R.id.rl_coupon_root, R.id.ll_location_layout, R.id.ll_message_layout, R.id.rl_home_search})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_audition_root:
                // Writes jump extras into the host activity's own intent and restarts it with
                // FLAG_ACTIVITY_CLEAR_TOP, passing 3 as the jump parameter; setFlags replaces any
                // flags the intent already had.
                getActivity().getIntent().putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                getActivity().getIntent().putExtra("action_jump_params", 3);
                getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //重新加载加载信息到界面
                getActivity().startActivity(getActivity().getIntent());
                break;
            case R.id.rl_coupon_root:
                Intent getCouponIntent = new Intent(getContext(), FFCouponListActivity.class);
                getActivity().startActivity(getCouponIntent);
                break;
            case R.id.ll_location_layout:
                // Shows a one-button dialog whose only button closes it.
                final FDialog fDialog = new FDialog(getContext());
                fDialog.setCustomDialogContent(getResources().getString(R.string.home_location_dialog_content));
                fDialog.setCustomTitleText(getResources().getString(R.string.home_location_dialog_title));
                fDialog.setButton(FDialog.BUTTON_MODE.SINGLE_BUTTON,
                        new String[]{getResources().getString(R.string.home_location_dialog_button_content)},
                        new View.OnClickListener[]{new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                fDialog.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        }});
                fDialog.show();
                break;
            case R.id.ll_message_layout:
                // Opens the personal message screen.
                Intent intent = new Intent(getContext(), FFPersonalMessageActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_home_search:
                // Opens the home search screen.
                Intent searchIntent = new Intent(getContext(), FFHomeSearchActivity.class);
                getActivity().startActivity(searchIntent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onGetUnreadMsgStatusSuccess() {

    }

    @Override
    public void onGetUnreadMsgStatusFail() {

    }

    @Override
    public void onGetCourseBallSuccess(FFCourseBalls courseBall) {
        // Rebuilds all the education-type pages from the new data.
        initEducationType(courseBall);
    }

    @Override
    public void onGetCourseBallFailed(int errCode, String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetHeadLinesSuccess(FFHeadLines headLines) {
        // Ends the pull indicator before updating the list.
        if (mRefreshMain.isRefreshing()) {
            mRefreshMain.onRefreshComplete();
        }
        // Pages after the first are appended. Example: a pull-up from page 1 to 2 adds page 2's
        // items to the end of the current list; pageNum 1 replaces the list with the response.
        if (pageNum > 1) {
            mHeadlines.getLearningHeadlieList().addAll(headLines.getLearningHeadlieList());
        } else {
            mHeadlines.getLearningHeadlieList().clear();
            mHeadlines = headLines;
        }

        // 刷新数据
        homeHeadLineAdapter.setHeadlines(mHeadlines);
    }

    @Override
    public void onGetHeadLinesFailed(int errCode, String msg) {
        // pageNum is only rolled back while a refresh is in progress, so after a failed pull-up
        // from 2 to 3 it returns to 2.
        if (mRefreshMain.isRefreshing()) {
            mRefreshMain.onRefreshComplete();
            if (pageNum > 1) {
                pageNum--;
            }
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetHomeBannerSuccess(FFBannerBean homeBanner) {
        // The banner gets the new data and the scaled BANNER_HEIGHT.
        mFBanner.upData(homeBanner, FScreenUtil.setAutoAdjustScreen(BANNER_HEIGHT));
    }

    @Override
    public void onGetHomeBannerFailed(int errCode, String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetHomePromoteSuccess(FFHomePromoteBean homePromote) {
        // A missing section counts as 0, which keeps that tab's scan-all link hidden.
        promoteFamousInitSize = homePromote.getTeacherRecommends() == null ? 0 : homePromote.getTeacherRecommends().getTotal();
        promoteOrgInitSize = homePromote.getOrgRecommends() == null ? 0 : homePromote.getOrgRecommends().getTotal();
        promoteTodayInitSize = homePromote.getCourseRecommends() == null ? 0 : homePromote.getCourseRecommends().getTotal();
        // 刷新ViewPager
        mFamousPagerAdapter.setPromoteFamousInfos(homePromote);
        mOrgPagerAdapter.setPromoteOrgInfos(homePromote);
        mTodayPagerAdapter.setPromoteTodayInfos(homePromote);

        // Only the famous adapter is notified here because the famous tab is put back on the pager
        // below; the other adapters are notified when their tab is chosen.
        mFamousPagerAdapter.notifyDataSetChanged();

        if (promoteFamousInitSize > 5) {
            mTvPromoteScanAll.setVisibility(View.VISIBLE);
        } else {
            mTvPromoteScanAll.setVisibility(View.INVISIBLE);
        }
        // default select tab
        mContentTabController.setCurrentTab(0, true);
        mVpPromotePager.setAdapter(mFamousPagerAdapter);

        ((FFMainActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onGetHomePromoteFailed(int errCode, String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        ((FFMainActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onGetHeadLineReadCountSuccess(String returnPath) {

    }

    @Override
    public void onGetHeadLineReadCountFailed(int errCode, String msg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, this.getClass().getName() + " onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, this.getClass().getName() + " onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, this.getClass().getName() + " onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, this.getClass().getName() + " onDestroyView");
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_promote_scan_all)
    public void onClick() {
        // Does nothing when no tab is selected.
        if (null != mContentTabController.getCurrentTabItem()) {
            // Maps tab position to the jump parameter: famous sends 0, organization 2 and today 1,
            // each by restarting the host activity with its own intent.
            switch (mContentTabController.getCurrentTabItem().getItemPosition()) {
                case 0:
                    // 名师
                    Log.e(TAG, "jump famous");
                    getActivity().getIntent().putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                    getActivity().getIntent().putExtra("action_jump_params", 0);
                    // 只在栈中保留存活的Activity
                    getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    //重新加载加载信息到界面
                    getActivity().startActivity(getActivity().getIntent());
                    break;
                case 1:
                    // 机构
                    Log.e(TAG, "jump org");
                    getActivity().getIntent().putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                    getActivity().getIntent().putExtra("action_jump_params", 2);
                    // 只在栈中保留存活的Activity
                    getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    //重新加载加载信息到界面
                    getActivity().startActivity(getActivity().getIntent());
                    break;
                case 2:
                    // 当日课程
                    Log.e(TAG, "jump today");
                    getActivity().getIntent().putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                    getActivity().getIntent().putExtra("action_jump_params", 1);
                    // 只在栈中保留存活的Activity
                    getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    //重新加载加载信息到界面
                    getActivity().startActivity(getActivity().getIntent());
                    break;
            }
        }
    }
}
