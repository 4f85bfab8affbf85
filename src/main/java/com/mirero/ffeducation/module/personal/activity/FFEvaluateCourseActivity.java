/*
 * Screen where a user rates and comments on a course from an order passed in the launching intent.
 * onInit reads the order and a list position, then initview fills the header from the order, shows
 * the order's own star level as read-only and wires the editable rating bar's label. onClick
 * either flips the anonymous flag or validates the form, builds a string parameter map and hands
 * it to FFEvaluateCourseMode.saveEvaluate. Results arrive through onSuccess, which closes the
 * screen after a delay and returns pos as the result code, or through OnFailed, which shows the
 * message. The lifecycle overrides report to the NBS trace classes before delegating to the base
 * class.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalOrderBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.view.FFBaseRatingView;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFEvaluateCourseMode;
import com.mirero.ffeducation.module.personal.model.FFPersonalOrderModel;
import com.mirero.ffeducation.module.personal.view.FFCircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价课程
 */
@NBSInstrumented
public class FFEvaluateCourseActivity extends FFBaseActivity implements
        FFIEvaluateCourseActivity, TraceFieldInterface {

    /**
     * These fields are assigned by FFEvaluateCourseActivity$$ViewBinder and are null before
     * binding and after unbind.
     */
    @Bind(R.id.civ_teacher_avatar)
    FFCircleImageView mCivTeacherAvatar;
    @Bind(R.id.tv_ec_course_type)
    TextView mTvEcCourseType;
    @Bind(R.id.tv_ec_course_name)
    TextView mTvEcCourseName;
    @Bind(R.id.tv_ec_teacher_name)
    TextView mTvEcTeacherName;
    @Bind(R.id.rv_ec_course_score)
    FFBaseRatingView mRvEcCourseScore;
    @Bind(R.id.rv_ec_course_score_big)
    FFBaseRatingView mRvEcCourseScoreBig;
    @Bind(R.id.tv_ec_course_score_level)
    TextView mTvEcCourseScoreLevel;
    @Bind(R.id.tv_ec_course_score)
    TextView mTvEcCourseScore;
    @Bind(R.id.tv_ec_evaluate_name)
    TextView mTvEcEvaluateName;
    @Bind(R.id.et_advice)
    EditText mEtAdvice;
    @Bind(R.id.rb_evaluate_mode)
    CheckBox mRbEvaluateMode;
    @Bind(R.id.btn_evaluate_publish)
    Button mBtnEvaluatePublish;

    /**
     * Order being rated, read from the "orderbean" extra; its seller, organization, order and item
     * numbers go into the request.
     */
    private FFPersonalOrderBean mFFPersonalOrderBean;
    /**
     * List position from the "pos" extra, or -1 if that extra is absent; it is handed back to the
     * caller through setResult on success.
     */
    private int pos;
    /**
     * Anonymous flag sent as isAnonymous, holding only 0 or 1 and flipped on each click of the
     * mode checkbox.
     */
    private int isCheck = 0;
    /**
     * Model that sends the evaluation; it is built in onInit with this activity.
     */
    private FFEvaluateCourseMode mFFEvaluateCourseMode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_evaluate_course;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

        initTitle(R.drawable.back, getResources().getString(R.string.evaluate_teacher_activity_title));
        // The back arrow only finishes the screen; the trace enter and exit calls bracket the
        // click as they do in onClick.
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mFFPersonalOrderBean = (FFPersonalOrderBean) getIntent().getSerializableExtra("orderbean");
        pos = getIntent().getIntExtra("pos", -1);
        mFFEvaluateCourseMode = new FFEvaluateCourseMode(this);
        // Without an order, the views keep their layout defaults, because initview reads every
        // value from the order.
        if (mFFPersonalOrderBean != null) {
            initview();
        }
    }

    /**
     * 初始化页面显示
     */
    private void initview() {
        // The avatar URL is the model's image base URL with the order's head image path appended.
        Glide.with(this).load(FFPersonalOrderModel.getImageUrl() + mFFPersonalOrderBean.getHeadImage()).into(mCivTeacherAvatar);
        // Item types 0, 1 and 2 select the course, one-to-one and listen strings; any other value
        // leaves the type text unchanged.
        if (0 == mFFPersonalOrderBean.getItemType()) {
            mTvEcCourseType.setText(getResources().getString(R.string.order_course));
        } else if (1 == mFFPersonalOrderBean.getItemType()) {
            mTvEcCourseType.setText(getResources().getString(R.string.order_onetoone));
        } else if (2 == mFFPersonalOrderBean.getItemType()) {
            mTvEcCourseType.setText(getResources().getString(R.string.order_listen));
        }
        mTvEcCourseName.setText(mFFPersonalOrderBean.getTitle());
        mTvEcTeacherName.setText(mFFPersonalOrderBean.getName());
        String star = mFFPersonalOrderBean.getStartLevel();
        // The star level is stored as a string and parsed to a float, so "4.5" becomes 4.5f;
        // disabling the bar makes it display only.
        mRvEcCourseScore.setRating(Float.parseFloat(star));
        mRvEcCourseScore.setEnabled(false);

        // The bar the user edits starts at 0, which the publish check treats as not yet rated.
        mRvEcCourseScoreBig.setRating(0);
        mRvEcCourseScoreBig.setOnRatingChangedListener(new FFBaseRatingView.OnRatingChangedListener() {
            @Override
            public void onRatingChange(float ratingCount, float totalCount) {
                // Only the exact whole values 1.0 to 5.0 of the second argument pick a label; any
                // other value, such as 0 or 2.5, keeps the previous text.
                if (totalCount == 1.0) {
                    mTvEcCourseScoreLevel.setText(getResources().getString(R.string.one_start));
                } else if (totalCount == 2.0) {
                    mTvEcCourseScoreLevel.setText(getResources().getString(R.string.two_start));
                } else if (totalCount == 3.0) {
                    mTvEcCourseScoreLevel.setText(getResources().getString(R.string.three_start));
                } else if (totalCount == 4.0) {
                    mTvEcCourseScoreLevel.setText(getResources().getString(R.string.four_start));
                } else if (totalCount == 5.0) {
                    mTvEcCourseScoreLevel.setText(getResources().getString(R.string.five_start));
                }
            }
        });
    }

    @OnClick({R.id.rb_evaluate_mode, R.id.btn_evaluate_publish})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rb_evaluate_mode:
                // This counts clicks rather than reading the checkbox, so successive clicks
                // alternate 0, 1, 0.
                if (isCheck == 1) {
                    isCheck = 0;
                } else {
                    isCheck = 1;
                }
                break;
            case R.id.btn_evaluate_publish:
                // Publishing needs both non-empty advice text and a nonzero rating; a rating of
                // 3.0 with empty text still shows the toast. The break leaves only the switch, so
                // the trace exit at the end still runs.
                if (TextUtils.isEmpty(mEtAdvice.getText().toString())
                        || Float.compare(mRvEcCourseScoreBig.getRating(), 0) == 0) {
                    Toast.makeText(FFEvaluateCourseActivity.this, R.string.evaluate,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                // The loading dialog stays up until onSuccess or OnFailed dismisses it.
                showLoadingDialog(null);
                Map<String, String> map = new HashMap<String, String>();
                // Every value in the map is a string; the numeric order fields are converted with
                // String.valueOf.
                map.put("customerNumber", FFLoginManager.getCustomerID());
                map.put("sellerCustomerNumber", String.valueOf(mFFPersonalOrderBean.getCustomerNumber()));
                map.put("sellerOrganizationNumber", String.valueOf(mFFPersonalOrderBean.getOrganizationNumber()));
                map.put("orderNumber", mFFPersonalOrderBean.getOrderNumber());
                map.put("itemNumber", String.valueOf( mFFPersonalOrderBean.getItemNumber()));
                // itemType is sent as the constant "1" whatever the order's item type shown in the
                // header.
                map.put("itemType", "1");
                // A float rating such as 4.0f is sent as "4.0".
                map.put("averageScore", String.valueOf(mRvEcCourseScoreBig.getRating()));
                map.put("content", mEtAdvice.getText().toString());
                map.put("isAnonymous", String.valueOf(isCheck));

                mFFEvaluateCourseMode.saveEvaluate(map, this);
                break;
            case R.id.titleLeftIV:
                finish();
                break;
            default:
                break;
        }
        // This runs for every case, including the validation break, and pairs with the enter call
        // at the top.
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onSuccess() {

        // The keyboard is hidden only if the window's decor view exists, since peekDecorView
        // returns null before that view is created.
        dismissLoadingDialog();
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(FFEvaluateCourseActivity.this, R.string.evaluate_success,
                Toast.LENGTH_SHORT).show();
        // The screen waits 2000 ms before closing so the toast appears while it is still open;
        // setResult(pos) gives the caller the list position as the result code.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(pos);
                FFEvaluateCourseActivity.this.finish();
            }
        }, 2000);

    }

    @Override
    public void OnFailed(String str) {
        // Dismisses the loading dialog shown at publish and shows the failure text unchanged.
        dismissLoadingDialog();
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports the class name to the NBS monitors before calling the
        // base implementation.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
