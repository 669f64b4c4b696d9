/*
 * Binds each CoreCompetenceInfo row into the nengli_item layout through the LibBaseAdapter hooks:
 * createHolder makes an empty holder, findView fills its two TextViews from the inflated view, and
 * buildAdapter writes the item's remark and weight ratio into them.
 */
package lib.goaltall.core.common_moudle.adapter.oa;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.CoreCompetenceInfo;

public class NengLiItemAdapter extends LibBaseAdapter<CoreCompetenceInfo,NengLiItemAdapter.ViewHolder> {

    @Override
    public int getLayout() {
        return R.layout.nengli_item;
    }

    public NengLiItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View view) {
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.weight = (TextView) view.findViewById(R.id.weight);
    }

    @Override
    public void buildAdapter(int i, ViewHolder holder) {
        // Reads the row through getLi(), the list kept by the base class; the position comes from
        // the caller.
        CoreCompetenceInfo coreCompetenceInfo = getLi().get(i);
        holder.name.setText(coreCompetenceInfo.getRemark());
        holder.weight.setText(coreCompetenceInfo.getWeightRatio());
    }

    public class ViewHolder{
        TextView name;
        TextView weight;
    }
}
