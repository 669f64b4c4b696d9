/*
 * Drives the app under Robolectric through AppRunner for the order tab's grab page. Each test
 * signs in as a fixture account against the server that runner.server exposes, acts on the screen,
 * then checks the screen's texts and the orders recorded in runner.server.state(). Screens load
 * asynchronously, so every check that depends on a load goes through waitFor, and clicks are made
 * only once the needed row is shown. A new runner is built before each test and stopped after it,
 * so one test's grabs or reports never reach the next.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.mer.WaitingMerchantFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.page;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the order tab's first page (待抢单): the grabbable orders in both display modes,
 * grabbing one, one-tap grab and pick-up, reporting a late merchant; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a screen tall enough to show the whole pool
public class GrabOrderTest {
    /**
     * Replaced before every test, so each test starts from the server's initial fixture data.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // JUnit runs @After whether the test passed or failed, so the runner is stopped in both
        // cases.
        runner.stop();
    }

    private JSONObject order(String code) {
        // Reads the server's current record for an order code such as "DDBH0001", so assertions
        // check what the server stored rather than what the screen shows.
        return runner.server.state().order(code);
    }

    /** A rider of the detailed mode with the pool loaded. */
    private MainActivity detailed(String account) {
        MainActivity main = runner.main(account);
        // Waiting for "#1" marks the end of the pool load; clicking rows before it would find
        // nothing to click.
        waitFor(() -> texts(main).contains("#1"));
        return main;
    }

    @Test
    public void theDetailedModeListsThePoolOfTheRidersKind() {
        MainActivity main = detailed("rider1");
        List<String> shown = texts(page(main, WaitingFragment.class));
        // The area header carries the pool size, "(2)", which matches the two listed orders #1 and
        // #2.
        assertTrue(shown.containsAll(Arrays.asList("配送区域(2)", "#1", "老王米粉 13900000001", "陈** 13700000001", "#2", "堂食单")));
        assertFalse("the other kind's order", shown.contains("#3"));
        assertFalse(shown.contains("外卖单"));
        assertNotNull(find(row(main, "#1"), "一键抢取"));
        assertNotNull(find(row(main, "#1"), "商户超时出餐"));
        // The tab badge shows the same count of 2 as the area header.
        assertEquals("2", ((TextView) main.findViewById(R.id.notify_num)).getText().toString());
        click(row(main, "#1"));
        Activity info = runner.next();
        waitFor(() -> texts(info).contains("东区宿舍"));
    }

    @Test
    public void choosingADeliveryAreaListsOnlyItsPoolOrders() {
        MainActivity main = detailed("rider1");
        click(main.findViewById(R.id.tv_pick_merchant));
        // The area choice opens in a popup window, so the test waits until Robolectric records one
        // before clicking a row inside it.
        waitFor(() -> shadowOf(AppRunner.app()).getLatestPopupWindow() != null);
        click(row(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "西区宿舍"));
        // Waiting for #1 to disappear proves the list reloaded for the chosen area, and #2
        // remaining shows it belongs to that area.
        waitFor(() -> !texts(main).contains("#1"));
        assertTrue(texts(main).contains("#2"));
    }

    @Test
    public void theSummaryModeGroupsThePoolByMerchant() {
        // This account uses the summary mode, so detailed() is not used; its wait for "#1" would
        // never finish here.
        MainActivity main = runner.main("rider2");
        View page = page(main, WaitingMerchantFragment.class);
        waitFor(() -> texts(page).contains("老王米粉"));
        assertTrue(texts(page).containsAll(Arrays.asList("堂食单", "外卖单", "1/1单")));
        assertFalse(texts(page).contains("小李汉堡"));
        // 小李汉堡 only appears after 堂食单 is chosen, so the first list shown does not include that
        // merchant.
        click(find(page, "堂食单"));
        waitFor(() -> texts(page).contains("小李汉堡"));
        assertEquals("2", ((TextView) main.findViewById(R.id.notify_num)).getText().toString());
        click(row(page, "小李汉堡"));
        Activity orders = runner.next();
        assertTrue(orders instanceof WaitingActivity);
        waitFor(() -> texts(orders).contains("#2"));
        assertTrue(texts(orders).containsAll(Arrays.asList("小李汉堡", "二食堂")));
        assertFalse(texts(orders).contains("#1"));
        assertNull("only for dining riders", find(row(orders, "#2"), "一键抢取"));
    }

    @Test
    public void aFloorRiderHasNoPool() {
        MainActivity main = runner.main("rider3");
        View page = page(main, WaitingFragment.class);
        // This account never shows pool rows that could be waited on, so the loaded express count
        // of "2" serves as the sign that the page has finished loading.
        waitFor(() -> "2".equals(((TextView) main.findViewById(R.id.tv_express_num)).getText().toString()));
        assertEquals(View.GONE, page.findViewById(R.id.tv_dining_rider).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_meal_rider).getVisibility());
        assertFalse(texts(page).contains("#1"));
        // Without a pool, the area label has no "(n)" count suffix.
        assertEquals("配送区域", ((TextView) page.findViewById(R.id.tv_area_select)).getText().toString());
    }

    @Test
    public void grabbingAnOrderMovesItToTheRider() {
        MainActivity main = detailed("rider1");
        click(find(row(main, "#1"), "抢单"));
        waitFor(() -> texts(main).contains("抢单成功"));
        // A successful grab moves the order to 待取货 and assigns it to r1, which is rider1's id on
        // the server.
        assertEquals("待取货", order("DDBH0001").getString("orderStatus"));
        assertEquals("r1", order("DDBH0001").getString("distributionId"));
        click(find(main, "我知道了"));
        waitFor(() -> !texts(page(main, WaitingFragment.class)).contains("#1"));
    }

    @Test
    public void aReservationIsGrabbedOnlyAfterConfirming() {
        MainActivity main = detailed("rider1");
        click(find(row(main, "#2"), "抢单"));
        // The reservation prompt is checked without waitFor, so it appears right after the tap;
        // its text embeds the order's deliveryDate as the server holds it.
        assertTrue(texts(main).contains("此单为预约单，预约送达时间为：" + order("DDBH0002").getString("deliveryDate") + "，您是否确认配送此笔订单？"));
        click(find(main, "取消"));
        // Cancelling leaves the order in its pool status 下单成功, so nothing was grabbed.
        assertEquals("下单成功", order("DDBH0002").getString("orderStatus"));
        click(find(row(main, "#2"), "抢单"));
        click(find(main, "确定"));
        waitFor(() -> "r1".equals(order("DDBH0002").getString("distributionId")));
    }

    @Test
    public void oneTapGrabsAndPicksUp() {
        MainActivity main = detailed("rider1");
        click(find(row(main, "#1"), "一键抢取"));
        assertTrue(texts(main).contains("您即将对老王米粉的#1进行取单操作,需确认小票与本界面信息是否一致,请确认是否取餐?"));
        click(find(main, "确认取餐"));
        waitFor(() -> texts(main).contains("取单成功"));
        assertTrue(texts(main).contains("订单编号：DDBH0001"));
        // One tap skips 待取货 and goes straight to 配送中, grabbing and picking up in a single
        // confirmed step.
        assertEquals("配送中", order("DDBH0001").getString("orderStatus"));
        assertEquals("r1", order("DDBH0001").getString("distributionId"));
    }

    @Test
    public void oneTapFromTheSearch() {
        MainActivity main = detailed("rider1");
        click(main.findViewById(R.id.ll_edit));
        Activity search = runner.next();
        ((TextView) search.findViewById(R.id.et_search)).setText("13700000002");
        click(search.findViewById(R.id.tv_checking_order));
        waitFor(() -> texts(search).contains("#2"));
        click(find(row(search, "#2"), "一键抢取"));
        click(find(search, "确认取餐"));
        waitFor(() -> texts(search).contains("取单成功"));
        assertEquals("配送中", order("DDBH0002").getString("orderStatus"));
    }

    @Test
    public void aLateMerchantIsReportedOnce() {
        MainActivity main = detailed("rider1");
        click(find(row(main, "#1"), "商户超时出餐"));
        assertTrue(texts(main).contains("是否确认商户处于超时出餐状态？如存在虚假上报将会面临处罚。"));
        click(find(main, "超时出餐"));
        waitFor(() -> texts(main).contains("已上报成功！感谢您的监督！请您协助我们共同催促商户尽快出餐。"));
        // Store.filter selects the stored late reports whose orderId is "o1"; exactly one exists
        // after the confirmation.
        assertEquals(1, Store.filter(runner.server.state().merTimeOuts, "orderId", "o1").size());
        click(find(main, "关闭"));
        String reported = order("DDBH0001").getString("appearTime");
        // For an appearTime shaped yyyy-MM-dd HH:mm:ss, characters 5–6 give the month, 8–9 the
        // day, and everything from index 11 the time; the label joins them with 月 and 日 and adds "
        // 已上报超时".
        String label = reported.substring(5, 7) + "月" + reported.substring(8, 10) + "日" + reported.substring(11) + " 已上报超时";
        waitFor(() -> texts(main).contains(label));
        click(find(row(main, "#1"), label));
        // Once the label replaces the button, tapping it opens no dialog, and the report count
        // stays at 1.
        assertNull(AppRunner.dialog());
        assertEquals(1, Store.filter(runner.server.state().merTimeOuts, "orderId", "o1").size());
    }

    @Test
    public void noReportBeforeTheMealIsDue() {
        MainActivity main = detailed("rider1");
        click(find(row(main, "#2"), "商户超时出餐"));
        click(find(main, "超时出餐"));
        // Order #2 is not yet due from the merchant, so the confirmation is refused on the spot
        // and no report is stored for o2.
        assertTrue(texts(main).contains("当前订单尚未到商户出餐时间，不能上报超时。"));
        assertTrue(Store.filter(runner.server.state().merTimeOuts, "orderId", "o2").isEmpty());
    }
}
