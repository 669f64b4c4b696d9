/*
 * Covers file handling under Robolectric. setUp writes a PDF and a JPG into external storage's
 * Documents folder and registers MediaFiles under the media authority, so media store queries list
 * those files. The notice tests pick a file in FilePickActivity or through the system content
 * chooser, fill the form, and call send. send picks a recipient, submits, and returns the newest
 * stored notice, whose attachment is then checked in the server's file records. Other tests open a
 * notice's attachment, which is downloaded and announced by a broadcast that opened() finds, and
 * then open the preview and feedback screens.
 */
package com.velnovan.smart.hwdelivery;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.activity.oa.notice.NoticeDetail;
import lib.goaltall.core.widget.filepicker.FilePickActivity;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.app;
import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library's files: picking local files for a notice (FilePickActivity), uploading them with it,
 * downloading a notice's attachment and previewing it (FilePreviewActivity), and the feedback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LibFileTest {
    /**
     * Prefix of the notice activities' class names.
     */
    private static final String OA = "lib.goaltall.core.common_moudle.activity.oa.notice.";
    private AppRunner runner;
    /**
     * External storage Documents folder that setUp fills with one PDF and one JPG.
     */
    private File docs;

    /** The device's media store: the files under one folder, found by the path patterns asked for. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Set in setUp before the provider is registered, and listed on every query.
         */
        static File dir;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns only the DATA column, the file path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Files.FileColumns.DATA});
            for (File f : dir.listFiles()) {
                // With no selection arguments, every file is listed.
                boolean match = args == null;
                for (int i = 0; args != null && i < args.length; i++) {
                    // Each argument loses its first character and the rest is matched as a name
                    // suffix: "%.pdf" becomes ".pdf", which matches the PDF. An empty, non-null
                    // array matches nothing.
                    match |= f.getName().endsWith(args[i].substring(1));
                }
                if (match) c.addRow(new Object[]{f.getPath()});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // Marks external storage as mounted so the pickers and downloads can use it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        // The PDF holds UTF-8 text that the upload test later compares byte for byte with the
        // stored file.
        Files.write(new File(docs, "值班表.pdf").toPath(), "值班表内容".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(docs, "照片.jpg").toPath(), new byte[]{1, 2, 3});
        MediaFiles.dir = docs;
        // MediaStore URIs use the "media" authority, so the app's media queries reach MediaFiles.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        // The user allows the storage permission the pickers and downloads ask for.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void aPickedFileIsUploadedWithTheNotice() {
        runner.libSignIn("teacher1");
        Activity add = runner.start(AppRunner.intent(OA + "NoticeSendAddActivity", ""));
        // iv_add_img opens FilePickActivity, which runner.next() returns.
        click(add.findViewById(lib.goaltall.core.R.id.iv_add_img));
        Activity pick = runner.next();
        assertTrue(pick instanceof FilePickActivity);
        waitFor(() -> texts(pick).contains("值班表.pdf"));
        // Only the document types the form asks for are listed.
        assertFalse(texts(pick).contains("照片.jpg"));
        click(find(pick, "值班表.pdf"));
        // The button shows picked count over the limit, here one of nine.
        assertTrue(texts(pick).contains("确定(1/9)"));
        click(find(pick, "确定(1/9)"));
        assertTrue(pick.isFinishing());
        // The picker's own intent serves as the request when its result is relayed to the form.
        shadowOf(add).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // idle(0) runs pending main-thread work so the picked file's row appears.
        AppRunner.idle(0);
        assertTrue(texts(add).contains("值班表.pdf"));

        ((LableEditText) add.findViewById(lib.goaltall.core.R.id.s_title)).setText("值班安排");
        ((EditText) add.findViewById(lib.goaltall.core.R.id.s_content)).setText("见附件。");
        JSONObject notice = send(add, "郑老师");
        Store st = runner.server.state();
        // The notice's accessory field is the id of the uploaded file's record.
        JSONObject file = Store.find(st.sysFiles, "id", notice.getString("accessory"));
        assertEquals("值班表.pdf", file.getString("srcName"));
        assertArrayEquals("值班表内容".getBytes(StandardCharsets.UTF_8), st.files.get(file.getString("id")));
        // The reception copy for the recipient carries the same accessory id.
        assertEquals(notice.getString("accessory"), Store.find(st.informReceptions, "sendId", notice.getString("id")).getString("accessory"));
    }

    /** Picks the recipient through the address book's search, submits the form and returns the stored notice. */
    private JSONObject send(Activity add, String recipient) {
        click(find(add, "接收人"));
        Activity users = runner.next();
        waitFor(() -> texts(users).contains("教职工"));
        ((EditText) users.findViewById(lib.goaltall.core.R.id.et_search)).setText(recipient.substring(0, 1));
        AppRunner.idle(0);
        // AppRunner.row finds the recipient's row in the filtered list.
        click(AppRunner.row(users, recipient));
        shadowOf(add).receiveResult(users.getIntent(), shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        AppRunner.idle(0);
        click(find(add, "提交"));
        waitFor(add::isFinishing);
        // The newest informSends entry is taken, on the assumption that this submit appended it.
        return runner.server.state().informSends.get(runner.server.state().informSends.size() - 1);
    }

    @Test
    public void aPickedImageIsUploadedBeforeTheNoticeIsSent() {
        runner.libSignIn("teacher1");
        Activity add = runner.start(AppRunner.intent(OA + "NoticeSendAddActivity", ""));
        GridView grid = add.findViewById(lib.goaltall.core.R.id.gv_img);
        // The grid's first cell is the add slot. Tapping it fires ACTION_GET_CONTENT, which the
        // test answers with the JPG's file URI.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent system = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        shadowOf(add).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(docs, "照片.jpg"))));
        AppRunner.idle(0);
        ((LableEditText) add.findViewById(lib.goaltall.core.R.id.s_title)).setText("活动照片");
        ((EditText) add.findViewById(lib.goaltall.core.R.id.s_content)).setText("见图。");
        JSONObject notice = send(add, "郑老师");
        Store st = runner.server.state();
        JSONObject file = Store.find(st.sysFiles, "id", notice.getString("accessory"));
        assertEquals("照片.jpg", file.getString("srcName"));
    }

    @Test
    public void thePickerKeepsToItsLimitNeedsAPickAndFiltersByName() {
        runner.libSignIn("teacher1");
        Activity pick = runner.start(AppRunner.intent("lib.goaltall.core.widget.filepicker.FilePickActivity",
                "CONFIG:lib.goaltall.core.widget.filepicker.bean.Config={max:1,suffix:['pdf','jpg'],title:'请选择文件'}"));
        waitFor(() -> texts(pick).contains("照片.jpg"));
        assertTrue(texts(pick).contains("值班表.pdf"));
        // Confirming with nothing picked is refused with a toast.
        click(find(pick, "确定(0/1)"));
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        click(find(pick, "值班表.pdf"));
        // A second pick over the limit of one is refused, and the counter stays at 1/1.
        click(find(pick, "照片.jpg"));
        assertEquals("已达到选择上限", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(pick).contains("确定(1/1)"));
        // iv_search opens the name filter. 查询 applies it, leaving only names that contain the
        // typed text.
        click(pick.findViewById(lib.goaltall.core.R.id.iv_search));
        ((LableEditText) pick.findViewById(lib.goaltall.core.R.id.ir_edit_fb_title)).setText("照片");
        click(find(pick, "查询"));
        waitFor(() -> !texts(pick).contains("值班表.pdf"));
        assertTrue(texts(pick).contains("照片.jpg"));
    }

    @Test
    public void anAttachmentDownloadsAndIsHandedOnToOpen() throws Exception {
        runner.libSignIn("teacher1");
        Activity received = runner.start(AppRunner.intent(OA + "NoticeReceveActivity", ""));
        waitFor(() -> texts(received).contains("教务会议"));
        JSONObject row = Store.find(runner.server.state().informReceptions, "id", "n-3-t1");
        // The reception record goes to the detail screen as JSON in the item extra.
        Activity detail = runner.start(AppRunner.intent(OA + "NoticeDetail",
                "item:lib.goaltall.core.common_moudle.entrty.oa.NoticeReceve=" + row.toJSONString()));
        assertTrue(detail instanceof NoticeDetail);
        waitFor(() -> texts(detail).contains("会议议程.txt"));
        click(find(detail, "会议议程.txt"));
        // The download finishes asynchronously, so the test waits for its open_file broadcast.
        waitFor(() -> opened() != null);
        File local = new File(opened().getStringExtra("file_path"));
        assertEquals("会议议程.txt", local.getName());
        // The saved copy must equal the server's bytes for file f-1.
        assertArrayEquals(runner.server.state().files.get("f-1"), Files.readAllBytes(local.toPath()));

        // The host opens it in the preview; without the X5 core on the device the reader cannot open it.
        runner.start(AppRunner.intent("lib.goaltall.core.common_moudle.activity.FilePreviewActivity", "localurl=" + local.getPath()));
        assertEquals("预览失败，请退出重试", ShadowToast.getTextOfLatestToast());
        // The path points at a file that does not exist, which gives the other preview toast.
        runner.start(AppRunner.intent("lib.goaltall.core.common_moudle.activity.FilePreviewActivity", "localurl=" + docs.getPath() + "/无此文件.doc"));
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFeedbackScreenOpensWithItsTitle() {
        // The feedback screen is opened as a student.
        runner.libSignIn("student1");
        Activity feedback = runner.start(AppRunner.intent("lib.goaltall.core.common_moudle.activity.FeedBackActivity", ""));
        List<String> seen = texts(feedback);
        assertTrue(seen.contains("意见反馈"));
    }

    /** The "open_file" hand-over the download broadcasts to the host's main screen; null before. */
    private static Intent opened() {
        // Returns the first matching broadcast in the order they were sent.
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if ("BOARD_MAIN_ACTIVITY".equals(i.getAction()) && "open_file".equals(i.getStringExtra("arg"))) return i;
        }
        return null;
    }
}
