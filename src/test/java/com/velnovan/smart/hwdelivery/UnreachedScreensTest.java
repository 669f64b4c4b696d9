package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.AddUpOrderRewardListActivity;
import com.velnovan.smart.hwdelivery.ui.RankingActivity;
import com.velnovan.smart.hwdelivery.ui.SelectAreaActivity;
import com.velnovan.smart.hwdelivery.ui.SetPwdActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static com.velnovan.smart.hwdelivery.PickUpTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens that no other screen opens, started as the host would: a rider signed in, the
 * start done, then the screen's intent with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    private AppRunner runner;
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

    private Activity open(String account, Class<? extends Activity> screen, String... extras) {
        runner.main(account);
        Intent intent = new Intent(AppRunner.app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return runner.start(intent);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        AppRunner.idle(100);
    }

    @Test
    public void theComplaintRankingsCountThisMonthsComplaints() {
        Activity ranking = open("rider1", RankingActivity.class);
        waitFor(() -> texts(ranking).contains("小李汉堡"));
        View first = row(ranking, "小李汉堡");
        assertEquals(Arrays.asList("1", "小李汉堡", "3"), texts(first));
        assertEquals(Arrays.asList("2", "老王米粉", "1"), texts(row(ranking, "老王米粉")));
        ((TabLayout) ranking.findViewById(R.id.tb_base)).getTabAt(1).select();
        AppRunner.idle(0);
        waitFor(() -> find(ranking, "李四") != null);
        assertEquals(Arrays.asList("1", "张三", "3"), texts(row(ranking, "张三")));
        assertEquals(Arrays.asList("2", "李四", "1"), texts(row(ranking, "李四")));
        assertNull("a complaint of an earlier month", find(ranking, "王五"));
    }

    @Test
    public void setPwdSetsThePasswordTheNextLoginTakes() {
        Activity set = open("rider1", SetPwdActivity.class, "userName", "rider2");
        type(set, R.id.et_pwd, "654321");
        type(set, R.id.et_pwd_agin, "654321");
        click(find(set, "确定"));
        waitForToast("修改成功，请重新登录");
        assertTrue(set.isFinishing());
        assertEquals(lib.alibaba.core.utils.MD5Util.MD5("654321rider2"), st.user("rider2").getString("password"));
    }

    @Test
    public void setPwdChecksBothPasswordsAndTheAccount() {
        Activity none = open("rider1", SetPwdActivity.class);
        click(find(none, "确定"));
        assertEquals("账号为空", ShadowToast.getTextOfLatestToast());
        Activity set = runner.start(new Intent(AppRunner.app(), SetPwdActivity.class).putExtra("userName", "nobody"));
        click(find(set, "确定"));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pwd, "654321");
        click(find(set, "确定"));
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pwd_agin, "654322");
        click(find(set, "确定"));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pwd_agin, "654321");
        click(find(set, "确定"));
        waitForToast("用户不存在");
        assertFalse(set.isFinishing());
    }

    private Activity dispatched() {
        Activity a = open("rider2", WaitingActivity.class, "status", "已派单", "merId", "m1", "merchantName", "老王米粉", "pickingAreaName", "一食堂");
        waitFor(() -> find(a, "钱** 13700000021") != null);
        return a;
    }

    @Test
    public void acceptingADispatchedOrder() {
        Activity a = dispatched();
        assertTrue(texts(a).containsAll(Arrays.asList("老王米粉", "一食堂", "孔** 13700000022", "1号楼2层", "3.5元")));
        assertNull("another merchant's order", find(a, "曹** 13700000023"));
        click(row(a, "钱** 13700000021").findViewById(R.id.tv_transfer_order));
        waitFor(() -> find(a, "钱** 13700000021") == null);
        assertEquals("1", st.order("DDBH0021").getString("orderDetail"));
        assertEquals("待取货", st.order("DDBH0021").getString("orderStatus"));
    }

    @Test
    public void rejectingADispatchedOrderUsesTheDaysFreeRefusals() {
        Activity a = dispatched();
        click(row(a, "钱** 13700000021").findViewById(R.id.tv_pick));
        waitFor(() -> find(a, "确认") != null);
        assertTrue(texts(a).contains("本次拒绝为无责拒单,，您当日剩余无责拒单为#1次"));
        click(find(a, "确认"));
        waitFor(() -> find(a, "钱** 13700000021") == null);
        assertEquals("下单成功", st.order("DDBH0021").getString("orderStatus"));
        assertNull(st.order("DDBH0021").get("distributionId"));

        click(row(a, "孔** 13700000022").findViewById(R.id.tv_pick));
        waitFor(() -> find(a, "本次拒绝为有责拒单,，您当日剩余无责拒单为#0次") != null);
        click(find(a, "取消"));
        assertEquals("r2", st.order("DDBH0022").getString("distributionId"));

        // An order taken back meanwhile is refused by the server, and the list shows what it holds.
        st.order("DDBH0022").put("orderDetail", "1");
        click(row(a, "孔** 13700000022").findViewById(R.id.tv_transfer_order));
        waitForToast("该订单不是派给您的待接订单");
        waitFor(() -> find(a, "暂无派单") != null);
    }

    @Test
    public void theCumulativeRewardsListsTheRidersRewards() {
        Activity a = open("rider1", AddUpOrderRewardListActivity.class);
        waitFor(() -> find(a, "2024-02-01--2024-02-29") != null);
        assertEquals(Arrays.asList("2024-02-01--2024-02-29", "100.00", "已奖励"), texts(row(a, "100.00")));
        assertTrue(texts(a).containsAll(Arrays.asList("2024-01-01--2024-01-31", "50.00")));
        assertNull("a weekly reward", find(a, "20.00"));
    }

    @SuppressWarnings("unchecked")
    private static List<BookBean> picked(Activity a) {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return (List<BookBean>) shadowOf(a).getResultIntent().getSerializableExtra("bookBeans");
    }

    @Test
    public void selectAreaReturnsTheChosenDepartment() {
        Activity a = open("rider1", SelectAreaActivity.class);
        waitFor(() -> find(a, "配送站") != null);
        assertTrue(texts(a).contains("食堂"));
        assertFalse(texts(a).contains("已撤销部门"));
        assertFalse(texts(a).contains("隐藏部门"));
        click(find(a, "配送站"));
        click(row(a, "一组").findViewById(R.id.ll_choose));
        click(find(a, "确定"));
        assertTrue(a.isFinishing());
        List<BookUserBean> users = picked(a).get(0).getDeptSorts().get(0).getAddressBookList();
        assertEquals("张三", users.get(0).getStaffName());
        assertTrue(users.get(0).isSelect() && users.get(1).isSelect());
        assertFalse(picked(a).get(0).getDeptSorts().get(1).getAddressBookList().get(0).isSelect());
    }

    @Test
    public void selectAreaSearchesByNameOrPhoneAndSelectsAll() {
        Activity a = open("rider1", SelectAreaActivity.class);
        waitFor(() -> find(a, "配送站") != null);
        type(a, R.id.et_search, "13800000005");
        assertEquals(View.GONE, a.findViewById(R.id.rv_user).getVisibility());
        assertTrue(texts(a.findViewById(R.id.rv_search)).contains("孙七"));
        type(a, R.id.et_search, "赵");
        assertEquals(Arrays.asList("赵六", "暂无电话"), texts(a.findViewById(R.id.rv_search)));
        click(find(a.findViewById(R.id.rv_search), "赵六"));
        assertTrue(picked(a).get(0).getDeptSorts().get(1).getAddressBookList().get(1).isSelect());
        assertFalse(picked(a).get(0).getDeptSorts().get(1).getAddressBookList().get(0).isSelect());

        Activity all = runner.start(new Intent(AppRunner.app(), SelectAreaActivity.class));
        waitFor(() -> find(all, "配送站") != null);
        click(find(all, "全选"));
        click(find(all, "确定"));
        for (BookBean b : picked(all)) {
            assertTrue(b.isSelect() && b.getDeptSorts().get(0).getAddressBookList().get(0).isSelect());
        }
    }

    @Test
    public void theRankingsTimePickerNeedsAStartMonth() {
        Activity ranking = open("rider1", RankingActivity.class);
        waitFor(() -> texts(ranking).contains("小李汉堡"));
        View dateButton = ((android.view.ViewGroup) ((android.view.ViewGroup) ranking.findViewById(R.id.title)).getChildAt(2)).getChildAt(0);
        click(dateButton);
        PopupWindow pop = shadowOf(AppRunner.app()).getLatestPopupWindow();
        View content = pop.getContentView();
        click(content.findViewById(R.id.tv_history_end));
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        click(find(content, "重置"));
        assertFalse(pop.isShowing());
    }
}
