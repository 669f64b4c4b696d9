/*
 * Shows departments keyed by the strings in deptNumList, each with a checkbox, a name from deptMap
 * and a nested teacher list from teaDeptMap driven by SelectTeacherGroupDeptUserAdapter.
 * selDeptMap holds whole-department selection; each bind pushes it down onto every teacher's sel
 * flag, and the nested callback pulls teacher flags back up, marking a department selected only
 * when all of its teachers are. Checkbox taps report "allsel" with 1 or 0 through the callback set
 * with setT, and selAll sets every department at once. Callers supply deptNumList, deptMap and
 * teaDeptMap, then read the selections back through the getters, which return the live maps.
 */
package lib.goaltall.core.common_moudle.adapter.sys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.DeptBean;
import lib.goaltall.core.db.bean.Teacher;

public class SelectTeacherGroupDeptAdapter extends BaseAdapter {
    Context context;
    /**
     * Maps a department key to its teachers; selection changes mutate these same Teacher objects.
     */
    Map<String, List<Teacher>> teaDeptMap = new HashMap<>();
    /**
     * Maps a department key to the name shown in its row.
     */
    Map<String, String> deptMap = new HashMap<>();
    /**
     * Sets the row order, one row per key.
     */
    List<String> deptNumList = new ArrayList<>();
    /**
     * Holds the teacher list of the most recently bound row, since each bind overwrites it.
     */
    private List<Teacher> teachers;
    /**
     * Maps a department key to whether the whole department is checked; a missing key counts as
     * unchecked.
     */
    Map<String, Boolean> selDeptMap = new HashMap<>();
    List<DeptBean> deptBeans = new ArrayList<>();
    Map<String, Teacher> selUser = new HashMap<>();

    public void setT(LibBaseCallback t) {
        this.t = t;
    }

    /**
     * Called on checkbox taps without a null check, so it must be set before the user can tap.
     */
    LibBaseCallback t;

    public SelectTeacherGroupDeptAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (deptNumList != null && deptNumList.size() > 0) {
            return deptNumList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return deptNumList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder vh = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.activity_select_teacher_group_list_item, null);
            vh.toplay = (RelativeLayout) view.findViewById(R.id.top_lay);
            vh.item_arr_icon = (ImageView) view.findViewById(R.id.item_arr_icon);
            vh.name = (TextView) view.findViewById(R.id.item_name);
            vh.item_check = (CheckBox) view.findViewById(R.id.item_check);
            vh.lv = (ListView) view.findViewById(R.id.common_list);
            vh.grid_lay = (LinearLayout) view.findViewById(R.id.grid_lay);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final ViewHolder holder = vh;

        final String s = deptNumList.get(i);
        final List<Teacher> tempTEaList = teaDeptMap.get(s);


        // Checked for null first, because unboxing a missing entry would throw a
        // NullPointerException.
        Object obj = selDeptMap.get(s);

        // Each bind rewrites every teacher's flag from the department's entry: all true if it is
        // true, otherwise all false.
        if (obj != null && selDeptMap.get(s)) {
            vh.item_check.setChecked(true);
            for (int j = 0; tempTEaList != null && j < tempTEaList.size(); j++) {
                tempTEaList.get(j).setSel(true);
            }
        } else {
            vh.item_check.setChecked(false);
            for (int j = 0; tempTEaList != null && j < tempTEaList.size(); j++) {
                tempTEaList.get(j).setSel(false);
            }
        }
        // A new nested adapter is made per bind, so its callback closes over this row's key and
        // list.
        final SelectTeacherGroupDeptUserAdapter selectTeacherGroupDeptUserAdapter = new SelectTeacherGroupDeptUserAdapter(context);
        if (tempTEaList != null && tempTEaList.size() > 0) {
            if (s != null) {
                // For example, a department named "Physics" with 4 teachers shows "Physics (4)".
                vh.name.setText(deptMap.get(s) + " (" + tempTEaList.size() + ")");
                vh.lv.setAdapter(selectTeacherGroupDeptUserAdapter);
                selectTeacherGroupDeptUserAdapter.setData(tempTEaList);
            }
        } else {
            vh.name.setText(deptMap.get(s));
            // Clearing the adapter keeps a recycled row from still showing the previous
            // department's teachers.
            vh.lv.setAdapter(null);
        }
        vh.item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled by the time onClick runs, so isChecked gives
                // the new state.
                if (holder.item_check.isChecked()) {
                    t.callback("allsel", 1);
                    selDeptMap.put(s, true);
                    holder.toplay.setBackgroundColor(context.getResources().getColor(R.color.btn_gray));
                } else {
                    t.callback("allsel", 0);
                    selDeptMap.put(s, false);
                    holder.toplay.setBackgroundColor(context.getResources().getColor(R.color.text_color_white));
                }
                // Copies the new checked state onto every teacher of the department, then stores
                // the list and redraws the nested rows.
                for (int j = 0; tempTEaList != null && j < tempTEaList.size(); j++) {
                    tempTEaList.get(j).setSel(holder.item_check.isChecked());
                }
                teaDeptMap.put(s, tempTEaList);
                selectTeacherGroupDeptUserAdapter.setData(tempTEaList);
            }
        });
        // The header background follows the checkbox: gray when checked, white when not.
        if (vh.item_check.isChecked()) {
            vh.toplay.setBackgroundColor(context.getResources().getColor(R.color.btn_gray));
        } else {
            vh.toplay.setBackgroundColor(context.getResources().getColor(R.color.text_color_white));
        }
        teachers = tempTEaList;
        // The nested adapter is attached only when the list is non-empty, so this callback fires
        // only for departments that have teachers.
        selectTeacherGroupDeptUserAdapter.setI(new LibBaseCallback() {
            @Override
            public void callback(String tag, Object obj) {
                int j;
                // The position arrives boxed as an Integer and is unboxed here.
                int positon = (int) obj;
                int selCount = 0;
                // Toggle the clicked teacher and count how many are selected
                for (j = 0; j < tempTEaList.size(); j++) {
                    if (j == positon) {
                        tempTEaList.get(j).setSel(!tempTEaList.get(j).isSel());
                    }
                    if (tempTEaList.get(j).isSel()) {
                        selCount++;
                    }
                }
                // For example, 3 of 3 teachers selected marks the department true, while 2 of 3
                // marks it false.
                if (selCount == tempTEaList.size()) {
                    selDeptMap.put(s, true);
                } else {
                    selDeptMap.put(s, false);
                }
                teaDeptMap.put(s, tempTEaList);
                // The null check on the key comes before the map lookup is unboxed.
                if (s != null && selDeptMap.get(s)) {
                    holder.item_check.setChecked(true);
                    holder.toplay.setBackgroundColor(context.getResources().getColor(R.color.btn_gray));
                } else {
                    holder.toplay.setBackgroundColor(context.getResources().getColor(R.color.text_color_white));
                    holder.item_check.setChecked(false);
                }
                // Redraws the nested rows so their checkboxes and backgrounds follow the new
                // flags.
                selectTeacherGroupDeptUserAdapter.notifyDataSetChanged();
            }
        });

        vh.toplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The visibility of grid_lay doubles as the expanded state, and the arrow icon is
                // switched to match it.
                if (holder.grid_lay.getVisibility() == View.GONE) {
                    holder.grid_lay.setVisibility(View.VISIBLE);
                    holder.item_arr_icon.setBackgroundResource(R.drawable.icon_arr_three_down);
                } else {
                    holder.grid_lay.setVisibility(View.GONE);
                    holder.item_arr_icon.setBackgroundResource(R.drawable.icon_arr_three_right);
                }
            }
        });

        return view;
    }

    /**
     * Does not redraw; call setDeptNumList or change afterwards.
     */
    public void setData(Map<String, List<Teacher>> teaDeptMap) {
        this.teaDeptMap = teaDeptMap;
    }

    /**
     * The only setter here that redraws the list itself.
     */
    public void setDeptNumList(List<String> deptNumList) {
        this.deptNumList = deptNumList;
        notifyDataSetChanged();
    }

    public void setDeptMap(Map<String, String> deptMap) {
        this.deptMap = deptMap;
    }

    public Map<String, List<Teacher>> getTeaDeptMap() {
        return teaDeptMap;
    }

    /**
     * Redraws the list after the maps have been changed through the non-notifying setters.
     */
    public void change() {
        notifyDataSetChanged();
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    /**
     * Marks every key in deptNumList; each teacher's flag follows only when its row is next bound.
     */
    public void selAll(boolean sel) {
        for (String key : deptNumList) {
            selDeptMap.put(key, sel);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map rather than a copy.
     */
    public Map<String, Boolean> getSelDeptMap() {
        return selDeptMap;
    }

    /**
     * Replaces the map without redrawing.
     */
    public void setSelDeptMap(Map<String, Boolean> selDeptMap) {
        this.selDeptMap = selDeptMap;
    }

    public Map<String, String> getDeptMap() {
        return deptMap;
    }

    public void setTeaDeptMap(Map<String, List<Teacher>> teaDeptMap) {
        this.teaDeptMap = teaDeptMap;
    }

    public class ViewHolder {

        public ImageView item_arr_icon;
        public TextView name;
        public ListView lv;
        public CheckBox item_check;
        LinearLayout grid_lay;
        RelativeLayout toplay;
    }
}
