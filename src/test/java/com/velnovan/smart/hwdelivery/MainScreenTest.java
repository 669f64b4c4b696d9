/*
 * Drives the main screen under Robolectric while each test edits the server's Store state, before
 * start-up or during the run. The tests cover a forced and an optional update dialog, the
 * SOPHIX_AS_RESTART flag and the IM login at start, push-driven list reloads and the finishAll
 * broadcast, the other tabs, and the order tab's online, auto-accept and area and display
 * settings. setUp builds a new AppRunner for every test and tearDown stops it. Each outcome is
 * checked in three places: the visible texts, the server's rider and order records, and
 * CommonMoudle.getDisNumber().
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.adapter.MainTabsAdapter;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.base.MyApp;
import com.velnovan.smart.hwdelivery.dialog.SelectOrderDialog;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.ExpressFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.HistoryFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.SchoolMapFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.mer.WaitingMerchantFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.order.DeliveryFragment;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import lib.goaltall.core.widget.UpdateDialog;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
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
 * What the main screen does at start (update check, hot fix, push and IM) and the
 * order tab's switches and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Built again by setUp for each test. It gives the server state through runner.server.state(),
     * signs accounts in with main(account), and hands back the activity a tap has just started
     * through next().
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void aForcedUpdateIsDownloadedAndInstalled() {
        // Version 2 is set and a 64 KiB file is placed at the download address. This test sets no
        // isStop, while the optional-update test sets it to 1, and here the dialog is expected to
        // be uncancelable with tv_cancle gone.
        Store st = runner.server.state();
        st.files.put("hwdelivery-2.apk", new byte[64 * 1024]);
        st.version.put("version", 2);
        st.version.put("download", runner.server.url() + "/download/hwdelivery-2.apk");
        MainActivity main = runner.main("rider1");
        waitFor(() -> AppRunner.dialog(UpdateDialog.class) != null);
        Dialog update = AppRunner.dialog(UpdateDialog.class);
        // The update notes, including their trailing newline, must be among the screen's visible
        // texts.
        assertTrue(texts(main).contains("修复已知问题\n"));
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancle).getVisibility());
        click(update.findViewById(R.id.tv_confirm));
        // Confirming first leads to the system page for allowing unknown-source installs. Handing
        // RESULT_OK back to the main activity through receiveResult is what lets the install
        // intent follow.
        Intent settings = waitForStart(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer through the app's fileprovider authority under
        // download/, with the archive MIME type.
        assertEquals("content://com.velnovan.smart.hwdelivery.fileprovider/download/hwdelivery-2.apk", install.getData().toString());
    }

    /**
     * getNextStartedActivity removes each intent it returns, so any intent started before the
     * wanted action is consumed and lost. The one-element array lets the lambda keep the intent
     * that matched.
     */
    private static Intent waitForStart(String action) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null && action.equals(started[0].getAction()));
        return started[0];
    }

    @Test
    public void anOptionalUpdateCanBePutOff() {
        runner.server.state().version.put("version", 2);
        // isStop 1 turns the same version-2 offer into a cancelable dialog. The put-off button
        // closes it without starting any activity.
        runner.server.state().version.put("isStop", 1);
        MainActivity main = runner.main("rider1");
        waitFor(() -> AppRunner.dialog(UpdateDialog.class) != null);
        Dialog update = AppRunner.dialog(UpdateDialog.class);
        assertTrue(shadowOf(update).isCancelable());
        click(find(main, "以后再说"));
        assertFalse(update.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void atStartTheHotFixQueryAndTheImLoginGoOut() {
        // Signing in and launching are separate steps, so the flag can be set to true 1500 ms into
        // start-up and before the main activity is taken. The test then expects the flag to have
        // been reset to false.
        runner.signIn("rider1");
        runner.launch();
        AppRunner.idle(1500);
        SharedPreferencesUtils.put("SOPHIX_AS_RESTART", true);
        MainActivity main = (MainActivity) runner.next();
        waitFor(() -> texts(main).contains("#1"));
        assertEquals(false, SharedPreferencesUtils.get("SOPHIX_AS_RESTART", true));
        // JMessageClient.userName holds the name the IM login used; for rider1 it is expected to
        // be this number string.
        assertEquals("110101200001010011", JMessageClient.userName);
        // The server offers no newer version here, so no update dialog may appear.
        assertNull("the same version", AppRunner.dialog(UpdateDialog.class));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aPushMessageReloadsTheListsAndFinishAllClosesTheMainScreen() {
        // rider2's waiting list first shows 老王米粉 but not 小李汉堡. A clone of DDBH0002 is added as o9
        // with orderDisType 2, and DDBH0005 is set to 配送中.
        MainActivity main = runner.main("rider2");
        View waiting = AppRunner.page(main, WaitingMerchantFragment.class);
        waitFor(() -> texts(waiting).contains("老王米粉"));
        assertFalse(texts(waiting).contains("小李汉堡"));
        JSONObject order = runner.server.state().order("DDBH0002").clone();
        order.put("id", "o9");
        order.put("orderDisType", 2);
        runner.server.state().orders.add(order);
        runner.server.state().order("DDBH0005").put("orderStatus", "配送中");
        // The push event alone must reload both lists: the clone appears as 小李汉堡 on the waiting
        // page, and #5 appears on the delivery page. No tap or refresh is made.
        JMessageClient.deliver(new MessageEvent("您有新的订单"));
        waitFor(() -> texts(waiting).contains("小李汉堡"));
        waitFor(() -> texts(AppRunner.page(main, DeliveryFragment.class)).contains("#5"));
        Map<String, Object> arg = new HashMap<>();
        arg.put("arg", "finishAll");
        // The finishAll arg on BOARD_REFRESH_ORDER_LIST must finish the main activity. idle(0)
        // lets the broadcast be handled before the check.
        MyApp.LiAC_SendBroad("BOARD_REFRESH_ORDER_LIST", arg);
        AppRunner.idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theOtherTabsOpen() {
        MainActivity main = runner.main("rider1");
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        // The buttons and fragment classes pair by index. The i-th button must show pager page
        // i+1, so page 0 is not visited here.
        int[] buttons = {R.id.rb_history, R.id.rb_campus_map, R.id.rb_campus_kd, R.id.rb_my};
        Class<?>[] tabs = {HistoryFragment.class, SchoolMapFragment.class, ExpressFragment.class, MyFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertEquals(i + 1, pager.getCurrentItem());
            assertTrue(tabs[i].isInstance(((MainTabsAdapter) pager.getAdapter()).getFragment(i + 1)));
        }
        // The test waits for 120分 from the opened tabs' data. A null latest toast then means no
        // tab's request showed an error toast.
        waitFor(() -> texts(main).contains("120分"));
        assertNull("no request failed", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * Compares the drawable resource the switch background was created from, so on and off are
     * told apart by resource id.
     */
    private static int switchOf(Activity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void goingOfflineAndOnline() {
        // rider1 starts online. The first tap sets 下线 on server rider r1 and in getDisNumber(),
        // and swaps the icon to off.
        MainActivity main = runner.main("rider1");
        assertEquals(R.mipmap.ic_switch_on, switchOf(main, R.id.iv_state));
        click(main.findViewById(R.id.ll_state));
        waitFor(() -> "开工状态设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下线", runner.server.state().rider("r1").getString("orderStatus"));
        assertEquals("下线", CommonMoudle.getDisNumber().getOrderStatus());
        assertEquals(R.mipmap.ic_switch_off, switchOf(main, R.id.iv_state));
        // The second tap would show the same toast text, so the test waits on the server status
        // and the icon instead.
        click(main.findViewById(R.id.ll_state));
        waitFor(() -> "上线".equals(runner.server.state().rider("r1").getString("orderStatus")));
        waitFor(() -> switchOf(main, R.id.iv_state) == R.mipmap.ic_switch_on);
    }

    @Test
    public void switchingAutoAccept() {
        // Auto-accept starts off. After the tap, the flag is the string "1" both on rider r1 and
        // in getDisNumber().
        MainActivity main = runner.main("rider1");
        assertEquals(R.mipmap.ic_switch_off, switchOf(main, R.id.iv_automatic_order));
        click(main.findViewById(R.id.ll_automatic_order));
        waitFor(() -> "自动接单状态设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", runner.server.state().rider("r1").getString("autoAccept"));
        assertEquals("1", CommonMoudle.getDisNumber().getAutoAccept());
        assertEquals(R.mipmap.ic_switch_on, switchOf(main, R.id.iv_automatic_order));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void settingAreasAndTheDisplayModeRestartsTheMainScreen() {
        MainActivity main = runner.main("rider1");
        waitFor(() -> texts(main).contains("#1"));
        click(main.findViewById(R.id.ll_select));
        // Opening the dialog reloads the area tree, an area at a time.
        AppRunner.settle(1000);
        SelectOrderDialog settings = AppRunner.dialog(SelectOrderDialog.class);
        assertEquals("明细展示", text(settings, R.id.tv_expected_zssz));
        // The take area is chosen inside the dialog itself: open the picker, pick 一食堂, confirm.
        click(find(main, "期望取单区域"));
        click(find(main, "一食堂"));
        click(find(main, "确定"));
        assertEquals("一食堂", text(settings, R.id.tv_expected_order_take_area));
        click(find(main, "期望送单区域"));
        // The delivery area opens a separate activity. The 全部 and 1号楼 rows are expanded through
        // their ll_dept parts before 1号楼1层 is picked.
        Activity areas = runner.next();
        assertTrue(texts(areas).contains("选择区域"));
        click(row(areas, "全部").findViewById(R.id.ll_dept));
        click(row(areas, "1号楼").findViewById(R.id.ll_dept));
        click(row(areas, "1号楼1层"));
        click(find(areas, "确定"));
        // The areas activity's result intent is handed back by hand to the request the main
        // activity started for a result.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        // The shown delivery area joins the two picked level names with no separator: 1号楼 + 1号楼1层.
        assertEquals("1号楼1号楼1层", text(settings, R.id.tv_delivery_area));
        click(find(main, "订单展示方式"));
        click(find(main, "确定"));
        // Confirming the display-mode choice turns 明细展示 into 汇总展示, which the save stores as
        // showSet 0.
        assertEquals("汇总展示", text(settings, R.id.tv_expected_zssz));
        click(find(main, "保存"));
        // Saving finishes the main screen. The server keeps the take area as the name 一食堂, but the
        // delivery area as the ids of its two levels, d1 and d11.
        waitFor(() -> main.isFinishing());
        JSONObject rider = runner.server.state().rider("r1");
        assertEquals("一食堂", rider.getString("expectedReceivingArea"));
        assertEquals("d1", rider.getString("stairStepId"));
        assertEquals("d11", rider.getString("secondStepId"));
        assertEquals(0, rider.getIntValue("showSet"));
        assertEquals(0, CommonMoudle.getDisNumber().getShowSet());
        // The save starts a new main activity, and it still holds the waiting-merchant page.
        MainActivity again = (MainActivity) runner.next();
        assertNotNull(AppRunner.page(again, WaitingMerchantFragment.class));
    }
}
