/*
 * Shows the teachers of one department, with a name, a checkbox and a background that reflect each
 * Teacher's sel flag, and reports taps by list position through the callback set with setI. The
 * owning SelectTeacherGroupDeptAdapter uses those positions to update the flags and the
 * department's checked state.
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

public class SelectTeacherGroupDeptUserAdapter extends BaseAdapter {
    Context context;
    List<Teacher> userList = new ArrayList<>();

    public void setI(LibBaseCallback i) {
        this.i = i;
    }

    /**
     * While this is null, tapping a row does nothing, not even flipping the flag.
     */
    LibBaseCallback i;

    public SelectTeacherGroupDeptUserAdapter(Context context) {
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
            view = inflater.inflate(R.layout.activity_select_teacher_group_list_user_item, null);
            vh.name = (TextView) view.findViewById(R.id.item_name);
            vh.item_check = (CheckBox) view.findViewById(R.id.item_check);
            vh.root = (RelativeLayout) view.findViewById(R.id.top_lay);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final Teacher t = userList.get(position);
        vh.name.setText(t.getPersonName());

        // Both the checkbox and the background are derived from isSel on every bind, so recycled
        // rows show the right state.
        vh.item_check.setChecked(t.isSel());

        if (t.isSel()) {
            vh.root.setBackgroundColor(context.getResources().getColor(R.color.btn_gray));
        } else {
            vh.root.setBackgroundColor(context.getResources().getColor(R.color.text_color_white));
        }

        vh.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reports the position before and after flipping the flag; the second
                // report carries "sel" or "unsel" according to the new state. Each report passes
                // the Integer position, not the Teacher.
                if (i != null) {
                    i.callback("sel", position);
                    t.setSel(!t.isSel());
                    if (t.isSel()) {
                        i.callback("sel", position);
                    } else {
                        i.callback("unsel", position);
                    }
                }
            }
        });


        return view;
    }

    /**
     * Keeps the given list itself; the parent passes the same list it keeps in teaDeptMap, so both
     * see the flag changes.
     */
    public void setData(List<Teacher> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public class ViewHolder {

        public TextView name;
        public CheckBox item_check;
        public RelativeLayout root;

    }
}
