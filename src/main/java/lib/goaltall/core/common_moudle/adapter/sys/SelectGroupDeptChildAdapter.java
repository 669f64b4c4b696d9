/*
 * Shows a flat list of child departments by name and reports a tapped one to the callback set with
 * setI, using tag "sel" and the Dept as the object. setData swaps in a new list and redraws the
 * rows.
 */
package lib.goaltall.core.common_moudle.adapter.sys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.Dept;

public class SelectGroupDeptChildAdapter extends BaseAdapter {
    Context context;
    List<Dept> childDeptList = new ArrayList<>();

    public void setI(LibBaseCallback call) {
        this.call = call;
    }

    /**
     * Must be set before any row is tapped, because the click listener calls it without a null
     * check.
     */
    LibBaseCallback call;

    public SelectGroupDeptChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (childDeptList != null && childDeptList.size() > 0) {
            return childDeptList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Dept getItem(int i) {
        return childDeptList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // This fresh holder is thrown away when a recycled view is passed in, since that view's
        // tag already holds one.
        ViewHolder vh = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.activity_select_dept_group_list_child_item, null);
            vh.name = (TextView) view.findViewById(R.id.item_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final Dept t = childDeptList.get(i);
        vh.name.setText(t.getDeptName());

        // The listener is replaced on each bind so that it always refers to the Dept now shown in
        // this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.callback("sel", t);
            }
        });

        return view;
    }

    /**
     * Keeps the given list itself, so later changes to it appear on the next redraw.
     */
    public void setData(List<Dept> childDeptList) {
        this.childDeptList = childDeptList;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView name;
    }
}
