/*
 * Drives the green channel screens: GreenApplyActivity, where a student picks a type, types
 * amounts into fee rows, adds a proof photo and submits after a confirmation; and GreenDetailTabs,
 * which shows an application with approve, cancel or reapply actions depending on who is signed in
 * and its state. The checks read the server's greens and procs records after each submit. The
 * picker, photo and history formatting helpers come from LibRepairTest. amount and shown advance
 * the clock because the apply screen recomputes its total on a timer and the detail screen shows
 * itself after a delay.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import lib.goaltall.core.R;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static com.velnovan.smart.hwdelivery.LibRepairTest.photo;
import static com.velnovan.smart.hwdelivery.LibRepairTest.pick;
import static com.velnovan.smart.hwdelivery.LibRepairTest.picker;
import static com.velnovan.smart.hwdelivery.LibRepairTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The library's green channel (绿色通道): a student's fee deferral, its detail, approval, cancel and reapply. */
@RunWith(RobolectricTestRunner.class)
public class LibGreenTest {
    static final String APPLY = "lib.goaltall.core.common_moudle.activity.oa.green.GreenApplyActivity";
    static final String DETAIL = "lib.goaltall.core.common_moudle.activity.oa.green.GreenDetailTabs";
    /**
     * Only the id is passed, so the detail screen has to fetch the rest of application d1 itself.
     */
    static final String D1 = "item:lib.goaltall.core.common_moudle.entrty.welcome.GreenApply={\"id\":\"d1\"}";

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
    public void aStudentAppliesForAFeeReductionWithProof() throws IOException {
        runner.libSignIn("student1");
        Activity a = runner.start(AppRunner.intent(APPLY, "schoolYear=2027-2028"));
        // The form is ready once a fee row shows and the type picker has its choices.
        waitFor(() -> find(a, "住宿费") != null && picker(a, R.id.s_type).getListData() != null);
        assertTrue(texts(a).containsAll(Arrays.asList("吴同学", "S0001", "软件2101", "2027-2028", "13900000002", "5000.00", "1200.00")));
        pick(a, R.id.s_type, "减免");
        amount(a, "学费", "2000");
        // The total matches the single amount typed, shown with two decimals.
        assertEquals("2000.00", ((TextView) a.findViewById(R.id.s_countamout)).getText().toString());
        ((EditText) a.findViewById(R.id.s_remark)).setText("家庭遭遇变故");
        photo(a, "PROOF1");
        click(find(a, "提交申请"));
        // 提交申请 asks for confirmation first, and 确定 sends the application.
        click(find(a, "确定"));
        waitFor(a::isFinishing);

        Store st = runner.server.state();
        // The new application is the newest greens entry.
        JSONObject g = st.greens.get(st.greens.size() - 1);
        assertEquals("2027-2028 减免 2000.0 家庭遭遇变故 审批中 辅导员审核", g.getString("paySchoolYear") + " " + g.getString("deferPaymentType") + " "
                + g.getString("sumAmount") + " " + g.getString("causeDescription") + " " + g.getString("applyStatus") + " " + g.getString("nextNode"));
        JSONArray items = g.getJSONArray("deferChargeInfoChildList");
        assertEquals("[学费 2000.0 sa3]", "[" + items.getJSONObject(0).getString("project") + " " + items.getJSONObject(0).getString("money")
                + " " + items.getJSONObject(0).getString("payableId") + "]" + (items.size() == 1 ? "" : items.size()));
        assertNotNull(st.files.get(g.getString("accessory")));
        // The new process record names t1 as its approver.
        assertEquals("t1", Store.find(st.procs, "id", g.getString("proceessId")).getString("approvers"));
    }

    @Test
    public void anApplicationNeedsPhoneTypeDateAnAmountWithinTheFeeAndProof() {
        runner.libSignIn("student1");
        Activity a = runner.start(AppRunner.intent(APPLY, "schoolYear=2027-2028"));
        waitFor(() -> find(a, "住宿费") != null && picker(a, R.id.s_type).getListData() != null);
        // Each submit is refused with the toast for the first missing field: type first, then the
        // repayment date that 缓交 needs.
        submit(a, "请选择缓缴类型");
        pick(a, R.id.s_type, "缓交");
        submit(a, "请选择还款时间");
        pick(a, R.id.s_type, "减免");
        // Switching to 减免 drops the date check. The clock runs one total tick before the next
        // submit.
        AppRunner.idle(1100);
        submit(a, "您还没有申请缓交项!");
        amount(a, "学费", "6000");
        // An amount above the fee's 5000 is refused as soon as it is entered.
        assertEquals("学费缓缴金额不能超过5000，请重新输入!", ShadowToast.getTextOfLatestToast());
        amount(a, "学费", "2000");
        submit(a, "请上传证明材料.");
        // Clearing the phone triggers its own refusal even with all other fields filled.
        LibRepairTest.type(a, "联系电话", "");
        submit(a, "请输入联系电话");
        // The store still holds its two records, so no refused submit reached the server.
        assertEquals(2, runner.server.state().greens.size());
    }

    @Test
    public void aTeacherPassesTheApplicationOnToTheFinanceOffice() {
        runner.libSignIn("teacher1");
        Activity d = runner.start(AppRunner.intent(DETAIL, D1));
        // shown is used instead of waitFor because the detail appears only half a second after
        // loading.
        shown(() -> find(d, "前往审批") != null);
        assertTrue(texts(d).containsAll(Arrays.asList("审批中", "吴同学", "缓交", "家庭经济困难", "3000.00")));
        click(find(d, "前往审批"));
        Activity option = runner.next();
        waitFor(() -> picker(option, R.id.s_roval).getListData() != null);
        pick(option, R.id.s_roval, "通过");
        ((EditText) option.findViewById(R.id.s_remark)).setText("情况属实");
        click(find(option, "提交"));
        waitFor(option::isFinishing);
        JSONObject d1 = Store.find(runner.server.state().greens, "id", "d1");
        assertEquals("财务处审核", d1.getString("nextNode"));
        JSONArray history = Store.find(runner.server.state().procs, "id", "P4").getJSONArray("history");
        // The newest history entry is this approval: node, verdict, approver and remark.
        assertEquals("辅导员审核 通过 周老师 情况属实", step(history.getJSONObject(history.size() - 1)));
    }

    @Test
    public void aStudentCancelsTheApplicationInProgress() {
        runner.libSignIn("student1");
        Activity d = runner.start(AppRunner.intent(DETAIL, D1));
        shown(() -> find(d, "取消申请") != null);
        assertNotNull(find(d, "辅导员审核"));
        assertNull(find(d, "重新申请"));
        click(find(d, "取消申请"));
        click(find(d, "确定"));
        waitFor(d::isFinishing);
        assertEquals("申请取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling removes the application from the server.
        assertNull(Store.find(runner.server.state().greens, "id", "d1"));
    }

    @Test
    public void aRejectedStudentSeesTheReasonAndReapplies() throws IOException {
        runner.libSignIn("teacher1");
        Activity d = runner.start(AppRunner.intent(DETAIL, D1));
        shown(() -> find(d, "前往审批") != null);
        click(find(d, "前往审批"));
        Activity option = runner.next();
        waitFor(() -> picker(option, R.id.s_roval).getListData() != null);
        pick(option, R.id.s_roval, "不通过");
        ((EditText) option.findViewById(R.id.s_remark)).setText("材料不全");
        click(find(option, "提交"));
        waitFor(option::isFinishing);

        runner.libSignIn("student1");
        Activity mine = runner.start(AppRunner.intent(DETAIL, D1));
        shown(() -> find(mine, "我知道了") != null);
        // The reason is shown after a line break and indentation.
        assertTrue(texts(mine).contains("拒绝理由：\n        材料不全"));
        click(find(mine, "我知道了"));
        // Once the rejection is acknowledged, cancel is gone and 重新申请 opens a new form.
        assertNull(find(mine, "取消申请"));
        click(find(mine, "重新申请"));
        Activity again = runner.next();
        waitFor(() -> find(again, "住宿费") != null && picker(again, R.id.s_type).getListData() != null);
        // The new form carries over the rejected application's school year and cause.
        assertTrue(texts(again).containsAll(Arrays.asList("2026-2027", "家庭经济困难")));
        pick(again, R.id.s_type, "减免");
        amount(again, "住宿费", "1200");
        photo(again, "PROOF2");
        click(find(again, "提交申请"));
        click(find(again, "确定"));
        waitFor(again::isFinishing);

        Store st = runner.server.state();
        assertNull(Store.find(st.greens, "id", "d1"));
        JSONObject g = st.greens.get(st.greens.size() - 1);
        // The replacement records the rejected application's id as oldId, and the old record is
        // gone.
        assertEquals("d1 2026-2027 1200.0 审批中", g.getString("oldId") + " " + g.getString("paySchoolYear") + " " + g.getString("sumAmount") + " " + g.getString("applyStatus"));
    }

    /** Types the amount into the fee's row, then lets the screen total the amounts (it does so every second). */
    static void amount(Activity a, String fee, String text) {
        // The fee label's parent is its row, and every EditText in that row gets the text.
        ViewGroup row = (ViewGroup) find(a, fee).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) ((EditText) row.getChildAt(i)).setText(text);
        }
        // 1100 ms is longer than the screen's one-second total interval, so at least one recount
        // runs.
        AppRunner.idle(1100);
    }

    /** Waits for the condition while the clock runs on (the detail is shown half a second after it loads). */
    static void shown(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll runs the clock 100 ms before testing, so delayed screens appear during the
            // wait.
            AppRunner.idle(100);
            return condition.getAsBoolean();
        });
    }

    /**
     * Taps submit and expects the given refusal as the latest toast.
     */
    static void submit(Activity a, String toast) {
        click(find(a, "提交申请"));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
