/*
 * Builds the pages for an FFInfinitePagerAdapter from one FFHomePromoteBean: the item count, one
 * card view per index (image, title, view count and a price chosen by course type and teaching
 * type), and a click action that opens FFBookInfoActivity for that course. A click or
 * setCurrentPromote records both the page index and that course's number. After the bean is
 * replaced through setPromoteTodayInfos, getCurrentPromote uses the number to find the page again.
 * Every per-item read goes through the bean's course-recommend list, which getItemCount counts as
 * empty when any link in that chain is null.
 */
package com.mirero.ffeducation.module.main.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.imageload.FGlideRoundCornersTransform;
import com.ff.framework.imageload.FImageLoader;
import com.ff.framework.util.FScreenUtil;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfinitePagerAdapter;
import com.mirero.ffeducation.module.personal.utils.FFStringUtils;

public class FFPromoteTodayPagerAdapter extends FFInfinitePagerAdapter {
    /**
     * Kept as an Activity, not a plain Context, because onSinglePageClicked calls
     * startActivityForResult on it.
     */
    private Activity mContext;
    private FFHomePromoteBean mHomePromoteBean;

    /**
     * Values compared with getCourseType() in getView; a course type matching none of them gets no
     * price text set.
     */
    private static final int TYPE_COURSE_CLASS = 0;
    private static final int TYPE_COURSE_CLASS_ONE_V_ONE = 1;
    private static final int TYPE_COURSE_CLASS_AUDITION = 2;
    /**
     * Compared with the string returned by getTeachingType(), so these are strings rather than
     * ints.
     */
    private static final String TYPE_COURSE_STU_VISIT = "1";
    private static final String TYPE_COURSE_TEACHER_VISIT = "0";

    /**
     * Paired with currentPosition: the index alone can point at a different course once the list
     * changes, so the course number is kept to find it again. -1 in either field means nothing has
     * been chosen.
     */
    private int currentPromoteNum = -1;//当前推广的ID
    private int currentPosition = -1;//当前点击的item下标

    public FFPromoteTodayPagerAdapter(Activity context, FFHomePromoteBean promoteTodayInfos) {
        mHomePromoteBean = promoteTodayInfos;
        mContext = context;
        currentPosition = -1;
        currentPromoteNum = -1;
    }

    public FFHomePromoteBean getPromoteTodayInfos() {
        return mHomePromoteBean;
    }

    /**
     * A null bean or a bean without course recommends is ignored and the previous data stays. The
     * remembered index is not reset here; getCurrentPromote reconciles it by course number.
     */
    public void setPromoteTodayInfos(FFHomePromoteBean promoteTodayInfos) {
        if (promoteTodayInfos == null || promoteTodayInfos.getCourseRecommends() == null) {
            return;
        }
        mHomePromoteBean = promoteTodayInfos;
    }

    /**
     * The index is stored even when negative. A non-negative index must be below the list size,
     * because get would throw on an index past the end. For example, a three-item list with index
     * 5 fails, while index 1 stores that item's course number.
     */
    public void setCurrentPromote(int currentPosition) {
        this.currentPosition = currentPosition;
        if (currentPosition < 0 || mHomePromoteBean == null || mHomePromoteBean.getCourseRecommends() == null || mHomePromoteBean.getCourseRecommends().getList() == null || mHomePromoteBean.getCourseRecommends().getList().size() == 0) {
            currentPromoteNum = -1;
        } else {
            currentPromoteNum = mHomePromoteBean.getCourseRecommends().getList().get(currentPosition).getCourseNumber();
        }
    }

    @Override
    public int getItemCount() {
        // Yields 0 when the bean, its course recommends or the list is null, so the other methods
        // can use a count above 0 as proof that the list can be read.
        return mHomePromoteBean != null && mHomePromoteBean.getCourseRecommends() != null && mHomePromoteBean.getCourseRecommends().getList() != null ? mHomePromoteBean.getCourseRecommends().getList().size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false because the pager container adds the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_promote_today_item, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        //image
        FImageLoader.getInstance().loadRoundCornersImage(mContext,
                mHomePromoteBean.getCourseRecommends().getImagePrefix() + mHomePromoteBean.getCourseRecommends().getList().get(position).getImageNames(),
                mContext.getResources().getDrawable(R.mipmap.home_promote_palce_holder),
                viewHolder.mIvAvatar, FScreenUtil.setAutoAdjustScreen(5), FGlideRoundCornersTransform.CornerType.TOP);
        //text
        viewHolder.mTvName.setText(mHomePromoteBean.getCourseRecommends().getList().get(position).getTitle());
        // The count is cast to int before concatenation, so no decimal part appears before the
        // suffix.
        viewHolder.mTvRead.setText((int) (mHomePromoteBean.getCourseRecommends().getList().get(position).getViewCount()) + "人" + "查看过");
        /*===============================price======================================*/
        if (mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseType() == TYPE_COURSE_CLASS) {
            //班课
            if (mHomePromoteBean.getCourseRecommends().getList().get(position).getFinalPrice() == 0.00) {
                viewHolder.mtvPriceUnit.setVisibility(View.GONE);
                viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
                viewHolder.mTvPrice.setText(R.string.home_promote_course_free);
            } else {
                viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FFAD00));
                viewHolder.mTvPrice.setText(mContext.getResources().getString(R.string.yuan) + String.format("%.2f", (float) mHomePromoteBean.getCourseRecommends().getList().get(position).getFinalPrice()));
                viewHolder.mtvPriceUnit.setVisibility(View.VISIBLE);

                // Comparing the int's string with "0" is the same as testing the count for zero. A
                // zero count gives just "/" and the period text; a count of 12 gives "/12" and the
                // period text.
                if (String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount()).equals("0")) {
                    viewHolder.mtvPriceUnit.setText("/" + mContext.getResources().getString(R.string.home_promote_course_period));
                } else {
                    viewHolder.mtvPriceUnit.setText("/" + String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount()) + mContext.getResources().getString(R.string.home_promote_course_period));
                }
            }
        } else if (mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseType() == TYPE_COURSE_CLASS_AUDITION) {
            //试听课
            viewHolder.mtvPriceUnit.setVisibility(View.GONE);

            if (mHomePromoteBean.getCourseRecommends().getList().get(position).getFinalPrice() == 0.00) {
                viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
                viewHolder.mTvPrice.setText(R.string.home_promote_course_free);
            } else {
                viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FFAD00));
                viewHolder.mTvPrice.setText(mContext.getResources().getString(R.string.yuan) + mHomePromoteBean.getCourseRecommends().getList().get(position).getFinalPrice());
            }

        } else if (mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseType() == TYPE_COURSE_CLASS_ONE_V_ONE) {
            //1v1

            if (!FFStringUtils.isEmpty(mHomePromoteBean.getCourseRecommends().getList().get(position).getTeachingType())) {
                // The teacher price is a string parsed with Float.valueOf, so a non-null value
                // must be numeric or parsing throws NumberFormatException. The null check comes
                // first so a missing price is treated as free instead of failing to parse.
                if (mHomePromoteBean.getCourseRecommends().getList().get(position).getTeachingType().equals(TYPE_COURSE_TEACHER_VISIT)) {
                    //老师上门
                    if (mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice() == null ||
                            Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice()) == 0.00) {
                        viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
                        viewHolder.mTvPrice.setText(R.string.home_promote_course_free);
                        viewHolder.mtvPriceUnit.setVisibility(View.GONE);
                    } else {
                        viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FFAD00));
                        viewHolder.mTvPrice.setText(mContext.getResources().getString(R.string.yuan) + String.format("%.2f", Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice())));
                        viewHolder.mtvPriceUnit.setVisibility(View.VISIBLE);


                        // Of these three tests, only the comparison with "0" decides the unit. A
                        // count of 0 gives "/" plus the period text, and a count of 10 gives "/10"
                        // plus the period text.
                        if ("0".equals(String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount())) ||
                                "null".equals(String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount())) ||
                                String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount()) == null
                                ) {
                            viewHolder.mtvPriceUnit.setText("/" + mContext.getResources().getString(R.string.home_promote_course_period));
                        } else {
                            viewHolder.mtvPriceUnit.setText("/" + String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount()) + mContext.getResources().getString(R.string.home_promote_course_period));
                        }

                    }
                } else if (mHomePromoteBean.getCourseRecommends().getList().get(position).getTeachingType().equals(TYPE_COURSE_STU_VISIT)) {
                    //学生上门
                    if (mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice() == null ||
                            Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice()) == 0.00) {
                        viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
                        viewHolder.mTvPrice.setText(R.string.home_promote_course_free);
                        viewHolder.mtvPriceUnit.setVisibility(View.GONE);
                    } else {
                        viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FFAD00));
                        viewHolder.mTvPrice.setText(mContext.getResources().getString(R.string.yuan) + String.format("%.2f", Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice())));
                        viewHolder.mtvPriceUnit.setVisibility(View.VISIBLE);

                        if ("0".equals(String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount())) || "null".equals(String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount())) ||
                                String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount()) == null) {
                            viewHolder.mtvPriceUnit.setText("/" + mContext.getResources().getString(R.string.home_promote_course_period));
                        } else {
                            viewHolder.mtvPriceUnit.setText("/" + String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount()) + mContext.getResources().getString(R.string.home_promote_course_period));
                        }

                    }
                }
            } else {
                // Without a teaching type, a price range is shown. It is free when the student
                // price is missing or zero and there is no teacher price.
                if ((mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice() != null && Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice()) != 0.00) || mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice() != null) {
                    // A teacher price present and equal to zero shows free even when a student
                    // price exists. For example, student "50" with teacher "0" lands here.
                    if (mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice() != null && Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice()) == 0.00) {
                        viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
                        viewHolder.mTvPrice.setText(R.string.home_promote_course_free);
                        viewHolder.mtvPriceUnit.setVisibility(View.GONE);
                    } else {
                        viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FFAD00));
                        if (mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice() != null && Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice()) != 0.00) {
                            // Both prices are non-zero, so a range from student to teacher is
                            // shown using Float's default formatting. For example, "50" and "80"
                            // give the yuan text, 50.0, "~", the yuan text, 80.0. The unit omits
                            // the count when it is zero.
                            if (mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice() != null && Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice()) != 0.00) {
                                viewHolder.mTvPrice.setText(mContext.getResources().getString(R.string.yuan) + Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice()) + "~" + mContext.getResources().getString(R.string.yuan) + Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice()));
                                viewHolder.mtvPriceUnit.setVisibility(View.VISIBLE);
                                viewHolder.mtvPriceUnit.setText("/" + ((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount() == 0 ? "" : String.valueOf((int) mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseCount())) + mContext.getResources().getString(R.string.home_promote_course_period));
                            } else {
                                viewHolder.mTvPrice.setText(mContext.getResources().getString(R.string.yuan) + "0" + "~" + mContext.getResources().getString(R.string.yuan) + Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getStudentUnitPrice()));
                                viewHolder.mtvPriceUnit.setVisibility(View.GONE);
                            }
                        } else {
                            // This is reached only when the student price is zero or missing and
                            // the teacher price is non-zero, so the range runs from 0 to the
                            // teacher price.
                            viewHolder.mTvPrice.setText(mContext.getResources().getString(R.string.yuan) + "0" + "~" + mContext.getResources().getString(R.string.yuan) + Float.valueOf(mHomePromoteBean.getCourseRecommends().getList().get(position).getTeacherFinalPrice()));
                            viewHolder.mtvPriceUnit.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Reached when the student price is missing or zero and the teacher price is
                    // null.
                    viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color._FF4A3A));
                    viewHolder.mTvPrice.setText(R.string.home_promote_course_free);
                    viewHolder.mtvPriceUnit.setVisibility(View.GONE);
                }
            }
        }


        /*===============================price======================================*/

        return convertView;
    }

    @Override
    public void onSinglePageClicked(int position) {
        // Logged at error level, so it shows even when lower log levels are filtered.
        Log.e("TodayAdapter", "onSinglePageClicked = " + position);
        // Both fields are set before leaving this screen so that getCurrentPromote can bring the
        // pager back to this course afterwards, even if the list is reordered in the meantime.
        currentPosition = position;
        currentPromoteNum = mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseNumber();
        Intent intentBookInfo = new Intent(mContext, FFBookInfoActivity.class);
        // The course number is sent as a string extra under the key "courseNum", made by
        // concatenating with an empty string.
        intentBookInfo.putExtra("courseNum", "" + mHomePromoteBean.getCourseRecommends().getList().get(position).getCourseNumber());
        // The result for this request code comes back through the activity's own onActivityResult,
        // not through this adapter.
        mContext.startActivityForResult(intentBookInfo, 0x0a);
    }

    /**
     * Returns the page to restore. If the remembered index is still in range and still holds the
     * same course number, that index is returned. Otherwise the list is searched by course number
     * and the index is updated; a course not found gives 0. For example, index 3 in a list that
     * shrank to 2 items finds the course if it moved to index 1.
     */
    public int getCurrentPromote() {
        // With nothing chosen yet, the first page is the default.
        if (currentPosition < 0) {
            return 0;
        } else {
            // The bounds check comes before the get call, so an index left over from a longer list
            // cannot throw here.
            if (getItemCount() > 0 && currentPosition < getItemCount()) {
                if (mHomePromoteBean.getCourseRecommends().getList().get(currentPosition).getCourseNumber() == currentPromoteNum) {
                    return currentPosition;
                }
            }
            // A linear search in which the first matching course number wins, so with duplicate
            // numbers the lowest index is chosen and stored.
            for (int i = 0; i < getItemCount(); i++) {
                if (mHomePromoteBean.getCourseRecommends().getList().get(i).getCourseNumber() == currentPromoteNum) {
                    currentPosition = i;
                    return currentPosition;
                }
            }
            // currentPosition is left unchanged here, so a later call searches again for the same
            // course number.
            return 0;
        }
    }

    /**
     * Holds the five views of one card, looked up once per inflated view and reused through the
     * view's tag in getView.
     */
    private static class ViewHolder {
        TextView mTvName;
        ImageView mIvAvatar;
        TextView mTvPrice;
        TextView mTvRead;
        TextView mtvPriceUnit;

        public ViewHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_pti_name);
            mIvAvatar = (ImageView) view.findViewById(R.id.iv_pti_avatar);
            mTvPrice = (TextView) view.findViewById(R.id.tv_pti_price);
            mtvPriceUnit = (TextView) view.findViewById(R.id.tv_pti_price_unit);
            mTvRead = (TextView) view.findViewById(R.id.tv_pti_read);
        }
    }
}
