/*
 * Exercises the history tab and the screens opened from it: the day's order list and its totals,
 * rating a merchant, today's overtime orders, and appeals with photo upload. Helpers sign in as
 * rider1, walk RecyclerViews row by row, answer the system content picker with a small generated
 * PNG, and turn NumberPicker wheels so their listeners fire. Uploaded photos end up as objects in
 * the server state's ossObjects, and object() maps an address returned by the app back to those
 * bytes. Several tests change st before the screens load, so the app reads the changed data.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.AddEvaluateActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.OvertimeOrdersAddActivity;
import com.velnovan.smart.hwdelivery.ui.OvertimeOrdersListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import lib.goaltall.core.base.ui.imageview.activity.ImagePagerActivity;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.dialog;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static com.velnovan.smart.hwdelivery.PickUpTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The history tab, rating a merchant, today's overtime orders and appeals, photos through OSS. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private AppRunner runner;
    /**
     * Fetched once per test, right after the runner is built, and changed directly to set up cases
     * such as a missing pickingTime or an earlier rating.
     */
    private Store st;

    @Before
    public void setUp() {
        runner = new AppRunner();
        st = runner.server.state();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The main screen on its history tab, once the list has come. */
    private MainActivity history() {
        MainActivity main = runner.main("rider1");
        click(main.findViewById(R.id.rb_history));
        // tv_total shows "0" until the list arrives, so a different value marks the load as
        // finished.
        waitFor(() -> !"0".equals(text(main, R.id.tv_total)));
        return main;
    }

    /** The texts of every row of the list, scrolled through from the top. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRunner.idle(0);
            out.addAll(texts(list.getLayoutManager().findViewByPosition(i)));
        }
        return out;
    }

    /** The row of the list that shows the text, scrolled into view. */
    private static View rowOf(RecyclerView list, String text) {
        // Uses the same scroll-and-idle walk, stops at the first row that contains the text, and
        // fails the test if no row does.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRunner.idle(0);
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && find(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A photo file on the phone, as the system picker hands it over. */
    static File photo(Activity a) throws IOException {
        File f = new File(a.getCacheDir(), "photo.png");
        // Writes a real 8×8 RGB PNG into the activity's cache directory, so the screen decodes and
        // uploads an actual image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Answers the system picker the screen opened with the photo. */
    static void pick(Activity a, File photo) {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The screen must have asked for ACTION_GET_CONTENT; the answer is RESULT_OK with the
        // file's Uri as data.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Turns the wheel by steps, as a flick does: the value changes and the wheel's listener hears it. */
    private static void turn(NumberPicker wheel, int steps) {
        // NumberPicker.setValue calls setValueInternal with notify false, so the listener would
        // stay silent; calling setValueInternal through reflection with true makes the
        // value-change listener run.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, wheel.getValue() + steps), ClassParameter.from(boolean.class, true));
        AppRunner.idle(0);
    }

    /** The OSS object the address names: the stand-in's bucket "huiwanfile" and the address's key. */
    private byte[] object(String address) {
        // Strips the server url plus "/" from the address and prefixes the bucket; for example,
        // url + "/a.png" gives the key "huiwanfile/a.png". Returns null if nothing was stored
        // under that key.
        return st.ossObjects.get("huiwanfile/" + address.substring((runner.server.url() + "/").length()));
    }

    @Test
    public void theHistoryTabShowsTheDaysOrdersAndTotals() {
        MainActivity main = history();
        RecyclerView list = main.findViewById(R.id.rv_history);
        List<String> seen = rows(list);
        assertTrue(seen.contains("DDBH0008"));
        assertTrue(seen.contains("DDBH0009"));
        assertTrue(seen.contains("DDBH0010"));
        assertFalse("yesterday's order", seen.contains("DDBH0011"));
        assertFalse("another rider's order", seen.contains("DDBH0012"));
        // The three listed orders are today's orders for rider1; the totals cover only them.
        assertEquals("3", text(main, R.id.tv_total));
        assertEquals("12.5", text(main, R.id.tv_delivery_price));
        // The settled 5.0 and the unsettled 7.5 add up to the 12.5 delivery total shown above.
        assertEquals("5.0", text(main, R.id.tv_checked));
        assertEquals("7.5", text(main, R.id.tv_uncheck));
        assertEquals("2", text(main, R.id.notify_num));

        // An earlier start: the year wheel one back, then 确定.
        click(main.findViewById(R.id.tv_month));
        // Finds the wheels through the layout: two parents up from the 确定 button, then that view's
        // second child; child 0 of that group is the year wheel.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) find(main, "确定").getParent().getParent()).getChildAt(1);
        turn((NumberPicker) wheels.getChildAt(0), -1);
        click(find(main, "确定"));
        waitFor(() -> "4".equals(text(main, R.id.tv_total)));
        assertTrue(rows(list).contains("DDBH0011"));
        // Including the earlier order raises the count from 3 to 4 and the sum from 12.5 to 16.5,
        // so that order adds 4.0.
        assertEquals("16.5", text(main, R.id.tv_delivery_price));

        click(rowOf(list, "DDBH0009"));
        Activity info = runner.next();
        assertTrue(info instanceof OrderInfoActivity);
        // The row passes the order's id, o9, and not its code.
        assertEquals("o9", info.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void ratingAMerchantWithAPhoto() throws IOException {
        MainActivity main = history();
        // The button inside the row opens rating; a tap on the row itself opens the order details
        // instead.
        click(rowOf(main.findViewById(R.id.rv_history), "DDBH0009").findViewById(R.id.tv_pick_order));
        AddEvaluateActivity rate = (AddEvaluateActivity) runner.next();
        waitFor(() -> "老王米粉".equals(text(rate, R.id.tv_store_name)));
        ((RatingBar) rate.findViewById(R.id.rb_star_goods)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rb_star_service_attitude)).setRating(5);
        ((TextView) rate.findViewById(R.id.et_content)).setText("出餐很快");
        GridView grid = rate.findViewById(R.id.gv_img);
        // Grid cell 0 is the add-photo slot; tapping it starts the system picker that pick()
        // answers.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pick(rate, photo(rate));
        // The dialog closes when the upload finishes, so the submit below already carries the
        // photo's address.
        waitFor(() -> dialog() == null);
        click(find(rate, "提交"));
        waitForToast("提交成功");
        assertTrue(rate.isFinishing());

        // The store starts with no ratings in this test, so entry 0 is the one just submitted.
        JSONObject saved = st.evaluates.get(0);
        assertEquals("r1", saved.getString("disId"));
        assertEquals("m1", saved.getString("merId"));
        assertEquals("DDBH0009", saved.getString("orderCode"));
        // The first rating bar maps to mealSpeed and the second to manner.
        assertEquals(4, saved.getIntValue("mealSpeed"));
        assertEquals(5, saved.getIntValue("manner"));
        assertEquals("出餐很快", saved.getString("remark"));
        assertTrue(object(saved.getString("accessory")).length > 0);
    }

    /** Today's overtime orders, opened from the history tab. */
    private OvertimeOrdersListActivity overtime(MainActivity main) {
        click(find(main, "今日超时订单"));
        OvertimeOrdersListActivity list = (OvertimeOrdersListActivity) runner.next();
        // Waiting for DDBH0009 marks the end of the load.
        waitFor(() -> find(list, "DDBH0009") != null);
        return list;
    }

    @Test
    public void todaysOvertimeOrdersTellWhetherAnAppealExists() {
        OvertimeOrdersListActivity list = overtime(history());
        RecyclerView rows = list.findViewById(R.id.rv_order_pick);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rowOf(rows, "DDBH0009")).contains("进行申诉"));
        // The two surrounding spaces are part of the label, so the match must include them
        // exactly.
        assertTrue(texts(rowOf(rows, "DDBH0010")).contains("  申诉中  "));
        assertTrue(texts(rowOf(rows, "DDBH0010")).contains("超时"));
    }

    @Test
    public void appealingAnOvertimeOrderWithAPhoto() throws IOException {
        MainActivity main = history();
        OvertimeOrdersListActivity list = overtime(main);
        click(rowOf(list.findViewById(R.id.rv_order_pick), "DDBH0009").findViewById(R.id.tv_pick_appeal));
        OvertimeOrdersAddActivity add = (OvertimeOrdersAddActivity) runner.next();
        assertEquals("DDBH0009", text(add, R.id.et_name));
        // The appeal form arrives with the order code and its timeliness already filled in.
        assertEquals("超时", text(add, R.id.tv_in_time));
        ((TextView) add.findViewById(R.id.et_content)).setText("商家出餐晚了十分钟");
        RecyclerView photos = add.findViewById(R.id.ipv_store);
        click(photos.getLayoutManager().findViewByPosition(0));
        pick(add, photo(add));
        waitForToast("上传成功！");
        click(find(add, "提交申诉"));
        waitForToast("保存成功！");
        assertTrue(add.isFinishing());
        JSONObject o = st.order("DDBH0009");
        // A representationState of 1 marks an appeal as on file, which the list shows as 申诉中.
        assertEquals(1, o.getIntValue("representationState"));
        assertEquals("商家出餐晚了十分钟", o.getString("reason"));
        assertTrue(object(o.getString("file")).length > 0);

        // The row now opens the appeal itself, and its photo the image viewer.
        list = overtime(main);
        View row = rowOf(list.findViewById(R.id.rv_order_pick), "DDBH0009");
        assertTrue(texts(row).contains("  申诉中  "));
        click(row.findViewById(R.id.tv_pick_appeal));
        OvertimeOrdersAddActivity details = (OvertimeOrdersAddActivity) runner.next();
        TextView reason = details.findViewById(R.id.et_content);
        assertEquals("商家出餐晚了十分钟", reason.getText().toString());
        // An existing appeal opens read-only: the reason cannot be edited and there is no submit
        // button.
        assertFalse(reason.isEnabled());
        assertNull(find(details, "提交申诉"));
        RecyclerView shown = details.findViewById(R.id.rv_photo);
        assertEquals(1, shown.getAdapter().getItemCount());
        click(shown.getLayoutManager().findViewByPosition(0));
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the address stored on the order, not a local copy of the photo.
        assertEquals(o.getString("file"), viewer.getStringArrayListExtra("image_urls").get(0));
    }

    @Test
    public void historyRowsTellOnTimeLateAndIncompleteOrders() {
        // Removing pickingTime before the list loads is what makes the row for DDBH0010 show 异常
        // instead of a timeliness result.
        st.order("DDBH0010").remove("pickingTime");
        MainActivity main = history();
        RecyclerView list = main.findViewById(R.id.rv_history);
        assertTrue(texts(rowOf(list, "DDBH0008")).contains("正常"));
        assertTrue(texts(rowOf(list, "DDBH0009")).contains("超时"));
        assertTrue(texts(rowOf(list, "DDBH0010")).contains("异常"));

        // The settlement choice relabels the filter; the request carries no such filter.
        click(find(main, "结算状态"));
        click(find(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "已结算"));
        waitFor(() -> "已结算".equals(text(main, R.id.tv_state)));
        AppRunner.idle(0);
        // The count stays at 3 and DDBH0010 is still listed, so choosing 已结算 changes only the
        // label, not the rows.
        assertEquals("3", text(main, R.id.tv_total));
        assertTrue(rows(list).contains("DDBH0010"));
    }

    @Test
    public void ratingNeedsATextAndOnceAnOrder() {
        JSONObject earlier = new JSONObject();
        earlier.put("disId", "r1");
        earlier.put("orderCode", "DDBH0009");
        // A rating already on file for this rider and order makes the server refuse the next one.
        st.evaluates.add(earlier);
        MainActivity main = history();
        click(rowOf(main.findViewById(R.id.rv_history), "DDBH0009").findViewById(R.id.tv_pick_order));
        AddEvaluateActivity rate = (AddEvaluateActivity) runner.next();
        waitFor(() -> "老王米粉".equals(text(rate, R.id.tv_store_name)));
        View save = find(rate, "提交");
        click(save);
        // The empty-text check runs before any request, so the toast is checked at once without
        // waiting.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((TextView) rate.findViewById(R.id.et_content)).setText("很好");
        click(save);
        waitForToast("该订单已评价");
        // After the server refuses, the submit button stays clickable and the screen stays open,
        // and no second rating is stored.
        assertTrue("can be sent again", save.isClickable());
        assertFalse(rate.isFinishing());
        assertEquals(1, st.evaluates.size());
    }

    @Test
    public void anAppealNeedsAReasonAPhotoAndNoEarlierAppeal() throws IOException {
        OvertimeOrdersListActivity list = overtime(history());
        click(rowOf(list.findViewById(R.id.rv_order_pick), "DDBH0009").findViewById(R.id.tv_pick_appeal));
        OvertimeOrdersAddActivity add = (OvertimeOrdersAddActivity) runner.next();
        click(find(add, "提交申诉"));
        assertEquals("请输入申诉说明", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_content)).setText("商家出餐晚");
        click(find(add, "提交申诉"));
        assertEquals("请上传申诉凭证", ShadowToast.getTextOfLatestToast());

        // Appealed meanwhile (e.g. from another phone): the server refuses the second one.
        st.order("DDBH0009").put("representationState", 1);
        click(((RecyclerView) add.findViewById(R.id.ipv_store)).getLayoutManager().findViewByPosition(0));
        pick(add, photo(add));
        waitForToast("上传成功！");
        click(find(add, "提交申诉"));
        waitForToast("该订单已申诉");
        assertFalse(add.isFinishing());
        // The refused appeal leaves no reason on the order.
        assertNull(st.order("DDBH0009").get("reason"));
    }
}
