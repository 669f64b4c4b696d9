/*
 * Lists submitted suggestions, one row per SuggInfo, with the box name, shortened content,
 * creation time and next approval step. findView caches four TextViews and buildAdapter fills
 * them, hiding the step label when there is no next node.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.SuggInfo;

/**
 * 工作建议Adapter
 */

public class SuggInfoListAdapter extends LibBaseAdapter<SuggInfo,SuggInfoListAdapter.ViewHolder> {


    public SuggInfoListAdapter(Context context){this.context = context;}

    @Override
    public int getLayout() {return R.layout.common_activity_sugginfo_list_item;}


    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View view) {
        holder.name = (TextView) view.findViewById(R.id.item_text);
        holder.item_next = (TextView) view.findViewById(R.id.item_next);
        holder.desp = (TextView) view.findViewById(R.id.item_desp);
        holder.time = (TextView) view.findViewById(R.id.item_time);
    }

    @Override
    public void buildAdapter(int i, ViewHolder holder) {
        SuggInfo suggInfo = li.get(i);
        holder.name.setText(suggInfo.getIdeaboxname());
        String desp = suggInfo.getIdeacontent();
        // Content over 23 characters keeps its first 23 plus "...", so 30 characters become 26;
        // shorter or empty content is shown as is.
        if(!Tools.isEmpty(desp) && desp.length()>23){
            desp = desp.substring(0,23)+"...";
        }
        holder.desp.setText(desp);
        holder.time.setText(suggInfo.getCreateTime());
        // Visibility is set in both branches, so a holder bound again for another row does not
        // keep the previous row's state.
        if(Tools.isEmpty(suggInfo.getNextNode())){
            holder.item_next.setVisibility(View.GONE);
        }else{
            holder.item_next.setVisibility(View.VISIBLE);
            // The node value End is shown as 审批完成; any other non-empty node name is shown
            // verbatim.
            if("End".equals(suggInfo.getNextNode()))
                holder.item_next.setText("审批完成");
            else
                holder.item_next.setText(suggInfo.getNextNode());
        }
    }

    public class ViewHolder {
        public TextView name;
        public TextView desp;
        public TextView time;
        public TextView item_next;
    }
}
