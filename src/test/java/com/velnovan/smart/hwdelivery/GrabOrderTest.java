package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.support.v4.app.Fragment;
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

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs #18-#21 on the order tab's first page (待抢单): the grabbable orders in both display modes,
 * grabbing one, one-tap grab and pick-up, reporting a late merchant; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GrabOrderTest {
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private JSONObject order(String code) {
        return runner.server.state().order(code);
    }

    /** The order tab's page of the given kind. */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return c.getView();
            }
        }
        return null;
    }

    /** A rider of the detailed mode with the pool loaded. */
    private MainActivity detailed(String account) {
        MainActivity main = runner.main(account);
        waitFor(() -> texts(main).contains("#1"));
        return main;
    }

    @Test
    public void theDetailedModeListsThePoolOfTheRidersKind() {
        MainActivity main = detailed("rider1");
        List<String> shown = texts(page(main, WaitingFragment.class));
        assertTrue(shown.containsAll(Arrays.asList("配送区域(2)", "#1", "老王米粉 13900000001", "陈** 13700000001", "#2", "堂食单")));
        assertFalse("the other kind's order", shown.contains("#3"));
        assertFalse(shown.contains("外卖单"));
        assertEquals("2", ((TextView) main.findViewById(R.id.notify_num)).getText().toString());
    }

    @Test
    public void theSummaryModeGroupsThePoolByMerchant() {
        MainActivity main = runner.main("rider2");
        View page = page(main, WaitingMerchantFragment.class);
        waitFor(() -> texts(page).contains("老王米粉"));
        assertTrue(texts(page).containsAll(Arrays.asList("堂食单", "外卖单", "1/1单")));
        assertFalse(texts(page).contains("小李汉堡"));
        click(find(main, "堂食单"));
        waitFor(() -> texts(page).contains("小李汉堡"));
        assertEquals("2", ((TextView) main.findViewById(R.id.notify_num)).getText().toString());
        click(row(main, "小李汉堡"));
        Activity orders = runner.next();
        assertTrue(orders instanceof WaitingActivity);
        waitFor(() -> texts(orders).contains("#2"));
        assertTrue(texts(orders).containsAll(Arrays.asList("小李汉堡", "二食堂")));
        assertFalse(texts(orders).contains("#1"));
    }

    @Test
    public void grabbingAnOrderMovesItToTheRider() {
        MainActivity main = detailed("rider1");
        click(find(row(main, "#1"), "抢单"));
        waitFor(() -> texts(main).contains("抢单成功"));
        assertEquals("待取货", order("DDBH0001").getString("orderStatus"));
        assertEquals("r1", order("DDBH0001").getString("distributionId"));
        click(find(main, "我知道了"));
        waitFor(() -> !texts(page(main, WaitingFragment.class)).contains("#1"));
    }

    @Test
    public void aReservationIsGrabbedOnlyAfterConfirming() {
        MainActivity main = detailed("rider1");
        click(find(row(main, "#2"), "抢单"));
        assertTrue(texts(main).contains("此单为预约单，预约送达时间为：" + order("DDBH0002").getString("deliveryDate") + "，您是否确认配送此笔订单？"));
        click(find(main, "取消"));
        assertEquals("下单成功", order("DDBH0002").getString("orderStatus"));
        click(find(row(main, "#2"), "抢单"));
        click(find(main, "确定"));
        waitFor(() -> "r1".equals(order("DDBH0002").getString("distributionId")));
    }
}
