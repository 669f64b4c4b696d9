/*
 * Drives the rider's wallet screens end to end under Robolectric against the stub server held by
 * AppRunner, then checks both the UI text and the server's Store state. Each test signs in through
 * wallet(), which also waits until the balance and bound account have loaded, and then walks
 * screens opened with runner.next(). Results of screens started for a result are not delivered by
 * Robolectric on its own, so returnTo() or receiveResult() hands them back by hand before the
 * opener is checked. Orders, riders, accounts and SMS codes are read from and seeded into
 * runner.server.state(), which the app reads through the stub server.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.pick;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet from the My tab, withdrawing, binding a payout account, settling duty
 * hours, the records and the withdrawal rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * A new runner per test, so every test starts from freshly seeded server state and a new
     * sign-in.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // Stops the runner after each test so that its server and screens do not carry into the
        // next test.
        runner.stop();
    }

    /** Signs in, opens the My tab and its wallet entry, and waits for the balance and the bound account. */
    private Activity wallet(String account) {
        MainActivity main = runner.main(account);
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.ll_fund_settlement));
        // Takes the activity that the wallet entry started; any later runner.next() call returns
        // the screen started after this one.
        Activity wallet = runner.next();
        JSONObject a = Store.find(runner.server.state().accounts, "disId", CommonMoudle.getDisNumber().getId());
        // A rider with no account row is expected to show a balance of "0".
        String balance = a == null ? "0" : a.getString("balance");
        String bound = runner.server.state().rider(CommonMoudle.getDisNumber().getId()).getString("threeAccount");
        // Polls until the loaded balance is shown and, if the rider has a bound threeAccount,
        // until that account is shown too; with no bound account only the balance is awaited.
        waitFor(() -> balance.equals(text(wallet, R.id.tv_sp_introduction)) && (bound == null || bound.equals(text(wallet, R.id.tv_sp_title))));
        return wallet;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finished order of the rider, delivered the given number of days ago. */
    private void delivered(String disNumber, int daysAgo, double paid, double packFee) {
        // Clones the first seeded order so that every other field stays valid, then overrides the
        // fields that decide which totals count it.
        JSONObject o = runner.server.state().orders.get(0).clone();
        o.put("orderStatus", "已完成");
        o.put("timeOut", 0);
        // Uses the list size before the add as the suffix, so ids and codes stay unique as orders
        // are added one by one.
        o.put("id", "x" + runner.server.state().orders.size());
        o.put("orderCode", "X" + runner.server.state().orders.size());
        o.put("distributionNumber", disNumber);
        // The offset is daysAgo × 24 × 60, so 2 days passes −2880 and 0 days passes 0.
        o.put("actualTime", Store.now(-daysAgo * 24 * 60));
        o.put("orderPaid", paid);
        o.put("packFee", packFee);
        runner.server.state().orders.add(o);
    }

    @Test
    public void theWalletShowsTheBalanceAndEachPeriodsTotalsAlsoForAPickedRider() {
        // Drops the seeded finished orders, so the totals come only from the three orders added
        // below.
        runner.server.state().orders.removeIf(o -> "已完成".equals(o.getString("orderStatus")));
        delivered("PS001", 0, 4, 1.5);
        delivered("PS001", 2, 5, 0);
        delivered("PS002", 0, 3, 0);
        Activity wallet = wallet("rider1");
        assertEquals("100", text(wallet, R.id.tv_sp_introduction));
        // The default period counts only today's PS001 order: 4 paid plus 1.5 packFee gives 5.5,
        // shown as 4.0 and 1.5 in the two lines below.
        waitFor(() -> "5.5".equals(text(wallet, R.id.tv_abs_xse)));
        assertEquals("4.0", text(wallet, R.id.tv_abs_psf));
        assertEquals("1.5", text(wallet, R.id.tv_abs_dbf));
        assertEquals("zhangsan@example.com", text(wallet, R.id.tv_sp_title));
        waitFor(() -> "6.0".equals(text(wallet, R.id.tv_sp_delivery_time)));
        click(wallet.findViewById(R.id.tv_promotion_item_date));
        pick("近三天");
        assertEquals("近三天", text(wallet, R.id.tv_promotion_item_date));
        // The 近三天 period also takes in the order from 2 days ago: 5.5 + 5 = 10.5.
        waitFor(() -> "10.5".equals(text(wallet, R.id.tv_abs_xse)));
        click(find(wallet, "选择配送员"));
        Activity riders = runner.next();
        waitFor(() -> texts(riders).contains("李四"));
        click(AppRunner.row(riders, "李四"));
        // Hands the picker's result back to the wallet with request code 103 by hand; the rider
        // shown and the totals depend on it.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, 103, shadowOf(riders).getResultIntent());
        assertEquals("李四", text(wallet, R.id.tv_promotion_item_sevenday));
        // Only PS002's order of 3 counts for 李四, so the total becomes 3.0.
        waitFor(() -> "3.0".equals(text(wallet, R.id.tv_abs_xse)));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the finished screen's result to the screen that opened it. */
    private static void returnTo(Activity opener, Activity done) {
        // Sends back the finished screen's own result code and intent to the activity its opener
        // started most recently.
        shadowOf(opener).receiveResult(shadowOf(opener).getNextStartedActivityForResult().intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void aWithdrawalLowersTheBalance() {
        Activity wallet = wallet("rider1");
        click(find(wallet, "提现"));
        Activity tx = runner.next();
        assertEquals("提现至支付宝", texts(tx).get(0));
        assertTrue(texts(tx).containsAll(Arrays.asList("100", "zhangsan@example.com")));
        // The limits text appears only after it has loaded, so the test waits for it before
        // typing.
        waitFor(() -> texts(tx).contains("单次提现金额不得高于500.0元,不得低于10.0元"));
        type(tx, R.id.et_discount_yjprice, "30");
        type(tx, R.id.et_des, "生活费");
        click(find(tx, "确认提现"));
        waitFor(() -> "提现申请成功".equals(toast()));
        assertTrue(tx.isFinishing());
        JSONObject w = runner.server.state().withdrawals.get(0);
        assertEquals("30", w.getString("withdrawalBalance"));
        assertEquals("生活费", w.getString("remark"));
        // The stub server records freeCharge for the withdrawal; this test expects "1".
        assertEquals("1", w.getString("freeCharge"));
        returnTo(wallet, tx);
        // After the result comes back the wallet reloads: 100 − 30 leaves 70.
        waitFor(() -> "70".equals(text(wallet, R.id.tv_sp_introduction)));
    }

    @Test
    public void aWithdrawalAmountThatIsNoNumberIsRefused() {
        Activity wallet = wallet("rider1");
        click(find(wallet, "提现"));
        Activity tx = runner.next();
        waitFor(() -> texts(tx).contains("单次提现金额不得高于500.0元,不得低于10.0元"));
        // A lone "." is refused with the same message as an empty amount.
        type(tx, R.id.et_discount_yjprice, ".");
        type(tx, R.id.et_des, "生活费");
        click(find(tx, "确认提现"));
        assertEquals("请输入提现金额", toast());
    }

    @Test
    public void bindingABankCard() {
        Activity wallet = wallet("rider3");
        // rider3 has no bound account, so the title shows the prompt to bind one.
        assertEquals("点击此处绑定提现方式", text(wallet, R.id.tv_sp_title));
        click(wallet.findViewById(R.id.tv_sp_title));
        Activity bank = runner.next();
        assertEquals("13800000003", text(bank, R.id.tv_loging_ap_name));
        click(bank.findViewById(R.id.et_discount_add_type));
        pick("银行卡");
        // Choosing 银行卡 hides the Alipay account field.
        assertEquals(View.GONE, bank.findViewById(R.id.ll_discount_zfb_admin).getVisibility());
        click(find(bank, "获取验证码"));
        waitFor(() -> runner.server.state().smsCodes.containsKey("13800000003"));
        // Reads the code the stub server stored for the phone and types it in.
        type(bank, R.id.et_discount_yjprice, runner.server.state().smsCodes.get("13800000003"));
        type(bank, R.id.et_discount_confirm_newps, "6222000011112222");
        type(bank, R.id.et_payeeName, "王五");
        click(bank.findViewById(R.id.et_payeeBank));
        Activity banks = runner.next();
        type(banks, R.id.et_bank_name, "建设");
        waitFor(() -> texts(banks).contains("中国建设银行"));
        // The bank list is filtered by the typed "建设", so unmatched banks drop out.
        assertFalse(texts(banks).contains("中国工商银行"));
        click(AppRunner.row(banks, "中国建设银行"));
        returnTo(bank, banks);
        assertEquals("中国建设银行", text(bank, R.id.et_payeeBank));
        type(bank, R.id.et_payeeSubBank, "学院路支行");
        click(find(bank, "保存"));
        waitFor(() -> "保存成功".equals(toast()));
        JSONObject r3 = runner.server.state().rider("r3");
        assertEquals("6222000011112222", r3.getString("payeeCard"));
        assertEquals("中国建设银行", r3.getString("payeeBank"));
        assertEquals("学院路支行", r3.getString("payeeSubBank"));
        returnTo(wallet, bank);
        // Once the result is back, the wallet shows the saved card number as the bound account.
        assertEquals("6222000011112222", text(wallet, R.id.tv_sp_title));
    }

    @Test
    public void settlingDutyHours() {
        Activity wallet = wallet("rider1");
        waitFor(() -> "6.0".equals(text(wallet, R.id.tv_sp_delivery_time)));
        click(wallet.findViewById(R.id.tv_promotion_time_settlement));
        Activity duty = runner.next();
        assertEquals("6.0", text(duty, R.id.et_discount_yjprice));
        // 6.0 hours at the rate of 15 shown below gives 90.0.
        waitFor(() -> "90.0".equals(text(duty, R.id.tv_discount_bankname)));
        assertEquals("15", text(duty, R.id.tv_discount_hourly_rate));
        click(duty.findViewById(R.id.tv_save));
        // tv_save is clicked before 结算; the test runs the two clicks in this order.
        click(find(duty, "结算"));
        waitFor(() -> "值班时长结算成功!".equals(toast()));
        Store st = runner.server.state();
        assertEquals(0, st.dutyUsers.get(0).getDoubleValue("hourCount"), 0);
        assertEquals(6, st.dutyRecords.get(0).getDoubleValue("applyHourCount"), 0);
        // The balance of 100 gains the 90 settled, giving 190, while the rider's open hours drop
        // to 0.
        assertEquals(190, st.accounts.get(0).getDoubleValue("balance"), 0);
        Activity records = menu(wallet, R.id.tv_dialog_attend);
        waitFor(() -> texts(records).contains("提现时间:6.0小时"));
        assertTrue(texts(AppRunner.row(records, "提现时间:6.0小时")).contains("90.0"));
    }

    /** Opens one entry of the wallet's title menu. */
    private Activity menu(Activity wallet, int entry) {
        // The title's third child holds the right-hand views; its first child opens the popup
        // menu.
        ViewGroup right = (ViewGroup) ((ViewGroup) wallet.findViewById(R.id.title)).getChildAt(2);
        click(right.getChildAt(0));
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(entry));
        // Picking an entry is expected to dismiss the popup before the next screen opens.
        assertFalse(popup.isShowing());
        return runner.next();
    }

    @Test
    public void dutyHourSettlementRecords() {
        Activity records = menu(wallet("rider1"), R.id.tv_dialog_attend);
        assertEquals("时长结算记录", texts(records).get(0));
        waitFor(() -> texts(records).contains("提现时间:4小时"));
        View row = AppRunner.row(records, "提现时间:4小时");
        // Gives the full row text in view order, so any change of layout order or format fails
        // here.
        assertEquals(Arrays.asList("时长结算", "    时薪:15元", "60", "2024-04-20 18:00:00", "提现时间:4小时"), texts(row));
        assertTrue(texts(records).contains("提现时间:2小时"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void withdrawalRecordsAndTheRefusalReason() {
        Activity records = menu(wallet("rider1"), R.id.tv_dialog_stop_enlist);
        waitFor(() -> texts(records).contains("转账失败"));
        assertTrue(texts(records).containsAll(Arrays.asList("已申请", "审批中", "审批通过", "已拒绝", "已到账", "（提现至支付宝账户）")));
        View refused = AppRunner.row(records, "已拒绝");
        assertEquals(View.GONE, AppRunner.row(records, "审批中").findViewById(R.id.imageView4).getVisibility());
        click(refused.findViewById(R.id.imageView4));
        // Tapping the icon of the refused row shows its refusal reason; the icon is hidden on rows
        // still 审批中.
        assertTrue(texts(records).containsAll(Arrays.asList("拒绝原因", "支付宝账户与实名不符")));
    }

    @Test
    public void theWithdrawalRules() {
        Activity wallet = wallet("rider1");
        click(find(wallet, "提现规则"));
        Activity rules = runner.next();
        waitFor(() -> texts(rules).contains("提现规则"));
        String html = shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("单次提现金额不低于10元"));
    }

    @Test
    public void aWithdrawalNeedsAnAccountAppWithdrawalAndAnAmountWithinTheLimits() {
        Activity wallet = wallet("rider2");
        click(find(wallet, "提现"));
        // rider2 has no bound account, so the tap only shows a toast and starts no screen.
        assertEquals("请先绑定支付方式", toast());
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
        // Sets appTx to 0 on the server, then signs rider1 in again so that the app picks up the
        // change.
        runner.server.state().rider("r1").put("appTx", 0);
        wallet = wallet("rider1");
        click(find(wallet, "提现"));
        Activity tx = runner.next();
        click(find(tx, "确认提现"));
        assertTrue(texts(tx).contains("发起提现失败！系统检测到您不能进行APP提现，请联系您的配送管理员咨询。"));
        click(find(tx, "知道了"));
        DisTributionBean bean = CommonMoudle.getDisNumber();
        // Sets appTx back to 1 on the local copy only, so the checks below get past the APP
        // withdrawal gate.
        bean.setAppTx(1);
        CommonMoudle.saveDisNumber(bean);
        waitFor(() -> texts(tx).contains("单次提现金额不得高于500.0元,不得低于10.0元"));
        // Each row holds an amount, a remark and the toast expected: empty amount, 100.5 above the
        // balance of 100, 9.9 below the minimum of 10, and a valid 10 with no remark.
        String[][] cases = {{"", "备注", "请输入提现金额"}, {"100.5", "备注", "提现金额不能大于可用余额"},
                {"9.9", "备注", "单次提现金额不得高于500.0元,不得低于10.0元"}, {"10", "", "请输入提现说明"}};
        for (String[] c : cases) {
            type(tx, R.id.et_discount_yjprice, c[0]);
            type(tx, R.id.et_des, c[1]);
            click(find(tx, "确认提现"));
            assertEquals(c[2], toast());
        }
        // Expects the store to hold 6 withdrawals after the loop, so any refused try that still
        // posted would fail this.
        assertEquals(6, runner.server.state().withdrawals.size());
    }

    @Test
    public void bindingChecksTheCodeAndEachTypesFieldsThenSavesAnAlipayAccount() {
        Activity wallet = wallet("rider1");
        click(wallet.findViewById(R.id.tv_sp_title));
        Activity bank = runner.next();
        click(find(bank, "保存"));
        assertEquals("请输入验证码!", toast());
        // A code that passes the local check but that the server refuses, as the 验证码错误 toast below
        // shows.
        type(bank, R.id.et_discount_yjprice, "000000");
        String[][] card = {{"et_discount_confirm_newps", "请输入银行卡号!", "6222"}, {"et_payeeName", "请输入开户人姓名!", "张三"},
                {"et_payeeBank", "请选择开户银行名称!", "招商银行"}, {"et_payeeSubBank", "请输入开户支行名称!", "学院路支行"}};
        // Clears the prefilled name so that the loop below meets each missing field in order.
        type(bank, R.id.et_payeeName, "");
        // Each save reports the first empty bank-card field; the test then fills that field
        // through an id looked up by its name, which lets the next save reach the next field.
        for (String[] c : card) {
            click(find(bank, "保存"));
            assertEquals(c[1], toast());
            ((TextView) bank.findViewById(bank.getResources().getIdentifier(c[0], "id", bank.getPackageName()))).setText(c[2]);
        }
        click(find(bank, "保存"));
        // With every field filled, the request reaches the server, which refuses the made-up code.
        waitFor(() -> "验证码错误".equals(toast()));
        click(bank.findViewById(R.id.et_discount_add_type));
        pick("支付宝");
        type(bank, R.id.et_discount_zfb_name, "");
        click(find(bank, "保存"));
        assertEquals("请输入户名!", toast());
        type(bank, R.id.et_discount_zfb_name, "张小三");
        type(bank, R.id.et_discount_zfb_admin, "");
        click(find(bank, "保存"));
        assertEquals("请输入支付宝账户!", toast());
        type(bank, R.id.et_discount_zfb_admin, "zs@example.com");
        click(find(bank, "获取验证码"));
        waitFor(() -> runner.server.state().smsCodes.containsKey("13800000001"));
        type(bank, R.id.et_discount_yjprice, runner.server.state().smsCodes.get("13800000001"));
        click(find(bank, "保存"));
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals("zs@example.com", runner.server.state().rider("r1").getString("threeAccount"));
        assertEquals("张小三", CommonMoudle.getDisNumber().getPayeeName());
        // An Alipay binding leaves the rider's card number unset.
        assertNull(runner.server.state().rider("r1").getString("payeeCard"));
        // The bind screen sets result code 102 for its opener.
        assertEquals(102, shadowOf(bank).getResultCode());
    }

    @Test
    public void withoutDutyHoursTheSettlementOnlyTellsSo() {
        Activity wallet = wallet("rider2");
        click(wallet.findViewById(R.id.tv_promotion_time_settlement));
        // With no duty hours, the message is shown on the wallet itself and no settlement screen
        // is started.
        assertTrue(texts(wallet).contains("  您暂时没有可结算的值班配送时长!"));
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        // Adds a matching view before its children, depth first in child order, so the first
        // DatePicker in the layout comes first in out.
        if (type.isInstance(v)) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    @Test
    public void aCustomPeriodTakesTheRangePickedOnTheTwoDates() {
        // Keeps only the orders added below, delivered 0, 5 and 9 days ago with 4, 5 and 6 paid.
        runner.server.state().orders.removeIf(o -> "已完成".equals(o.getString("orderStatus")));
        delivered("PS001", 0, 4, 0);
        delivered("PS001", 5, 5, 0);
        delivered("PS001", 9, 6, 0);
        Activity wallet = wallet("rider1");
        waitFor(() -> "4.0".equals(text(wallet, R.id.tv_abs_xse)));
        click(wallet.findViewById(R.id.tv_promotion_item_date));
        pick("自定义时间");
        List<View> dates = new ArrayList<>();
        collect(AppRunner.dialog().getWindow().getDecorView(), DatePicker.class, dates);
        // Makes the range run from 10 days ago to yesterday, which takes in the orders 5 and 9
        // days old and leaves out today's.
        LocalDate from = LocalDate.now().minusDays(10), to = LocalDate.now().minusDays(1);
        ((DatePicker) dates.get(0)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        ((DatePicker) dates.get(1)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        // DatePicker months count from 0, hence the −1 above; the label then shows both dates in
        // ISO form joined by 至.
        click(find(wallet, "确定"));
        assertEquals(from + "至" + to, text(wallet, R.id.tv_promotion_item_date));
        // 5 + 6 = 11.0, since today's order of 4 is outside the range.
        waitFor(() -> "11.0".equals(text(wallet, R.id.tv_abs_xse)));
    }

    @Test
    public void withoutAPhoneNoCodeIsSentAndNothingSaved() {
        runner.server.state().rider("r2").remove("distributionPhone");
        Activity wallet = wallet("rider2");
        // Waits until the sign-in has refreshed the local rider copy without a phone.
        waitFor(() -> CommonMoudle.getDisNumber().getDistributionPhone() == null);
        click(wallet.findViewById(R.id.tv_sp_title));
        Activity bank = runner.next();
        click(find(bank, "获取验证码"));
        assertEquals("请输入手机号码!", toast());
        click(find(bank, "保存"));
        assertEquals("请输入手机号!", toast());
        // Neither tap reached the server, so no code was stored.
        assertTrue(runner.server.state().smsCodes.isEmpty());
    }
}
