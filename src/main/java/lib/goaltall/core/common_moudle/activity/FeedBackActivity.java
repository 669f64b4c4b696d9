/*
 * Feedback screen that shows the activity_feed_back layout under a "意见反馈" header, with a presenter
 * built on CommonImpl; this class handles no input.
 */
package lib.goaltall.core.common_moudle.activity;

import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends GTBaseActivity {

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return new ILibPresenter<>(new CommonImpl());
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_feed_back);

    }

    @Override
    protected void init() {
        initHead("意见反馈", 1, 0);
    }

}
