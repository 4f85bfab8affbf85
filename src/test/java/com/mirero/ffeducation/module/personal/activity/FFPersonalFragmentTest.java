/*
 * Robolectric tests for the personal tab of the main screen. Each test resets shared state and
 * sometimes signs in first. It then opens the tab, taps its views, and checks which blocks are
 * visible and which activity the tab started. Server answers come from Backend: the tests edit its
 * state before the tab loads and poll for results with idleUntil. The coupon test also waits on
 * the static FFMainActivity.isCouponRed field, which the tab's server reply sets.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ff.framework.tools.FSharedPreference;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFMyCollectActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginActivity;
import com.mirero.ffeducation.module.login.activity.FFRegisterActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.started;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFPersonalFragmentTest {

    @Before
    public void setUp() {
        // Runs before each test and ahead of any sign-in, so every test starts from the state
        // PersonalTestSupport.reset sets up.
        PersonalTestSupport.reset();
    }

    /**
     * Returns the class name of the activity most recently started from the main screen. The
     * intent must be explicit, because getComponent is dereferenced without a null check.
     */
    private static String opened(FFMainActivity main) {
        return started(main).getComponent().getClassName();
    }

    @Test
    public void aGuestSeesTheLoginPromptAndIsAskedToLogInForFavourites() {
        FFMainActivity main = openPersonalTab();
        // Without a sign-in, the login/register block is shown and the nickname block is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_reg_login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_nickname_layout).getVisibility());
        tap(main, R.id.tv_personal_login);
        Intent login = started(main);
        assertEquals(FFLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen opened from this prompt carries from_resetpwd set to true. The false
        // default makes the assertion fail if the extra is missing.
        assertTrue(login.getBooleanExtra("from_resetpwd", false));
        tap(main, R.id.tv_personal_reg);
        assertEquals(FFRegisterActivity.class.getName(), opened(main));
        Backend.idleUntil(() -> true);
        // Favourites need a login, so a guest's tap leads to the login screen instead of the
        // collection list.
        tap(main, R.id.rl_collect);
        assertEquals(FFLoginActivity.class.getName(), opened(main));
    }

    @Test
    public void aSignedInLearnerSeesTheNicknameAndOpensTheFavourites() {
        signIn();
        final FFMainActivity main = openPersonalTab();
        // The nickname arrives from the server after the tab opens, so the test polls the text
        // view until it shows the signed-in customer's name.
        Backend.idleUntil(() -> "小明".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.personal_reg_login_layout).getVisibility());
        // The phone number is kept in shared preferences under phone_num. The empty default makes
        // a missing entry fail the check.
        assertEquals("13800000001", FSharedPreference.getInstance().getString("phone_num", ""));
        tap(main, R.id.rl_collect);
        assertEquals(FFMyCollectActivity.class.getName(), opened(main));
    }

    @Test
    public void theCouponDotFollowsTheServerBadgeAndOpeningMyCouponsClearsIt() {
        final State.Customer me = signIn();
        // A server-side badge count of 2 is set before the tab loads, so the first server reply
        // reports unread coupons.
        me.couponBadge = 2;
        final FFMainActivity main = openPersonalTab();
        // Waits until the server reply has set the static flag to 0. The visibility check below
        // shows that 0 goes with a visible coupon dot.
        Backend.idleUntil(() -> FFMainActivity.isCouponRed == 0);
        // The dot is checked only after leaving the personal tab and entering it again, once the
        // flag has changed.
        tap(main, R.id.ll_tab_home);
        tap(main, R.id.ll_tab_mine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_red_coupon).getVisibility());

        Backend.idleUntil(() -> true);
        tap(main, R.id.rl_coupon);
        // Tapping My Coupons hides the dot at once, before any server reply.
        assertEquals(View.GONE, main.findViewById(R.id.iv_red_coupon).getVisibility());
        assertEquals(FFCouponActivity.class.getName(), opened(main));
        // The server-side badge drops to 0 only after an asynchronous request, so the test waits
        // for it instead of asserting it directly.
        Backend.idleUntil(() -> me.couponBadge == 0);
    }
}
