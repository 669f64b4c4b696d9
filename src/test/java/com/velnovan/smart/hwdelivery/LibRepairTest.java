package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.common_moudle.activity.BaseListTabsFragment;
import stubserver.Store;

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

/** The library's online repairs (在线报修): the lists, a new request, its approval and the price notice. */
@RunWith(RobolectricTestRunner.class)
public class LibRepairTest {
    static final String REPAIRS = "lib.goaltall.core.common_moudle.activity.oa.baoxiu.LineRepairsActivity";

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
    public void anApproverPassesARepairFromTheToDoList() {
        runner.libSignIn("teacher1");
        Activity list = runner.start(AppRunner.intent(REPAIRS, ""));
        waitFor(() -> find(tab(list, 0), "故障描述：灯管不亮") != null);
        assertNull(find(tab(list, 0), "故障描述：网口无信号"));

        Activity detail = open(tab(list, 0), "故障描述：灯管不亮");
        waitFor(() -> find(detail, "审批") != null);
        assertTrue(texts(detail).containsAll(Arrays.asList("A栋201教室", "灯管不亮", "吴同学", "后勤部审核")));
        click(find(detail, "审批"));
        Activity option = runner.next();
        waitFor(() -> find(option, "审批意见") != null && picker(option, R.id.s_roval).getListData() != null);
        pick(option, R.id.s_roval, "通过");
        ((EditText) option.findViewById(R.id.s_remark)).setText("同意维修");
        click(find(option, "提交"));
        waitFor(option::isFinishing);

        JSONObject g1 = Store.find(runner.server.state().repairs, "id", "g1");
        assertEquals("维修处理", g1.getString("nextNode"));
        JSONArray history = Store.find(runner.server.state().procs, "id", "P1").getJSONArray("history");
        assertEquals("后勤部审核 通过 周老师 同意维修", step(history.getJSONObject(history.size() - 1)));

        // Opened again, the request has left the to-do list and the approved list shows it with the step.
        Activity again = runner.start(AppRunner.intent(REPAIRS, ""));
        click(find(again, "我的审批"));
        waitFor(() -> find(tab(again, 2), "故障描述：灯管不亮") != null);
        assertNull(find(tab(again, 0), "故障描述：灯管不亮"));
        Activity done = open(tab(again, 2), "故障描述：灯管不亮");
        waitFor(() -> find(done, "同意维修") != null);
        assertTrue(texts(done).containsAll(Arrays.asList("后勤部审核", "周老师", "通过", "维修处理")));
        assertNotNull(find(done, "当前审批人：王师傅"));
    }

    /** The tab's page (in the order of the tabs) of the list screen. */
    static View tab(Activity a, int i) {
        List<View> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseListTabsFragment && f.getView() != null) pages.add(f.getView());
        }
        return i < pages.size() ? pages.get(i) : new View(a);
    }

    /** Taps the list row that shows the text and returns the screen it opens. */
    Activity open(View page, String text) {
        View v = find(page, text);
        while (v != null && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row shows " + text);
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        AppRunner.idle(0);
        return runner.next();
    }

    static DialogWheelPicker picker(Activity a, int id) {
        return ((lib.goaltall.core.base.ui.helper.LableWheelPicker) a.findViewById(id)).dialog;
    }

    /** Taps the picker, turns its wheel to the entry that shows the text and confirms. */
    static void pick(Activity a, int id, String text) {
        click(a.findViewById(id));
        choose(AppRunner.dialog(DialogWheelPicker.class), text);
    }

    /** Turns the shown wheel dialog to the entry that shows the text and confirms it. */
    static void choose(DialogWheelPicker d, String text) {
        assertNotNull("no wheel shown", d);
        List<?> items = d.getListData();
        int i = 0;
        while (i < items.size() && !(items.get(i) instanceof CharSequence ? text.equals(items.get(i).toString())
                : ((JSONObject) JSON.toJSON(items.get(i))).containsValue(text))) i++;
        assertTrue("no entry " + text, i < items.size());
        try {
            Field f = DialogWheelPicker.class.getDeclaredField("curIndex");
            f.setAccessible(true);
            f.setInt(d, i);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(d.findViewById(R.id.d_ok));
    }

    static String step(JSONObject h) {
        return h.getString("actName") + " " + h.getString("commentType") + " " + h.getString("assignee") + " " + h.getString("message");
    }
}
