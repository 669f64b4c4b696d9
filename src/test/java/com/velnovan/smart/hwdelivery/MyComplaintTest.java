/*
 * Exercises three screens opened from the My tab. rider1 replies to customer complaints. The
 * manager account rider2 approves or rejects rider appeals and views complaint statistics filtered
 * by time range and type. open() signs in, switches to the My tab and returns the activity the
 * chosen entry starts. decide() takes one appeal from the pending tab through its confirm. Results
 * are read from the screens and from the server state: the complaints and complaintManagement
 * lists, and each order's representationState, which is 3 after an approval and 2 after a
 * rejection.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnovan.smart.hwdelivery.adapter.OrderStatisticAdapter;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.ui.ComplainActivity;
import com.velnovan.smart.hwdelivery.ui.ComplainListActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.OvertimeOrdersAddActivity;
import com.velnovan.smart.hwdelivery.ui.RiderComplaintListActivity;
import com.velnovan.smart.hwdelivery.ui.StatisticActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.ridercomplaint.RiderComplaintOkListFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.ridercomplaint.RiderComplaintTreatListFragment;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.base.ui.imageview.activity.ImagePagerActivity;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the My tab: replying to customer complaints, approving rider appeals
 * and the complaint statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class MyComplaintTest {
    /**
     * A new AppRunner for each test; it gives the server state and each activity a tap starts.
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

    /** Signs the account in, opens the My tab and taps the entry with the id. */
    private Activity open(String account, int entry) {
        MainActivity main = runner.main(account);
        click(main.findViewById(R.id.rb_my));
        click(AppRunner.page(main, MyFragment.class).findViewById(entry));
        // next() returns the activity the entry tap started, so callers check its type themselves.
        return runner.next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void replyingToAComplaint() {
        // rider1's list holds the DDBH0008 complaint with its merchant, type and content lines.
        Activity list = open("rider1", R.id.ll_complain);
        assertTrue(list instanceof ComplainListActivity);
        waitFor(() -> texts(list).contains("订单编号：DDBH0008"));
        assertTrue(texts(list).containsAll(Arrays.asList("商户：小李汉堡", "投诉类型：送餐慢", "投诉内容：送达时间比预计晚")));

        click(row(list, "订单编号：DDBH0008").findViewById(R.id.tv_complain));
        Activity complaint = runner.next();
        assertTrue(complaint instanceof ComplainActivity);
        assertEquals("DDBH0008", text(complaint, R.id.tv_orderId));
        // The order's pay state arrives after the screen opens, so the test waits for 已完成 before
        // typing.
        waitFor(() -> "已完成".equals(text(complaint, R.id.tv_pay_state)));
        ((EditText) complaint.findViewById(R.id.et_reply)).setText("已联系顾客致歉");
        click(complaint.findViewById(R.id.tv_complain));
        // The reply lands on complaint c1 as disReply. Its disTime is checked against only the
        // first 10 characters of Store.now(0).
        JSONObject c1 = Store.find(runner.server.state().complaints, "id", "c1");
        waitFor(() -> "已联系顾客致歉".equals(c1.getString("disReply")));
        assertTrue(c1.getString("disTime").startsWith(Store.now(0).substring(0, 10)));
        waitFor(complaint::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // once replied it opens read-only, from the list read again
        BaseQuickAdapter<?, ?> complaints = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_complain)).getAdapter();
        List<?> before = complaints.getData();
        ((MyRefreshLayout) list.findViewById(R.id.mrl_complain)).autoRefresh();
        AppRunner.idle(300);
        waitFor(() -> complaints.getData() != before && row(list, "订单编号：DDBH0008") != null);
        click(row(list, "订单编号：DDBH0008").findViewById(R.id.tv_complain));
        Activity again = runner.next();
        // A replied complaint opens with its reply in a disabled field and no submit button.
        assertEquals("已联系顾客致歉", text(again, R.id.et_reply));
        assertFalse(again.findViewById(R.id.et_reply).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.tv_complain).getVisibility());
    }

    @Test
    public void anEmptyReplyIsRefusedAndPhotosOpenThePager() {
        Activity list = open("rider1", R.id.ll_complain);
        waitFor(() -> texts(list).contains("订单编号：DDBH0006"));
        click(row(list, "订单编号：DDBH0006").findViewById(R.id.tv_complain));
        Activity complaint = runner.next();
        // Submitting with no reply text shows 请输入 and stores nothing: c7 still has no disReply.
        click(complaint.findViewById(R.id.tv_complain));
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertNull(Store.find(runner.server.state().complaints, "id", "c7").get("disReply"));

        // the 情况属实 / 有误 choice is shown only
        click(complaint.findViewById(R.id.tv_retype));
        // The choice sits in a popup window, found through the application's latest popup.
        click(find(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "情况有误"));
        assertEquals("情况有误", text(complaint, R.id.tv_retype));

        RecyclerView photos = complaint.findViewById(R.id.rv_photo);
        // c7 has two photos. Once the second has loaded it is tapped, and the pager must receive
        // all of c7's comma-separated images with index 1.
        assertEquals(2, photos.getAdapter().getItemCount());
        // the photos are addresses an image loader fetches
        waitFor(() -> ((ImageView) photos.getChildAt(1).findViewById(R.id.iv_img)).getDrawable() != null);
        click(photos.getChildAt(1));
        Intent pager = shadowOf(complaint).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList(Store.find(runner.server.state().complaints, "id", "c7").getString("images").split(",")), pager.getStringArrayListExtra("image_urls"));
        assertEquals(1, pager.getIntExtra("image_index", -1));
    }

    /** Opens the appeal of the order from the pending tab and answers the confirm. */
    private Activity decide(Activity list, String code, int button) {
        View pending = AppRunner.page((FragmentActivity) list, RiderComplaintTreatListFragment.class);
        waitFor(() -> texts(pending).contains(code));
        click(row(pending, code));
        Activity appeal = runner.next();
        assertTrue(appeal instanceof OvertimeOrdersAddActivity);
        // The appeal screen shows the order code in et_name. Callers pass tv_transfer_order to
        // approve or tv_pick to reject, and 确认 sends the choice.
        assertEquals(code, text(appeal, R.id.et_name));
        click(appeal.findViewById(button));
        click(find(appeal, "确认"));
        return appeal;
    }

    @Test
    public void approvingAndRejectingRiderAppeals() {
        // Rider1's pending appeal (the history tab's) is left out, so both of rider4's fit on the screen.
        runner.server.state().order("DDBH0010").put("representationState", 0);
        Activity list = open("rider2", R.id.ll_rider_complaint);
        assertTrue(list instanceof RiderComplaintListActivity);
        assertTrue(texts(list).containsAll(Arrays.asList("骑手申诉", "待我处理", "我已审批")));
        Store st = runner.server.state();

        // Approving DDBH0018 shows 审批成功！ and sets representationState 3. Its appeal text is
        // read-only and its photo has to load.
        Activity appeal = decide(list, "DDBH0018", R.id.tv_transfer_order);
        assertTrue(texts(appeal).containsAll(Arrays.asList("小李汉堡", "超时", "商家出餐慢，等了二十分钟")));
        assertFalse(appeal.findViewById(R.id.et_content).isEnabled());
        RecyclerView photo = appeal.findViewById(R.id.rv_photo);
        waitFor(() -> ((ImageView) photo.getChildAt(0).findViewById(R.id.iv_img)).getDrawable() != null);
        waitFor(appeal::isFinishing);
        assertEquals("审批成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, st.order("DDBH0018").getIntValue("representationState"));
        // Rejecting DDBH0013 sets representationState 2.
        Activity rejected = decide(list, "DDBH0013", R.id.tv_pick);
        waitFor(rejected::isFinishing);
        assertEquals(2, st.order("DDBH0013").getIntValue("representationState"));

        // Resuming the list lets the pending tab reload without the two decided orders.
        runner.resume(list);
        View pending = AppRunner.page((FragmentActivity) list, RiderComplaintTreatListFragment.class);
        waitFor(() -> !texts(pending).contains("DDBH0018") && !texts(pending).contains("DDBH0013"));
        click(find(list, "我已审批"));
        View done = AppRunner.page((FragmentActivity) list, RiderComplaintOkListFragment.class);
        ((MyRefreshLayout) done.findViewById(R.id.srl_order_delevery)).autoRefresh();
        waitFor(() -> texts(done).contains("DDBH0013"));
        assertEquals("同意", text(row(done, "DDBH0018"), R.id.tv_pick_appeal));
        assertEquals("拒绝", text(row(done, "DDBH0013"), R.id.tv_pick_appeal));
        click(row(done, "DDBH0013"));
        Activity readOnly = runner.next();
        // A decided appeal opens with its decision row and save button hidden.
        assertEquals(View.GONE, readOnly.findViewById(R.id.ll_pick).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.tv_save).getVisibility());
        assertFalse(readOnly.findViewById(R.id.et_content).isEnabled());
    }

    @Test
    public void anAppealIsDecidedOnce() {
        Activity list = open("rider2", R.id.ll_rider_complaint);
        View pending = AppRunner.page((FragmentActivity) list, RiderComplaintTreatListFragment.class);
        waitFor(() -> texts(pending).contains("DDBH0018"));
        assertTrue(texts(pending).contains("PS001/13800000001"));
        // The server marks DDBH0018 as already decided after the list has shown it. The decision
        // is then refused with 该申诉已审批, the state stays 2, and the screen stays open.
        runner.server.state().order("DDBH0018").put("representationState", 2);
        Activity appeal = decide(list, "DDBH0018", R.id.tv_transfer_order);
        waitFor(() -> "该申诉已审批".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, runner.server.state().order("DDBH0018").getIntValue("representationState"));
        assertFalse(appeal.isFinishing());
    }

    /** The order codes of the complaints the statistics list holds (rows below the screen are not laid out). */
    private static List<String> complaints(Activity statistic) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = statistic.findViewById(R.id.rv_statistic);
        // The codes follow the adapter's data order.
        for (ComplainListBean b : ((OrderStatisticAdapter) rv.getAdapter()).getData()) {
            out.add(b.getOrderCode());
        }
        return out;
    }

    /** Picks the range in the time popup (the date pickers write the days into its fields) and finishes. */
    private static void range(Activity statistic, String start, String end) {
        // The date pickers are skipped by writing the days straight into the popup's text fields
        // before finishing.
        click(statistic.findViewById(R.id.tv_time));
        View pop = shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.tv_history_start)).setText(start);
        ((TextView) pop.findViewById(R.id.tv_history_end)).setText(end);
        click(pop.findViewById(R.id.tv_history_finish));
    }

    @Test
    public void complaintStatisticsByTimeAndType() {
        Activity statistic = open("rider2", R.id.ll_statistics);
        assertTrue(statistic instanceof StatisticActivity);
        // With no range set, the list loads four complaints.
        waitFor(() -> complaints(statistic).size() == 4);

        // The range runs from three day-steps back to today. It keeps DDBH0008 and DDBH0006, in
        // that order, and shows the two days joined by " - ".
        String start = Store.now(-3 * 1440).substring(0, 10), today = Store.now(0).substring(0, 10);
        range(statistic, start, today);
        waitFor(() -> complaints(statistic).equals(Arrays.asList("DDBH0008", "DDBH0006")));
        assertTrue(texts(statistic).contains(start + " - " + today));

        // The type filter 投诉商户 narrows the list to DDBH0006, whose row shows 张三, 小李汉堡, 餐品洒漏 and
        // 待处理.
        click(statistic.findViewById(R.id.tv_type));
        click(find(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "投诉商户"));
        waitFor(() -> complaints(statistic).equals(Arrays.asList("DDBH0006")));
        assertEquals("投诉商户", text(statistic, R.id.tv_type));
        assertTrue(texts(statistic).containsAll(Arrays.asList("张三", "小李汉堡", "餐品洒漏", "待处理")));

        // cm5 copies cm2's fields, type included, under DDBH0003. With a createTime of
        // Store.now(-1500) inside the range, the refreshed list grows to two.
        JSONObject added = Store.find(runner.server.state().complaintManagement, "id", "cm2").clone();
        added.put("id", "cm5");
        added.put("orderCode", "DDBH0003");
        added.put("createTime", Store.now(-1500));
        runner.server.state().complaintManagement.add(added);
        ((MyRefreshLayout) statistic.findViewById(R.id.mrl_statistic)).autoRefresh();
        waitFor(() -> complaints(statistic).size() == 2);
    }

    @Test
    public void aRangeNeedsBothDays() {
        Activity statistic = open("rider2", R.id.ll_statistics);
        waitFor(() -> complaints(statistic).size() == 4);
        // With no end day the list still holds its four rows after 300 ms. A range from 12 to 5
        // day-steps back then leaves only DDBH0004.
        range(statistic, Store.now(-3 * 1440).substring(0, 10), "");
        AppRunner.idle(300);
        waitFor(() -> complaints(statistic).size() == 4);
        range(statistic, Store.now(-12 * 1440).substring(0, 10), Store.now(-5 * 1440).substring(0, 10));
        waitFor(() -> complaints(statistic).equals(Arrays.asList("DDBH0004")));
    }
}
