/*
 * Shows a list of departments, each row with its name and, when it has children, the child count
 * and a nested list of those children driven by SelectGroupDeptChildAdapter. Tapping a row header
 * either expands or collapses that nested list, or reports a childless department directly. Picks
 * from both levels reach the one callback set with setT, always with tag "sel" and the chosen Dept
 * as the object. setDeptList replaces the data and redraws the rows.
 */
package lib.goaltall.core.common_moudle.adapter.sys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.Dept;

public class SelectGroupDeptAdapter extends BaseAdapter {
    /**
     * Used to inflate the row layouts and handed on to each nested child adapter.
     */
    Context context;

    public void setT(LibBaseCallback t) {
        this.t = t;
    }

    /**
     * Receives every selection from both levels; while it is null, child picks and taps on
     * childless rows are dropped.
     */
    LibBaseCallback t;
    List<Dept> deptList = new ArrayList<>();

    public SelectGroupDeptAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (deptList != null && deptList.size() > 0) {
            return deptList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Dept getItem(int i) {
        return deptList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh holder is built on every call but is kept only when a new row is inflated;
        // recycled rows take their holder from the view tag instead.
        ViewHolder vh = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.activity_select_dept_group_list_item, null);
            vh.toplay = (RelativeLayout) view.findViewById(R.id.top_lay);
            vh.item_arr_icon = (ImageView) view.findViewById(R.id.item_arr_icon);
            vh.name = (TextView) view.findViewById(R.id.item_name);
            vh.lv = (ListView) view.findViewById(R.id.common_list);
            vh.grid_lay = (LinearLayout) view.findViewById(R.id.grid_lay);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Final copy so the click listener can capture it, because vh itself is reassigned above.
        final ViewHolder holder = vh;

        final Dept dept = deptList.get(i);
        final List<Dept> tempTEaList = dept.getChildren();
        // A new child adapter is made on every bind, so nested lists never share state between
        // rows.
        SelectGroupDeptChildAdapter selectTeacherGroupDeptUserAdapter = new SelectGroupDeptChildAdapter(context);
        if (tempTEaList != null && tempTEaList.size() > 0) {
            // For example, a department named "Math" with 3 children shows "Math (3)".
            vh.name.setText(dept.getDeptName() + " (" + tempTEaList.size() + ")");
            vh.lv.setAdapter(selectTeacherGroupDeptUserAdapter);
            selectTeacherGroupDeptUserAdapter.setData(tempTEaList);
            // Child picks are forwarded as "sel" with the child Dept, whatever tag the child
            // adapter used.
            selectTeacherGroupDeptUserAdapter.setI(new LibBaseCallback() {
                @Override
                public void callback(String tag, Object obj) {
                    if (t != null) {
                        t.callback("sel", obj);
                    }
                }
            });
        } else {
            vh.name.setText(dept.getDeptName());
            // Clearing the adapter keeps a recycled row from still showing an earlier department's
            // children.
            vh.lv.setAdapter(null);
            vh.grid_lay.setVisibility(View.GONE);
            vh.item_arr_icon.setBackgroundResource(R.drawable.icon_arr_three_right);
        }

        vh.toplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility of grid_lay doubles as the expanded state, and the arrow icon is
                // switched to match it.
                if (holder.grid_lay.getVisibility() == View.GONE) {
                    if (tempTEaList != null && tempTEaList.size() > 0) {
                        holder.grid_lay.setVisibility(View.VISIBLE);
                        holder.item_arr_icon.setBackgroundResource(R.drawable.icon_arr_three_down);
                    } else {
                        // A department without children is selected directly
                        if (t != null) {
                            t.callback("sel", dept);
                        }
                    }
                } else {
                    holder.grid_lay.setVisibility(View.GONE);
                    holder.item_arr_icon.setBackgroundResource(R.drawable.icon_arr_three_right);
                }
            }
        });

        return view;
    }

    /**
     * Keeps the given list itself rather than a copy, then asks the list to rebind its visible
     * rows.
     */
    public void setDeptList(List<Dept> deptList) {
        this.deptList = deptList;
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so they are looked up only once per inflated row.
     */
    public class ViewHolder {

        public ImageView item_arr_icon;
        public TextView name;
        public ListView lv;
        LinearLayout grid_lay;
        RelativeLayout toplay;
    }
}
