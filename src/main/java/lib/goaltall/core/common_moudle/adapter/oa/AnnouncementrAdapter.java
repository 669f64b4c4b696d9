/*
 * Fills announcement list rows with the title, issuer, creation time and a thumbnail loaded by
 * Glide. The base adapter drives the class through getLayout, createHolder and findView, and
 * buildAdapter binds the announcement at the given position.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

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

public class AnnouncementrAdapter extends
		LibBaseAdapter<Announcement, AnnouncementrAdapter.ViewHolder> {
	public AnnouncementrAdapter(Context contet) {
		this.context = contet;
	}

	@Override
	public int getLayout() {
		return R.layout.common_activity_anno_list_item;
	}

	public class ViewHolder {
		public TextView name;// 通知标题
		public TextView desp;// 通知发布者
		public TextView time;// 通知时间
		public ImageView img;// 图片信息
	}

	public ViewHolder createHolder() {
		return new ViewHolder();
	};

	public void findView(ViewHolder holder, View v) {
		holder.name = (TextView) v.findViewById(R.id.item_text);
		holder.desp = (TextView) v.findViewById(R.id.item_desp);
		holder.time = (TextView) v.findViewById(R.id.item_time);
		holder.img = (ImageView) v.findViewById(R.id.item_img);
	}

	@Override
	public void buildAdapter(int position, ViewHolder holder) {
		Announcement anno=li.get(position);
		String title=anno.getTitle();
		// A title longer than 40 characters is cut to its first 40 plus "...". For example, a
		// 45-character title shows 40 characters followed by the ellipsis. An empty title is
		// passed through unchanged.
		if(!Tools.isEmpty(title)){
			if(title!=null&&title.length()>40){
				title=title.substring(0, 40)+"...";
			}
		}
		holder.name.setText(title);
		holder.desp.setText(anno.getIssuer());
		holder.time.setText(anno.getCreateTime());
		String img=anno.getThumbnail();
		
		// The image URL is built from the file_ser service, a /download/ path and the thumbnail
		// value appended after it.
		String imgUrl= GtHttpUrlUtils.getHttpReqUrl(context,"file_ser","/download/"+img);
		Glide.with(context)
		
		.load(imgUrl).into(holder.img);
	}
}
