/*
 * Row adapter for a custom selection dialog: each DialogCustomList item shows its icon and name in
 * the dialog_sel_custom_list_item layout. The overridden hooks supply the layout, a ViewHolder and
 * its views. buildAdapter then fills the holder for one position from the inherited li list.
 */
package lib.goaltall.core.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.entrty.DialogCustomList;

/**
 * 自定义scrollView弹出窗口adapter
 */
public class DialogCustomAdapter extends LibBaseAdapter<DialogCustomList, DialogCustomAdapter.ViewHolder> {

    public DialogCustomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sel_custom_list_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View convertView) {
        holder.img = (ImageView) convertView.findViewById(R.id.item_img);
        holder.l_text = (TextView) convertView.findViewById(R.id.l_text);
        holder.item_sel = (TextView) convertView.findViewById(R.id.item_sel);
    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        DialogCustomList clientRelationInfo = li.get(position);
        // The icon is applied as the image view's background, not as its source; item_sel is
        // looked up but left untouched here.
        holder.img.setBackgroundResource(clientRelationInfo.getIcon());
        holder.l_text.setText(clientRelationInfo.getName());
    }

    public class ViewHolder{
        public TextView l_text;
        public ImageView img;
        public TextView item_sel;
    }

}
