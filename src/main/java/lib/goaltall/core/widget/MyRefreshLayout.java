/*
 * Pull-to-refresh layout whose constructors each install a classic header and footer and keep
 * references to them, so later calls can restyle the header or end both loading states at once.
 */
package lib.goaltall.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyRefreshLayout extends SmartRefreshLayout {
    ClassicsHeader header;
    ClassicsFooter footer;

    public MyRefreshLayout(Context context) {
        super(context);
        initHead(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHead(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHead(context);
    }

    @SuppressLint("RestrictedApi")
    private void initHead(Context context) {
        header = new ClassicsHeader(context);
        footer = new ClassicsFooter(context);
        // Sets the footer icon size; the header keeps the library default.
        footer.setDrawableSize(20);
        setRefreshHeader(header);
        setRefreshFooter(footer);
    }


    //结束刷新和加载更多
    public void finishRefreshAndLoadMore() {
        // Ends both states in one call, whichever of them is running.
        finishRefresh();
        finishLoadMore();
    }

    //设置头部背景（资源id）
    public void setHeaderColor(int color){
        // Expects a resource id rather than a color value, because it goes to
        // setBackgroundResource; header is always set by the constructors.
        header.setBackgroundResource(color);
    }
}
