/*
 * Lists suggestion boxes, one row per SuggBox, showing each box's name, a shortened description
 * and an open or closed status icon. findView caches the two TextViews and the ImageView, and
 * buildAdapter fills them from the box at the given position.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.SuggBox;

/**
 * 工作建议-意见箱Adapter
 */

public class SuggBoxListAdapter extends LibBaseAdapter<SuggBox,SuggBoxListAdapter.ViewHolder> {


    public SuggBoxListAdapter(Context context){this.context = context;}

    @Override
    public int getLayout() {return R.layout.common_activity_suggbox_list_item;}

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View view) {
        holder.name = (TextView) view.findViewById(R.id.item_text);
        holder.desp = (TextView) view.findViewById(R.id.item_desp);
        holder.status = (ImageView) view.findViewById(R.id.item_status);
    }

    @Override
    public void buildAdapter(int i, ViewHolder holder) {
        SuggBox suggBox = li.get(i);
        holder.name.setText(suggBox.getIdeaboxname());
        String desp = suggBox.getIdeaboxexplain();
        // Text over 15 characters keeps its first 15 plus "...", so 20 characters become 18;
        // Tools.isEmpty is checked before length() is read.
        if(!Tools.isEmpty(desp) && desp.length()>15){
            desp = desp.substring(0,15)+"...";
        }
        holder.desp.setText(desp);

        // Only the exact state 正常 gets the open icon; any other value, null included, gets the
        // closed one.
        if("正常".equals(suggBox.getOpenstate()))
            holder.status.setBackgroundResource(R.drawable.icon_status_open);
        else
            holder.status.setBackgroundResource(R.drawable.icon_status_close);
    }

    public class ViewHolder {
        public TextView name;
        public TextView desp;
        public ImageView status;
    }
}
