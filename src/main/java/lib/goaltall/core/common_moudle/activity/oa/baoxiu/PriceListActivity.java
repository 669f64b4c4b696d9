/*
 * Shows the repair notice page. init sets flag 1 on PriceListImpl and fetches, and on an "ok"
 * reply hideLoading loads the returned HTML content into the WebView. An "err" reply only shows a
 * toast.
 */
package lib.goaltall.core.common_moudle.activity.oa.baoxiu;

import android.content.Context;
import android.webkit.WebView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.model.PriceListImpl;
import lib.goaltall.core.db.bean.PriceListInfo;

// 报修须知
public class PriceListActivity extends GTBaseActivity implements ILibView {
    WebView webView;
    PriceListImpl impl;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // The model is kept in a field so hideLoading can read getPriceListInfo after the fetch.
        impl = new PriceListImpl();
        ILibPresenter<ILibView> iLibPresenter = new ILibPresenter<>(impl);
        return iLibPresenter;
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.price_list_lay);
        // The WebView is bound here, before init, so it exists by the time the reply arrives.
        webView = (WebView) findViewById(R.id.web_content);
    }

    @Override
    protected void init() {
        initHead("报修须知", 1, 0);
        impl.setFlg(1);
        iLibPresenter.fetch();
    }

    @Override
    public void showLoading() {
        // Every fetch shows the loading dialog; hideLoading cancels it for every reply code.
        DialogUtils.showLoadingDialog(context, "加载中...");
    }

    @Override
    public void hideLoading(String code, String message, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(code)) {
            toast(message);
        } else if ("ok".equals(code)) {
            PriceListInfo bean =impl.getPriceListInfo();
            if(null!=bean){
                // The content is rendered as UTF-8 HTML, with '%' and '#' escaped as loadData
                // reads it as a URL. A null bean leaves the page empty.
                webView.loadData(bean.getContent().replace("%", "%25").replace("#", "%23"), "text/html;charset=utf-8","utf-8");
            }
        }
    }

}
