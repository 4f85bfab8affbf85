package com.mirero.ffeducation.module.bookcourse.module.fbook;

import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.http.bean.bookcourse.collect.FFBookCollectBean;
import com.mirero.ffeducation.module.ModelHost;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFIBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fcollect.FFIBookCollectFragment;
import com.mirero.ffeducation.module.bookcourse.module.fcollect.FFBookCollectModule;
import com.mirero.ffeducation.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Course detail and favourites through FFBookInfoModule / FFBookCollectModule and the backend
 * stand-in: a favourite is reported only on the server's null data, and the detail and the
 * collect list follow it.
 */
@RunWith(RobolectricTestRunner.class)
public class FFBookInfoModuleTest {

    private static final String ME = "20001";
    private static final String COURSE = "501";

    private ModelHost host;
    private final Map<String, Object> got = new HashMap<>();

    @Before
    public void setUp() {
        host = ModelHost.start();
    }

    @SuppressWarnings("unchecked")
    private <T> T await(String key) {
        Backend.idleUntil(() -> got.containsKey(key));
        return (T) got.remove(key);
    }

    private final FFICollectInfo collect = new FFICollectInfo() {
        public void getWishListOnSuccess() { got.putIfAbsent("wish", "ok"); }
        public void getWishListFailed(String message) { got.putIfAbsent("wish", message); }
    };

    private final FFIBookInfoActivity detail = new FFIBookInfoActivity() {
        public void getBookInfoOnSuccess(FFBookInfoBean bean) { got.put("info", bean); }
        public void getBookInfoFailed(String msg) { got.put("info", msg); }
        public void getOrderCountOnSuccess(String orderCount) { }
        public void getOrderCountFailed(String msg) { }
    };

    private String wishFlag() {
        Map<String, String> map = new HashMap<>();
        map.put("courseNum", COURSE);
        map.put("loginCustomerNumber", ME);
        new FFBookInfoModule(detail, collect, host).getBookInfo(map);
        return ((FFBookInfoBean) await("info")).getWishlistFlag();
    }

    private static Map<String, String> wish(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", ME);
        map.put("wishlistType", "0");
        map.put("wishTargetNumber", COURSE);
        map.put("type", type);
        return map;
    }

    @Test
    public void aFavouriteCourseShowsInTheDetailAndTheCollectListUntilRemoved() {
        assertEquals("0", wishFlag());
        new FFBookInfoModule(detail, collect, host).getWish(wish("0"));
        assertEquals("ok", await("wish"));
        assertEquals("1", wishFlag());

        FFIBookCollectFragment list = new FFIBookCollectFragment() {
            public void getListOnSuccess(FFBookCollectBean bean) { got.put("list", bean); }
            public void getListFailed(String msg) { got.put("list", msg); }
        };
        FFBookCollectModule module = new FFBookCollectModule(list, collect, host);
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "1");
        page.put("customerNumber", ME);
        module.getListBookCollect(page);
        FFBookCollectBean collected = await("list");
        assertEquals(1, collected.getPageBean().getList().size());
        assertEquals(COURSE, collected.getPageBean().getList().get(0).getCourseNumber());

        module.getWish(wish("1"));
        assertEquals("ok", await("wish"));
        assertEquals("0", wishFlag());
        module.getListBookCollect(page);
        assertEquals(0, ((FFBookCollectBean) await("list")).getPageBean().getList().size());
    }
}
