/*
 * Renders the steps of an approval flow as a vertical list, one row per Nodes entry passed to
 * setData. Each row shows the node name, a status marker and a time. Finished nodes with history
 * also show the latest history entry's comment type, assignee and message. A connector line links
 * each row to the next one.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.utils.Tools;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.proc.History;
import lib.goaltall.core.common_moudle.entrty.proc.Nodes;

public class ProcFlowChatAdapter extends BaseAdapter{
	Context context;
	public ProcFlowChatAdapter(Context context) {
		this.context=context;
	}
	public class ViewHolder {
		public TextView name;
		public View line;
		public TextView statusImg;
		public TextView itemTime;
		public LinearLayout his_lay;
		public TextView item_yijian;
		public TextView item_vovaluser;
		public TextView item_remark;
	}
	/**
	 * Null until setData runs; getCount reports 0 for null or empty, so the list draws nothing
	 * before data arrives.
	 */
	public List<Nodes> li=null;
	@Override
	public int getCount() {
		if(li!=null&&li.size()>0){
			return li.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return li.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// 获得容器
			convertView = layoutInflater.inflate(
					R.layout.common_proc_flow_chat_item, null);
			// 初始化组件
			holder.name = (TextView) convertView.findViewById(R.id.item_text);
			holder.line = convertView.findViewById(R.id.vline_1);
			holder.statusImg = (TextView) convertView
					.findViewById(R.id.status_img);
			holder.itemTime = (TextView) convertView
					.findViewById(R.id.item_time);
			holder.his_lay = (LinearLayout) convertView.findViewById(R.id.his_lay);
			holder.item_yijian = (TextView) convertView.findViewById(R.id.item_yijian);
			holder.item_vovaluser = (TextView) convertView.findViewById(R.id.item_vovaluser);
			holder.item_remark = (TextView) convertView.findViewById(R.id.item_remark);
			// 给converHolder附加一个对象
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Nodes nodes=li.get(position);
		holder.name.setText(nodes.getNodeName());
		// Row 0 shows the node's apply time, and every later row shows the end time of its first
		// history entry; with no history the time stays empty.
		String time="";
		if(position==0){
			time=nodes.getApplyDatetime();
		}else{
			if(nodes.getHistory()!=null&&nodes.getHistory().size()>0){
				time=nodes.getHistory().get(0).getEndTime();
			}
		}
		// Reset to blue on every bind because only the pending branch below switches it to orange,
		// and a recycled row would otherwise keep that color.
		holder.name.setTextColor(Color.parseColor("#2AB1FF"));
		if(nodes.getStatus()==0){//未完成
			holder.his_lay.setVisibility(View.INVISIBLE);
			holder.statusImg.setBackgroundResource(R.drawable.proc_unfinish);
			holder.line.setBackgroundColor(Color.parseColor("#cecece"));
			holder.itemTime.setVisibility(View.GONE);
		}else if(nodes.getStatus()==1){//已经完成
			// A finished node is judged by its last history entry. Comment type 不通过 gives the
			// refuse marker, a grey line and red comment text; anything else gives the finish
			// marker and a blue line.
			List<History> history=nodes.getHistory();
			if(history!=null&&history.size()>0){
				History h=history.get(history.size()-1);
				if("不通过".equals(h.getCommentType())){
					holder.statusImg.setBackgroundResource(R.drawable.proc_refuse);
					holder.line.setBackgroundColor(Color.parseColor("#cecece"));
					holder.itemTime.setVisibility(View.VISIBLE);
					holder.itemTime.setText(time);
					holder.item_yijian.setTextColor(context.getResources().getColor(R.color.color_red));
				}else{
					holder.item_yijian.setTextColor(context.getResources().getColor(R.color.new_blue));
					holder.statusImg.setBackgroundResource(R.drawable.proc_finish);
					holder.line.setBackgroundColor(Color.parseColor("#71c0ff"));
					holder.itemTime.setVisibility(View.VISIBLE);
					holder.itemTime.setText(time);
				}
				holder.his_lay.setVisibility(View.VISIBLE);
				holder.item_yijian.setText(h.getCommentType());
				holder.item_vovaluser.setText(h.getAssignee());
				// Hands the message and the fallback text 暂无 to Tools.enptyStrReplace before
				// showing it.
				holder.item_remark.setText(Tools.enptyStrReplace(h.getMessage(),"暂无"));
			}else{
				// INVISIBLE rather than GONE keeps the history block's space, so the row keeps the
				// same height whether or not history is shown.
				holder.his_lay.setVisibility(View.INVISIBLE);
				holder.statusImg.setBackgroundResource(R.drawable.proc_finish);
				holder.line.setBackgroundColor(Color.parseColor("#71c0ff"));
				holder.itemTime.setVisibility(View.VISIBLE);
				holder.itemTime.setText(time);
			}
		}else{//待处理
			holder.his_lay.setVisibility(View.INVISIBLE);
			holder.name.setTextColor(Color.parseColor("#FF8E20"));
			holder.statusImg.setBackgroundResource(R.drawable.icon_org_weihao);
			holder.line.setBackgroundColor(Color.parseColor("#FF8E20"));
			holder.itemTime.setVisibility(View.GONE);
		}
		// The last row hides its connector so the line doesn't run past the final node; other rows
		// show it again, since views are recycled.
		if(position==li.size()-1){
			holder.line.setVisibility(View.GONE);
		}else{
			holder.line.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Replaces the list reference and calls notifyDataSetChanged so the ListView queries getCount
	 * and getView again.
	 */
	public void setData(List<Nodes> li){
		this.li=li;
		this.notifyDataSetChanged();
	}

}
