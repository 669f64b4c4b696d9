/*
 * Drives the campus map tab of the main screen and the merchant search screen against the server's
 * store st, which a test edits before runner.main so the screens load the edited data. mapTab taps
 * the tab and waits until the fragment lists an area. search goes through mapTab and opens the
 * search screen from the tab's search field. query types into that screen's field and taps its
 * search button, so it needs the screen search returns. Each test gets a fresh AppRunner in setUp,
 * which is stopped in tearDown.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.ImgLookActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.MapMerListActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.SchoolMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campus map tab, its merchants by area, the map image and the merchant search. */
@RunWith(RobolectricTestRunner.class)
public class SchoolMapTest {
    private AppRunner runner;
    /**
     * The runner's server state; tests change it before signing in so the app's later requests
     * read the change.
     */
    private Store st;

    @Before
    public void setUp() {
        runner = new AppRunner();
        st = runner.server.state();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The main screen with the campus map tab tapped, once its areas have arrived. */
    private View mapTab(MainActivity main) {
        click(main.findViewById(R.id.rb_campus_map));
        // The fragment may not be attached yet, so the null check comes first; an area label among
        // its texts shows the area list has loaded.
        waitFor(() -> AppRunner.page(main, SchoolMapFragment.class) != null && texts(AppRunner.page(main, SchoolMapFragment.class)).contains("二食堂二楼"));
        return AppRunner.page(main, SchoolMapFragment.class);
    }

    /** The merchant search screen opened from the map tab. */
    private MapMerListActivity search(MainActivity main) {
        click(mapTab(main).findViewById(R.id.et_search));
        Activity next = runner.next();
        assertTrue(next instanceof MapMerListActivity);
        return (MapMerListActivity) next;
    }

    private static void query(Activity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        click(search.findViewById(R.id.tv_checking_order));
    }

    @Test
    public void theMapTabShowsTheMapAndTheMerchantsByArea() {
        MainActivity main = runner.main("rider1");
        View page = mapTab(main);
        View area = AppRunner.row(page, "一食堂一楼");
        // Areas start collapsed: a merchant of this area is absent from the page until the area's
        // expansion row is tapped.
        assertFalse(texts(page).contains("老王面馆"));
        click(area.findViewById(R.id.ll_expansion));
        List<String> seen = texts(area);
        assertTrue(seen.contains("收起"));
        assertTrue(seen.contains("老王米粉"));
        assertTrue(seen.contains("老王面馆"));
        assertTrue(seen.contains("13900000003"));
        // A merchant of another area stays hidden, so expanding shows only this area's merchants
        // and phone numbers.
        assertFalse(seen.contains("小李汉堡"));
        click(AppRunner.row(area, "老王面馆").findViewById(R.id.iv_map_mer_tel));
        // The phone icon first asks for confirmation in a dialog; dialing happens only after its
        // confirm button.
        assertTrue(texts(main).contains("将呼叫该号码"));
        click(AppRunner.dialog().findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into a tel: URI for the dial screen, e.g. 13900000003 becomes
        // tel:13900000003.
        assertEquals("tel:13900000003", dial.getDataString());

        View map = page.findViewById(R.id.iv_school_map);
        // The map image turns visible only once the map data has arrived, so it is awaited before
        // the tap.
        waitFor(() -> map.getVisibility() == View.VISIBLE);
        click(map);
        Activity look = runner.next();
        assertTrue(look instanceof ImgLookActivity);
        // The viewer receives the first stored map's mapUrl as an intent extra.
        assertEquals(st.maps.get(0).getString("mapUrl"), look.getIntent().getStringExtra("mapUrl"));
        assertTrue(texts(look).contains("查看图片"));
    }

    @Test
    public void searchingMerchantsByName() {
        MainActivity main = runner.main("rider1");
        MapMerListActivity search = search(main);
        query(search, "老王");
        // Result rows join a label and a value with a fixed run of spaces, and every match below
        // must include those spaces exactly.
        PickUpTest.row(search, "商户名称       老王面馆");
        List<String> seen = texts(search);
        assertTrue(seen.contains("商户名称       老王米粉"));
        assertTrue(seen.contains("所在区域       一食堂一楼"));
        assertTrue(seen.contains("联系电话       13900000003"));
        // A merchant whose name lacks the query text is left out.
        assertFalse(seen.contains("商户名称       小李汉堡"));
    }

    @Test
    public void areasCollapseAndAnEmptyNumberOrNoMapShowsNothingToOpen() {
        // With no maps in the store the map image stays GONE, and with an empty phone for m2 the
        // dial is refused.
        st.maps.clear();
        Store.find(st.merchants, "id", "m2").put("merchantPhone", "");
        MainActivity main = runner.main("rider1");
        View page = mapTab(main);
        assertEquals(View.GONE, page.findViewById(R.id.iv_school_map).getVisibility());
        View area = AppRunner.row(page, "二食堂二楼");
        click(area.findViewById(R.id.ll_expansion));
        click(AppRunner.row(area, "小李汉堡").findViewById(R.id.iv_map_mer_tel));
        click(AppRunner.dialog().findViewById(R.id.tv_confirm));
        // An empty number gives a toast after the confirm and starts no activity.
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A second tap on the expansion row collapses the area again, hiding its merchants and
        // restoring the expand label.
        click(area.findViewById(R.id.ll_expansion));
        assertTrue(texts(area).contains("展开"));
        assertFalse(texts(area).contains("小李汉堡"));
    }

    @Test
    public void theSearchWantsATextAndFindsOnlyTheRidersSchool() {
        // A copy of m1 with a new id, a name that matches the query and another school code; it
        // must not appear, since results are limited to the rider's school.
        JSONObject other = Store.find(st.merchants, "id", "m1").clone();
        other.put("id", "m9");
        other.put("merchantName", "老王烧烤");
        other.put("schoolCode", "S999");
        st.merchants.add(other);
        MainActivity main = runner.main("rider1");
        MapMerListActivity search = search(main);
        // An empty query is refused with a toast.
        query(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        query(search, "老王");
        PickUpTest.row(search, "商户名称       老王米粉");
        assertFalse(texts(search).contains("商户名称       老王烧烤"));
        query(search, "不存在的店");
        // The list is replaced only when the reply arrives, so the test waits for the old row to
        // go before checking that no merchant label remains.
        waitFor(() -> !texts(search).contains("商户名称       老王米粉"));
        assertFalse(texts(search).stream().anyMatch(t -> t.startsWith("商户名称")));
    }
}
