/*
 * Drives the library's notice screens under Robolectric against the stub server that AppRunner
 * holds. Each test signs an account in with runner.libSignIn, starts a screen by class name and
 * taps views found by their text. It then waits for lists to fill and checks both what the screens
 * show and what the server's Store recorded. A fresh AppRunner is made before each test and
 * stopped after it. A result from the sending form or the address book reaches the screen that
 * asked for it only when a test passes it on with shadowOf(...).receiveResult, as pickRecipient
 * does.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.activity.oa.SelectUserActivity;
import lib.goaltall.core.common_moudle.activity.oa.notice.NoticeDetail;
import lib.goaltall.core.common_moudle.activity.oa.notice.NoticeReceveActivity;
import lib.goaltall.core.common_moudle.activity.oa.notice.NoticeSendActivity;
import lib.goaltall.core.common_moudle.activity.oa.notice.NoticeSendAddActivity;
import lib.goaltall.core.common_moudle.activity.oa.notice.NoticeSendNewActivity;
import lib.goaltall.core.common_moudle.fragment.BaseActivityInfoDetail;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.tapRow;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's notices: the hub, sent notices, writing one, received notices and their detail. */
@RunWith(RobolectricTestRunner.class)
public class LibNoticeTest {
    /**
     * Package prefix for the notice activities; AppRunner.intent gets this prefix joined with a
     * simple class name, such as OA + "NoticeSendNewActivity".
     */
    private static final String OA = "lib.goaltall.core.common_moudle.activity.oa.notice.";
    /**
     * Created anew in setUp for every test, so server state changed by one test is reached only
     * through this runner.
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
    public void theHubOpensTheSentNoticesOfTheSignedInUser() {
        // The hub's lists load for whoever is signed in, so the account is set before the first
        // screen starts.
        runner.libSignIn("teacher1");
        Activity hub = runner.start(AppRunner.intent(OA + "NoticeManagerAvtivity", ""));
        assertTrue(texts(hub).contains("通知管理"));
        click(find(hub, "通知发送"));
        Activity sent = runner.next();
        assertTrue(sent instanceof NoticeSendNewActivity);
        // The sent list loads asynchronously; the later checks read its texts only after the first
        // title has appeared.
        waitFor(() -> texts(sent).contains("校园网维护通知"));
        assertTrue(texts(sent).contains("食堂开放时间调整"));
        assertTrue(texts(sent).contains("发送人：周老师/后勤处"));
        // 教务会议 was sent by another teacher.
        assertFalse(texts(sent).contains("教务会议"));
        // The hub stays open under the sent list, so tapping its second entry starts the received
        // list as the next activity.
        click(find(hub, "通知接收"));
        assertTrue(runner.next() instanceof NoticeReceveActivity);
    }

    @Test
    public void aSentNoticeOpensItsDetail() {
        runner.libSignIn("teacher1");
        // Starts the sent list directly rather than through the hub; the rows it loads depend only
        // on the signed-in account.
        Activity sent = runner.start(AppRunner.intent(OA + "NoticeSendNewActivity", ""));
        waitFor(() -> texts(sent).contains("校园网维护通知"));
        tapRow(sent, "校园网维护通知");
        Activity detail = runner.next();
        assertTrue(detail instanceof BaseActivityInfoDetail);
        List<String> seen = texts(detail);
        assertTrue(seen.contains("通知发送详情"));
        // The send detail lists the notice's recipients, and 郑老师 is expected among them.
        assertTrue(seen.contains("郑老师"));
        assertTrue(seen.contains("本周六上午校园网停机维护。"));
        // 郑老师 has received it.
        runner.libSignIn("teacher3");
        // Checks the recipient's side by signing in again and opening the received list as that
        // account.
        Activity received = runner.start(AppRunner.intent(OA + "NoticeReceveActivity", ""));
        waitFor(() -> texts(received).contains("校园网维护通知"));
    }

    @Test
    public void aNoticeWrittenAndSentShowsInTheRecipientsReceivedList() {
        runner.libSignIn("teacher2");
        Activity sent = runner.start(AppRunner.intent(OA + "NoticeSendNewActivity", ""));
        // teacher2 has no sent notices yet, so the list settles on the empty text before one is
        // added.
        waitFor(() -> texts(sent).contains("暂无数据"));
        // The top-right button opens the form for a result; peekNextStartedActivityForResult reads
        // the request without removing it, so runner.next can still take the form.
        click(sent.findViewById(lib.goaltall.core.R.id.top_right));
        int asked = shadowOf(sent).peekNextStartedActivityForResult().requestCode;
        Activity add = runner.next();
        assertTrue(add instanceof NoticeSendAddActivity);
        ((LableEditText) add.findViewById(lib.goaltall.core.R.id.s_title)).setText("消防演练");
        ((EditText) add.findViewById(lib.goaltall.core.R.id.s_content)).setText("周五下午全体参加消防演练。");
        // Fills the recipient through the address book; the form only shows the name after the
        // picker's result has been handed back.
        pickRecipient(add, "吴同学");
        assertTrue(texts(add).contains("吴同学"));
        click(find(add, "提交"));
        // Saving is asynchronous, and the form finishes only once it is done, so the toast and the
        // Store are read after that.
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Store st = runner.server.state();
        // The notice just saved is read as the last entry of the server's informSends list.
        JSONObject notice = st.informSends.get(st.informSends.size() - 1);
        assertEquals("消防演练", notice.getString("sendTitle"));
        assertEquals("T0002", notice.getString("senderUserNumber"));
        assertEquals("s1", notice.getString("recipientsUserNumber"));
        // The stored notice carries the sender's and recipient's user numbers and the audit type,
        // as the form sent them.
        assertEquals("需要审核", notice.getString("auditType"));
        // A result comes back only to a screen that asked for one.
        assertTrue(asked >= 0);
        // Robolectric does not deliver results by itself. receiveResult finds the request by the
        // intent that started the form, so add.getIntent() is passed with the form's result code
        // and no data, and the list reloads.
        shadowOf(sent).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitFor(() -> texts(sent).contains("消防演练"));

        // The recipient signs in to see the new notice in their received list, with its sender
        // shown.
        runner.libSignIn("student1");
        Activity received = runner.start(AppRunner.intent(OA + "NoticeReceveActivity", ""));
        waitFor(() -> texts(received).contains("消防演练"));
        assertTrue(texts(received).contains("发件人：钱老师/后勤处"));
    }

    @Test
    public void aReceivedNoticeOpensReadAndItsAttachmentIsListed() {
        runner.libSignIn("teacher1");
        Activity received = runner.start(AppRunner.intent(OA + "NoticeReceveActivity", ""));
        waitFor(() -> texts(received).contains("教务会议"));
        // The unread marker shows before the row is opened, which is what the later read check is
        // compared against.
        assertTrue(texts(received).contains("未读"));
        tapRow(received, "教务会议");
        Activity detail = runner.next();
        assertTrue(detail instanceof NoticeDetail);
        // The reception record is taken straight from the Store so the read flag set by the server
        // can be polled.
        JSONObject row = Store.find(runner.server.state().informReceptions, "id", "n-3-t1");
        // Opening the detail marks the reception read on the server asynchronously, so the flag is
        // waited for rather than asserted at once.
        waitFor(() -> "已读".equals(row.getString("readStatus")));
        waitFor(() -> texts(detail).contains("会议议程.txt"));
        List<String> seen = texts(detail);
        assertTrue(seen.contains("教务会议"));
        assertTrue(seen.contains("作者：郑老师"));
    }

    @Test
    public void theTabbedSentListOpensAPendingNoticeInTheFormAndASentOneInTheDetail() {
        runner.libSignIn("teacher1");
        // Cast to reach the tab activity's viewpager, whose children are the tab pages.
        NoticeSendActivity tabs = (NoticeSendActivity) runner.start(AppRunner.intent(OA + "NoticeSendActivity", ""));
        waitFor(() -> texts(tabs).contains("校园网维护通知"));
        // Child 0 is taken as the first tab's page; a pending notice there opens in the editable
        // form, not the detail.
        tapRow(tabs.viewpager.getChildAt(0), "校园网维护通知");
        Activity form = runner.next();
        assertTrue(form instanceof NoticeSendAddActivity);
        assertTrue(texts(form).contains("校园网维护通知"));
        assertTrue(texts(form).contains("本周六上午校园网停机维护。"));
        // Switching to the second tab and idling the main looper lets that page be created and
        // start loading.
        tabs.viewpager.setCurrentItem(1);
        AppRunner.idle(0);
        View sentTab = tabs.viewpager.getChildAt(1);
        waitFor(() -> texts(sentTab).contains("食堂开放时间调整"));
        tapRow(sentTab, "食堂开放时间调整");
        Activity detail = runner.next();
        assertTrue(detail instanceof BaseActivityInfoDetail);
        // The send detail of the second tab lists its recipient.
        assertTrue(texts(detail).contains("吴同学"));

        // The pending notice, changed in its form and sent again, takes the old one's place.
        ((LableEditText) form.findViewById(lib.goaltall.core.R.id.s_title)).setText("校园网维护改期");
        // The form already holds the old recipients; one more is picked before sending again.
        pickRecipient(form, "郑老师");
        click(find(form, "提交"));
        waitFor(form::isFinishing);
        Store st = runner.server.state();
        // Resending a pending notice removes the old record n-1 and all receptions pointing at it.
        assertNull(Store.find(st.informSends, "id", "n-1"));
        assertNull(Store.find(st.informReceptions, "sendId", "n-1"));
        // Only the title was changed, so the content is carried over unchanged into the new
        // record.
        assertEquals("本周六上午校园网停机维护。", Store.find(st.informSends, "sendTitle", "校园网维护改期").getString("sendContent"));
        // A new notice from the add button reloads the tabs on return as well.
        click(tabs.findViewById(lib.goaltall.core.R.id.top_right));
        // A non-negative request code shows the add button started the form for a result, which is
        // what lets the tabs reload on return.
        assertTrue(shadowOf(tabs).peekNextStartedActivityForResult().requestCode >= 0);
    }

    @Test
    public void aReadNoticeMovesFromUnreadToReadAndAnExpiredSessionAsksToSignInAgain() {
        runner.libSignIn("teacher1");
        NoticeReceveActivity received = (NoticeReceveActivity) runner.start(AppRunner.intent(OA + "NoticeReceveActivity", ""));
        waitFor(() -> texts(received).contains("教务会议"));
        // Before anything is opened, the unread tab (child 0) does not hold 期中教学检查, which sits in
        // the read tab.
        assertFalse(texts(received.viewpager.getChildAt(0)).contains("期中教学检查"));
        tapRow(received.viewpager.getChildAt(0), "教务会议");
        // The opened detail itself is not checked; only its effect on the list behind it matters.
        runner.next();
        // The detail marks it read and asks the list to reload its unread tab.
        waitFor(() -> !texts(received.viewpager.getChildAt(0)).contains("教务会议"));
        received.viewpager.setCurrentItem(1);
        AppRunner.idle(0);
        // The read tab is selected and idled so its page exists, then polled until the opened
        // notice appears there.
        waitFor(() -> texts(received.viewpager.getChildAt(1)).contains("教务会议"));
        assertTrue(texts(received.viewpager.getChildAt(1)).contains("期中教学检查"));

        // Clearing the server's tokens ends the session, so the next request is answered as
        // expired and the screen shows the sign-in-again message.
        runner.server.state().tokens.clear();
        Activity sent = runner.start(AppRunner.intent(OA + "NoticeSendNewActivity", ""));
        waitFor(() -> texts(sent).contains("您的登录信息已过期,或您的帐号在别处登录,请您重新登录!"));
    }

    @Test
    public void selectingEveryoneInTheAddressBookSendsTheNoticeToEachUser() {
        runner.libSignIn("teacher1");
        // Starts the form on its own; the recipients here come from the address book's select-all
        // rather than from pickRecipient.
        Activity add = runner.start(AppRunner.intent(OA + "NoticeSendAddActivity", ""));
        ((LableEditText) add.findViewById(lib.goaltall.core.R.id.s_title)).setText("全员会议");
        ((EditText) add.findViewById(lib.goaltall.core.R.id.s_content)).setText("周一全员会议。");
        click(find(add, "接收人"));
        Activity pick = runner.next();
        waitFor(() -> texts(pick).contains("学生"));
        click(find(pick, "全选"));
        click(find(pick, "确定"));
        assertTrue(pick.isFinishing());
        // The address book's result intent carries the selection, so it is handed to the form
        // together with the result code.
        shadowOf(add).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppRunner.idle(0);
        // The recipient field shows a shortened list of names ending in "...", not every selected
        // user.
        assertTrue(texts(add).contains("张三,李四,王五,赵六,孙七,周老师..."));
        click(find(add, "提交"));
        waitFor(add::isFinishing);
        Store st = runner.server.state();
        // The id of the notice just saved is what each reception's sendId is compared with.
        String id = st.informSends.get(st.informSends.size() - 1).getString("id");
        for (String number : new String[]{"T0001", "T0003", "S0001"}) {
            boolean got = false;
            for (JSONObject r : st.informReceptions) {
                // The OR across all receptions means one matching row is enough; the assertion
                // message names any user number without a reception.
                got |= id.equals(r.getString("sendId")) && number.equals(r.getString("recipientsUserNumber"));
            }
            assertTrue(number, got);
        }
    }

    @Test
    public void aNoticeNeedsATitleTextAndRecipients() {
        runner.libSignIn("teacher1");
        Activity add = runner.start(AppRunner.intent(OA + "NoticeSendAddActivity", ""));
        // Number of sent notices before any submit, used to prove that refused submits store
        // nothing.
        int before = runner.server.state().informSends.size();
        click(find(add, "提交"));
        // The form checks title, then content, then recipients; each field filled in turn brings
        // up the next message.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((LableEditText) add.findViewById(lib.goaltall.core.R.id.s_title)).setText("消防演练");
        click(find(add, "提交"));
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(lib.goaltall.core.R.id.s_content)).setText("周五下午。");
        click(find(add, "提交"));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        // Waits 300 ms so any request a submit might have sent would have landed before the count
        // is compared.
        AppRunner.settle(300);
        assertEquals(before, runner.server.state().informSends.size());
        assertFalse(add.isFinishing());
        // A recipient the server no longer has refuses the notice, and nothing of it is stored.
        pickRecipient(add, "郑老师");
        Store st = runner.server.state();
        int received = st.informReceptions.size();
        // Removing user t3 from the server after the pick makes the server refuse the notice.
        st.users.remove(Store.find(st.users, "id", "t3"));
        click(find(add, "提交"));
        waitFor(() -> "接收人不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Both counts are compared in one string, so a failure shows the notices and the
        // receptions together.
        assertEquals(before + " " + received, st.informSends.size() + " " + st.informReceptions.size());
    }

    /** Opens the address book from the form, searches the name and taps it; the pick comes back to the form. */
    private void pickRecipient(Activity form, String name) {
        // Opens the address book from the form's recipient row; the picker is the next started
        // activity.
        click(find(form, "接收人"));
        Activity pick = runner.next();
        assertTrue(pick instanceof SelectUserActivity);
        // The address book loads its groups asynchronously; the staff group label shows it is
        // ready for searching.
        waitFor(() -> texts(pick).contains("教职工"));
        ((EditText) pick.findViewById(lib.goaltall.core.R.id.et_search)).setText(name.substring(0, 1));
        AppRunner.idle(0);
        click(AppRunner.row(pick, name));
        // Tapping a row ends the picker at once, with the pick in its result intent.
        assertTrue(pick.isFinishing());
        // Hands the picker's result to the form as Robolectric would not, and idles so the form
        // shows the chosen name.
        shadowOf(form).receiveResult(pick.getIntent(),
                shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppRunner.idle(0);
    }
}
