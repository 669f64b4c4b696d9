/*
 * Exercises the library's announcement screens: the list filtered by the signed-in user's type,
 * opening an item in BrowserActivity with the bundled detail page, downloading its attachment, the
 * browser's menu, and the detail activity given a stored item. The tests fire the WebViewClient's
 * onPageFinished by hand. They then check the javascript: URL the screen loads in reply, which is
 * how the page gets its data.
 */
package com.velnovan.smart.hwdelivery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import lib.goaltall.core.base.ui.sonic.BrowserActivity;
import lib.goaltall.core.common_moudle.activity.oa.suggestion.SuggInfoAdd;
import stubserver.Store;

import static com.velnovan.smart.hwdelivery.AppRunner.click;
import static com.velnovan.smart.hwdelivery.AppRunner.find;
import static com.velnovan.smart.hwdelivery.AppRunner.tapRow;
import static com.velnovan.smart.hwdelivery.AppRunner.texts;
import static com.velnovan.smart.hwdelivery.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's announcements: the list for the user's type, the bundled detail page in the browser, the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class LibAnnouncementTest {
    /**
     * The announcement screens' package, joined with a class name to start a screen by name.
     */
    private static final String ANNO = "lib.goaltall.core.common_moudle.activity.oa.anno.";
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
    public void theAnnouncementsForTeachersOpenInTheBrowserWithTheirAttachment() {
        runner.libSignIn("teacher1");
        Activity list = runner.start(AppRunner.intent(ANNO + "AnnouncementrActivity", ""));
        waitFor(() -> texts(list).contains("寒假放假通知"));
        assertTrue(texts(list).contains("公告"));
        assertTrue(texts(list).contains("教职工体检安排"));
        // Those for students are not listed.
        assertFalse(texts(list).contains("期末考试安排"));
        tapRow(list, "寒假放假通知");
        Activity browser = runner.next();
        assertTrue(browser instanceof BrowserActivity);
        assertTrue(texts(browser).contains("公告详情"));
        WebView web = browser.findViewById(lib.goaltall.core.R.id.webview);
        // The sonic session hands the bundled page to the WebView; once it has loaded, the item is filled in.
        assertEquals("file:///android_asset/detail/index.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/detail/index.html");
        // After the load, the author and time are passed into the page through setAuthAndTime.
        assertEquals("javascript:setAuthAndTime('校办','2026-12-10 08:00:00')", shadowOf(web).getLastLoadedUrl());
        waitFor(() -> texts(browser).contains("会议议程.txt"));
        // The attachment downloads from the file service and is handed on to open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(find(browser, "会议议程.txt"));
        // Success shows up as a broadcast whose arg is "open_file" and whose file_path ends with
        // the attachment's name. Polling continues until one appears.
        waitFor(() -> {
            for (Intent i : shadowOf(AppRunner.app()).getBroadcastIntents()) {
                if ("open_file".equals(i.getStringExtra("arg"))) return i.getStringExtra("file_path").endsWith("/会议议程.txt");
            }
            return false;
        });
    }

    @Test
    public void theBrowsersMenuOpensTheSuggestionForm() {
        runner.libSignIn("teacher1");
        Activity browser = runner.start(AppRunner.intent("lib.goaltall.core.base.ui.sonic.BrowserActivity",
                "param_url=file:///android_asset/detail/index.html,param_mode:int=0,model=4,modelName=意见与咨询"));
        WebView web = browser.findViewById(lib.goaltall.core.R.id.webview);
        // The page's text comes from collegeIntroduce/list; it is put in once the page has loaded.
        AppRunner.settle(1000);
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/detail/index.html");
        assertEquals("javascript:updateHtml('意见与咨询','<p>对学校工作的意见和建议可在此提交。</p>')", shadowOf(web).getLastLoadedUrl());
        click(find(browser, "•••"));
        // The "•••" button opens a popup window, and its item starts the suggestion form.
        click(find(shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView(), "提交意见"));
        assertTrue(runner.next() instanceof SuggInfoAdd);
    }

    @Test
    public void anAnnouncementsDetailShowsItsText() {
        runner.libSignIn("student1");
        Activity detail = runner.start(AppRunner.intent(ANNO + "AnnouncementDetail",
                "item:lib.goaltall.core.common_moudle.entrty.oa.Announcement=" + Store.find(runner.server.state().noticeInfos, "id", "3")));
        List<String> seen = texts(detail);
        assertTrue(seen.contains("公告详情"));
        assertTrue(seen.contains("期末考试安排"));
        assertTrue(seen.contains("作者：郑老师"));
        assertTrue(seen.contains("发布日期：2026-12-12 08:00:00"));
        // The content text is compared trimmed.
        assertEquals("第18周考试。", ((android.widget.TextView) detail.findViewById(lib.goaltall.core.R.id.item_content)).getText().toString().trim());
    }
}
