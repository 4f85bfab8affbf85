package com.mirero.ffeducation.module.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ff.framework.view.commonwheel.wheel.widget.WheelView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.module.personal.PersonalTestSupport;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import backend.State;

import static com.mirero.ffeducation.module.personal.PersonalTestSupport.CUSTOMER;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.follow;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.tap;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.openPersonalTab;
import static com.mirero.ffeducation.module.personal.PersonalTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FFPersonalDetailActivityTest {

    /**
     * The seeded customer's backend record; server-side saves show up here directly.
     */
    private State.Customer me;

    @Before
    public void setUp() {
        PersonalTestSupport.reset();
        me = signIn();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private FFPersonalDetailActivity openDetail() {
        FFMainActivity main = openPersonalTab();
        tap(main, R.id.iv_personal_avatar);
        final FFPersonalDetailActivity detail = follow(main, FFPersonalDetailActivity.class);
        // The profile loads asynchronously, and a filled nickname row means the first response has
        // been shown.
        Backend.idleUntil(() -> text(detail, R.id.tv_pd_pnn).length() > 0);
        return detail;
    }

    /** Opens the single-item editor from a detail row, types the text and taps save. */
    private FFModifySingleItemActivity edit(Activity detail, int row, String input) {
        detail.findViewById(row).performClick();
        // The editor is built from the exact intent the row started for a result, so it gets the
        // extras the detail screen passed.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        FFModifySingleItemActivity modify = Robolectric.buildActivity(FFModifySingleItemActivity.class, started.intent).setup().get();
        ((EditText) modify.findViewById(R.id.et_pmsi_mfi)).setText(input);
        // Tapping the title bar's right text saves; the editor validates the input before it calls
        // the backend.
        tap(modify, R.id.titleRightTV);
        return modify;
    }

    private static void returnResult(Activity caller, Activity callee) {
        // The caller's still pending request intent is used if there is one; otherwise the
        // callee's own intent stands in as the request.
        ShadowActivity.IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started != null ? started.intent : callee.getIntent(),
                shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private static PopupWindow popup() {
        // The popup comes from the application shadow because the wheel and menu popups aren't
        // reachable from the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void showsTheProfileAndSavesANewNickname() {
        FFPersonalDetailActivity detail = openDetail();
        assertEquals("小明", text(detail, R.id.tv_pd_pnn));
        assertEquals("13800000001", text(detail, R.id.tv_pd_pm));
        assertEquals("王小明", text(detail, R.id.tv_pd_rn));
        assertEquals("MING01", text(detail, R.id.tv_pd_ic));

        FFModifySingleItemActivity modify = edit(detail, R.id.rl_pd_nickname_layout, "大明");
        // The editor finishes only after the backend call returns, so the wait also covers the
        // save.
        Backend.idleUntil(modify::isFinishing);
        assertEquals("大明", me.nickName);
        // Feeding the editor's result back is what makes the detail screen update its nickname
        // row.
        shadowOf(detail).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("大明", text(detail, R.id.tv_pd_pnn));
    }

    @Test
    public void anEmptyNicknameOrRealNameIsRefused() {
        FFPersonalDetailActivity detail = openDetail();
        FFModifySingleItemActivity modify = edit(detail, R.id.rl_pd_nickname_layout, "");
        // An empty value is refused on the spot with a toast, with no backend call; neither name
        // changes.
        assertEquals(modify.getString(R.string.input_nick_name_warn), ShadowToast.getTextOfLatestToast());
        modify = edit(detail, R.id.rl_pd_real_name_layout, "");
        assertEquals(modify.getString(R.string.input_real_name_warn), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        assertEquals("小明", me.nickName);
        assertEquals("王小明", me.realName);
    }

    @Test
    public void anInvitationCodeIsTakenOnlyOnce() {
        // A second customer is added so that their invitation code exists on the backend.
        State.Customer friend = new State.Customer();
        friend.customerNumber = "20002";
        friend.mobile = "13800000002";
        friend.inviteCode = "HONG02";
        Backend.state().customers.add(friend);
        FFPersonalDetailActivity detail = openDetail();

        FFModifySingleItemActivity modify = edit(detail, R.id.rl_pd_ic_layout, "HONG02");
        // Entering an invitation code asks for confirmation first, and the dialog's left button
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        Backend.idleUntil(modify::isFinishing);
        // The code links the signed-in customer to the inviter's customer number.
        assertEquals("20002", me.inviterNumber);

        final FFModifySingleItemActivity again = edit(detail, R.id.rl_pd_ic_layout, "HONG02");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        // The backend refuses a second invitation code, and the editor stays open showing the
        // server's message.
        Backend.idleUntil(() -> "邀请码只能填写一次".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void genderAndBirthdayArePickedOnTheWheelsAndSaved() {
        final FFPersonalDetailActivity detail = openDetail();
        tap(detail, R.id.rl_pd_gender_layout);
        // Tapping done without turning the wheels takes the initial selection: 男 for gender and
        // today for birthday.
        popup().getContentView().findViewById(R.id.tv_common_address_done).performClick();
        Backend.idleUntil(() -> "男".equals(text(detail, R.id.tv_pd_gender)));
        assertEquals("男", me.sex);

        tap(detail, R.id.rl_pd_birthday_layout);
        popup().getContentView().findViewById(R.id.tv_common_address_done).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Backend.idleUntil(() -> today.equals(text(detail, R.id.tv_pd_birthday)));
        // The birthday is saved as epoch milliseconds in a string, and formatted in the default
        // zone it must give the same day.
        assertEquals(today, new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(me.birthday))));
    }

    @Test
    public void february29OfALeapYearCanBePickedAsBirthday() {
        int now = Calendar.getInstance().get(Calendar.YEAR), i = 100;   // the wheel starts 100 years back
        while ((now - 100 + i) % 4 != 0) i--;   // the latest leap year, e.g. 2024 in 2026
        final FFPersonalDetailActivity detail = openDetail();
        tap(detail, R.id.rl_pd_birthday_layout);
        // Wheel indexes are zero-based: year i, month 1 (February) and day 28 (the 29th).
        View wheels = popup().getContentView();
        ((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(i);
        ((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.id_district)).setCurrentItem(28);
        wheels.findViewById(R.id.tv_common_address_done).performClick();
        String birthday = (now - 100 + i) + "-02-29";
        // The birthday row is empty until the save round-trip has finished.
        Backend.idleUntil(() -> !text(detail, R.id.tv_pd_birthday).isEmpty());
        assertEquals(birthday, text(detail, R.id.tv_pd_birthday));
        assertEquals(birthday, new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(me.birthday))));
    }

    @Test
    public void theCommonAddressIsPickedFromTheRegionTreeAndSaved() {
        FFPersonalDetailActivity detail = openDetail();
        tap(detail, R.id.rl_pd_fua_layout);
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        final FFCommonAddressActivity address = Robolectric.buildActivity(FFCommonAddressActivity.class, intent).setup().get();
        // The tap sits inside the wait condition, so it is repeated on each check until the area
        // picker actually opens.
        Backend.idleUntil(() -> {
            tap(address, R.id.tv_common_area);
            return popup() != null;
        });
        popup().getContentView().findViewById(R.id.tv_common_address_done).performClick();
        ((EditText) address.findViewById(R.id.et_common_address_detail)).setText("漕溪北路1号");
        tap(address, R.id.titleRightTV);
        Backend.idleUntil(address::isFinishing);

        // The area text is read from the screen rather than hard-coded, because the default region
        // picked depends on the seeded region tree.
        String area = text(address, R.id.tv_common_area);
        assertEquals(area, me.regionSpliceName);
        assertEquals("漕溪北路1号", me.stree);
        shadowOf(detail).receiveResult(intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The detail row shows the area and the street joined with no separator.
        assertEquals(area + "漕溪北路1号", text(detail, R.id.tv_pd_fua));

        // reopened, the profile shows the saved address and the editor starts from it
        detail.finish();
        // A new detail screen loads the address from the backend rather than from the first
        // screen's state.
        detail = openDetail();
        assertEquals(area + "漕溪北路1号", text(detail, R.id.tv_pd_fua));
        tap(detail, R.id.rl_pd_fua_layout);
        intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        FFCommonAddressActivity again = Robolectric.buildActivity(FFCommonAddressActivity.class, intent).setup().get();
        assertEquals(area, text(again, R.id.tv_common_area));
        assertEquals("漕溪北路1号", text(again, R.id.et_common_address_detail));
    }

    @Test
    public void theBookingScreenGetsItsCityRegionsAndTheSavedAddressBack() {
        // Booking opens the address editor directly with a region number, empty saved values and
        // flag "0", instead of coming from the profile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFCommonAddressActivity.class)
                .putExtra("regionNumber", "310100").putExtra("regionSpliceName", "").putExtra("stree", "").putExtra("flag", "0");
        final FFCommonAddressActivity address = Robolectric.buildActivity(FFCommonAddressActivity.class, intent).setup().get();
        Backend.idleUntil(() -> {
            tap(address, R.id.tv_common_area);
            return popup() != null;
        });
        popup().getContentView().findViewById(R.id.tv_common_address_done).performClick();
        // The default wheel pick under the given region shows its three levels joined together.
        assertEquals("上海上海市黄浦区", text(address, R.id.tv_common_area));
        ((EditText) address.findViewById(R.id.et_common_address_detail)).setText("人民大道1号");
        tap(address, R.id.titleRightTV);
        Backend.idleUntil(address::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        assertEquals("上海上海市黄浦区", shadowOf(address).getResultIntent().getStringExtra("addressKey"));
        assertEquals("人民大道1号", shadowOf(address).getResultIntent().getStringExtra("address_detail"));
        // The save also stores the picked county number on the customer.
        assertEquals("310101", me.countyNumber);
    }

    @Test
    public void aNewAvatarIsPickedCroppedUploadedAndSaved() throws IOException {
        // External storage must be mounted and writable before the avatar flow will write its crop
        // output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FFPersonalDetailActivity detail = openDetail();
        tap(detail, R.id.rl_personal_avatar_layout);
        popup().getContentView().findViewById(R.id.tv_ppw_menu_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(detail).getNextStartedActivityForResult();
        // The album request returns a content URI, after which the screen starts a crop request.
        shadowOf(detail).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));

        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        // The crop's output location comes from MediaStore.EXTRA_OUTPUT; the test writes a 40x40
        // JPEG there because no crop app runs to create it.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The upload and profile save are asynchronous, and the head image name appears on the
        // customer only once both have run.
        Backend.idleUntil(() -> me.headImageName != null);
        // The uploaded file is stored on the backend under the name the profile now holds.
        assertNotNull(Backend.state().uploads.get(me.headImageName));
    }
}
