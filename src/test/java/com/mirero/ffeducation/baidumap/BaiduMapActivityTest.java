/*
 * Follows a course address from the course detail screen to the map screen. It then checks the
 * navigation pop-up's map-app choice and the toast for an address the search cannot resolve.
 */
package com.mirero.ffeducation.baidumap;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mirero.ffeducation.module.bookcourse.BookTesting.click;
import static com.mirero.ffeducation.module.bookcourse.BookTesting.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

    @Test
    public void courseAddressShowsOnTheMapAndNavigationOffersTheMapApp() {
        Backend.reset();
        // Course 501 comes from the reset Backend, and the address view fills in once its answer
        // arrives.
        Intent course = new Intent(RuntimeEnvironment.getApplication(), FFBookInfoActivity.class).putExtra("courseNum", "501");
        FFBookInfoActivity info = Robolectric.buildActivity(FFBookInfoActivity.class, course).setup().get();
        TextView address = info.findViewById(R.id.tv_book_adder);
        Backend.idleUntil(() -> address.length() > 0);
        // The navigation icon starts the map screen with the shown address as its address extra.
        click(info.findViewById(R.id.iv_navigation));
        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(address.getText().toString(), map.getStringExtra("address"));

        BaiduMapActivity activity = Robolectric.buildActivity(BaiduMapActivity.class, map).setup().get();
        // The test waits until tv_place can be found, then expects it to show the same address.
        Backend.idleUntil(() -> activity.findViewById(R.id.tv_place) != null);
        assertEquals(address.getText().toString(), ((TextView) activity.findViewById(R.id.tv_place)).getText().toString());
        TextView navi = activity.findViewById(R.id.tv_navi);
        assertEquals("导航", navi.getText().toString());

        // The map app is not installed here: its choice offers the download page.
        click(navi);
        // Choosing the map app opens a dialog. Its left button starts a view of the map app's
        // download page and dismisses the dialog.
        click(popup(activity).findViewById(R.id.tv_baidumap));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(com.ff.framework.R.id.btn_dialog_left));
        assertEquals("http://map.baidu.com/zt/client/index/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(!dialog.isShowing());

        // An address the search cannot resolve ends in the no-result toast.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), BaiduMapActivity.class).putExtra("address", "火星基地1号");
        Robolectric.buildActivity(BaiduMapActivity.class, unknown).setup();
        Backend.idleUntil(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));
    }
}
