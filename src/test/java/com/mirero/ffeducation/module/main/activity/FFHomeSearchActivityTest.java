/*
 * Robolectric tests for the search screen opened in course mode. A keyword submitted with the
 * keyboard's search action fills the result list from the backend. A blank keyword is refused, no
 * match shows the empty view and a failed request shows the error view.
 */
package com.mirero.ffeducation.module.main.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.ff.framework.https.BaseApi;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FFHomeSearchActivityTest {

    private FFHomeSearchActivity search;
    private ListView results;

    @Before
    public void setUp() {
        Backend.reset();
        // opened from the book-course tab's course list: type 1
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FFHomeSearchActivity.class).putExtra("type", 1);
        search = Robolectric.buildActivity(FFHomeSearchActivity.class, intent).setup().get();
        // The pull-to-refresh widget wraps the ListView that actually holds the results.
        results = ((PullToRefreshListView) search.findViewById(R.id.lv_search_result)).getRefreshableView();
    }

    /**
     * Sets the text and then fires the IME search action on the field, the same path the
     * keyboard's search key takes.
     */
    private void searchFor(String words) {
        ((EditText) search.findViewById(R.id.et_home_search)).setText(words);
        ((EditText) search.findViewById(R.id.et_home_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsTheMatchingCourses() {
        assertEquals(search.getString(R.string.home_search_menu_course), ((TextView) search.findViewById(R.id.tv_search_item)).getText().toString());
        String name = Backend.state().courses.get(0).courseName;
        searchFor(name);
        // Waits for more than two rows, then checks the row at index 1 against the searched course
        // name.
        Backend.idleUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() > 2);
        TextView title = (TextView) results.getAdapter().getView(1, null, results).findViewById(R.id.tv_book_name);
        assertEquals(name, title.getText().toString());
    }

    @Test
    public void emptyKeywordIsRefusedNoMatchShowsTheEmptyViewAndAFailedLoadTheErrorView() throws IOException {
        searchFor("  ");
        // A keyword of spaces only is refused with a toast at once, without waiting on the
        // backend.
        assertEquals(search.getString(R.string.home_search_input), ShadowToast.getTextOfLatestToast());

        searchFor("没有这样的课程");
        Backend.idleUntil(() -> results.getEmptyView() instanceof FFEmptyView);
        assertTrue(results.getEmptyView().isShown());

        String name = Backend.state().courses.get(0).courseName;
        int closedPort;
        // Binding to port 0 gets a free port from the system. Closing the socket right away leaves
        // a port that nothing listens on, so the next request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Pointing the API base URL at that port turns the next search into a failed load.
        BaseApi.API_BASE_PRD_URL = "http://127.0.0.1:" + closedPort + "/educlient/v1/";
        try {
            searchFor(name);
            Backend.idleUntil(() -> results.getEmptyView() instanceof FFErrorView);
            assertTrue(results.getEmptyView().isShown());
        } finally {
            // This is in finally, so the backend is started again even when an assertion above
            // fails.
            Backend.start();
        }
    }
}
