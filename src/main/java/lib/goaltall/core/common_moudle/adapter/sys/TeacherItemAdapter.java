/*
 * Lists teachers with their name and department name, in dark text when selected and gray
 * otherwise. Tapping a row flips that teacher's sel flag, passes the Teacher to the callback set
 * with setI under tag "sel", and redraws the rows. setData swaps in a new list.
 */
package lib.goaltall.core.common_moudle.adapter.sys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.Teacher;

public class TeacherItemAdapter extends BaseAdapter {
    Context context;
    List<Teacher> userList = new ArrayList<>();

    public void setI(LibBaseCallback i) {
        this.i = i;
    }

    /**
     * While this is null, taps are ignored and the flag is not flipped.
     */
    LibBaseCallback i;

    public TeacherItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (userList != null && userList.size() > 0) {
            return userList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Teacher getItem(int i) {
        return userList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder vh = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.teacher_info_item, null);
            vh.name = (TextView) view.findViewById(R.id.item_name);
            vh.deptName = (TextView) view.findViewById(R.id.item_dept);
            vh.root = (RelativeLayout) view.findViewById(R.id.top_lay);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final Teacher t = userList.get(position);
        vh.name.setText(t.getPersonName());
        vh.deptName.setText(t.getDeptName());
        // Text color is the only selection cue in this row.
        if (t.isSel()) {
            vh.name.setTextColor(context.getResources().getColor(R.color.bg_black));
            vh.deptName.setTextColor(context.getResources().getColor(R.color.bg_black));
        } else {
            vh.name.setTextColor(context.getResources().getColor(R.color.new_gray));
            vh.deptName.setTextColor(context.getResources().getColor(R.color.new_gray));
        }

        vh.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i != null) {
                    // The flag is flipped before the callback, so the receiver sees the new state.
                    t.setSel(!t.isSel());
                    i.callback("sel", t);
                    // Redraws the whole list so the text color follows the new flag.
                    notifyDataSetChanged();
                }
            }
        });


        return view;
    }

    public void setData(List<Teacher> userList) {
        // When a different list is passed, the current one is first emptied in place; passing the
        // same list skips the clear so its contents survive.
        if (this.userList != userList) {
            this.userList.clear();
        }
        this.userList = userList;
        notifyDataSetChanged();
    }

    public class ViewHolder {

        public TextView name;
        public TextView deptName;
        public CheckBox item_check;
        public RelativeLayout root;

    }
}
