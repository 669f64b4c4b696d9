/*
 * Starts screens directly by intent after signing a rider in through runner.main, then drives each
 * one. It checks toasts, result codes and extras, and what each screen wrote to the server's store
 * st. open builds the intent from key and value pairs, type sets a field's text and idles briefly,
 * and picked reads the list a selection screen returns. Several tests edit st before opening a
 * screen so that it loads the edited data. Some reach camera, scanner, Bluetooth or permission
 * callbacks by calling them directly with prepared input.
 */
package com.velnovan.smart.hwdelivery;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.support.design.widget.TabLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.ui.AddDistributorsActivity;
import com.velnovan.smart.hwdelivery.ui.AddUpOrderRewardListActivity;
import com.velnovan.smart.hwdelivery.ui.BluetoothListActivity;
import com.velnovan.smart.hwdelivery.ui.CaptureActivity;
import com.velnovan.smart.hwdelivery.ui.DistributorsListActivity;
import com.velnovan.smart.hwdelivery.ui.ImgLookActivity;
import com.velnovan.smart.hwdelivery.ui.LoginActivity;
import com.velnovan.smart.hwdelivery.ui.MainActivity;
import com.velnovan.smart.hwdelivery.ui.QRCodeActivity;
import com.velnovan.smart.hwdelivery.ui.RankingActivity;
import com.velnovan.smart.hwdelivery.ui.SelectAreaActivity;
import com.velnovan.smart.hwdelivery.ui.SetPwdActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingActivity;
import com.velnovan.smart.hwdelivery.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.common_moudle.entrty.welcome.BookUserBean;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.row;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static com.velnovan.smart.hwdelivery.PickUpTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens that no other screen opens, started as the host would: a rider signed in, the
 * start done, then the screen's intent with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    private AppRunner runner;
    private Store st;

    @Before
    public void setUp() {
        runner = new AppRunner();
        st = runner.server.state();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Extras come in key, value order: extras[0] is a key, extras[1] its value, and so on; an odd
     * count would index past the end.
     */
    private Activity open(String account, Class<? extends Activity> screen, String... extras) {
        runner.main(account);
        Intent intent = new Intent(AppRunner.app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return runner.start(intent);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // The short idle gives listeners on the field time to react, as the area search filters
        // while text is typed.
        AppRunner.idle(100);
    }

    @Test
    public void theComplaintRankingsCountThisMonthsComplaintsOfEachKind() {
        // the statistics' complaints (complaintManagement): 商户 by merchant, 配送 by rider
        for (JSONObject c : st.complaintManagement) {
            // All complaints are moved to now so the counts below come only from the edits that
            // follow.
            c.put("createTime", Store.now(0));
        }
        // A copy of cm2 adds one complaint to cm2's merchant, so that merchant ranks first with 2.
        JSONObject again = Store.find(st.complaintManagement, "id", "cm2").clone();
        again.put("id", "cm5");
        st.complaintManagement.add(again);
        // cm4 is pushed 40 * 1440 = 57600 units back, out of the current month, so it is not
        // counted.
        Store.find(st.complaintManagement, "id", "cm4").put("createTime", Store.now(-40 * 1440));
        Activity ranking = open("rider1", RankingActivity.class);
        waitFor(() -> texts(ranking).contains("小李汉堡"));
        // Each row reads rank, name, count.
        assertEquals(Arrays.asList("1", "小李汉堡", "2"), texts(row(ranking, "小李汉堡")));
        assertEquals(Arrays.asList("2", "老王米粉", "1"), texts(row(ranking, "老王米粉")));
        ((TabLayout) ranking.findViewById(R.id.tb_base)).getTabAt(1).select();
        AppRunner.idle(0);
        waitFor(() -> find(ranking, "张三") != null);
        assertEquals(Arrays.asList("1", "张三", "1"), texts(row(ranking, "张三")));
        assertNull("a complaint of an earlier month", find(ranking, "李四"));
    }

    @Test
    public void setPwdSetsThePasswordTheNextLoginTakes() {
        // The screen takes the account from the userName extra, here rider2, not the signed-in
        // rider1.
        Activity set = open("rider1", SetPwdActivity.class, "userName", "rider2");
        type(set, R.id.et_pwd, "654321");
        type(set, R.id.et_pwd_agin, "654321");
        click(find(set, "确定"));
        waitForToast("修改成功，请重新登录");
        assertTrue(set.isFinishing());
        Activity login = runner.start(new Intent(AppRunner.app(), LoginActivity.class));
        // The privacy dialog may be showing on the login screen; it is accepted only when present.
        if (AppRunner.dialog() != null) {
            click(AppRunner.dialog().findViewById(R.id.tv_confirm));
        }
        type(login, R.id.et_account, "rider2");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_login));
        // The old password now fails, and the new one signs in as user u2.
        waitForToast("账号或密码错误");
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> runner.next() instanceof MainActivity);
        assertEquals("u2", CommonMoudle.getUser().getId());
    }

    @Test
    public void setPwdChecksBothPasswordsAndTheAccount() {
        // Checks go in a fixed order: account, password, confirmation, match, then the server's
        // lookup; each toast appears only once the earlier checks pass.
        Activity none = open("rider1", SetPwdActivity.class);
        click(find(none, "确定"));
        assertEquals("账号为空", ShadowToast.getTextOfLatestToast());
        Activity set = runner.start(new Intent(AppRunner.app(), SetPwdActivity.class).putExtra("userName", "nobody"));
        click(find(set, "确定"));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pwd, "654321");
        click(find(set, "确定"));
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pwd_agin, "654322");
        click(find(set, "确定"));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pwd_agin, "654321");
        click(find(set, "确定"));
        // An unknown account is reported by the server, and the screen stays open.
        waitForToast("用户不存在");
        assertFalse(set.isFinishing());
    }

    private Activity dispatched() {
        // Opens the dispatched list for merchant m1 as rider2, whose pending orders show masked
        // names with phone numbers.
        Activity a = open("rider2", WaitingActivity.class, "status", "已派单", "merId", "m1", "merchantName", "老王米粉", "pickingAreaName", "一食堂");
        waitFor(() -> find(a, "钱** 13700000021") != null);
        return a;
    }

    @Test
    public void acceptingADispatchedOrder() {
        Activity a = dispatched();
        assertTrue(texts(a).containsAll(Arrays.asList("老王米粉", "一食堂", "孔** 13700000022", "1号楼2层", "3.5元")));
        // An order of another merchant is filtered out.
        assertNull("another merchant's order", find(a, "曹** 13700000023"));
        click(row(a, "钱** 13700000021").findViewById(R.id.tv_transfer_order));
        waitFor(() -> find(a, "钱** 13700000021") == null);
        // Accepting removes the row and marks the order in the store with detail "1" and the
        // status asserted below.
        assertEquals("1", st.order("DDBH0021").getString("orderDetail"));
        assertEquals("待取货", st.order("DDBH0021").getString("orderStatus"));
    }

    @Test
    public void rejectingADispatchedOrderUsesTheDaysFreeRefusals() {
        Activity a = dispatched();
        click(row(a, "钱** 13700000021").findViewById(R.id.tv_pick));
        waitFor(() -> find(a, "确认") != null);
        // The first refusal of the day is free and reports one free refusal left; confirming
        // resets the order's status and clears its distributionId.
        assertTrue(texts(a).contains("本次拒绝为无责拒单,，您当日剩余无责拒单为#1次"));
        click(find(a, "确认"));
        waitFor(() -> find(a, "钱** 13700000021") == null);
        assertEquals("下单成功", st.order("DDBH0021").getString("orderStatus"));
        assertNull(st.order("DDBH0021").get("distributionId"));

        click(row(a, "孔** 13700000022").findViewById(R.id.tv_pick));
        // With no free refusals left the warning changes, and cancelling keeps the order assigned
        // to r2.
        waitFor(() -> find(a, "本次拒绝为有责拒单,，您当日剩余无责拒单为#0次") != null);
        click(find(a, "取消"));
        assertEquals("r2", st.order("DDBH0022").getString("distributionId"));

        // An order taken back meanwhile is refused by the server, and the list shows what it holds.
        st.order("DDBH0022").put("orderDetail", "1");
        // With the detail flag already 1 the server refuses the accept, and the reloaded list
        // shows its empty message.
        click(row(a, "孔** 13700000022").findViewById(R.id.tv_transfer_order));
        waitForToast("该订单不是派给您的待接订单");
        waitFor(() -> find(a, "暂无派单") != null);
    }

    @Test
    public void theCumulativeRewardsListsTheRidersRewards() {
        Activity a = open("rider1", AddUpOrderRewardListActivity.class);
        JSONObject p = Store.find(runner.server.state().runRewards, "id", "rw3");
        // Rows are keyed by the period text start--end built from the reward record.
        String period = p.getString("startTime") + "--" + p.getString("endTime");
        waitFor(() -> find(a, period) != null);
        // the cumulative period's first step (one finished order) is reached, the second (50) is not
        assertEquals(Arrays.asList(period, "已奖励", "2.0"), texts(row(a, period)));
        JSONObject week = Store.find(runner.server.state().runRewards, "id", "rw1");
        // The weekly reward rw1 is not listed here.
        assertNull("a weekly reward", find(a, week.getString("startTime") + "--" + week.getString("endTime")));
    }

    @Test
    public void theTransferListOffersTheGroupsOtherRiders() {
        runner.main("rider1");
        // sign is an int extra, which open's string pairs cannot carry.
        Activity a = runner.start(new Intent(AppRunner.app(), DistributorsListActivity.class).putExtra("sign", 2));
        waitFor(() -> find(a, "李四") != null);
        assertTrue(texts(a).containsAll(Arrays.asList("王五", "赵六")));
        // The signed-in rider is left out of his own group's list.
        assertNull("the rider himself", find(a, "张三"));
        click(row(a, "李四"));
        // Tapping a rider ends the screen with result code 104 and that rider's user id.
        assertEquals(104, shadowOf(a).getResultCode());
        assertEquals("u2", shadowOf(a).getResultIntent().getStringExtra("id"));
    }

    @SuppressWarnings("unchecked")
    private static List<BookBean> picked(Activity a) {
        // Each call reads the result intent again, so it works after the screen has finished.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return (List<BookBean>) shadowOf(a).getResultIntent().getSerializableExtra("bookBeans");
    }

    @Test
    public void selectAreaReturnsTheChosenDepartment() {
        Activity a = open("rider1", SelectAreaActivity.class);
        waitFor(() -> find(a, "配送站") != null);
        assertTrue(texts(a).contains("食堂"));
        // Revoked and hidden departments are left out of the list.
        assertFalse(texts(a).contains("已撤销部门"));
        assertFalse(texts(a).contains("隐藏部门"));
        click(find(a, "配送站"));
        // Choosing a group selects every user in it: the first two users of department 0 are both
        // selected, while department 1 stays unselected.
        click(row(a, "一组").findViewById(R.id.ll_choose));
        click(find(a, "确定"));
        assertTrue(a.isFinishing());
        List<BookUserBean> users = picked(a).get(0).getDeptSorts().get(0).getAddressBookList();
        assertEquals("张三", users.get(0).getStaffName());
        assertTrue(users.get(0).isSelect() && users.get(1).isSelect());
        assertFalse(picked(a).get(0).getDeptSorts().get(1).getAddressBookList().get(0).isSelect());
    }

    @Test
    public void selectAreaSearchesByNameOrPhoneAndSelectsAll() {
        Activity a = open("rider1", SelectAreaActivity.class);
        waitFor(() -> find(a, "配送站") != null);
        type(a, R.id.et_search, "13800000005");
        // Typing a phone number hides the department list and shows the search results.
        assertEquals(View.GONE, a.findViewById(R.id.rv_user).getVisibility());
        assertTrue(texts(a.findViewById(R.id.rv_search)).contains("孙七"));
        type(a, R.id.et_search, "赵");
        // A user without a phone is listed with a placeholder after the name.
        assertEquals(Arrays.asList("赵六", "暂无电话"), texts(a.findViewById(R.id.rv_search)));
        click(find(a.findViewById(R.id.rv_search), "赵六"));
        // Tapping a result selects that user inside the returned tree, here the second user of the
        // second department, and leaves the first one unselected.
        assertTrue(picked(a).get(0).getDeptSorts().get(1).getAddressBookList().get(1).isSelect());
        assertFalse(picked(a).get(0).getDeptSorts().get(1).getAddressBookList().get(0).isSelect());

        Activity all = runner.start(new Intent(AppRunner.app(), SelectAreaActivity.class));
        waitFor(() -> find(all, "配送站") != null);
        // Select all marks every department and the users in it.
        click(find(all, "全选"));
        click(find(all, "确定"));
        for (BookBean b : picked(all)) {
            assertTrue(b.isSelect() && b.getDeptSorts().get(0).getAddressBookList().get(0).isSelect());
        }
    }

    @Test
    public void theRankingsTimePickerNeedsAStartMonth() {
        Activity ranking = open("rider1", RankingActivity.class);
        // The date button is the first child of the title bar's third child, so a change to the
        // title layout breaks this lookup.
        View dateButton = ((ViewGroup) ((ViewGroup) ranking.findViewById(R.id.title)).getChildAt(2)).getChildAt(0);
        click(dateButton);
        PopupWindow pop = shadowOf(AppRunner.app()).getLatestPopupWindow();
        View content = pop.getContentView();
        // Picking an end month before a start month is refused with a toast.
        click(content.findViewById(R.id.tv_history_end));
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        click(find(content, "重置"));
        assertFalse(pop.isShowing());
    }

    @Test
    public void theCaptureScreenReturnsTheScannedCodeToItsCaller() throws Exception {
        MainActivity main = runner.main("rider1");
        // The scan intent is built through the zxing integration with the capture screen as its
        // target and the beep off.
        Intent scan = new IntentIntegrator(main).setCaptureActivity(CaptureActivity.class).setBeepEnabled(false).createScanIntent();
        Activity capture = runner.start(scan);
        assertTrue(texts(capture).containsAll(Arrays.asList("返回", "扫一扫", "手电筒")));
        // A decoded frame, handed to the scanner's callback as its decoder thread does.
        BarcodeView view = ((DecoratedBarcodeView) capture.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        // The view's private callback field is read by reflection so a decoded result can be
        // handed to it the way the decoder thread does.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(new BarcodeResult(new Result("DDBH0004", null, null, BarcodeFormat.QR_CODE), null));
        AppRunner.idle(0);
        assertTrue(capture.isFinishing());
        // parseActivityResult turns the capture screen's result into the scanned text and format
        // name.
        IntentResult result = IntentIntegrator.parseActivityResult(shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("DDBH0004", result.getContents());
        assertEquals("QR_CODE", result.getFormatName());
    }

    @Test
    public void theCaptureScreensTorchAndBackButtons() {
        MainActivity main = runner.main("rider1");
        Activity capture = runner.start(new IntentIntegrator(main).setCaptureActivity(CaptureActivity.class).createScanIntent());
        click(find(capture, "手电筒"));
        // The test device reports no torch, so the button shows a toast instead.
        assertEquals("该手机暂不支持手电筒", ShadowToast.getTextOfLatestToast());
        click(find(capture, "返回"));
        assertTrue(capture.isFinishing());
        // Back finishes with RESULT_CANCELED, which parseActivityResult callers read as no scan.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
    }

    @Test
    public void theQrCodeScreenHandsTheCodeToThePickList() throws Exception {
        runner.main("rider1");
        Activity qr = runner.start(new Intent(AppRunner.app(), QRCodeActivity.class));
        SurfaceView preview = qr.findViewById(R.id.preview_view);
        // Each registered surface callback is told the surface exists, so the screen's camera
        // setup runs.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        // The camera's next preview frame shows the order's code.
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The preview size is set to 240 by 240 to match the frame built below.
        p.setPreviewSize(240, 240);
        camera.setParameters(p);
        BitMatrix code = new QRCodeWriter().encode("DDBH0004", BarcodeFormat.QR_CODE, 240, 240);
        // The frame follows the NV21 layout of a preview: 240 * 240 = 57600 luma bytes, then half
        // as many chroma bytes, 86400 in all; only the luma part is drawn.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // A dark module becomes luma 0 and a light one 255; the chroma bytes stay 0.
                frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        ((Camera.PreviewCallback) qr).onPreviewFrame(new byte[240 * 240 * 3 / 2], camera);
        // An all-zero frame holds no code, so the screen stays open.
        assertFalse("a frame without a code", qr.isFinishing());
        ((Camera.PreviewCallback) qr).onPreviewFrame(frame, camera);
        // The coded frame finishes the screen and picks the order up, moving it to the delivering
        // status.
        assertTrue(qr.isFinishing());
        waitForToast("取单成功!订单编号：DDBH0004");
        assertEquals("配送中", st.order("DDBH0004").getString("orderStatus"));
    }

    @Test
    public void thePrinterListAsksToConnectThenReturnsTheTappedPrinter() {
        // The bonded printer is registered before the screen opens so the list can find it once
        // permission is granted.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("QR-386A");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        Activity list = open("rider1", BluetoothListActivity.class);
        assertTrue(texts(list).containsAll(Arrays.asList("选择打印机", "暂无已配对的打印机，请先在系统蓝牙设置中配对")));
        // Without the connect permission the list first shows its empty notice and requests the
        // permission.
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Granting in the shadow and then calling the result callback with request code 1 makes
        // the screen load the bonded devices.
        list.onRequestPermissionsResult(1, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRunner.idle(100);
        assertFalse(texts(list).contains("暂无已配对的打印机，请先在系统蓝牙设置中配对"));
        ListView devices = list.findViewById(R.id.lv_devices);
        shadowOf(devices).performItemClick(0);
        // Tapping the first device returns code 103 with the printer's address.
        assertEquals(103, shadowOf(list).getResultCode());
        assertEquals("00:11:22:33:44:55", shadowOf(list).getResultIntent().getStringExtra("SelectedBDAddress"));
    }

    @Test
    public void theImageScreenShowsTheMap() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG is stored under map.png and is served at the server's /download/map.png
        // path.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        st.files.put("map.png", png.toByteArray());
        Activity look = open("rider1", ImgLookActivity.class, "mapUrl", runner.server.url() + "/download/map.png");
        assertTrue(texts(look).contains("查看图片"));
        ImageView map = look.findViewById(R.id.iv_img);
        // The image loads from the server asynchronously, so the test waits for a drawable.
        waitFor(() -> map.getDrawable() != null);
    }

    @Test
    public void addingACourierSavesTheFormWithTheUploadedPhotos() throws IOException {
        Activity add = open("rider1", AddDistributorsActivity.class);
        type(add, R.id.et_name, "周八");
        click(find(add, "男"));
        type(add, R.id.et_id_card, "110101200001010088");
        type(add, R.id.et_tel, "13800000008");
        type(add, R.id.et_number, "PS208");
        click(add.findViewById(R.id.tv_in_time));
        click(find(add, "确定"));
        // The head photo and the health certificate go up to OSS, one after the other.
        for (int view : new int[]{R.id.iv_logo, R.id.iv_health_certificate}) {
            // Clearing toasts first keeps waitForToast from matching the previous upload's toast.
            ShadowToast.reset();
            click(add.findViewById(view));
            HistoryTest.pick(add, HistoryTest.photo(add));
            waitForToast("上传成功！");
        }
        click(find(add, "保存"));
        waitForToast("添加成功！");
        assertTrue(add.isFinishing());
        JSONObject courier = Store.find(st.riders, "distributionPhone", "13800000008");
        assertEquals("周八", courier.getString("distributionName"));
        assertEquals("男", courier.getString("gender"));
        assertEquals("PS208", courier.getString("distributionNumber"));
        // Confirming the date picker without a change gives today's date.
        assertEquals(DateUtils.getFormatDateYMD(), courier.getString("startingDate"));
        for (String photo : new String[]{courier.getString("distributionHead"), courier.getString("healthCertificate")}) {
            // Each photo URL has the server address stripped and is looked up under the
            // huiwanfile/ prefix among the OSS objects; the failure message is the URL itself.
            assertNotNull(photo, st.ossObjects.get("huiwanfile/" + photo.substring((runner.server.url() + "/").length())));
        }
        // The new courier joins the signed-in rider's group g1.
        assertEquals("g1", courier.getString("groupId"));
        // Exactly one rider has the new courier's uid.
        assertEquals(Collections.singletonList(courier), Store.filter(st.riders, "uid", courier.getString("uid")));
        assertEquals("统一配送员", courier.getString("distributionType"));
    }

    @Test
    public void addingACourierAsksForEachRequiredFieldInTurn() {
        Activity add = open("rider1", AddDistributorsActivity.class);
        String[] asked = {"请输入员工姓名", "请输入员工身份证号", "请输入员工联系方式", "请选择员工入职时间", "请上传员工头像"};
        int[] fills = {R.id.et_name, R.id.et_id_card, R.id.et_tel};
        String[] values = {"周八", "110101200001010088", "13800000008"};
        // Each save names the first empty field: i = 0 to 2 fill the three text fields, i = 3
        // picks today's date, and i = 4 asks for the head photo, after which the loop ends without
        // a save going through.
        for (int i = 0; i < asked.length; i++) {
            click(find(add, "保存"));
            assertEquals(asked[i], ShadowToast.getTextOfLatestToast());
            if (i < fills.length) {
                type(add, fills[i], values[i]);
            } else if (i == fills.length) {
                click(add.findViewById(R.id.tv_in_time));
                click(find(add, "确定"));
                assertEquals(DateUtils.getFormatDateYMD(), ((TextView) add.findViewById(R.id.tv_in_time)).getText().toString());
            }
        }
        assertFalse(add.isFinishing());
        // After the refused saves the rider list holds 4 entries.
        assertEquals(4, st.riders.size());
    }
}
