// Stand-in for the SmartRefreshLayout library: a FrameLayout around its content view. Pulling the
// content down at its top starts a refresh, pushing it up at its end loads more (autoRefresh also
// starts one); the header/footer shows until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading, dragging;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(View view) {
        header = swap(header, view, Gravity.TOP);
    }

    public void setRefreshFooter(View view) {
        footer = swap(footer, view, Gravity.BOTTOM);
    }

    private View swap(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        // The header here is only overlaid on the content's top edge and made visible, and the
        // footer on its bottom edge in the same way. The refresh listener also runs at once,
        // inside this call. The library instead moves the content by the header height and calls
        // the listener after the header's open animation.
        show(header, true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private boolean autoLoadMore() {
        if (refreshing || loading) return false;
        loading = true;
        show(footer, true);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    private void show(View view, boolean shown) {
        if (view != null) view.setVisibility(shown ? VISIBLE : GONE);
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            show(header, false);
        }, delayed);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(boolean success) {
        // success is ignored here. The library hands it to the footer, which shows a failed state
        // when it is false.
        finishLoadMore(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            show(footer, false);
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            View c = content();
            float dy = e.getY() - downY;
            dragging = c != null && (dy > touchSlop && enableRefresh && !c.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadMore && !c.canScrollVertically(1));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = content();
        if (c == null) return false;
        float dy = e.getY() - downY;
        boolean allowed = dy > 0 ? enableRefresh : enableLoadMore;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                c.setTranslationY(allowed ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
                c.setTranslationY(0);
                if (allowed && Math.abs(dy / 2) > touchSlop * 4) {
                    if (dy > 0) autoRefresh();
                    else autoLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                c.setTranslationY(0);
                return true;
        }
        return false;
    }
}
