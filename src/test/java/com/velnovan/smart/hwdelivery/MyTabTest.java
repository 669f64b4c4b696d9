package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs #44-#47: the My tab's profile, benefits and credit score, the benefit rules and the
 * targeted push switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Signs the account in, starts the program and opens the fifth tab. */
    private MainActivity myTab(String account) {
        MainActivity main = runner.main(account);
        click(main.findViewById(R.id.rb_my));
        return main;
    }

    @Test
    public void myTabShowsBenefitsAndScoreAndRefreshes() {
        MainActivity main = myTab("rider1");
        waitFor(() -> texts(main).contains("120分"));
        List<String> seen = texts(main);
        assertTrue(seen.contains("张三"));
        assertTrue(seen.contains("可额外接2单/次"));
        assertTrue(seen.contains("今天无责可转3次"));
        assertTrue(seen.contains("本月可享2次"));
        assertTrue(seen.contains("每单提升5.00%"));
        assertTrue(seen.contains("每单优惠10.00%"));
        assertTrue(seen.contains("今天无责可拒1单"));
        // three complaints wait for the rider: the badge shows
        waitFor(() -> main.findViewById(R.id.notify_num1).getVisibility() == View.VISIBLE);

        Store st = runner.server.state();
        Store.find(st.integrals, "disId", "r1").put("integral", 95);
        Store.find(st.benefits, "disId", "r1").put("receivingCount", 4);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> texts(main).contains("95分") && texts(main).contains("可额外接4单/次"));
    }

    @Test
    public void theRowsShownFollowTheRidersRole() {
        MainActivity main = myTab("rider2");
        // ping 1: the manager's entries and the slow-merchant badge
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_my).getVisibility());
        waitFor(() -> main.findViewById(R.id.notify_monitoring_num1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_stationmaster_look).getVisibility());
        runner.stop();

        runner = new AppRunner();
        Store.find(runner.server.state().riders, "id", "r3").put("ping", 2);
        MainActivity master = myTab("rider3");
        assertEquals(View.VISIBLE, master.findViewById(R.id.ll_stationmaster_look).getVisibility());
        assertEquals(View.GONE, master.findViewById(R.id.linear_my).getVisibility());
        runner.stop();

        runner = new AppRunner();
        // a plain rider with no complaint waiting: neither those entries nor a badge
        runner.server.state().complaints.clear();
        MainActivity plain = myTab("rider1");
        waitFor(() -> texts(plain).contains("120分"));
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, plain.findViewById(R.id.notify_num1).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.linear_my).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.ll_stationmaster_look).getVisibility());
    }

    @Test
    public void theBenefitRulesOpenInADialog() {
        MainActivity main = myTab("rider1");
        click(main.findViewById(R.id.ll_my_benefit));
        waitFor(() -> AppRunner.dialog(OrderPickDialog.class) != null);
        String rule = runner.server.state().ruleTexts.get(0).getString("textContact");
        assertTrue(texts(main).contains(rule));
        assertTrue(texts(main).contains("温馨提示"));
    }

    @Test
    public void anEmptyRuleTextOpensNoDialog() {
        MainActivity main = myTab("rider1");
        runner.server.state().ruleTexts.get(0).put("textContact", "");
        click(main.findViewById(R.id.ll_my_benefit));
        waitFor(() -> AppRunner.dialog() == null);
        AppRunner.idle(500);
        assertNull(AppRunner.dialog(OrderPickDialog.class));
    }

    private static int icon(Activity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.iv_targeted_push)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void targetedPushSwitchesAndOffClearsItsNotifications() {
        MainActivity main = myTab("rider1");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("1", "订单", NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel("2", "其他", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(7, new Notification.Builder(app(), "1").setContentTitle("新订单").build());
        manager.notify(8, new Notification.Builder(app(), "2").setContentTitle("公告").build());

        click(main.findViewById(R.id.iv_targeted_push));
        assertEquals(R.mipmap.ic_switch_on, icon(main));
        assertEquals(2, manager.getActiveNotifications().length);

        click(main.findViewById(R.id.iv_targeted_push));
        assertEquals(R.mipmap.ic_switch_off, icon(main));
        assertEquals(1, manager.getActiveNotifications().length);
        assertEquals(8, manager.getActiveNotifications()[0].getId());
    }
}
