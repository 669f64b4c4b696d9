/*
 * Binds a caller-supplied list to RecyclerView rows that all inflate one layout, and leaves
 * filling each row to subclasses through convert. onCreateViewHolder builds each holder and
 * attaches click and long-click handlers that pass the holder's current adapter position to one
 * optional listener. getItemViewType returns the position, so every row position counts as its own
 * view type, and isEnabled receives that position. The constructor keeps the list itself rather
 * than a copy, so removeItem also changes the caller's list.
 */
package lib.goaltall.core.common_moudle.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.ParseException;
import java.util.List;

import lib.goaltall.core.utils.log.LogOperate;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    protected OnItemClickListener mOnItemClickListener;


    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * When isEnabled returns false for this view type, neither handler is attached. The handlers
     * read mOnItemClickListener only at click time, so the listener can be set after holders
     * exist.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {

        if (!isEnabled(viewType))
            return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens rather than captured at
                    // creation, so it stays correct after removals shift the rows.
                    int position = viewHolder.getAdapterPosition();
                    LogOperate.e("子条目点击事件================="+position);
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // With no listener, returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    protected boolean isEnabled(int viewType)
    {
        return true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A ParseException from convert is only printed, so the row keeps whatever convert had set
        // before the throw.
        try {
            convert(holder, mDatas.get(position),position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return mDatas.size();

    }


    protected abstract void convert(ViewHolder holder, T t,int position) throws ParseException;




    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void removeItem(int position){
        mDatas.remove(position);
        notifyItemRemoved(position);
        // The rows after the gap are rebound so their positions update. For example, with five
        // items, removing index 2 leaves size 4, so range 2 with count 2 is refreshed. Removing
        // index 4 also leaves size 4, which equals the position, so nothing is refreshed.
        if (position != mDatas.size()){ // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, mDatas.size() - position);
        }
    }
}
