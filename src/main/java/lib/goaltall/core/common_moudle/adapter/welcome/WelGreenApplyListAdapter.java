/*
 * Lists charge items, each with its due amount and an input box for the amount to apply. An edit
 * flag chooses what the box shows: in edit mode, the stored input value in an enabled box;
 * otherwise, a read-only value capped at the due amount. Callers supply rows through setData and
 * switch modes with setEdit.
 */
package lib.goaltall.core.common_moudle.adapter.welcome;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.support.core.utils.DataConver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.model.wel.ShouldChargeAmount;
import lib.goaltall.core.utils.ParseUtils;

public class WelGreenApplyListAdapter extends BaseAdapter {

    Context context;
    public List<ShouldChargeAmount> li = null;
    private boolean isEdit;

    private Map<Integer, EditText> map = new HashMap<>();
    public WelGreenApplyListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The flag is only stored here. Rows pick up the new mode the next time getView runs, such as
     * after setData or notifyDataSetChanged.
     */
    public void setEdit(boolean isEdit){
        this.isEdit = isEdit;
    }


    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so no row is built from it.
        if (null != li && li.size() > 0) {
            return li.size();
        }
        return 0;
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
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder = new ViewHolder();
        // The row view is inflated once and its holder is kept as the tag, so a recycled view
        // reuses its holder.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.wel_green_apply_list_item, null);
            holder.name = convertView.findViewById(R.id.p_name);
            holder.amount = convertView.findViewById(R.id.p_amount);
            holder.mon = convertView.findViewById(R.id.p_mon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShouldChargeAmount chargeAmount = li.get(position);
        holder.amount.setText(DataConver.doubleConverTwoDecimal(chargeAmount.getAmount()));
        holder.name.setText(chargeAmount.getFinType());
        // A value counts as entered when its text is not "0.0". In edit mode the entered value is
        // shown. Otherwise the temporary amount is shown, capped at the due amount: a due amount
        // of 300 with a temporary amount of 350 shows 300, and a temporary amount of 200 shows
        // 200.
        if(!TextUtils.isEmpty(chargeAmount.getInputMon()+"")&&!"0.0".equals(chargeAmount.getInputMon()+"")){//说明是有输入值
            if(isEdit){
                holder.mon.setText(DataConver.doubleConverTwoDecimal(String.valueOf(chargeAmount.getInputMon())));
            }else{
                if(chargeAmount.getTemAmount()>ParseUtils.parseDouble(chargeAmount.getAmount())){//输入金额不能大于原金额
                    holder.mon.setText(DataConver.doubleConverTwoDecimal(chargeAmount.getAmount()));
                }else{
                    holder.mon.setText(DataConver.doubleConverTwoDecimal(String.valueOf(chargeAmount.getTemAmount())));
                }
            }

        }else{//没有输入值 要把应缴金额默认给输入金额。
            // With no entered value, the temporary amount fills the box, capped the same way
            // outside edit mode. If it is also zero, the box is cleared so a recycled row keeps no
            // old value.
            if(!TextUtils.isEmpty(chargeAmount.getTemAmount()+"")&&!"0.0".equals(chargeAmount.getTemAmount()+"")){
                if(isEdit){
                    holder.mon.setText(DataConver.doubleConverTwoDecimal(String.valueOf(chargeAmount.getTemAmount())));
                }else{
                    if(chargeAmount.getTemAmount()>ParseUtils.parseDouble(chargeAmount.getAmount())){//输入金额不能大于原金额
                        holder.mon.setText(DataConver.doubleConverTwoDecimal(chargeAmount.getAmount()));
                    }else{
                        holder.mon.setText(DataConver.doubleConverTwoDecimal(String.valueOf(chargeAmount.getTemAmount())));
                    }

                }
            }else{
                holder.mon.setText("");
            }


        }
        // This is set on every bind, so a recycled row always follows the current mode.
        holder.mon.setEnabled(isEdit);//设置输入框是否可以输入
        return convertView;
    }

    public void setData(List<ShouldChargeAmount> li) {
        this.li = li;
        notifyDataSetChanged();
    }

    public List<ShouldChargeAmount> getLi() {
        return li;
    }

    public static class ViewHolder {
        private TextView name;
        public TextView amount;
        public EditText mon;
    }
}
