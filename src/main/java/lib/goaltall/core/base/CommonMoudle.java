/*
 * Holds an application Context and app-wide identifiers as statics. getAppContext returns null
 * until init has been called.
 */
package lib.goaltall.core.base;

import android.content.Context;

public class CommonMoudle {
	private static Context AppContext;
	public static final String APP_ID_TEACHER = "YOUR_WECHAT_TEACHER_APP_ID";
	public static final String APP_ID_CRTEACHER = "YOUR_WECHAT_TEACHER_APP_ID";

	/**
	 * These two start empty and nothing in this class assigns them.
	 */
	public static String APP_ID = "";
	public static String APP_SECRET = "";
	public static final String APPLETSID = "YOUR_WECHAT_APPLET_ID";

	public static final String APP_PSID = "YOUR_WECHAT_PS_APP_ID";

	public static final String APP_CRID = "YOUR_WECHAT_CR_APP_ID";

	/**
	 * 历史搜索的关键字
	 */
	public static final String SEARCH_HISTORY = "SEARCH_HISTORY";

	public static void init(Context context) {
		AppContext = context;
	}

	public static Context getAppContext() {
		return AppContext;
	}

}
