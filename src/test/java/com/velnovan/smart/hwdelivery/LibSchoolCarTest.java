/*
 * Drives the library's school bus screens end to end under Robolectric against an in-process stub
 * server. Each test signs an account in through AppRunner, opens the bus entry by class name and
 * taps through the activities. It then checks both the visible texts and the records in the stub
 * Store that those screens change. The helpers find each tab's list by walking the view tree, tap
 * rows as real list item clicks, and wait for texts or toasts, because the screens fill in
 * asynchronously. setUp makes a fresh runner and Store for every test and tearDown stops it. The
 * tests rely on Store data such as runs sb1 to sb4 and bookings of t2 and s2.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.activity.schoolcar.PassengerListActivity;
import lib.goaltall.core.common_moudle.activity.schoolcar.ReservationDetailActivity;
import lib.goaltall.core.common_moudle.activity.schoolcar.ReservationInfoActivity;
import lib.goaltall.core.common_moudle.activity.schoolcar.SchoolCarStart;
import lib.goaltall.core.common_moudle.activity.schoolcar.SchoolCarSubmitActivity;
import lib.goaltall.core.common_moudle.activity.schoolcar.ShuttleBusInformationActivity;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The library's school bus: booking a seat, the bookings with cancel and pay, dispatching and departing a run. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp") // a screen tall enough to show a day's runs
public class LibSchoolCarTest {
    /**
     * Package prefix of the bus activities. entry and theRunInfoShowsARunReadOnly append a simple
     * class name to it, so activities such as TecherSchoolCar are started by name instead of by an
     * imported class.
     */
    private static final String CAR = "lib.goaltall.core.common_moudle.activity.schoolcar.";
    private AppRunner runner;
    private Store server;

    @Before
    public void setUp() {
        // A fresh runner per test. Its server state is taken once, so every assertion reads the
        // same Store object that the screens write to.
        runner = new AppRunner();
        server = runner.server.state();
    }

    @After
    public void tearDown() {
        // Stopping the runner ends the app and server, so no booking or dispatch made in one test
        // is seen by the next.
        runner.stop();
    }

    /** The school bus entry of the signed-in account. */
    private Activity entry(String account) {
        runner.libSignIn(account);
        // Clears toasts left by sign-in, so that toastIs can only match toasts raised by the bus
        // screens.
        ShadowToast.reset();
        return runner.start(AppRunner.intent(CAR + "TecherSchoolCar", null));
    }

    /** The booking screen opened from the entry, once its run list shows. */
    private Activity booking(String account) {
        // tv_resever on the entry opens the booking screen, and runner.next hands back the
        // activity that the click started.
        click(entry(account).findViewById(R.id.tv_resever));
        Activity a = runner.next();
        assertTrue(a instanceof SchoolCarSubmitActivity);
        // Waits for both the first run's plate and the Store's notice text, so callers always get
        // a screen whose run list and notice have both arrived.
        waitFor(() -> find(a, "陕A·KL905") != null && find(a, server.schoolBusNotice) != null);
        return a;
    }

    /** Taps the row of the tab's list that shows the text. */
    private static void tapRow(Activity a, int tab, String text) {
        // The tab index selects a list by its position in the view tree: 0 is the runs list and 1
        // is the bookings or trips list.
        View v = find(lists(a).get(tab), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        ListView list = (ListView) v.getParent();
        int i = list.getPositionForView(v);
        // The position is passed as the item id too, which works the same way as a user's tap on
        // that row.
        list.performItemClick(v, i, i);
        AppRunner.idle(0);
    }

    /** The lists of the screen's tabs, in their order. */
    private static List<ListView> lists(Activity a) {
        // Gathers the lists depth first from the decor view, so their order follows the layout.
        // The tab indexes used by tapRow and the tests depend on that order.
        List<ListView> out = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<ListView> out) {
        // A ListView is added before its children are visited, so a list nested inside another one
        // would come after its parent.
        if (v instanceof ListView) out.add((ListView) v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void toastIs(String text) {
        // Only the latest toast is compared, so a later toast with other text keeps the wait going
        // until it times out.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Linear search of the Store's bookings by user id and run id that returns the first match.
     * Tests read a null result as proof that the booking was cancelled or was never made.
     */
    private JSONObject booked(String uid, String run) {
        for (JSONObject x : server.schoolBusApplies) {
            if (uid.equals(x.getString("uid")) && run.equals(x.getString("checkId"))) return x;
        }
        return null;
    }

    /** The bookings tab, once the booking with the plate shows. */
    private static void bookingsTab(Activity a, String plate) {
        // Taps the bookings tab and lets the switch settle, then waits until list 1 holds the
        // plate, because the bookings load after the tab shows.
        click(find(a, "我已预定"));
        AppRunner.settle(300);
        waitFor(() -> find(lists(a).get(1), plate) != null);
    }

    @Test
    public void aTeacherBooksASeatOnTodaysRun() {
        Activity a = booking("teacher1");
        assertTrue(texts(a).contains(server.schoolBusNotice));
        tapRow(a, 0, "陕A·KL905");
        Activity info = runner.next();
        assertTrue(info instanceof ReservationInfoActivity);
        // The info screen shows the run sb1 (route, 07:30, fare 2.0) together with teacher1's own
        // details, which fill the form.
        assertTrue(texts(info).containsAll(Arrays.asList("可预约", "东校区-西校区", "07:30", "陕A·KL905", "2.0", "周老师", "教工号", "行政", "13900000001", "含本人")));
        click(info.findViewById(R.id.btn_sub));
        click(find(info, "确认"));
        waitFor(() -> find(info, "预定成功，你可在“我已预定”模块中查看预定情况。") != null);
        // teacher1's user id in the Store is t1, and the first run shown (plate 陕A·KL905) is sb1.
        JSONObject b = booked("t1", "sb1");
        // The default of one rider gives fare 2.0, one rider at the run's 2.0. paymentStatus 2 is
        // the same value that stays unchanged after an unpaid order in
        // payingABookingOrdersItUnpaidWithoutWeChat.
        assertEquals(Arrays.asList(1, "13900000001", "含本人", 2.0, 2), Arrays.asList(b.get("ridNum"), b.get("contact"), b.get("takeBus"), b.get("fare"), b.get("paymentStatus")));
        // The second 确认 closes the success dialog, which also finishes the info screen.
        click(find(info, "确认"));
        assertTrue(info.isFinishing());
        // The bookings tab lists the day's bookings: today's, not yesterday's on the same plate.
        bookingsTab(a, "陕A·KL905");
        // A frequency of exactly 1 proves that the older booking on the same plate is left out.
        assertEquals(1, Collections.frequency(texts(lists(a).get(1)), "陕A·KL905"));
    }

    @Test
    public void loadingMoreBookingsAddsNoRowTwice() {
        Activity a = booking("teacher2");
        bookingsTab(a, "陕A·KL905");
        // The list is pushed up at its end, as a finger asks for the next page.
        View layout = lists(a).get(1);
        while (!(layout instanceof RefreshLayout)) layout = (View) layout.getParent();
        AppRunner.pushUp(layout);
        AppRunner.idle(600);
        AppRunner.settle(500);
        // After the next page arrives, the plate still appears once, so the appended page did not
        // repeat the booking already listed.
        assertEquals(1, Collections.frequency(texts(lists(a).get(1)), "陕A·KL905"));
    }

    @Test
    public void eachTabShowsItsOwnListWhenTheTabsAreSwitchedQuickly() {
        Activity a = booking("teacher2");
        // The bookings tab, and back to the runs before either list has come.
        find(a, "我已预定").performClick();
        click(find(a, "校车信息"));
        waitFor(() -> find(lists(a).get(1), "陕A·KL905") != null);
        AppRunner.settle(300);
        // teacher2 has booked only 陕A·KL905. Finding 陕A·KL906 in list 1 would mean that the runs
        // reply had filled the bookings list.
        assertNull(find(lists(a).get(1), "陕A·KL906"));
        assertNotNull(find(lists(a).get(0), "陕A·KL906"));
    }

    @Test
    public void aBookingIsListedAndCancelled() {
        Activity a = booking("teacher2");
        bookingsTab(a, "陕A·KL905");
        tapRow(a, 1, "陕A·KL905");
        Activity detail = runner.next();
        assertTrue(detail instanceof ReservationDetailActivity);
        // 2人 at 4.0 is consistent with two riders at the 2.0 fare shown for sb1 in the first test,
        // and the booking is still unpaid, so both 退订 and 去支付 are offered.
        assertTrue(texts(detail).containsAll(Arrays.asList("未支付", "钱老师", "教工", "T0002", "后勤处", "2人", "陕A·KL905", "4.0", "退订", "去支付")));
        click(find(detail, "退订"));
        click(find(detail, "确认"));
        toastIs("退订成功");
        assertTrue(detail.isFinishing());
        // Cancelling removes the booking record from the Store altogether, not just marking it.
        assertNull(booked("t2", "sb1"));
    }

    @Test
    public void payingABookingOrdersItUnpaidWithoutWeChat() {
        Activity a = booking("teacher2");
        bookingsTab(a, "陕A·KL905");
        tapRow(a, 1, "陕A·KL905");
        Activity detail = runner.next();
        click(find(detail, "去支付"));
        // Without the payment app the order is still created, and the screen stops at this toast.
        toastIs("请先安装微信应用");
        // The 4.0 yuan booking becomes fare "4.00" and totalFee 400, the amount in hundredths,
        // recorded with state NOTPAY.
        JSONObject pay = server.schoolBusPays.get(0);
        assertEquals(Arrays.asList("ba1", "t2", "4.00", 400, "CAT", "appcarT", "NOTPAY"),
                Arrays.asList(pay.get("busApplyId"), pay.get("uid"), pay.get("fare"), pay.get("totalFee"), pay.get("serviceType"), pay.get("useType"), pay.get("state")));
        // Placing the order does not change the booking itself: paymentStatus stays 2, and the
        // detail screen stays open.
        assertEquals(2, booked("t2", "sb1").getIntValue("paymentStatus"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aDriverDispatchesARunThenDepartsIt() {
        Activity entry = entry("driver1");
        click(find(entry, "校车出车"));
        Activity start = runner.next();
        assertTrue(start instanceof SchoolCarStart);
        waitFor(() -> find(start, "陕A·KL905") != null);
        tapRow(start, 0, "陕A·KL905");
        Activity bus = runner.next();
        assertTrue(bus instanceof ShuttleBusInformationActivity);
        assertTrue(texts(bus).containsAll(Arrays.asList("未出车", "乘客名单", "钱老师", "2人", "未支付", "13700000001", "出车")));
        click(find(bus, "出车"));
        click(find(bus, "确认"));
        toastIs("出车成功");
        assertTrue(bus.isFinishing());
        // Store.find returns the live run object. That lets the status check after departure read
        // the same object without a second lookup.
        JSONObject run = Store.find(server.schoolBuses, "id", "sb1");
        // Dispatch records the driver (id d1, code driver1) with dispatchType 1, while status
        // stays 0 until the run departs.
        assertEquals(Arrays.asList(1, "d1", "driver1", "孙师傅", 0), Arrays.asList(run.get("dispatchType"), run.get("dispatchId"), run.get("dispatchCode"), run.get("driver"), run.get("status")));
        // Back on the list, the run opens as out, and the driver departs it.
        runner.resume(start);
        AppRunner.settle(500);
        tapRow(start, 0, "陕A·KL905");
        Activity out = runner.next();
        assertTrue(texts(out).containsAll(Arrays.asList("已出车", "发车")));
        click(find(out, "发车"));
        click(find(out, "确认"));
        toastIs("发车成功");
        // Departing sets status 3 on the same stored run that dispatch changed.
        assertEquals(3, run.getIntValue("status"));
    }

    @Test
    public void theDriversDispatchedRunsAreListed() {
        click(find(entry("driver1"), "校车出车"));
        Activity start = runner.next();
        waitFor(() -> find(start, "陕A·KL905") != null);
        click(find(start, "我已出车"));
        AppRunner.settle(300);
        // List 1 is the trips tab, which shows the driver's dispatched runs.
        ListView trips = lists(start).get(1);
        waitFor(() -> find(trips, "陕A·KL908") != null);
        List<String> t = texts(trips);
        assertTrue(t.contains("陕A·KL905") && t.contains("陕A·KL908"));
        // 陕A·KL906 is not yet dispatched, so it stays out of the trips list.
        assertFalse(t.contains("陕A·KL906"));
    }

    @Test
    public void thePassengerListShowsTheRunsBookings() {
        click(find(entry("driver1"), "校车出车"));
        Activity start = runner.next();
        waitFor(() -> find(start, "陕A·KL906") != null);
        tapRow(start, 0, "陕A·KL906");
        Activity bus = runner.next();
        click(find(bus, "乘客名单"));
        Activity list = runner.next();
        assertTrue(list instanceof PassengerListActivity);
        // The passenger list of sb2 shows its booking of two riders as 无需支付, because sb2 is a free
        // run (fare 0.0 in bookingRules).
        assertTrue(texts(list).containsAll(Arrays.asList("乘客名单", "郑同学", "学生", "2人", "无需支付")));
    }

    @Test
    public void theRunInfoShowsARunReadOnly() {
        runner.libSignIn("teacher1");
        JSONObject run = Store.find(server.schoolBuses, "id", "sb4");
        // The run is handed over as its JSON from the Store, so the screen shows exactly the
        // stored fields, including its date onTheDay.
        Activity a = runner.start(AppRunner.intent(CAR + "SchoolCarInfoActivity", "schoolCar:lib.goaltall.core.db.bean.SchoolCarInfo=" + run.toJSONString()));
        assertTrue(texts(a).containsAll(Arrays.asList("校车信息", "已发车", run.getString("onTheDay"), "06:40", "陕A·KL908", "45人", "东校区南门", "孙师傅", "13700000001", "1.0元")));
        // The seat count field is disabled, which makes this screen read-only.
        assertFalse(a.findViewById(R.id.et_car_num).isEnabled());
        click(find(a, "预定"));
        assertNotNull(find(a, "预定后不可取消，确认预定本班次校车？"));
        click(find(a, "确认"));
        // Confirming closes the dialog and leaves none open.
        assertNull(AppRunner.dialog());
    }

    @Test
    public void bookingRules() {
        // A student without a contact is refused; too many riders for the seats left are refused.
        Activity a = booking("student1");
        tapRow(a, 0, "陕A·KL906");
        Activity info = runner.next();
        // A student's form asks for a student number and class instead of a staff number and
        // department, and shows sb2's free fare 0.0.
        assertTrue(texts(info).containsAll(Arrays.asList("可预约", "学号", "D11", "班级", "0.0")));
        // The student's record fills the contact; the student clears it.
        ((EditText) info.findViewById(R.id.tv_shcool_class_contact_inform).findViewById(R.id.l_editText)).setText("");
        click(info.findViewById(R.id.btn_sub));
        click(find(info, "确认"));
        toastIs("请填写联系方式");
        ((LableEditText) info.findViewById(R.id.tv_shcool_class_contact_inform)).setText("13900000002");
        click(find(info, "乘车人数"));
        // Two riders exceed sb2's remaining seats, so the server refuses and no booking for s1 is
        // stored.
        AppRunner.pick("2");
        click(info.findViewById(R.id.btn_sub));
        click(find(info, "确认"));
        toastIs("该班次剩余座位不足");
        assertNull(booked("s1", "sb2"));
        // One rider (the default) takes the last seat of a free run: nothing to pay.
        tapRow(a, 0, "陕A·KL906");
        Activity again = runner.next();
        ((LableEditText) again.findViewById(R.id.tv_shcool_class_contact_inform)).setText("13900000002");
        click(again.findViewById(R.id.btn_sub));
        click(find(again, "确认"));
        waitFor(() -> find(again, "预定成功，你可在“我已预定”模块中查看预定情况。") != null);
        JSONObject b = booked("s1", "sb2");
        // Unlike the teacher's booking, this one has no takeBus value and paymentStatus 0, because
        // there is nothing to pay.
        assertEquals(Arrays.asList(1, 0.0, 0, null), Arrays.asList(b.get("ridNum"), b.get("fare"), b.get("paymentStatus"), b.get("takeBus")));
    }

    @Test
    public void runsThatCantBeBooked() {
        Activity entry = entry("teacher2");
        // Dispatching is offered to drivers only.
        assertNull(find(entry, "校车出车"));
        // Another user takes the last seat of run sb2.
        JSONObject full = new JSONObject();
        // putAll copies s2's sb2 booking into a second record for s1 with one rider, which fills
        // sb2's last seat. The original s2 record stays in place.
        full.putAll(booked("s2", "sb2"));
        full.put("uid", "s1");
        full.put("ridNum", 1);
        server.schoolBusApplies.add(full);
        click(entry.findViewById(R.id.tv_resever));
        Activity a = runner.next();
        waitFor(() -> find(a, "陕A·KL906") != null);
        tapRow(a, 0, "陕A·KL906");
        // sb2 is now full, 陕A·KL908 has departed and 陕A·KL907 is cancelled, and each gives its own
        // refusal instead of opening a screen.
        toastIs("该班次校车已预约满，请预约其他班次!");
        tapRow(a, 0, "陕A·KL908");
        toastIs("该班次校车已出车，请预约其他班次!");
        tapRow(a, 0, "陕A·KL907");
        // The dialog text is built from the plate, the run's date in the Store and 17:30, and is
        // matched exactly, including its leading spaces.
        assertNotNull(find(a, "      您预订的校车（车牌：陕A·KL907  发车时间：" + Store.find(server.schoolBuses, "id", "sb3").getString("onTheDay") + " 17:30）已取消，请预订其他班次 。"));
        // No activity was started by the tap on the cancelled run.
        assertNull(runner.next());
        // A run the user has booked opens as booked, without the booking button.
        click(find(a, "我知道了"));
        tapRow(a, 0, "陕A·KL905");
        Activity info = runner.next();
        assertTrue(texts(info).contains("已预定"));
        // A booked run opens as 已预定 with btn_sub hidden, so the same run cannot be booked twice.
        assertEquals(View.GONE, info.findViewById(R.id.btn_sub).getVisibility());
    }

    @Test
    public void bookingDetailRules() {
        Activity a = booking("student2");
        bookingsTab(a, "陕A·KL908");
        // A paid booking offers neither cancel nor pay.
        tapRow(a, 1, "陕A·KL908");
        Activity paid = runner.next();
        // student2's paid booking on 陕A·KL908 shows the student's class and seat number.
        assertTrue(texts(paid).containsAll(Arrays.asList("已支付", "郑同学", "学生", "S0002", "网络2102", "1号")));
        assertNull(find(paid, "退订"));
        assertNull(find(paid, "去支付"));
        // A free one needs no payment and is cancelled with the button.
        tapRow(a, 1, "陕A·KL906");
        Activity free = runner.next();
        assertTrue(texts(free).contains("本班次无需支付"));
        assertNull(find(free, "去支付"));
        // On a free booking, btn_sub is the cancel control that this test taps.
        click(free.findViewById(R.id.btn_sub));
        click(find(free, "确认"));
        toastIs("退订成功");
        assertNull(booked("s2", "sb2"));
    }

    @Test
    public void dispatchRules() {
        // tv_start is the same entry control that the other driver tests find by its text 校车出车.
        click(entry("driver1").findViewById(R.id.tv_start));
        Activity start = runner.next();
        waitFor(() -> find(start, "陕A·KL906") != null);
        // Without the driver's phone nothing is sent.
        tapRow(start, 0, "陕A·KL906");
        Activity bus = runner.next();
        ((EditText) bus.findViewById(R.id.tv_shcool_class_contact_inform).findViewById(R.id.l_editText)).setText("");
        click(find(bus, "出车"));
        click(find(bus, "确认"));
        toastIs("请输入司机联系方式!");
        AppRunner.settle(300);
        // After settling, sb2's dispatchType is still 0 and the screen is still open, so no
        // dispatch reached the server.
        assertEquals(0, Store.find(server.schoolBuses, "id", "sb2").getIntValue("dispatchType"));
        assertFalse(bus.isFinishing());
        // A departed run opens from the trips without a button or the passenger list.
        click(find(start, "我已出车"));
        AppRunner.settle(300);
        waitFor(() -> find(lists(start).get(1), "陕A·KL908") != null);
        tapRow(start, 1, "陕A·KL908");
        Activity gone = runner.next();
        assertTrue(texts(gone).contains("已出车"));
        assertEquals(View.GONE, gone.findViewById(R.id.btn_sub).getVisibility());
        assertNull(find(gone, "乘客名单"));
    }
}
