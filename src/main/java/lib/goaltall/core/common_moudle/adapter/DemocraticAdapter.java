/*
 * Binds DemocraticListBean items into the item_evaluate row, showing the evaluation name and the
 * counselor's name behind Chinese labels.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.DemocraticListBean;

public class DemocraticAdapter extends LibBaseAdapter<DemocraticListBean, DemocraticAdapter.ViewHolder> {

    public DemocraticAdapter(Context context) {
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
        // tvAge is reused here to show the counselor name.
        holder.tvAge = v.findViewById(R.id.tv_age);
    }

    @Override
    public void buildAdapter(int position, ViewHolder holder) {
        DemocraticListBean bean = li.get(position);
        // U+3000 is a full-width space that pads the four-character label to the width of the
        // five-character label below, so both colons line up.
        holder.tvName.setText("测评名称：\u3000" + bean.getEvaluateName());
        holder.tvAge.setText("辅导员姓名：" + bean.getNeedTeacherName());

    }

    public static class ViewHolder {
        private TextView tvName, tvAge;
    }
}
