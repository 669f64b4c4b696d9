/*
 * RecyclerView holder that keeps its item root and caches child lookups by id. Repeated getView
 * calls for one id skip findViewById after the first hit.
 */
package lib.goaltall.core.common_moudle.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;
    private View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    /**
     * Passes parent so the item gets layout params, and uses attachToRoot false because the
     * RecyclerView attaches items itself.
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 通过viewId获取控件，找过的控件缓存起来
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A lookup that finds nothing stores null, so later calls for that id search again.
            mViews.put(viewId, view);
        }
        // Unchecked cast; asking for the wrong view type throws ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
