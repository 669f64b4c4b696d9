/*
 * A menu screen for notices with two entries: one opens the screen for sending a new notice, the
 * other the list of received notices. Its presenter wraps a plain CommonImpl and is never fetched,
 * so the loading callbacks are left empty.
 */
package lib.goaltall.core.common_moudle.activity.oa.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;

public class NoticeManagerAvtivity extends GTBaseActivity implements ILibView {
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        return new ILibPresenter(new CommonImpl());
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_notice_manager);
    }

    @Override
    protected void init() {
        initHead("通知管理", 1, 0);
    }

    /**
     * Public with a single View parameter, matching a click-handler signature; it starts the send
     * screen, and lay_2 starts the received list the same way.
     */
    public void lay_1(View v) {
        Intent intent1 = new Intent(context, NoticeSendNewActivity.class);
        startActivity(intent1);
    }

    public void lay_2(View v) {
        startActivity(new Intent(context, NoticeReceveActivity.class));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String flag, String msg, List<?> list) {

    }

}
