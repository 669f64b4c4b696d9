/*
 * Binds DriverListInfo entries into passenger rows that show the name, user type, rider count and
 * payment status text.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.DriverListInfo;

public class PassengerListAdapter extends LibBaseAdapter<DriverListInfo,PassengerListAdapter.ViewHolder> {
    public PassengerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_passenger_list_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View v) {
        holder.tvName = v.findViewById(R.id.tv_name);
        holder.tvType = v.findViewById(R.id.tv_type);
        holder.tvNumber = v.findViewById(R.id.tv_number);
        holder.tvPayState = v.findViewById(R.id.tv_pay_state);
    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        DriverListInfo info = getLi().get(position);
        holder.tvName.setText(info.getUserName());
        // userType 1 shows 教工 (staff); every other value shows 学生 (student).
        if (info.getUserType() == 1){
            holder.tvType.setText("教工");
        }else {
            holder.tvType.setText("学生");
        }
        // The rider count gets a 人 suffix, so 3 shows as 3人.
        holder.tvNumber.setText(info.getRidNum() + "人");
        // Statuses 0, 1 and 2 map to no payment needed, paid and unpaid. Any other value leaves
        // tvPayState's current text unchanged.
        if (info.getPaymentStatus() == 0){
            holder.tvPayState.setText("无需支付");
        }else  if (info.getPaymentStatus() == 1){
            holder.tvPayState.setText("已支付");
        }else  if (info.getPaymentStatus() == 2){
            holder.tvPayState.setText("未支付");
        }
    }

    public static class ViewHolder{
        TextView tvName,tvType,tvNumber,tvPayState;
    }
}
