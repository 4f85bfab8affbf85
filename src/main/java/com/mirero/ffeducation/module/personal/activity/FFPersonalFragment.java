/*
 * Shows the personal tab. When a customer id is stored, it asks FFPersonalInfoModel for the
 * profile and fills in the nickname and avatar; otherwise it shows a register and login prompt. It
 * also keeps the red dots for messages, orders and coupons in step with static flags held on
 * FFMainActivity and FFPersonalOrderActivity. Results come back through the FFIPersonalFragment
 * callbacks, and push status changes arrive through onEvent from the event bus registered in
 * onInit. onResume and onHiddenChanged both refresh the dots, and every tap routes through
 * onClick, where several actions first send a logged-out user to the login screen.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ff.framework.helper.FLog;
import com.ff.framework.imageload.FImageLoader;
import com.ff.framework.tools.FSharedPreference;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.jpush.FFPushNotifyStatusBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFMyCollectActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.login.activity.FFLoginActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.login.activity.FFRegisterActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.message.activity.FFPersonalMessageActivity;
import com.mirero.ffeducation.module.personal.model.FFPersonalInfoModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class FFPersonalFragment extends FFBaseFragment implements FFIPersonalFragment {
    /** 调试用TAG */
    private static final String TAG = "FFPersonalFragment";

    /** 用户id */
    private static final String CUSTOMER_NUMBER = "customerNumber";
    /**
     * Created in onInit with this fragment passed in; onResume uses it for the profile request and
     * the coupon tap uses it to report the coupon dot as seen.
     */
    private FFPersonalInfoModel mFFPersonalInfoModel;
    /**
     * The view fields below are filled by the view binder and nulled again by ButterKnife.unbind
     * in onDestroyView.
     */
    @Bind(R.id.iv_personal_avatar)
    ImageView mIvPersonalAvatar;
    @Bind(R.id.personal_reg_login_layout)
    LinearLayout mPersonalRegLoginLayout;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.iv_red_order)
    ImageView mIvRedOrder;
    @Bind(R.id.iv_red_msg)
    ImageView mIvRedMsg;
    @Bind(R.id.iv_red_coupon)
    ImageView mIvRedCoupon;
    @Bind(R.id.iv_edit_nickname)
    ImageView mIvEditNickname;
    @Bind(R.id.ll_nickname_layout)
    AutoLinearLayout mLlNicknameLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personal_new;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        mFFPersonalInfoModel = new FFPersonalInfoModel(this);
        // Registering here pairs with the unregister in onDestroy. Between onDestroyView and
        // onDestroy the fragment is still registered while its views are null, which is why
        // onEvent checks mIvRedMsg.
        FFEventBus.eventBusForInfo.register(this);

    }

    @Override
    public void reloadData() {
    }

    @Override
    public void onSuccessInfo(FFPersonalInfoBean mbean) {
        String headUrl;
        String baseurl = mbean.getImagePrefix();
        mLlNicknameLayout.setVisibility(View.VISIBLE);
        mPersonalRegLoginLayout.setVisibility(View.GONE);
        mTvNickname.setText(mbean.getCustomerBaseInfo().getNickName());
        FSharedPreference.getInstance().putString("phone_num", mbean.getCustomerBaseInfo().getCellphoneNumber());
        // The avatar address is the prefix and image name joined directly with no separator added,
        // so a prefix P/ and a name a.png give P/a.png.
        headUrl = baseurl + mbean.getCustomerBaseInfo().getHeadImageName();

        // The default avatar resource is passed as the default image, and the two colors style the
        // circular border and overlay.
        FImageLoader.getInstance().loadCircleWithBorderOverlayImage(getActivity
                (), R.mipmap.personal_avatar_default, headUrl, mIvPersonalAvatar, R.color._ffad00, R.color._FFE7B3);

        FLog.i("headurl=" + (baseurl + mbean.getCustomerBaseInfo().getHeadImageName()));
    }

    @Override
    public void onFailedInfo(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrderstatus(String result) {
        FLog.i("onOrderstatus =" + result);
        // Only 1 and 0 change the order dot: 1 shows it and 0 hides it. Any other result,
        // including null, leaves it as it was.
        if ("1".equals(result)) {
            mIvRedOrder.setVisibility(View.VISIBLE);
        } else if ("0".equals(result)) {
            mIvRedOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailOrderstatus(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!FFLoginManager.needLogin()) {
            setRedStatus();
        } else {
            setAllRedGone();
        }
        FLog.i("hidden=" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the activity's extra holds the personal-tab jump action, it is replaced with an empty
        // string so a later resume of the same activity no longer sees that action.
        if (getActivity().getIntent().getStringExtra("action_jump") != null) {
            if (getActivity().getIntent().getStringExtra("action_jump").equals("com.mirero.ffeducation.JUMP_PERSONAL")) {
                getActivity().getIntent().putExtra("action_jump", "");
            }
        }
        /*
         * 如果没登录,取消登录账户信息显示
         */
        if (!TextUtils.isEmpty(FFLoginManager.getCustomerID())) {
            Map<String, String> paramsah = new HashMap<String, String>();
            paramsah.put(CUSTOMER_NUMBER, FFLoginManager.getCustomerID());
            mFFPersonalInfoModel.getPersonalInfo(paramsah, getActivity());
        } else {
            // Without an id, the screen falls back to the register and login prompt and the
            // default avatar.
            mIvRedOrder.setVisibility(View.GONE);
            mLlNicknameLayout.setVisibility(View.GONE);
            mPersonalRegLoginLayout.setVisibility(View.VISIBLE);
            mIvPersonalAvatar.setImageResource(R.mipmap.personal_avatar_default);

        }

        // When logged in, the dots are recomputed from the shared flags; otherwise they are all
        // hidden.
        if (!FFLoginManager.needLogin()) {
            setRedStatus();
        } else {
            setAllRedGone();
        }
        FLog.i(" FFPersonalFragment onResume");

    }

    /**
     * Hides the message, order and coupon dots without touching the static flags, so they can
     * reappear at the next setRedStatus.
     */
    private void setAllRedGone() {
        mIvRedMsg.setVisibility(View.GONE);
        mIvRedOrder.setVisibility(View.GONE);
        mIvRedCoupon.setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, getClass().getName() + " onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, getClass().getName() + " onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only here, after onDestroyView has already unbound the views.
        FFEventBus.eventBusForInfo.unregister(this);
        Log.e(TAG, getClass().getName() + " onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, getClass().getName() + " onDestroyView");
        // Runs the binder's unbind, nulling the view fields; anything touching them afterwards
        // must check for null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_coupon, R.id.iv_personal_avatar, R.id.iv_personal_settings, R.id.tv_personal_reg, R.id.tv_personal_login, R.id.rl_collect, R.id.rl_order, R
            .id.rl_msg, R.id.rl_share, R.id.rl_help, R.id.rl_more, R.id.iv_edit_nickname, R.id.iv_red_collect})
    public void onClick(View view) {
        // Each case that needs an account first tests needLogin and opens FFLoginActivity in place
        // of the target screen.
        switch (view.getId()) {
            case R.id.rl_coupon:
                if (FFLoginManager.needLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), FFLoginActivity.class));
                } else {
                    // Reports the coupon dot as seen through the model, then sets isCouponRed to 1
                    // before setRedStatus so the dot disappears at once rather than after the
                    // request returns.
                    Map<String, String> paramsah = new HashMap<String, String>();
                    paramsah.put(CUSTOMER_NUMBER, FFLoginManager.getCustomerID());
                    mFFPersonalInfoModel.updataCouponRed(paramsah, getActivity());
                    FFMainActivity.isCouponRed = 1;
                    setRedStatus();
                    Intent i = new Intent(getActivity(), FFCouponActivity.class);
                    startActivity(i);
                }
                break;
            // The edit icon and the avatar share one case and open the detail screen with the
            // customer id under the same customerNumber key used for requests.
            case R.id.iv_edit_nickname:
            case R.id.iv_personal_avatar:
                if (FFLoginManager.needLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), FFLoginActivity.class));
                } else {
                    Intent i1 = new Intent(getActivity(), FFPersonalDetailActivity.class);
                    i1.putExtra(CUSTOMER_NUMBER, FFLoginManager.getCustomerID());
                    getActivity().startActivity(i1);
                }
                break;
            case R.id.iv_personal_settings:
                if (FFLoginManager.needLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), FFLoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), FFSettingActivity.class));
                }
                break;
            case R.id.tv_personal_reg:
                startActivity(new Intent(getActivity(), FFRegisterActivity.class));
                break;
            case R.id.tv_personal_login:
                // The login screen opens only while login is needed; a logged-in user tapping
                // login gets no action.
                if (FFLoginManager.needLogin()) {
                    Intent loginIntent = new Intent(getActivity(), FFLoginActivity.class);
                    loginIntent.putExtra("from_resetpwd", true);
                    getActivity().startActivity(loginIntent);
                }
                break;
            case R.id.rl_collect:
                // Collect goes through FFLoginManager.run with an agent whose execute opens the
                // collection screen, instead of the needLogin check used by the other cases.
                FFLoginManager.run(getActivity(), new FFLoginAgent() {
                    @Override
                    public void execute() {
                        Intent i = new Intent(getActivity(), FFMyCollectActivity.class);
                        startActivity(i);
                    }
                });
                break;
            case R.id.rl_order:
                if (FFLoginManager.needLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), FFLoginActivity.class));
                } else {
                    setRedStatus();
                    Intent i1 = new Intent(getActivity(), FFPersonalOrderActivity.class);
                    // Started through the fragment with request code 1, so the order screen's
                    // result is delivered to this fragment.
                    startActivityForResult(i1, 1);
                }
                break;
            case R.id.rl_msg:
                if (FFLoginManager.needLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), FFLoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), FFPersonalMessageActivity.class));
                }
                break;
            case R.id.rl_share:
                if (FFLoginManager.needLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), FFLoginActivity.class));
                } else {
                    Intent i1 = new Intent(getActivity(), FFShareAppActivity.class);
                    // The account value from FFLoginManager.getAccout is passed as invite_code.
                    i1.putExtra("invite_code", FFLoginManager.getAccout());
                    startActivity(i1);
                }
                break;
            case R.id.rl_help:
                startActivity(new Intent(getActivity(), FFHelpActivity.class));
                break;
            case R.id.rl_more:

                break;
        }
    }

    public void onEvent(FFPushNotifyStatusBean notify) {

        // Only the first matching branch runs. A false system status sets isSystemMsgRed to 0 and
        // skips the rest, so a coupon flag in the same bean changes nothing. A true coupon flag
        // reached here sets isCouponRed to 0, which shows the coupon dot.
        if (!notify.isjPushSysStatus()) {
            FFMainActivity.isSystemMsgRed = 0;

        } else if (!notify.isjPushActivityStatus()) {
            FFMainActivity.isActivityMsgRed = 0;

        } else if (notify.isJPushCoupon()) {
            FFMainActivity.isCouponRed = 0;
        } else if (notify.isJPushOrder()) {
            FFMainActivity.isMyOrderRed = 0;
        }
        //更新我的tab的红点显示
        if (!FFLoginManager.needLogin() && mIvRedMsg != null) {
            setRedStatus();
        }
        FLog.i("oEvent jpush isjPushSysStatus" + notify.isjPushSysStatus());
        FLog.i("oEvent jpush isjPushActivityStatus" + notify.isjPushActivityStatus());
        FLog.i("oEvent jpush isJPushCoupon" + notify.isJPushCoupon());
        FLog.i("oEvent jpush isJPushOrder" + notify.isJPushOrder());
        FLog.i("oEvent jpush isNIMMsgStatus" + notify.isNIMMsgStatus());
    }

    private void setRedStatus() {
        // Recomputes every flag but the coupon one: the unread count comes from the NIM
        // MsgService, and the activity and system flags are 1 when ffjPushControl reports the
        // status true and 0 otherwise. The order flag then comes from setMyOrderRedStatus.
        FFMainActivity.unReadNIM = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        FFMainActivity.isActivityMsgRed = (!MyApp.getAppContext().ffjPushControl.getNotifyActivityStatus() ? 0 : 1);
        FFMainActivity.isSystemMsgRed = (!MyApp.getAppContext().ffjPushControl.getNotifySysStatus() ? 0 : 1);
        setMyOrderRedStatus();
        // The message dot hides only when both flags are 1 and the unread count is at most 0;
        // flags of 1 and 1 with 3 unread still show it.
        if (FFMainActivity.isActivityMsgRed != 0 && FFMainActivity.isSystemMsgRed != 0 && FFMainActivity
                .unReadNIM <= 0) {
            mIvRedMsg.setVisibility(View.GONE);
        } else {
            mIvRedMsg.setVisibility(View.VISIBLE);
        }

        // For orders and coupons the meaning is reversed: 0 shows the dot and any other value
        // hides it.
        if (FFMainActivity.isMyOrderRed == 0) {
            mIvRedOrder.setVisibility(View.VISIBLE);
        } else {
            mIvRedOrder.setVisibility(View.GONE);
        }

        if (FFMainActivity.isCouponRed == 0) {
            mIvRedCoupon.setVisibility(View.VISIBLE);
        } else {
            mIvRedCoupon.setVisibility(View.GONE);
        }

        FLog.i("my unreadNum = " + FFMainActivity.unReadNIM + "FFMainActivity.isActivityMsgRed=" + FFMainActivity.isActivityMsgRed + " FFMainActivity.isSystemMsgRed=" +
                FFMainActivity.isSystemMsgRed);
    }

    private void setMyOrderRedStatus() {
        // Any of the three order-page flags at 0 sets isMyOrderRed to 0, so evaluateRed 1,
        // orderDoneRed 0 and unpaidRed 1 give 0. All three at 1 give 1, and any other mix leaves
        // the flag unchanged.
        if (FFPersonalOrderActivity.evaluateRed == 0 || FFPersonalOrderActivity.orderDoneRed == 0 || FFPersonalOrderActivity.unpaidRed == 0) {
            FFMainActivity.isMyOrderRed = 0;
        } else if (FFPersonalOrderActivity.evaluateRed == 1 && FFPersonalOrderActivity.orderDoneRed == 1 && FFPersonalOrderActivity.unpaidRed == 1) {
            FFMainActivity.isMyOrderRed = 1;
        }
    }


    @Override
    public void onSucCouponRed() {
        FLog.i("onSucCouponRed");
    }

    @Override
    public void onFailCouponRed(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateOrder() {
        FLog.i("onSucupdateOrderRed");

    }

    @Override
    public void onFailupdateOrder(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

}
