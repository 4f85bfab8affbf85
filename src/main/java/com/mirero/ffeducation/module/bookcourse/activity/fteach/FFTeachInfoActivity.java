/*
 * Shows one teacher's detail page, identified by a customer number taken from the launching
 * intent. onInit builds the tabs, adapters and course pager, then sends four requests through
 * FFTeachInfoModule: the profile, the comments, the average rating and the first page of courses.
 * Each reply arrives through its own success or failure callback, which fills or hides one section
 * on its own, so the replies may land in any order. The favourite toggle depends on wishStatus,
 * which the profile reply sets and each successful toggle flips locally. opWishStatus records
 * whether the net state changed, so onDestroy can post an event for the collection list.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.imageload.FImageLoader;
import com.ff.framework.util.FScreenUtil;
import com.ff.framework.view.tablayout.FCommonTabLayout;
import com.ff.framework.view.tablayout.entity.FTabEntity;
import com.ff.framework.view.tablayout.listener.FCustomTabEntity;
import com.ff.framework.view.tablayout.listener.FOnTabSelectListener;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachInfoBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFCommentAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeachInfoCertificatesAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeachInfoCourseAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeachInfoPagerAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookListActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFIBookListActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFTeachCollectFragment;
import com.mirero.ffeducation.module.bookcourse.customview.FFListenedScrollView;
import com.mirero.ffeducation.module.bookcourse.evententity.FFEventInfoToCollect;
import com.mirero.ffeducation.module.bookcourse.module.fteach.FFTeachInfoModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFConstant;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;
import com.mirero.ffeducation.module.bookcourse.view.FFNoDoubleClickListener;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfiniteViewPager;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Teacher detail: profile, certificates and subjects, a pager of up to five courses, the first
 * comments with the average rating, favourite and share. Tabs scroll to the three sections.
 */
public class FFTeachInfoActivity extends FFBaseActivity implements FFITeachInfoActivity, FFICollectInfo, FFIBookListActivity {

    @Bind(R.id.tv_im)
    TextView mTvIm;
    @Bind(R.id.img_collect)
    ImageView img_collect;
    @Bind(R.id.img_header)
    ImageView img_header;
    @Bind(R.id.ratingbar)
    FFBaseRatingView ratingbar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.img_sex)
    ImageView img_sex;
    @Bind(R.id.tv_locaiton)
    TextView tv_locaiton;
    @Bind(R.id.tv_opinion)
    TextView tv_opinion;
    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.recyclerview_certificates)
    RecyclerView recyclerview_certificates;
    @Bind(R.id.recyclerview_courseCategory)
    RecyclerView recyclerview_courseCategory;
    @Bind(R.id.tv_book)
    TextView tv_book;
    @Bind(R.id.tv_teachingAge)
    TextView tv_teachingAge;
    @Bind(R.id.ll_comment_rating)
    AutoLinearLayout ll_comment_rating;
    @Bind(R.id.ratingbar_teach)
    FFBaseRatingView ratingbar_teach;
    @Bind(R.id.tv_rating)
    TextView tv_rating;
    @Bind(R.id.listview_comment)
    RecyclerView listview_comment;
    @Bind(R.id.rl_comment_more)
    AutoRelativeLayout rl_comment_more;
    @Bind(R.id.ll_comment_emptyview)
    AutoLinearLayout ll_comment_emptyview;
    @Bind(R.id.tv_comment_num)
    TextView tv_comment_num;
    @Bind(R.id.ll_booklist_emptyview)
    AutoLinearLayout ll_booklist_emptyview;
    @Bind(R.id.rl_booklist)
    AutoRelativeLayout rl_booklist;
    @Bind(R.id.vp_teach_course_pager)
    FFInfiniteViewPager mVpTeachCoursePager;
    @Bind(R.id.ll_teach_course_for_pager)
    AutoLinearLayout mLlTeachCourseForPager;
    @Bind(R.id.tab_layout)
    FCommonTabLayout tab_layout;
    @Bind(R.id.scrollView)
    FFListenedScrollView scrollView;
    @Bind(R.id.ll_book)
    AutoLinearLayout ll_book;
    @Bind(R.id.ll_teachmsg)
    AutoLinearLayout ll_teachmsg;
    @Bind(R.id.tv_divider_frist)
    TextView tv_divider_frist;
    @Bind(R.id.tv_divider_second)
    TextView tv_divider_second;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Key used both for request parameters and for the intent extra sent to FFBookListActivity.
     */
    private static final String CUSTOMERNUMBER = "customerNumber";
    /**
     * Caps the course pager at five pages; when the first page of courses holds more than this,
     * the link to the full list appears.
     */
    private static final int PAGER_COUNT = 5;
    private String customerNumber;
    private FFTeachInfoModule ffTeachInfoModule;
    private FFTeachInfoBean ffTeachInfoBean;
    private FFCommentAdapter ffCommentAdapter;
    private FFTeachInfoCertificatesAdapter certificatesAdapter;
    private FFTeachInfoCourseAdapter courseAdapter;
    private FFTeachInfoPagerAdapter mTeachInfoPagerAdapter;
    /**
     * Total comment count reported by the server, not the number of comments shown; it appears in
     * the third tab and the section heading, and is passed on to FFCommentListActivity.
     */
    private int commentTotal;
    /**
     * "0" means not collected; any other value is treated as collected.
     */
    private String wishStatus = "0";
    /**
     * Flipped on each successful toggle, so it is true only when the favourite state ends up
     * different from how the page found it: collecting and then uncollecting leaves it false, and
     * onDestroy posts nothing.
     */
    private boolean opWishStatus;
    /**
     * Tab order must match the offsets summed in onTabSelect: index 0 scrolls to the top, 1 to the
     * course block and 2 to the comments. Index 2 is retitled with the comment count once comments
     * load.
     */
    private String[] mTitles = {"主页", "课程", "评论"};
    private ArrayList<FCustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_teachinfo;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // FFConstant.FFTeachInfo is the extra key; if the extra is missing, this is null and every
        // request below carries a null number.
        customerNumber = getIntent().getStringExtra(FFConstant.FFTeachInfo);
        for (String title : mTitles) mTabEntities.add(new FTabEntity(title));
        tab_layout.setTabData(mTabEntities);
        tab_layout.setOnTabSelectListener(new FOnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The target offset adds the measured heights of the sections above the chosen
                // one, each with its divider. For example, with ll_teachmsg at 600, the first
                // divider at 20, ll_book at 400 and the second divider at 20, tab 1 scrolls to 620
                // and tab 2 to 1040. Before layout the heights are 0, so every tab scrolls to the
                // top.
                int top = 0;
                if (position > 0) top += ll_teachmsg.getMeasuredHeight() + tv_divider_frist.getMeasuredHeight();
                if (position > 1) top += ll_book.getMeasuredHeight() + tv_divider_second.getMeasuredHeight();
                scrollView.scrollTo(0, top);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Touches on the wrapper are replayed into the pager, so swipes on the area around the
        // visible page still move it; the pager's return value decides whether the wrapper
        // consumes the event.
        mLlTeachCourseForPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mVpTeachCoursePager.dispatchTouchEvent(event);
            }
        });
        mTeachInfoPagerAdapter = new FFTeachInfoPagerAdapter(this);
        // Keeps three pages on each side of the current one alive, so pages stay built while the
        // user swipes through the at most five courses.
        mVpTeachCoursePager.setOffscreenPageLimit(3);
        // The gap between pages is 20 passed through FScreenUtil.setAutoAdjustScreen.
        mVpTeachCoursePager.setPageMargin(FScreenUtil.setAutoAdjustScreen(20));
        certificatesAdapter = new FFTeachInfoCertificatesAdapter(recyclerview_certificates, R.layout.activity_teachinfo_name_item);
        recyclerview_certificates.setAdapter(certificatesAdapter);
        courseAdapter = new FFTeachInfoCourseAdapter(recyclerview_courseCategory, R.layout.activity_teachinfo_name_item);
        recyclerview_courseCategory.setAdapter(courseAdapter);
        ffCommentAdapter = new FFCommentAdapter(listview_comment, R.layout.activity_comment_listitem);
        listview_comment.setAdapter(ffCommentAdapter);
        img_collect.setOnClickListener(new FFNoDoubleClickListener() {
            @Override
            public void noDoubleClick(View v) {
                // A logged-out user is sent to log in first. Afterwards the profile is fetched
                // again with the new login number, so wishStatus reflects that user; no toggle
                // request is sent on this click.
                if (FFLoginManager.needLogin()) {
                    FFLoginManager.run(FFTeachInfoActivity.this, new FFLoginAgent() {
                        @Override
                        public void execute() {
                            getTeachInfo();
                        }
                    });
                } else if (ffTeachInfoBean != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
                    map.put("wishlistType", "1");
                    map.put("wishTargetNumber", customerNumber);
                    // Sends "0" when the teacher is not yet collected and "1" when it is; the
                    // success callback flips the local state to match instead of fetching it
                    // again.
                    map.put("type", wishStatus.equals("0") ? "0" : "1");
                    ffTeachInfoModule.getWish(map);
                }
            }
        });

        // The activity is passed four times because it serves as the callback for several
        // interfaces. This must run before getTeachInfo, which reads the field.
        ffTeachInfoModule = new FFTeachInfoModule(this, this, this, this);
        getTeachInfo();
        // The comment and rating requests share one map that holds only the teacher number.
        Map<String, String> map = new HashMap<>();
        map.put(CUSTOMERNUMBER, customerNumber);
        ffTeachInfoModule.getTeachInfoComment(map);
        ffTeachInfoModule.getTeachStudentEvaluate(map);
        Map<String, String> bookParams = new HashMap<>();
        bookParams.put(CUSTOMERNUMBER, customerNumber);
        // Only the first page is requested; the pager shows part of it, and the full list lives in
        // FFBookListActivity.
        bookParams.put("pageNum", "1");
        ffTeachInfoModule.getTeachBookList(bookParams);
    }

    /**
     * Sends the logged-in user's number alongside the teacher's, so the wishlistFlag in the reply
     * describes that user's favourite state.
     */
    private void getTeachInfo() {
        Map<String, String> map = new HashMap<>();
        map.put(CUSTOMERNUMBER, customerNumber);
        map.put("loginCustomerNumber", FFLoginManager.instance().getCustomerID());
        ffTeachInfoModule.getTeachInfo(map);
    }

    /**
     * Back always works; chat and share do nothing until the profile has loaded, since they read
     * from ffTeachInfoBean.
     */
    @OnClick({R.id.tv_im, R.id.rl_comment_more, R.id.rl_booklist, R.id.img_share, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_im:
                if (ffTeachInfoBean != null) FFUtilsBookCourse.startChat(this, ffTeachInfoBean.getNIMHelper());
                break;
            case R.id.img_share:
                if (ffTeachInfoBean != null) {
                    // The share title and text are built from the teacher's real name, and the
                    // picture from the image prefix joined to the image name.
                    String name = ffTeachInfoBean.getRealName();
                    new FFSharePopWindow(this, name + "老师入驻优学空间App啦", name + "老师入驻优学空间App啦，优秀的老师课程，一键报名，快来跟我一起体验吧",
                            ffTeachInfoBean.getImagePrefix() + ffTeachInfoBean.getImage(), null, null)
                            .showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rl_comment_more:
                // Type "0" with the teacher number selects this teacher's comments; commentTotal
                // is still 0 if the comments have not loaded yet.
                startActivity(new Intent(this, FFCommentListActivity.class).putExtra("type", "0")
                        .putExtra("typeNumber", customerNumber).putExtra("commentTotal", commentTotal));
                break;
            case R.id.rl_booklist:
                startActivity(new Intent(this, FFBookListActivity.class).putExtra(CUSTOMERNUMBER, customerNumber)
                        .putExtra("teachName", tv_name.getText().toString()));
                break;
        }
    }

    @Override
    public void getTeachInfoSuccess(FFTeachInfoBean ffTeachInfoBean) {
        this.ffTeachInfoBean = ffTeachInfoBean;
        tv_title.setText(ffTeachInfoBean.getRealName());
        tv_name.setText(ffTeachInfoBean.getRealName());
        // A sexType of 0 hides the icon; 2 shows the woman icon, and any other value shows the man
        // icon.
        img_sex.setVisibility(ffTeachInfoBean.getSexType() == 0 ? View.INVISIBLE : View.VISIBLE);
        img_sex.setImageResource(ffTeachInfoBean.getSexType() == 2 ? R.mipmap.icon_woman : R.mipmap.icon_man);
        ratingbar.setRating(ffTeachInfoBean.getStartLevel());
        // A teaching age of 0 is displayed as 1 year; other values appear unchanged.
        tv_teachingAge.setText((ffTeachInfoBean.getTeachingAge() == 0 ? 1 : ffTeachInfoBean.getTeachingAge()) + "年教龄");
        tv_locaiton.setText(ffTeachInfoBean.getTeachingCity());
        tv_opinion.setText(ffTeachInfoBean.getOpinion() + "人评价");
        tv_intro.setText(ffTeachInfoBean.getIntro());
        FImageLoader.getInstance().loadImage(this, ffTeachInfoBean.getImagePrefix() + ffTeachInfoBean.getImage(), img_header, R.mipmap.icon_default_teachteam_header);
        // A null list leaves the adapter with whatever it held before.
        if (ffTeachInfoBean.getCertificates() != null) certificatesAdapter.setData(ffTeachInfoBean.getCertificates());
        if (ffTeachInfoBean.getCourseCategory() != null) courseAdapter.setData(ffTeachInfoBean.getCourseCategory());
        // Only a flag equal to "0" counts as not collected; null or any other value, such as "2",
        // is normalised to "1".
        wishStatus = "0".equals(ffTeachInfoBean.getWishlistFlag()) ? "0" : "1";
        img_collect.setImageResource(wishStatus.equals("0") ? R.mipmap.icon_collect_unselect : R.mipmap.icon_collect_select);
    }

    @Override
    public void getTeachInfoFailed(String msg) {
    }

    @Override
    public void getCommentListOnSuccess(FFCommentBean ffCommentBean) {
        // The server total drives the counts, while the list below shows at most
        // FFConstant.SCANMORE items.
        commentTotal = ffCommentBean.getPageBean().getTotal();
        ((FTabEntity) mTabEntities.get(2)).setTitle("评论(" + commentTotal + ")");
        tab_layout.setTabData(mTabEntities);
        tv_comment_num.setText("学生评价(" + commentTotal + ")");
        ffCommentAdapter.setUrlhead(ffCommentBean.getImagePrefix());
        ffCommentAdapter.setData(FFUtilsBookCourse.getListNum(ffCommentBean.getPageBean().getList(), FFConstant.SCANMORE));
        // With a total of 0 the empty view appears beside the still-visible list; the "more" link
        // appears only when the total exceeds SCANMORE, that is, when more comments exist than
        // were shown.
        ll_comment_emptyview.setVisibility(commentTotal == 0 ? View.VISIBLE : View.GONE);
        rl_comment_more.setVisibility(commentTotal > FFConstant.SCANMORE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCommentListFailed(String msg) {
        // A failure hides the list itself as well as the "more" link, unlike a success with zero
        // comments.
        listview_comment.setVisibility(View.GONE);
        ll_comment_emptyview.setVisibility(View.VISIBLE);
        rl_comment_more.setVisibility(View.GONE);
    }

    @Override
    public void getEvaluateOnSuccess(String ifEvaluate) {
        // A null or empty string is shown as a rating of 0, while "4.5" gives 4.5 on the bar and
        // text formatted by getDoubleTwoPoint. A non-numeric string makes parseFloat throw
        // NumberFormatException.
        float level = ifEvaluate == null || ifEvaluate.length() == 0 ? 0 : Float.parseFloat(ifEvaluate);
        ratingbar_teach.setRating(level);
        tv_rating.setText(FFUtilsBookCourse.getDoubleTwoPoint((double) level));
    }

    @Override
    public void getEvaluateFailed(String msg) {
        // On failure the whole rating row is hidden rather than showing 0.
        ll_comment_rating.setVisibility(View.GONE);
    }

    @Override
    public void getBookListOnSuccess(FFBookBean ffBookBean) {
        // A null list counts as size 0; the heading uses the server total, which can exceed the
        // size of this page.
        int size = ffBookBean.getPageBean().getList() == null ? 0 : ffBookBean.getPageBean().getList().size();
        tv_book.setText("课程(" + ffBookBean.getPageBean().getTotal() + ")");
        // An empty first page uses the same layout as a failed request, with the heading already
        // updated.
        if (size == 0) {
            getBookListFailed(null);
            return;
        }
        mTeachInfoPagerAdapter.setUrlHead(ffBookBean.getImagePrefix());
        // Only the first PAGER_COUNT courses become pages; the adapter is attached again on each
        // success so the pager rebuilds.
        mTeachInfoPagerAdapter.setListBeen(FFUtilsBookCourse.getListNum(ffBookBean.getPageBean().getList(), PAGER_COUNT));
        mVpTeachCoursePager.setAdapter(mTeachInfoPagerAdapter);
        mVpTeachCoursePager.setVisibility(View.VISIBLE);
        ll_booklist_emptyview.setVisibility(View.GONE);
        // The full-list link shows only when the first page holds more than five courses: eight
        // courses give five pages plus the link, while exactly five give no link.
        rl_booklist.setVisibility(size > PAGER_COUNT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getBookListFailed(String msg) {
        mVpTeachCoursePager.setVisibility(View.GONE);
        ll_booklist_emptyview.setVisibility(View.VISIBLE);
        rl_booklist.setVisibility(View.GONE);
    }

    @Override
    public void getWishListOnSuccess() {
        // The icon, state and toast follow the previous wishStatus, because the request asked for
        // its opposite.
        opWishStatus = !opWishStatus;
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

    /**
     * On failure the state and icon stay as they were.
     */
    @Override
    public void getWishListFailed(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts only if the net favourite state changed, naming FFTeachCollectFragment and this
        // teacher number so that fragment can update its list.
        if (opWishStatus) {
            FFEventBus.eventBusForInfo.post(new FFEventInfoToCollect(FFTeachCollectFragment.class.getName(), customerNumber));
        }
    }
}
