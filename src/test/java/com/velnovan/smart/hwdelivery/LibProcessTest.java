/*
 * Drives process-related library screens under Robolectric: the purchase history search, the
 * approver picker used to return a process to a step, a transfer from the approval form, and a
 * club activity's member list. Each test signs teacher1 in, starts a screen whose name is PKG
 * joined with a subpackage and class, and passes extras as a string of comma-separated key=value
 * pairs. It fills forms with LibRepairTest's type, pick and picker helpers and checks the texts
 * shown or the records the stub server's Store holds afterwards. Screens started for a result are
 * run and answered by hand with receiveResult.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.flexbox.FlexboxLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import stubserver.Store;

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
 * Process side screens of the library: the approvers to return to (选择审批人), the purchase history
 * (历史采购明细) and a club activity's members (社区成员).
 */
@RunWith(RobolectricTestRunner.class)
public class LibProcessTest {
    /**
     * Package prefix for the library activities; tests append the subpackage and class, e.g.
     * "hr.CaigouHisListActivity".
     */
    static final String PKG = "lib.goaltall.core.common_moudle.activity.";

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
    public void thePurchaseHistoryIsSearchedByAssetType() {
        runner.libSignIn("teacher1");
        // Lists purchase history; the rows load asynchronously, so 笔记本电脑 appearing marks the first
        // load done.
        Activity his = runner.start(AppRunner.intent(PKG + "hr.CaigouHisListActivity", ""));
        waitFor(() -> find(his, "笔记本电脑") != null);
        // Each row shows its asset type, place, quantity and estimated amount as labelled texts.
        assertTrue(texts(his).containsAll(Arrays.asList("资产类别：固定资产", "存放地点：信息中心", "数量：5", "预估金额：30000")));
        // The top-right button opens the search conditions.
        click(his.findViewById(R.id.top_right));
        LibRepairTest.type(his, "资产类型", "耗材");
        click(find(his, "搜索"));
        // The notebook row disappearing shows the filtered list has replaced the first one.
        waitFor(() -> find(his, "笔记本电脑") == null);
        assertNotNull(find(his, "打印纸"));
        assertNull(find(his, "办公椅"));
    }

    @Test
    public void aSearchNeedsOneConditionAndResetShowsAllAgain() {
        runner.libSignIn("teacher1");
        Activity his = runner.start(AppRunner.intent(PKG + "hr.CaigouHisListActivity", ""));
        waitFor(() -> find(his, "笔记本电脑") != null);
        click(his.findViewById(R.id.top_right));
        click(find(his, "搜索"));
        // A search with every condition empty is refused with a toast, before any request is sent.
        assertEquals("请至少输入一个条件!", ShadowToast.getTextOfLatestToast());
        // Searches by a part of the material name, so "椅" matches 办公椅 only.
        LibRepairTest.type(his, "物资名称", "椅");
        click(find(his, "搜索"));
        waitFor(() -> find(his, "笔记本电脑") == null);
        assertNotNull(find(his, "办公椅"));
        // The search opens with the last conditions; reset drops them.
        click(his.findViewById(R.id.top_right));
        // Reopening the search shows the last condition "椅" still filled in.
        assertTrue(texts(his).contains("椅"));
        click(find(his, "重置"));
        // After reset the unfiltered rows, including the notebook, come back.
        waitFor(() -> find(his, "笔记本电脑") != null);
    }

    @Test
    public void approversToReturnToAreSearchedByNameAndHandedBack() {
        runner.libSignIn("teacher1");
        // tastname and returnStep tell the picker which step the approvers are for.
        Activity pick = runner.start(AppRunner.intent(PKG + "proc.ApprovalReturnActivity", "tastname=执行部门,returnStep=zxbm"));
        // Confirming with nobody chosen is refused with a toast.
        click(find(pick, "确定"));
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        ((EditText) pick.findViewById(R.id.et_key)).setText("钱");
        waitFor(() -> find(pick, "钱老师") != null);
        assertNull(find(pick, "周老师"));
        View row = find(pick, "钱老师");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        // The text view is walked up to its ListView row, and performItemClick uses the row's real
        // position, like a tap.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // A chosen approver is shown as a tag in the fl_user flexbox.
        FlexboxLayout chosen = pick.findViewById(R.id.fl_user);
        assertNotNull(find(chosen, "钱老师"));
        click(find(pick, "确定"));
        assertTrue(pick.isFinishing());
        // The result extra "info" is a serialized list of the chosen SysUser entries.
        List<SysUser> back = (List<SysUser>) shadowOf(pick).getResultIntent().getSerializableExtra("info");
        // The count is appended only when more than one user came back, so a single pick reads
        // exactly "t2 钱老师".
        assertEquals("t2 钱老师", back.get(0).getId() + " " + back.get(0).getRealName() + (back.size() == 1 ? "" : back.size()));
    }

    @Test
    public void aTransferToTheExecutingDepartmentTakesTheApproversPickedOnTheirScreen() {
        runner.libSignIn("teacher1");
        // The record handed to the approval form: id aa1 is the ask-apply record and proceessId
        // (key spelled as it stands) its process P8.
        HashMap<String, String> bean = new HashMap<>();
        bean.put("id", "aa1");
        bean.put("proceessId", "P8");
        // approval_model and approval_url give the form the module and the completion path it
        // submits to.
        Activity option = runner.start(AppRunner.intent(PKG + "proc.ApprovalOption", "approval_model=oa,approval_url=askApply/complete,processId=P8")
                .putExtra("bean", bean));
        // Picking waits for the opinion list; choose cannot run on a null list.
        waitFor(() -> LibRepairTest.picker(option, R.id.s_roval).getListData() != null);
        LibRepairTest.pick(option, R.id.s_roval, "转办");
        LibRepairTest.pick(option, R.id.s_return_step, "执行部门");
        // Tapping the return-user row starts the approver picker for a result;
        // getNextStartedActivityForResult removes that intent and the test starts it itself.
        click(option.findViewById(R.id.s_return_user));
        Intent asked = shadowOf(option).getNextStartedActivityForResult().intent;
        Activity pick = runner.start(asked);
        ((EditText) pick.findViewById(R.id.et_key)).setText("钱");
        waitFor(() -> find(pick, "钱老师") != null);
        View row = find(pick, "钱老师");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ((ListView) row.getParent()).performItemClick(row, 0, 0);
        click(find(pick, "确定"));
        // Answers the form with the picker's result, after which the form shows the chosen
        // approver.
        shadowOf(option).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertNotNull(find(option, "钱老师"));
        click(find(option, "提交"));
        waitFor(option::isFinishing);
        JSONObject p8 = Store.find(runner.server.state().procs, "id", "P8");
        // After the transfer the process's approvers are t2 and the ask-apply record's next node
        // is the executing department step.
        assertEquals("t2 执行部门", p8.getString("approvers") + " " + Store.find(runner.server.state().askApplies, "id", "aa1").getString("nextNode"));
    }

    @Test
    public void aPurchaseOrClubProcessDetailOpensTheHistoryOrTheMembers() {
        runner.libSignIn("teacher1");
        // A purchase process detail ("caigou") offers the purchase history button.
        Activity caigou = runner.start(detail("caigou", ""));
        click(find(caigou, "历史采购"));
        Activity his = runner.next();
        assertEquals("CaigouHisListActivity", his.getClass().getSimpleName());
        waitFor(() -> find(his, "笔记本电脑") != null);
        // A club activity detail whose url names act2 has no history button but a sign-up entry
        // instead.
        Activity club = runner.start(detail("shetuanhuodong", "act2"));
        assertNull(find(club, "历史采购"));
        click(find(club, "报名情况"));
        Activity users = runner.next();
        // The member list header counts the members loaded for act2.
        waitFor(() -> find(users, "共1人") != null);
        assertNotNull(find(users, "郑同学"));
    }

    /** A process detail of the business, as its list screen hands it over (the url names the club activity). */
    static Intent detail(String business, String url) {
        // Builds the model a list screen passes to ProcDetailTabs; business chooses which extra
        // button the detail shows.
        BaseDetailModel m = new BaseDetailModel();
        m.setBusiness(business);
        m.setUrl(url);
        // Fixed next node, module and process P3, the same for every detail built here.
        m.setNextNode("审核");
        m.setModel("oa");
        m.setProcessId("P3");
        // pageTitle and procId go in as extras, and the model as the serializable extra
        // "detailModel".
        return AppRunner.intent(PKG + "ProcDetailTabs", "pageTitle=申请详情,procId=P3").putExtra("detailModel", m);
    }

    @Test
    public void aClubActivityListsItsMembers() {
        runner.libSignIn("teacher1");
        // hid names the club activity whose members are listed.
        Activity users = runner.start(AppRunner.intent(PKG + "oa.SheTuanHuodongUsers", "hid=act1"));
        waitFor(() -> find(users, "共2人") != null);
        // The class text keeps its leading spaces as the row shows it, since the match is exact.
        assertTrue(texts(users).containsAll(Arrays.asList("吴同学", "学号：S0001", "           班级：软件2101", "郑同学", "专业：网络工程")));
        // A second activity, act2, lists one member only and not the first activity's student.
        Activity other = runner.start(AppRunner.intent(PKG + "oa.SheTuanHuodongUsers", "hid=act2"));
        waitFor(() -> find(other, "共1人") != null);
        assertNull(find(other, "吴同学"));
    }
}
