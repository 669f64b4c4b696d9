/*
 * Base fragment that inflates its layout into the inherited view field and sets up the shared
 * title bar from it. getLayoutView must run before initHead, which reads view and does not check
 * for missing header views. setUserVisibleHint calls the lazyLoad hook whenever the fragment
 * becomes visible with a presenter present, so subclasses override lazyLoad to load data.
 */
package lib.goaltall.core.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseFragment;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.utils.Tools;

import lib.goaltall.core.R;

/**
 * 在xml中就不需要写paddingtop了，initHead 会按状态栏高度设置顶部间距
 */
public abstract class GTBaseFragment extends LibBaseFragment<ILibView, ILibPresenter<ILibView>> {
    LinearLayout topLeft;

    public TextView topTitle, topRightText,topLeftText;
    public LinearLayout  topRight;
    protected RelativeLayout commonHeadLay;

    public View getLayoutView(LayoutInflater inflater, int layout) {
        // Inflated without a parent, so root layout parameters from the XML are not applied.
        view = inflater.inflate(layout, null);
        return view;
    }

    public void initHead(String title, int left, int right) {
        topLeft = (LinearLayout) view.findViewById(R.id.top_left);
        topLeftText = (TextView)view.findViewById(R.id.top_left_text);
        if (left == 0) {
            topLeft.setVisibility(View.GONE);
        } else {
            topLeft.setVisibility(View.VISIBLE);
            // Unlike the activity version, the left button is shown with a listener that does
            // nothing.
            topLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        topTitle = (TextView) view.findViewById(R.id.top_title);
        topTitle.setText(title);
        topRight = (LinearLayout) view.findViewById(R.id.top_right);
        topRightText = (TextView)view.findViewById(R.id.top_right_text);
        if (right == 0) {
            topRight.setVisibility(View.GONE);
        } else {

            topRight.setVisibility(View.VISIBLE);
        }
        commonHeadLay = (RelativeLayout) view.findViewById(R.id.common_head);
        int statusBarHeight = Tools.getStatusBarHeight(context);
        // Pushes the header below the status bar, so layouts need no top padding of their own.
        commonHeadLay.setPadding(0, statusBarHeight, 0, 0);
    }

    protected void lazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs each time the fragment becomes visible, not just the first time, and is skipped
        // while iLibPresenter is still null.
        if (this.getUserVisibleHint() && iLibPresenter != null) {
            lazyLoad();
        }
    }
}
