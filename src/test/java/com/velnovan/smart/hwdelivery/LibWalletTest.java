/*
 * Drives the library's wallet screens under Robolectric against a stub server. Each test signs a
 * fixture account in, opens a wallet screen and taps through it. It then checks both what the
 * screen shows and what the stub Store now holds in its pay accounts, pay records, bank cards,
 * campus cards and SMS codes. setUp builds a fresh AppRunner and takes its Store before every
 * test, and tearDown stops it and resets the static GT_Config fields the screens touch. Private
 * helpers wrap the repeated steps: opening the wallet once its balance loads, tapping a labelled
 * button and taking the activity it starts, keying digits on a number pad or pay window, picking a
 * list row and filling labelled fields.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.activity.wallet.ECardQrcodeRes;
import lib.goaltall.core.common_moudle.activity.wallet.PayPass;
import lib.goaltall.core.common_moudle.activity.wallet.PayQrcode;
import lib.goaltall.core.common_moudle.activity.wallet.TradingRecordActivity;
import lib.goaltall.core.common_moudle.activity.wallet.WalletCreateAccount;
import lib.goaltall.core.common_moudle.activity.wallet.WalletRecharge;
import lib.goaltall.core.common_moudle.activity.wallet.bankcard.BankCardAdd;
import lib.goaltall.core.common_moudle.activity.wallet.bankcard.BankCardDetail;
import lib.goaltall.core.common_moudle.activity.wallet.bankcard.BankCardIndex;
import lib.goaltall.core.common_moudle.activity.wallet.bankcard.CheckPayPass;
import lib.goaltall.core.common_moudle.activity.wallet.OneCardRechargeRes;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.PayAccount;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's wallet: the account, top-ups, pay codes, pay password, bills and bank cards. */
@RunWith(RobolectricTestRunner.class)
public class LibWalletTest {
    /**
     * Package prefix for activity class names handed to AppRunner.intent; sub-packages are
     * appended with the class, as in "bankcard.BankCardAdd".
     */
    private static final String WALLET = "lib.goaltall.core.common_moudle.activity.wallet.";
    private AppRunner runner;
    private Store server;

    @Before
    public void setUp() {
        runner = new AppRunner();
        // Live state of the stub server: tests add trades to it and read the effect of the app's
        // requests back from it.
        server = runner.server.state();
    }

    @After
    public void tearDown() {
        runner.stop();
        // These GT_Config fields are static, so they outlive the runner; resetting them keeps one
        // test's flags out of the next (campusCardTopUpRules nulls sysStudent,
        // aBankCardTopUpAsksForThePayPassword asserts IS_REFSH is false).
        GT_Config.IS_REFSH = false;
        GT_Config.sysStudent = null;
    }

    /** The wallet of the signed-in account, once it shows the balance. */
    private Activity wallet(String account) {
        runner.libSignIn(account);
        // Clears toasts left by sign-in so the wait below reacts only to a toast from the wallet
        // itself.
        ShadowToast.reset();
        Activity a = runner.start(AppRunner.intent(WALLET + "WalletIndex", null));
        // "¥ 00.00" is the text shown before the account loads; the wait also ends on any toast,
        // so a missing or frozen account returns the activity too, and callers check which case
        // they got.
        waitFor(() -> !"¥ 00.00".equals(money(a)) || ShadowToast.getLatestToast() != null);
        return a;
    }

    private static String money(Activity a) {
        return ((TextView) a.findViewById(R.id.item_money)).getText().toString();
    }

    private Activity open(Activity from, String button) {
        click(find(from, button));
        // The activity the click started; the button's label is the failure message when nothing
        // started.
        Activity next = runner.next();
        assertNotNull(button, next);
        return next;
    }

    private static void toastIs(String text) {
        // Polls, because the toast usually follows a stub server response rather than the click
        // itself.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JSONObject account(String uid) {
        // The stub's pay account whose sourceUid is the user id, e.g. "t1" for the account signed
        // in as teacher1.
        return Store.find(server.payAccounts, "sourceUid", uid);
    }

    /** The account as the wallet hands it on to its screens ("payinfo"). */
    private PayAccount payinfo(String uid) {
        // fastjson maps the record onto PayAccount, the type the screens pass on as the "payinfo"
        // extra; tests that start a screen directly supply it this way.
        return account(uid).toJavaObject(PayAccount.class);
    }

    /** Taps the digits on the screen's number pad. */
    private static void keys(Activity a, String digits) {
        // Lets the pad finish laying out first; each digit key is then found inside the pad by its
        // label text.
        AppRunner.settle(300);
        ViewGroup pad = a.findViewById(R.id.keyboard_view);
        for (char c : digits.toCharArray()) {
            click(find(pad, String.valueOf(c)));
        }
    }

    @Test
    public void theWalletShowsTheAccountsBalance() {
        Activity a = wallet("teacher1");
        // The loaded balance has no space after the sign, unlike the placeholder the wallet helper
        // waits on.
        assertEquals("¥100.00", money(a));
        assertTrue(texts(a).containsAll(Arrays.asList("我的钱包", "付款码", "充值", "账单明细", "支付密码", "银行卡")));
    }

    @Test
    public void aUserWithoutAnAccountOpensOne() {
        Activity a = wallet("student1");
        toastIs("没有您的支付账户,请开通账户!");
        // The wallet closes itself and starts the account-opening screen instead.
        assertTrue(a.isFinishing());
        Activity create = runner.next();
        assertTrue(create instanceof WalletCreateAccount);
        click(find(create, "确认开通"));
        waitFor(() -> find(create, "开户成功，默认支付密码为123456，请尽快修改支付密码") != null);
        JSONObject acc = account("s1");
        // The new record carries the student's name and type, a zero balance and a normal state.
        assertEquals(Arrays.asList("吴同学", "学生", "0.00", "正常"), Arrays.asList(acc.get("accountName"), acc.get("accountType"), acc.get("balance"), acc.get("accountState")));
        click(find(create, "确定"));
        assertTrue(create.isFinishing());
        // The wallet now opens on the new account; a second opening is refused.
        assertEquals("¥0.00", money(wallet("student1")));
        // Opening the account screen directly again, now that an account exists; the count below
        // proves no second record was written.
        Activity again = runner.start(AppRunner.intent(WALLET + "WalletCreateAccount", null));
        click(find(again, "确认开通"));
        toastIs("该用户已开通账户");
        assertEquals(1, server.payAccounts.stream().filter(x -> "s1".equals(x.getString("sourceUid"))).count());
    }

    @Test
    public void aFrozenAccountClosesTheWallet() {
        Activity a = wallet("teacher2");
        toastIs("您的账号异常,或者已经被冻结,请联系管理员!");
        assertTrue(a.isFinishing());
        // Unlike the missing-account case, nothing is started after the frozen-account toast.
        assertNull(runner.next());
        // Nor does the e-card issue it a pay code.
        runner.start(AppRunner.intent(WALLET + "ECardQrcode", null));
        toastIs("您的账户已被冻结");
        // No pay code was written for the frozen account.
        assertNull(account("t2").getString("authcode"));
    }

    @Test
    public void aWeChatTopUpIsOrderedAndStaysUnpaid() {
        Activity recharge = open(wallet("teacher1"), "充值");
        assertTrue(recharge instanceof WalletRecharge);
        assertEquals("¥100.00", money(recharge));
        click(recharge.findViewById(R.id.btn_sub));
        // The empty-amount check runs before any request, so the toast is already there without
        // waiting.
        assertEquals("请选择充值金额!", ShadowToast.getTextOfLatestToast());
        // Lets the amount options lay out before one is tapped.
        AppRunner.settle(300);
        click(find(recharge, "20元"));
        click(recharge.findViewById(R.id.btn_sub));
        // The account has bound cards, so the pay way is asked: WeChat or one of the cards.
        assertNotNull(find(recharge, "泉州银行储蓄卡(1234)"));
        pick(recharge, "微信");
        waitFor(recharge::isFinishing);
        // The last pay record is the order just placed; it stays NOTPAY because nothing completes
        // the WeChat payment here.
        JSONObject order = server.payRecords.get(server.payRecords.size() - 1);
        assertEquals(Arrays.asList("微信充值", "t1", "20.00", "NOTPAY"), Arrays.asList(order.get("service_type"), order.get("to_uid"), order.get("total_fee"), order.get("pay_state")));
        // The order's prepay id is what the screen hands on in GT_Config.jsonObject for the WeChat
        // payment call.
        assertEquals(order.get("prepay_id"), GT_Config.jsonObject.get("prepayid"));
        assertEquals("100.00", account("t1").getString("balance"));
    }

    @Test
    public void aBankCardTopUpAsksForThePayPassword() {
        Activity recharge = open(wallet("teacher1"), "充值");
        AppRunner.settle(300);
        click(find(recharge, "50元"));
        click(recharge.findViewById(R.id.btn_sub));
        pick(recharge, "泉州银行储蓄卡(5678)");
        // Kept so the password check's result can be fed back to the recharge screen once the
        // check closes.
        Intent asked = shadowOf(recharge).peekNextStartedActivityForResult().intent;
        Activity check = runner.next();
        assertTrue(check instanceof CheckPayPass);
        assertTrue(texts(check).contains("验证支付密码"));
        keys(check, "123456");
        waitFor(check::isFinishing);
        // The top-up completes on return even with RESULT_CANCELED and no data: 100.00 + 50.00 =
        // 150.00.
        shadowOf(recharge).receiveResult(asked, Activity.RESULT_CANCELED, null);
        toastIs("充值成功!");
        assertEquals("150.00", account("t1").getString("balance"));
        JSONObject r = server.payRecords.get(server.payRecords.size() - 1);
        assertEquals(Arrays.asList("银行卡充值", "50.00", "SUCCESS"), Arrays.asList(r.get("service_type"), r.get("total_fee"), r.get("pay_state")));
        // A wrong pay password ends the check without paying.
        click(find(recharge, "10元"));
        click(recharge.findViewById(R.id.btn_sub));
        pick(recharge, "泉州银行储蓄卡(5678)");
        Activity wrong = runner.next();
        keys(wrong, "000000");
        toastIs("支付密码错误");
        assertTrue(wrong.isFinishing());
        assertFalse(GT_Config.IS_REFSH);
        assertEquals("150.00", account("t1").getString("balance"));
    }

    @Test
    public void thePayCodeIsDrawnAndRefreshed() {
        Activity pay = open(wallet("teacher1"), "付款码");
        assertTrue(pay instanceof PayQrcode);
        ImageView qr = pay.findViewById(R.id.img_qrcode), bar = pay.findViewById(R.id.img_barCode);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(bar.getDrawable() instanceof BitmapDrawable);
        String first = account("t1").getString("authcode");
        // The pay code stored on the account is an 18-character authcode.
        assertEquals(18, first.length());
        // Below the codes on a short screen: the page scrolls to it.
        View refresh = find(pay, "刷新付款码");
        // Asks the parent scroll view to bring the button into view; the visible-rect check proves
        // it scrolled there.
        refresh.requestRectangleOnScreen(new Rect(0, 0, refresh.getWidth(), refresh.getHeight()), true);
        assertTrue(refresh.getGlobalVisibleRect(new Rect()));
        click(refresh);
        // A refresh writes a new authcode to the account, and the QR image is redrawn from it.
        waitFor(() -> !first.equals(account("t1").getString("authcode")));
        waitFor(() -> ((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
    }

    @Test
    public void theECardCodeShowsThePaymentResult() {
        runner.libSignIn("teacher1");
        Activity e = runner.start(AppRunner.intent(WALLET + "ECardQrcode", null));
        assertTrue(texts(e).containsAll(Arrays.asList("校园e码通", "姓        名：周老师", "部门名称：后勤处")));
        waitFor(() -> ((ImageView) e.findViewById(R.id.img_qrcode)).getDrawable() instanceof BitmapDrawable);
        assertNotNull(account("t1").getString("authcode"));
        // The payment server's notice of a paid code.
        app().sendBroadcast(new Intent("BOARD_WALLET_ECARD_ARCORD").setPackage(app().getPackageName()).putExtra("arg", "PAYSUCCESS").putExtra("money", "12.50"));
        // Runs the main looper once so the receiver handles the broadcast before the checks.
        AppRunner.idle(0);
        assertTrue(e.isFinishing());
        Activity res = runner.next();
        assertTrue(res instanceof ECardQrcodeRes);
        assertTrue(texts(res).containsAll(Arrays.asList("支付结果", "支付成功", "¥12.50")));
        // A successful payment shows no button leading to a top-up.
        assertNull(find(res, "去充值"));
    }

    @Test
    public void thePayPasswordIsChangedAfterTheOldOne() {
        Activity pass = open(wallet("teacher1"), "支付密码");
        assertTrue(pass instanceof PayPass);
        keys(pass, "123456");
        // Only after the old password is accepted does the prompt turn to the new one.
        waitFor(() -> texts(pass).contains("请输入新支付密码"));
        keys(pass, "654321");
        assertTrue(texts(pass).contains("请再次输入新密码"));
        // A confirmation that differs from the first entry is rejected with a toast, and the next
        // six digits are taken as the confirmation again.
        keys(pass, "654320");
        assertEquals("两次输入新密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        keys(pass, "654321");
        toastIs("修改成功!");
        // The stub stores the new pay password as entered.
        assertEquals("654321", account("t1").getString("payPassword"));
        assertTrue(pass.isFinishing());
        // A wrong old password closes the screen; 忘记密码 opens the SMS reset.
        Activity again = runner.start(AppRunner.intent(WALLET + "PayPass", null).putExtra("payinfo", payinfo("t1")));
        keys(again, "123456");
        toastIs("支付密码错误");
        assertTrue(again.isFinishing());
        // Started without "payinfo"; only the forgot-password link is used.
        Activity third = runner.start(AppRunner.intent(WALLET + "PayPass", null));
        click(find(third, "忘记密码？"));
        assertEquals("ForgetPayPasswordActivity", runner.next().getClass().getSimpleName());
    }

    @Test
    public void theBillsListTheAccountsTradesPageByPage() {
        Activity bills = open(wallet("teacher1"), "账单明细");
        assertTrue(bills instanceof TradingRecordActivity);
        // Waits for the trades to load; -12.50 is the signed-in user's canteen spending.
        waitFor(() -> texts(bills).contains("-12.50"));
        assertTrue(texts(bills).containsAll(Arrays.asList("银行卡充值", "+50.00", "食堂消费")));
        TextView spent = bills.findViewById(R.id.item_acount);
        assertEquals("支出：¥12.50", spent.getText().toString());
        // A trade of another user in the stub data must not be listed.
        assertFalse("another user's trade", texts(bills).contains("超市消费"));
        // 20 more trades: the first page holds 15, pushing up at the end loads the rest.
        for (int i = 0; i < 20; i++) {
            // Twenty one-yuan trades, their minutes running from 10 to 29.
            server.payRecords.add(JSONObject.parseObject("{from_uid:'t1',to_uid:'m1',total_fee:'1.00',service_type:'食堂消费',create_time:'2024-04-01 12:" + (10 + i) + ":00'}"));
        }
        ListView list = bills.findViewById(R.id.common_list);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) bills.findViewById(R.id.refreshLayout)).autoRefresh();
        // The first page holds 15 of the 22 trades.
        waitFor(() -> list.getAdapter().getCount() == 15);
        // The pull's end is shown for half a second before the next one is taken.
        AppRunner.idle(600);
        // Scrolls to the last loaded row, so the push-up below is taken as loading more.
        list.setSelection(14);
        AppRunner.idle(0);
        AppRunner.pushUp(bills.findViewById(R.id.refreshLayout));
        // The second page adds the remaining 7: 15 + 7 = 22, and spending becomes 12.50 + 20 ×
        // 1.00 = 32.50.
        waitFor(() -> list.getAdapter().getCount() == 22);
        assertEquals("支出：¥32.50", spent.getText().toString());
        // The period filter (shown with the spending): last month to next month holds none of these trades.
        click(find(bills, "全部"));
        waitFor(() -> bills.findViewById(R.id.nodata_lay).getVisibility() == View.VISIBLE);
        assertTrue(texts(bills).containsAll(Arrays.asList("时段", "暂无账单", "至")));
        assertEquals("", spent.getText().toString());
        // The month view: this month's trades, not next month's.
        java.time.YearMonth month = java.time.YearMonth.now();
        server.payRecords.add(JSONObject.parseObject("{from_uid:'t1',to_uid:'m1',total_fee:'3.00',service_type:'食堂消费',create_time:'" + month + "-01 08:00:00'}"));
        server.payRecords.add(JSONObject.parseObject("{from_uid:'t1',to_uid:'m1',total_fee:'4.00',service_type:'食堂消费',create_time:'" + month.plusMonths(1) + "-01 08:00:00'}"));
        click(find(bills, "时段"));
        waitFor(() -> texts(bills).contains("-3.00"));
        assertFalse(texts(bills).contains("-4.00"));
    }

    @Test
    public void aBankCardIsAddedAfterThePayPasswordAndTheBanksCode() {
        Activity cards = open(wallet("teacher1"), "银行卡");
        assertTrue(cards instanceof BankCardIndex);
        // Bound cards are listed by their last four digits.
        waitFor(() -> texts(cards).contains("1234"));
        assertTrue(texts(cards).contains("5678"));
        // Adding a card goes through the pay-password check first; only when it closes does
        // BankCardAdd open.
        Activity check = open(cards, "添加银行卡");
        keys(check, "123456");
        waitFor(check::isFinishing);
        Activity add = runner.next();
        assertTrue(add instanceof BankCardAdd);
        field(add, R.id.item_user, "周老师");
        field(add, R.id.item_type, "身份证");
        field(add, R.id.item_idcard, "110101198001010021");
        field(add, R.id.item_card, "6214830000009999");
        field(add, R.id.item_mobile, "13900000001");
        click(add.findViewById(R.id.btn_code));
        toastIs("验证码发送成功!");
        ((EditText) add.findViewById(R.id.item_code)).setText(server.smsCodes.get("13900000001"));
        click(find(add, "确认添加"));
        toastIs("银行卡添加成功!");
        assertTrue(add.isFinishing());
        JSONObject card = server.bankCards.get(server.bankCards.size() - 1);
        // The card is stored under the account's id; identityType "I" is what the chosen ID card
        // type yields.
        assertEquals(Arrays.asList("pa1", "6214830000009999", "I"), Arrays.asList(card.get("accountId"), card.get("bankcardNo"), card.get("identityType")));
    }

    @Test
    public void addingABankCardChecksTheHolderAndTheCode() {
        runner.libSignIn("teacher1");
        // Opened directly with the account as "payinfo" and the query "client=teacher".
        Activity add = runner.start(AppRunner.intent(WALLET + "bankcard.BankCardAdd", "client=teacher").putExtra("payinfo", payinfo("t1")));
        click(add.findViewById(R.id.btn_code));
        // The code button checks the phone number before the card number, so the card error only
        // shows once a phone is filled.
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        field(add, R.id.item_mobile, "13900000001");
        click(add.findViewById(R.id.btn_code));
        assertEquals("请输入银行卡号!", ShadowToast.getTextOfLatestToast());
        field(add, R.id.item_card, "6214830000009999");
        field(add, R.id.item_user, "李老师");
        field(add, R.id.item_idcard, "110101198001010021");
        click(add.findViewById(R.id.btn_code));
        // The holder's name differs from the account's, so the server refuses and no code is sent.
        toastIs("身份信息与账户不符");
        assertNull(server.smsCodes.get("13900000001"));
        // A code that the bank never sent.
        ((EditText) add.findViewById(R.id.item_code)).setText("0000");
        click(find(add, "确认添加"));
        toastIs("短信验证码错误");
        // The fixture's two cards remain; nothing was added.
        assertEquals(2, server.bankCards.size());
    }

    @Test
    public void aBankCardIsUnboundAfterThePayPassword() {
        Activity cards = open(wallet("teacher1"), "银行卡");
        waitFor(() -> texts(cards).contains("1234"));
        ListView list = cards.findViewById(R.id.lay_list);
        // The first row holds the card ending 5678, as the detail screen shows.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = runner.next();
        assertTrue(detail instanceof BankCardDetail);
        assertTrue(texts(detail).contains("5678"));
        click(find(detail, "解除绑定"));
        // Confirms the dialog that appears after the first tap; only then is the pay-password
        // check started.
        click(find(detail, "继续解绑"));
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity check = runner.next();
        assertTrue(texts(check).contains("解绑银行卡"));
        keys(check, "123456");
        waitFor(check::isFinishing);
        // As with the top-up, unbinding goes ahead on return with RESULT_CANCELED.
        shadowOf(detail).receiveResult(asked, Activity.RESULT_CANCELED, null);
        toastIs("银行卡解绑成功");
        assertNull(AppRunner.dialog(ProgressDialog.class));
        assertTrue(detail.isFinishing());
        // Only the other fixture card is left.
        assertEquals(Arrays.asList("bc1"), server.bankCards.stream().map(x -> x.getString("id")).collect(Collectors.toList()));
    }

    private Activity oneCard(String account) {
        runner.libSignIn(account);
        // The account is looked up by GT_Config.sysUser's id, so sign-in must come first.
        Intent intent = AppRunner.intent(WALLET + "OneCardRecharge", null).putExtra("payinfo", payinfo(GT_Config.sysUser.getId()));
        Activity a = runner.start(intent);
        // The card screen is ready once it shows the student's name line.
        waitFor(() -> texts(a).contains("NAME 郑同学"));
        return a;
    }

    /** Taps the digits on the pay window's number pad. */
    private static void payWindow(String digits) {
        // The pay window is the app's latest popup; it must be showing before its keys are tapped.
        PopupWindow w = shadowOf(app()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        for (char c : digits.toCharArray()) {
            click(find(w.getContentView(), String.valueOf(c)));
        }
    }

    @Test
    public void theCampusCardIsToppedUpFromTheWallet() {
        Activity a = oneCard("student2");
        assertTrue(texts(a).containsAll(Arrays.asList("NO.S0002", "12.00 元", "0.00 元")));
        click(find(a, "20元"));
        click(find(a, "立即充值"));
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null);
        // The window shows the amount and the wallet balance it is paid from.
        assertTrue(texts(shadowOf(app()).getLatestPopupWindow().getContentView()).containsAll(Arrays.asList("¥20", "余额：¥80.00")));
        payWindow("123456");
        Activity res = runner.next();
        assertTrue(res instanceof OneCardRechargeRes);
        assertTrue(texts(res).contains("¥ 20"));
        // The wallet is charged: 80.00 - 20.00 = 60.00.
        waitFor(() -> "60.00".equals(account("s2").getString("balance")));
        // Lets the result screen finish its timed wait before its final text is read.
        AppRunner.idle(6000);
        assertTrue(texts(res).containsAll(Arrays.asList("充值成功", "完成")));
        // The top-up is recorded on the campus card as a pending amount.
        assertEquals("20.00", Store.find(server.cards, "studentId", "s2").getString("unsettle_amount"));
        JSONObject r = server.payRecords.get(server.payRecords.size() - 1);
        assertEquals(Arrays.asList("一卡通充值", "s2", "20.00", "SUCCESS"), Arrays.asList(r.get("service_type"), r.get("from_uid"), r.get("total_fee"), r.get("pay_state")));
        // Back on the card screen the pending amount is read again.
        click(find(res, "完成"));
        // Returning to the card screen with a result makes it read the card again, now with 20.00
        // pending.
        shadowOf(a).receiveResult(shadowOf(a).peekNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> texts(a).contains("20.00 元"));
    }

    @Test
    public void campusCardTopUpRules() {
        // Without the student's record (a host that loads none) the card is not read.
        runner.libSignIn("student2");
        // Cleared after sign-in, since sign-in fills it in.
        GT_Config.sysStudent = null;
        ShadowToast.reset();
        runner.start(AppRunner.intent(WALLET + "OneCardRecharge", null));
        toastIs("学生数据异常,请返回重试!");
        Activity a = oneCard("student2");
        click(find(a, "立即充值"));
        // Paying with no amount chosen is refused before any pay window opens.
        assertEquals("请选择充值金额!", ShadowToast.getTextOfLatestToast());
        // A wrong pay password: the order stays unpaid and the result screen says it failed.
        click(find(a, "100元"));
        click(find(a, "立即充值"));
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null);
        payWindow("000000");
        Activity res = runner.next();
        AppRunner.settle(500);
        // The result screen's timed wait, after a short settle for it to start.
        AppRunner.idle(6000);
        assertTrue(texts(res).containsAll(Arrays.asList("充值失败", "返回")));
        // A wrong pay password leaves the balance at 80.00 and the order NOTPAY.
        assertEquals("80.00", account("s2").getString("balance"));
        assertEquals("NOTPAY", server.payRecords.get(server.payRecords.size() - 1).getString("pay_state"));
    }

    /** Taps the row of the list (in the dialog shown) that shows the text. */
    private static void pick(Activity a, String text) {
        View v = find(a, text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        ListView list = (ListView) v.getParent();
        int i = list.getPositionForView(v);
        // Clicks as a user would, with the row's adapter position as both position and id; the
        // idle then runs what the click posts.
        list.performItemClick(v, i, i);
        AppRunner.idle(0);
    }

    /**
     * Fills one of the screen's labelled input fields.
     */
    private static void field(Activity a, int id, String text) {
        ((LableEditText) a.findViewById(id)).setText(text);
    }
}
