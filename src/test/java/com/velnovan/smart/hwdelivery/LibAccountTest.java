/*
 * Drives the library's account screens end to end against the stub server that AppRunner starts.
 * The tests read its Store directly, both to check what a screen saved and to get the SMS codes it
 * issued. Most tests sign a user in with open, start the screen by class name, fill in fields, tap
 * buttons and wait for the expected toast. Afterwards they check the server record,
 * GT_Config.sysUser and shared preferences. When a screen moves on, the test waits until it is
 * finishing and then takes the new activity with runner.next.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.support.core.db.SharePreferenceTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.LableEditTextToRight;
import lib.goaltall.core.common_moudle.activity.my.EditMobleDialog;
import lib.goaltall.core.common_moudle.activity.my.ForgetPassActivity_1;
import lib.goaltall.core.common_moudle.activity.my.ForgetPassActivity_2;
import lib.goaltall.core.common_moudle.activity.my.ForgetPayPasswordActivity_2;
import lib.goaltall.core.conf.GT_Config;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's account screens: profile, phone binding, forgotten and changed passwords. */
@RunWith(RobolectricTestRunner.class)
public class LibAccountTest {
    /**
     * The screens' package, joined with a simple class name to start a screen by name.
     */
    private static final String MY = "lib.goaltall.core.common_moudle.activity.my.";
    private AppRunner runner;
    private Store server;

    @Before
    public void setUp() {
        runner = new AppRunner();
        // The stub server's live data. It is also the only source of the SMS codes the tests type
        // in, so no code is ever guessed.
        server = runner.server.state();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Signs the account in through the library first, so the screen sees a logged-in user. It then
     * clears toasts so an earlier one can't satisfy a later check. extras goes to AppRunner.intent
     * unchanged and may be null.
     */
    private Activity open(String account, String screen, String extras) {
        runner.libSignIn(account);
        ShadowToast.reset();
        return runner.start(AppRunner.intent(MY + screen, extras));
    }

    /**
     * Starts the host login with school, account teacher1 and type 1 fixed, so attempts differ
     * only in the password.
     */
    private void signIn(String password) {
        ShadowToast.reset();
        runner.start(new Intent(app(), LibHostLogin.class).putExtra("school", "云学院")
                .putExtra("account", "teacher1").putExtra("password", password).putExtra("type", 1));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Profile rows are LableEditTextToRight widgets, filled through their own setText rather than
     * as an EditText.
     */
    private static void item(Activity a, int id, String text) {
        ((LableEditTextToRight) a.findViewById(id)).setText(text);
    }

    /**
     * Polls instead of reading once, because these toasts appear only after the server replies.
     */
    private static void toastIs(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    @Test
    public void myInfoShowsAndSavesTheProfile() {
        Activity a = open("teacher1", "MyInfoActivity", null);
        // The profile loads asynchronously. The email showing up marks the point where the other
        // values can be checked.
        waitFor(() -> texts(a).contains("zhou@yunxy.edu"));
        assertTrue(texts(a).containsAll(Arrays.asList("个人信息", "周老师", "13900000001")));
        item(a, R.id.item_phone, "13911112222");
        item(a, R.id.item_email, "zhou@new.edu");
        click(find(a, "保存"));
        toastIs("个人信息保存成功!");
        JSONObject u = server.user("teacher1");
        assertEquals("13911112222", u.getString("mobile"));
        assertEquals("zhou@new.edu", u.getString("email"));
        // Saving also updates the in-memory user, not only the server record.
        assertEquals("13911112222", GT_Config.sysUser.getMobile());
    }

    @Test
    public void theStudentPageSavesTheStudentRecord() {
        // "arg=stu" makes the screen load and save the student record, which is kept in
        // studentInfos rather than on the user.
        Activity a = open("student1", "MyInfoActivity", "arg=stu");
        waitFor(() -> texts(a).contains("软件2101"));
        assertTrue(texts(a).containsAll(Arrays.asList("吴同学", "10001", "S0001", "东区3栋201")));
        item(a, R.id.item_qq, "20002");
        click(find(a, "保存"));
        toastIs("个人信息更新成功!");
        assertEquals("20002", Store.find(server.studentInfos, "id", "s1").getString("qq"));
    }

    @Test
    public void aPickedPhotoIsUploadedAndBecomesTheFace() throws Exception {
        Activity a = open("teacher1", "MyInfoActivity", null);
        waitFor(() -> texts(a).contains("zhou@yunxy.edu"));
        tap(a, R.id.item_face);
        // Tapping the face row must start a GET_CONTENT picker for a result. The test answers it
        // below with a file Uri.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("face", ".png");
        // The PNG signature followed by a few more bytes. The content only has to reach the server
        // unchanged, which is checked through server.files.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, (byte) 0xff, (byte) 0xd8};
        Files.write(photo.toPath(), png);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        toastIs("头像修改成功");
        String url = server.user("teacher1").getString("photoUrl");
        // The server gives back a /download/ path, and the part after that prefix is the key in
        // server.files.
        assertTrue(url, url.startsWith("/download/"));
        assertArrayEquals(png, server.files.get(url.substring("/download/".length())));
        assertEquals(url, GT_Config.sysUser.getPhotoUrl());
    }

    @Test
    public void bindMobileSendsACodeAndBindsThePhone() {
        Activity a = open("teacher2", "BindMobile", null);
        type(a, R.id.text_name, "钱老师");
        type(a, R.id.text_id, "110101198501010043");
        type(a, R.id.text_mobile, "13955556666");
        tap(a, R.id.btn_get_code);
        toastIs("验证码获取成功!");
        // After a successful code request, the button counts down, starting from the 60-second
        // label.
        assertEquals("60S", ((TextView) a.findViewById(R.id.btn_get_code)).getText().toString());
        type(a, R.id.text_code, server.smsCodes.get("13955556666"));
        tap(a, R.id.btn_sub);
        toastIs("修改成功!");
        assertEquals("13955556666", server.user("teacher2").getString("mobile"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bindMobileChecksItsFields() {
        Activity a = open("teacher2", "BindMobile", null);
        // These checks are refused on the device before any request is sent. The latest toast can
        // be read at once, and the fields are checked in the order name, ID card, phone, code. The
        // code button has its own phone message.
        tap(a, R.id.btn_sub);
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        type(a, R.id.text_name, "钱老师");
        tap(a, R.id.btn_sub);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.text_id, "110101198501010043");
        tap(a, R.id.btn_sub);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.btn_get_code);
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.text_mobile, "13955556666");
        tap(a, R.id.btn_sub);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        // A code that was never sent, then a name that is not the account's.
        type(a, R.id.text_code, "0000");
        tap(a, R.id.btn_sub);
        toastIs("验证码错误");
        tap(a, R.id.btn_get_code);
        toastIs("验证码获取成功!");
        type(a, R.id.text_name, "李老师");
        type(a, R.id.text_code, server.smsCodes.get("13955556666"));
        tap(a, R.id.btn_sub);
        toastIs("姓名或身份证号与账号不符");
        // Neither refusal binds anything, so the mobile stays empty.
        assertEquals("", server.user("teacher2").getString("mobile"));
    }

    @Test
    public void aForgottenPasswordIsResetByTheBoundPhone() {
        // The account is matched by school, account number and ID card. On a match, this screen
        // finishes and the verification screen follows.
        Activity check = open("teacher1", "CheckAccountActivity", "USER_TYPE=1");
        type(check, R.id.text_school, "云学院");
        type(check, R.id.text_account, "T0001");
        type(check, R.id.text_id_card, "110101198001010021");
        tap(check, R.id.btn_sub);
        waitFor(check::isFinishing);
        Activity verify = runner.next();
        assertTrue(verify instanceof ForgetPassActivity_1);
        // The code goes to the bound phone as the screen opens; the number is shown masked.
        toastIs("验证码获取成功!");
        assertTrue(texts(verify).contains("修改手机号"));
        // The code is appended one character at a time, as typing would feed the digit boxes.
        for (char c : server.smsCodes.get("13900000001").toCharArray()) {
            ((EditText) verify.findViewById(R.id.et_sign_number)).append(String.valueOf(c));
        }
        // The fourth box is expected to show the code from its fourth character on.
        assertEquals(server.smsCodes.get("13900000001").substring(3), ((TextView) verify.findViewById(R.id.tv_sign_number4)).getText().toString());
        tap(verify, R.id.btn_sub);
        waitFor(verify::isFinishing);
        Activity reset = runner.next();
        assertTrue(reset instanceof ForgetPassActivity_2);
        type(reset, R.id.new_pass, "abc12345");
        type(reset, R.id.new_pass_2, "abc12345");
        tap(reset, R.id.btn_sub);
        toastIs("密码重置成功!");
        assertEquals("abc12345", server.user("teacher1").getString("password"));
        // A reset signs the user out: the in-memory user is cleared and the stored token is
        // emptied.
        assertNull(GT_Config.sysUser);
        assertEquals("", SharePreferenceTools.getStringValue("SERVER_TOKEN", app()));
    }

    @Test
    public void forgottenPasswordRules() {
        Activity check = open("teacher1", "CheckAccountActivity", "USER_TYPE=1");
        tap(check, R.id.btn_sub);
        assertEquals("请先输入学校!", ShadowToast.getTextOfLatestToast());
        type(check, R.id.text_school, "云学院");
        tap(check, R.id.btn_sub);
        assertEquals("请先输入用户名!", ShadowToast.getTextOfLatestToast());
        type(check, R.id.text_account, "T0001");
        // This ID card differs from the account's, so the server refuses the match.
        type(check, R.id.text_id_card, "110101198001019999");
        tap(check, R.id.btn_sub);
        toastIs("账号与身份证号不符");
        // On the next step a wrong code is refused, and a changed number gets its own code.
        Activity verify = runner.start(AppRunner.intent(MY + "ForgetPassActivity_1", "mobile=13900000001,idCard=110101198001010021,userName=T0001,USER_TYPE=1"));
        toastIs("验证码获取成功!");
        // Chooses a code that surely differs from the issued one: 8888 if the issued code happens
        // to be 9999, otherwise 9999.
        type(verify, R.id.et_sign_number, "9999".equals(server.smsCodes.get("13900000001")) ? "8888" : "9999");
        tap(verify, R.id.btn_sub);
        toastIs("验证码错误");
        ShadowToast.reset();
        tap(verify, R.id.btn_edit_moble);
        EditMobleDialog d = AppRunner.dialog(EditMobleDialog.class);
        ((EditText) d.findViewById(R.id.et_phone)).setText("13977778888");
        click(d.findViewById(R.id.btn_sub));
        toastIs("验证码获取成功!");
        // The code for the changed number is also recorded under the ID card, so both keys must
        // give the same code.
        assertEquals(server.smsCodes.get("13977778888"), server.smsCodes.get("110101198001010021"));
        // The new password twice: both must match.
        Activity reset = runner.start(AppRunner.intent(MY + "ForgetPassActivity_2", "textMobile=13900000001,idCard=110101198001010021,userName=T0001,USER_TYPE=1"));
        type(reset, R.id.new_pass, "abc12345");
        type(reset, R.id.new_pass_2, "abc123456");
        tap(reset, R.id.btn_sub);
        assertEquals("两次输入密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        // Without a verified code the server refuses the reset.
        type(reset, R.id.new_pass_2, "abc12345");
        tap(reset, R.id.btn_sub);
        toastIs("请先验证手机号");
        assertEquals("123456", server.user("teacher1").getString("password"));
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOne() {
        Activity a = open("teacher1", "ModifyLoginPass", null);
        type(a, R.id.old_pass, "654321");
        type(a, R.id.new_pass, "888888");
        type(a, R.id.new_pass_2, "888888");
        tap(a, R.id.btn_sub);
        toastIs("原密码错误");
        type(a, R.id.old_pass, "123456");
        type(a, R.id.new_pass_2, "888889");
        tap(a, R.id.btn_sub);
        assertEquals("两次输入密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.new_pass_2, "888888");
        // The school number is set beforehand so the test can see a successful change clear it
        // along with the user.
        SharePreferenceTools.editStringValue("SCHOOL_NUMBER", app(), "yunxy");
        tap(a, R.id.btn_sub);
        toastIs("密码修改成功,下次将使用新密码进行登录!");
        assertNull(GT_Config.sysUser);
        assertEquals("", SharePreferenceTools.getStringValue("SCHOOL_NUMBER", app()));
        assertTrue(a.isFinishing());
        // The old password no longer signs in; the new one does.
        signIn("123456");
        toastIs("账号或密码错误");
        signIn("888888");
        waitFor(() -> GT_Config.sysUser != null);
        assertEquals("周老师", GT_Config.sysUser.getRealName());
        // the sign-in keeps no readable password, only a digest
        String kept = SharePreferenceTools.getStringValue("LOGIN_PASS", app());
        assertFalse(kept.isEmpty() || kept.equals(Base64.encodeToString("888888".getBytes(), Base64.NO_WRAP)));
    }

    @Test
    public void aForgottenPayPasswordIsResetBySms() {
        Activity a = open("teacher1", "ForgetPayPasswordActivity", null);
        assertEquals("13900000001", ((TextView) a.findViewById(R.id.text_mobile)).getText().toString());
        tap(a, R.id.btn_get_code);
        toastIs("验证码获取成功!");
        // The same device as above: a code that can't equal the issued one.
        type(a, R.id.text_code, "0000".equals(server.smsCodes.get("13900000001")) ? "1111" : "0000");
        tap(a, R.id.btn_sub);
        toastIs("验证码错误");
        type(a, R.id.text_code, server.smsCodes.get("13900000001"));
        tap(a, R.id.btn_sub);
        waitFor(a::isFinishing);
        Activity b = runner.next();
        assertTrue(b instanceof ForgetPayPasswordActivity_2);
        type(b, R.id.new_pass, "246810");
        type(b, R.id.new_pass_2, "246811");
        tap(b, R.id.btn_sub);
        assertEquals("两次输入密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        type(b, R.id.new_pass_2, "246810");
        tap(b, R.id.btn_sub);
        toastIs("密码重置成功!");
        // The pay password is kept on the pay account whose sourceUid is t1, not on the user
        // record.
        assertEquals("246810", Store.find(server.payAccounts, "sourceUid", "t1").getString("payPassword"));
    }
}
