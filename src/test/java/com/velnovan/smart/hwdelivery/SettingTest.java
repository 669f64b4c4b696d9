/*
 * Drives the settings screen reached from the main screen's My tab and checks what it shows, what
 * it writes to the server state and what it clears from the app's static session holders.
 * settings() signs rider1 in, opens the screen and keeps the main screen in a field, which the
 * logout test later checks is finishing. Tests that preset the store do so before calling
 * settings(), so the screen reads the preset when it loads.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.ui.BankCardActivity;
import com.velnovan.smart.hwdelivery.ui.LoginActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.PayeeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jpush.im.android.api.JMessageClient;
import lib.goaltall.core.conf.GT_Config;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the My tab: scan-code pickup, voice and vibration, payee info, log out and
 * account cancellation.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private AppRunner runner;
    /**
     * Set by settings(); null until a test calls it.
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

    private Activity settings() {
        main = runner.main("rider1");
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.ll_setting));
        Activity settings = runner.next();
        // The account line shows the rider's name, so the signed-in session has loaded before any
        // test acts.
        assertEquals("张三", ((TextView) settings.findViewById(R.id.tv_account)).getText().toString());
        return settings;
    }

    @Test
    public void theScanCodePickupSwitchFlipsAfterTheSave() {
        // Presetting the stored flag to 1 makes the switch start selected, so the tap must turn it
        // off.
        runner.server.state().scanCodes.get(0).put("scanCode", 1);
        Activity settings = settings();
        waitFor(() -> settings.findViewById(R.id.iv_scan_code_take_order).isSelected());
        click(find(settings, "扫码取单"));
        // The switch is checked only after the save's success toast, since it flips on the reply
        // and not on the tap.
        waitFor(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.findViewById(R.id.iv_scan_code_take_order).isSelected());
        assertEquals(0, runner.server.state().scanCodes.get(0).getIntValue("scanCode"));
        // The existing record is updated in place: its flag becomes 0 and no second record is
        // added.
        assertEquals(1, runner.server.state().scanCodes.size());
    }

    @Test
    public void aFailedSaveLeavesTheSwitchAsItWas() {
        Activity settings = settings();
        // Clearing the server's tokens after sign-in makes the save request fail.
        runner.server.state().tokens.clear();
        click(find(settings, "扫码取单"));
        // Waits for the progress dialog to close, then idles 500 ms more so a late reply would
        // have had time to flip the switch.
        waitFor(() -> AppRunner.dialog() == null || !AppRunner.dialog().isShowing());
        AppRunner.idle(500);
        assertFalse(settings.findViewById(R.id.iv_scan_code_take_order).isSelected());
        assertEquals(0, runner.server.state().scanCodes.get(0).getIntValue("scanCode"));
    }

    @Test
    public void voiceBroadcastAndVibrationSwitches() {
        Activity settings = settings();
        // Clears earlier synthesizer calls so only the two taps below are recorded.
        SpeechSynthesizer.calls.clear();
        click(settings.findViewById(R.id.iv_speech_state));
        assertTrue(settings.findViewById(R.id.iv_speech_state).isSelected());
        click(settings.findViewById(R.id.iv_speech_state));
        assertFalse(settings.findViewById(R.id.iv_speech_state).isSelected());
        // Selecting the voice switch resumes the synthesizer and clearing it pauses it, in that
        // order.
        assertEquals(Arrays.asList("resume", "pause"), SpeechSynthesizer.calls);
        click(settings.findViewById(R.id.iv_shock_state));
        assertTrue(settings.findViewById(R.id.iv_shock_state).isSelected());
        click(settings.findViewById(R.id.iv_shock_state));
        assertFalse(settings.findViewById(R.id.iv_shock_state).isSelected());
    }

    @Test
    public void payeeInfoShowsTheStoredAccountAndOpensItsEditing() {
        Activity settings = settings();
        click(find(settings, "收款方信息"));
        Activity payee = runner.next();
        assertTrue(payee instanceof PayeeActivity);
        assertTrue(texts(payee).containsAll(Arrays.asList("收款方信息", "收款人", "张三", "支付宝账号", "zhangsan@example.com", "银行卡号")));
        click(find(payee, "修改"));
        // The edit button starts the bank card screen for a result, not as a plain start.
        Intent edit = shadowOf(payee).getNextStartedActivityForResult().intent;
        assertEquals(BankCardActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensTheLoginScreen() {
        Activity settings = settings();
        // Waits for the chat sign-in to finish, so the null checked after logout comes from the
        // logout and not from a sign-in still pending.
        waitFor(() -> "110101200001010011".equals(JMessageClient.userName));
        click(find(settings, "退出登录"));
        // Logout clears the stored rider number, the user, the server config and the chat user
        // name, all held statically.
        assertNull(CommonMoudle.getDisNumber());
        assertNull(CommonMoudle.getUser());
        assertNull(GT_Config.serConf);
        assertNull(JMessageClient.userName);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // The login screen is started from the application context and carries a logout extra.
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("logout", login.getStringExtra("logout"));
    }

    @Test
    public void accountCancellationAsksThenQueriesTheAreasAndReports() {
        Activity settings = settings();
        click(find(settings, "注销账号"));
        // The first tap only asks; the report is sent after the confirm.
        assertTrue(texts(settings).contains("确认注销账号？"));
        click(find(settings, "确定"));
        waitFor(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After the report the rider record r1 is still in the store with its name.
        assertEquals("张三", runner.server.state().rider("r1").getString("distributionName"));
    }
}
