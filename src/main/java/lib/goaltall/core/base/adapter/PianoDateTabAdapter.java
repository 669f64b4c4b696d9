/*
 * Fills a list of announcements, where each row shows a shortened content text, the department,
 * the creation time and a thumbnail. The inherited adapter supplies the context and the list li.
 * findView caches the four views of common_activity_anno_list_item in a ViewHolder, and
 * buildAdapter fills them for one position.
 */
package lib.goaltall.core.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.support.core.base.common.LibBaseAdapter;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.Announcement;
import lib.goaltall.core.conf.GtHttpUrlUtils;

public class PianoDateTabAdapter extends LibBaseAdapter<Announcement,PianoDateTabAdapter.ViewHolder>{

    public PianoDateTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.common_activity_anno_list_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View itemView) {

        holder.name =  itemView.findViewById(R.id.item_text);
        holder.desp =  itemView.findViewById(R.id.item_desp);
        holder.time =  itemView.findViewById(R.id.item_time);
        holder.img =  itemView.findViewById(R.id.item_img);

    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        Announcement entity = li.get(position);

        String content = entity.getContent();
        // Content longer than 40 characters is cut to its first 40 and "..." is added, so 50
        // characters become 43. Content of 40 characters or fewer is shown unchanged.
        if (!Tools.isEmpty(content) && content.length() > 40) {
			content = content.substring(0, 40)+ "...";
		}
        holder.name.setText(content);
        holder.desp.setText(entity.getDepartment());
        holder.time.setText( entity.getCreateTime());
        // The thumbnail is fetched from the "file_ser" service under /download/ followed by the
        // thumbnail name. The image is loaded into the row on every bind.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"file_ser","/download/"+entity.getThumbnail());

        Glide.with(this.context)
                .load(url)
                .into(holder.img);

    }

    public class ViewHolder {

        public TextView name;
        public TextView desp;
        public ImageView img;
        public TextView time;
    }
}
