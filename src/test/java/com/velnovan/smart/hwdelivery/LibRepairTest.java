/*
 * Drives the library's online repair screens under Robolectric: the tabbed lists, the approval
 * form, the repairer's and applicant's steps on the detail, the new-request form with its photo,
 * and the price notice. Tests sign accounts in on the AppRunner, reach rows through tab and open,
 * and fill forms with type, pick and photo. They then check the stub server's Store. pick and
 * choose turn a wheel picker by setting its private curIndex through reflection before confirming.
 * step flattens a process history entry into one comparable string. The static helpers are used by
 * LibProcessTest too.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.activity.BaseListTabsFragment;
import lib.goaltall.core.common_moudle.activity.oa.baoxiu.AllFragment;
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
import static org.robolectric.Shadows.shadowOf;

/** The library's online repairs (在线报修): the lists, a new request, its approval and the price notice. */
@RunWith(RobolectricTestRunner.class)
public class LibRepairTest {
    /**
     * The repair list activity; tests start it by this name and reach its tab pages through tab.
     */
    static final String REPAIRS = "lib.goaltall.core.common_moudle.activity.oa.baoxiu.LineRepairsActivity";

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
    public void anApproverPassesARepairFromTheToDoList() {
        runner.libSignIn("teacher1");
        Activity list = runner.start(AppRunner.intent(REPAIRS, ""));
        // Tab 0 is the to-do list; teacher1 sees the light repair there but not the network-port
        // one.
        waitFor(() -> find(tab(list, 0), "故障描述：灯管不亮") != null);
        assertNull(find(tab(list, 0), "故障描述：网口无信号"));

        // open taps the row and returns the detail it starts.
        Activity detail = open(tab(list, 0), "故障描述：灯管不亮");
        waitFor(() -> find(detail, "审批") != null);
        // The current approver loads separately from the approve button, so it is waited for on
        // its own.
        waitFor(() -> find(detail, "当前审批人：周老师") != null);
        assertTrue(texts(detail).containsAll(Arrays.asList("A栋201教室", "灯管不亮", "吴同学", "后勤部审核")));
        click(find(detail, "审批"));
        Activity option = runner.next();
        // Both the label and the opinion options must be present before picking; choose reads the
        // picker's list data.
        waitFor(() -> find(option, "审批意见") != null && picker(option, R.id.s_roval).getListData() != null);
        pick(option, R.id.s_roval, "通过");
        ((EditText) option.findViewById(R.id.s_remark)).setText("同意维修");
        click(find(option, "提交"));
        waitFor(option::isFinishing);

        // Passing moves g1 to the repair handling step.
        JSONObject g1 = Store.find(runner.server.state().repairs, "id", "g1");
        assertEquals("维修处理", g1.getString("nextNode"));
        JSONArray history = Store.find(runner.server.state().procs, "id", "P1").getJSONArray("history");
        // The newest history entry, flattened by step, holds the step name, the opinion, the
        // approver and the remark.
        assertEquals("后勤部审核 通过 周老师 同意维修", step(history.getJSONObject(history.size() - 1)));

        // Opened again, the request has left the to-do list and the approved list shows it with the step.
        Activity again = runner.start(AppRunner.intent(REPAIRS, ""));
        // The to-do tab of the reopened list settles on the empty text.
        waitFor(() -> find(tab(again, 0), "暂无数据") != null);
        assertNull(find(tab(again, 0), "故障描述：灯管不亮"));
        // Tapping the tab label loads the approved list, which is page 2.
        click(find(again, "我的审批"));
        waitFor(() -> find(tab(again, 2), "故障描述：灯管不亮") != null);
        Activity done = open(tab(again, 2), "故障描述：灯管不亮");
        waitFor(() -> find(done, "同意维修") != null);
        assertTrue(texts(done).containsAll(Arrays.asList("后勤部审核", "周老师", "通过", "维修处理")));
        // After the pass the next approver is shown as 钱老师.
        assertNotNull(find(done, "当前审批人：钱老师"));
    }

    @Test
    public void theRepairerEntersTheCostAndTheApplicantRatesTheRepair() {
        // teacher2 handles the repair step, which is approved on the detail itself, not through
        // the approval form.
        Activity detail = detail("teacher2", "网口无信号");
        click(find(detail, "审批"));
        // The fee type is checked first, then the amount, each with its own toast.
        assertEquals("请选择报修类型", ShadowToast.getTextOfLatestToast());
        pick(detail, "报修费用类型", "学校付款");
        click(find(detail, "审批"));
        assertEquals("请输入维修金额", ShadowToast.getTextOfLatestToast());
        type(detail, "金额", "50");
        type(detail, "维修说明", "更换水晶头");
        click(find(detail, "审批"));
        waitFor(detail::isFinishing);
        JSONObject g2 = Store.find(runner.server.state().repairs, "id", "g2");
        // The fee type, amount, explanation and the applicant feedback step are compared in one
        // string.
        assertEquals("学校付款 50 更换水晶头 申请人反馈", g2.getString("guaranteeExpenseType") + " " + g2.getString("guaranteeMoney")
                + " " + g2.getString("maintainExplain") + " " + g2.getString("nextNode"));

        // The applicant rates the repair, which ends the process.
        runner.libSignIn("teacher1");
        Activity mine = runner.start(AppRunner.intent(REPAIRS, ""));
        waitFor(() -> find(tab(mine, 0), "故障描述：网口无信号") != null);
        Activity rate = open(tab(mine, 0), "故障描述：网口无信号");
        // The applicant's rating fields and approve button show once the detail has loaded.
        waitFor(() -> find(rate, "审批") != null && find(rate, "技术评分") != null);
        // The repairer's fee type, amount and explanation are shown to the applicant.
        assertTrue(texts(rate).containsAll(Arrays.asList("学校付款", "50", "更换水晶头")));
        ((EditText) rate.findViewById(R.id.s_remark)).setText("修得很快");
        click(find(rate, "审批"));
        waitFor(rate::isFinishing);
        // Rating without changing the defaults ends the process and stores 满意 and a skill score of
        // 5 with the applicant's remark.
        assertEquals("审批完成 End 修得很快 满意 5", g2.getString("applyStatus") + " " + g2.getString("nextNode") + " "
                + g2.getString("ideaReview") + " " + g2.getString("repairsResult") + " " + g2.getString("skillScore"));
    }

    @Test
    public void aStudentRequestsARepairWithAPhoto() throws IOException {
        runner.libSignIn("student1");
        Activity list = runner.start(AppRunner.intent(REPAIRS, ""));
        waitFor(() -> find(tab(list, 0), "故障描述：灯管不亮") != null);
        // The student's list shows the request's 处理中 status.
        assertNotNull(find(list, "处理中"));
        // The top-right button opens the new-request form.
        click(list.findViewById(R.id.top_right));
        Activity add = runner.next();
        // The form is ready once the area options have loaded.
        waitFor(() -> picker(add, R.id.s_area).getListData() != null);
        // The form is filled in advance with the applicant's kind, name, phone and campus.
        assertTrue(texts(add).containsAll(Arrays.asList("学生", "吴同学", "13900000002", "主校区")));
        // A dormitory repair names one of the life teachers of the student's dormitory.
        pick(add, R.id.s_area, "学生宿舍");
        // The life-teacher picker fills only after a dormitory area is chosen; the student's
        // dormitory has one.
        waitFor(() -> picker(add, R.id.s_the_building_teacher).getListData() != null);
        assertEquals(1, picker(add, R.id.s_the_building_teacher).getListData().size());
        pick(add, R.id.s_the_building_teacher, "钱老师");
        pick(add, R.id.s_type, "网络");
        type(add, "报修位置", "东区3栋201");
        ((EditText) add.findViewById(R.id.s_content)).setText("路由器不通电");
        // Attaches a photo whose file holds the bytes of "PHOTO1".
        photo(add, "PHOTO1");
        click(find(add, "提交"));
        waitFor(add::isFinishing);

        Store st = runner.server.state();
        // The request just saved is taken as the last entry of the repairs list.
        JSONObject g = st.repairs.get(st.repairs.size() - 1);
        assertEquals("网络 学生宿舍 东区3栋201 13900000002 S0001 审批中 后勤部审核", g.getString("guaranteeType") + " " + g.getString("guaranteeArea") + " "
                + g.getString("guaranteePosition") + " " + g.getString("telephone") + " " + g.getString("userNumber") + " "
                + g.getString("applyStatus") + " " + g.getString("nextNode"));
        // The stored request carries the student's dormitory and building and the chosen life
        // teacher's name and id.
        assertEquals("dm1 东区3栋 钱老师 t2", g.getString("dormitoryId") + " " + g.getString("buildingName") + " " + g.getString("supervisorDorm") + " " + g.getString("supervisorDormUid"));
        // faultPhotos holds the key of the uploaded file in the Store's files, whose bytes are
        // those photo wrote.
        assertEquals("PHOTO1", new String(st.files.get(g.getString("faultPhotos"))));
        // The new request's process waits on approver t1.
        assertEquals("t1", Store.find(st.procs, "id", g.getString("proceessId")).getString("approvers"));
        Activity again = runner.start(AppRunner.intent(REPAIRS, ""));
        // The reopened list shows the new request in the to-do tab.
        waitFor(() -> find(tab(again, 0), "故障描述：路由器不通电") != null);
    }

    @Test
    public void aRequestNeedsAreaTypePlacePhoneTextAndAPhoto() {
        runner.libSignIn("student1");
        Activity add = runner.start(AppRunner.intent("lib.goaltall.core.common_moudle.activity.oa.baoxiu.LineRepairsAddActivity", ""));
        waitFor(() -> picker(add, R.id.s_area).getListData() != null);
        // The phone is filled in advance, so it is cleared for its own check to come up.
        type(add, "联系电话", "");
        // The messages in the order the form checks its fields.
        String[] asks = {"请选择报修区域", "请选择报修类型", "请输入报修位置", "请输入联系电话", "请输入故障描述", "请上传故障照片"};
        // Each pass taps submit, expects the next message, then fills only the field just
        // complained about. For example, pass 0 picks the area so pass 1 reaches the type check;
        // the photo is never added, so the last submit is refused too.
        for (int i = 0; i < asks.length; i++) {
            click(find(add, "提交"));
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) pick(add, R.id.s_area, "办公楼");
            if (i == 1) pick(add, R.id.s_type, "门窗");
            if (i == 2) type(add, "报修位置", "行政楼101");
            if (i == 3) type(add, "联系电话", "13900000002");
            if (i == 4) ((EditText) add.findViewById(R.id.s_content)).setText("门锁坏了");
        }
        // The Store still holds three repairs, so no refused submit saved anything.
        assertEquals(3, runner.server.state().repairs.size());
    }

    @Test
    public void thePriceNoticeShowsTheSchoolsText() {
        runner.libSignIn("student1");
        Activity add = runner.start(AppRunner.intent("lib.goaltall.core.common_moudle.activity.oa.baoxiu.LineRepairsAddActivity", ""));
        // The notice opens as a new activity showing the school's price text in a WebView.
        click(find(add, "报修须知"));
        Activity notice = runner.next();
        WebView web = notice.findViewById(R.id.web_content);
        // The text is loaded with loadData, which the WebView shadow records; polling waits for it
        // to arrive.
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("更换灯管：10元"));
    }

    @Test
    public void theAllTabIsFilteredByTypeAndOpensADoneRepairWithItsRating() {
        runner.libSignIn("teacher1");
        Activity list = runner.start(AppRunner.intent(REPAIRS, ""));
        waitFor(() -> find(tab(list, 0), "故障描述：灯管不亮") != null);
        // Tapping the tab label creates the all-repairs page, found by its fragment class.
        click(find(list, "全部"));
        View all = AppRunner.page((FragmentActivity) list, AllFragment.class);
        waitFor(() -> find(all, "故障描述：网口无信号") != null);
        // Before filtering, the window repair is not among the rows of the all tab.
        assertNull(find(all, "故障描述：窗户关不上"));
        // The types arrive on their own; until then the picker opens empty.
        waitFor(() -> {
            // Each try taps the type field. A dialog still without data is dismissed so the next
            // tap opens one afresh, and the loop ends with a filled dialog left showing for
            // choose.
            click(find(all, "报修类型"));
            DialogWheelPicker d = AppRunner.dialog(DialogWheelPicker.class);
            if (d.getListData() == null) d.dismiss();
            return d.getListData() != null;
        });
        choose(AppRunner.dialog(DialogWheelPicker.class), "门窗");
        // The search reloads the all tab with only repairs of the picked type.
        click(find(all, "搜索"));
        waitFor(() -> find(all, "故障描述：窗户关不上") != null);
        assertNull(find(all, "故障描述：网口无信号"));
        View row = AppRunner.row(all, "故障描述：窗户关不上");
        // The row of a finished repair shows its 审批完成 status.
        assertNotNull(find(row, "审批完成"));
        click(row);
        Activity detail = runner.next();
        waitFor(() -> find(detail, "报修评价") != null);
        // A finished repair's detail shows the fee, amount, explanation and the applicant's
        // rating.
        assertTrue(texts(detail).containsAll(Arrays.asList("有偿", "30", "已更换合页", "技术评分", "满意")));
        // A finished repair offers no approve button.
        assertNull(find(detail, "审批"));
    }

    @Test
    public void theApproverMustGiveAnOpinionAndATransferNeedsItsStepAndApprover() {
        Activity detail = detail("teacher1", "灯管不亮");
        click(find(detail, "审批"));
        Activity option = runner.next();
        waitFor(() -> picker(option, R.id.s_roval).getListData() != null);
        // The form checks the opinion first, then for a transfer its step, then its approver.
        click(find(option, "提交"));
        assertEquals("审批意见必须选择", ShadowToast.getTextOfLatestToast());
        pick(option, R.id.s_roval, "转办");
        click(find(option, "提交"));
        assertEquals("转办必须选择转办步骤", ShadowToast.getTextOfLatestToast());
        pick(option, R.id.s_return_step, "维修处理");
        // The step's users arrive in the approver dialog; closing it without a choice leaves none.
        click(option.findViewById(R.id.tv_approval_editText));
        waitFor(() -> find(option, "钱老师") != null);
        // Only the step's users are offered.
        assertNull(find(option, "郑老师"));
        // Cancelling leaves no approver chosen, so the next submit is refused.
        click(find(option, "取消"));
        click(find(option, "提交"));
        assertEquals("必须选择转办审批人", ShadowToast.getTextOfLatestToast());
        click(option.findViewById(R.id.tv_approval_editText));
        click(find(option, "钱老师"));
        click(find(option, "确定"));
        // The chosen approver is shown on the form once the dialog is confirmed.
        assertNotNull(find(option, "钱老师"));
        click(find(option, "提交"));
        waitFor(option::isFinishing);
        JSONObject p1 = Store.find(runner.server.state().procs, "id", "P1");
        // A transfer hands the process to the chosen user and moves the request to the chosen
        // step.
        assertEquals("t2", p1.getString("approvers"));
        assertEquals("维修处理", Store.find(runner.server.state().repairs, "id", "g1").getString("nextNode"));
        JSONArray history = p1.getJSONArray("history");
        // The transfer's history entry has an empty message, hence the trailing space.
        assertEquals("后勤部审核 转办 周老师 ", step(history.getJSONObject(history.size() - 1)));
    }

    @Test
    public void aRejectedRepairEndsAndItsDetailShowsTheReason() {
        Activity detail = detail("teacher1", "灯管不亮");
        click(find(detail, "审批"));
        Activity option = runner.next();
        // The common phrases load once the opinions are there.
        waitFor(() -> picker(option, R.id.s_return_user).getListData() != null);
        // The common phrases picker writes the chosen phrase into the remark field.
        click(find(option, "常用语"));
        choose(AppRunner.dialog(DialogWheelPicker.class), "请尽快处理");
        assertEquals("请尽快处理", ((EditText) option.findViewById(R.id.s_remark)).getText().toString());
        pick(option, R.id.s_roval, "不通过");
        ((EditText) option.findViewById(R.id.s_remark)).setText("不属于报修范围");
        click(find(option, "提交"));
        waitFor(option::isFinishing);
        // Rejecting stores the request's status as 不通过.
        assertEquals("不通过", Store.find(runner.server.state().repairs, "id", "g1").getString("applyStatus"));

        runner.libSignIn("student1");
        Activity mine = runner.start(AppRunner.intent(REPAIRS, ""));
        // After the rejection the student's to-do tab is empty.
        waitFor(() -> find(tab(mine, 0), "暂无数据") != null);
        click(find(mine, "已完成"));
        // The rejected request moves to the done tab, page 1.
        waitFor(() -> find(tab(mine, 1), "故障描述：灯管不亮") != null);
        assertNull(find(tab(mine, 0), "故障描述：灯管不亮"));
        Activity rejected = open(tab(mine, 1), "故障描述：灯管不亮");
        waitFor(() -> find(rejected, "我知道了") != null);
        // The reason is matched exactly, with the newline and indent the detail puts before it.
        assertTrue(texts(rejected).contains("拒绝理由：\n        不属于报修范围"));
    }

    /** Signs in, opens 在线报修 and the repair of the first tab that shows the description, once it can be approved. */
    private Activity detail(String account, String description) {
        // Signs in and looks only in tab 0, the to-do tab, for the description.
        runner.libSignIn(account);
        Activity list = runner.start(AppRunner.intent(REPAIRS, ""));
        waitFor(() -> find(tab(list, 0), "故障描述：" + description) != null);
        Activity detail = open(tab(list, 0), "故障描述：" + description);
        // Returns only once the approve button has loaded, so callers can tap it at once.
        waitFor(() -> find(detail, "审批") != null);
        return detail;
    }

    /** The tab's page (in the order of the tabs) of the list screen. */
    static View tab(Activity a, int i) {
        // Collects the views of BaseListTabsFragment pages in the order the fragment manager holds
        // them.
        List<View> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Fragments not yet given a view are skipped, so pages not yet shown are not counted.
            if (f instanceof BaseListTabsFragment && f.getView() != null) pages.add(f.getView());
        }
        // An index past the pages found gives an empty view, so a waitFor calling find on it keeps
        // polling instead of failing with an index error.
        return i < pages.size() ? pages.get(i) : new View(a);
    }

    /** Taps the list row that shows the text and returns the screen it opens. */
    Activity open(View page, String text) {
        // Starts from the text view and walks up until its parent is the list.
        View v = find(page, text);
        while (v != null && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        // A missing text or a text outside any list fails with a message naming the text.
        if (v == null) throw new AssertionError("no row shows " + text);
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int pos = list.getPositionForView(v);
        // performItemClick gets the row's position and the adapter's item id, as a real tap would.
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        // Idles the main looper so the tap has started its activity before runner.next takes it.
        AppRunner.idle(0);
        return runner.next();
    }

    static DialogWheelPicker picker(Activity a, int id) {
        // The wheel dialog that the LableWheelPicker holds; its list data is null until the
        // options have loaded.
        return ((LableWheelPicker) a.findViewById(id)).dialog;
    }

    /** Taps the picker, turns its wheel to the entry that shows the text and confirms. */
    static void pick(Activity a, int id, String text) {
        // Tapping the picker shows its dialog, which AppRunner.dialog then returns.
        click(a.findViewById(id));
        choose(AppRunner.dialog(DialogWheelPicker.class), text);
    }

    /** Turns the shown wheel dialog to the entry that shows the text and confirms it. */
    static void choose(DialogWheelPicker d, String text) {
        assertNotNull("no wheel shown", d);
        // Fails if no entry matches, after checking every entry of the list.
        List<?> items = d.getListData();
        int i = 0;
        // Text entries match by equality. Any other entry is turned into a JSONObject by fastjson
        // and matches when any of its values equals the text, e.g. an option object whose name is
        // "通过".
        while (i < items.size() && !(items.get(i) instanceof CharSequence ? text.equals(items.get(i).toString())
                : ((JSONObject) JSON.toJSON(items.get(i))).containsValue(text))) i++;
        assertTrue("no entry " + text, i < items.size());
        try {
            // The wheel is not scrolled; its private curIndex is set to the matched index through
            // reflection.
            Field f = DialogWheelPicker.class.getDeclaredField("curIndex");
            f.setAccessible(true);
            f.setInt(d, i);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test rather than picking the wrong entry.
            throw new AssertionError(e);
        }
        // Tapping confirm closes the dialog with the entry at the index set above.
        click(d.findViewById(R.id.d_ok));
    }

    /** Types the text into the form row labelled so (a LableEditText). */
    static void type(Activity a, String label, String text) {
        // Starts from the label text and walks up to the enclosing LableEditText, then writes into
        // its inner field.
        View v = find(a, label);
        while (!(v instanceof LableEditText)) v = (View) v.getParent();
        ((LableEditText) v).leditText.setText(text);
    }

    /** Taps the picker row labelled so and confirms the entry. */
    static void pick(Activity a, String label, String text) {
        // Walks up from the label to the enclosing LableWheelPicker so the whole row is tapped.
        View v = find(a, label);
        while (!(v instanceof LableWheelPicker)) v = (View) v.getParent();
        click(v);
        choose(AppRunner.dialog(DialogWheelPicker.class), text);
    }

    /** Taps the photo grid and picks a file with the content from the system picker. */
    static void photo(Activity a, String content) throws IOException {
        // The photo grid sits inside lay_imgpack; its first cell opens the system picker.
        GridView grid = a.findViewById(R.id.lay_imgpack).findViewById(R.id.gv_img);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Idles so the picker intent has been recorded as started for a result.
        AppRunner.idle(0);
        // Takes the picker request, which receiveResult needs to match the answer to.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Writes the content into a temp .jpg file whose Uri is returned as the picked photo.
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes());
        }
        // Answers the request with RESULT_OK and the file's Uri as if the user had chosen it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Joins a history entry's step name, opinion, assignee and message with spaces, e.g. "后勤部审核 通过
     * 周老师 同意维修".
     */
    static String step(JSONObject h) {
        return h.getString("actName") + " " + h.getString("commentType") + " " + h.getString("assignee") + " " + h.getString("message");
    }
}
