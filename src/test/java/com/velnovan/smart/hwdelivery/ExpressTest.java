/*
 * Runs the parcel tab end to end under Robolectric. page() signs in once per test, opens the
 * parcel section and selects a stage tab, scrolling until the wanted row is bound, and details()
 * taps that row and starts the details screen it asks for. Activities started for a result are run
 * by hand through request(), AppRunner.start() and result(), since nothing links them
 * automatically. Each test then checks both the screen and the parcel record in the server store.
 * Printing is checked through PrinterHelper.PRINTED, whose size and strings show what was printed,
 * with Bluetooth, location and permissions set on Robolectric shadows.
 */
package com.velnovan.smart.hwdelivery;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.BluetoothListActivity;
import com.velnovan.smart.hwdelivery.ui.ExpressDetailsActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.RealNameAuthenticationActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.ExpressFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.express.DeliveryExpressFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.express.PickExpressFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.express.WaitingExpressFragment;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cpcl.PrinterHelper;
import lib.goaltall.core.base.ui.helper.LableEditText;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static com.velnovan.smart.hwdelivery.PickUpTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parcel tab's pages, a parcel's details, grabbing, the fee, the real-name check, pickup and the waybill. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {
    /**
     * Hardware address of the one paired printer; it is compared with the saved choice and appears
     * in the list row after the device name.
     */
    private static final String PRINTER = "60:6E:41:0D:20:C9";

    private AppRunner runner;
    private Store st;
    /**
     * Set by the first page() call and reused, so later calls in the same test only switch tabs
     * instead of signing in again.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        runner = new AppRunner();
        st = runner.server.state();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private JSONObject parcel(String id) {
        // Returns the parcel's record in the store; tests edit it in place to change what the
        // server answers next.
        return Store.find(st.expressOrders, "id", id);
    }

    /** The parcel tab's page (0 待抢单, 1 待取件, 2 已完成) once the row with the text has arrived. */
    private View page(int tab, String rowText) {
        // On the first call only, sign in as rider1 and switch the main screen to the parcel
        // section.
        if (main == null) {
            main = runner.main("rider1");
            click(main.findViewById(R.id.rb_campus_kd));
        }
        ((TabLayout) AppRunner.page(main, ExpressFragment.class).findViewById(R.id.tl_order)).getTabAt(tab).select();
        // The tab index picks the page's fragment class, in the same order as the tabs.
        List<Class<? extends Fragment>> pages = Arrays.asList(WaitingExpressFragment.class, PickExpressFragment.class, DeliveryExpressFragment.class);
        View page = AppRunner.page(main, pages.get(tab));
        RecyclerView list = page.findViewById(R.id.rv_order_waiting);
        // Waits until more than one row has arrived before searching, so the scroll loop below
        // does not run over a list still loading.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Scrolls the list, as the rider does, until the row is on the screen.
        for (int i = 0; AppRunner.row(page, rowText) == null; i++) {
            // Fails with the row text as its message once every position has been tried without
            // the row appearing.
            assertTrue(rowText, i < list.getAdapter().getItemCount());
            list.scrollToPosition(i);
            AppRunner.idle(100);
        }
        return page;
    }

    /** Taps the parcel's row on the page and waits for its details. */
    private ExpressDetailsActivity details(int tab, String dayCode) {
        // A parcel's row shows its day code after "#", for example #106.
        click(AppRunner.row(page(tab, "#" + dayCode), "#" + dayCode));
        ExpressDetailsActivity d = (ExpressDetailsActivity) runner.next();
        // Waits until the details screen shows the day code, meaning the details reply has been
        // drawn.
        waitFor(() -> texts(d).contains("#" + dayCode));
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Confirms the dialog shown now with the button text. */
    private static void confirm(Activity a, String button) {
        click(find(a, button));
    }

    /** Starts the screen the activity asked to start for a result; the result is handed back by result(). */
    private ShadowActivity.IntentForResult request(Activity a) {
        // Takes the next intent the activity started for a result, together with its request code;
        // the test then starts that intent itself.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static void result(Activity to, ShadowActivity.IntentForResult request, Activity from) {
        // Hands the finished screen's result code and intent back to the requester, as
        // onActivityResult would receive them.
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void location(boolean on) {
        LocationManager lm = (LocationManager) AppRunner.app().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched together so a location check finds the service fully on or
        // fully off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Location and Bluetooth on, one paired printer, the permissions the print path asks for granted. */
    private static void printerAround() {
        location(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is on, with one bonded device named as the printer.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(printer).setName("HM-A300");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // BLUETOOTH_CONNECT is granted as well, since newer Android levels check it before
        // Bluetooth connections.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void parcelsByStageAndTheirDetails() {
        // The waiting stage lists #101 and #102; #103 belongs to the pickup stage, so it must be
        // absent here.
        View waiting = page(0, "#102");
        List<String> seen = texts(waiting);
        assertTrue(seen.contains("周**   136****0001"));
        assertTrue(seen.contains("浙江省杭州市西湖区云学院1号楼101"));
        assertTrue(seen.contains("吴**   135****0001"));
        assertTrue(seen.contains("上海市上海市浦东新区世纪大道100号"));
        assertTrue(seen.contains("预约取件时间:2024-01-01 14:00-16:00"));
        assertTrue(seen.contains("¥10.00"));
        assertFalse(seen.contains("#103"));
        // Scrolls to each pickup row in turn; the pickup list holds exactly these five.
        for (String code : new String[]{"#103", "#104", "#105", "#106", "#107"}) {
            page(1, code);
        }
        assertEquals(5, ((RecyclerView) page(1, "#107").findViewById(R.id.rv_order_waiting)).getAdapter().getItemCount());
        seen = texts(page(2, "#109"));
        assertTrue(seen.contains("#108"));
        assertTrue(seen.contains("下单时间:2023-12-31 09:00:00"));

        // #106 is in pickup and already paid, so only the print button is offered.
        ExpressDetailsActivity d = details(1, "106");
        seen = texts(d);
        for (String s : new String[]{"已支付", "KD0006", "韩**   136****0006", "浙江省杭州市西湖区云学院6号楼601", "杨**   135****0006",
                "上海市上海市浦东新区东方路738号", "2024-01-01 08:00-10:00", "张三", "书籍", "微信支付", "2024-01-01 08:35:00", "3", "14.00", "无"}) {
            assertTrue(s, seen.contains(s));
        }
        // No field may show a missing value as the text "null".
        assertFalse(seen.stream().anyMatch(t -> t.contains("null")));
        assertTrue(shown(d, R.id.tv_print));
        assertFalse(shown(d, R.id.tv_qd) || shown(d, R.id.tv_ok) || shown(d, R.id.tv_weight_ok));
    }

    @Test
    public void grabbingAParcel() {
        ExpressDetailsActivity d = details(0, "101");
        // Before the grab, the status view shows the state of a newly placed order.
        assertEquals("下单成功", text(d, R.id.tv_item_pickup_dayCode));
        click(d.findViewById(R.id.tv_qd));
        assertTrue(texts(d).contains("是否抢单？"));
        confirm(d, "确认");
        waitForToast("抢单成功!请及时取件。");
        waitFor(() -> "待取件".equals(text(d, R.id.tv_item_pickup_dayCode)));
        // The grab stores PS001 as the parcel's pickupCode in the store.
        assertEquals("PS001", parcel("e1").getString("pickupCode"));
        assertTrue(texts(d).contains("张三"));
        assertTrue(shown(d, R.id.tv_ok));
        assertFalse(shown(d, R.id.tv_qd));
        // The pickup list is refreshed by hand so the newly grabbed parcel can appear there.
        View pick = page(1, "#103");
        ((MyRefreshLayout) pick.findViewById(R.id.srl_order_waiting)).autoRefresh();
        waitFor(() -> texts(pick).contains("#101"));
    }

    @Test
    public void reEstimatingTheFeeFromTheActualWeight() {
        ExpressDetailsActivity d = details(1, "103");
        // The fee before re-estimating is 10.00.
        assertEquals("10.00", text(d, R.id.tv_express_price));
        ((EditText) d.findViewById(R.id.et_sj_weight)).setText("3.2");
        click(d.findViewById(R.id.tv_weight_ok));
        waitFor(() -> "16.00".equals(text(d, R.id.tv_express_price)));
        // Re-estimating changes only the fee on screen: 3.2 gives 16.00, while the stored amount
        // stays 10.00.
        assertEquals("10.00", parcel("e3").getString("amountPayableForOrder"));
    }

    @Test
    public void verifyingTheSendersRealName() {
        ExpressDetailsActivity d = details(1, "104");
        assertTrue(shown(d, R.id.ll_sm));
        click(d.findViewById(R.id.tv_weight_smok));
        // The verify button starts the real-name form for a result; the test starts it from the
        // captured intent.
        ShadowActivity.IntentForResult req = request(d);
        Activity form = runner.start(req.intent);
        assertTrue(form instanceof RealNameAuthenticationActivity);
        ((LableEditText) form.findViewById(R.id.s_name)).setText("褚明");
        ((LableEditText) form.findViewById(R.id.s_card_no)).setText("33010619900101123X");
        click(form.findViewById(R.id.rb_woman));
        click(form.findViewById(R.id.tv_smrz));
        waitFor(form::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        JSONObject e4 = parcel("e4");
        // The store records the check: smrz 1, the entered name, and the sex from the selected
        // radio button.
        assertEquals(1, e4.getIntValue("smrz"));
        assertEquals("褚明", e4.getString("smrzName"));
        assertEquals("女", e4.getString("smrzSex"));
        result(d, req, form);
        // Once the form's result is handed back, the details screen hides the real-name row.
        waitFor(() -> !shown(d, R.id.ll_sm));
    }

    @Test
    public void confirmingPickupWithTheWeight() {
        ExpressDetailsActivity d = details(1, "103");
        ((EditText) d.findViewById(R.id.et_sj_weight)).setText("2");
        click(d.findViewById(R.id.tv_ok));
        waitForToast("取单成功！");
        waitFor(() -> "待支付".equals(text(d, R.id.tv_item_pickup_dayCode)));
        JSONObject e3 = parcel("e3");
        // Pickup with a weight of 2 moves the parcel to status 3 and stores the weight and an
        // amount of 12.00, the same figure shown on screen.
        assertEquals(3, e3.getIntValue("orderStatus"));
        assertEquals("2", e3.getString("goodsWeight"));
        assertEquals("12.00", e3.getString("amountPayableForOrder"));
        assertEquals("12.00", text(d, R.id.tv_express_price));
        assertFalse(shown(d, R.id.tv_ok));
    }

    @Test
    public void printingTheWaybillOnAPairedPrinter() {
        printerAround();
        // PRINTED outlives each test, so counts and indexes are taken relative to its size at this
        // point.
        int printed = PrinterHelper.PRINTED.size();
        ExpressDetailsActivity d = details(1, "106");
        click(d.findViewById(R.id.tv_print));
        // No printer has been saved yet, so printing offers to open the device list.
        assertTrue(texts(d).contains("未连接打印机，是否前往连接打印机页面？"));
        confirm(d, "确认");
        ShadowActivity.IntentForResult req = request(d);
        Activity list = runner.start(req.intent);
        assertTrue(list instanceof BluetoothListActivity);
        assertTrue(texts(list).contains("HM-A300\n" + PRINTER));
        // The list row is a TextView inside the ListView; item 0 is the only bonded device.
        ListView lv = (ListView) find(list, "HM-A300\n" + PRINTER).getParent();
        shadowOf(lv).performItemClick(0);
        // Choosing a device finishes the list at once, before its result is passed back.
        assertTrue(list.isFinishing());
        result(d, req, list);
        // The chosen address is saved, and printing goes on without another tap; printStatus
        // becomes 1 once the page has been sent.
        assertEquals(PRINTER, SharedPreferencesUtils.get("bluetoothPrintMac", ""));
        waitFor(() -> parcel("e6").getIntValue("printStatus") == 1);
        assertEquals(printed + 1, PrinterHelper.PRINTED.size());
        String page = PrinterHelper.PRINTED.get(printed);
        for (String s : new String[]{"上海市浦东新区", "上海市集散中心", "BARCODE 128 1 1 80 20 140 75310000000006", "杨**", "135****0006",
                "上海市上海市浦东新区", "东方路738号", "韩**", "136****0006", "浙江省杭州市西湖区", "云学院6号楼601", "备注：书籍 3"}) {
            assertTrue(s, page.contains(s));
        }
        // No bracket may remain in the page, and it must end with the FORM and PRINT commands.
        assertFalse(page.contains("["));
        assertTrue(page.endsWith("FORM\r\nPRINT\r\n"));
    }

    @Test
    public void theRealNameFormChecksNameAndIdNumber() {
        ExpressDetailsActivity d = details(1, "104");
        click(d.findViewById(R.id.tv_weight_smok));
        Activity form = runner.start(request(d).intent);
        LableEditText name = form.findViewById(R.id.s_name), card = form.findViewById(R.id.s_card_no);
        click(form.findViewById(R.id.tv_smrz));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("褚明");
        click(form.findViewById(R.id.tv_smrz));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // This number differs from the one accepted in the other real-name test only in its last
        // character, and it is refused.
        card.setText("330106199001011230");
        click(form.findViewById(R.id.tv_smrz));
        assertEquals("身份证号无效，请重新输入!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A refused form leaves the screen open and the parcel's smrz at 0.
        assertEquals(0, parcel("e4").getIntValue("smrz"));
    }

    @Test
    public void pickupNeedsAWeightAndAVerifiedSenderAndAGrabNeedsAFreeParcel() {
        // #104's sender has not been verified.
        ExpressDetailsActivity d = details(1, "104");
        ((EditText) d.findViewById(R.id.et_sj_weight)).setText("");
        click(d.findViewById(R.id.tv_ok));
        assertEquals("请输入实际重量", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_sj_weight)).setText("1");
        click(d.findViewById(R.id.tv_ok));
        // With a weight entered, the request is sent and the server refuses it, leaving the status
        // at 2.
        waitForToast("寄件人未实名认证");
        assertEquals(2, parcel("e4").getIntValue("orderStatus"));

        ExpressDetailsActivity waiting = details(0, "102");
        // Marks #102 as grabbed after its details have loaded, so the screen still offers the grab
        // and the server must refuse it.
        parcel("e2").put("orderStatus", 2);
        click(waiting.findViewById(R.id.tv_qd));
        confirm(waiting, "确认");
        waitForToast("该订单已被抢");
        // The refused grab leaves pickupCode empty.
        assertEquals("", parcel("e2").getString("pickupCode"));

        ExpressDetailsActivity unpaid = details(1, "105");
        assertEquals("待支付", text(unpaid, R.id.tv_item_pickup_dayCode));
        // An unpaid parcel in pickup offers no action buttons and no real-name row.
        assertFalse(shown(unpaid, R.id.tv_qd) || shown(unpaid, R.id.tv_ok) || shown(unpaid, R.id.tv_print) || shown(unpaid, R.id.ll_sm));
    }

    @Test
    public void printingAsksForLocationAndBluetoothAndOffersToReorderAParcelWithoutWaybill() {
        ExpressDetailsActivity d = details(1, "107");
        location(false);
        click(d.findViewById(R.id.tv_print));
        assertTrue(texts(d).contains("本应用需要开启位置服务，是否去设置界面开启位置服务？"));
        confirm(d, "确认");
        // With location off, confirming the prompt opens the system's location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(d).getNextStartedActivity().getAction());

        printerAround();
        // With Bluetooth off, printing asks the system to enable it, using request code 102.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        click(d.findViewById(R.id.tv_print));
        ShadowActivity.IntentForResult enable = request(d);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        assertEquals(102, enable.requestCode);

        // Bluetooth on and the printer chosen last time: it connects to it without the list.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        // A saved printer address skips the device list.
        SharedPreferencesUtils.put("bluetoothPrintMac", PRINTER);
        int printed = PrinterHelper.PRINTED.size();
        click(d.findViewById(R.id.tv_print));
        waitFor(() -> texts(d).contains("快递公司下单失败 是否重新下单？"));
        // #107 has no waybill, so printing fails with a toast, sends nothing and offers to place
        // the courier order again.
        assertEquals("打印失败,打印参数异常!", ShadowToast.getTextOfLatestToast());
        assertEquals(printed, PrinterHelper.PRINTED.size());
        confirm(d, "确认");
        waitForToast("重新下单成功！");
        // The new courier order stores a non-empty billCode on the parcel.
        assertFalse(parcel("e7").getString("billCode").isEmpty());
        // The details reload after the re-order; the print below reads what they bring.
        long reloaded = System.currentTimeMillis() + 1000;
        // Runs the main looper for a second of real time so the details reload before the next
        // print.
        waitFor(() -> System.currentTimeMillis() > reloaded);
        click(d.findViewById(R.id.tv_print));
        waitFor(() -> parcel("e7").getIntValue("printStatus") == 1);
        // The second print succeeds, and its page carries the new bill code.
        assertTrue(PrinterHelper.PRINTED.get(printed).contains(parcel("e7").getString("billCode")));
    }
}
