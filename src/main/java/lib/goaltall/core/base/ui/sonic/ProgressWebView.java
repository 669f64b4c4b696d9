/*
 * WebView that adds a six-pixel horizontal ProgressBar as a child and drives it from its own
 * WebChromeClient. The bar follows load progress and is hidden at 100. Every draw compares the
 * current content height with the last one seen and calls the content-change listener when they
 * differ.
 */
package lib.goaltall.core.base.ui.sonic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView，内容高度变化时回调
 */
public class ProgressWebView extends WebView {

    public interface OnContentChangeListener {
        void onContentChange();
    }

    private ProgressBar progressBar;
    private OnContentChangeListener onContentChangeListener;
    /**
     * Last content height seen. It starts at 0, so the first draw with content reports a change.
     */
    private int contentHeight;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Height is 6 raw pixels, not dp.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        addView(progressBar);
        // A later setWebChromeClient call replaces this client and stops the bar from updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // For example, progress 40 keeps the bar visible and 100 hides it.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setOnContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.onContentChangeListener = onContentChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentHeight() != contentHeight) {
            // The new height is stored before the callback runs, so a redraw at the same height
            // does not report again.
            contentHeight = getContentHeight();
            if (onContentChangeListener != null) {
                onContentChangeListener.onContentChange();
            }
        }
    }
}
