package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.ComplainActivity;
import com.velnovan.smart.hwdelivery.ui.ComplainListActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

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
 * Jobs #48, #53 and #54 from the My tab: replying to customer complaints, approving rider appeals
 * and the complaint statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class MyComplaintTest {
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
        return runner.next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void replyingToAComplaint() {
        Activity list = open("rider1", R.id.ll_complain);
        assertTrue(list instanceof ComplainListActivity);
        waitFor(() -> texts(list).contains("订单编号：DDBH0008"));
        assertTrue(texts(list).containsAll(Arrays.asList("商户：小李汉堡", "投诉类型：送餐慢", "投诉内容：送达时间比预计晚")));

        click(row(list, "订单编号：DDBH0008").findViewById(R.id.tv_complain));
        Activity complaint = runner.next();
        assertTrue(complaint instanceof ComplainActivity);
        assertEquals("DDBH0008", text(complaint, R.id.tv_orderId));
        waitFor(() -> "已完成".equals(text(complaint, R.id.tv_pay_state)));
        ((EditText) complaint.findViewById(R.id.et_reply)).setText("已联系顾客致歉");
        click(complaint.findViewById(R.id.tv_complain));
        JSONObject c1 = Store.find(runner.server.state().complaints, "id", "c1");
        waitFor(() -> "已联系顾客致歉".equals(c1.getString("disReply")));
        assertTrue(c1.getString("disTime").startsWith(Store.now(0).substring(0, 10)));
        waitFor(complaint::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // once replied it opens read-only
        ((MyRefreshLayout) list.findViewById(R.id.mrl_complain)).autoRefresh();
        AppRunner.idle(300);
        waitFor(() -> row(list, "订单编号：DDBH0008") != null);
        click(row(list, "订单编号：DDBH0008").findViewById(R.id.tv_complain));
        Activity again = runner.next();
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
        click(complaint.findViewById(R.id.tv_complain));
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertNull(Store.find(runner.server.state().complaints, "id", "c7").get("disReply"));

        // the 情况属实 / 有误 choice is shown only
        click(complaint.findViewById(R.id.tv_retype));
        click(find(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "情况有误"));
        assertEquals("情况有误", text(complaint, R.id.tv_retype));

        RecyclerView photos = complaint.findViewById(R.id.rv_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        click(photos.getChildAt(1));
        Intent pager = shadowOf(complaint).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList("/download/c2-1.png", "/download/c2-2.png"), pager.getStringArrayListExtra("image_urls"));
        assertEquals(1, pager.getIntExtra("image_index", -1));
    }
}
