/*
 * Fills activity-member rows from JSON objects. Student details sit in a nested stu object, while
 * picture and actPhone are read from the outer object. Text values pass through
 * Tools.enptyStrReplace with 暂无 as the fallback. The avatar is either loaded round-cropped by
 * Glide or reset to a default image.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.support.core.base.common.LibBaseAdapter;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.conf.GT_Config;

public class MySheTuanHuodognUserAdapter extends
		LibBaseAdapter<JSONObject, MySheTuanHuodognUserAdapter.ViewHolder> {
	public MySheTuanHuodognUserAdapter(Context contet) {
		this.context = contet;
	}

	@Override
	public int getLayout() {
		return R.layout.activity_shetuan_huodong_user_list_item;
	}

	public class ViewHolder {
		public TextView item_username;// 会员姓名
		public TextView item_no;// 会员学号
		public TextView item_class;// 班级信息
		public TextView item_maj;// 会员专业信息
		public TextView item_tel;// 电话
		public ImageView item_userImg;// 头像
	}

	public ViewHolder createHolder() {
		return new ViewHolder();
	};

	public void findView(ViewHolder holder, View v) {
		holder.item_username = (TextView) v.findViewById(R.id.item_username);
		holder.item_no = (TextView) v.findViewById(R.id.item_no);
		holder.item_class = (TextView) v.findViewById(R.id.item_class);
		holder.item_maj = (TextView) v.findViewById(R.id.item_maj);
		holder.item_tel = (TextView) v.findViewById(R.id.item_tel);
		holder.item_userImg = (ImageView) v.findViewById(R.id.item_userImg);
	}

	@Override
	public void buildAdapter(int position, ViewHolder holder) {
		JSONObject user_obj = li.get(position);
		// Without "stu", the name, number, class and major views are filled with empty placeholders.
		JSONObject jsonObject = user_obj.getJSONObject("stu");
		if(jsonObject!=null){
			holder.item_username.setText(jsonObject.getString("studentName"));
			holder.item_no.setText("学号："
					+ Tools.enptyStrReplace(jsonObject.getString("studentNo"), "暂无"));
			// The leading spaces in the class and phone labels are kept as part of the displayed
			// text.
			holder.item_class.setText("           班级："
					+ Tools.enptyStrReplace(jsonObject.getString("classShortName"),
							"暂无"));
			holder.item_maj.setText("专业："
					+ Tools.enptyStrReplace(jsonObject.getString("majorName"), "暂无"));
		} else {
			holder.item_username.setText("");
			holder.item_no.setText("学号：暂无");
			holder.item_class.setText("           班级：暂无");
			holder.item_maj.setText("专业：暂无");
		}
		String item_userImg = user_obj.getString("picture");
		if (!Tools.isEmpty(item_userImg)) {
			// The URL is the configured image-server prefix joined directly to the picture value,
			// with no separator added.
			String imgUrl = GT_Config.serConf.getImg_ser()+ user_obj.getString("picture");
			
		
			// DiskCacheStrategy.ALL caches both the original and the transformed image on disk,
			// and the memory cache stays enabled.
			RequestOptions options = RequestOptions.circleCropTransform()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.skipMemoryCache(false);

			Glide.with(context)

			.load(imgUrl).apply(options).into(holder.item_userImg);
		} else {
			// Clearing first cancels any load still pending for a recycled view. Without it, an
			// earlier row's avatar could arrive here after the default is set.
			Glide.with(context).clear(holder.item_userImg);
			holder.item_userImg.setBackgroundResource(R.drawable.default_userface);
		}
	
		holder.item_tel.setText("             电话："
				+ Tools.enptyStrReplace(user_obj.getString("actPhone"), "暂无"));
	}
}
