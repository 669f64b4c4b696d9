/*
 * Shows sent notices in a list, one row per NoticeSend, on the same row layout and view ids as the
 * received-notice list. findView caches the three TextViews and buildAdapter fills them with the
 * title, the send time, and the sender with their department.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.NoticeSend;

/**
 * 通知发件箱Adapter
 */
public class NoticeSendListAdapter extends LibBaseAdapter<NoticeSend,NoticeSendListAdapter.ViewHolder> {


    public NoticeSendListAdapter(Context context){this.context = context;}

    @Override
    public int getLayout() {return R.layout.activity_noticesend_list_item;}


    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View view) {
        holder.name = (TextView) view.findViewById(R.id.item_name);
        holder.con = (TextView) view.findViewById(R.id.item_con);
        holder.time = (TextView) view.findViewById(R.id.item_time);
    }

    @Override
    public void buildAdapter(int i, ViewHolder holder) {
        NoticeSend noticeSend = li.get(i);
        holder.name.setText(noticeSend.getSendTitle());
        // Uses plain concatenation rather than String.format; a null time also ends up as the text
        // "null".
        holder.time.setText("发送时间："+noticeSend.getCreateTime());
        // Produces 发送人：S/D for sender S in department D.
        holder.con.setText("发送人："+noticeSend.getSender()+"/"+noticeSend.getDeptName());
    }

    public static class ViewHolder {
        public TextView name;
        public TextView con;
        public TextView time;
    }
}
