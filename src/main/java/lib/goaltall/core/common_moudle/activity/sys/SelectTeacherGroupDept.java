/*
 * Lets the user search teachers by name, tick several as meeting attendees, and send the chosen
 * names back by broadcast. The names list and the chip views inside selName are kept parallel: the
 * chip at position i shows names[i], so every removal finds the index in names before removing
 * both. Chips start from the comma-separated "haveSel" extra, then grow or shrink as the adapter
 * reports tick changes. Tapping a chip unticks it. A search fills datas through the model and
 * hideLoading, and the top-right button joins the names and broadcasts them before closing.
 */
package lib.goaltall.core.common_moudle.activity.sys;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.ClearEditText;
import lib.goaltall.core.common_moudle.adapter.sys.TeacherItemAdapter;
import lib.goaltall.core.common_moudle.model.sys.SelectTeacherGroupDeptImpl;
import lib.goaltall.core.db.bean.Teacher;

public class SelectTeacherGroupDept extends GTBaseActivity implements ILibView{

    /**
     * Model that gets the teacher name and flag before each fetch; hideLoading reads its result
     * list.
     */
    SelectTeacherGroupDeptImpl selectTeacherGroupDeptImpl;
    ListView listV;
    TeacherItemAdapter vp;//选择老师列表适配器

    ClearEditText search;
    Button btnBack, btnSearch;
    LinearLayout selName, selLay;
    /**
     * Holds the "haveSel" extra, which is null when absent; TextUtils.isEmpty treats null the same
     * as an empty string.
     */
    String selString = "";

    /**
     * Rows from the latest non-empty search; chip taps untick the rows here whose name matches.
     */
    private List<Teacher> datas = new ArrayList<>();
    /**
     * Selected names in the same order as the chip views in selName, with no duplicates added.
     */
    List<String> names = new ArrayList<>();
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        selectTeacherGroupDeptImpl = new SelectTeacherGroupDeptImpl();
        return new ILibPresenter<>(selectTeacherGroupDeptImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_select_teacher_group_list);
    }

    @Override
    protected void init() {
        initHead("选择参会人", 1, 1);
        selString = getIntent().getStringExtra("haveSel");
        selLay = (LinearLayout)findViewById(R.id.sel_lay);
        selName = (LinearLayout)findViewById(R.id.sel_name);
        // Runs after selLay and selName are bound, because it adds chips to them and sets their
        // visibility.
        initSelTeacher();
        listV = (ListView)findViewById(R.id.common_list);
        search = (ClearEditText)findViewById(R.id.search_teacher);
        btnBack = (Button)findViewById(R.id.btn_back);
        btnSearch = (Button)findViewById(R.id.btn_search);
        btnBack.setVisibility(View.GONE);
        btnSearch.setVisibility(View.VISIBLE);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query only shows a hint; no request is made.
                if (!TextUtils.isEmpty(search.getText().toString())) {
                    DialogUtils.showLoadingDialog(context, "加载中...");
                    // Name and flag are set on the model before fetch so the request uses them;
                    // the result arrives in hideLoading.
                    selectTeacherGroupDeptImpl.setTeacherName(search.getText().toString());
                    selectTeacherGroupDeptImpl.setFlg(3);
                    iLibPresenter.fetch();
                } else {
                    toast("请输入您要搜索的教师名字");
                }
            }
        });

        vp = new TeacherItemAdapter(context);
        listV.setAdapter(vp);
        topRightText.setText("完成");
        topRight.setVisibility(View.VISIBLE);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildSelData();
            }
        });
        // The adapter reports each tick change as "sel" together with the Teacher whose state
        // changed.
        vp.setI(new LibBaseCallback() {
            @Override
            public void callback(String s, Object o) {
                if (s.equals("sel")) {
                    final Teacher teaInfo = (Teacher)o;
                    if (teaInfo.isSel()) {
                        // A name already in the list is skipped, so ticking a teacher whose name
                        // is already chosen (for example from haveSel) adds no second chip.
                        if (!names.contains(teaInfo.getPersonName())) {
                            names.add(teaInfo.getPersonName());
                            // Each chip is 20dp high with 5dp top and bottom margins, and its text
                            // ends in a space that is trimmed off again on tap.
                            final TextView item = new TextView(context);
                            item.setTextColor(getResources().getColor(R.color.new_blue));
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    dip2px(context,20));
                            lp.topMargin = (dip2px(context,5));
                            lp.bottomMargin = (dip2px(context,5));
                            item.setLayoutParams(lp);
                            item. setText(teaInfo.getPersonName() +" ");
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//点击取消选择的老师
                                    // Trimming removes the trailing space added to the chip text,
                                    // so the name matches both names and the rows.
                                    final String name = item.getText().toString().trim();
                                    // The index is read before names changes, so the view at the
                                    // same position is removed; this depends on names and the
                                    // chips staying parallel.
                                    int index = names.indexOf(name);
                                    if (datas.size() > 0) {
                                        for (int i = 0; i < datas.size(); i++) {
                                            Teacher tea = datas.get(i);
                                            // Every loaded row with this name is unticked, not
                                            // only the one that created the chip.
                                            if (name.equals(tea.getPersonName())) {
                                                tea.setSel(false);
                                                vp.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    selName.removeViewAt(index);
                                    names.remove(name);
                                    if (selName.getChildCount() == 0) {
                                        selLay.setVisibility(View.GONE);
                                    }
                                }
                            });
                            selName.addView(item);
                        }
                    } else {
                        // Unticking a row removes its chip through the same index lookup; a name
                        // with no chip is ignored.
                        if (names.contains(teaInfo.getPersonName())) {
                            int index = names.indexOf(teaInfo.getPersonName());
                            names.remove(teaInfo.getPersonName());
                            selName.removeViewAt(index);
                        }
                    }
                    // The selection bar stays visible only while at least one name is chosen.
                    if (names.size() > 0) {
                        selLay.setVisibility(View.VISIBLE);
                    } else {
                        selLay.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Builds one chip per preselected name; the chips behave like those added from ticks.
     */
    private void initSelTeacher() {
        if (TextUtils.isEmpty(selString)) {
            selLay.setVisibility(View.GONE);
        } else {
            // For example "A,B" gives chips A and B in that order; Java's split drops trailing
            // empty strings, so "A,B," also gives two chips.
            String[] teas = selString.split(",");
            for (int i = 0; i < teas.length; i++) {
                names.add(teas[i]);
                final TextView tea = new TextView(context);
                tea.setTextColor(getResources().getColor(R.color.new_blue));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dip2px(context,20));
                lp.topMargin = (dip2px(context,5));
                lp.bottomMargin = (dip2px(context,5));
                tea.setText(teas[i] +" ");
                tea.setLayoutParams(lp);
                tea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击取消选择的老师
                        String name = tea.getText().toString().trim();
                        // Rows are only unticked when a search has loaded any; setData then
                        // redraws the list.
                        if (datas.size() > 0) {
                            for (int i = 0; i < datas.size(); i++) {
                                Teacher teaInfo = datas.get(i);
                                if (name.equals(teaInfo.getPersonName())) {
                                    teaInfo.setSel(false);
                                }
                            }
                            vp.setData(datas);
                        }
                        // Index taken before removal keeps names and the chip views aligned.
                        int index = names.indexOf(name);
                        names.remove(name);
                        selName.removeViewAt(index);
                        if (selName.getChildCount() == 0) {
                            selLay.setVisibility(View.GONE);
                        }
                    }
                });
                selName.addView(tea);
            }
            selLay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * dp转成像素px
     *
     * @param context context
     * @param dipValue value
     * @return int
     */
    public static int dip2px(Context context, float dipValue) {
        // Worked example: 20dp at density 2.0 is 40.5, cast to 40; at density 1.5 it is 30.5, cast
        // to 30. Adding 0.5 rounds positive values to the nearest pixel.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void hideLoading(String flg, String msg, List<?> ts) {
        // The loading dialog is dismissed for every flag before the result is handled.
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(flg)) {
            toast(msg);
        } else if ("ok".equals(flg)) {
            // A non-empty result replaces datas. On an empty result the adapter keeps showing the
            // previous rows and only a toast appears.
            List<Teacher> teaList = selectTeacherGroupDeptImpl.getTeaList();
            if (teaList.size() == 0) {
                toast("没有您要查找的人！");
                return;
            }
            // A copy, since the model clears its own list at the next search.
            datas = new ArrayList<>(teaList);
            vp.setData(datas);
        }
    }

    @Override
    public void showLoading() {

    }

    private void buildSelData() {//组装老师数据用,分割
        // For example names [A, B] produce "A,B," with a trailing comma; with no names the string
        // stays empty and the toast is shown instead.
        String tempName = "";
        for (int i = 0; i < names.size(); i++) {
            tempName += names.get(i) + ",";
        }
        if (TextUtils.isEmpty(tempName)) {
            toast("请至少选择一个老师！");
            return;
        }
        Map<String, Object> m = new HashMap<>();
        m.put("arg", "sel_tea");
        m.put("sel_name", tempName);
        // sel_number is always sent empty; only the names are collected.
        m.put("sel_number", "");
        // The map goes out under action BOARD_SELECT_TEACHER before the screen closes.
        BaseApplication.LiAC_SendBroad("BOARD_SELECT_TEACHER", m);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

}
