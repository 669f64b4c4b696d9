/*
 * Drives the rider app's login flows under Robolectric against the stub server: password and SMS
 * code login, the six-tap switch to the test school, the sign-up page, password reset and change,
 * and the way back to login when the session ends. setUp builds a fresh AppRunner and takes its
 * Store; loginScreen launches the app, waits past the start screen and accepts the privacy dialog,
 * after which login types an account and password and taps the button. Each test checks both
 * sides: tokens, SMS codes and users in the Store, and the session kept in CommonMoudle, shared
 * preferences and the next started activity.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.ui.LoginActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.UpdatePasswordActivity;
import com.velnovan.smart.hwdelivery.ui.WebViewBecomeARiderActivity;
import com.support.core.db.SharePreferenceTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.SerConf;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, the hidden test school, registering, the password reset, re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppRunner runner;
    private Store server;

    @Before
    public void setUp() {
        runner = new AppRunner();
        server = runner.server.state();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** From the start to the login screen, with the privacy terms accepted. */
    private Activity loginScreen() {
        runner.launch();
        // Gives the start screen time to move on to login before the started activity is taken.
        AppRunner.idle(1500);
        Activity login = runner.next();
        // Accepts the privacy terms dialog that covers the login screen on first show.
        AppRunner.dialog().findViewById(R.id.tv_confirm).performClick();
        AppRunner.idle(0);
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void login(Activity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // Runs what the click posts; callers still wait for server replies.
        AppRunner.idle(0);
    }

    private static boolean started() {
        // Only peeks, so runner.next() can still take the same activity afterwards.
        return shadowOf(AppRunner.app()).peekNextStartedActivity() != null;
    }

    @Test
    public void passwordLoginOpensTheMainScreen() {
        Activity login = loginScreen();
        assertEquals("云学院", text(login, R.id.et_school));
        login(login, "rider1", "123456");
        AppRunner.waitFor(LoginTest::started);
        // The stub maps the token the app now holds to rider1's user id, and the app keeps the
        // same token in preferences.
        assertEquals("u1", server.tokens.get(CommonMoudle.getToken()));
        assertEquals(CommonMoudle.getToken(), SharePreferenceTools.getStringValue("SERVER_TOKEN", login));
        assertEquals("u1", CommonMoudle.getUser().getId());
        assertEquals("PS001", CommonMoudle.getDisNumber().getDistributionNumber());
        // The push alias is set to the rider's distribution number.
        assertEquals("push alias", "PS001", JPushInterface.alias);
        assertTrue(runner.next() instanceof MainActivity);
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedLogins() {
        Activity login = loginScreen();
        type(login, R.id.et_school, "");
        login(login, "rider1", "123456");
        // An empty school is refused by a toast before any request.
        assertEquals("请输入学校", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_school, "云学院");
        login(login, "rider1", "654321");
        AppRunner.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the empty school nor the wrong password produced a token.
        assertTrue("neither attempt logged in", server.tokens.isEmpty());
        assertNull(CommonMoudle.getUser());
        assertFalse(started());
    }

    @Test
    public void restrictedRiderSeesWhy() {
        Activity login = loginScreen();
        login(login, "rider4", "123456");
        JSONObject r = server.restrictions.get(0);
        // The restriction dialog's text is built from the stub restriction, with its start and end
        // times as stored.
        String why = "原因：多次超时配送\n限制时长：7天\n开始时间：" + r.get("createTime") + "\n结束时间：" + r.get("endTime");
        AppRunner.waitFor(() -> AppRunner.texts(login).contains(why));
        assertTrue(AppRunner.texts(login).contains("提示"));
        // A restricted rider gets no distribution number and no next screen.
        assertNull(CommonMoudle.getDisNumber());
        assertFalse(started());
        AppRunner.click(AppRunner.find(login, "确定"));
        AppRunner.waitFor(() -> !AppRunner.texts(login).contains(why));
    }

    @Test
    public void smsCodeLogin() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_forget_code_login).performClick();
        assertEquals("验证码", text(login, R.id.tv_password_title));
        // Ten digits, one short of a mobile number, so no code is requested.
        type(login, R.id.et_account, "1380000000");
        login.findViewById(R.id.tv_get_verification_code).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "13800000002");
        login.findViewById(R.id.tv_get_verification_code).performClick();
        // The countdown starts at 60S, reads 59S a second later, and after the remaining 59
        // seconds the button returns to its label.
        AppRunner.waitFor(() -> "60S".equals(text(login, R.id.tv_get_verification_code)));
        AppRunner.idle(1000);
        assertEquals("59S", text(login, R.id.tv_get_verification_code));
        AppRunner.idle(59000);
        assertEquals("获取验证码", text(login, R.id.tv_get_verification_code));
        // The SMS code goes in the password field.
        login(login, "13800000002", server.smsCodes.get("13800000002"));
        AppRunner.waitFor(LoginTest::started);
        assertEquals("PS002", CommonMoudle.getDisNumber().getDistributionNumber());
        // A code that has been used is removed from the stub.
        assertTrue(server.smsCodes.isEmpty());
    }

    @Test
    public void sixTapsSwitchToTheTestSchool() {
        Activity login = loginScreen();
        for (int i = 0; i < 6; i++) {
            // Six taps on the top image 100 ms apart switch the server configuration to the test
            // school.
            login.findViewById(R.id.iv_login_top).performClick();
            AppRunner.idle(100);
        }
        assertEquals("测试环境", ShadowToast.getTextOfLatestToast());
        assertEquals("银杏测试", text(login, R.id.et_school));
        login(login, "rider1", "123456");
        AppRunner.waitFor(LoginTest::started);
        SerConf conf = GT_Config.getSerConfig(login);
        assertEquals("yinxtest", conf.getNumber());
        assertEquals(runner.server.url(), conf.getO2osso());
        // After the switch both the login server and the map page point at the stub server.
        assertEquals(runner.server.url() + "/t/example?scene_id=0", conf.getMap_url());
    }

    @Test
    public void sixTapsAfterAFailedLoginStillSwitch() {
        Activity login = loginScreen();
        // The failed login comes first, to show it does not block the tap counting.
        login(login, "rider1", "654321");
        AppRunner.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 6; i++) {
            login.findViewById(R.id.iv_login_top).performClick();
            AppRunner.idle(100);
        }
        login(login, "rider1", "123456");
        AppRunner.waitFor(LoginTest::started);
        assertEquals("yinxtest", GT_Config.getSerConfig(login).getNumber());
    }

    @Test
    public void registerOpensTheSignUpPage() throws IOException {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_register_store).performClick();
        AppRunner.waitFor(LoginTest::started);
        Activity web = runner.next();
        assertTrue(web instanceof WebViewBecomeARiderActivity);
        // The token the app got from the stub server.
        String token = server.tokens.keySet().iterator().next();
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The sign-up page is the server's web app, opened with the token and a user id in its
        // query.
        assertTrue(url, url.startsWith(runner.server.url() + "/#/pages/addRiders/addRiders?signType=1&token=" + token + "&usid="));
        // Fetches the same address from the stub server to prove it serves the sign-up page.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<title>成为骑手</title>"));
        }
    }

    @Test
    public void passwordResetBySms() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity reset = runner.next();
        assertTrue(reset instanceof UpdatePasswordActivity);
        type(reset, R.id.tv_loging_ap_name, "13800000003");
        AppRunner.click(AppRunner.find(reset, "获取验证码"));
        // The countdown starts at once, before the code reaches the stub.
        assertEquals("60S", text(reset, R.id.tv_up_getcode));
        AppRunner.waitFor(() -> server.smsCodes.containsKey("13800000003"));
        type(reset, R.id.et_discount_yjprice, server.smsCodes.get("13800000003"));
        type(reset, R.id.et_discount_newps, "abc123");
        type(reset, R.id.et_discount_confirm_newps, "abc124");
        reset.findViewById(R.id.tv_save).performClick();
        // The mismatch is caught before anything is sent.
        assertEquals("两次密码输入不同,请重新输入!", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_discount_confirm_newps, "abc123");
        AppRunner.click(AppRunner.find(reset, "保存"));
        AppRunner.waitFor(() -> AppRunner.texts(reset).contains("密码修改成功，点击确定返回登录页重新登录！"));
        // The stub stores the new password as entered.
        assertEquals("abc123", server.user("rider3").getString("password"));
        signInAgain(reset, "rider3");
    }

    @Test
    public void passwordChangeFromTheMyTab() {
        Activity main = runner.main("rider1");
        AppRunner.click(main.findViewById(R.id.rb_my));
        AppRunner.click(main.findViewById(R.id.ll_fund_change_password));
        Activity change = runner.next();
        // The change screen comes filled in with the signed-in rider's phone.
        assertEquals("13800000001", text(change, R.id.tv_loging_ap_name));
        change.findViewById(R.id.tv_up_getcode).performClick();
        AppRunner.waitFor(() -> server.smsCodes.containsKey("13800000001"));
        type(change, R.id.et_discount_yjprice, server.smsCodes.get("13800000001"));
        type(change, R.id.et_discount_newps, "abc123");
        type(change, R.id.et_discount_confirm_newps, "abc123");
        change.findViewById(R.id.tv_save).performClick();
        AppRunner.waitFor(() -> AppRunner.find(change, "确认") != null);
        signInAgain(change, "rider1");
    }

    /** Confirms the changed password's dialog: the login screen alone, with no session, where the new password signs in. */
    private void signInAgain(Activity changed, String account) {
        // Confirming clears the session, then opens the login screen in a new task.
        AppRunner.click(AppRunner.find(changed, "确认"));
        assertNull(CommonMoudle.getUser());
        assertNull(CommonMoudle.getDisNumber());
        Intent next = shadowOf(AppRunner.app()).peekNextStartedActivity();
        // FLAG_ACTIVITY_CLEAR_TASK makes login the only screen left.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity login = runner.next();
        assertTrue(login instanceof LoginActivity);
        // The login screen asks for the privacy terms again.
        AppRunner.dialog().findViewById(R.id.tv_confirm).performClick();
        login(login, account, "abc123");
        AppRunner.waitFor(LoginTest::started);
        assertTrue(runner.next() instanceof MainActivity);
    }

    @Test
    public void passwordResetForAPhoneWithNoRiderIsRefused() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_forget_code_login).performClick();
        type(login, R.id.et_account, "13800000009");
        login.findViewById(R.id.tv_get_verification_code).performClick();
        // The code login step gets a code sent to a phone with no rider.
        AppRunner.waitFor(() -> server.smsCodes.containsKey("13800000009"));
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity reset = runner.next();
        type(reset, R.id.tv_loging_ap_name, "13800000009");
        type(reset, R.id.et_discount_yjprice, server.smsCodes.get("13800000009"));
        type(reset, R.id.et_discount_newps, "abc123");
        type(reset, R.id.et_discount_confirm_newps, "abc123");
        reset.findViewById(R.id.tv_save).performClick();
        AppRunner.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset creates no user for the phone.
        assertNull(server.user("13800000009"));
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        Activity login = loginScreen();
        login(login, "rider1", "123456");
        AppRunner.waitFor(LoginTest::started);
        // Dropping all tokens ends the session; the main screen's next request is refused.
        server.tokens.clear();
        Activity main = runner.next();
        AppRunner.waitFor(() -> AppRunner.texts(main).contains("您的登录信息已过期,或您的帐号在别处登录,请您重新登录!"));
        // The expiry dialog must be wider than half the screen.
        assertTrue("a readable width", AppRunner.dialog().getWindow().getDecorView().getWidth() > main.getWindow().getDecorView().getWidth() / 2);
        AppRunner.dialog().findViewById(R.id.btn_ok).performClick();
        assertNull(CommonMoudle.getDisNumber());
        // Confirming the dialog clears the rider data and returns to login.
        assertTrue(runner.next() instanceof LoginActivity);
    }
}
