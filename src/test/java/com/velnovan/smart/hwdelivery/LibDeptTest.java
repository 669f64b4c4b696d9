/*
 * Exercises two pickers. SelectGroupDept opens a department tree: tapping a group toggles its
 * children, and tapping a leaf finishes the screen with result code 50 and the chosen Dept.
 * SelectTeacherGroupDept searches teachers by name, toggles picks as chips, and on 完成 hands the
 * picked names on in a BOARD_SELECT_TEACHER broadcast. picked() reads the newest such broadcast
 * from Robolectric's record. deptPicker and teacherPicker sign in and open their screen, and
 * search types a name and taps 搜索.
 */
package com.velnovan.smart.hwdelivery;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.Dept;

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

/** The library's pickers: a department from the department tree, meeting participants from the teachers. */
@RunWith(RobolectricTestRunner.class)
public class LibDeptTest {
    /**
     * Prefix of the system picker activities' class names.
     */
    private static final String SYS = "lib.goaltall.core.common_moudle.activity.sys.";
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private Activity deptPicker() {
        runner.libSignIn("teacher1");
        Activity a = runner.start(AppRunner.intent(SYS + "SelectGroupDept", null));
        // The tree counts as loaded once its root library entry appears.
        waitFor(() -> find(a, "图书馆") != null);
        return a;
    }

    private Activity teacherPicker(String haveSel) {
        runner.libSignIn("teacher1");
        // Clears earlier toasts so toastIs waits for one that this picker shows.
        ShadowToast.reset();
        // haveSel passes names already chosen. Null leaves out the extras string.
        return runner.start(AppRunner.intent(SYS + "SelectTeacherGroupDept", haveSel == null ? null : "haveSel=" + haveSel));
    }

    private static void search(Activity a, String name) {
        ((EditText) a.findViewById(R.id.search_teacher)).setText(name);
        click(find(a, "搜索"));
    }

    private static void toastIs(String text) {
        // Waits until the latest toast matches the text. If the latest toast already has that
        // text, the wait ends at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The names the picker last handed on to its caller. */
    private static String picked() {
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // Scans from the end so the newest pick broadcast wins. It returns null when none was
        // sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("BOARD_SELECT_TEACHER".equals(sent.get(i).getAction())) return sent.get(i).getStringExtra("sel_name");
        }
        return null;
    }

    @Test
    public void aDepartmentIsPickedFromTheTree() {
        Activity a = deptPicker();
        List<String> t = texts(a);
        // The top-level rows follow the 选择部门 header. A group's bracketed number is its child
        // count, so a group with two children reads "(2)".
        assertEquals(Arrays.asList("图书馆", "教学院系 (2)", "行政部门 (2)"), t.subList(t.indexOf("选择部门") + 1, t.size()));
        click(find(a, "教学院系 (2)"));
        assertTrue(texts(a).containsAll(Arrays.asList("计算机学院", "外国语学院")));
        click(find(a, "计算机学院"));
        assertTrue(a.isFinishing());
        // 50 is the result code a picked department comes back with, and the Dept travels under
        // the "dept" extra.
        assertEquals(50, shadowOf(a).getResultCode());
        Dept dept = (Dept) shadowOf(a).getResultIntent().getSerializableExtra("dept");
        // The parent number ties the picked department to the group it was listed under.
        assertEquals(Arrays.asList("D11", "计算机学院", "D2"), Arrays.asList(dept.getDeptNumber(), dept.getDeptName(), dept.getParentNumber()));
    }

    @Test
    public void departmentTreeRules() {
        Activity a = deptPicker();
        // An open department closes again; one without children is picked at once.
        click(find(a, "行政部门 (2)"));
        assertTrue(texts(a).contains("教务处"));
        click(find(a, "行政部门 (2)"));
        assertFalse(texts(a).contains("教务处"));
        assertFalse(a.isFinishing());
        // The library has no children, so tapping it picks it directly.
        click(find(a, "图书馆"));
        assertEquals(50, shadowOf(a).getResultCode());
        assertEquals("D3", ((Dept) shadowOf(a).getResultIntent().getSerializableExtra("dept")).getDeptNumber());
    }

    @Test
    public void participantsArePickedFromTheTeachers() {
        Activity a = teacherPicker("周老师");
        // A chip's text ends in a space, which is how the tests tell the preselected chip from the
        // teacher's row.
        assertTrue(texts(a).containsAll(Arrays.asList("选择参会人", "完成", "周老师 ")));
        search(a, "老师");
        waitFor(() -> find(a, "冯老师") != null);
        assertTrue(texts(a).containsAll(Arrays.asList("钱老师", "后勤处", "计算机学院", "郑老师", "教务处")));
        // A retired teacher is left out of the search results.
        assertNull(find(a, "陈老师"));
        click(find(a, "钱老师"));
        click(find(a, "完成"));
        // Names are joined with a trailing comma each, with the preselected name first.
        assertEquals("周老师,钱老师,", picked());
        assertTrue(a.isFinishing());
    }

    @Test
    public void participantRules() {
        Activity a = teacherPicker(null);
        // Nothing to search for; nobody found (a retired teacher is not listed); nobody picked.
        click(find(a, "搜索"));
        toastIs("请输入您要搜索的教师名字");
        search(a, "陈");
        toastIs("没有您要查找的人！");
        click(find(a, "完成"));
        toastIs("请至少选择一个老师！");
        // A pick is undone by tapping its chip, or the teacher again.
        search(a, "冯");
        waitFor(() -> find(a, "计算机学院") != null);
        click(find(a, "冯老师"));
        // sel_name holds one chip per picked teacher.
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(R.id.sel_name)).getChildCount());
        click(find(a, "冯老师 "));
        assertEquals(0, ((android.view.ViewGroup) a.findViewById(R.id.sel_name)).getChildCount());
        // A second tap on the same teacher undoes the pick, so nothing is picked and 完成 is
        // refused.
        click(find(a, "冯老师"));
        click(find(a, "冯老师"));
        click(find(a, "完成"));
        toastIs("请至少选择一个老师！");
        assertNull(picked());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aChipTappedAfterAnEmptySearchUnpicksTheShownRow() {
        Activity a = teacherPicker(null);
        search(a, "冯");
        waitFor(() -> find(a, "计算机学院") != null);
        click(find(a, "冯老师"));
        // A search that finds nobody still leaves the previous row on screen.
        search(a, "陈");
        toastIs("没有您要查找的人！");
        click(find(a, "冯老师 "));
        // Tapping the chip greys the shown row back to new_gray, as for an unpicked teacher.
        assertEquals(a.getResources().getColor(R.color.new_gray), ((TextView) find(a, "冯老师")).getCurrentTextColor());
    }
}
