/*
 * Runs the app from its launcher splash and checks where the splash sends it and how the login
 * screen's privacy dialog behaves. afterSplash launches, shows that nothing starts within 1400 ms,
 * that the splash is finishing after 100 ms more, and returns the next activity. Tests then act on
 * the dialog AppRunner.dialog returns. A rider record saved before launch sends the splash to the
 * main screen instead.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.ui.LoginActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.goaltall.core.common_moudle.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session check at start, the privacy terms and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoginTest {
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private Activity afterSplash() {
        Activity splash = runner.launch();
        assertTrue(splash instanceof SplashActivity);
        // The splash hands over between 1400 and 1500 ms: nothing is started at 1400, and after
        // 100 more the splash is finishing.
        AppRunner.idle(1400);
        assertNull("the splash waits", shadowOf(AppRunner.app()).peekNextStartedActivity());
        AppRunner.idle(100);
        assertTrue(splash.isFinishing());
        return runner.next();
    }

    @Test
    public void withoutSessionTheLoginScreenOpens() {
        assertTrue(afterSplash() instanceof LoginActivity);
    }

    @Test
    public void withStoredRecordTheMainScreenOpens() {
        // Only the distribution number is set on the record, and that is enough to skip the login
        // screen.
        DisTributionBean record = new DisTributionBean();
        record.setDistributionNumber("D1001");
        CommonMoudle.saveDisNumber(record);
        runner.launch();
        AppRunner.idle(1500);
        assertEquals(MainActivity.class.getName(),
                shadowOf(AppRunner.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTwiceLeavesTheApp() {
        Activity login = afterSplash();
        Dialog terms = AppRunner.dialog();
        assertTrue(AppRunner.texts(login).contains("同意并继续"));
        assertTrue(AppRunner.texts(login).contains("用户隐私协议"));
        // Refusing the terms once shows a second prompt instead of leaving.
        terms.findViewById(R.id.tv_cancle).performClick();
        // Idling lets the dismissal and the second dialog's show run before the current dialog is
        // read again.
        AppRunner.idle(0);
        Dialog again = AppRunner.dialog();
        assertTrue(AppRunner.texts(login).contains("提示"));
        assertEquals("不同意将无法使用我们的产品和服务，并会退出APP",
                ((TextView) again.findViewById(R.id.tv_content)).getText().toString());
        again.findViewById(R.id.tv_cancle).performClick();
        // Refusing the second prompt finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void acceptingClosesTheTerms() {
        Activity login = afterSplash();
        AppRunner.dialog().findViewById(R.id.tv_confirm).performClick();
        AppRunner.idle(0);
        // Accepting dismisses the dialog and keeps the login screen open.
        assertNull(AppRunner.dialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thePolicyLinkOpensThePage() {
        afterSplash();
        TextView content = AppRunner.dialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The policy title in the dialog text is a clickable span, and the first span must cover
        // exactly that title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Calling the span's onClick acts as a tap on the link and starts the web screen.
        links[0].onClick(content);
        Activity page = runner.next();
        assertTrue(page instanceof WebActivity);
        WebView web = page.findViewById(R.id.webview);
        // The policy page is a bundled asset loaded into the web view through a file URL.
        assertEquals("file:///android_asset/private_hwdelivery.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(AppRunner.texts(page).contains("隐私政策"));
    }
}
