/*
 * Robolectric tests of the pickup flows: the 待取单 list, the merchant summary, the area filter,
 * picking up by scan and by tap, transfers and the phone search, all against the stub server. st
 * caches the runner's store in setUp, and status reads an order's state from it rather than from
 * the screen. The scan helper checks that the app asked for the scan kit's action, then hands a
 * fake HmsScan result back to the main activity. Server-driven results are awaited with waitFor,
 * and toasts with waitForToast.
 */
package com.velnovan.smart.hwdelivery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.SearchGetOrderActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders awaiting pickup, picking up from the list and by scan, transfer, the phone search. */
@RunWith(RobolectricTestRunner.class)
public class PickUpTest {
    private AppRunner runner;
    /**
     * The store of the current runner's stub server, set in setUp and edited before screens start.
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

    /** The main screen with the order tab's 待取单 tab tapped. */
    private MainActivity pickPage(String account) {
        MainActivity main = runner.main(account);
        ((TabLayout) main.findViewById(R.id.tl_order)).getTabAt(1).select();
        return main;
    }

    /** The list row showing the text, once the server's reply has filled the list. */
    static View row(Activity activity, String text) {
        // The lookup is repeated after polling because the waitFor condition cannot return the
        // view it found.
        AppRunner.waitFor(() -> AppRunner.row(activity, text) != null);
        return AppRunner.row(activity, text);
    }

    static void waitForToast(String text) {
        // Polls the latest toast, since toasts follow server replies; a missing toast never
        // matches.
        AppRunner.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private String status(String code) {
        return st.order(code).getString("orderStatus");
    }

    /** Taps 扫码 and answers the scanner's request with the code, as the scan kit does. */
    private void scan(MainActivity main, String code) {
        click(main.findViewById(R.id.ll_scan));
        // The app must have asked for the scan kit's SCAN_ACTION for a result; the fake result is
        // then delivered to its onActivityResult.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanUtil.SCAN_ACTION, request.intent.getAction());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(code)));
    }

    @Test
    public void summaryModeListsMerchantsThenTheirOrdersAwaitingPickup() {
        MainActivity main = pickPage("rider2");
        // rider2 sees merchants rather than single orders; the row shows its count of 0 of 1
        // orders, and the badge shows 1.
        click(row(main, "小李汉堡"));
        assertTrue(texts(main).contains("0/1单"));
        assertEquals("1", ((TextView) main.findViewById(R.id.rd_diligent_calendar)).getText().toString());
        Activity merchant = runner.next();
        assertTrue(merchant instanceof WaitingActivity);
        // Waits for the merchant's order #5, which fills the WaitingActivity list.
        row(merchant, "#5");
        List<String> seen = texts(merchant);
        assertTrue(seen.contains("小李汉堡"));
        assertTrue(seen.contains("二食堂"));
        assertTrue(seen.contains("郑** 13700000005"));
        assertTrue(seen.contains("2号楼1层"));
    }

    @Test
    public void pickingUpFromTheList() {
        MainActivity main = pickPage("rider1");
        // Order #4 is rider1's one order awaiting pickup, which the badge confirms as "1".
        View row = row(main, "#4");
        assertEquals("1", ((TextView) main.findViewById(R.id.rd_diligent_calendar)).getText().toString());
        assertTrue(texts(main).contains("老王米粉 13900000001"));
        // The take-order button first opens a confirmation that names the merchant and the order
        // number.
        click(row.findViewById(R.id.tv_transfer_take_order));
        assertTrue(texts(main).contains("您即将对老王米粉的#4进行取单操作,需确认小票与本界面信息是否一致,请确认是否取餐?"));
        click(find(main, "确认取餐"));
        waitForToast("取单成功!订单编号：DDBH0004");
        // After confirmation the store's order moves to 配送中.
        assertEquals("配送中", status("DDBH0004"));
    }

    @Test
    public void choosingADeliveryAreaListsOnlyItsOrdersAwaitingPickup() {
        // Giving DDBH0005 rider1's delivery number PS001 puts it in rider1's list, so the list
        // starts with two orders.
        st.order("DDBH0005").put("distributionNumber", "PS001");
        MainActivity main = pickPage("rider1");
        RecyclerView list = main.findViewById(R.id.rv_order_pick);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(main.findViewById(R.id.tv_pick_area));
        // The area button opens a popup list; choosing 西区宿舍 narrows the list to the one order in
        // that area, #5.
        AppRunner.waitFor(() -> shadowOf(AppRunner.app()).getLatestPopupWindow() != null);
        click(AppRunner.row(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "西区宿舍"));
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(main).contains("#5"));
    }

    @Test
    public void scanningAnOrdersCodePicksItUp() {
        // Camera permission is granted before start, so tapping 扫码 goes straight to the scanner
        // request.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = runner.main("rider1");
        scan(main, "DDBH0004");
        waitForToast("取单成功!订单编号：DDBH0004");
        assertEquals("配送中", status("DDBH0004"));
    }

    @Test
    public void scannedCodesThatAreNoOrderCodesOrThatTheServerRefuses() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = runner.main("rider1");
        scan(main, "http://example.com/DD0004");
        // A code that is not an order code is refused without a server call, so the toast is
        // checked without waiting.
        assertEquals("请扫描正确的二维码！", ShadowToast.getTextOfLatestToast());
        // The next three codes are refused by the server: unknown, grabbed by another rider, and
        // already picked up; each reason shows in a dialog.
        scan(main, "DDBH9999");
        AppRunner.waitFor(() -> find(main, "订单信息不存在") != null);
        scan(main, "DDBH0005");
        AppRunner.waitFor(() -> find(main, "非抢单人不能取单") != null);
        assertTrue(texts(main).contains("订单编号：DDBH0005\n所录订单无权配送！"));
        scan(main, "DDBH0006");
        AppRunner.waitFor(() -> find(main, "此单已被取单") != null);
        // The refused DDBH0005 keeps its 待取货 status.
        assertEquals("待取货", status("DDBH0005"));
    }

    @Test
    public void aRiderOfGenre3ConfirmsScanningAnOrderOutsideTheirArea() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = runner.main("rider3");
        // rider3 scans an order whose customer area differs from the rider's, which asks for
        // confirmation instead of failing.
        scan(main, "DDBH0002");
        AppRunner.waitFor(() -> find(main, "仍然取单") != null);
        assertTrue(texts(main).contains("当前订单中用户所在区域为2号楼,与您负责的区域不一致，请确认是否继续扫码取单？"));
        click(find(main, "仍然取单"));
        waitForToast("取单成功!订单编号：DDBH0002");
        assertEquals("配送中", status("DDBH0002"));
        // Confirming takes the order anyway and assigns it to r3.
        assertEquals("r3", st.order("DDBH0002").getString("distributionId"));
    }

    @Test
    public void transferringAnOrderOffersItToOthersWithACountdown() {
        MainActivity main = pickPage("rider1");
        click(row(main, "#4").findViewById(R.id.tv_transfer_order));
        assertTrue(texts(main).contains("您即将对老王米粉的#4进行转单操作,发起转单5分钟后,若无人接单,此订单仍需你继续配送,是否继续发起转单操作?"));
        ((EditText) AppRunner.dialog().getCurrentFocus()).setText("2");
        click(find(main, "确定"));
        // transferStatus 1 marks an open transfer; the amount 2 is stored beside the order's paid
        // 5.
        AppRunner.waitFor(() -> st.order("DDBH0004").getIntValue("transferStatus") == 1);
        JSONObject o = st.order("DDBH0004");
        assertEquals(2.0, o.getDoubleValue("transferAmount"), 0);
        assertEquals(5.0, o.getDoubleValue("orderPaid"), 0);
        // The countdown starts at five minutes, so within its first ten seconds it reads 04:5
        // followed by one digit, which the regex allows.
        AppRunner.waitFor(() -> texts(main).stream().anyMatch(t -> t.matches("正在转单中,还有 04:5\\d\n若无人接单,此订单仍需你继续配送")));
    }

    @Test
    public void aTransferAmountThatIsNoNumberIsRefused() {
        MainActivity main = pickPage("rider1");
        click(row(main, "#4").findViewById(R.id.tv_transfer_order));
        ((EditText) AppRunner.dialog().getCurrentFocus()).setText(".");
        click(find(main, "确定"));
        waitForToast("请输入正确的转单金额");
        assertEquals(0, st.order("DDBH0004").getIntValue("transferStatus"));
    }

    @Test
    public void searchingTodaysOrdersByTheCustomersPhone() {
        MainActivity main = runner.main("rider1");
        click(main.findViewById(R.id.ll_edit));
        Activity search = runner.next();
        assertTrue(search instanceof SearchGetOrderActivity);
        ((EditText) search.findViewById(R.id.et_search)).setText("13700000002");
        click(search.findViewById(R.id.tv_checking_order));
        row(search, "#2");
        List<String> seen = texts(search);
        assertTrue(seen.contains("林** 13700000002"));
        assertTrue(seen.contains("一键抢取"));
        assertFalse(seen.contains("#1"));
    }
}
