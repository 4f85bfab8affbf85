/*
 * Drives the home screen: a pull-to-refresh headline list whose header holds an ad banner, three
 * promote tabs sharing one pager, a paged course ball grid and two shortcut tiles. onInit builds
 * the header and list, then creates FFHomeModel with this fragment as its callback target. It
 * fires the promote, banner, course ball and first headline requests, and each on...Success or
 * on...Failed method fills or reports its part. Pull-down repeats all four requests from page 1,
 * and pull-up fetches the next headline page. A scroll listener sets the title bar's opacity and
 * icons from the scroll offset, and clicks route through onClick by view id.
 */
package com.mirero.ffeducation.module.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ff.framework.banner.Banner;
import com.ff.framework.helper.FLog;
import com.ff.framework.view.dialog.FDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFBannerBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBalls;
import com.mirero.ffeducation.http.bean.home.FFHeadLines;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamStoreInfoActivity;
import com.mirero.ffeducation.module.coupon.activity.FFCouponListNewActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.login.view.FFEduWebViewIntent;
import com.mirero.ffeducation.module.main.model.FFHomeModel;
import com.mirero.ffeducation.module.main.utils.FFNotiFyController;
import com.mirero.ffeducation.module.main.view.FFBannerAdapter;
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
import com.mirero.ffeducation.module.main.view.scan.CaptureActivity;
import com.mirero.ffeducation.module.message.activity.FFPersonalMessageActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页内容
 */
@NBSInstrumented
public class FFMainFragment extends FFBaseFragment implements FFIHomeFragment, View.OnClickListener {

    private static final String TAG = "MainFragment";

    /**
     * Request codes handled by onActivityResult. A REQUEST_FOR_HEAD_LINE result must carry the
     * HEAD_LINE_NUM string extra, which is forwarded as the headline number when reporting the
     * read count.
     */
    public static final int REQUEST_FOR_PROMOTE = 10;
    public static final int REQUEST_FOR_HEAD_LINE = 11;
    public static final String HEAD_LINE_NUM = "headlineNumber";


    private final int BANNER_HEIGHT = 415;

    @Bind(R.id.iv_home_message)
    ImageView mIvHomeMessage;
    @Bind(R.id.iv_msg_red_home)
    ImageView mIvMsgRedHome;
    @Bind(R.id.ll_message_layout)
    AutoRelativeLayout mLlMessageLayout;
    @Bind(R.id.iv_home_search)
    ImageView mIvHomeSearch;
    @Bind(R.id.rl_home_search)
    AutoRelativeLayout mRlHomeSearch;
    @Bind(R.id.rl_title_root)
    AutoRelativeLayout mRlTitleRoot;
    @Bind(R.id.iv_title_home_divider)
    ImageView mIvTitleHomeDivider;
    @Bind(R.id.ll_location_layout)
    AutoLinearLayout mLlLocationLayout;
    @Bind(R.id.lv_fragment_main)
    PullToRefreshListView mLvFragmentMain;
    @Bind(R.id.iv_home_qrcode_scan)
    ImageView mIvHomeQrcodeScan;

    private ViewPager mVpHomeEducationType;
    private RadioButton mRbHomeIndexOne;
    private RadioButton mRbHomeIndexTwo;
    private Banner mBanner;

    /**
     * GridView pages of the course balls
     */
    private List<View> mViewPagerGridList;
    /**
     * Last course ball response, set by initEducationType before its pages are built. Every page's
     * grid adapter receives this same object.
     */
    private FFCourseBalls mCourseBalls;

    /**
     * headerView
     */
    private View headerView;
    private AutoRelativeLayout mRlTabTodayCourse;
    private AutoRelativeLayout mRlTabOrganization;
    private AutoRelativeLayout mRlTabFamous;
    private TextView mTvTabPromoteToday;
    private TextView mTvTabPromoteOrganization;
    private TextView mTvTabPromoteFamous;
    private ImageView mIvPromoteTodayCursor;
    private ImageView mIvPromoteOrganizationCursor;
    private ImageView mIvPromoteFamousCursor;

    private FFInfiniteViewPager mVpPromotePager;
    private TextView mTvPromoteScanAll;
    private AutoLinearLayout mLlPromoteEmpty;
    private ImageView mIvPromoteEmpty;
    private TextView mTvPromoteEmpty;

    private FFPromoteFamousPagerAdapter mFamousPagerAdapter;
    private FFPromoteOrgPagerAdapter mOrgPagerAdapter;
    private FFPromoteTodayPagerAdapter mTodayPagerAdapter;

    private FFContentTabController mContentTabController;

    /**
     * Totals from the last promote response for the famous, organization and today tabs. A value
     * of zero or less makes onTabSelected show that tab's empty view instead of the pager.
     */
    private int promoteFamousInitSize = 0;
    private int promoteOrgInitSize = 0;
    private int promoteTodayInitSize = 0;

    private View mAuditionRoot;
    private View mCouponRoot;

    private FFHomeModel mHomeModel;
    /**
     * Request parameters reused between headline calls. Only pageNum is put in it, and pull-up
     * changes that entry in place.
     */
    private Map<String, String> mParams;
    /**
     * Headline page last requested, starting at 1. Pull-down and a read count report reset it to
     * 1, pull-up adds one, and a failed load-more takes it back.
     */
    private int pageNum;
    /**
     * Headlines currently shown in the list. Pages after the first are appended to its list, while
     * page 1 replaces the object.
     */
    private FFHeadLines mHeadlines;

    private FFBannerAdapter mBannerAdapter;
    /**
     * Banner items, shared with mBannerAdapter and indexed by the banner's click position. The
     * list is created together with the adapter on the first banner success.
     */
    private List<FFBannerBean.AdResourceListBean> mAdResourceList;

    private FFHomeHeadLineAdapter homeHeadLineAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        //注册消息红点
        FFNotiFyController.from(getContext()).registRedPointView(mIvMsgRedHome);
        // The header is added to the list before initHeadlineView sets the adapter, since ListView
        // on older Android versions throws if addHeaderView comes after setAdapter.
        initHeaderView();
        initHeadlineView();
        initPullToRefresh();
        // The model is created only after every view exists, because its callbacks write into
        // those views.
        mHomeModel = new FFHomeModel(this);
        mHomeModel.getHomePromote(getContext());
        mHomeModel.getHomeBanner(getContext());
        mHomeModel.getCourseBall(getContext());
        // The first headline request starts at page 1, and mParams is kept for later pull-up
        // requests.
        pageNum = 1;
        mParams = new HashMap<>();
        mParams.put("pageNum", pageNum + "");
        mHomeModel.getHeadLines(getContext(), mParams);
    }


    /**
     * Inflates the header once without a parent. Its banner, promote, course ball and tile views
     * are all found and set up before it is attached to the list.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_fragment_main_layout, null);
        initBanner(headerView);
        initPromoteView(headerView);
        initCourseBallView(headerView);
        initAuditionView(headerView);

        mLvFragmentMain.getRefreshableView().addHeaderView(headerView);
    }

    private void initBanner(View view) {
        mBanner = (Banner) view.findViewById(R.id.banner_home);
        mBanner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
            // Routes by substring of the link, and the first match wins. Any link containing http
            // opens in the web view. Otherwise org (but not suborg), suborg, teacher and course
            // each open their screen, passing the text after key= as the id, or -1 when there is
            // no such part. For example, a link ending in teacher=42 splits into two parts and
            // sends customerNumber 42. suborg must be excluded from the org test because it
            // contains org. Links matching none of these are only logged.
            @Override
            public void onItemClick(int position) {
                String linkurl = mAdResourceList.get(position).getLinkUrl();
                String id = "-1";
                Intent intent = new Intent();
                if (linkurl.contains("http")) {
                    startActivity(FFEduWebViewIntent.getFWebViewIntent(mAdResourceList.get(position).getLinkUrl(), mAdResourceList.get(position).getName()));
                } else if (linkurl.contains("org") && !linkurl.contains("suborg")) {
                    String[] split = linkurl.split("org=");
                    if (split.length > 1) {
                        id = split[1];
                    }
                    intent.setClass(getActivity(), FFTeamInfoActivity.class);
                    intent.putExtra("organizationNumber", id);
                    getActivity().startActivity(intent);
                } else if (linkurl.contains("suborg")) {
                    String[] split = linkurl.split("suborg=");
                    if (split.length > 1) {
                        id = split[1];
                    }
                    intent.setClass(getActivity(), FFTeamStoreInfoActivity.class);
                    intent.putExtra("organizationNumber", id);
                    getActivity().startActivity(intent);
                } else if (linkurl.contains("teacher")) {
                    String[] split = linkurl.split("teacher=");
                    if (split.length > 1) {
                        id = split[1];
                    }
                    intent.setClass(getActivity(), FFTeachInfoActivity.class);
                    intent.putExtra("customerNumber", id);
                    getActivity().startActivity(intent);
                } else if (linkurl.contains("course")) {
                    String[] split = linkurl.split("course=");
                    if (split.length > 1) {
                        id = split[1];
                    }
                    intent.setClass(getActivity(), FFBookInfoActivity.class);
                    intent.putExtra("courseNum", id);
                    getActivity().startActivity(intent);
                }
                FLog.i("linkurl " + linkurl + " id " + id);
            }
        });
    }

    private void initPromoteView(View view) {
        // Tab and pager views are found first, because the controller's tab items and the
        // selection callback below use them.
        initPromoteTab(view);
        initPromotePager(view);
        mContentTabController = new FFContentTabController(new FFSimpleOnTabChangeListener() {

            // Before switching, the pager's current item is saved into the adapter of the tab
            // being left; oldPosition -1 means no tab was selected, so nothing is saved. The new
            // tab then either shows its empty image and text, when its total is zero or less, or
            // takes the shared pager with its own adapter and returns to that adapter's saved
            // item. Selecting the tab already shown does nothing.
            @Override
            public void onTabSelected(int curPosition, int oldPosition) {
                switch (curPosition) {
                    case 0:
                        if (oldPosition != curPosition) {
                            if (oldPosition != -1) {
                                if (oldPosition == 1) {
                                    mOrgPagerAdapter.setCurrentPosition(mVpPromotePager.getCurrentItem());
                                } else if (oldPosition == 2) {
                                    mTodayPagerAdapter.setCurrentPromote(mVpPromotePager.getCurrentItem());
                                }
                            }
                            if (promoteFamousInitSize <= 0) {
                                mTvPromoteScanAll.setVisibility(View.INVISIBLE);
                                mVpPromotePager.setVisibility(View.GONE);
                                mLlPromoteEmpty.setVisibility(View.VISIBLE);
                                mIvPromoteEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.icon_teachempty));
                                mTvPromoteEmpty.setText(getResources().getString(R.string.home_promote_famous_empty));
                            } else {
                                mLlPromoteEmpty.setVisibility(View.GONE);
                                mVpPromotePager.setVisibility(View.VISIBLE);
                                mTvPromoteScanAll.setVisibility(View.VISIBLE);
                                mVpPromotePager.setAdapter(mFamousPagerAdapter);
                                mFamousPagerAdapter.notifyDataSetChanged();

                                mVpPromotePager.setCurrentItem(mFamousPagerAdapter.getCurrentPromote());
                            }
                        }
                        break;
                    case 1:
                        if (oldPosition != curPosition) {
                            if (oldPosition != -1) {
                                if (oldPosition == 0) {
                                    mFamousPagerAdapter.setCurrentPosition(mVpPromotePager.getCurrentItem());
                                } else if (oldPosition == 2) {
                                    mTodayPagerAdapter.setCurrentPromote(mVpPromotePager.getCurrentItem());
                                }
                            }
                            if (promoteOrgInitSize <= 0) {
                                mTvPromoteScanAll.setVisibility(View.INVISIBLE);
                                mVpPromotePager.setVisibility(View.GONE);
                                mLlPromoteEmpty.setVisibility(View.VISIBLE);
                                mIvPromoteEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.icon_teamempty));
                                mTvPromoteEmpty.setText(getResources().getString(R.string.home_promote_org_empty));
                            } else {
                                mLlPromoteEmpty.setVisibility(View.GONE);
                                mVpPromotePager.setVisibility(View.VISIBLE);
                                mTvPromoteScanAll.setVisibility(View.VISIBLE);
                                mVpPromotePager.setAdapter(mOrgPagerAdapter);
                                mOrgPagerAdapter.notifyDataSetChanged();
                                mVpPromotePager.setCurrentItem(mOrgPagerAdapter.getCurrentPromote());
                            }
                        }
                        break;
                    case 2:
                        if (oldPosition != curPosition) {
                            if (oldPosition != -1) {
                                if (oldPosition == 1) {
                                    mOrgPagerAdapter.setCurrentPosition(mVpPromotePager.getCurrentItem());
                                } else if (oldPosition == 0) {
                                    mFamousPagerAdapter.setCurrentPosition(mVpPromotePager.getCurrentItem());
                                }
                            }
                            if (promoteTodayInitSize <= 0) {
                                mTvPromoteScanAll.setVisibility(View.INVISIBLE);
                                mVpPromotePager.setVisibility(View.GONE);
                                mLlPromoteEmpty.setVisibility(View.VISIBLE);
                                mIvPromoteEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bookempty));
                                mTvPromoteEmpty.setText(getResources().getString(R.string.home_promote_today_empty));
                            } else {
                                mVpPromotePager.setVisibility(View.VISIBLE);
                                mLlPromoteEmpty.setVisibility(View.GONE);
                                mTvPromoteScanAll.setVisibility(View.VISIBLE);
                                mVpPromotePager.setAdapter(mTodayPagerAdapter);
                                mTodayPagerAdapter.notifyDataSetChanged();
                                mVpPromotePager.setCurrentItem(mTodayPagerAdapter.getCurrentPromote());
                            }
                        }
                        break;
                }
            }
        });
        // Tab items are added in this order, giving positions 0 famous, 1 organization and 2 today
        // course. onTabSelected, onClick and onActivityResult all depend on these positions.
        mContentTabController.addTabViewItem(mContentTabController.new TabItem(mRlTabFamous, mTvTabPromoteFamous, mIvPromoteFamousCursor));
        mContentTabController.addTabViewItem(mContentTabController.new TabItem(mRlTabOrganization, mTvTabPromoteOrganization, mIvPromoteOrganizationCursor));
        mContentTabController.addTabViewItem(mContentTabController.new TabItem(mRlTabTodayCourse, mTvTabPromoteToday, mIvPromoteTodayCursor));
    }

    private void initPromoteTab(View view) {
        mRlTabFamous = (AutoRelativeLayout) view.findViewById(R.id.rl_tab_famous);
        mTvTabPromoteFamous = (TextView) view.findViewById(R.id.tv_tab_promote_famous);
        mIvPromoteFamousCursor = (ImageView) view.findViewById(R.id.iv_promote_famous_cursor);

        mRlTabOrganization = (AutoRelativeLayout) view.findViewById(R.id.rl_tab_organization);
        mTvTabPromoteOrganization = (TextView) view.findViewById(R.id.tv_tab_promote_organization);
        mIvPromoteOrganizationCursor = (ImageView) view.findViewById(R.id.iv_promote_organization_cursor);
        // Resets the totals so that a tab selected before the first promote response is treated as
        // empty.
        promoteFamousInitSize = 0;
        promoteOrgInitSize = 0;
        promoteTodayInitSize = 0;

        mRlTabTodayCourse = (AutoRelativeLayout) view.findViewById(R.id.rl_tab_today_course);
        mTvTabPromoteToday = (TextView) view.findViewById(R.id.tv_tab_promote_today);
        mIvPromoteTodayCursor = (ImageView) view.findViewById(R.id.iv_promote_today_cursor);
    }

    private void initPromotePager(View view) {
        mVpPromotePager = (FFInfiniteViewPager) view.findViewById(R.id.vp_promote_pager);
        mTvPromoteScanAll = (TextView) view.findViewById(R.id.tv_promote_scan_all);
        mTvPromoteScanAll.setOnClickListener(this);
        // Each adapter starts with an empty bean and receives its data in onGetHomePromoteSuccess.
        // The pager is given an adapter only when that adapter's tab is selected and has data.
        mFamousPagerAdapter = new FFPromoteFamousPagerAdapter(getActivity(), new FFHomePromoteBean());
        mOrgPagerAdapter = new FFPromoteOrgPagerAdapter(getActivity(), new FFHomePromoteBean());
        mTodayPagerAdapter = new FFPromoteTodayPagerAdapter(getActivity(), new FFHomePromoteBean());

        mVpPromotePager.setPageTransformer(true, new FFScalePageTransformer());
        // Keeps five pages on each side of the current one attached.
        mVpPromotePager.setOffscreenPageLimit(5);

        mLlPromoteEmpty = (AutoLinearLayout) view.findViewById(R.id.ll_promote_empty);
        mIvPromoteEmpty = (ImageView) view.findViewById(R.id.iv_promote_empty);
        mTvPromoteEmpty = (TextView) view.findViewById(R.id.tv_promote_empty);


    }

    private void initCourseBallView(View view) {
        // Only finds the course ball pager and its two page indicators. initEducationType fills
        // them when the course ball response arrives.
        mVpHomeEducationType = (ViewPager) view.findViewById(R.id.vp_home_education_type);
        mRbHomeIndexOne = (RadioButton) view.findViewById(R.id.rb_home_index_one);
        mRbHomeIndexTwo = (RadioButton) view.findViewById(R.id.rb_home_index_two);

    }

    private void initAuditionView(View view) {
        mAuditionRoot = view.findViewById(R.id.rl_audition_root);
        mCouponRoot = view.findViewById(R.id.rl_coupon_root);
        // Both tiles are handled by this fragment's onClick, which tells them apart by id.
        mAuditionRoot.setOnClickListener(this);
        mCouponRoot.setOnClickListener(this);
    }

    private void initHeadlineView() {
        // Keeps the list from taking focus. The headline adapter starts empty and is filled
        // through setHeadlines.
        mLvFragmentMain.setFocusable(false);
        mLvFragmentMain.setFocusableInTouchMode(false);
        mHeadlines = new FFHeadLines();
        homeHeadLineAdapter = new FFHomeHeadLineAdapter(getActivity());
        mLvFragmentMain.setAdapter(homeHeadLineAdapter);
    }


    private void initPullToRefresh() {
        // fades the title bar in as the list scrolls past the banner
        mLvFragmentMain.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Height and top of each first visible item, keyed by adapter position. Records are
            // kept across scrolls so that the positions above the first visible one can be summed.
            private SparseArray recordSp = new SparseArray<>(0);
            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Only the first visible child is measured on each call. Its record is updated in
            // place so later calls see its latest height and top, and the title bar is then
            // redrawn from the total offset.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecord();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);
                    int h = getScrollY();
                    fillTitleBar(h);
                }
            }

            // Estimates how far the list has scrolled: the recorded heights of all positions above
            // the first visible one, plus how far that item's top sits above the list. For
            // example, with position 0 recorded at 500 px and position 1 first visible at top
            // -100, the result is 500 - (-100) = 600.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecord itemRecord = (ItemRecord) recordSp.get(i);
                    // items skipped by a fast fling were never recorded
                    if (null != itemRecord) {
                        height += itemRecord.height;
                    }
                }
                ItemRecord itemRecord = (ItemRecord) recordSp.get
                        (mCurrentfirstVisibleItem);
                // An unrecorded first item counts as top 0.
                if (null == itemRecord) {
                    itemRecord = new ItemRecord();
                }
                return height - itemRecord.top;
            }

            // Uses three bands. At or above the top, the bar is transparent with white icons.
            // Within the banner height less the title height, opacity grows with the square of the
            // fraction scrolled. Beyond that, the bar is opaque with the other icon set. With a
            // 600 px banner and a 100 px title, scrollY 250 gives (250/500)^2 = 0.25 and alpha 63.
            // scrollY 500 gives 1.0, alpha 255, the switched icons and the divider colour.
            private void fillTitleBar(int scrollY) {
                double num;
                Log.d(TAG, "scrollY = " + scrollY);
                if (scrollY <= 0) {
                    mIvHomeQrcodeScan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_scan_white));
                    mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message));
                    mRlTitleRoot.setBackgroundColor(0);
                    mIvTitleHomeDivider.setBackgroundColor(0);
                } else if (scrollY > 0 && scrollY <= mBanner.getMeasuredHeight() - mRlTitleRoot.getMeasuredHeight()) {
                    num = Math.pow((double) scrollY / (mBanner.getMeasuredHeight() - mRlTitleRoot.getMeasuredHeight()), 2);

                    Log.d(TAG, "title measureHeight = " + mRlTitleRoot.getMeasuredHeight());
                    Log.d(TAG, "banner measureHeight = " + mBanner.getMeasuredHeight());
                    Log.d(TAG, "scale = " + num);
                    if (num >= 1.0) {
                        mIvHomeQrcodeScan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_scan_org));
                        mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message_or));
                        mIvTitleHomeDivider.setBackgroundColor(getResources().getColor(R.color._E1E1E1));
                    } else {
                        mIvHomeQrcodeScan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_scan_white));
                        mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message));
                    }
                    int index = (int) (255 * num);
                    // num cannot exceed 1 in this branch, so index stays within 0 to 255.
                    if (index > 255) {
                        index = 255;
                    }
                    mRlTitleRoot.setBackgroundColor(Color.argb(index, 255, 255, 255));
                    mIvTitleHomeDivider.setBackgroundColor(Color.argb(index, 225, 225, 225));
                } else {
                    mIvHomeQrcodeScan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_scan_org));
                    mIvHomeMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_home_message_or));
                    mRlTitleRoot.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mIvTitleHomeDivider.setBackgroundColor(Color.argb(255, 225, 225, 225));
                }

            }

            class ItemRecord {
                int height = 0;
                int top = 0;
            }
        });
        mLvFragmentMain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Sets each promote adapter's saved pager position to -1, then asks for fresh promote
            // data. It then repeats the banner, course ball and page 1 headline requests. mParams
            // is replaced with a new map, and pull-up keeps using that new map.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mHomeModel == null) {
                    mHomeModel = new FFHomeModel(FFMainFragment.this);
                }
                mFamousPagerAdapter.setCurrentPosition(-1);
                mOrgPagerAdapter.setCurrentPosition(-1);
                mTodayPagerAdapter.setCurrentPromote(-1);
                mHomeModel.getHomePromote(getContext());
                mHomeModel.getHomeBanner(getContext());
                mHomeModel.getCourseBall(getContext());
                pageNum = 1;
                mParams = new HashMap<>();
                mParams.put("pageNum", pageNum + "");
                mHomeModel.getHeadLines(getContext(), mParams);
            }

            // Asks for the next headline page using the shared params. onGetHeadLinesFailed takes
            // pageNum back if this request fails while the list is still refreshing.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum += 1;
                mParams.put("pageNum", pageNum + "");
                mHomeModel.getHeadLines(getContext(), mParams);
            }
        });

    }

    /**
     * 封装ViewPage，GridView，PagerAdapter
     *
     * @param curcourse
     */
    public void initEducationType(FFCourseBalls curcourse) {
        // Splits the course balls into pages of eight, each a GridView inside an inflated frame.
        // Every grid adapter gets the whole list plus its own page index. For example, 13 balls
        // give ceil(13/8) = 2 pages with visible indicators, 8 balls give one page with hidden
        // indicators, and an empty list builds no pages.
        initEducationTypeDatas(curcourse);

        mViewPagerGridList = new ArrayList<View>();
        /**
         * 设置每页展示8个元素，则页数为ceil((n*1.0)/8)
         */
        //每页的元素个数
        int pageSize = 8;
        //总页数
        double totalPage = Math.ceil(mCourseBalls.getCourseBallsList().size() * 1.0 / pageSize);
        // Indicator one is checked in both branches, so the first page always starts selected.
        if (totalPage >= 2) {
            mRbHomeIndexOne.setChecked(true);
            mRbHomeIndexTwo.setVisibility(View.VISIBLE);
            mRbHomeIndexOne.setVisibility(View.VISIBLE);
        } else {
            mRbHomeIndexOne.setChecked(true);
            mRbHomeIndexOne.setVisibility(View.GONE);
            mRbHomeIndexTwo.setVisibility(View.GONE);
        }


        // The loop runs while index is below the double page count, so it builds exactly totalPage
        // grids.
        for (int index = 0; index < totalPage; index++) {
            AutoFrameLayout frameLayout = (AutoFrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_education_gridview, mVpHomeEducationType, false);
            GridView grid = (GridView) frameLayout.findViewById(R.id.gv_home_education);
            grid.setAdapter(new FFHomeGridViewAdapter(getActivity(), mCourseBalls, index));
            mViewPagerGridList.add(frameLayout);
        }

        FFEtViewPagerAdapter eTViewPagerAdapter = new FFEtViewPagerAdapter(mViewPagerGridList);

        mVpHomeEducationType.setAdapter(eTViewPagerAdapter);
        mVpHomeEducationType.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This enter and exit pair brackets the handler for the tracing agent, and the
                // same pair wraps onClick.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);

                // Only pages 0 and 1 map to the two indicators. Any later page leaves the checked
                // indicator unchanged.
                switch (position) {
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
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initEducationTypeDatas(FFCourseBalls curcourse) {
        mCourseBalls = curcourse;
    }

    @Override
    @OnClick({R.id.ll_location_layout, R.id.ll_message_layout, R.id.iv_home_qrcode_scan, R.id.rl_home_search})
    public void onClick(View v) {
        // Handles both the ids bound through the view binder and the header views given this
        // listener, namely the two tiles and scan all. Any other id falls through to the exit
        // trace.
        NBSEventTraceEngine.onClickEventEnter(v, this);switch (v.getId()) {
            case R.id.iv_home_qrcode_scan:
                //启动二维码扫描页面
                getActivity().startActivity(new Intent(getContext(), CaptureActivity.class));
                break;
            case R.id.ll_location_layout:
                final FDialog fDialog = new FDialog(getContext());
                fDialog.setCustomDialogContent(getResources().getString(R.string.home_location_dialog_content));
                fDialog.setCustomTitleText(getResources().getString(R.string.home_location_dialog_title));
                // The single button only dismisses the dialog.
                fDialog.setButton(FDialog.BUTTON_MODE.SINGLE_BUTTON, new String[]{getResources().getString(R.string.home_location_dialog_button_content)}, new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {NBSEventTraceEngine.onClickEventEnter(v, this);
                        fDialog.dismiss();NBSEventTraceEngine.onClickEventExit();
                    }
                }});
                fDialog.show();
                break;
            // When login is needed, the login flow runs with an empty action, so the message
            // screen is not opened after logging in. Otherwise the message screen opens directly.
            case R.id.ll_message_layout:
                //点击消息，跳转到消息页面
                if (FFLoginManager.needLogin()) {
                    FFLoginManager.run(getContext(), new FFLoginAgent() {
                        @Override
                        public void execute() {

                        }
                    });
                } else {
                    getActivity().startActivity(new Intent(getContext(), FFPersonalMessageActivity.class));
                }
                break;
            case R.id.rl_home_search:
                getActivity().startActivity(new Intent(getContext(), FFHomeSearchActivity.class));
                break;
            // Puts the jump action and parameter 3 on the host activity's own intent, then starts
            // that intent again with FLAG_ACTIVITY_CLEAR_TOP. setFlags replaces any flags the
            // intent already had.
            case R.id.rl_audition_root:
                //跳转到试听课
                getActivity().getIntent()
                        .putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                getActivity().getIntent()
                        .putExtra("action_jump_params", 3);
                getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(getActivity().getIntent());
                break;
            case R.id.rl_coupon_root:
                //点击优惠券，跳转到我的优惠券列表
                getActivity().startActivity(new Intent(getContext(), FFCouponListNewActivity.class));
                break;
            case R.id.tv_promote_scan_all:
                // Uses the same jump as the audition tile, with a parameter chosen by the current
                // promote tab: tab 0 sends 0, tab 1 sends 2 and tab 2 sends 1. Nothing happens
                // while no tab is selected.
                if (mContentTabController.getCurrentTabItem() != null) {
                    switch (mContentTabController.getCurrentTabItem().getItemPosition()) {
                        case 0:
                            Log.e("dev.user", "jump famous");
                            getActivity().getIntent()
                                    .putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                            getActivity().getIntent()
                                    .putExtra("action_jump_params", 0);
                            getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getActivity().startActivity(getActivity().getIntent());
                            break;
                        case 1:
                            Log.e("dev.user", "jump org");
                            getActivity().getIntent()
                                    .putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                            getActivity().getIntent()
                                    .putExtra("action_jump_params", 2);
                            getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getActivity().startActivity(getActivity().getIntent());
                            break;
                        case 2:
                            Log.e("dev.user", "jump today");
                            getActivity().getIntent()
                                    .putExtra("action_jump", "com.mirero.ffeducation.JUMP_BOOK_COURSE");
                            getActivity().getIntent()
                                    .putExtra("action_jump_params", 1);
                            getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getActivity().startActivity(getActivity().getIntent());
                            break;
                    }
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    public void reloadData() {

    }

    @Override
    public void onGetUnreadMsgStatusSuccess() {

    }

    @Override
    public void onGetUnreadMsgStatusFail() {

    }

    @Override
    public void onGetCourseBallSuccess(FFCourseBalls ball) {
        // Rebuilds the course ball pages from scratch on every success, including after pull-down.
        initEducationType(ball);
    }

    @Override
    public void onGetCourseBallFailed(int code, String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetHeadLinesSuccess(FFHeadLines headLines) {
        // Ends the pull indicator if one is showing. Calls made from onInit or after a read count
        // report arrive without an indicator.
        if (mLvFragmentMain.isRefreshing()) {
            mLvFragmentMain.onRefreshComplete();
        }
        // Pages after the first are appended to the current list. Page 1 empties the old list
        // object and then adopts the new response.
        if (pageNum > 1) {
            mHeadlines.getLearningHeadlieList().addAll(headLines.getLearningHeadlieList());
        } else {
            mHeadlines.getLearningHeadlieList().clear();
            mHeadlines = headLines;
        }
        homeHeadLineAdapter.setHeadlines(mHeadlines);
    }

    @Override
    public void onGetHeadLinesFailed(int code, String error) {
        // pageNum is only taken back while the indicator is showing, so a failed pull-up can
        // request the same page again. Page 1 is never decremented.
        if (mLvFragmentMain.isRefreshing()) {
            mLvFragmentMain.onRefreshComplete();
            if (pageNum > 1) {
                pageNum -= 1;
            }
        }
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetHomeBannerSuccess(FFBannerBean banner) {
        // The first success creates the shared list and adapter and hands the adapter to the
        // banner. Later successes refill the same list in place, so the adapter keeps its
        // reference.
        if (null == mBannerAdapter) {
            mAdResourceList = new ArrayList<>();
            mBannerAdapter = new FFBannerAdapter(mAdResourceList);
            mBanner.setBannerAdapter(mBannerAdapter);
        }
        if (mAdResourceList.size() > 0) {
            mAdResourceList.clear();
        }
        mAdResourceList.addAll(banner.getAdResourceList());
        mBannerAdapter.setImagePrefix(banner.getImagePrefix());
        mBanner.notifiDataHasChanged();
    }

    @Override
    public void onGetHomeBannerFailed(int code, String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetHomePromoteSuccess(FFHomePromoteBean promoteBean) {
        // A missing section counts as zero items, which makes its tab show the empty view.
        promoteFamousInitSize = promoteBean.getTeacherRecommends() == null ? 0 : promoteBean.getTeacherRecommends().getTotal();
        promoteOrgInitSize = promoteBean.getOrgRecommends() == null ? 0 : promoteBean.getOrgRecommends().getTotal();
        promoteTodayInitSize = promoteBean.getCourseRecommends() == null ? 0 : promoteBean.getCourseRecommends().getTotal();
        mFamousPagerAdapter.setPromoteFamousInfos(promoteBean);
        mOrgPagerAdapter.setPromoteOrgInfos(promoteBean);
        mTodayPagerAdapter.setPromoteTodayInfos(promoteBean);
        // Selects the current tab again with true, or tab 0 when none has been selected yet.
        // onTabSelected is where the new totals decide between the pager and the empty view. The
        // cast below requires the host activity to be FFMainActivity.
        if (mContentTabController.getCurrentTabItem() != null) {
            mContentTabController.setCurrentTab(mContentTabController.getCurrentTabItem().getItemPosition(), true);
        } else {
            mContentTabController.setCurrentTab(0, true);
        }
        ((FFMainActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onGetHomePromoteFailed(int code, String error) {
        // Even on failure, a tab is selected, so the promote area is drawn from whatever data the
        // adapters already hold. The loading dialog is closed the same way as on success.
        if (mContentTabController.getCurrentTabItem() != null) {
            mContentTabController.setCurrentTab(mContentTabController.getCurrentTabItem().getItemPosition(), true);
        } else {
            mContentTabController.setCurrentTab(0, true);
        }
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        ((FFMainActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onGetHeadLineReadCountSuccess(String body) {
        // Requests the first headline page again with mParams once the read count has been
        // reported, so the next success replaces the list.
        pageNum = 1;
        mParams.put("pageNum", pageNum + "");
        mHomeModel.getHeadLines(getContext(), mParams);
    }

    @Override
    public void onGetHeadLineReadCountFailed(int code, String error) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code only; resultCode is not checked.
        switch (requestCode) {
            case REQUEST_FOR_PROMOTE:
                // Reloads promote data only when the today course tab, position 2, is current.
                if (null != mContentTabController.getCurrentTabItem() && mContentTabController.getCurrentTabItem().getItemPosition() == 2) {
                    mHomeModel.getHomePromote(getContext());
                }
                break;
            case REQUEST_FOR_HEAD_LINE:
                // data must be non-null here, since its HEAD_LINE_NUM extra is sent as the
                // headline number. The success callback then reloads page 1.
                Map<String, String> map = new HashMap<>();
                map.put(HEAD_LINE_NUM, data.getStringExtra(HEAD_LINE_NUM));
                mHomeModel.getHeadLineReadCount(getContext(), map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stops the banner's automatic scrolling while the fragment is hidden and restarts it when
        // the fragment is shown.
        if (hidden) {
            mBanner.pauseScroll();
        } else {
            mBanner.goScroll();
        }
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind runs the binder's unbind, which nulls the bound fields. Header views
        // found with findViewById keep their references.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
