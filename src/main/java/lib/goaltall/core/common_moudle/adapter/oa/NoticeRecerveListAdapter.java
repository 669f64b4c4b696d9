/*
 * Shows received notices in a list, one row per NoticeReceve, on the same row layout as the
 * sent-notice list. findView caches the title, sender and time TextViews in a holder, and
 * buildAdapter fills them from the notice at the given position.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.NoticeReceve;

/**
 * 通知收件箱Adapter
 */
public class NoticeRecerveListAdapter extends LibBaseAdapter<NoticeReceve,NoticeRecerveListAdapter.ViewHolder> {


    public NoticeRecerveListAdapter(Context context){this.context = context;}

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
        NoticeReceve noticeReceve = li.get(i);
        String sendTitle = noticeReceve.getReceptionTitle();
        holder.name.setText(sendTitle);
        // String.format inserts the raw createTime value, so a null time prints as "null" after
        // the label.
        holder.time.setText(String.format("接收时间：%s",noticeReceve.getCreateTime()));
        // Sender and department are joined with a slash; sender S in department D shows 发件人：S/D.
        holder.con.setText(String.format("发件人：%s/%s",noticeReceve.getSender(),noticeReceve.getDeptName()));
    }

    public static class ViewHolder {
        public TextView name;
        public TextView con;
        public TextView time;
    }
}
