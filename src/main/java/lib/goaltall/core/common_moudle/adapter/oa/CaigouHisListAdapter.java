/*
 * Fills purchase-history rows directly from JSON objects, reading each field by key instead of
 * through an entity class. Every text view except the name gets a fixed Chinese label followed by
 * the value of one key.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;

public class CaigouHisListAdapter extends
		LibBaseAdapter<JSONObject, CaigouHisListAdapter.ViewHolder> {
	public CaigouHisListAdapter(Context contet) {
		this.context = contet;
	}

	@Override
	public int getLayout() {
		return R.layout.activity_caogou_hist_list_item;
	}

	/**
	 * user shows the quantity and time shows the estimated amount, as buildAdapter fills them.
	 */
	public class ViewHolder {
		public ImageView status;
		public TextView name;// 采购事项
		public TextView item_type;// 资产类别
		public TextView item_type1;// 资产类型
		public TextView user;// 数量
		public TextView item_type3;// 存放地点
		public TextView item_type4;// 费用款项
		public TextView time;// 预估金额
	}

	public ViewHolder createHolder() {
		return new ViewHolder();
	};

	public void findView(ViewHolder holder, View v) {
		holder.name = (TextView) v.findViewById(R.id.item_name);
		holder.item_type = (TextView) v.findViewById(R.id.item_type);
		holder.item_type1 = (TextView) v.findViewById(R.id.item_type1);
		holder.item_type3 = (TextView) v.findViewById(R.id.item_type3);
		holder.item_type4 = (TextView) v.findViewById(R.id.item_type4);
		holder.user = (TextView) v.findViewById(R.id.item_user);
		holder.time = (TextView) v.findViewById(R.id.item_time);
		holder.status = (ImageView) v.findViewById(R.id.item_status);
	}

	@Override
	public void buildAdapter(int position, ViewHolder holder) {
		JSONObject purchase = li.get(position);
		// The name is shown on its own. Each other field is prefixed with its label, so
		// storagePlace appears as 存放地点： followed by its value.
		holder.name.setText(purchase.getString("purchaseName"));
		holder.item_type.setText("资产类别："+purchase.getString("purchaseGenre"));
		holder.item_type1.setText("资产类型："+purchase.getString("purchaseType"));
		holder.item_type3.setText("存放地点："+purchase.getString("storagePlace"));
		holder.item_type4.setText("费用款项："+purchase.getString("finName"));
		// The quantity comes from purchaseModule and the estimated amount from expectAmount.
		holder.user.setText("数量："+purchase.getString("purchaseModule"));
		holder.time.setText("预估金额："+purchase.getString("expectAmount"));
	}
}
