/*
 * Shows one organization's profile page. onInit reads the organization number from the launching
 * Intent, sends five requests through FFTeamInfoModule, and each success or failure callback then
 * fills or hides one section: header, stores, course pager, promote pager or comments. A three-tab
 * FCommonTabLayout and the FFListenedScrollView drive each other: picking a tab scrolls to an
 * offset built from measured section heights, and scrolling picks the tab. The collect button
 * sends a wish request whose type follows wishStatus. The success callback flips that status, and
 * onDestroy posts an event only when the count of successful flips is odd.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.ff.framework.imageload.FImageLoader;
import com.ff.framework.util.FScreenUtil;
import com.ff.framework.view.tablayout.FCommonTabLayout;
import com.ff.framework.view.tablayout.entity.FTabEntity;
import com.ff.framework.view.tablayout.listener.FCustomTabEntity;
import com.ff.framework.view.tablayout.listener.FOnTabSelectListener;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeamDoorBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamInfoBean;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFCommentAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeachInfoPagerAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeamInfoDoorAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFTeamCollectFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFCommentListActivity;
import com.mirero.ffeducation.module.bookcourse.customview.FFEmptyErrorRecyclerView;
import com.mirero.ffeducation.module.bookcourse.customview.FFListenedScrollView;
import com.mirero.ffeducation.module.bookcourse.evententity.FFEventInfoToCollect;
import com.mirero.ffeducation.module.bookcourse.module.fteam.FFTeamInfoModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFConstant;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFNoDoubleClickListener;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.view.FFPromoteFamousPagerAdapter;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfiniteViewPager;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class FFTeamInfoActivity extends FFBaseActivity implements FFITeamInfoActivity, FFICollectInfo, TraceFieldInterface {

    /**
     * FFTeamInfoActivity$$ViewBinder fills these fields from the bound layout and nulls them again
     * on unbind. None may be read before binding.
     */
    @Bind(R.id.listview_door)
    RecyclerView listview_door;
    @Bind(R.id.listview_comment)
    FFEmptyErrorRecyclerView listview_comment;
    @Bind(R.id.vp_team_course_pager)
    FFInfiniteViewPager mVpTeamCoursePager;
    @Bind(R.id.ll_team_course_for_pager)
    AutoLinearLayout mLlTeamCourseForPager;
    @Bind(R.id.vp_promote_famous_pager)
    FFInfiniteViewPager vp_promote_famous_pager;
    @Bind(R.id.scrollView)
    FFListenedScrollView scrollView;
    @Bind(R.id.rl_door_more)
    AutoRelativeLayout rl_door_more;
    @Bind(R.id.rl_booklist)
    AutoRelativeLayout rl_booklist;
    @Bind(R.id.tv_Intro)
    TextView tv_Intro;
    @Bind(R.id.tv_comment_num)
    TextView tv_comment_num;

    @Bind(R.id.ll_door)
    AutoLinearLayout ll_door;
    @Bind(R.id.ll_book)
    AutoLinearLayout ll_book;
    @Bind(R.id.rl_comment_more)
    AutoRelativeLayout rl_comment_more;
    @Bind(R.id.ll_teach)
    AutoLinearLayout ll_teach;
    @Bind(R.id.tv_divider_frist)
    TextView tv_divider_frist;
    @Bind(R.id.tv_door)
    TextView tv_door;
    @Bind(R.id.tv_divider_second)
    TextView tv_divider_second;
    @Bind(R.id.tv_divider_three)
    TextView tv_divider_three;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_bg)
    ImageView img_bg;
    @Bind(R.id.tab_layout)
    FCommonTabLayout tab_layout;
    @Bind(R.id.ll_booklist_emptyview)
    AutoLinearLayout ll_booklist_emptyview;
    @Bind(R.id.ll_comment_emptyview)
    AutoLinearLayout ll_comment_emptyview;
    @Bind(R.id.ll_door_emptyview)
    AutoLinearLayout ll_door_emptyview;
    @Bind(R.id.img_collect)
    ImageView img_collect;



    /**
     * Created on the first onClick and reused for every later launch, so extras put by an earlier
     * click are still on it when a later branch starts an activity.
     */
    private Intent intent;
    /**
     * These keys name both request parameters and Intent extras. ORGANIZATIONNUMBER is also the
     * extra this screen reads from its own launching Intent.
     */
    private final String ORGANIZATIONNUMBER = "organizationNumber";
    private final String OUTLETNUMBER = "outletNumber";
    private final String PAGENUM = "pageNum";
    private final String CUSTOMERNUMBER = "customerNumber";
    private final String WISHLISTTYPE = "wishlistType";
    private final String WISHTARGETNUMBER = "wishTargetNumber";
    private final String TYPE = "type";
    private FFTeamInfoDoorAdapter ffTeamDoorAdapter;
    private FFTeachInfoPagerAdapter mTeachInfoPagerAdapter;
    private FFPromoteFamousPagerAdapter mFamousPagerAdapter;
    private FFCommentAdapter ffCommonAdapter;
    private String organizationNumber;
    /**
     * Set from the comment reply. It decides whether the "more" row shows and is forwarded to
     * FFCommentListActivity.
     */
    private int commentTotal;//评论总数
    private int teachMsgHeight;
    /**
     * "0" means not collected and any other value means collected. It stays "0" until
     * getTeamInfoOnSuccess copies the server flag, and getWishListOnSuccess flips it.
     */
    String wishStatus = "0";//收藏状态
    protected Map<String, String> map_comment = new HashMap<>();
    FFTeamInfoBean ffTeamInfoBean ;
    FFTeamInfoModule ffTeamInfoModule;
    List<FFTeamDoorBean> listDoor = new ArrayList<FFTeamDoorBean>() {
        {
            add(new FFTeamDoorBean());
            add(new FFTeamDoorBean());
            add(new FFTeamDoorBean());
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_teaminfo;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }
    /**
     * Adapters and listeners are set up before the requests at the end, because the callbacks
     * write into those adapters and views.
     */
    @Override
    protected void onInit(Bundle savedInstanceState) {
        tv_title.setText(getString(R.string.empty));
        // Builds the three tabs from mTitles. getCommentListOnSuccess later retitles entry 2 with
        // the comment count.
        mTabEntities.add(new FTabEntity(mTitles[0]));
        mTabEntities.add(new FTabEntity(mTitles[1]));
        mTabEntities.add(new FTabEntity(mTitles[2]));
        tab_layout.setTabData(mTabEntities);
        // Touches on the surrounding container are passed to the pager, so a swipe that starts
        // outside the pager's own bounds still moves it.
        mLlTeamCourseForPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mVpTeamCoursePager.dispatchTouchEvent(event);
            }
        });
        mTeachInfoPagerAdapter = new FFTeachInfoPagerAdapter(this);
        // Keeps three pages on each side of the current one attached, so neighbouring cards are
        // already laid out when they become visible.
        mVpTeamCoursePager.setOffscreenPageLimit(3);
        // The 20-unit gap between pages is scaled for the current screen by FScreenUtil before it
        // is used as a page margin.
        mVpTeamCoursePager.setPageMargin(FScreenUtil.setAutoAdjustScreen(20));

        mVpTeamCoursePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Redraws the container on every scroll step so the area around the pager keeps up
                // with the sliding pages.
                mLlTeamCourseForPager.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ffCommonAdapter = new FFCommentAdapter(listview_comment, R.layout.activity_comment_listitem);
        listview_comment.addItemDecoration(new FRecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divide_v_gray_color));//分割线

        listview_comment.setAdapter(ffCommonAdapter);
        ffTeamDoorAdapter = new FFTeamInfoDoorAdapter(listview_door, R.layout.activity_teamdoor_item);
        listview_door.addItemDecoration(new FRecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divide_v_gray_color));//分割线
        listview_door.setAdapter(ffTeamDoorAdapter);
        // Starts with an empty FFHomePromoteBean. The adapter only reaches vp_promote_famous_pager
        // in getPromoteOnSuccess, once real data is in it.
        mFamousPagerAdapter = new FFPromoteFamousPagerAdapter(this, new FFHomePromoteBean());
        scrollView.smoothScrollTo(0, 20);
        setListeners();


        // If the launching Intent lacks this extra, organizationNumber is null, and HashMap stores
        // that null as the value in every map built below.
        organizationNumber = getIntent().getStringExtra(ORGANIZATIONNUMBER);
        ffTeamInfoModule = new FFTeamInfoModule(this, this, this);
        map_comment.put(ORGANIZATIONNUMBER, organizationNumber);
        // The comment, team-info, promote, store and book requests go out one after another here.
        // Each reply arrives through its own callback, and no callback depends on another having
        // run.
        ffTeamInfoModule.getCommentList(map_comment);
        Map<String, String> map = new HashMap<>();
        map.put(ORGANIZATIONNUMBER, organizationNumber);
        map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
        ffTeamInfoModule.getTeamInfo(map);
        ffTeamInfoModule.getPromoteInfo();
        // Store and book requests both send the organization number under OUTLETNUMBER and ask
        // only for page "1".
        Map<String, String> teamDoorParams = new HashMap<>();
        teamDoorParams.put(OUTLETNUMBER, organizationNumber);
        teamDoorParams.put(PAGENUM, "1");
        ffTeamInfoModule.getTeamDoorInfo(teamDoorParams);
        Map<String, String> teamBookParams = new HashMap<>();
        teamBookParams.put(OUTLETNUMBER, organizationNumber);
        teamBookParams.put(PAGENUM, "1");
        ffTeamInfoModule.getTeamBookList(teamBookParams);
    }

    private void setListeners() {
        // Tab offsets are sums of measured heights, so they are only right after layout. For
        // example, with ll_door 600 px and the first divider 20 px, tab 1 scrolls to 620, and tab
        // 2 adds ll_book and the second divider to that.
        tab_layout.setOnTabSelectListener(new FOnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        scrollView.scrollTo(0, 0);
                        break;
                    case 1:
                        scrollView.scrollTo(0, ll_door.getMeasuredHeight() + tv_divider_frist.getMeasuredHeight());
                        break;
                    case 2:
                        scrollView.scrollTo(0, ll_door.getMeasuredHeight() + tv_divider_frist.getMeasuredHeight() + ll_book.getMeasuredHeight() + tv_divider_second.getMeasuredHeight());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        scrollView.setOnScrollListener(new FFListenedScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(final int l, int t, int oldl, int oldt) {
                // Both thresholds are computed on the first scroll and kept once non-zero. A value
                // is recomputed only while it still reads 0, as it does before layout.
                if (bookHeight == 0) {
                    bookHeight = ll_door.getMeasuredHeight() + tv_divider_frist.getMeasuredHeight();
                }
                if (commentHeight == 0) {
                    commentHeight = ll_door.getMeasuredHeight() + tv_divider_frist.getMeasuredHeight() + ll_book.getMeasuredHeight() + tv_divider_second.getMeasuredHeight();
                }
                // Example with bookHeight 620 and commentHeight 1500: t=30 selects tab 0 and t=900
                // selects tab 1. Any t past 1500 selects tab 2. t from 50 to 619, and t exactly
                // 1500, leave the current tab unchanged.
                if (t < 50) {
                    tab_layout.setCurrentTab(0);
                } else if (t >= bookHeight && t < commentHeight) {
                    View view = (View) scrollView.getChildAt(0);
                    int d = view.getBottom();
                    // The scroll child's bottom equals the viewport bottom only when the view is
                    // scrolled to its end. There tab 2 is selected even though t is still inside
                    // the middle band, since a short comment section can never scroll past
                    // commentHeight.
                    if (d - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                        tab_layout.setCurrentTab(2);
                    } else {
                        tab_layout.setCurrentTab(1);
                    }
                } else if (t > commentHeight) {
                    tab_layout.setCurrentTab(2);
                }
            }

            @Override
            public void onScrollStateChanged(FFListenedScrollView view, int scrollState) {

            }

            @Override
            public void onBottomArrived() {

            }
        });

        img_collect.setOnClickListener(new FFNoDoubleClickListener() {
            @Override
            public void noDoubleClick(View v) {
                // A logged-out user is sent through login, and afterwards team info is fetched
                // again. That call does not toggle anything; it refreshes wishStatus and the icon
                // for the new customer.
                if (FFLoginManager.needLogin()) {
                    FFLoginManager.run(FFTeamInfoActivity.this, new FFLoginAgent() {
                        @Override
                        public void execute() {
                            Map<String, String> map = new HashMap<>();
                            map.put(ORGANIZATIONNUMBER, organizationNumber);
                            map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
                            ffTeamInfoModule.getTeamInfo(map);
                        }
                    });
                } else if (ffTeamInfoBean != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
                    // The wish target is the organization number from the loaded bean, sent with
                    // wishlist type "2".
                    map.put(WISHLISTTYPE, "2");
                    map.put(WISHTARGETNUMBER, ffTeamInfoBean.getOrganizationNumber() + "");
                    // TYPE mirrors the current state: "0" is sent when not yet collected and "1"
                    // otherwise. The state is only flipped in getWishListOnSuccess, so a failed
                    // request leaves it unchanged.
                    if (wishStatus.equals("0")) {
                        map.put(TYPE, "0");
                    } else {
                        map.put(TYPE, "1");
                    }
                    ffTeamInfoModule.getWish(map);
                }
            }
        });
    }

    /**
     * One handler for the six ids bound in the ViewBinder. The NBS enter and exit calls bracket
     * the switch so the tracing agent records the click.
     */
    @OnClick({R.id.img_back, R.id.rl_booklist, R.id.rl_comment_more, R.id.rl_teamteach_more, R.id.rl_door_more, R.id.img_share})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (intent == null) {
            intent = new Intent();
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // Sharing needs the loaded bean for the image URL. The title and text reuse
                // whatever tv_title shows, which is the organization's full name once team info
                // has arrived.
                if (ffTeamInfoBean != null) {
                    String share_title = tv_title.getText().toString() + "机构入驻优学空间App啦";
                    String share_text = tv_title.getText().toString() + "机构入驻优学空间App啦，优秀的老师课程，一键报名，快来跟我一起体验吧";
                    new FFSharePopWindow(FFTeamInfoActivity.this, share_title, share_text, ffTeamInfoBean.getImagePrefix() + ffTeamInfoBean.getImageName(), null, null).
                            showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rl_booklist:
                intent.setClass(this, FFTeamBookListActivity.class);
                intent.putExtra(OUTLETNUMBER, organizationNumber);
                intent.putExtra("teamName", tv_title.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_comment_more:
                // The comment list screen receives type "1", the organization number as
                // typeNumber, and the total taken from the last comment reply.
                intent.putExtra("type", "1");
                intent.putExtra("typeNumber", organizationNumber);
                intent.putExtra("commentTotal", commentTotal);
                intent.setClass(this, FFCommentListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_teamteach_more:
                // No extras are added for this target, so it sees only what earlier clicks left on
                // the shared Intent.
                intent.setClass(this, FFTeamTeachListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_door_more:
                intent.setClass(this, FFTeamDoorListActivity.class);
                intent.putExtra(OUTLETNUMBER, organizationNumber);
                intent.putExtra("teamName", tv_title.getText().toString());
                startActivity(intent);
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * On failure the list, empty view and "more" row are set directly. A later success does not
     * make listview_comment visible again.
     */
    @Override
    public void getCommentListFailed(String msg) {
        listview_comment.setVisibility(View.GONE);
        ll_comment_emptyview.setVisibility(View.VISIBLE);
        rl_comment_more.setVisibility(View.GONE);
    }

    @Override
    public void getCommentListOnSuccess(FFCommentBean ffCommentBean) {
        //设置评论条数
        ((FTabEntity) mTabEntities.get(2)).setTitle("评论(" + ffCommentBean.getPageBean().getTotal() + ")");
        // setTabData is called again so the tab strip redraws with the retitled third entry.
        tab_layout.setTabData(mTabEntities);
        tv_comment_num.setText("学生评价(" + ffCommentBean.getPageBean().getTotal() + ")");
        ffCommonAdapter.setUrlhead(ffCommentBean.getImagePrefix());
        ffCommonAdapter.setData(FFUtilsBookCourse.getListNum(ffCommentBean.getPageBean().getList(), 3));
        commentTotal = ffCommentBean.getPageBean().getTotal();
        // Example with SCANMORE at 3: a total of 0 shows the empty view, 2 shows only the list,
        // and 10 also shows the "more" row.
        if (commentTotal == 0) {
            rl_comment_more.setVisibility(View.GONE);
            ll_comment_emptyview.setVisibility(View.VISIBLE);
        } else if (commentTotal <= FFConstant.SCANMORE) {
            rl_comment_more.setVisibility(View.GONE);
            ll_comment_emptyview.setVisibility(View.GONE);
        } else {
            rl_comment_more.setVisibility(View.VISIBLE);
            ll_comment_emptyview.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTeamInfoOnSuccess(FFTeamInfoBean ffTeamInfoBean) {
        this.ffTeamInfoBean =ffTeamInfoBean;
        tv_title.setText(ffTeamInfoBean.getFullName());
        tv_Intro.setText(ffTeamInfoBean.getIntro());
        // The header image height is fixed at three quarters of the screen width, for example 1080
        // px wide gives Math.round(810.0) = 810 px, before the image is loaded into it.
        ViewGroup.LayoutParams params = img_bg.getLayoutParams();
        int vw = FScreenUtil.getScreenWidth();
        float scale = 0.75f;
        float x = vw * scale;
        int vh = Math.round(x);
        params.height = vh;
        img_bg.setLayoutParams(params);
        FImageLoader.getInstance().loadImage(this, ffTeamInfoBean.getImagePrefix() + ffTeamInfoBean.getImageName(), img_bg, R.mipmap.icon_default_info);
        // A flag of "0" shows the unselected icon and anything else the selected one. The same
        // flag then becomes wishStatus, which decides the next collect request's TYPE.
        if(ffTeamInfoBean.getWishlistFlag().equals("0")){
            img_collect.setImageResource(R.mipmap.icon_collect_unselect);
        }else {
            img_collect.setImageResource(R.mipmap.icon_collect_select);
        }
         wishStatus = ffTeamInfoBean.getWishlistFlag();//标记收藏状态
    }

    @Override
    public void getTeamInfoFailed(String msg) {

    }

    /**
     * The promote data goes into the adapter before the adapter is set on the pager, so the
     * pager's first layout already has the items.
     */
    @Override
    public void getPromoteOnSuccess(FFHomePromoteBean homePromoteBean) {
        mFamousPagerAdapter.setPromoteFamousInfos(homePromoteBean);
        vp_promote_famous_pager.setAdapter(mFamousPagerAdapter);
    }

    @Override
    public void getPromoteFailed(String msg) {

    }

    @Override
    public void getTeamDoorListOnSuccess(FFTeamDoorListBean teamDoorListBean) {
        tv_door.setText("门店(" + teamDoorListBean.getPageBean().getTotal() + "个)");
        ffTeamDoorAdapter.setTeamDoorListBean(teamDoorListBean);
        ffTeamDoorAdapter.setData(FFUtilsBookCourse.getListNum(teamDoorListBean.getPageBean().getList(), 3));
        // Example: a total of 0 shows the empty view, a total of 2 hides the "more" row, and 3 or
        // above shows it.
        if (teamDoorListBean.getPageBean().getTotal() == 0) {
            rl_door_more.setVisibility(View.GONE);
            ll_door_emptyview.setVisibility(View.VISIBLE);
        } else {
            if(teamDoorListBean.getPageBean().getTotal() <3){
                rl_door_more.setVisibility(View.GONE);
            }else{
                rl_door_more.setVisibility(View.VISIBLE);
            }
            ll_door_emptyview.setVisibility(View.GONE);
        }

    }

    @Override
    public void getTeamDoorListFailed(String msg) {
        listview_door.setVisibility(View.GONE);
        ll_door_emptyview.setVisibility(View.VISIBLE);
        rl_door_more.setVisibility(View.GONE);
    }

    @Override
    public void getTeamBookListOnSuccess(FFBookBean ffBookBean) {
      // A null list is handled like an empty one in the else branch. The adapter is set only when
      // the list exists.
      if(ffBookBean.getPageBean().getList()!=null){
          mTeachInfoPagerAdapter.setUrlHead(ffBookBean.getImagePrefix());
          mTeachInfoPagerAdapter.setListBeen(FFUtilsBookCourse.getListNum(ffBookBean.getPageBean().getList(),5));
          mVpTeamCoursePager.setAdapter(mTeachInfoPagerAdapter);
          // The "more" row appears only when more than five books came back. Zero books hides the
          // pager and shows the empty view.
          if (ffBookBean.getPageBean().getList().size() == 0) {
              mVpTeamCoursePager.setVisibility(View.GONE);
              ll_booklist_emptyview.setVisibility(View.VISIBLE);
              rl_booklist.setVisibility(View.GONE);
          } else if (ffBookBean.getPageBean().getList().size() <= 5) {
              mVpTeamCoursePager.setVisibility(View.VISIBLE);
              ll_booklist_emptyview.setVisibility(View.GONE);
              rl_booklist.setVisibility(View.GONE);
          } else {
              mVpTeamCoursePager.setVisibility(View.VISIBLE);
              ll_booklist_emptyview.setVisibility(View.GONE);
              rl_booklist.setVisibility(View.VISIBLE);
          }
      }else{
          mVpTeamCoursePager.setVisibility(View.GONE);
          ll_booklist_emptyview.setVisibility(View.VISIBLE);
          rl_booklist.setVisibility(View.GONE);
      }

    }

    @Override
    public void getTeamBookListFailed(String msg) {
        mVpTeamCoursePager.setVisibility(View.GONE);
        ll_booklist_emptyview.setVisibility(View.VISIBLE);
        rl_booklist.setVisibility(View.GONE);
    }


    @Override
    public void getWishListOnSuccess() {
        // Toggling instead of setting true means that collecting and then uncollecting leaves
        // opWishStatus false, and onDestroy then posts nothing.
        opWishStatus = !opWishStatus;
        // The flip mirrors the TYPE chosen in the click handler: "0" becomes "1" with the selected
        // icon, and any other value becomes "0" with the unselected icon.
        if (wishStatus.equals("0")) {
            wishStatus = "1";
            img_collect.setImageResource(R.mipmap.icon_collect_select);
            Toast.makeText(this, getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
        } else {
            wishStatus = "0";
            img_collect.setImageResource(R.mipmap.icon_collect_unselect);
            Toast.makeText(this, getString(R.string.collect_cancel), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getWishListFailed(String msg) {

    }
    /**
     * True only after an odd number of successful collect toggles during this screen's life.
     */
    boolean opWishStatus;//记录是否操作收藏
    /**
     * After teardown, an event carrying FFTeamCollectFragment's class name and the organization
     * number is posted on FFEventBus.eventBusForInfo, but only if the collect state ended up
     * changed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(opWishStatus){
            FFEventBus.eventBusForInfo.post(new FFEventInfoToCollect(FFTeamCollectFragment.class.getName(),organizationNumber));
        }
    }

    /**
     * These lifecycle overrides only report to the NBS tracing agent before calling super.
     */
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

    /**
     * These fields are declared last but are still initialized when the object is constructed, so
     * onInit can already fill mTabEntities from mTitles.
     */
    private String[] mTitles = {"主页","课程", "评论"};
    private ArrayList<FCustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * bookHeight is the scroll offset where the course section begins, and commentHeight is where
     * the comment section begins. Both start at 0 and are filled on the first scroll.
     */
    private int bookHeight;//第二个解耦到第三个的高度
    private int commentHeight;//第三个解耦到第四个的高度

}
