/*
 * Shows one of several bundled HTML policy pages under a fixed "隐私政策" title, choosing the asset
 * file from the "action" intent extra. Link clicks stay inside the same WebView, and the view is
 * destroyed together with the activity.
 */
package lib.goaltall.core.common_moudle.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.support.core.mvp.CommonImpl;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;

/**
 * 使用WebView加载本地隐私政策HTML页面
 */
public class WebActivity extends GTBaseActivity {

	/**
	 * Callers pass one of these constants as the "action" extra; each one maps to a single asset
	 * file in init.
	 */
	public static final String ACTION_SCHOOL = "ACTION_SCHOOL";
	public static final String ACTION_SCHOOL_DELIVERY = "ACTION_SCHOOL_DELIVERY";
	public static final String ACTION_SCHOOL_MERCHANT = "ACTION_SCHOOL_MERCHANT";
	public static final String ACTION_BUSINESS = "ACTION_BUSINESS";
	public static final String ACTION_SCHOOL_HWDELIVERY = "ACTION_SCHOOL_HWDELIVERY";
	private WebView webview;

	@Override
	protected ILibPresenter<ILibView> createPresenter() {
		return new ILibPresenter<ILibView>(new CommonImpl());
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_web);
	}

	@Override
	protected void init() {
		initHead("隐私政策", 1, 0);

		webview = (WebView) findViewById(R.id.webview);
		// Returning true after loading the URL here keeps followed links inside this WebView
		// instead of handing them to another app.
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
        String action = getIntent().getStringExtra("action");
		// A missing, empty or unknown action loads nothing, so the page stays blank.
		if (!TextUtils.isEmpty(action)){
			if (action.equals(ACTION_SCHOOL)){
				webview.loadUrl("file:///android_asset/private_school.html");
			}else if(action.equals(ACTION_BUSINESS)) {
                webview.loadUrl("file:///android_asset/private.html");
            }else if(action.equals(ACTION_SCHOOL_DELIVERY)) {
				webview.loadUrl("file:///android_asset/private_delivery.html");
			}else if(action.equals(ACTION_SCHOOL_MERCHANT)) {
				webview.loadUrl("file:///android_asset/private_merchant.html");
			}else if(action.equals(ACTION_SCHOOL_HWDELIVERY)) {
				webview.loadUrl("file:///android_asset/private_hwdelivery.html");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the WebView's resources once the activity is torn down.
		webview.destroy();
	}
}
