/*
 * Fills society-member rows from SheTuanUser entities with the name, rank badge, grade, major and
 * avatar, reading all student fields through getStu. Every access to the student object is checked
 * for null. A member without one shows an empty name, the 暂无 fallback for grade and major, and the
 * default avatar.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.support.core.base.common.LibBaseAdapter;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.SheTuanUser;
import lib.goaltall.core.conf.GT_Config;

public class MySheTuanUserAdapter extends
		LibBaseAdapter<SheTuanUser, MySheTuanUserAdapter.ViewHolder> {
	public MySheTuanUserAdapter(Context contet) {
		this.context = contet;
	}

	@Override
	public int getLayout() {
		return R.layout.activity_shetuan_user_list_item;
	}

	public class ViewHolder {
		public TextView item_username;// 会员姓名
		public TextView item_grade;// 年级
		public ImageView item_usertype;// 身份
		public TextView item_maj;// 专业
		public ImageView item_userImg;// 头像
	}

	public ViewHolder createHolder() {
		return new ViewHolder();
	};

	public void findView(ViewHolder holder, View v) {
		holder.item_username = (TextView) v.findViewById(R.id.item_username);
		holder.item_usertype = (ImageView) v.findViewById(R.id.item_usertype);
		holder.item_grade = (TextView) v.findViewById(R.id.item_grade);
		holder.item_maj = (TextView) v.findViewById(R.id.item_maj);
		holder.item_userImg = (ImageView) v.findViewById(R.id.item_userImg);
	}

	@Override
	public void buildAdapter(int position, ViewHolder holder) {
		SheTuanUser user = li.get(position);
		holder.item_username.setText(user.getStu() != null ? user.getStu().getStudentName() : "");
		// A badge appears only for the two exact rank strings. Any other rank, null included,
		// hides the badge. The explicit GONE matters because a recycled row may still show the
		// badge from a previous member.
		if ("社长".equals(user.getRank())) {
			holder.item_usertype.setVisibility(View.VISIBLE);
			holder.item_usertype
					.setBackgroundResource(R.drawable.icon_shetuan_user_shezhang);
		} else if ("副社长".equals(user.getRank())) {
			holder.item_usertype.setVisibility(View.VISIBLE);
			holder.item_usertype
					.setBackgroundResource(R.drawable.icon_shetuan_user_fushezhang);
		} else {
			holder.item_usertype.setVisibility(View.GONE);
		}
		// When there is no student, null is passed with 暂无 as the fallback, and the major line
		// below does the same.
		holder.item_grade.setText("年级："
				+ Tools.enptyStrReplace(user.getStu() != null ? user.getStu().getInGrade() : null, "暂无"));
		holder.item_maj.setText("             专业："
				+ Tools.enptyStrReplace(user.getStu() != null ? user.getStu().getMajorName() : null, "暂无"));
		if (user.getStu() != null) {
			
			if (!Tools.isEmpty(user.getStu().getSchoolPhotos())) {
				// The avatar URL is the image-server prefix joined to schoolPhotos with no
				// separator.
				String imgUrl = GT_Config.serConf.getImg_ser() + user.getStu().getSchoolPhotos();
				
			
				// The avatar is round-cropped, the original and transformed images are cached on
				// disk, and the memory cache stays on.
				RequestOptions options = RequestOptions.circleCropTransform()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.skipMemoryCache(false);

				Glide.with(context)

				.load(imgUrl).apply(options).into(holder.item_userImg);
				
			} else {
				// Both fallback branches clear any pending Glide request before setting the
				// default background, so a recycled view does not receive another member's avatar
				// later.
				Glide.with(context).clear(holder.item_userImg);
				holder.item_userImg.setBackgroundResource(R.drawable.default_userface);
			}
		} else {
			Glide.with(context).clear(holder.item_userImg);
			holder.item_userImg.setBackgroundResource(R.drawable.default_userface);
		}
	}
}
