/*
 * A Robolectric test checks the salary screen reached from the My tab. It first reshapes the stub
 * store: old finished orders are removed, two finished orders are added through delivered, and
 * r1's complaints are cut down. This makes the order count, pay, fine and net amount predictable.
 * It then checks this month's figures and the range that starts from a picked date, plus the fine
 * tip.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My salary from the My tab, for this month so far and for a picked range, with the fine
 * and its tip.
 */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void delivered(String actualTime, double paid, int timeOut) {
        Store st = runner.server.state();
        // The first stored order is cloned as a template; the id built from the list size keeps
        // each added order distinct.
        JSONObject o = st.orders.get(0).clone();
        o.put("id", "x" + st.orders.size());
        o.put("orderStatus", "已完成");
        // PS001 is rider1's delivery number, so the added orders count toward rider1's salary.
        o.put("distributionNumber", "PS001");
        o.put("actualTime", actualTime);
        o.put("orderPaid", paid);
        o.put("timeOut", timeOut);
        st.orders.add(o);
    }

    @Test
    public void mySalaryForThisMonthAndForAPickedStart() {
        Store st = runner.server.state();
        String today = LocalDate.now().toString(), monthStart = LocalDate.now().withDayOfMonth(1).toString();
        // Every finished order is removed first, so that only the two added below are counted.
        st.orders.removeIf(o -> "已完成".equals(o.getString("orderStatus")));
        // One order today paid 4 and overtime, and one at the first second of the month paid 5, on
        // time.
        delivered(Store.now(0), 4, 1);
        delivered(monthStart + " 00:00:01", 5, 0);
        // c2 is a complaint about the merchant (complainType 1): no fine for the rider
        st.complaints.removeIf(c -> "r1".equals(c.getString("distributionNumber")) && !"c1".equals(c.getString("id")) && !"c2".equals(c.getString("id")));
        // The first complaint in the list is dated now, so it falls inside this month's range.
        st.complaints.get(0).put("createTime", Store.now(0));
        MainActivity main = runner.main("rider1");
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.ll_salary));
        Activity salary = runner.next();
        assertEquals(monthStart, text(salary, R.id.tv_month));
        assertEquals(today, text(salary, R.id.tv_end_month));
        // Worked: 2 orders paying 4 + 5 = 9.0; 1 complaint and 1 overtime at 1 each make a fine of
        // 2.0, and 9.0 - 2.0 = 7.0 net.
        waitFor(() -> "2".equals(text(salary, R.id.tv_total_count)));
        assertEquals("9.0", text(salary, R.id.tv_total_price));
        assertEquals("1", text(salary, R.id.tv_complain_count));
        assertEquals("1", text(salary, R.id.tv_overtime_count));
        assertEquals("2.0", text(salary, R.id.tv_fine_price));
        assertEquals("7.0", text(salary, R.id.tv_real_price));
        click(salary.findViewById(R.id.tv_month));
        // The date picker confirms its default, today, as the new start.
        click(find(salary, "确定"));
        assertEquals(today, text(salary, R.id.tv_month));
        // On the first of the month both orders still fall in the range (2 orders, 9.0); on any
        // other day only today's order does (1 order, 4.0).
        String[] expected = today.equals(monthStart) ? new String[]{"2", "9.0"} : new String[]{"1", "4.0"};
        waitFor(() -> expected[1].equals(text(salary, R.id.tv_total_price)));
        assertEquals(expected[0], text(salary, R.id.tv_total_count));
        click(salary.findViewById(R.id.iv_fine_tip));
        // The texts are joined because the tip's sentence may be split across several views.
        assertTrue(String.join("", texts(salary)).contains("对配送员产生投诉时，按照1元/单进行扣款。当产生超时待取单时，按照1元/单进行扣款。"));
    }
}
