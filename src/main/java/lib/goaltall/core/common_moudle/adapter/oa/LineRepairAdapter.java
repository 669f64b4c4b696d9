/*
 * Fills repair-request rows from LineRepair entities with the repair type, fault position,
 * shortened description, contact, phone, creation time, next approval step and a status tag. The
 * status picture depends on the apply status text and has four outcomes. Any value that matches
 * none of the three literals, null included, is shown as waiting for approval.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.LineRepair;

public class LineRepairAdapter extends
		LibBaseAdapter<LineRepair, LineRepairAdapter.ViewHolder> {
	public LineRepairAdapter(Context contet) {
		this.context = contet;
	}

	@Override
	public int getLayout() {
		return R.layout.activity_line_repair_list_item;
	}

	public class ViewHolder {
		public ImageView status;
		public TextView name;// 报修类型
		public TextView item_crate;// 报修时间
		public TextView item_local;// 故障位置
		public TextView desp;// 故障描述
		public TextView user;// 联系人
		public TextView time;// 联系电话
		public TextView stemp;// 状态
		public ImageView iv_lift_stutas;//状态图标
	}

	public ViewHolder createHolder() {
		return new ViewHolder();
	};

	public void findView(ViewHolder holder, View v) {
		holder.name = (TextView) v.findViewById(R.id.item_name);
		holder.item_local = (TextView) v.findViewById(R.id.item_local);
		holder.desp = (TextView) v.findViewById(R.id.item_desp);
		holder.user = (TextView) v.findViewById(R.id.item_user);
		holder.time = (TextView) v.findViewById(R.id.item_time);
		holder.status = (ImageView) v.findViewById(R.id.item_status);
		holder.stemp = (TextView) v.findViewById(R.id.step);
		holder.item_crate = (TextView) v.findViewById(R.id.item_crate);
		holder.iv_lift_stutas= (ImageView) v.findViewById(R.id.iv_lift_stutas);
	}

	@Override
	public void buildAdapter(int position, ViewHolder holder) {
		LineRepair app = li.get(position);
		holder.name.setText("报修类型：" + app.getGuaranteeType());
		holder.item_local.setText("故障位置：" + app.getGuaranteePosition());
		String desp = app.getFaultContent();
		// A description longer than 50 characters is cut to 50 with no ellipsis. For example, a
		// 60-character description shows its first 50 characters.
		if (!Tools.isEmpty(desp) && desp.length() > 50) {
			desp = desp.substring(0, 50);
		}
		holder.desp.setText("故障描述：" + desp);
		holder.user.setText("联系人：" + app.getRealName());
		holder.time.setText("联系电话：" + app.getTelephone());

		// The next node value End is rewritten on the entity itself to the approval-complete text.
		// The change therefore stays in the list item, and it is what the step view shows below.
		if ("End".equals(app.getNextNode())) {
			app.setNextNode("审批完成");
		}
		holder.item_crate.setText("报修时间：" + app.getCreateTime());
		holder.stemp.setText(app.getNextNode());

		// The status image is hidden on every bind. The visible status tag is iv_lift_stutas,
		// which is set alongside it in each branch.
		holder.status.setVisibility(View.GONE);
		// Each check calls equals on the literal, so a null apply status falls through to the
		// final waiting branch.
		if ("审批完成".equals(app.getApplyStatus())) {
			// 审批完成
			holder.status.setBackgroundResource(R.drawable.icon_proc_status_pass);
			holder.iv_lift_stutas.setBackgroundResource(R.mipmap.pic_tag_ycn);
		} else if ("不通过".equals(app.getApplyStatus())) {
			// 报修不通过-- 已拒绝
			holder.status.setBackgroundResource(R.drawable.icon_proc_status_reject);
			holder.iv_lift_stutas.setBackgroundResource(R.mipmap.pic_tag_yjj);
		} else if ("审批中".equals(app.getApplyStatus())) {
			// 审批页面的审批中状态
			holder.status.setBackgroundResource(R.drawable.icon_proc_status_approval);
			holder.iv_lift_stutas.setBackgroundResource(R.mipmap.pic_tag_shz);
		} else {
			// 待审批状态
			holder.status.setBackgroundResource(R.drawable.icon_proc_status_wait_approval);
			holder.iv_lift_stutas.setBackgroundResource(R.mipmap.pic_tag_dsp);
		}
	}
}
