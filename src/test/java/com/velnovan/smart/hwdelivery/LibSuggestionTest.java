/*
 * Exercises the library's suggestion box screens: the box list, a user's suggestions inside one
 * box, and the add form with its checks, each started by class name through AppRunner. BOX passes
 * one box record (id b1, owner t1) as an intent extra to both the list and the form. Tests then
 * check the stub server's ideaFlows and procs records as well as the screen texts. The form loads
 * the boxes and a process resource id after it opens, hence the settle calls before a submit.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.activity.ProcDetailTabs;
import lib.goaltall.core.common_moudle.activity.oa.suggestion.SuggInfoAdd;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.tapRow;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's suggestion box: the boxes, the user's suggestions in one box, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class LibSuggestionTest {
    private static final String SUGG = "lib.goaltall.core.common_moudle.activity.oa.suggestion.";
    /**
     * A fixed box owned by t1. The last test swaps only its name to get a box the server does not
     * have, and that name swap is enough for the refusal.
     */
    private static final String BOX = "item:lib.goaltall.core.common_moudle.entrty.oa.SuggBox={ideaid:'b1',ideaboxname:'后勤服务意见箱',userId:'t1',openstate:'正常'}";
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
    public void theBoxesAreListed() {
        runner.libSignIn("student1");
        Activity boxes = runner.start(AppRunner.intent(SUGG + "SuggBoxList", ""));
        waitFor(() -> texts(boxes).contains("后勤服务意见箱"));
        assertTrue(texts(boxes).contains("意见箱"));
        assertTrue(texts(boxes).contains("教学意见箱"));
        assertTrue(texts(boxes).contains("食堂、宿舍、水电等后勤服务"));
        // Its add button opens the form, whose box picker offers the boxes, newest first.
        click(boxes.findViewById(lib.goaltall.core.R.id.top_right));
        Activity add = runner.next();
        assertTrue(add instanceof SuggInfoAdd);
        // Gives the form time to load the boxes before the picker is opened.
        AppRunner.settle(1000);
        click(find(add, "意见箱"));
        // Confirming the picker without choosing takes its first entry, which is the newest box,
        // 后勤服务意见箱.
        click(find(add, "确定"));
        assertTrue(texts(add).contains("后勤服务意见箱"));
    }

    @Test
    public void theUsersSuggestionsInABoxOpenTheirProcess() {
        runner.libSignIn("teacher1");
        Activity list = runner.start(AppRunner.intent(SUGG + "SuggInfoList", BOX));
        waitFor(() -> texts(list).contains("希望延长热水供应时间"));
        assertTrue(texts(list).contains("意见箱负责人审批"));
        assertTrue(texts(list).contains("审批完成"));
        // 选课系统 is another user's, in another box.
        assertFalse(texts(list).contains("选课时常卡顿"));
        tapRow(list, "希望延长热水供应时间");
        Activity proc = runner.next();
        assertTrue(proc instanceof ProcDetailTabs);
        // 流程详情 shows the process: it waits for the box's owner.
        waitFor(() -> find(proc, "当前审批人：周老师") != null);
    }

    @Test
    public void anAddedSuggestionIsStoredAndShowsInTheList() {
        runner.libSignIn("teacher1");
        Activity list = runner.start(AppRunner.intent(SUGG + "SuggInfoList", BOX));
        waitFor(() -> texts(list).contains("希望延长热水供应时间"));
        click(find(list, "新增意见"));
        Activity add = runner.next();
        assertTrue(add instanceof SuggInfoAdd);
        assertTrue(texts(add).contains("后勤服务意见箱"));
        assertTrue(texts(add).contains("13900000001"));
        // The form loads the boxes, then the process resource id the suggestion is filed under.
        AppRunner.settle(1000);
        ((LableEditText) add.findViewById(lib.goaltall.core.R.id.s_name)).setText("路灯");
        ((EditText) add.findViewById(lib.goaltall.core.R.id.s_content)).setText("北门路灯不亮");
        click(find(add, "提交"));
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new record is found by its content, and its proceessId leads to the process record
        // it started.
        JSONObject stored = Store.find(runner.server.state().ideaFlows, "ideacontent", "北门路灯不亮");
        // Approvers and nextNode are joined so that one assertion checks both: the box owner t1
        // approves at the node 意见箱负责人审批.
        assertEquals("t1 意见箱负责人审批", Store.find(runner.server.state().procs, "id", stored.getString("proceessId")).getString("approvers")
                + " " + stored.getString("nextNode"));
        assertEquals("后勤服务意见箱", stored.getString("ideaboxname"));
        // createUser holds teacher1's staff number, while submitPerson holds the name.
        assertEquals("T0001", stored.getString("createUser"));
        assertEquals("周老师", stored.getString("submitPerson"));
        assertEquals("res-idea", stored.getString("resourceId"));
        // Hands the list a result from the form. The test expects the list to reload even for
        // RESULT_CANCELED.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> texts(list).contains("北门路灯不亮"));
    }

    @Test
    public void aSuggestionNeedsABoxANameAndText() {
        runner.libSignIn("teacher1");
        Activity add = runner.start(AppRunner.intent(SUGG + "SuggInfoAdd", ""));
        // The count before any submit, used to prove that refused submits store nothing.
        int before = runner.server.state().ideaFlows.size();
        // The checks run in order: box, then name, then content, with one toast per submit.
        click(find(add, "提交"));
        assertEquals("请选择意见箱", ShadowToast.getTextOfLatestToast());
        add = runner.start(AppRunner.intent(SUGG + "SuggInfoAdd", BOX));
        click(find(add, "提交"));
        assertEquals("请输入意见名称", ShadowToast.getTextOfLatestToast());
        ((LableEditText) add.findViewById(lib.goaltall.core.R.id.s_name)).setText("路灯");
        click(find(add, "提交"));
        assertEquals("请输入意见内容", ShadowToast.getTextOfLatestToast());
        // Settling before the count lets any request that was wrongly sent reach the Store first.
        AppRunner.settle(300);
        assertEquals(before, runner.server.state().ideaFlows.size());
        // A box that the server no longer has is refused.
        Activity gone = runner.start(AppRunner.intent(SUGG + "SuggInfoAdd", BOX.replace("后勤服务意见箱", "已撤销意见箱")));
        ((LableEditText) gone.findViewById(lib.goaltall.core.R.id.s_name)).setText("路灯");
        ((EditText) gone.findViewById(lib.goaltall.core.R.id.s_content)).setText("北门路灯不亮");
        click(find(gone, "提交"));
        // This refusal comes from the server, so it is waited for, unlike the local checks above.
        waitFor(() -> "意见箱不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the form stays open and no record is added.
        assertFalse(gone.isFinishing());
        assertEquals(before, runner.server.state().ideaFlows.size());
    }
}
