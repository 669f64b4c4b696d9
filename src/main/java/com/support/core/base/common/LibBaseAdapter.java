/*
 * List adapter base in which subclasses supply the row layout, a holder, the view lookup and the
 * binding. Normally getView inflates a row, looks up its views once per view and binds on every
 * call. With isOnlyLoadFirst set, each position keeps its own view, built on first request and not
 * rebound; setData drops that cache. The context field must be assigned by the subclass before any
 * row is inflated.
 */
package com.support.core.base.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，T 为数据类型，H 为 ViewHolder
 */
public abstract class LibBaseAdapter<T, H> extends BaseAdapter {

    protected Context context;
    protected List<T> li = new ArrayList<>();
    /**
     * 为 true 时每行只构建一次，之后不再复用和重新绑定
     */
    protected boolean isOnlyLoadFirst = false;
    /**
     * Cache keyed by adapter position, used only in the build-once mode.
     */
    private SparseArray<View> firstViews = new SparseArray<>();

    public abstract int getLayout();

    public abstract H createHolder();

    public abstract void findView(H holder, View view);

    public abstract void buildAdapter(int position, H holder);

    public List<T> getLi() {
        return li;
    }

    public void setData(List<T> li) {
        this.li = li;
        // Cached rows belong to the old list, so they are cleared before the refresh redraws.
        firstViews.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return li == null ? 0 : li.size();
    }

    @Override
    public Object getItem(int position) {
        return li.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // In this mode convertView is ignored, and the holder is not stored as the view's tag.
        if (isOnlyLoadFirst) {
            View v = firstViews.get(position);
            if (v == null) {
                v = LayoutInflater.from(context).inflate(getLayout(), parent, false);
                H holder = createHolder();
                findView(holder, v);
                buildAdapter(position, holder);
                firstViews.put(position, v);
            }
            return v;
        }
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayout(), parent, false);
            holder = createHolder();
            findView(holder, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when it was first inflated, so findView runs
            // only once per view.
            holder = (H) convertView.getTag();
        }
        buildAdapter(position, holder);
        return convertView;
    }
}
