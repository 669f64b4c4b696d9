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

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.pick;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs #55-#61: the wallet from the My tab, withdrawing, binding a payout account, settling duty
 * hours, the records and the withdrawal rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Signs in, opens the My tab and its wallet entry, and waits for the balance. */
    private Activity wallet(String account) {
        MainActivity main = runner.main(account);
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.ll_fund_settlement));
        Activity wallet = runner.next();
        waitFor(() -> !"0".equals(text(wallet, R.id.tv_sp_introduction)));
        return wallet;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finished order of the rider, delivered the given number of days ago. */
    private void delivered(String disNumber, int daysAgo, double paid, double packFee) {
        JSONObject o = runner.server.state().orders.get(0).clone();
        o.put("orderStatus", "已完成");
        o.put("timeOut", 0);
        o.put("id", "x" + runner.server.state().orders.size());
        o.put("orderCode", "X" + runner.server.state().orders.size());
        o.put("distributionNumber", disNumber);
        o.put("actualTime", Store.now(-daysAgo * 24 * 60));
        o.put("orderPaid", paid);
        o.put("packFee", packFee);
        runner.server.state().orders.add(o);
    }

    @Test
    public void theWalletShowsTheBalanceAndEachPeriodsTotalsAlsoForAPickedRider() {
        runner.server.state().orders.removeIf(o -> "已完成".equals(o.getString("orderStatus")));
        delivered("PS001", 0, 4, 1.5);
        delivered("PS001", 2, 5, 0);
        delivered("PS002", 0, 3, 0);
        Activity wallet = wallet("rider1");
        assertEquals("100", text(wallet, R.id.tv_sp_introduction));
        waitFor(() -> "5.5".equals(text(wallet, R.id.tv_abs_xse)));
        assertEquals("4.0", text(wallet, R.id.tv_abs_psf));
        assertEquals("1.5", text(wallet, R.id.tv_abs_dbf));
        assertEquals("zhangsan@example.com", text(wallet, R.id.tv_sp_title));
        waitFor(() -> "6.0".equals(text(wallet, R.id.tv_sp_delivery_time)));
        click(wallet.findViewById(R.id.tv_promotion_item_date));
        pick("近三天");
        assertEquals("近三天", text(wallet, R.id.tv_promotion_item_date));
        waitFor(() -> "10.5".equals(text(wallet, R.id.tv_abs_xse)));
        click(find(wallet, "选择配送员"));
        Activity riders = runner.next();
        waitFor(() -> texts(riders).contains("李四"));
        click(AppRunner.row(riders, "李四"));
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, 103, shadowOf(riders).getResultIntent());
        assertEquals("李四", text(wallet, R.id.tv_promotion_item_sevenday));
        waitFor(() -> "3.0".equals(text(wallet, R.id.tv_abs_xse)));
    }
}
