/*
 * Binds FudaoyuanTea items into the shared item_evaluate row, showing each evaluation's name and
 * academic year behind Chinese labels.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.FudaoyuanTea;

public class EvaluateAdapter extends LibBaseAdapter<FudaoyuanTea,EvaluateAdapter.ViewHolder> {

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.item_evaluate;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View v) {
        holder.tvName = v.findViewById(R.id.tv_name);
        // In this adapter the tv_age view holds the evaluation year.
        holder.tvAge = v.findViewById(R.id.tv_age);
    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        FudaoyuanTea fudaoyuanTea = li.get(position);
        holder.tvName.setText("测评名称：" + fudaoyuanTea.getEvaluateName());
        holder.tvAge.setText("测评学年：" + fudaoyuanTea.getEvaluateYear());


    }

    public static class ViewHolder {
        private TextView tvName, tvAge;
    }
}
