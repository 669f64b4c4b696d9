/*
 * Drives the library's car picker and driver picker under Robolectric, then checks what they hand
 * back and what an approval stores on the server. Each test signs in through the runner and starts
 * a screen from an intent. Picking a car starts the driver picker for a result. Robolectric does
 * not pass results between activities, so the tests relay each result by hand with receiveResult:
 * first the driver's to the car picker, then the car picker's to its caller. The select helper
 * finds the pick label of the row that shows a given text.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's car and driver pickers a car process assigns with (分配车辆 / 分配司机, 选择车辆 / 选择司机), and the approval that assigns them. */
@RunWith(RobolectricTestRunner.class)
public class LibCarTest {
    /**
     * Prefix joined to relative class names such as "oa.car.SelectCarActivity" to give the full
     * activity class name that AppRunner.intent starts.
     */
    static final String PKG = "lib.goaltall.core.common_moudle.activity.";

    private AppRunner runner;

    @Before
    public void setUp() {
        // Each test builds its own runner, and tearDown stops it.
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void aCarAndThenADriverAreAssignedAndHandedBack() {
        runner.libSignIn("teacher1");
        // The orderTime extra holds the start and end times joined by '='. The approval test later
        // expects this same form in the stored hodingTime.
        Activity cars = runner.start(AppRunner.intent(PKG + "oa.car.SelectCarActivity", "orderTime=2026-12-17 09:00:00=2026-12-17 18:00:00"));
        waitFor(() -> find(cars, "车牌：云A67890") != null);
        assertNotNull(find(cars, "品牌：别克"));
        // Picking a car does not close the car picker. It starts the driver picker for a result,
        // and the next line reads that request.
        click(select(cars, "车牌：云A67890"));
        // The recorded request is kept so that its intent both starts the driver screen and
        // identifies the result relayed back to the car picker.
        Intent asked = shadowOf(cars).getNextStartedActivityForResult().intent;
        Activity drivers = runner.start(asked);
        waitFor(() -> find(drivers, "孙师傅") != null);
        assertNotNull(find(drivers, "驾龄：12"));
        click(select(drivers, "孙师傅"));
        // Picking a driver finishes the driver picker at once. Its result code and intent are then
        // passed to the car picker by hand.
        assertTrue(drivers.isFinishing());
        // The car picker closes itself only after it gets the driver's result, so this relay has
        // to come before the checks on the car picker.
        shadowOf(cars).receiveResult(asked, shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        assertTrue(cars.isFinishing());
        // The car picker's result code is 80, and the process picker test expects the same code.
        // The car sits under the "car" extra and the driver under "driver".
        assertEquals(80, shadowOf(cars).getResultCode());
        Intent back = shadowOf(cars).getResultIntent();
        // Plate, driver name and phone are joined into one string, so a single assertion checks
        // all three values.
        assertEquals("云A67890 孙师傅 13700000001", ((SelCarList) back.getSerializableExtra("car")).getPlateNumbers() + " "
                + ((SelDriverList) back.getSerializableExtra("driver")).getDriverName() + " " + ((SelDriverList) back.getSerializableExtra("driver")).getTel());
    }

    @Test
    public void theCarAdministratorAssignsACarAndDriverWhenApprovingACarRequest() {
        runner.libSignIn("teacher1");
        // The model describes a pending approval step of a car-use process: business, module,
        // completion url, process id, the next node's name and isApproval 1.
        BaseDetailModel m = new BaseDetailModel();
        m.setBusiness("usecar");
        m.setModel("oa");
        m.setUrl("carApply/complete");
        m.setProcessId("P6");
        m.setNextNode("车辆管理员分配车辆");
        m.setIsApproval(1);
        // The screen gets a clone of the server's ca1 record rather than the record itself. The
        // stored record is read back afterwards to see what the submit changed.
        m.setBean(Store.find(runner.server.state().carApplies, "id", "ca1").clone());
        // pageTitle and procId go as string extras, and the model goes separately as
        // "detailModel".
        Activity detail = runner.start(AppRunner.intent(PKG + "ProcDetailTabs", "pageTitle=用车详情,procId=P6").putExtra("detailModel", m));
        waitFor(() -> find(detail, "审批") != null);
        click(find(detail, "审批"));
        Activity option = runner.next();
        waitFor(() -> LibRepairTest.picker(option, R.id.s_roval).getListData() != null);
        assertNotNull(find(option, "12-20 08:00:00 至 12-20 18:00:00"));
        LibRepairTest.pick(option, R.id.s_roval, "通过");
        click(find(option, "提交"));
        // Passing before a car and driver are assigned is refused with this toast, and the option
        // screen stays open.
        assertEquals("请先分配车辆、司机.", ShadowToast.getTextOfLatestToast());

        // 分配车辆 opens the same car picker for a result. The flow therefore needs two relays: driver
        // to car picker, then car picker to option screen.
        click(find(option, "分配车辆"));
        Intent askedCar = shadowOf(option).getNextStartedActivityForResult().intent;
        Activity cars = runner.start(askedCar);
        waitFor(() -> find(cars, "车牌：云A67890") != null);
        click(select(cars, "车牌：云A67890"));
        Intent askedDriver = shadowOf(cars).getNextStartedActivityForResult().intent;
        Activity drivers = runner.start(askedDriver);
        waitFor(() -> find(drivers, "孙师傅") != null);
        click(select(drivers, "孙师傅"));
        // The order matters here: the car picker has no result until it has received the driver's.
        shadowOf(cars).receiveResult(askedDriver, shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        shadowOf(option).receiveResult(askedCar, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        // Running the clock for 100 ms lets the option screen show the assigned car and driver
        // before their texts are looked up.
        AppRunner.idle(100);
        assertNotNull(find(option, "车牌号：云A67890"));
        assertNotNull(find(option, "司机：孙师傅(13700000001)"));
        click(find(option, "提交"));
        waitFor(option::isFinishing);

        JSONObject ca1 = Store.find(runner.server.state().carApplies, "id", "ca1");
        // The assigned car and driver are written into the first entry of the request's "list"
        // array.
        JSONObject car = ca1.getJSONArray("list").getJSONObject(0);
        assertEquals("云A67890 孙师傅 审批完成", car.getString("plateNumbers") + " " + car.getString("driverName") + " " + ca1.getString("applyStatus"));
        // The request's outOfTime is set to the requested day.
        assertTrue(ca1.getString("outOfTime").startsWith("2026-12-20"));
        // The car and driver are held for the request's time.
        assertEquals("2026-12-20 08:00:00=2026-12-20 18:00:00", Store.find(runner.server.state().cars, "id", "car2").getString("hodingTime"));
        assertEquals("2026-12-20 08:00:00=2026-12-20 18:00:00", Store.find(runner.server.state().drivers, "id", "dr1").getString("hodingTime"));
    }

    @Test
    public void aRequestWithoutAnEndTimeStillListsTheCarsAndDrivers() {
        runner.libSignIn("teacher1");
        // The end time after '=' is empty. Both lists must still load, which the row waits check.
        Activity cars = runner.start(AppRunner.intent(PKG + "oa.car.SelectCarActivity", "orderTime=2026-12-17 09:00:00="));
        waitFor(() -> find(cars, "车牌：云A67890") != null);
        click(select(cars, "车牌：云A67890"));
        Activity drivers = runner.start(shadowOf(cars).getNextStartedActivityForResult().intent);
        waitFor(() -> find(drivers, "孙师傅") != null);
    }

    @Test
    public void theProcessPickersHandBackTheCarAndDriver() {
        runner.libSignIn("teacher1");
        Activity cars = runner.start(AppRunner.intent(PKG + "proc.ProcSelCarActivity", ""));
        waitFor(() -> find(cars, "车牌：云A12345") != null);
        click(select(cars, "车牌：云A12345"));
        Intent asked = shadowOf(cars).getNextStartedActivityForResult().intent;
        Activity drivers = runner.start(asked);
        waitFor(() -> find(drivers, "李师傅") != null);
        click(select(drivers, "李师傅"));
        shadowOf(cars).receiveResult(asked, shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        assertEquals(80, shadowOf(cars).getResultCode());
        Intent back = shadowOf(cars).getResultIntent();
        assertEquals("云A12345 李师傅", ((SelCarList) back.getSerializableExtra("car")).getPlateNumbers() + " "
                + ((SelDriverList) back.getSerializableExtra("driver")).getDriverName());
    }

    @Test
    public void aChosenCarCannotBeChosenAgainAndTheDayCanBeTurned() {
        runner.libSignIn("teacher1");
        // carId lists already-chosen car ids, each followed by a comma. Here car1 is already
        // taken, so its row shows 已选定.
        Activity cars = runner.start(AppRunner.intent(PKG + "oa.car.SelectCarActivity", "").putExtra("carId", "car1,"));
        waitFor(() -> find(cars, "车牌：云A12345") != null);
        TextView chosen = (TextView) select(cars, "车牌：云A12345");
        assertEquals("已选定", chosen.getText().toString());
        click(chosen);
        // Tapping an already-chosen car starts no driver picker.
        assertNull(shadowOf(cars).getNextStartedActivityForResult());
        assertEquals("选定", ((TextView) select(cars, "车牌：云A67890")).getText().toString());

        // tv_date shows the list's day, and the arrows move it one day each way. One step forward
        // and two back end one day before the start.
        TextView day = cars.findViewById(R.id.tv_date);
        String today = day.getText().toString();
        click(cars.findViewById(R.id.iv_next));
        click(cars.findViewById(R.id.iv_pre));
        click(cars.findViewById(R.id.iv_pre));
        // The texts are compared as strings, so this check holds only while the shown date format
        // sorts in date order.
        assertTrue(day.getText().toString().compareTo(today) < 0);
    }

    /** The 选定 label of the list row that shows the text. */
    static View select(Activity a, String text) {
        // Climbs from the matched text to the first ancestor that also contains a 选定 or 已选定 label,
        // which is the list row. It ends at null if no ancestor has one.
        View v = find(a, text);
        while (v != null && find(v, "选定") == null && find(v, "已选定") == null) v = (View) v.getParent();
        assertNotNull(v);
        // The row's tv_select_car is the label the tests tap and whose text they read.
        return v.findViewById(R.id.tv_select_car);
    }
}
