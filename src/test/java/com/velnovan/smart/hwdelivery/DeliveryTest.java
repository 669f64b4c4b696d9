/*
 * Runs the order screen's delivery tab end to end under Robolectric. Each test gets a fresh
 * AppRunner and store, signs a seed rider in, opens the main screen on the third order tab, and
 * taps through rows, dialogs and popups. It then checks both what the screen shows and what the
 * server store now holds. Row lookups, taps and toast waits go through AppRunner and PickUpTest
 * helpers, which run the main looper while replies arrive on other threads.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.order.DeliveryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.PickUpTest.row;
import static com.velnovan.smart.hwdelivery.PickUpTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders in delivery, marking them delivered, calls, order details, the express mini-program. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    private AppRunner runner;
    /**
     * The server's in-memory state; tests edit it before opening a screen and read it afterwards
     * to see what the app's requests changed.
     */
    private Store st;

    @Before
    public void setUp() {
        // A new runner starts a new server and clears the session and settings that earlier tests
        // left in static stores.
        runner = new AppRunner();
        st = runner.server.state();
    }

    @After
    public void tearDown() {
        // Closes the screens this test started and lets pending replies land, so nothing posts
        // into the next test's application.
        runner.stop();
    }

    /** The main screen with the order tab's 配送中 tab tapped. */
    private MainActivity deliveryPage(String account) {
        // main() signs in and waits out the splash; the tab at index 2 of the order TabLayout is
        // then selected.
        MainActivity main = runner.main(account);
        ((TabLayout) main.findViewById(R.id.tl_order)).getTabAt(2).select();
        return main;
    }

    private String status(String code) {
        // Reads the status from the store, so it reflects what the app's requests changed, not
        // what the screen draws.
        return st.order(code).getString("orderStatus");
    }

    /** The dialogs' HTML texts lose their leading blanks. */
    private static boolean shows(Activity activity, String text) {
        // Each text is trimmed before comparing, so a match needs the same words but not the same
        // surrounding whitespace.
        return texts(activity).stream().anyMatch(t -> t.trim().equals(text));
    }

    @Test
    public void theDeliveryTabListsMyOrdersOnTheirWay() {
        MainActivity main = deliveryPage("rider1");
        row(main, "#6");
        // The badge reads 2, matching the two rows, #6 and #7, that rider1 has in delivery.
        assertEquals("2", ((TextView) main.findViewById(R.id.notify_my)).getText().toString());
        List<String> seen = texts(main);
        assertTrue(seen.contains("小李汉堡 13900000002"));
        assertTrue(seen.contains("何** 13700000006"));
        assertTrue(seen.contains("确认送达"));
        ((RecyclerView) main.findViewById(R.id.rv_order_delevery)).scrollToPosition(1);
        // #7 is the second row, so the list is scrolled to position 1 first; otherwise its view
        // might not be bound when it is looked up.
        row(main, "#7");
        assertTrue(texts(main).contains("转运地点:北门转运点"));
    }

    @Test
    public void choosingADeliveryAreaListsOnlyItsOrders() {
        MainActivity main = deliveryPage("rider1");
        RecyclerView list = main.findViewById(R.id.rv_order_delevery);
        // Both orders must be listed before filtering, so the later count of 1 can only come from
        // the area choice.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View area = AppRunner.page(main, DeliveryFragment.class).findViewById(R.id.tv_area);
        // The tap is repeated on each pump until a popup window has been shown, rather than
        // relying on one tap to open it.
        AppRunner.waitFor(() -> {
            click(area);
            return shadowOf(AppRunner.app()).getLatestPopupWindow() != null;
        });
        // The popup's content view is searched like a screen, and the tap goes to the row that
        // holds the area name.
        click(AppRunner.row(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "东区宿舍"));
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(main).contains("#7"));
    }

    @Test
    public void deliveringToTheCustomersHandAndConfirmingDelivery() {
        MainActivity main = deliveryPage("rider1");
        // #6 is delivered through its hand-delivery button, whose dialog warns that the goods must
        // be in the customer's hands.
        click(row(main, "#6").findViewById(R.id.tv_send_to_customer));
        assertTrue(shows(main, "请确认已将订单商品送达顾客手中，否则会被投诉哦。"));
        click(find(main, "送到了"));
        waitForToast("配送完成!");
        assertEquals("已完成", status("DDBH0006"));
        // A hand delivery sets szkh to 1 on the order record.
        assertEquals(1, st.order("DDBH0006").getIntValue("szkh"));
        click(row(main, "#7").findViewById(R.id.tv_pick));
        click(find(main, "送到了"));
        // This time the wait looks for a view showing the completion text rather than for a toast.
        AppRunner.waitFor(() -> find(main, "配送完成") != null);
        assertEquals("已完成", status("DDBH0007"));
        // #7 is delivered through tv_pick, which must leave szkh unset.
        assertNull(st.order("DDBH0007").get("szkh"));
    }

    @Test
    public void deliveringTheTickedRows() {
        MainActivity main = deliveryPage("rider1");
        // #6 is ticked through ll_new_order_delivery and #7 through its checkbox, so both ways of
        // selecting a row are covered.
        click(row(main, "#6").findViewById(R.id.ll_new_order_delivery));
        ((RecyclerView) main.findViewById(R.id.rv_order_delevery)).scrollToPosition(1);
        click(row(main, "#7").findViewById(R.id.cb_new_order_delivery));
        click(find(main, "批量送达"));
        // The prompt names the first ticked order and the count, here #6 and 2.
        assertTrue(texts(main).contains("您即将对#6等2个订单进行批量送达操作,请确认是否进行此操作?"));
        click(find(main, "确认送达"));
        waitForToast("配送完成!");
        assertEquals("已完成", status("DDBH0006"));
        assertEquals("已完成", status("DDBH0007"));
    }

    @Test
    public void aBatchAfterAHandDeliveryIsNotMarkedHanded() {
        MainActivity main = deliveryPage("rider1");
        click(row(main, "#6").findViewById(R.id.tv_send_to_customer));
        click(find(main, "送到了"));
        waitForToast("配送完成!");
        // Waits until #6 has left the list, so the batch that follows holds #7 alone.
        AppRunner.waitFor(() -> AppRunner.row(main, "#6") == null);
        click(row(main, "#7").findViewById(R.id.cb_new_order_delivery));
        click(find(main, "批量送达"));
        click(find(main, "确认送达"));
        AppRunner.waitFor(() -> "已完成".equals(status("DDBH0007")));
        // The batch must not carry over the hand-delivery flag set by the earlier delivery of #6.
        assertNull(st.order("DDBH0007").get("szkh"));
    }

    @Test
    public void deliveringAllAsksForTheTransferPointOfOffCampusOrders() {
        MainActivity main = deliveryPage("rider1");
        row(main, "#6");
        click(find(main, "全部送达"));
        // Delivering everything first asks for a transfer point; d_ok accepts whatever the picker
        // shows without turning it.
        AppRunner.waitFor(() -> find(main, "选择转运地点") != null);
        click(AppRunner.dialog().findViewById(R.id.d_ok));
        assertTrue(texts(main).contains("您即将对#6等所有订单进行全部送达操作,请确认是否进行此操作?"));
        click(find(main, "确认送达"));
        waitForToast("配送完成!");
        assertEquals("已完成", status("DDBH0006"));
        assertEquals("已完成", status("DDBH0007"));
    }

    @Test
    public void aBatchHoldsTwentyOrdersAtMostAndOneAtLeast() {
        // Adds 19 copies of DDBH0006, coded DDBH0010 to DDBH0028 with day codes 10 to 28, so
        // rider1 has 21 orders in delivery with #6 and #7.
        for (int i = 10; i < 29; i++) {
            JSONObject o = st.order("DDBH0006").clone();
            o.put("id", "o" + i);
            o.put("orderCode", "DDBH00" + i);
            o.put("dayCode", i);
            st.orders.add(o);
        }
        MainActivity main = deliveryPage("rider1");
        row(main, "#6");
        // With no row ticked, the batch is refused with a toast.
        click(find(main, "批量送达"));
        assertEquals("请选择你要送达的订单!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = main.findViewById(R.id.rv_order_delevery);
        // Each push at the list's end loads the next page; the counts show 20 rows after the first
        // push and all 21 after the second.
        AppRunner.loadMore(list);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 20);
        AppRunner.loadMore(list);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 21);
        click(find(main, "批量送达"));
        assertEquals("请选择你要送达的订单!", ShadowToast.getTextOfLatestToast());
        // Each row is scrolled into view before its checkbox is tapped, because only bound rows
        // have a view holder.
        for (int i = 0; i < 21; i++) {
            list.scrollToPosition(i);
            AppRunner.idle(0);
            click(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_new_order_delivery));
        }
        click(find(main, "批量送达"));
        // Ticking all 21 goes one past the batch limit of 20, so the batch is refused.
        assertEquals("单次最多可送20单，请重新选择!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMerchantModeRiderSendsPlatformOrdersDownstairs() {
        // Moves two orders to rider2 in delivery; distributionGenre 1 on #5 and 2 on #2 decide
        // which buttons each row offers.
        for (String code : new String[]{"DDBH0002", "DDBH0005"}) {
            JSONObject o = st.order(code);
            o.put("orderStatus", "配送中");
            o.put("distributionId", "r2");
            o.put("distributionNumber", "PS002");
        }
        st.order("DDBH0005").put("distributionGenre", 1);
        st.order("DDBH0002").put("distributionGenre", 2);
        MainActivity main = deliveryPage("rider2");
        View own = row(main, "#2");
        // Genre 2 hides the downstairs button and leaves tv_pick showing; the genre-1 row below
        // shows the reverse.
        assertEquals(View.GONE, own.findViewById(R.id.ll_send_it_downstairs).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_pick).getVisibility());
        ((RecyclerView) main.findViewById(R.id.rv_order_delevery)).scrollToPosition(1);
        View platform = row(main, "#5");
        assertEquals(View.VISIBLE, platform.findViewById(R.id.ll_send_it_downstairs).getVisibility());
        assertEquals(View.GONE, platform.findViewById(R.id.tv_pick).getVisibility());
        click(platform.findViewById(R.id.tv_send_it_downstairs));
        assertTrue(shows(main, "请确认已将订单商品送达楼下，否则会被投诉哦。"));
        click(find(main, "送到了"));
        AppRunner.waitFor(() -> "已完成".equals(status("DDBH0005")));
    }

    @Test
    public void callingTheMerchantOrAnEmptyCustomerNumber() {
        // Blanks the customer's number on #6 so the second call reaches the empty-number branch.
        st.order("DDBH0006").put("contactWay", "");
        MainActivity main = deliveryPage("rider1");
        View row = row(main, "#6");
        click(row.findViewById(R.id.iv_store_tel));
        assertTrue(texts(main).contains("将呼叫该号码"));
        // Confirming dials the merchant with ACTION_DIAL, which opens the dialer without placing
        // the call.
        click(AppRunner.dialog().findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        click(row.findViewById(R.id.iv_store_stel));
        click(AppRunner.dialog().findViewById(R.id.tv_confirm));
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
        // An empty number ends with a toast, and no dial intent follows.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void orderDetailsShowTheOvertimesAndCopyTheNumber() {
        MainActivity main = deliveryPage("rider1");
        // Tapping the row's body opens the order details; runner.next() starts the activity the
        // tap asked for.
        click(row(main, "#6"));
        OrderInfoActivity info = (OrderInfoActivity) runner.next();
        // Waits for the details reply, which fills in the order number.
        AppRunner.waitFor(() -> "DDBH0006".equals(((TextView) info.findViewById(R.id.tv_order_number)).getText().toString()));
        assertEquals("是", ((TextView) info.findViewById(R.id.tv_pick_over)).getText().toString());
        assertEquals("否", ((TextView) info.findViewById(R.id.tv_delivery_state)).getText().toString());
        List<String> seen = texts(info);
        assertTrue(seen.contains("薯条"));
        assertTrue(seen.contains("配送中"));
        click(info.findViewById(R.id.tv_order_sncopy));
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DDBH0006", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExpressButtonHandsTheMiniProgramRequestToWeChat() {
        MainActivity main = runner.main("rider1");
        click(find(main, "快递代取"));
        // No WeChat app is installed on the test device, so the SDK logs a failed send under its
        // tag and the app asks the rider to install it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }
}
