/*
 * Grid adapter for the numeric keypad. It builds every key as a plain TextView, labels it from a
 * caller-supplied list, and sends clicks to one listener. The list is read on every bind and for
 * the item count, and nothing here copies it. Clicks on the delete position go to onDeleteClick
 * and every other position, including the blank one, goes to onKeyClick, so the listener must
 * filter position 9 itself.
 */
package lib.goaltall.core.base.ui.pay.widget;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 数字键盘的按键：0-8 位为数字 1-9，9 位空白，10 位数字 0，11 位删除
 */
public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyViewHolder> {

    /**
     * Index of the twelfth label. It has to match where the delete label sits in the bound list.
     */
    public static final int POSITION_DELETE = 11;

    private List<String> datas;
    private OnKeyboardClickListener listener;

    public KeyboardAdapter(List<String> datas) {
        this.datas = datas;
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView key = new TextView(parent.getContext());
        // Converts 54 dp to pixels; on a density-2.0 screen the row height is 108 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, parent.getResources().getDisplayMetrics());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // One-pixel margins leave gaps where the parent's background shows between keys.
        lp.setMargins(1, 1, 1, 1);
        key.setLayoutParams(lp);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        key.setTextColor(Color.parseColor("#333333"));
        return new KeyViewHolder(key);
    }

    @Override
    public void onBindViewHolder(final KeyViewHolder holder, int position) {
        TextView key = (TextView) holder.itemView;
        key.setText(datas.get(position));
        // The blank key and the delete key get grey; all digit keys get white.
        key.setBackgroundColor(position == 9 || position == POSITION_DELETE ? Color.parseColor("#E5E5E5") : Color.WHITE);
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until setOnKeyboardClickListener has been called.
                if (listener == null) {
                    return;
                }
                // Reads the holder's position at click time rather than the value captured at bind
                // time.
                int pos = holder.getAdapterPosition();
                if (pos == POSITION_DELETE) {
                    listener.onDeleteClick(v, holder, pos);
                } else {
                    listener.onKeyClick(v, holder, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class KeyViewHolder extends RecyclerView.ViewHolder {
        public KeyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives key presses split by kind; position is the adapter index of the pressed key.
     */
    public interface OnKeyboardClickListener {

        void onKeyClick(View view, RecyclerView.ViewHolder holder, int position);

        void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
