/*
 * Adapter for a dialog list of arbitrary beans, showing one text label per row and, optionally, a
 * tick beside selected rows. The label comes from getName, which reads one property from the
 * bean's JSON form. In tick mode a row is marked when selMap holds a key equal to that label.
 * setData and setCheckbox refresh the list; setAttName and setSelMap do not, so call them before
 * data arrives or refresh afterwards.
 */
package lib.goaltall.core.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;

/**
 * 自定义scrollView弹出窗口adapter
 */
public class DialogListAdapter<T> extends BaseAdapter {
    public List<T> li = null;
    public String attName = "";
    Context context;
    boolean isCheckbox = false;//是否显示已选择对号
    Map<String, Object> selMap = new HashMap<String, Object>();

    public DialogListAdapter(Context context) {
        this.context = context;
    }

    public List<T> getLi() {
        return li;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so no row is requested before setData supplies
        // items.
        if (li == null || li.size() <= 0) return 0;
        return li.size();
    }

    @Override
    public Object getItem(int i) {
        return li.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh holder is built on each call, but it is replaced by the tagged one when a view
        // is recycled.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_custom_list_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.l_text);
            holder.item_sel = (TextView) convertView.findViewById(R.id.item_sel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String name = getName(li.get(position));
        holder.name.setText(name);
        // Outside tick mode, item_sel keeps whatever visibility the layout or a recycled row left
        // it with.
        if(isCheckbox == true){
            // Rows with the same label share one selMap entry, so they are ticked together.
            final Object tips_name = selMap.get(name);
            if(tips_name != null){
                holder.item_sel.setVisibility(View.VISIBLE);
            }else{
                holder.item_sel.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public void setData(List<T> li) {
        this.li = li;
        notifyDataSetChanged();
    }

    /**
     * Returns the value under attName, or under "name" when attName is empty; for example, a bean
     * with name "Math" gives "Math". A missing key gives null. A failure such as a non-String
     * value leaves bean.toString() as the result.
     */
    public String getName(T bean) {
        String objName = bean.toString();
        try {
            JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(bean));
            if ("".equals(attName)) {
                objName = (String) jsonObject.get("name");
            } else {
                objName = (String) jsonObject.get(attName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objName;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public boolean isCheckbox() {
        return isCheckbox;
    }

    public void setCheckbox(boolean checkbox) {
        isCheckbox = checkbox;
        notifyDataSetChanged();
    }

    public Map<String, Object> getSelMap() {
        return selMap;
    }

    public void setSelMap(Map<String, Object> selMap) {
        this.selMap = selMap;
    }

    public class ViewHolder{
        public TextView name;
        public TextView item_sel;
    }

}
