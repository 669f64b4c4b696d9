/*
 * Shows deferred-charge detail rows in a list, each with a project name and a money value. One
 * shared flag shows or hides the divider line in every row.
 */
package lib.goaltall.core.common_moudle.adapter.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.welcome.DeferChargeInfoChildList;

public class WelGreenDetailAdapter extends BaseAdapter {

    Context context;
    public List<DeferChargeInfoChildList> li = null;
    /**
     * Defaults to true. setShowLine changes it without refreshing, so call setData or
     * notifyDataSetChanged to redraw the rows.
     */
    public boolean isShowLine =true;

    public WelGreenDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null or empty data gives zero rows.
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
        // The first use inflates the row and stores its holder as the tag; recycled rows read the
        // holder back.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.wel_green_detail_list_item, null);
            holder.name = convertView.findViewById(R.id.p_name);
            holder.mon = convertView.findViewById(R.id.p_mon);
            holder.line = convertView.findViewById(R.id.l_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The money and project strings are shown exactly as stored, without formatting.
        final DeferChargeInfoChildList chargeAmount = li.get(position);
        holder.mon.setText(chargeAmount.getMoney());
        holder.name.setText(chargeAmount.getProject());
        // Visibility is set both ways on each bind, because a recycled row may carry the other
        // state.
        if(isShowLine){
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setData(List<DeferChargeInfoChildList> li) {
        this.li = li;
        notifyDataSetChanged();
    }
    public class ViewHolder {
        private TextView name;
        public EditText mon;
        public View line;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }
}
