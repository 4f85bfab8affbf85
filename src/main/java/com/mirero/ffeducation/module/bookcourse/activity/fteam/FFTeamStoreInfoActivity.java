/*
 * Shows one store's detail page, identified by an organisation number from the launching intent.
 * onInit places a course list in the header of the comment ListView, then requests the store info,
 * its comments and the first page of its courses through FFTeamStoreInfoModel; each callback
 * refills its own list or views. Clicks other than back are ignored until the store info arrives.
 * The favourite toggle works as on the teacher page: wishStatus comes from the store reply and
 * flips locally on success, and opWishStatus decides whether onDestroy posts an update for the
 * collection list.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.baidumap.BaiduMapActivity;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.teach.FFTeachCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamInfoBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTsCommentAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFTeamCollectFragment;
import com.mirero.ffeducation.module.bookcourse.evententity.FFEventInfoToCollect;
import com.mirero.ffeducation.module.bookcourse.module.fteam.FFTeamStoreInfoModel;
import com.mirero.ffeducation.module.bookcourse.utils.FFConstant;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Store (sub-organisation) detail: picture, address with navigation, phone, courses, comments,
 * favourite and share.
 */
public class FFTeamStoreInfoActivity extends FFBaseActivity implements FFITeamStoreInfoActivity {

    @Bind(R.id.lv_team_store)
    ListView mLvTeamStore;
    @Bind(R.id.iv_store_navigation)
    ImageView mIvDoorNavigation;
    @Bind(R.id.iv_store_phone)
    ImageView mIvDoorPhone;
    @Bind(R.id.iv_divider_to_phone)
    ImageView mIvDividerToPhone;
    @Bind(R.id.iv_ts_avatar)
    ImageView mIvTsAvatar;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.img_share)
    ImageView mImgShare;
    @Bind(R.id.img_collect)
    ImageView mImgCollect;
    @Bind(R.id.tv_store_address)
    TextView mTvDoorAddress;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the FFConstant.FFTeamInfo extra; it is sent under that key for the info and
     * comment requests and as "outletNumber" for the course request.
     */
    private String organizationNumber;
    private FFTeamStoreInfoModel mModel;
    private FFTeamInfoBean mStoreInfo;
    /**
     * Owned by this activity and handed to the adapter; it is cleared and refilled in place before
     * the adapter is notified, so the list object must not be replaced.
     */
    private List<FFTeachCommentBean> mComments = new ArrayList<>();
    private FFTsCommentAdapter mCommentAdapter;
    /**
     * Follows the same in-place rule as mComments; item click positions index straight into this
     * list.
     */
    private List<FFBookBean.PageBeanBean.ListBean> mCourses = new ArrayList<>();
    private FFBookAdapter mCourseAdapter;
    /**
     * "0" means not collected; any other value is treated as collected.
     */
    private String wishStatus = "0";
    /**
     * True only when the net favourite state differs from the state at load, since each successful
     * toggle flips it.
     */
    private boolean opWishStatus;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_teamstoreinfo;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        organizationNumber = getIntent().getStringExtra(FFConstant.FFTeamInfo);
        mCommentAdapter = new FFTsCommentAdapter(this, mComments, R.layout.activity_comment_listitem);
        // The store's courses head the comment list, in the rows of the organisation's course lists.
        View courseSection = LayoutInflater.from(this).inflate(R.layout.activity_teamstore_course_header, mLvTeamStore, false);
        // The course list lives inside the header view, separate from the comment rows of
        // mLvTeamStore.
        ListView courseList = (ListView) courseSection.findViewById(R.id.lv_store_course);
        mCourseAdapter = new FFBookAdapter(this, mCourses, R.layout.fragment_book_course_book_listitem);
        courseList.setAdapter(mCourseAdapter);
        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(FFTeamStoreInfoActivity.this, FFBookInfoActivity.class)
                        .putExtra("courseNum", mCourses.get(position).getCourseNumber()));
            }
        });
        // The header is added before setAdapter, which older Android versions require for
        // addHeaderView.
        mLvTeamStore.addHeaderView(courseSection);
        mLvTeamStore.setAdapter(mCommentAdapter);
        mModel = new FFTeamStoreInfoModel(this);
        getStoreInfo();
        Map<String, String> map = new HashMap<>();
        // The comment request uses the FFConstant.FFTeamInfo key, while the course request below
        // uses "outletNumber" and asks for page 1 only.
        map.put(FFConstant.FFTeamInfo, organizationNumber);
        mModel.getCommentList(this, map);
        Map<String, String> courseParams = new HashMap<>();
        courseParams.put("outletNumber", organizationNumber);
        courseParams.put("pageNum", "1");
        mModel.getTeamBookList(this, courseParams);
    }

    /**
     * Includes the current user's number, so the wishlistFlag in the reply reflects that user.
     */
    private void getStoreInfo() {
        Map<String, String> map = new HashMap<>();
        map.put(FFConstant.FFTeamInfo, organizationNumber);
        map.put("customerNumber", FFLoginManager.instance().getCustomerID());
        mModel.getTeamStoreInfo(this, map);
    }

    @OnClick({R.id.iv_store_navigation, R.id.iv_store_phone, R.id.tv_store_address, R.id.img_back, R.id.img_share, R.id.img_collect})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
            return;
        }
        // Every action below reads mStoreInfo, so none of them does anything until the store info
        // arrives.
        if (mStoreInfo == null) return;
        switch (view.getId()) {
            case R.id.iv_store_navigation:
            case R.id.tv_store_address:
                // The address text and the navigation icon open the same map screen with the store
                // address.
                startActivity(new Intent(this, BaiduMapActivity.class).putExtra("address", mStoreInfo.getAddress()));
                break;
            case R.id.iv_store_phone:
                // ACTION_DIAL only opens the dialler with the number filled in; the icon is hidden
                // when the store has no phone.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mStoreInfo.getTelephone())));
                break;
            case R.id.img_share:
                // The share title and text are built from the store's full name, and the picture
                // from the image prefix joined to the image name.
                String name = mStoreInfo.getFullName();
                new FFSharePopWindow(this, name + "机构入驻优学空间App啦", name + "机构入驻优学空间App啦，优秀的老师课程，一键报名，快来跟我一起体验吧",
                        mStoreInfo.getImagePrefix() + mStoreInfo.getImageName(), null, null)
                        .showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_collect:
                // A logged-out user logs in first, and the store info is fetched again for them;
                // no toggle is sent on this click.
                if (FFLoginManager.needLogin()) {
                    FFLoginManager.run(this, new FFLoginAgent() {
                        @Override
                        public void execute() {
                            getStoreInfo();
                        }
                    });
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("customerNumber", FFLoginManager.instance().getCustomerID());
                    // The wishlist type is "2" here, against "1" on the teacher page; type "0" is
                    // sent when the store is not collected and "1" when it is.
                    map.put("wishlistType", "2");
                    map.put("wishTargetNumber", organizationNumber);
                    map.put("type", wishStatus.equals("0") ? "0" : "1");
                    mModel.getWish(this, map);
                }
                break;
        }
    }

    @Override
    public void onGetTeamDoorSuccess(FFTeamInfoBean teamDoorBean) {
        mStoreInfo = teamDoorBean;
        mTvTitle.setText(teamDoorBean.getFullName());
        mTvDoorAddress.setText(teamDoorBean.getAddress());
        FImageLoader.getInstance().loadImage(this, teamDoorBean.getImagePrefix() + teamDoorBean.getImageName(), mIvTsAvatar, R.mipmap.icon_default_info);
        // A null or empty telephone hides both the phone icon and its divider.
        boolean hasPhone = teamDoorBean.getTelephone() != null && teamDoorBean.getTelephone().length() > 0;
        mIvDoorPhone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        mIvDividerToPhone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        // Only "0" means not collected; any other flag, including null, becomes "1".
        wishStatus = "0".equals(teamDoorBean.getWishlistFlag()) ? "0" : "1";
        mImgCollect.setImageResource(wishStatus.equals("0") ? R.mipmap.icon_collect_unselect : R.mipmap.icon_collect_select);
    }

    @Override
    public void onGetTeamDoorFailed(int code, String msg) {
    }

    @Override
    public void onGetCommentSuccess(FFCommentBean commentBean) {
        // The image prefix is set before the notify, so rows built afterwards use it.
        mCommentAdapter.setImgPrefix(commentBean.getImagePrefix());
        mComments.clear();
        // A null list leaves the comments empty after the clear.
        if (commentBean.getPageBean().getList() != null) mComments.addAll(commentBean.getPageBean().getList());
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCommentFailed(int code, String msg) {
    }

    @Override
    public void onCollectSuccess() {
        // The icon, state and toast follow the previous wishStatus, because the request asked for
        // its opposite.
        opWishStatus = !opWishStatus;
        if (wishStatus.equals("0")) {
            wishStatus = "1";
            mImgCollect.setImageResource(R.mipmap.icon_collect_select);
            Toast.makeText(this, getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
        } else {
            wishStatus = "0";
            mImgCollect.setImageResource(R.mipmap.icon_collect_unselect);
            Toast.makeText(this, getString(R.string.collect_cancel), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCollectFailed(int code, String msg) {
    }

    @Override
    public void onGetTsCourseSuccess(FFBookBean bookBean) {
        mCourseAdapter.setUrlhead(bookBean.getImagePrefix());
        mCourses.clear();
        // A null list leaves the header's course list empty.
        if (bookBean.getPageBean().getList() != null) mCourses.addAll(bookBean.getPageBean().getList());
        mCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTsCourseFailed(int code, String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts only on a net change, naming FFTeamCollectFragment and this organisation number.
        if (opWishStatus) {
            FFEventBus.eventBusForInfo.post(new FFEventInfoToCollect(FFTeamCollectFragment.class.getName(), organizationNumber));
        }
    }
}
