/*
 * Robolectric tests drive the My tab of the main screen against a stub server, whose Store each
 * test reads or edits around its taps. Each test gets its own AppRunner in setUp, which tearDown
 * stops. myTab signs in and opens the tab, and my looks up views inside the MyFragment page only.
 * Most tests change server data or tap a view, then poll with waitFor until the screen or the
 * store shows the result, because replies arrive asynchronously.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.PersonInfoActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab's profile, benefits and credit score, the benefit rules, personal info
 * and the targeted push switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Replaced partway through theRowsShownFollowTheRidersRole, so tearDown stops whichever runner
     * is current at the end.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        // Each test builds its own runner, so its store edits are made on that runner's server.
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // In the role test the earlier runners are stopped inside the test, and only the last one
        // is stopped here.
        runner.stop();
    }

    /** Signs the account in, starts the program and opens the fifth tab. */
    private MainActivity myTab(String account) {
        MainActivity main = runner.main(account);
        // Tapping rb_my switches the main screen to the My tab, and the helper returns once the
        // tap is made.
        click(main.findViewById(R.id.rb_my));
        return main;
    }

    /** The view of the My tab with the id (other tabs use some of the same ids). */
    private static View my(MainActivity main, int id) {
        // Scoping the lookup to the MyFragment page keeps ids that other tabs share from matching
        // a view on the wrong page.
        return AppRunner.page(main, MyFragment.class).findViewById(id);
    }

    @Test
    public void myTabShowsBenefitsAndScoreAndRefreshes() {
        MainActivity main = myTab("rider1");
        // The score is the signal that the page has been filled; the assertions below then check
        // one snapshot of the texts rather than polling each one.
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
        waitFor(() -> my(main, R.id.notify_num1).getVisibility() == View.VISIBLE);

        // These edit the stub server's records for r1 in place: the score becomes 95 and the
        // extra-orders count becomes 4.
        Store st = runner.server.state();
        Store.find(st.integrals, "disId", "r1").put("integral", 95);
        Store.find(st.benefits, "disId", "r1").put("receivingCount", 4);
        ((SmartRefreshLayout) my(main, R.id.refreshLayout)).autoRefresh();
        // Both texts must change, which shows that the pull-to-refresh fetched the score and the
        // benefits again.
        waitFor(() -> texts(main).contains("95分") && texts(main).contains("可额外接4单/次"));
    }

    @Test
    public void theRowsShownFollowTheRidersRole() {
        MainActivity main = myTab("rider2");
        // ping 1: the manager's entries and the slow-merchant badge
        assertEquals(View.VISIBLE, my(main, R.id.linear_my).getVisibility());
        // The badge is polled because it appears only once its count arrives from the server.
        waitFor(() -> my(main, R.id.notify_monitoring_num1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my(main, R.id.ll_stationmaster_look).getVisibility());
        // The first runner is stopped before a new one starts for the next account.
        runner.stop();

        runner = new AppRunner();
        MainActivity master = myTab("rider3");
        assertEquals(View.VISIBLE, my(master, R.id.ll_stationmaster_look).getVisibility());
        assertEquals(View.GONE, my(master, R.id.linear_my).getVisibility());
        runner.stop();

        runner = new AppRunner();
        // a plain rider with no complaint waiting: neither those entries nor a badge
        runner.server.state().complaints.clear();
        MainActivity plain = myTab("rider1");
        waitFor(() -> texts(plain).contains("120分"));
        // A missing badge cannot be polled for, so the test lets 300 ms of wall time pass for any
        // late reply before it asserts GONE.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, my(plain, R.id.notify_num1).getVisibility());
        assertEquals(View.GONE, my(plain, R.id.linear_my).getVisibility());
        assertEquals(View.GONE, my(plain, R.id.ll_stationmaster_look).getVisibility());
    }

    @Test
    public void theBenefitRulesOpenInADialog() {
        MainActivity main = myTab("rider1");
        click(my(main, R.id.ll_my_benefit));
        waitFor(() -> AppRunner.dialog(OrderPickDialog.class) != null);
        // The expected text is the first rule record's textContact, read from the store rather
        // than hard-coded.
        String rule = runner.server.state().ruleTexts.get(0).getString("textContact");
        assertTrue(texts(main).contains(rule));
        assertTrue(texts(main).contains("温馨提示"));
    }

    @Test
    public void anEmptyRuleTextOpensNoDialog() {
        MainActivity main = myTab("rider1");
        // Blanked after the tab opens but before the tap, so the fetch that the tap triggers gets
        // an empty rule.
        runner.server.state().ruleTexts.get(0).put("textContact", "");
        click(my(main, R.id.ll_my_benefit));
        // The test first waits for no dialog of any kind, then idles 500 ms so that a late dialog
        // would have appeared before the null check.
        waitFor(() -> AppRunner.dialog() == null);
        AppRunner.idle(500);
        assertNull(AppRunner.dialog(OrderPickDialog.class));
    }

    private static int icon(MainActivity main) {
        // The switch state is read as the resource id that the ImageView's background drawable was
        // created from, through the Robolectric shadow.
        return shadowOf(((ImageView) my(main, R.id.iv_targeted_push)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void targetedPushSwitchesAndOffClearsItsNotifications() {
        MainActivity main = myTab("rider1");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Two channels, "1" and "2", each get a notification (ids 7 and 8), so the test can tell
        // which of them the switch removes.
        manager.createNotificationChannel(new NotificationChannel("1", "订单", NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel("2", "其他", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(7, new Notification.Builder(app(), "1").setContentTitle("新订单").build());
        manager.notify(8, new Notification.Builder(app(), "2").setContentTitle("公告").build());

        click(my(main, R.id.iv_targeted_push));
        // Switching on changes only the icon; both notifications are still active.
        assertEquals(R.mipmap.ic_switch_on, icon(main));
        assertEquals(2, manager.getActiveNotifications().length);

        click(my(main, R.id.iv_targeted_push));
        assertEquals(R.mipmap.ic_switch_off, icon(main));
        // After switching off, one notification is left, and it is id 8 on channel "2"; id 7 on
        // channel "1" has been removed.
        assertEquals(1, manager.getActiveNotifications().length);
        assertEquals(8, manager.getActiveNotifications()[0].getId());
    }

    @Test
    public void personalInfoChangesHeadNameAndGender() throws Exception {
        MainActivity main = myTab("rider1");
        click(my(main, R.id.iv_head));
        // runner.next() returns the activity that the tap started.
        Activity info = runner.next();
        assertTrue(info instanceof PersonInfoActivity);
        assertTrue(texts(info).containsAll(Arrays.asList("个人信息", "张三", "13800000001", "PS001", "云学院", "一组")));

        click(info.findViewById(R.id.ll_name));
        ((EditText) AppRunner.dialog().findViewById(R.id.item_content)).setText("张小三");
        click(find(info, "确定"));
        JSONObject rider = runner.server.state().rider("r1");
        // The same store object is polled, so the test passes only if the server updates that
        // record in place.
        waitFor(() -> "张小三".equals(rider.getString("distributionName")));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张小三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        click(info.findViewById(R.id.ll_gender));
        // Confirming the gender dialog without choosing anything stores "男".
        click(find(info, "确定"));
        waitFor(() -> "男".equals(rider.getString("gender")));

        File photo = new File(app().getCacheDir(), "head.png");
        // A small file in the cache dir stands in for the chosen head photo; its bytes are checked
        // after upload.
        Files.write(photo.toPath(), "head photo".getBytes(StandardCharsets.UTF_8));
        click(info.findViewById(R.id.iv_head));
        Fragment picker = info.getFragmentManager().findFragmentByTag("ImagePicker");
        // The picker fragment is found by its tag and given a successful result for the file URI,
        // with request code 1, as a real pick would return.
        picker.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> rider.getString("distributionHead") != null);
        // an address an image loader fetches: the image server's
        try (Scanner in = new Scanner(new URL(rider.getString("distributionHead")).openStream(), "UTF-8")) {
            assertEquals("head photo", in.useDelimiter("\\A").next());
        }
        // The app's cached account must pick up the same head URL that the server stored.
        waitFor(() -> rider.getString("distributionHead").equals(CommonMoudle.getDisNumber().getDistributionHead()));

        runner.resume(main);
        // Resuming the main screen makes the My page show the new name.
        assertTrue(texts(AppRunner.page(main, MyFragment.class)).contains("张小三"));
    }

    @Test
    public void anEmptyNameOrNoPhotoSendsNothing() {
        MainActivity main = myTab("rider1");
        // The upload count is noted first, so the last check can prove that no file was sent.
        int files = runner.server.state().files.size();
        click(my(main, R.id.iv_head));
        Activity info = runner.next();
        click(info.findViewById(R.id.ll_name));
        click(find(info, "确定"));
        // Confirming an empty name is refused at once with a toast, without a server call.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        click(find(info, "取消"));
        click(info.findViewById(R.id.iv_head));
        // A cancelled pick with null data must not start an upload.
        info.getFragmentManager().findFragmentByTag("ImagePicker").onActivityResult(1, Activity.RESULT_CANCELED, null);
        // Idle time lets any request that was sent anyway reach the store before the checks below.
        AppRunner.idle(300);
        JSONObject rider = runner.server.state().rider("r1");
        assertEquals("张三", rider.getString("distributionName"));
        assertNull(rider.getString("distributionHead"));
        assertEquals(files, runner.server.state().files.size());
    }
}
