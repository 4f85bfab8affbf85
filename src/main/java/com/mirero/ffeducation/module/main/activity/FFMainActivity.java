package com.mirero.ffeducation.module.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ff.framework.helper.FLog;
import com.ff.framework.tools.FSharedPreference;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.util.FAppUtil;
import com.ff.framework.util.FScreenUtil;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.mirero.ffeducation.MyApp;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFAppVersionBean;
import com.mirero.ffeducation.jpush.FFPushNotifyStatusBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.FFBookCourseFragment;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.model.FFMainModel;
import com.mirero.ffeducation.module.main.utils.FFNotiFyController;
import com.mirero.ffeducation.module.main.view.FFGuideAdapter;
import com.mirero.ffeducation.module.main.view.FFSimpleOnTabChangeListener;
import com.mirero.ffeducation.module.main.view.FFragmentTabController;
import com.mirero.ffeducation.module.message.view.NimCache;
import com.mirero.ffeducation.module.personal.activity.FFPersonalFragment;
import com.mirero.ffeducation.module.personal.activity.FFPersonalOrderActivity;
import com.mirero.ffeducation.module.timetable.activity.FFTimetableFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main host screen. It shows either the splash image or the first-run guide pager over the
 * four-tab container, logs in to NIM when credentials exist, and keeps the message red dots in
 * sync. The red-dot statics below use -1 for not yet known, 0 for show a dot and 1 for no dot.
 */
@NBSInstrumented
public class FFMainActivity extends FFBaseActivity implements FFIMainActivity, TraceFieldInterface {

    private static final String TAG = FFMainActivity.class.getSimpleName();
    public final static String ACTION_JUMP = "action_jump";
    public final static String ACTION_JUMP_PARAMS = "action_jump_params";
    public final static String INTENT_ACTION_JUMP_HOME = "com.mirero.ffeducation.JUMP_HOME";
    public final static String INTENT_ACTION_JUMP_BOOK_COURSE = "com.mirero.ffeducation.JUMP_BOOK_COURSE";
    public final static String INTENT_ACTION_JUMP_TIME_TABLE = "com.mirero.ffeducation.JUMP_TIME_TABLE";
    public final static String INTENT_ACTION_JUMP_PERSONAL = "com.mirero.ffeducation.JUMP_PERSONAL";
    public static final String APP_ONLINE_CONFIG = "app_online_config";

    public static final int REQUEST_CODE_JUMP_TIMETABLE = 0x01;
    public static final int RESULT_CODE_JUMP_TIMETABLE = 0x02;
    private final static String KICK_OUT = "KICK_OUT";
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    /**
     * The page count, the dot count and the autoplay wrap all come from this array's length. The
     * page listener hard-codes positions 0 to 3, so changing the number of pictures means updating
     * that switch too.
     */
    public static final int[] mGuidePics = new int[]{
            R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4
    };
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @Bind(R.id.iv_splash_screen)
    ImageView mIvSplashScreen;//启动页面全屏图
    @Bind(R.id.vp_splash)
    ViewPager mVpSplash;
    @Bind(R.id.iv_jump)
    ImageView mivJump;//跳过按钮
    @Bind(R.id.ll_dotLayout)
    AutoLinearLayout mLlDotLayout;
    @Bind(R.id.iv_goto_main)
    TextView mIvGotoMain;//进入主页
    @Bind(R.id.iv_msg_red_tab)
    ImageView mIvMsgRed;//tab me 消息的小红点
    private FFGuideAdapter mGuideAdapter;
    private List<View> views, dotViewsList;
    private int currentItem = 0;
    /**
     * The splash image stays this long before GO_HOME fires. It is also the interval between guide
     * autoplay steps.
     */
    private static final long SPLASH_DELAY_MILLIS = 3 * 1000;
    private Handler mHandler;
    /**
     * Time of the last back press, in ms. Starting at 0 makes the first press always show the
     * toast.
     */
    long exitTime = 0;//退出程序计时
    private AbortableFuture<LoginInfo> loginRequest;
    //静态变量控制中枢，是否显示消息小红点
    public static int isSystemMsgRed = -1;
    public static int isActivityMsgRed = -1;
    public static int isCouponRed = -1;
    public static int isMyOrderRed = -1;//我的订单
    public static int unReadNIM = -1;
    /**
     * Only initWellComePage sets these, on a first app start. While they are true,
     * getPersonalRedstatus asks the server instead of reading push state.
     */
    public static boolean isfirstForSys = false;
    public static boolean isfirstForActivity = false;

    FFMainModel mMainModel;
    private FFragmentTabController<FFMainActivity> mTabController;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle bundle) {

        // IMMERSIVE_STICKY exists from API 19. LAYOUT_FULLSCREEN draws content under the status
        // bar, which is why the skip button is padded below it further down.
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        mMainModel = new FFMainModel(this);
        // Must be created before initWellComePage, which posts to it.
        mHandler = new MyHandler(this);
        initWellComePage();
        mTabController = new FFragmentTabController<FFMainActivity>(this, getSupportFragmentManager(),
                R.id.fl_fcontainer, new FFSimpleOnTabChangeListener() {
            // Index 2 is the timetable tab, the third one added below. Returning true vetoes the
            // switch while login is still needed. Tapping the tab that is already current is never
            // blocked. The empty execute means nothing runs automatically after login.
            @Override
            public boolean needStopChangeTab(int targetIndex, int oldIndex) {

                // 切换到课程表需要先登录
                if ((targetIndex == 2) && targetIndex != oldIndex) {
                    FFLoginManager.run(FFMainActivity.this, new FFLoginAgent() {

                        @Override
                        public void execute() {

                        }
                    });
                    return FFLoginManager.needLogin();
                } else {
                    return super.needStopChangeTab(targetIndex, oldIndex);
                }
            }
        });
        // The add order fixes the tab indexes: 0 home, 1 book course, 2 timetable, 3 personal. The
        // login check at index 2 and setCurrentTab(0) depend on this order.
        mTabController.addTabViewItem(mTabController.new TabItem(FFMainFragment.class, R.id.ll_tab_home,
                R.id.iv_tab_home, R.id.tv_tab_home)).addTabViewItem(
                mTabController.new TabItem(FFBookCourseFragment.class, R.id.ll_tab_book_course, R.id.iv_tab_book_course,
                        R.id.tv_tab_book_course)).addTabViewItem(
                mTabController.new TabItem(FFTimetableFragment.class, R.id.ll_tab_timetable, R.id.iv_tab_timetable,
                        R.id.tv_tab_timetable)).addTabViewItem(
                mTabController.new TabItem(FFPersonalFragment.class, R.id.ll_tab_mine, R.id.iv_tab_mine,
                        R.id.tv_tab_mine));
        if (getIntent().getStringExtra(ACTION_JUMP) != null) {
            Log.e(TAG, "main onCreate by ACTION_JUMP -> " + getIntent().getStringExtra(ACTION_JUMP));
            switchTab(getIntent().getStringExtra(ACTION_JUMP));
        } else {
            Log.e(TAG, "main onCreate by ACTION -> " + getIntent().getAction());
            mTabController.setCurrentTab(FFMainFragment.class);
        }
        // Below Android 6.0, permissions are granted at install, so NIM login starts at once. From
        // 6.0 on, login waits until storage permission is granted. If it is denied, this activity
        // never logs in to NIM.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!TextUtils.isEmpty(FFLoginManager.getNimToken()) && !TextUtils.isEmpty(FFLoginManager.getNimAccid())) {
                loginNim();
            }
        } else {
            requestBasicPermission();
        }
        FFNotiFyController.from(this).registRedPointView(mIvMsgRed);
        // Paired with unregister in onDestroy. Events are delivered to
        // onEvent(FFPushNotifyStatusBean).
        FFEventBus.eventBusForInfo.register(this);
        if (Build.VERSION.SDK_INT >= 19) {
            mivJump.setPadding(0, FScreenUtil.getStatusHeight(), 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. Example: a press at t followed by one at t+1500
        // exits; a second press at t+2500 shows the toast again and restarts the timer. On exit
        // the app logs out of NIM, notifies analytics, finishes, then ends the process.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            NIMClient.getService(AuthService.class).logout();
            MobclickAgent.onKillProcess(this);
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any caller returning
        // RESULT_CODE_JUMP_TIMETABLE opens the timetable. The tab switch happens before
        // forwarding, so the timetable fragment receives the result.
        switch (resultCode) {
            case RESULT_CODE_JUMP_TIMETABLE:
                mTabController.setCurrentTab(FFTimetableFragment.class);
                break;
            default:
                break;
        }
        mTabController.getCurrentTab().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground. When logged out, both dots are hidden but the
        // statics are left untouched.
        if (!FFLoginManager.needLogin()) {
            getPersonalRedstatus();
        } else {
            setAllRedGone();//用户退出登录之后，UI显示没有小红点
        }
        FLog.i("onResume");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launching intent and its old extras.
        setIntent(intent);
        Log.e(TAG, "main onNewIntent by ACTION_JUMP -> " + getIntent().getStringExtra(ACTION_JUMP));
        if (getIntent().getStringExtra(ACTION_JUMP) != null) {
            switchTab(getIntent().getStringExtra(ACTION_JUMP));
        }
    }

    /**
     * jumpFlag must not be null, because a switch on a null String throws. Callers check for null
     * first. The home and timetable jumps overwrite the extra with "". A later read of that ""
     * falls to default, which is tab 0. The book course and personal jumps leave the extra
     * unchanged.
     */
    private void switchTab(String jumpFlag) {
        switch (jumpFlag) {
            case INTENT_ACTION_JUMP_HOME:
                mTabController.setCurrentTab(0);
                getIntent().putExtra(ACTION_JUMP, "");
                break;
            case INTENT_ACTION_JUMP_BOOK_COURSE:
                mTabController.setCurrentTab(FFBookCourseFragment.class);
                break;
            case INTENT_ACTION_JUMP_TIME_TABLE:
                mTabController.setCurrentTab(FFTimetableFragment.class);
                getIntent().putExtra(ACTION_JUMP, "");
                break;
            case INTENT_ACTION_JUMP_PERSONAL:
                mTabController.setCurrentTab(FFPersonalFragment.class);
                break;
            default:
                mTabController.setCurrentTab(0);
                break;
        }
    }

    /**
     * On a first start this shows the guide pager with autoplay and records the version name under
     * f_client_version. Otherwise it shows the splash image for 3 s and then sends GO_HOME.
     */
    private void initWellComePage() {
        if (FAppUtil.isFirstStartApp()) {
            isfirstForSys = true;
            isfirstForActivity = true;
            mVpSplash.setVisibility(View.VISIBLE);
            views = new ArrayList<>();
            dotViewsList = new ArrayList<>();
            views.clear();
            dotViewsList.clear();
            mLlDotLayout.removeAllViews();
            for (int i = 0; i < mGuidePics.length; i++) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(mGuidePics[i]);
                views.add(iv);

                ImageView dotView = new ImageView(this);
                // The first dot starts selected, to match page 0.
                if (i == 0) {
                    dotView.setBackgroundResource(R.mipmap.guide_click);
                } else {
                    dotView.setBackgroundResource(R.mipmap.guide_unclick);
                }
                AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT,
                        AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                params.leftMargin = 17;
                params.rightMargin = 17;
                mLlDotLayout.addView(dotView, params);
                dotViewsList.add(dotView);
            }

            mGuideAdapter = new FFGuideAdapter(views);
            mVpSplash.setAdapter(mGuideAdapter);
            mVpSplash.setOnPageChangeListener(new GuidePageChangeListener());
            mIvSplashScreen.setVisibility(View.GONE);
            // Autoplay takes its first step after 3 s.
            mHandler.postDelayed(mPlayRunnable, SPLASH_DELAY_MILLIS);
            FSharedPreference.getInstance().putString("f_client_version", FAppUtil.getVersionName());
        } else {
            mIvSplashScreen.setVisibility(View.VISIBLE);
            mVpSplash.setVisibility(View.GONE);
            mIvSplashScreen.setBackgroundResource(R.mipmap.splash_screen);
            // Only this branch sends GO_HOME, so the app config fetch and the update check run
            // only on starts that are not the first.
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        }

    }

    /**
     * Moves forward one page and reschedules itself until its callbacks are removed. The index
     * wraps through the modulo: with 4 pictures, currentItem 3 gives (3+1)%4 = 0.
     */
    private Runnable mPlayRunnable = new Runnable() {

        @Override
        public void run() {
            FLog.i("currentItem =-------------- " + currentItem);
            currentItem = (currentItem + 1) % (mGuidePics.length);
            mVpSplash.setCurrentItem(currentItem);
            FLog.i("currentItem111 =-------------- " + currentItem);
            mHandler.postDelayed(mPlayRunnable, SPLASH_DELAY_MILLIS);
        }
    };

    /**
     * Static class holding a weak reference, so delayed messages in the queue do not keep a
     * finished activity alive. A message that arrives after the activity is collected is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<FFMainActivity> activityWeakReference;

        public MyHandler(FFMainActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FFMainActivity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case GO_HOME:
                        FLog.i("GO HOME");
                        // Hides the splash, fetches the app config (the result arrives in
                        // onGetAppConfigSuccess) and starts the NBS agent.
                        activity.mIvSplashScreen.setVisibility(View.GONE);
                        FFMainModel ffMainModel = new FFMainModel(activity);
                        ffMainModel.getAppConfig(activity);
                        NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY").start(MyApp.getAppContext());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 申请存储读写权限
    private void requestBasicPermission() {
        // The result comes back through onRequestPermissionsResult to the annotated methods.
        MPermission.with(FFMainActivity.this).addRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This call must be forwarded, or MPermission never invokes the annotated handlers.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Same credential check as the pre-6.0 path. Both the token and the accid must be
        // non-empty.
        if (!TextUtils.isEmpty(FFLoginManager.getNimToken()) && !TextUtils.isEmpty(FFLoginManager.getNimAccid())) {
            loginNim();
        }
        FLog.i("onBasicPermissionSuccess");
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        FLog.i("onBasicPermissionFailed");
    }

    // 登录网易云信 IM
    private void loginNim() {
        // 开始执行登陆操作
        LoginInfo auth = new LoginInfo(FFLoginManager.getNimAccid(), FFLoginManager.getNimToken());
        // The future is kept so its callbacks can clear it. It is cleared on success and on
        // failure, but not on exception.
        this.loginRequest = NIMClient.getService(AuthService.class).login(auth);
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                FLog.i(TAG, "NIM login success");
                loginRequest = null;
                // The unread count read here does not call setRedstatus. The dots only pick it up
                // on the next getPersonalRedstatus.
                NimCache.setAccount(FFLoginManager.getNimAccid());
                saveLoginInfo(FFLoginManager.getNimAccid(), FFLoginManager.getNimToken());
                NIMClient.toggleNotification(true);
                MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
                // Registered here and removed in onDestroy.
                service.observeReceiveMessage(messageObserver, true);
                unReadNIM = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                FLog.i(TAG, "NIM login success unReadNIM=" + unReadNIM);
            }

            @Override
            public void onFailed(int code) {
                loginRequest = null;
                FLog.i(TAG, "NIM login failed =" + code);
            }

            @Override
            public void onException(Throwable exception) {
                loginRequest = null;
                FLog.i(TAG, "NIM login exception =" + exception);
            }

        });
    }

    // 网易云信新消息观察者
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // Any new IM batch sets the NIM flag on the shared bean and posts the bean. Because
            // this activity is registered, onEvent below receives it and refreshes the dots if the
            // user is logged in.
            MyApp.getAppContext().ffjPushControl.ffPushNotifyStatusBean.setNIMMsgStatus(true);
            FFEventBus.eventBusForInfo.post(MyApp.getAppContext().ffjPushControl.ffPushNotifyStatusBean);
            FLog.i("imMessages=" + imMessages.size());
        }
    };

    private void saveLoginInfo(final String account, final String token) {
        FFLoginManager.setNimAccid(account);
        FFLoginManager.setNimToken(token);
    }

    @Override
    public void onGetAppConfigSuccess(String msg) {
        JSONObject jsonObject = null;
        try {
            // Malformed JSON throws JSONException, which is caught below. getString and
            // getJSONObject throw on a missing key rather than return null, so a missing
            // baseConfigSettingList ends processing before the version check.
            jsonObject = NBSJSONObjectInstrumentation.init(msg);
            if (jsonObject.getString("baseConfigSettingList") != null) {
                Log.e(TAG, "onGetAppConfigSuccess: baseConfigSettingList = " + jsonObject.getString("baseConfigSettingList"));
                // Stored as a raw string under APP_ONLINE_CONFIG.
                FSharedPreference.getInstance().putString(APP_ONLINE_CONFIG, jsonObject.getString("baseConfigSettingList"));
            }
            if (jsonObject.getJSONObject("clientVersionControlSetting") != null) {
                Log.e(TAG, "onGetAppConfigSuccess: clientVersionControlSetting = " + jsonObject.getString("clientVersionControlSetting"));
                onGetAppUpdateConfigSuccess(JsonUtils.object(jsonObject.getString("clientVersionControlSetting"), FFAppVersionBean.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppConfigFailed(int errorCode, String msg) {

    }

    @Override
    public void onGetAppUpdateConfigSuccess(final FFAppVersionBean appVersionBean) {
        String mApppVersionLocal = FAppUtil.getVersionName();
        // Any difference counts, not only an older local version. Example: local "2.1.0" and
        // server "2.1.0" show no dialog. isNeedPopup must also equal 1. When isForceUpgrade is 1,
        // either button finishes this activity.
        if (!TextUtils.equals(mApppVersionLocal, appVersionBean.getCurrentVersion()) && appVersionBean.getIsNeedPopup() == 1) {
            final Dialog dialog = new Dialog(this, R.style.app_update_style);
            View contentView = LayoutInflater.from(this).inflate(R.layout.app_update_dialog, null);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_app_update_title);
            tvTitle.setText(getResources().getString(R.string.app_update_dialog_title));
            TextView tvContent = (TextView) contentView.findViewById(R.id.tv_app_update_content);
            tvContent.setText(appVersionBean.getVersionIntro());
            TextView tvBtnLeft = (TextView) contentView.findViewById(R.id.btn_dialog_left);
            tvBtnLeft.setText(getResources().getString(R.string.app_update_dialog_left_btn));
            tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (appVersionBean.getIsForceUpgrade() == 1) {
                        finish();
                    }
                    dialog.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            TextView tvBtnRight = (TextView) contentView.findViewById(R.id.btn_dialog_right);
            tvBtnRight.setText(getResources().getString(R.string.app_update_dialog_right_btn));
            tvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    String url = appVersionBean.getUpgradeUrl();
                    // A null URL skips the browser intent. A forced upgrade still finishes the
                    // activity.
                    if (url != null) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    if (appVersionBean.getIsForceUpgrade() == 1) {
                        finish();
                    }
                    dialog.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The transparent window background lets the dialog layout's own shape show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);
            dialog.show();
        }
        Log.d(TAG, "app_version : " + appVersionBean.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, false);
        FFEventBus.eventBusForInfo.unregister(this);
    }

    /**
     * Drives the guide pages, their dots and the skip and enter buttons, and pauses or resumes
     * autoplay.
     */
    @NBSInstrumented
    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // Keeps autoplay continuing from the page the user swiped to.
            currentItem = position;
            // position = you current focus page.
            switch (position) {

                // Page 0 hides both buttons. Page 1 falls through to page 2 and shows skip. Page
                // 3, the last one, shows enter.
                case 0:

                    mIvGotoMain.setVisibility(View.GONE);
                    mivJump.setVisibility(View.GONE);
                    break;
                case 1:

                case 2:
                    mIvGotoMain.setVisibility(View.GONE);
                    mivJump.setVisibility(View.VISIBLE);
                    // This removal only pauses autoplay. The IDLE state below posts it again
                    // unless the pager is on the last page.
                    mHandler.removeCallbacks(mPlayRunnable);
                    break;

                case 3:
                    mIvGotoMain.setVisibility(View.VISIBLE);
                    mivJump.setVisibility(View.GONE);
                    break;
            }
            // Only the selected position keeps the highlighted dot.
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == position) {
                    dotViewsList.get(position).setBackgroundResource(R.mipmap.guide_click);
                } else {
                    dotViewsList.get(i).setBackgroundResource(R.mipmap.guide_unclick);
                }
            }

            mivJump.setTag(position);
            // The listeners are replaced on every page selection. Skip stops autoplay and hides
            // every guide overlay.
            mivJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mHandler.removeCallbacks(mPlayRunnable);
                    mivJump.setVisibility(View.GONE);
                    mVpSplash.setVisibility(View.GONE);
                    mIvGotoMain.setVisibility(View.GONE);
                    mLlDotLayout.setVisibility(View.GONE);
                    NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY").start(MyApp.getAppContext());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Enter only appears on page 3, where skip is already hidden.
            mIvGotoMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mHandler.removeCallbacks(mPlayRunnable);
                    mVpSplash.setVisibility(View.GONE);
                    mIvGotoMain.setVisibility(View.GONE);
                    mLlDotLayout.setVisibility(View.GONE);
                    NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY").start(MyApp.getAppContext());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // Dragging cancels autoplay. Idle restarts the 3 s timer unless the pager is on the
            // last page (count 4, so index 3), so autoplay stops there.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    mHandler.removeCallbacks(mPlayRunnable);
                    if (mVpSplash.getCurrentItem() != mVpSplash.getAdapter().getCount() - 1) {
                        mHandler.postDelayed(mPlayRunnable, SPLASH_DELAY_MILLIS);
                    }

                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    mHandler.removeCallbacks(mPlayRunnable);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
            }

        }

    }

    /**
     * 获取个人界面我的订单，优惠券，消息的 ，,,用户登录后，每次界面切入前台的时候，都需要做的请求，获取用户消息体
     * 需要初始化接口，act在前台则需获取小红点状态UI变更
     * 【切换时通知，登录后通知】
     */
    private void getPersonalRedstatus() {
        // Each call replaces the model field with a new instance.
        mMainModel = new FFMainModel(this);
        // A push notify status of true means nothing is unread, so it maps to 1 (no dot). False
        // maps to 0 (dot).
        if (isfirstForActivity) {
            mMainModel.getActivityMsgRed(this);  //初始化接口获取消息为
        } else {
            //如果接收到通知,拿到是否通知开关【代替接口】FPushNotifyBean
            isActivityMsgRed = MyApp.getAppContext().ffjPushControl.getNotifyActivityStatus() ? 1 : 0;
        }
        if (isfirstForSys) {
            mMainModel.getSystemMsgRed(this);
        } else {
            isSystemMsgRed = MyApp.getAppContext().ffjPushControl.getNotifySysStatus() ? 1 : 0;
        }
        // Fetched only while the value is still -1. Once setMyOrderRedStatus fills it, it is not
        // fetched again until initialRedStatus. Coupons, by contrast, are fetched on every call.
        if (isMyOrderRed == -1) {//第一次登录时
            Map<String, String> map = new HashMap<>();
            map.put("customerNumber", FFLoginManager.getCustomerID());
            mMainModel.getOrderTabRed(map, this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        mMainModel.getCouponRed(map, this);
        // setRedstatus uses the current statics at once. Each async response calls it again with
        // fresh data.
        unReadNIM = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        setRedstatus();
    }

    /**
     * The tab dot shows when there is any unread IM or any flag is 0. It hides only when unReadNIM
     * is 0 and all four flags are 1. Otherwise it is left unchanged. Example: unread 0, system 1,
     * activity 1, coupon -1, order 1 leaves the dot as it was. The home dot checks only IM, system
     * and activity, and -1 counts as no dot.
     */
    private void setRedstatus() {
        setMyOrderRedStatus();
        //设置是否显示消息小红点,只有在有未读消息切状态为打开的时候才显示
        if ((unReadNIM > 0) || (isSystemMsgRed == 0 || isActivityMsgRed == 0
                || isCouponRed == 0 || isMyOrderRed == 0)) {
            FFNotiFyController.from(this).setRedPointVisibility(R.id.iv_msg_red_tab, View.VISIBLE);
            FLog.i("Tab上显示小红点");
        } else if (unReadNIM == 0 && (isSystemMsgRed == 1 && isActivityMsgRed == 1
                && isCouponRed == 1 && isMyOrderRed == 1)) {//没有未读消息，没有开关打开状态
            FFNotiFyController.from(this).setRedPointVisibility(R.id.iv_msg_red_tab, View.GONE);
            FLog.i("Tab上不显示小红点");
        }
        if ((unReadNIM > 0) || (isSystemMsgRed == 0 || isActivityMsgRed == 0)) {
            FFNotiFyController.from(this).setRedPointVisibility(R.id.iv_msg_red_home, View.VISIBLE);
        } else {
            FFNotiFyController.from(this).setRedPointVisibility(R.id.iv_msg_red_home, View.GONE);
        }
        FLog.i("my unreadNum = " + unReadNIM + " isSystemMsgRed=" + isSystemMsgRed + " isActivityMsgRed=" + isActivityMsgRed
                + " isCouponRed=" + isCouponRed + " isMyOrderRed=" + isMyOrderRed);
    }

    /**
     * 当在前台的时候接收到推送通知
     * 通知中心
     *
     * @param ffPushNotifyStatusBean
     */
    public void onEvent(FFPushNotifyStatusBean ffPushNotifyStatusBean) {
        // Only the first matching branch applies per event. False system or activity flags mean a
        // dot. True coupon or order flags mean a dot. The NIM flag is not read here; the unread
        // count is refreshed by getPersonalRedstatus.
        if (!ffPushNotifyStatusBean.isjPushSysStatus()) {
            isSystemMsgRed = 0;
        } else if (!ffPushNotifyStatusBean.isjPushActivityStatus()) {
            isActivityMsgRed = 0;
        } else if (ffPushNotifyStatusBean.isJPushCoupon()) {
            isCouponRed = 0;
        } else if (ffPushNotifyStatusBean.isJPushOrder()) {
            isMyOrderRed = 0;
        }
        if (!FFLoginManager.needLogin()) {
            getPersonalRedstatus();
        }
        FLog.i("oEvent jpush isjPushSysStatus" + ffPushNotifyStatusBean.isjPushSysStatus());
        FLog.i("oEvent jpush isjPushActivityStatus" + ffPushNotifyStatusBean.isjPushActivityStatus());
        FLog.i("oEvent jpush isJPushCoupon" + ffPushNotifyStatusBean.isJPushCoupon());
        FLog.i("oEvent jpush isJPushOrder" + ffPushNotifyStatusBean.isJPushOrder());
        FLog.i("oEvent jpush isNIMMsgStatus" + ffPushNotifyStatusBean.isNIMMsgStatus());
    }

    /**
     * 系统消息接口返回消息
     *
     * @param unreadNum
     */
    @Override
    public void onSucRedSystem(String unreadNum) {
        // "1" means unread: the dot is shown and the push status is set to false. Any other value,
        // including null, means no dot.
        if ("1".equals(unreadNum)) {
            isSystemMsgRed = 0;
            MyApp.getAppContext().ffjPushControl.setNotifySysStatus(false);
        } else if ("0".equals(unreadNum)) {
            MyApp.getAppContext().ffjPushControl.setNotifySysStatus(true);
            isSystemMsgRed = 1;
        } else {
            MyApp.getAppContext().ffjPushControl.setNotifySysStatus(true);
            isSystemMsgRed = 1;
        }
        setRedstatus();
        FLog.i("onSucRedSystem " + unreadNum);
    }

    /**
     * 活动通知接口返回消息
     *
     * @param unreadNum
     */
    @Override
    public void onSucRedActivity(String unreadNum) {
        if ("1".equals(unreadNum)) {
            isActivityMsgRed = 0;
            MyApp.getAppContext().ffjPushControl.setNotifyActivityStatus(false);
        } else if ("0".equals(unreadNum)) {
            MyApp.getAppContext().ffjPushControl.setNotifyActivityStatus(true);
            isActivityMsgRed = 1;
        } else {
            MyApp.getAppContext().ffjPushControl.setNotifyActivityStatus(true);
            isActivityMsgRed = 1;
        }
        setRedstatus();
        FLog.i("onSucRedActivity " + unreadNum);
    }

    /**
     * 优惠券接口返回状态
     *
     * @param unreadNum
     */
    @Override
    public void onSucRedCoupon(String unreadNum) {
        // Integer.valueOf throws NumberFormatException on null or non-numeric text. "0" gives no
        // dot; any other number, for example "3", gives isCouponRed 0.
        if (Integer.valueOf(unreadNum) == 0) {//请求是否返回的是有为0是0无为0
            isCouponRed = 1;
        } else {
            isCouponRed = 0;
        }
        setRedstatus();
        FLog.i("onSucRedCoupon =" + unreadNum);
    }

    /**
     * 我的订单界面第一次请求接口 获取未付款，已完成，未评价小红点
     *
     * @param unpaid
     * @param alreadyCompleted
     * @param unevaluated
     */
    @Override
    public void onSucTabRed(String unpaid, String alreadyCompleted, String unevaluated) {
        // "1" shows that order sub-tab's dot (0). Anything else hides it (1). setRedstatus then
        // folds all three into isMyOrderRed.
        if ("1".equals(unpaid)) {
            FFPersonalOrderActivity.unpaidRed = 0;
        } else {
            FFPersonalOrderActivity.unpaidRed = 1;
        }
        if ("1".equals(alreadyCompleted)) {
            FFPersonalOrderActivity.orderDoneRed = 0;
        } else {
            FFPersonalOrderActivity.orderDoneRed = 1;
        }
        if ("1".equals(unevaluated)) {
            FFPersonalOrderActivity.evaluateRed = 0;
        } else {
            FFPersonalOrderActivity.evaluateRed = 1;
        }
        setRedstatus();
    }

    @Override
    public void onFailedTabRed(String msg) {

    }

    /**
     * Resets every red flag, including the three order flags held by FFPersonalOrderActivity, to
     * -1 (unknown).
     */
    public static void initialRedStatus() {
        isSystemMsgRed = -1;
        isActivityMsgRed = -1;
        isCouponRed = -1;
        isMyOrderRed = -1;
        unReadNIM = -1;
        FFPersonalOrderActivity.evaluateRed = -1;
        FFPersonalOrderActivity.orderDoneRed = -1;
        FFPersonalOrderActivity.unpaidRed = -1;
    }

    /**
     * Hides the tab and home dots only. The statics keep their values.
     */
    private void setAllRedGone() {
        FFNotiFyController.from(this).setRedPointVisibility(R.id.iv_msg_red_tab, View.GONE);
        FFNotiFyController.from(this).setRedPointVisibility(R.id.iv_msg_red_home, View.GONE);
    }

    /**
     * 以下方法解决问题：如果订单界面没有进行网络请求，那么小红点的状态永远是 -1
     * 通知tab的小红点显示状态
     */
    private void setMyOrderRedStatus() {
        FLog.i("evaluateRed " + FFPersonalOrderActivity.evaluateRed + " orderDoneRed" + FFPersonalOrderActivity.orderDoneRed);
        FLog.i("unpaidRed " + FFPersonalOrderActivity.unpaidRed);
        // If any of the three flags is 0, the result is 0. If all are 1, the result is 1. A mix of
        // -1 and 1 leaves isMyOrderRed unchanged.
        if (FFPersonalOrderActivity.evaluateRed == 0
                || FFPersonalOrderActivity.orderDoneRed == 0 || FFPersonalOrderActivity.unpaidRed == 0) {
            isMyOrderRed = 0;
        } else if (FFPersonalOrderActivity.evaluateRed == 1
                && FFPersonalOrderActivity.orderDoneRed == 1 && FFPersonalOrderActivity.unpaidRed == 1) {
            isMyOrderRed = 1;
        }
    }

    /**
     * Post on create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The NBS trace call runs before super in each of these lifecycle hooks.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Post on resume.
     */
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    /**
     * On start.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    /**
     * On stop.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onFailedRedActivity(String msg) {
        // The failure message is shown directly as a toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailedCoupon(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailedRedSystem(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
