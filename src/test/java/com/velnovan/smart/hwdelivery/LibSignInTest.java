/*
 * Checks the library's own sign-in. libSignIn signs an account in and finishes the login screen,
 * leaving the user in GT_Config.sysUser and the token in shared preferences, where the stub server
 * maps it to the user id. The host helper starts LibHostLogin with school, account, password and
 * user type extras, then waits for a toast, so refusals can be read from it.
 */
package com.velnovan.smart.hwdelivery;

import android.content.Intent;

import com.support.core.db.SharePreferenceTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.goaltall.core.conf.GT_Config;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The library's own sign-in, as a host app of the library does it before one of its screens. */
@RunWith(RobolectricTestRunner.class)
public class LibSignInTest {
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void aLibraryUserSignsInThroughTheLoginModel() {
        assertTrue(runner.libSignIn("student1").isFinishing());
        assertEquals("吴同学", GT_Config.sysUser.getRealName());
        // userType "2" is what the server gives the student1 account.
        assertEquals("2", GT_Config.sysUser.getUserType());
        String token = SharePreferenceTools.getStringValue("SERVER_TOKEN", app());
        assertEquals(GT_Config.sysUser.getToken(), token);
        // The stub server maps the stored token to s1, student1's user id.
        assertEquals("s1", runner.server.state().tokens.get(token));
    }

    @Test
    public void aWrongPasswordOrUserTypeIsRefused() {
        host("teacher1", "654321", 1);
        // Type 1 with a wrong password gets the account-or-password message.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A student's account in a host app for teachers.
        host("student1", "123456", 1);
        assertEquals("账号不匹配，请联系管理员确认账号！", ShadowToast.getTextOfLatestToast());
        // After both refusals no user is signed in.
        assertNull(GT_Config.sysUser);
    }

    private void host(String account, String password, int type) {
        // Clearing toasts makes the wait below end only on this attempt's toast. Without it, the
        // second call would return at once on the first toast.
        ShadowToast.reset();
        runner.start(new Intent(app(), LibHostLogin.class).putExtra("school", "云学院")
                .putExtra("account", account).putExtra("password", password).putExtra("type", type));
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
    }
}
