/*
 * Covers the group and station-master screens reached from the My tab: removing a rider from the
 * group, opening the add-rider sign-up page, setting delivery fees and setting a merchant's
 * promotion number. Every test goes through open(), which signs in, switches to the My tab, taps
 * an entry and returns the activity that entry started. Results are checked both on screen and in
 * the server state that runner.server.state() exposes. Some tests change that state before open()
 * runs, so the screen loads the changed data.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.WebViewBecomeARiderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.pick;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My group's riders, the station master's delivery fees and the promotion number
 * of each merchant, from the My tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupManagementTest {
    private AppRunner runner;
    /**
     * Kept after open() so a test can start a second screen from the same main activity, as the
     * fee test does when it reopens the fee screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Signs in, opens the My tab and the entry with the given id. */
    private Activity open(String account, int entry) {
        main = runner.main(account);
        click(main.findViewById(R.id.rb_my));
        // The My tab must be selected first, because the entry views belong to its page.
        click(main.findViewById(entry));
        // Returns the activity started by the entry tap, not the main activity.
        return runner.next();
    }

    private static String text(View v, int id) {
        // Fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theLeaderRemovesARiderFromTheGroupAndOpensTheSignUpPage() {
        Activity riders = open("rider2", R.id.ll_delivery_person_list);
        waitFor(() -> texts(riders).contains("李四"));
        // The first eight texts are the title, the add button, then three texts per rider (name,
        // phone, delete) in list order; any layout or ordering change shifts this list.
        assertEquals(Arrays.asList("配送员", "添加", "张三", "13800000001", "删除", "李四", "13800000002", "删除"), texts(riders).subList(0, 8));
        click(row(riders, "张三").findViewById(R.id.img_em_loging_item_delete));
        // The leading spaces are part of the dialog text, so the match must include them exactly.
        assertTrue(texts(riders).contains("            确定删除此配送员吗？"));
        click(find(riders, "确定"));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !texts(riders).contains("张三"));
        // Removal keeps the rider record on the server and sets its groupId to the empty string.
        assertEquals("", runner.server.state().rider("r1").getString("groupId"));
        assertTrue(texts(riders).contains("王五"));
        click(find(riders, "添加"));
        Activity add = runner.next();
        assertTrue(add instanceof WebViewBecomeARiderActivity);
        String url = add.getIntent().getStringExtra("url");
        // The sign-up address is built on the server url, with signType=1 and a token; the
        // schoolCode parameter comes later in the same query.
        assertTrue(url, url.startsWith(runner.server.url() + "/#/pages/addRiders/addRiders?signType=1&token="));
        assertTrue(url, url.contains("&schoolCode=S001"));
    }

    @Test
    public void onlyTheLeaderSeesTheDeleteButton() {
        // a manager who leads no group
        runner.server.state().rider("r2").put("isGroupLeader", "0");
        // The flag is changed on the server before the screen opens, so the list loads with it and
        // shows no delete buttons.
        Activity riders = open("rider2", R.id.ll_delivery_person_list);
        waitFor(() -> texts(riders).contains("李四"));
        assertFalse(texts(riders).contains("删除"));
    }

    @Test
    public void theStationMasterAdjustsTheDeliveryFees() {
        Activity fees = open("rider3", R.id.ll_stationmaster_deliveryfee);
        View root = fees.getWindow().getDecorView();
        // Waiting for the ordinary fee "2" marks the end of the load; the member fee of "1"
        // arrives with it.
        waitFor(() -> "2".equals(text(root, R.id.tv_ordinary_user_delivery_fee)));
        assertEquals("1", text(root, R.id.tv_member_user_delivery_fee));
        click(fees.findViewById(R.id.tv_ordinary_user_delivery_fee));
        pick("2.5");
        click(fees.findViewById(R.id.tv_member_user_delivery_fee));
        pick("1.5");
        click(fees.findViewById(R.id.tv_in_time));
        // tv_in_time sets the value that the server stores as tstqMerBt, as the later assertion
        // shows.
        pick("0");
        assertEquals("2.5", text(root, R.id.tv_ordinary_user_delivery_fee));
        click(find(fees, "保存"));
        waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save closes the screen.
        assertTrue(fees.isFinishing());
        // The fees are written to the first proportions record; the half values 2.5 and 1.5 are
        // kept as given, not rounded.
        assertEquals("2.5", runner.server.state().proportions.get(0).getString("deliveryFee"));
        assertEquals("1.5", runner.server.state().proportions.get(0).getString("memberDeliveryFee"));
        assertEquals("0", runner.server.state().proportions.get(0).getString("tstqMerBt"));
        // reopened, the saved half values show as saved
        click(main.findViewById(R.id.ll_stationmaster_deliveryfee));
        // The reopened screen loads again from the server, so "2.5" here proves the saved value
        // came back, not that the old screen's text remained.
        View again = runner.next().getWindow().getDecorView();
        waitFor(() -> "2.5".equals(text(again, R.id.tv_ordinary_user_delivery_fee)));
        assertEquals("1.5", text(again, R.id.tv_member_user_delivery_fee));
    }

    @Test
    public void theStationMasterSetsAMerchantsPromotionNumber() {
        Activity merchants = open("rider3", R.id.ll_stationmaster_order_promotion);
        waitFor(() -> texts(merchants).contains("小李汉堡"));
        // Texts 3 to 8 are two merchant rows of name, promotion number and 编辑; the larger number,
        // 5, is listed first.
        assertEquals(Arrays.asList("老王米粉", "5", "编辑", "小李汉堡", "3", "编辑"), texts(merchants).subList(3, 9));
        ((EditText) merchants.findViewById(R.id.et_search)).setText("小李");
        // Typing in the search box filters the list without a button press; the wait ends when the
        // other merchant is hidden.
        waitFor(() -> !texts(merchants).contains("老王米粉"));
        View row = row(merchants, "小李汉堡");
        // The same button switches between 编辑 and 保存 and enables the number field while editing.
        click(row.findViewById(R.id.tv_checking_order_in));
        assertEquals("保存", text(row, R.id.tv_checking_order_in));
        assertTrue(row.findViewById(R.id.tv_item_mer_num).isEnabled());
        ((EditText) row.findViewById(R.id.tv_item_mer_num)).setText("12");
        click(row.findViewById(R.id.tv_checking_order_in));
        waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        Store st = runner.server.state();
        // The second merchants entry is the one edited here; its cyNum is now 12.
        assertEquals(12, st.merchants.get(1).getIntValue("cyNum"));
        waitFor(() -> texts(merchants).contains("12"));
        // After saving, the reloaded row's field is disabled again until 编辑 is pressed.
        assertFalse(row(merchants, "小李汉堡").findViewById(R.id.tv_item_mer_num).isEnabled());
        ((EditText) merchants.findViewById(R.id.et_search)).setText("");
        waitFor(() -> texts(merchants).contains("老王米粉"));
        // With 12 the edited merchant now comes before the one with 5, just as 5 came before 3
        // earlier.
        assertEquals(Arrays.asList("小李汉堡", "12", "编辑", "老王米粉", "5", "编辑"), texts(merchants).subList(3, 9));
    }

    @Test
    public void aPromotionNumberThatIsNoNumberIsRefusedAndTheListReloads() {
        Activity merchants = open("rider3", R.id.ll_stationmaster_order_promotion);
        waitFor(() -> texts(merchants).contains("小李汉堡"));
        View row = row(merchants, "小李汉堡");
        click(row.findViewById(R.id.tv_checking_order_in));
        ((EditText) row.findViewById(R.id.tv_item_mer_num)).setText("");
        click(row.findViewById(R.id.tv_checking_order_in));
        waitFor(() -> "请输入正确的推广数量".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list reloads, and the row shows the server's unchanged value of 3
        // again.
        waitFor(() -> "3".equals(text(row(merchants, "小李汉堡"), R.id.tv_item_mer_num)));
        assertEquals(3, runner.server.state().merchants.get(1).getIntValue("cyNum"));
    }
}
