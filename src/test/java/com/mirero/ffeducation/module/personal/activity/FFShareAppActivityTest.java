/*
 * Robolectric test for the invite screen reached from the personal tab. It adds a customer whose
 * inviterNumber is the signed-in customer. It then checks that the screen shows the invite code
 * and a count of 1, that the invite button opens an FFSharePopWindow, and that the invited-friends
 * list shows that customer's nickname.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.view.FFSharePopWindow;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.State;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.CUSTOMER;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFShareAppActivityTest {

    @Before
    public void setUp() {
        PersonalTestSupport.reset();
        signIn();
    }

    @Test
    public void inviteShowsMyCodeAndCountSharesAndListsTheInvitedFriends() {
        State.Customer friend = new State.Customer();
        friend.customerNumber = "20002";
        friend.mobile = "13800000002";
        friend.nickName = "小红";
        // Linking the friend to CUSTOMER is what makes the server count this customer as invited
        // by the signed-in user.
        friend.inviterNumber = CUSTOMER;
        friend.createdAt = 1765000000000L;
        Backend.state().customers.add(friend);

        FFMainActivity main = openPersonalTab();
        tap(main, R.id.rl_share);
        final FFShareAppActivity share = follow(main, FFShareAppActivity.class);
        final TextView code = (TextView) share.findViewById(R.id.tv_as_invite_code);
        final TextView count = (TextView) share.findViewById(R.id.tv_sa_count);
        // The code and count arrive from the server, so the test polls both. MING01 is the code
        // the server returns for the signed-in customer.
        Backend.idleUntil(() -> "MING01".equals(code.getText().toString()) && "1".equals(count.getText().toString()));

        tap(share, R.id.btn_as_invite_btn);
        // The share popup is looked up through the application shadow's latest popup window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof FFSharePopWindow);

        Backend.idleUntil(() -> true);
        tap(share, R.id.tv_sa_view_more);
        FFInviteFellowActivity fellows = follow(share, FFInviteFellowActivity.class);
        final RecyclerView list = (RecyclerView) fellows.findViewById(R.id.rv_invite_fellow_record);
        // The friends list loads asynchronously, so the test waits for one item.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView has no child views until it is measured and laid out. Giving it a fixed
        // 480 by 800 pixel size makes child 0 exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("小红", ((TextView) list.getChildAt(0).findViewById(R.id.tv_fellow_name)).getText().toString());
    }
}
