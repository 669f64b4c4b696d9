/*
 * A Robolectric test opens the run-order reward screens from the My tab and checks each period's
 * reward against the orders the stub store marks as finished in it. The test edits orders in the
 * store to move finish times in and out of the current week, refreshes, and polls the rows until
 * the amounts change. Rows are found by their period label, which period builds from a reward
 * record's start and end times.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.RunOrderRewardActivity;
import com.velnovan.smart.hwdelivery.ui.WeekRunOrderRewardListActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.MyFragment;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The run-order rewards, weekly and cumulative, worked out from the orders the rider
 * finished in each period.
 */
@RunWith(RobolectricTestRunner.class)
public class RunOrderRewardTest {
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private static String period(JSONObject p) {
        // Builds the label a reward row shows, start and end joined by 至, so that row() can find
        // that period.
        return p.getString("startTime") + "至" + p.getString("endTime");
    }

    @Test
    public void weeklyAndCumulativeRewards() {
        MainActivity main = runner.main("rider1");
        click(main.findViewById(R.id.rb_my));
        click(AppRunner.page(main, MyFragment.class).findViewById(R.id.ll_real_order_reward));
        Activity rewards = runner.next();
        assertTrue(rewards instanceof RunOrderRewardActivity);
        assertTrue(texts(rewards).containsAll(Arrays.asList("每周跑单奖励", "累计接单奖励")));

        // weekly: this week one finished order reaches the first step (5), last week none
        Store st = runner.server.state();
        // Three orders get an old finish time, which leaves this week with one finished order and
        // last week with none.
        for (String code : new String[]{"DDBH0009", "DDBH0010", "DDBH0011"}) {
            st.order(code).put("actualTime", "2024-01-01 08:00:00");
        }
        // rw1 is this week's reward record; its label finds the row.
        String week = period(Store.find(st.runRewards, "id", "rw1"));
        click(rewards.findViewById(R.id.ll_complain));
        Activity weekly = runner.next();
        waitFor(() -> texts(weekly).contains(week));
        assertTrue(texts(weekly).contains("每周跑单奖励"));
        // One finished order reaches the first step, which pays 5, shown as "5.0"; rw2, last week,
        // has no orders and shows "0.0".
        assertEquals("5.0", ((TextView) row(weekly, week).findViewById(R.id.tv_fm_purse_item_money)).getText().toString());
        assertEquals("0.0", ((TextView) row(weekly, period(Store.find(st.runRewards, "id", "rw2"))).findViewById(R.id.tv_fm_purse_item_money)).getText().toString());
        click(row(weekly, week));
        Activity steps = runner.next();
        assertTrue(steps instanceof WeekRunOrderRewardListActivity);
        // The step list shows the week's count "1" and the two steps: 1 order for 5 and 3 orders
        // for 10.
        waitFor(() -> texts(steps).contains("完成订单3"));
        assertTrue(texts(steps).containsAll(Arrays.asList(week, "1", "完成订单1", "奖励5", "奖励10")));

        // two more finished orders this week reach the second step
        for (String code : new String[]{"DDBH0006", "DDBH0007"}) {
            // Two more orders finished now bring this week to 3, reaching the second step: 5 + 10
            // = 15.0 after the refresh.
            st.order(code).put("orderStatus", "已完成");
            st.order(code).put("actualTime", Store.now(0));
        }
        ((MyRefreshLayout) weekly.findViewById(R.id.srl_order_pick)).autoRefresh();
        waitFor(() -> "15.0".equals(((TextView) row(weekly, week).findViewById(R.id.tv_fm_purse_item_money)).getText().toString()));

        // cumulative: finished and target orders of each step
        click(rewards.findViewById(R.id.ll_fund_settlement));
        Activity total = runner.next();
        String all = period(Store.find(st.runRewards, "id", "rw3"));
        waitFor(() -> texts(total).contains(all));
        assertTrue(texts(total).contains("累计接单奖励"));
        // Three finished orders reach the first cumulative step (target 1, reward 2) but not the
        // second (target 50, reward 100), so the row shows 2.0.
        assertEquals("2.0", ((TextView) row(total, all).findViewById(R.id.tv_fm_purse_item_money)).getText().toString());
        click(row(total, all));
        Activity cumulative = runner.next();
        waitFor(() -> texts(cumulative).contains("3/50"));
        assertTrue(texts(cumulative).containsAll(Arrays.asList("累积接单奖励", "3/1", "奖励2", "奖励100")));
    }
}
