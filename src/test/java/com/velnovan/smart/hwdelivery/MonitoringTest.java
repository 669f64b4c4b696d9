/*
 * Tests the manager's real-time monitoring. It is reached as rider2 through the My tab, and reads
 * order counts, rider counts and rider rows that come from the server state. The tests also cover
 * a refresh after server-side edits, folding the rider lists, the eight order lists monitoring
 * opens, the order search, and the slow-merchant screens for restoring, reviewing and adding
 * merchants. Order lists are read from the OrderCouierAdapter data through codes() rather than
 * from views. listOf() waits until the opened list holds an exact number of codes. Expected values
 * are tied to the fixture orders, such as DDBH0015 to DDBH0017 under 赵六.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.adapter.OrderCouierAdapter;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.ui.CourierOrderListActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.RealTimeMonitoringActivity;
import com.velnovan.smart.hwdelivery.ui.SlowDeliveryMerListActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.slow.SlowDeliveryListFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.slow.SlowRecordListFragment;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the manager (ping 1): real-time monitoring, the order lists behind it and the
 * slow merchants.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    /**
     * A new AppRunner for each test; it gives the server state and the next started activity.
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

    /** Signs the manager in and opens real-time monitoring from the My tab. */
    private Activity monitoring() {
        // rider2 is the account used as manager. The entry sits in MyFragment, so the My tab has
        // to be opened first.
        MainActivity main = runner.main("rider2");
        click(main.findViewById(R.id.rb_my));
        click(AppRunner.page(main, MyFragment.class).findViewById(R.id.ll_real_time_monitoring));
        Activity a = runner.next();
        assertTrue(a instanceof RealTimeMonitoringActivity);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The order codes a list holds (rows below the screen are not laid out). */
    private static List<String> codes(Activity list) {
        // The codes follow the adapter's data order. The result is empty until the first load
        // arrives.
        List<String> out = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.rv_order_pick);
        for (OrderListBean o : ((OrderCouierAdapter) rv.getAdapter()).getData()) {
            out.add(o.getOrderCode());
        }
        return out;
    }

    /** Taps the view, starts the list it opens and waits for its rows. */
    private List<String> listOf(View entry, int rows) {
        click(entry);
        Activity list = runner.next();
        assertTrue(list instanceof CourierOrderListActivity);
        // The wait is on the exact count, so a list that has not finished loading is not returned
        // early.
        waitFor(() -> codes(list).size() == rows);
        return codes(list);
    }

    @Test
    public void monitoringShowsTheSchoolsOrdersAndRiders() {
        Activity m = monitoring();
        waitFor(() -> texts(m).contains("赵六(3单)"));
        // The two totals, 7 and 3 orders, are waited for together with the rider rows.
        waitFor(() -> "7单".equals(text(m, R.id.tv_delivery_order)) && "3单".equals(text(m, R.id.tv_delivery_in_order)));
        // pickups: DDBH0016 is due within 15 minutes, DDBH0015 is late; deliveries: two due soon, one late
        assertEquals("1单", text(m, R.id.tv_my_consumption_discount));
        assertEquals("1单", text(m, R.id.tv_no_liability_refusal));
        assertEquals("2单", text(m, R.id.tv_my_consumption_in_discount));
        assertEquals("1单", text(m, R.id.tv_no_liability_in_refusal));
        List<String> seen = texts(m);
        assertTrue(seen.containsAll(Arrays.asList("张三", "王五", "李四", "张三(3单)", "李四(4单)", "已超时订单2单", "即将超时订单1单")));
        // 2 riders on the job, 2 off duty and 3 with orders. Moving r3 offline below should drop
        // the on-job count to 1.
        assertEquals("2人", text(m, R.id.tv_on_the_job_delivery_staff));
        assertEquals("2人", text(m, R.id.tv_off_duty_delivery_staff));
        assertEquals("3人", text(m, R.id.tv_yes_order_staff));

        // r3 goes offline and DDBH0015 is finished. After tv_break: on-job 2→1, 赵六 3→2 orders,
        // total 7→6, and the late-pickup count 1→0, because DDBH0015 was that late pickup.
        runner.server.state().rider("r3").put("orderStatus", "下线");
        runner.server.state().order("DDBH0015").put("orderStatus", "已完成");
        click(m.findViewById(R.id.tv_break));
        // the riders and the order counts come with separate requests
        waitFor(() -> "1人".equals(text(m, R.id.tv_on_the_job_delivery_staff)) && texts(m).contains("赵六(2单)")
                && "6单".equals(text(m, R.id.tv_delivery_order)) && "0单".equals(text(m, R.id.tv_no_liability_refusal)));
    }

    @Test
    public void theListsFoldOpenAndShut() {
        Activity m = monitoring();
        View on = m.findViewById(R.id.rv_on_job_delivery_staff);
        // Each header tap toggles its own list. Two taps bring the on-duty list back to visible,
        // and the with-order header folds only its list.
        click(m.findViewById(R.id.linear_on_duty));
        assertEquals(View.GONE, on.getVisibility());
        click(m.findViewById(R.id.linear_on_duty));
        assertEquals(View.VISIBLE, on.getVisibility());
        click(m.findViewById(R.id.linear_yes_order_duty));
        assertEquals(View.GONE, m.findViewById(R.id.rv_yes_order_staff).getVisibility());
    }

    @Test
    public void theEightOrderListsAndTheSearch() {
        Activity m = monitoring();
        waitFor(() -> texts(m).contains("赵六(3单)"));
        // Each count block opens the list behind it. Due-soon and late pickups give one order
        // each; the late delivery is DDBH0017.
        assertEquals(Arrays.asList("DDBH0016"), listOf(m.findViewById(R.id.ll_consumption_discount), 1));
        assertEquals(Arrays.asList("DDBH0015"), listOf(m.findViewById(R.id.ll_no_liability_refusal), 1));
        // oldest order first, as the lists ask
        assertEquals(Arrays.asList("DDBH0007", "DDBH0006"), listOf(m.findViewById(R.id.ll_consumption_in_discount), 2));
        assertEquals(Arrays.asList("DDBH0017"), listOf(m.findViewById(R.id.ll_no_liability_in_refusal), 1));
        // 赵六's row opens three lists. The status text gives his two late orders, the on-duty text
        // his due-soon DDBH0016, and the row itself all three.
        View zhao = row(m, "赵六(3单)");
        assertEquals(Arrays.asList("DDBH0015", "DDBH0017"), listOf(zhao.findViewById(R.id.tv_real_time_status), 2));
        assertEquals(Arrays.asList("DDBH0016"), listOf(zhao.findViewById(R.id.tv_real_time_on_duty), 1));
        assertEquals(Arrays.asList("DDBH0015", "DDBH0016", "DDBH0017"), listOf(zhao, 3));

        click(m.findViewById(R.id.tv_checking_order));
        Activity search = runner.next();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search).getVisibility());
        ((EditText) search.findViewById(R.id.et_search)).setText("08");
        // Even after 300 ms idle the list is still empty for 08. 008 then matches DDBH0008 only.
        AppRunner.idle(300);
        assertTrue("two characters search nothing", codes(search).isEmpty());
        ((EditText) search.findViewById(R.id.et_search)).setText("008");
        waitFor(() -> codes(search).equals(Arrays.asList("DDBH0008")));

        click(row(search, "订单号：DDBH0008"));
        // Tapping a result starts OrderInfoActivity. Only the started intent's component is
        // checked; that activity is not run.
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the slow merchants from monitoring. */
    private SlowDeliveryMerListActivity slowMerchants() {
        Activity m = monitoring();
        click(m.findViewById(R.id.tv_ccm_order));
        // The cast fails at once if tv_ccm_order opens some other screen.
        return (SlowDeliveryMerListActivity) runner.next();
    }

    @Test
    public void slowMerchantsAreListedRestoredReportedAndAdded() {
        SlowDeliveryMerListActivity slow = slowMerchants();
        assertTrue(texts(slow).containsAll(Arrays.asList("当前出餐慢商户", "出餐慢商户记录")));
        View current = AppRunner.page(slow, SlowDeliveryListFragment.class);
        waitFor(() -> texts(current).contains("小李汉堡"));

        // restore after the confirm
        click(row(current, "小李汉堡").findViewById(R.id.tv_fm_pd_delete));
        click(find(slow, "恢复"));
        // Restoring 小李汉堡 must leave slowTips empty, so it was the server's only slow tip.
        waitFor(() -> runner.server.state().slowTips.isEmpty());
        waitFor(() -> !texts(current).contains("小李汉堡"));

        // the records of the last 7 days, one merchant's reports unfolded, then the last 3 days
        click(find(slow, "出餐慢商户记录"));
        View records = AppRunner.page(slow, SlowRecordListFragment.class);
        waitFor(() -> texts(records).contains("老王米粉"));
        assertTrue(texts(records).containsAll(Arrays.asList("小李汉堡", "被骑手反馈出餐慢2次", "被骑手反馈出餐慢1次")));
        // The row's tv_fm_pd_delete unfolds the riders who reported it, 李四 and 张三, and the button
        // then reads 收起.
        click(row(records, "小李汉堡").findViewById(R.id.tv_fm_pd_delete));
        waitFor(() -> texts(records).contains("李四"));
        assertTrue(texts(records).containsAll(Arrays.asList("收起", "张三")));
        // Picking the 3-day range drops 老王米粉, which has no report in that span. One 出餐慢1次 line
        // still remains.
        click(records.findViewById(R.id.tv_assistant_store_status));
        click(find(slow, "确定"));
        waitFor(() -> !texts(records).contains("老王米粉"));
        assertEquals("近3天", ((TextView) records.findViewById(R.id.tv_assistant_store_status)).getText().toString());
        assertTrue(texts(records).contains("被骑手反馈出餐慢1次"));

        // add a merchant: it then shows in the list
        click(slow.findViewById(R.id.btn_big_data));
        Activity add = runner.next();
        waitFor(() -> texts(add).contains("老王米粉"));
        // the next page holds no more merchants: pulling up adds no row
        RecyclerView merchants = add.findViewById(R.id.rv_order_pick);
        int shown = merchants.getAdapter().getItemCount();
        AppRunner.loadMore(merchants);
        AppRunner.settle(300);
        assertEquals(shown, merchants.getAdapter().getItemCount());
        // Selecting 老王米粉 and adding it finishes the add screen and stores m1 as the first slow
        // tip, since the list was emptied above.
        click(row(add, "老王米粉").findViewById(R.id.tv_fm_pd_delete));
        click(find(add, "添加"));
        waitFor(add::isFinishing);
        assertEquals("m1", runner.server.state().slowTips.get(0).getString("merId"));
        ((MyRefreshLayout) current.findViewById(R.id.srl_order_delevery)).autoRefresh();
        waitFor(() -> texts(current).contains("老王米粉"));
    }

    @Test
    public void aSlowMerchantIsNotAddedTwice() {
        SlowDeliveryMerListActivity slow = slowMerchants();
        click(slow.findViewById(R.id.btn_big_data));
        Activity add = runner.next();
        // Here 小李汉堡 is still a slow merchant. Adding it again is refused with a toast, slowTips
        // keeps its single entry, and the add screen stays open.
        waitFor(() -> texts(add).contains("小李汉堡"));
        click(row(add, "小李汉堡").findViewById(R.id.tv_fm_pd_delete));
        click(find(add, "添加"));
        waitFor(() -> "该商户已是出餐慢商户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, runner.server.state().slowTips.size());
        assertFalse(add.isFinishing());
    }
}
