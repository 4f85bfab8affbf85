package com.mirero.ffeducation.module.bookcourse;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ff.framework.tools.FSharedPreference;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachFragment;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;
import com.mirero.ffeducation.testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the book-course tests share: taps that let the main looper run what they post, the rows a
 * list shows, and the login state the login screen leaves behind.
 */
public final class BookTesting {

    private BookTesting() {
    }

    /** A tap, then the main looper runs what the tap posted (ButterKnife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a detached or not yet drawn view out on a phone-sized area, so its rows exist. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
    }

    /** Taps row {@code position} of a RecyclerView. */
    public static void clickRow(RecyclerView list, int position) {
        layOut(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Rows of a pull-to-refresh list, without its header and footer. */
    public static int rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The text that view {@code id} shows in row {@code row} of a pull-to-refresh list. */
    public static String rowText(PullToRefreshListView list, int row, int id) {
        ListView lv = list.getRefreshableView();
        View item = lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Taps row {@code row} of a pull-to-refresh list as the user does. */
    public static void clickRow(PullToRefreshListView list, int row) {
        ListView lv = list.getRefreshableView();
        int position = row + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible fragment of that type in the main screen, or null. */
    public static <F extends Fragment> F child(FFMainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /** Opens the book-course tab of the main screen and waits for the teacher list, its default child. */
    public static PullToRefreshListView openBookTab(FFMainActivity main) {
        click(main.findViewById(R.id.ll_tab_book_course));
        Backend.idleUntil(() -> child(main, FFTeachFragment.class) != null);
        PullToRefreshListView list = child(main, FFTeachFragment.class).getView().findViewById(R.id.pullToRefreshListView);
        Backend.idleUntil(() -> rows(list) > 0);
        return list;
    }

    /** The content of the pop-up shown last. */
    public static View popup(Activity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Scrolls a list to its end and pulls it up: loads its next page. */
    public static void pullUp(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        lv.setSelection(lv.getAdapter().getCount() - 1 - lv.getFooterViewsCount());
        lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(lv.getHeight(), View.MeasureSpec.EXACTLY));
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a login leaves: the customer number and a token the server knows. */
    public static void logIn() {
        Backend.state().customer("20001").tokenId = "token-20001";
        FSharedPreference.getInstance().putString("customerid", "20001");
        FSharedPreference.getInstance().putString("accessToken", "token-20001");
    }

    public static void logOut() {
        FSharedPreference.getInstance().putString("customerid", "");
        FSharedPreference.getInstance().putString("accessToken", "");
    }

    /** The favourite icons ignore a second tap within one second (FFNoDoubleClickListener). */
    public static void pauseOverDoubleClickGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
