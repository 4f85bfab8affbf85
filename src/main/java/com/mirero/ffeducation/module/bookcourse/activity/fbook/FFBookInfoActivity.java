/*
 * Reads the course number from the intent, sets up the adapters for comments, lessons and tags,
 * and asks FFBookInfoModule for the course. The results come back through the FFIBookInfoActivity
 * callbacks. Until getBookInfoOnSuccess stores ffBookInfoBean, most clicks do nothing; that method
 * also sets the default lesson count. The buy panel changes totalNum and isTeachToDoor,
 * tv_orderpay asks for an order count, and when that succeeds FFOrderBookActivity opens with the
 * whole bean. Favourite taps flip wishStatus, and if the number of successful flips is odd,
 * onDestroy posts an event for the favourites list.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.baidumap.BaiduMapActivity;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookInfoTagAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookTableAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFCommentBookAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFBookCollectFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFCommentListActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderBookActivity;
import com.mirero.ffeducation.module.bookcourse.customview.FFListenedScrollView;
import com.mirero.ffeducation.module.bookcourse.evententity.FFEventInfoToCollect;
import com.mirero.ffeducation.module.bookcourse.module.fbook.FFBookInfoModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFConstant;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;
import com.mirero.ffeducation.module.bookcourse.view.FFNoDoubleClickListener;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Course detail: course data, teacher card, lessons, first comments, favourite, share, contact and
 * the inline buy panel that opens booking with the chosen lesson count.
 */
public class FFBookInfoActivity extends FFBaseActivity implements FFIBookInfoActivity, FFICollectInfo {

    @Bind(R.id.ll_contact_call)
    AutoLinearLayout mLlContactCall;
    @Bind(R.id.iv_navigation)
    ImageView mIvNavigation;
    @Bind(R.id.lv_bookinfo_list)
    ListView lvBookinfoList;
    @Bind(R.id.linear_bookinfo)
    LinearLayout linearBookinfo;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_im)
    AutoLinearLayout ll_im;
    @Bind(R.id.img_collect)
    ImageView img_collect;
    @Bind(R.id.tv_bookname)
    TextView tv_bookname;
    @Bind(R.id.tv_pay_money)
    TextView tv_pay_money;
    @Bind(R.id.tv_pay_money_old)
    TextView tv_pay_money_old;
    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.tv_book_time)
    TextView tv_book_time;
    @Bind(R.id.tv_book_adder)
    TextView tv_book_adder;
    @Bind(R.id.tv_book_msg)
    TextView tv_book_msg;
    @Bind(R.id.tv_subject_tag)
    TextView tv_subject_tag;
    @Bind(R.id.img_bg)
    ImageView img_bg;
    @Bind(R.id.listview_comment)
    RecyclerView recyclerview;
    @Bind(R.id.rl_comment_more)
    AutoRelativeLayout rl_comment_more;
    @Bind(R.id.ll_comment_emptyview)
    AutoLinearLayout ll_comment_emptyview;
    @Bind(R.id.tv_comment_num)
    TextView tv_comment_num;
    @Bind(R.id.recyclerview_tag)
    RecyclerView recyclerview_tag;
    @Bind(R.id.tv_team_name)
    TextView tv_team_name;
    @Bind(R.id.img_header)
    ImageView img_header;
    @Bind(R.id.img_sex)
    ImageView img_sex;
    @Bind(R.id.ratingbar)
    FFBaseRatingView ratingbar;
    @Bind(R.id.ll_teach_info)
    AutoLinearLayout ll_teach_info;
    @Bind(R.id.tv_teachingAge)
    TextView tv_teachingAge;
    @Bind(R.id.tv_book)
    TextView tv_book;
    @Bind(R.id.rl_teach_team_info)
    AutoRelativeLayout rl_teach_team_info;
    @Bind(R.id.tv_timetable)
    TextView tv_timetable;
    @Bind(R.id.tv_divider_timetable)
    TextView tv_divider_timetable;
    @Bind(R.id.recyclerview_timetable)
    RecyclerView recyclerview_timetable;
    @Bind(R.id.ll_top_timetable)
    AutoLinearLayout ll_top_timetable;
    @Bind(R.id.tv_bookbuy)
    TextView tv_bookbuy;
    @Bind(R.id.ll_body)
    AutoLinearLayout ll_body;
    @Bind(R.id.tv_orderpay)
    TextView tv_orderpay;
    @Bind(R.id.tv_book_minmax)
    TextView tv_book_minmax;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tag)
    TextView tv_tag;
    @Bind(R.id.tv_topay_money)
    TextView tv_topay_money;
    @Bind(R.id.ll_pay_money_old)
    AutoLinearLayout ll_pay_money_old;
    @Bind(R.id.tv_money_old)
    TextView tv_money_old;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_select_time)
    TextView tv_select_time;
    @Bind(R.id.tv_student)
    TextView tv_student;
    @Bind(R.id.tv_teach)
    TextView tv_teach;
    @Bind(R.id.tv_totalnum)
    EditText tv_totalnum;
    @Bind(R.id.img_left)
    ImageView img_left;
    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.ll_top)
    AutoLinearLayout ll_top;
    @Bind(R.id.ll_1v1)
    AutoLinearLayout ll_1v1;
    @Bind(R.id.ic_1v1)
    AutoLinearLayout ic_1v1;
    @Bind(R.id.scrollview)
    FFListenedScrollView scrollview;
    @Bind(R.id.view_top)
    View view_top;
    @Bind(R.id.ll_popup_body)
    AutoLinearLayout ll_popup_body;

    /**
     * This course type switches the price, the unit price, the lesson range and the 1v1 panels to
     * their one-to-one versions.
     */
    private static final int ONE_TO_ONE = 1;
    private FFBookInfoModule ffBookInfoModule;
    private FFBookInfoBean ffBookInfoBean;
    private FFCommentBookAdapter ffCommentBookAdapter;
    private FFBookTableAdapter ffBookTableAdapter;
    private FFBookInfoTagAdapter ffBookInfoTagAdapter;
    /**
     * The course number as text from the intent; it is sent as the course key in every request and
     * in the favourites event.
     */
    private String courseNum;
    /**
     * Set on each load from the evaluation page total and passed to the comment list screen.
     */
    private int commentTotal;
    /**
     * "0" means not collected; any other value is treated as collected.
     */
    private String wishStatus = "0";
    /**
     * Flips on each successful favourite change, so two changes cancel out and onDestroy then
     * posts nothing.
     */
    private boolean opWishStatus;
    /**
     * The lesson count from the buy panel; it starts at 1 and each load resets it to the number of
     * lessons.
     */
    private int totalNum = 1;
    /**
     * Stays false until tv_teach is tapped and is passed on to booking.
     */
    private boolean isTeachToDoor;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bookinfo;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Null if the extra is missing; the value goes unchanged into every request map.
        courseNum = getIntent().getStringExtra(FFConstant.FFBookInfo);
        ffBookInfoModule = new FFBookInfoModule(this, this, this);
        ffCommentBookAdapter = new FFCommentBookAdapter(recyclerview, R.layout.activity_comment_listitem);
        recyclerview.setAdapter(ffCommentBookAdapter);
        ffBookTableAdapter = new FFBookTableAdapter(recyclerview_timetable, R.layout.activity_bookinfo_table_item);
        recyclerview_timetable.setAdapter(ffBookTableAdapter);
        ffBookInfoTagAdapter = new FFBookInfoTagAdapter(recyclerview_tag, R.layout.activity_bookinfo_tag_item);
        recyclerview_tag.setAdapter(ffBookInfoTagAdapter);
        // setFlags replaces all of the paint's flags, so strike-through becomes the only flag set
        // on these two views.
        tv_pay_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_totalnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input is reset to 1; typed values stop at two digits, as in the buy popup.
                if (s == null || s.length() == 0) {
                    // Setting "1" fires this watcher again with "1", which takes the second
                    // branch: totalNum becomes 1 and the total is worked out again. Typing "0"
                    // sets totalNum to 0, because only the minus arrow keeps the count at 1 or
                    // more; text of three or more characters leaves totalNum and the total
                    // unchanged.
                    totalNum = 1;
                    tv_totalnum.setText(totalNum + "");
                } else if (s.length() <= 2) {
                    totalNum = Integer.parseInt(s.toString());
                    changTextMoney();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        img_collect.setOnClickListener(new FFNoDoubleClickListener() {
            @Override
            public void noDoubleClick(View v) {
                // When login is needed, the agent reloads the course instead of changing the
                // favourite, and the reload refreshes wishStatus for the user who has just logged
                // in; the user then taps again.
                if (FFLoginManager.needLogin()) {
                    FFLoginManager.run(FFBookInfoActivity.this, new FFLoginAgent() {
                        @Override
                        public void execute() {
                            getBookInfo();
                        }
                    });
                } else if (ffBookInfoBean != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("customerNumber", FFLoginManager.instance().getCustomerID());
                    map.put("wishlistType", "0");
                    map.put("wishTargetNumber", courseNum);
                    // Sends "0" while the course is not a favourite and "1" while it is; a
                    // successful reply then flips wishStatus in getWishListOnSuccess.
                    map.put("type", wishStatus.equals("0") ? "0" : "1");
                    ffBookInfoModule.getWish(map);
                }
            }
        });
        getBookInfo();
    }

    /**
     * The login agents call this too, so the customer ID is read again each time; the key
     * FFConstant.FFBookInfo that carried the course in the intent also names it in the request.
     */
    private void getBookInfo() {
        Map<String, String> map = new HashMap<>();
        map.put(FFConstant.FFBookInfo, courseNum);
        map.put("customerNumber", FFLoginManager.instance().getCustomerID());
        ffBookInfoModule.getBookInfo(map);
    }

    @OnClick({R.id.ll_contact_call, R.id.iv_navigation, R.id.ll_im, R.id.rl_comment_more, R.id.rl_teach_team_info, R.id.tv_bookbuy,
            R.id.tv_orderpay, R.id.tv_student, R.id.tv_teach, R.id.img_left, R.id.img_right, R.id.ll_top, R.id.view_top, R.id.img_back, R.id.img_share})
    public void onClick(View view) {
        // Back works before the data arrives; every other button needs the loaded bean.
        if (view.getId() == R.id.img_back) {
            finish();
            return;
        }
        if (ffBookInfoBean == null) return;
        // May be null; only the call and teacher-info cases use it, and both check for null first.
        FFBookInfoBean.TeacherOrgBean teacherOrg = ffBookInfoBean.getTeacherOrg();
        switch (view.getId()) {
            case R.id.img_share:
                String title = tv_bookname.getText().toString();
                // The share title is taken from tv_bookname as it was set by the last load, and
                // the image is the course image prefix joined to the image names.
                new FFSharePopWindow(this, title + "课程入驻优学空间App啦", title + "课程入驻优学空间App啦，优秀的老师课程，一键报名，快来跟我一起体验吧",
                        ffBookInfoBean.getCourseBaseInfo().getImagePrefix() + ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getImageNames(), null, null)
                        .showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_contact_call:
                // The dialer opens only when there is a non-empty phone number; ACTION_DIAL only
                // fills in the number and does not place the call.
                if (teacherOrg != null && teacherOrg.getTelephone() != null && teacherOrg.getTelephone().length() > 0) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacherOrg.getTelephone())));
                }
                break;
            case R.id.iv_navigation:
                // Sends the address text exactly as shown, which is the region name followed by
                // the street.
                startActivity(new Intent(this, BaiduMapActivity.class).putExtra("address", tv_book_adder.getText().toString()));
                break;
            case R.id.ll_im:
                FFUtilsBookCourse.startChat(this, ffBookInfoBean.getNIMHelper());
                break;
            case R.id.rl_comment_more:
                // commentTotal goes along so the list screen has the count without asking for it
                // again.
                startActivity(new Intent(this, FFCommentListActivity.class).putExtra("type", "2")
                        .putExtra("typeNumber", courseNum).putExtra("commentTotal", commentTotal));
                break;
            case R.id.rl_teach_team_info:
                if (teacherOrg != null) {
                    startActivity(new Intent(this, FFTeachInfoActivity.class).putExtra(FFConstant.FFTeachInfo, teacherOrg.getCustomerNumber()));
                }
                break;
            case R.id.tv_bookbuy:
                if (FFLoginManager.needLogin()) {
                    FFLoginManager.run(this, new FFLoginAgent() {
                        @Override
                        public void execute() {
                            getBookInfo();
                        }
                    });
                } else {
                    // The panel opens only for a user who is logged in; it shows the totalNum and
                    // option that are already set.
                    ll_popup_body.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_top:
            case R.id.view_top:
                // Both views hide the panel and keep the chosen count and option.
                ll_popup_body.setVisibility(View.GONE);
                break;
            case R.id.tv_student:
            case R.id.tv_teach:
                // One toggle serves both options: the tapped view is styled as selected and the
                // other as unselected.
                isTeachToDoor = view.getId() == R.id.tv_teach;
                TextView selected = isTeachToDoor ? tv_teach : tv_student;
                TextView other = isTeachToDoor ? tv_student : tv_teach;
                selected.setTextColor(ContextCompat.getColor(this, R.color.white));
                selected.setBackgroundResource(R.drawable.icon_book_tag);
                other.setTextColor(ContextCompat.getColor(this, R.color.color_filter_text));
                other.setBackgroundResource(R.mipmap.icon_unselect);
                break;
            case R.id.img_left:
                // The minus arrow stops at 1; for example, 3 becomes 2, then setText("2") fires
                // the watcher, which sets totalNum to 2 again and works out the total.
                if (totalNum > 1) {
                    totalNum--;
                    tv_totalnum.setText(totalNum + "");
                }
                break;
            case R.id.img_right:
                // No upper limit is applied here.
                totalNum++;
                tv_totalnum.setText(totalNum + "");
                break;
            case R.id.tv_orderpay:
                // Asks for the order count only; booking opens from the success callback.
                Map<String, Object> map = new HashMap<>();
                map.put(FFConstant.FFBookInfo, courseNum);
                map.put("customerNumber", FFLoginManager.instance().getCustomerID());
                ffBookInfoModule.getOrderCount(map);
                break;
        }
    }

    @Override
    public void getBookInfoOnSuccess(FFBookInfoBean ffBookInfoBean) {
        this.ffBookInfoBean = ffBookInfoBean;
        FFBookInfoBean.CourseBaseInfoBean baseInfo = ffBookInfoBean.getCourseBaseInfo();
        FFBookInfoBean.CourseBaseInfoBean.CourseInfoBean info = baseInfo.getCourseInfo();
        tv_title.setText(info.getCourseName());
        tv_bookname.setText(info.getCourseName());
        tv_name.setText(info.getCourseName());
        String type = FFUtilsBookCourse.getBookType(info.getCourseType() + "", this);
        tv_subject_tag.setText(type);
        tv_tag.setText(type);
        tv_pay_money.setText(FFUtilsBookCourse.MONEY + getPrice());
        tv_topay_money.setText(FFUtilsBookCourse.MONEY + getPrice());
        // A one-to-one course uses the one_* fields for both the struck-through unit price and,
        // through getPrice, the final price.
        String unitPrice = info.getCourseType() == ONE_TO_ONE ? info.getOne_unit_price() : info.getUnitPrice();
        tv_pay_money_old.setText(FFUtilsBookCourse.MONEY + unitPrice);
        tv_money_old.setText(FFUtilsBookCourse.MONEY + unitPrice);
        tv_intro.setText(info.getIntro());
        tv_book_msg.setText(info.getViewCount() + "人查看过");
        // The numeric start and end times are turned into strings and then passed to
        // timeStamp2Date.
        tv_book_time.setText(FFUtilsBookCourse.timeStamp2Date(info.getStartTime() + "") + " - " + FFUtilsBookCourse.timeStamp2Date(info.getEndTime() + ""));
        // A null part becomes empty, so if the region or street is missing only the other is
        // shown.
        tv_book_adder.setText((info.getRegionSpliceName() == null ? "" : info.getRegionSpliceName()) + (info.getStree() == null ? "" : info.getStree()));
        FImageLoader.getInstance().loadImage(this, baseInfo.getImagePrefix() + info.getImageNames(), img_bg, R.mipmap.icon_defulat_bookino);

        FFBookInfoBean.TeacherOrgBean teacherOrg = ffBookInfoBean.getTeacherOrg();
        if (teacherOrg != null) {
            tv_team_name.setText(teacherOrg.getRealName());
            // sexType 2 chooses the woman icon and any other value the man icon; 0 then hides the
            // icon, so 1 shows the man icon and 0 shows nothing.
            img_sex.setImageResource(teacherOrg.getSexType() == 2 ? R.mipmap.icon_woman : R.mipmap.icon_man);
            img_sex.setVisibility(teacherOrg.getSexType() == 0 ? View.INVISIBLE : View.VISIBLE);
            ratingbar.setRating(teacherOrg.getStartLevel());
            // A teaching age of 0 is shown as "1年"; 5 is shown as "5年".
            tv_teachingAge.setText((teacherOrg.getTeachingAge() == 0 ? 1 : teacherOrg.getTeachingAge()) + "年");
            tv_book.setText(teacherOrg.getTeachingPhase());
            FImageLoader.getInstance().loadImage(this, teacherOrg.getImagePrefix() + teacherOrg.getImage(), img_header, R.mipmap.icon_default_teachteam_header);
            if (teacherOrg.getCourseCategory() != null) ffBookInfoTagAdapter.setData(teacherOrg.getCourseCategory());
        }

        List<FFBookInfoBean.CourseLessonsListBean.CourseLessonsBean> lessons =
                ffBookInfoBean.getCourseLessonsList() == null ? null : ffBookInfoBean.getCourseLessonsList().getCourseLessons();
        // With no lessons the timetable is hidden and the count is 1; otherwise the default count
        // is the number of lessons, so 12 lessons give totalNum 12 and "12课时".
        if (lessons == null || lessons.size() == 0) {
            ll_top_timetable.setVisibility(View.GONE);
            totalNum = 1;
        } else {
            ll_top_timetable.setVisibility(View.VISIBLE);
            tv_timetable.setText("课表(" + lessons.size() + "课时)");
            ffBookTableAdapter.setData(lessons);
            totalNum = lessons.size();
        }
        tv_select_time.setText(totalNum + "课时");
        // This setText fires the watcher, which handles counts below 100; the call to
        // changTextMoney further down runs in every case, so a three-digit count also gets a
        // total.
        tv_totalnum.setText(totalNum + "");
        // Only one-to-one courses show the 1v1 views and hide the tag and the fixed lesson label;
        // nothing here sets them back for other types, so those views keep their layout state.
        if (info.getCourseType() == ONE_TO_ONE) {
            ll_1v1.setVisibility(View.VISIBLE);
            ic_1v1.setVisibility(View.VISIBLE);
            tv_tag.setVisibility(View.GONE);
            tv_select_time.setVisibility(View.GONE);
            if (ffBookInfoBean.getCourseOnetoone() != null) {
                tv_book_minmax.setText("可约" + ffBookInfoBean.getCourseOnetoone().getMinApplyNumber() + "-"
                        + ffBookInfoBean.getCourseOnetoone().getMaxApplyNumber() + "课时");
            }
        }
        changTextMoney();

        FFBookInfoBean.CourseEvaluatesListBean evaluates = ffBookInfoBean.getCourseEvaluatesList();
        // The count comes from pageBean.total, not the size of the list; it is 0 when the
        // evaluations or pageBean are missing.
        commentTotal = evaluates == null || evaluates.getPageBean() == null ? 0 : evaluates.getPageBean().getTotal();
        tv_comment_num.setText("学生评价(" + commentTotal + ")");
        if (commentTotal == 0) {
            ll_comment_emptyview.setVisibility(View.VISIBLE);
            rl_comment_more.setVisibility(View.GONE);
        } else {
            ll_comment_emptyview.setVisibility(View.GONE);
            // The "more" link appears only when the total is above FFConstant.SCANMORE; a count
            // above 0 means evaluates and its pageBean are non-null, so the calls below are
            // covered.
            rl_comment_more.setVisibility(commentTotal > FFConstant.SCANMORE ? View.VISIBLE : View.GONE);
            ffCommentBookAdapter.setImagePrefix(evaluates.getImagePrefix());
            ffCommentBookAdapter.setData(FFUtilsBookCourse.getListNum(evaluates.getPageBean().getList(), FFConstant.SCANMORE));
        }

        // Any wishlistFlag other than "0", null included, counts as a favourite.
        wishStatus = "0".equals(ffBookInfoBean.getWishlistFlag()) ? "0" : "1";
        img_collect.setImageResource(wishStatus.equals("0") ? R.mipmap.icon_collect_unselect : R.mipmap.icon_collect_select);
    }

    private String getPrice() {
        FFBookInfoBean.CourseBaseInfoBean.CourseInfoBean info = ffBookInfoBean.getCourseBaseInfo().getCourseInfo();
        // Returns the price text without parsing it; changTextMoney parses it.
        return info.getCourseType() == ONE_TO_ONE ? info.getOne_final_price() : info.getFinalPrice();
    }

    /**
     * A one-to-one course is priced per lesson; the other types are priced as a whole.
     */
    private void changTextMoney() {
        if (ffBookInfoBean == null) return;
        // A one-to-one price of "80.5" with totalNum 3 gives 241.5; for other types the count is
        // forced to 1, so the total equals the price whatever totalNum is.
        int count = ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseType() == ONE_TO_ONE ? totalNum : 1;
        // The price must be numeric text, since parseDouble throws a NumberFormatException
        // otherwise and a NullPointerException for null.
        double total = Double.parseDouble(getPrice()) * count;
        tv_total_money.setText("合计：" + FFUtilsBookCourse.MONEY + FFUtilsBookCourse.getDoubleTwoPoint(total));
    }

    @Override
    public void getBookInfoFailed(String msg) {
    }

    @Override
    public void getOrderCountOnSuccess(String orderCount) {
        // The returned count is not read; this callback only acts as the signal to go on.
        ll_popup_body.setVisibility(View.GONE);
        Intent intent = new Intent(this, FFOrderBookActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires FFBookInfoBean to be Serializable, and the whole bean, nested
        // data included, goes in the intent.
        bundle.putSerializable("info", ffBookInfoBean);
        intent.putExtras(bundle);
        // For courses that are not one-to-one this is still the current totalNum, even though the
        // price above ignores it.
        intent.putExtra("bookHour", totalNum);
        intent.putExtra("isTeachToDoor", isTeachToDoor);
        startActivity(intent);
    }

    @Override
    public void getOrderCountFailed(String msg) {
    }

    @Override
    public void getWishListOnSuccess() {
        // Flipped on every successful change, so an even number of changes leaves it false.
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

    @Override
    public void getWishListFailed(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts only after an odd number of successful favourite changes, with
        // FFBookCollectFragment's class name and the course number.
        if (opWishStatus) {
            FFEventBus.eventBusForInfo.post(new FFEventInfoToCollect(FFBookCollectFragment.class.getName(), courseNum));
        }
    }
}
