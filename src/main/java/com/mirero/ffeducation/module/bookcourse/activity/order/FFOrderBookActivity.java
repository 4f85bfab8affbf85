/*
 * Shows a booking order summary for a course and submits it. onInit reads the course bean, hour
 * count and door-teaching flag from the launching intent and sends a summary request through
 * FFOrderBookModule; getClassAddressesOnSuccess stores the reply in ffOrderAddressBean, which
 * drives the view setup, coupon line and inventory check. The address and coupon rows open other
 * screens for a result, and a chosen coupon triggers a fresh summary request. Paying builds an
 * order from ffOrderAddressBean and the address text, and getOrderNumberOnSuccess moves on to a
 * payment or result screen whose result can close this one.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.imageload.FImageLoader;
import com.ff.framework.view.dialog.FDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderCouponBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.module.forder.FFOrderBookModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFCommonAddressActivity;
import com.mirero.ffeducation.module.personal.activity.FFCouponActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * FFOrderBookActivity 预约课时
 */
@NBSInstrumented
public class FFOrderBookActivity extends FFBaseActivity implements View.OnClickListener, FFIOrderBookActivity, TraceFieldInterface {
    /**
     * Number of course hours being bought; read from the intent with a default of 1 and sent as
     * the course count in every summary request.
     */
    private int totalNum;
    /**
     * Created on the first click and then reused, so extras put by one click stay on it for later
     * clicks.
     */
    private Intent intent;
    /**
     * Keys for the summary request map built in getAddreAndCoupon; COURESETYPE also serves as a
     * key in the order request.
     */
    private final String CITYNUMBER = "cityNumber";
    private final String COURSERNUM = "courseNum";
    private final String COURESETYPE = "courseType";
    private final String TEACHINGTYPE = "teachingType";
    private final String LOGINCUSTOMNUMBER = "loginCustomerNumber";
    private final String COURSECOUNT = "courseCount";
    private final String COUPONNUMBER = "couponNumber";
    private final String COURSE_TYPE_IVI = "1";
    private final int FLAG = 0;
    /**
     * True sends teaching type 0 and keeps the address row editable; false sends type 1 and shows
     * the teacher organisation's address instead.
     */
    private boolean isTeachToDoor;

    private FFBookInfoBean ffBookInfoBean;//点击课课程返回的实体类
    /**
     * Latest summary reply; replaced on every getClassAddressesOnSuccess call, even by null, and
     * read by initView, the coupon row and the pay button.
     */
    FFOrderAddressBean ffOrderAddressBean;//课程实体类
    FFOrderBookModule ffOrderBookModule;//业务逻辑
    /**
     * Address chosen or confirmed by the user; while it is null the door-teaching reply may fill
     * the address text, and once set later replies leave that text alone.
     */
    FFOrderAddressBean.AddressInfoBean mSelectAddress; // 用户选中的地址

    @Bind(R.id.ll_order_adder)
    AutoLinearLayout ll_order_adder;
    @Bind(R.id.img_header)
    ImageView img_header;
    @Bind(R.id.tv_subject_tag)
    TextView tv_subject_tag;
    @Bind(R.id.tv_book_name)
    TextView tv_book_name;
    @Bind(R.id.tv_team_name)
    TextView tv_team_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_bookhour)
    TextView tv_bookhour;
    @Bind(R.id.tv_money_old)
    TextView tv_money_old;
    @Bind(R.id.tv_money_agio)
    TextView tv_money_agio;
    @Bind(R.id.tv_money_total)
    TextView tv_money_total;
    @Bind(R.id.tv_money_last)
    TextView tv_money_last;
    @Bind(R.id.tv_adder)
    TextView tv_adder;
    @Bind(R.id.ll_total)
    AutoLinearLayout ll_total;
    @Bind(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @Bind(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @Bind(R.id.rl_coupon)
    AutoRelativeLayout rl_coupon;
    @Bind(R.id.img_addr_arrow)
    ImageView img_addr_arrow;

    @Bind(R.id.cardview_pay)
    TextView cardview_pay;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_orderbook;
    }

    /**
     * The summary request must follow creation of the module because getAddreAndCoupon calls it; a
     * missing isTeachToDoor extra counts as teaching at the venue.
     */
    @Override
    protected void onInit(Bundle mSaveInstance) {
        ffBookInfoBean = (FFBookInfoBean) getIntent().getSerializableExtra("info");
        totalNum = getIntent().getIntExtra("bookHour", 1);
        isTeachToDoor = getIntent().getBooleanExtra("isTeachToDoor", false);
        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        mTitleCenterTV.setText(getString(R.string.order_book));
        setListeners();
        ffOrderBookModule = new FFOrderBookModule(this, this);
        // The first request carries no coupon number; later ones come from onActivityResult after
        // a coupon choice.
        getAddreAndCoupon(null);
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    /**
     * 获取地址与优惠券
     */
    private void getAddreAndCoupon(String couponInfo) {
        // Builds the request from the course bean, the logged-in customer and totalNum; the same
        // customer id is sent under two keys, and numbers become strings by joining them to an
        // empty string.
        Map<String, String> map = new HashMap<>();
        map.put(COURSERNUM, "" + ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseNumber());
        map.put(COURESETYPE, "" + ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseType());
        map.put(LOGINCUSTOMNUMBER, FFLoginManager.getCustomerID());
        map.put("customerNumber", FFLoginManager.getCustomerID());
        map.put(COURSECOUNT, "" + totalNum);
        // Added only after a coupon choice, holding either a coupon number or the text noChoice as
        // passed by onActivityResult.
        if (couponInfo != null) {
            map.put(COUPONNUMBER, couponInfo);
        }
        // 上门或者到馆的方式
        if (isTeachToDoor) {
            // Door teaching sends the fixed city value 310100 instead of the course's own city
            // number.
            map.put(CITYNUMBER, "310100");
            map.put(TEACHINGTYPE, "0");
        } else {
            map.put(CITYNUMBER, "" + ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCityNumber());
            // A disabled row does not deliver clicks, so the address picker cannot open while the
            // address is fixed to the teacher organisation's; the arrow is hidden to match.
            ll_order_adder.setEnabled(false);
            tv_adder.setText(ffBookInfoBean.getTeacherOrg().getAddress());
            map.put(TEACHINGTYPE, "1");
            img_addr_arrow.setVisibility(View.GONE);
        }
        ffOrderBookModule.getClassAddress(map);
    }

    /**
     * 初始化页面信息
     */
    private void initView() {
        // Runs only when the reply has order info; the avatar URL is the reply's image prefix
        // joined to the image path, with a default drawable and two border colours passed to the
        // loader.
        FImageLoader.getInstance().loadCircleWithBorderOverlayImage(FFOrderBookActivity.this, R.mipmap.icon_default_teachteam_header, ffOrderAddressBean.getImagePrefix() + ffOrderAddressBean.getOrderInfo().getImage(), this.img_header, R.color.white, R.color.color_title_text_select);//获取老师的头像

        tv_team_name.setText(ffOrderAddressBean.getOrderInfo().getRealName());//教师姓名
        tv_time.setText("上课时间：" + FFUtilsBookCourse.timeStamp2Date("" + ffOrderAddressBean.getOrderInfo().getStartTime()) + "-" + FFUtilsBookCourse.timeStamp2Date("" + ffOrderAddressBean.getOrderInfo().getEndTime()));//上课 时间
        tv_book_name.setText(ffOrderAddressBean.getOrderInfo().getCourseName());//课程名称
        tv_bookhour.setText("购买课时：" + ffOrderAddressBean.getOrderInfo().getCourseCount() + "课时");//课时
        // Strikes through the original price so it reads as the amount before discount.
        tv_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tv_subject_tag.setText(FFUtilsBookCourse.getBookType("" + ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseType(), this));//课程类型标签

        // The type comes from the course bean passed in, not from the reply; a value other than 0,
        // 1 or 2 leaves tv_type and both price views unchanged.
        int type = ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseType();//课程的类型
        String old_money = FFUtilsBookCourse.getDoubleTwoPoint(ffOrderAddressBean.getOrderInfo().getUnitPrice()); // 获取原始价格
        String agio_money = FFUtilsBookCourse.getDoubleTwoPoint(ffOrderAddressBean.getOrderInfo().getFinalPrice());  // 获取当前价格
        switch (type) {
            case 0:
                tv_type.setText("上课方式：" + getString(R.string.book_class));
                tv_money_old.setText(FFUtilsBookCourse.getMoneyTotal("" + type, 0, old_money, totalNum));//获取原始价格
                tv_money_agio.setText(FFUtilsBookCourse.getMoneyTotal("" + type, 0, agio_money, totalNum));//获取当前价格
                break;
            case 1:
                // Only type 1 reveals the total row and shows the unit price per hour with a
                // multiplier, for example agio_money 50.00 and totalNum 3 give ¥50.00/课时    x3,
                // plus the reply's total price.
                ll_total.setVisibility(View.VISIBLE);
                tv_type.setText("上课方式：" + getString(R.string.book_one));
                tv_money_agio.setTextColor(ContextCompat.getColor(this, R.color.color_book_time));
                // Here the original price gets 0 as the last argument, while types 0 and 2 pass
                // totalNum.
                tv_money_old.setText(FFUtilsBookCourse.getMoneyTotal("" + type, 0, old_money, 0));
                tv_money_agio.setText("¥" + agio_money + "/课时" + "    x" + totalNum);
                tv_money_total.setText("¥" + FFUtilsBookCourse.getDoubleTwoPoint(ffOrderAddressBean.getOrderInfo().getTotalPrice()));
                break;
            case 2:
                tv_type.setText("上课方式：" + getString(R.string.book_audition));
                tv_money_old.setText(FFUtilsBookCourse.getMoneyTotal("" + type, 0, old_money, totalNum));
                tv_money_agio.setText(FFUtilsBookCourse.getMoneyTotal("" + type, 0, agio_money, totalNum));
                break;
        }
        // The final amount is the reply's order amount, the same value getOrderNumberOnSuccess
        // checks to choose between paying and finishing.
        tv_money_last.setText("¥" + FFUtilsBookCourse.getDoubleTwoPoint(ffOrderAddressBean.getOrderAmount()));//获取总价格
    }

    /**
     * Reports the lifecycle event to the tracing engine before the base class runs.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        mTitleLeftIV.setOnClickListener(this);
        ll_order_adder.setOnClickListener(this);
        rl_coupon.setOnClickListener(this);
    }

    /**
     * Handles the back icon, address row and coupon row registered in setListeners, wrapped in
     * trace enter and exit calls.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (intent == null) intent = new Intent();
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
            // Opens the address screen with request code 0, passing region number 310100 and flag
            // 0; region text and street come from the user's address, else from the reply's
            // address, else empty strings.
            case R.id.ll_order_adder:
                intent.setClass(this, FFCommonAddressActivity.class);
                if (mSelectAddress != null) {
                    intent.putExtra("regionNumber", "310100");
                    intent.putExtra("regionSpliceName", mSelectAddress.getRegionSpliceName());
                    intent.putExtra("stree", mSelectAddress.getStree());
                } else {
                    if (ffOrderAddressBean != null) {
                        // Once mSelectAddress is seeded below, getClassAddressesOnSuccess stops
                        // copying the reply's address into the address text.
                        if (ffOrderAddressBean.getAddressInfo() != null) {
                            // The city number, region and street are copied from the server bean.
                            mSelectAddress = new FFOrderAddressBean.AddressInfoBean();
                            mSelectAddress.setCityNumber(ffOrderAddressBean.getAddressInfo().getCityNumber());
                            mSelectAddress.setRegionSpliceName(ffOrderAddressBean.getAddressInfo().getRegionSpliceName());
                            mSelectAddress.setStree(ffOrderAddressBean.getAddressInfo().getStree());
                            intent.putExtra("regionNumber", "310100");
                            intent.putExtra("regionSpliceName", ffOrderAddressBean.getAddressInfo().getRegionSpliceName());
                            intent.putExtra("stree", ffOrderAddressBean.getAddressInfo().getStree());
                        } else {
                            intent.putExtra("regionNumber", "310100");
                            intent.putExtra("regionSpliceName", "");
                            intent.putExtra("stree", "");
                        }
                    } else {
                        intent.putExtra("regionNumber", "310100");
                        intent.putExtra("regionSpliceName", "");
                        intent.putExtra("stree", "");
                    }
                }
                intent.putExtra("flag", "0");
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_coupon:
                // The coupon screen opens only after a summary reply has arrived; without order
                // info it gets an empty organisation number and no total price.
                if (ffOrderAddressBean != null) {
                    intent.setClass(this, FFCouponActivity.class);
                    Bundle bundle = new Bundle();
                    FFOrderCouponBean couponBean = new FFOrderCouponBean();
                    couponBean.setFalg(true);
                    couponBean.setCourseNum(ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseNumber() + "");
                    couponBean.setCityNumber("" + ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCityNumber());
                    couponBean.setOrganizationNumber(ffOrderAddressBean.getOrderInfo() == null ? "" : ffOrderAddressBean.getOrderInfo().getOrganizationNumber());
                    if (ffOrderAddressBean.getOrderInfo() != null)
                        couponBean.setTotalPrice(ffOrderAddressBean.getOrderInfo().getTotalPrice());
                    bundle.putSerializable("FFOrderCouponBean", couponBean);
                    intent.putExtras(bundle);
                    // Request code 1 routes the picked coupon to onActivityResult, which repeats
                    // the summary request with it.
                    startActivityForResult(intent, 1);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Routes results by request code: 0 from the address screen, 1 from the coupon screen, 3 from
     * the payment or result screen; other codes and cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {  //完善或修改信息返回
                if (mSelectAddress == null) {
                    mSelectAddress = new FFOrderAddressBean.AddressInfoBean();
                }
                // The address text is the region name joined straight to the street; creating
                // mSelectAddress above keeps later replies from overwriting it.
                mSelectAddress.setRegionSpliceName(data.getStringExtra("addressKey"));
                mSelectAddress.setStree(data.getStringExtra("address_detail"));
                tv_adder.setText(data.getStringExtra("addressKey") + data.getStringExtra("address_detail"));
                Toast.makeText(FFOrderBookActivity.this, getString(R.string.addr_save_success), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A missing extra reads as 0 and counts as a coupon number; a negative value such
                // as -1 is sent as noChoice instead.
                int couponNumber = data.getIntExtra("couponNumber", 0);
                if (couponNumber >= 0)
                    getAddreAndCoupon(String.valueOf(couponNumber));
                else
                    getAddreAndCoupon(String.valueOf("noChoice"));
            }
        } else if (requestCode == 3) {
            // Both RESULT_OK and result code 2 from the next screen close this one.
            if (resultCode == RESULT_OK) {
                finish();
            }
            if (resultCode == 2) {
                finish();
            }
        }
    }

    /**
     * 确定订单支付
     */
    @OnClick(R.id.cardview_pay)
    public void onClickToOrderPay() {
        // An empty address text blocks ordering; venue teaching fills it in getAddreAndCoupon,
        // door teaching from the reply or the address screen.
        if (tv_adder.getText().toString().equals("")) {
            Toast.makeText(this, getString(R.string.order_hint_bookadder), Toast.LENGTH_SHORT).show();
        } else {
            // A null bean or one without order info means no usable summary response, for example
            // when the last response was null.
            if (ffOrderAddressBean == null || ffOrderAddressBean.getOrderInfo() == null) {
                Toast.makeText(this, getString(R.string.orderbook_error), Toast.LENGTH_SHORT).show();
            } else {
                // The order uses the last summary reply plus the address text shown on screen; the
                // course type is sent as the server returned it.
                Map<String, String> orderMap = new HashMap<>();
                orderMap.put("courseAddress", tv_adder.getText().toString()); // 课程地址
                orderMap.put("sellerOrganizationNumber", ffOrderAddressBean.getOrderInfo().getOrganizationNumber());  // 老师机构号
                orderMap.put("sellerCustomerNumber", ffOrderAddressBean.getOrderInfo().getCustomerNumber());
                orderMap.put("customerNumber", FFLoginManager.getCustomerID());
                orderMap.put("itemNumber", ffOrderAddressBean.getOrderInfo().getCourseNumber() + "");
                orderMap.put("quantity", ffOrderAddressBean.getOrderInfo().getCourseCount());
                // The coupon sent is the reply's max coupon, which after a coupon choice comes
                // from the repeated summary request.
                if (ffOrderAddressBean.getMaxCouponInfo() != null)
                    orderMap.put("couponNumber", ffOrderAddressBean.getMaxCouponInfo().getCouponNumber() + "");
                orderMap.put(COURESETYPE, ffOrderAddressBean.getOrderInfo().getCourseType()); // 课程类别
                // Teaching type is added only when the trimmed course type is 1, so " 1 "
                // qualifies while types 0 and 2 leave the key out.
                if (ffOrderAddressBean.getOrderInfo().getCourseType() != null && "1".equals(ffOrderAddressBean.getOrderInfo().getCourseType().trim())) {
                    if (isTeachToDoor)
                        orderMap.put("teachingType", "0");  // 如果是一对一课程，需要上门与到馆的Type
                    else
                        orderMap.put("teachingType", "1");  // 如果是一对一课程，需要上门与到馆的Type
                }
                ffOrderBookModule.getOrderNumber(orderMap);
            }
        }
    }

    @Override
    public void getOrderNumberOnSuccess(String orderNumber) {
        // Records an analytics event for the submitted checkout before leaving.
        MobclickAgent.onEvent(this, "courseCheckoutSubmit");
        Intent intent = new Intent();
        intent.putExtra("orderNumber", orderNumber);
        // The amount is compared as text, so null or anything other than exactly "0", even "0.00",
        // opens payment; "0" opens the result screen with pay_terms 0. Both use request code 3 so
        // their result can close this screen.
        if (ffOrderAddressBean.getOrderAmount() != null && !ffOrderAddressBean.getOrderAmount().equals("0")) {
            intent.setClass(this, FFOrderPayActivity.class);
        } else {
            intent.setClass(this, FFPayResultActivity.class);
            intent.putExtra("pay_terms", 0);
        }
        startActivityForResult(intent, 3);
    }

    @Override
    public void getOrderNumberFailed(String error) {

    }

    @Override
    public void getClassAddressesOnSuccess(FFOrderAddressBean ffOrderAddressBean) {
        // Assigned before the null check, so a null reply discards the earlier summary while
        // leaving the views as they were.
        this.ffOrderAddressBean = ffOrderAddressBean;
        if (ffOrderAddressBean == null) {
            return;
        }
        if (ffOrderAddressBean.getOrderInfo() != null)
            initView();
        // Copies the reply's address into the text only for door teaching and only while the user
        // has no address in mSelectAddress.
        if (isTeachToDoor && mSelectAddress == null && ffOrderAddressBean.getAddressInfo() != null)
            tv_adder.setText(ffOrderAddressBean.getAddressInfo().getRegionSpliceName() + ffOrderAddressBean.getAddressInfo().getStree());
        // Sign 1 shows the max coupon's discount and title, or the empty text when there is none;
        // sign 0 shows the empty text, sign 2 the unusable text; any other sign leaves both views
        // unchanged.
        if ("1".equalsIgnoreCase(ffOrderAddressBean.getCouponSelSign())) {
            if (ffOrderAddressBean.getMaxCouponInfo() != null) {
                tv_coupon_name.setText(FFUtilsBookCourse.getDoubleTwoPoint(ffOrderAddressBean.getMaxCouponInfo().getDiscount() + "") + "元" + ffOrderAddressBean.getMaxCouponInfo().getTitle());
                tv_coupon_money.setText("-¥" + FFUtilsBookCourse.getDoubleTwoPoint(ffOrderAddressBean.getMaxCouponInfo().getDiscount() + ""));
                tv_coupon_money.setTextColor(ContextCompat.getColor(this, R.color._FF4A3A));
            } else {
                tv_coupon_name.setText("");
                tv_coupon_money.setText(getString(R.string.order_coupon_empty));
            }
        } else if ("0".equalsIgnoreCase(ffOrderAddressBean.getCouponSelSign())) {//没有可用的优惠券
            tv_coupon_name.setText("");
            tv_coupon_money.setText(getString(R.string.order_coupon_empty));
        } else if ("2".equalsIgnoreCase(ffOrderAddressBean.getCouponSelSign())) {//不可用优惠券
            tv_coupon_name.setText("");
            tv_coupon_money.setText(getResources().getString(R.string.unuse_coupon));
        }
        // Inventory sign 0 shows the reply's inventory message in a one-button dialog that closes
        // this screen, and the pay button is restyled and disabled as well.
        if (ffOrderAddressBean.getInventorySign().equals("0")) {

            final FDialog mFDialog = new FDialog(this);
            mFDialog.setCustomTitleText(ffOrderAddressBean.getInventoryMessage());
            mFDialog.setButton(FDialog.BUTTON_MODE.SINGLE_BUTTON,
                    new String[]{getResources().getString(R.string.login_know),},
                    new View.OnClickListener[]{
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    mFDialog.dismiss();
                                    finish();
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            }
                    });
            mFDialog.show();
            cardview_pay.setBackgroundResource(R.drawable.book_order_pay_btn_bg);
            cardview_pay.setEnabled(false);
        }
    }

    @Override
    public void getClassAddressesFailed(String error) {

    }

    /**
     * Reports start and stop to the app state monitor before the base class runs.
     */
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
}
