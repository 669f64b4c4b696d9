/*
 * Shows evaluation items with one score field per row and collects the entered scores in selMap,
 * keyed by item id. In state 0 the field is editable, prefilled from selMap and hinted with the
 * item's maximum. In any other state it shows the stored result and is disabled. A TextWatcher on
 * each row checks every edit against the item's testScore and updates selMap, which callers read
 * through getSelMap.
 */
package lib.goaltall.core.common_moudle.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.support.core.base.common.LibBaseAdapter;

import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.db.bean.TeacherTestInstallListBean;

public class EvaluateItemAdapter extends LibBaseAdapter<TeacherTestInstallListBean, EvaluateItemAdapter.ViewHolder> {
    /**
     * Only entries that pass the range check stay here; an over-limit entry removes that item's
     * id.
     */
    private Map<String, Integer> selMap = new HashMap<>();
    private int state;

    public EvaluateItemAdapter(Context context) {
        this.context = context;
    }

    public Map<String, Integer> getSelMap() {
        return selMap;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getLayout() {
        return R.layout.item_evaluate_project;
    }

    @Override
    public ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public void findView(ViewHolder holder, View v) {
        holder.tvEvaluateName = v.findViewById(R.id.tv_evaluate_name);
        holder.tvEvaluateNumber = v.findViewById(R.id.tv_evaluate_number);
    }

    @Override
    public void buildAdapter(int position, ViewHolder vh) {
        TeacherTestInstallListBean install = getLi().get(position);
        vh.tvEvaluateName.setText(install.getTestItem());
        // The old watcher is removed before setText, because a reused row would otherwise report
        // the new text against the previous item's id. The new watcher is attached only after the
        // text is set, so prefilling does not run the check again.
        if (vh.watcher != null) {
            vh.tvEvaluateNumber.removeTextChangedListener(vh.watcher);
        }
        if (state == 0){
            Integer entered = selMap.get(install.getId());
            vh.tvEvaluateNumber.setText(entered == null ? "" : String.valueOf(entered));
            vh.tvEvaluateNumber.setEnabled(true);
            vh.tvEvaluateNumber.setHint("请输入1-" + install.getTestScore());
        }else {
            vh.tvEvaluateNumber.setText(install.getResultNumber());
            vh.tvEvaluateNumber.setEnabled(false);
        }
        vh.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, such as an empty field, leaves number at 0. That value
                // then passes the check and is stored as 0.
                int number = 0;
                try {
                    number = Integer.parseInt(String.valueOf(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // testScore must parse as an int. With testScore "10", input "7" stores 7 with the
                // normal background, while "12" shows the error background and drops the id from
                // selMap.
                if (number <= Integer.parseInt(install.getTestScore())) {
                    vh.tvEvaluateNumber.setBackgroundResource(R.drawable.evaluate_remark_bg);
                    selMap.put(install.getId(), number);
                } else {
                    vh.tvEvaluateNumber.setBackgroundResource(R.drawable.evaluate_err_bg);
                    selMap.remove(install.getId());
                }
            }
        };
        vh.tvEvaluateNumber.addTextChangedListener(vh.watcher);
    }

    public static class ViewHolder {
        private TextView tvEvaluateName;
        private EditText tvEvaluateNumber;
        private TextWatcher watcher;
    }
}
