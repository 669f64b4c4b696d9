// Stand-in for the BaseRecyclerViewAdapterHelper library: a quick adapter whose rows take their
// layout from the item's type (addItemType), and whose IExpandable items open and close in place.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int layoutIdOf(int viewType) {
        return layouts.get(viewType);
    }

    // Inserts the sub items of the item at this data position below it.
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) return 0;
        IExpandable<T> expandable = (IExpandable<T>) item;
        expandable.setExpanded(true);
        List<T> subs = expandable.getSubItems();
        int n = subs == null ? 0 : subs.size();
        if (n > 0) mData.addAll(position + 1, subs);
        notifyDataSetChanged();
        return n;
    }

    // Removes the shown sub items (and theirs, closing them too) below the item at this position.
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) return 0;
        IExpandable expandable = (IExpandable) item;
        List subs = expandable.getSubItems();
        int n = subs == null ? 0 : subs.size();
        for (int i = 0; i < n; i++) collapse(position + 1 + i);
        mData.subList(position + 1, position + 1 + n).clear();
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return n;
    }
}
