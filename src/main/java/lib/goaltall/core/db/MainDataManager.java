/*
 * Gives one shared MainDataManager that requests the address-book department list from the oa
 * service. The request result is passed to the given subscriber.
 */
package lib.goaltall.core.db;

import android.content.Context;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.common_moudle.entrty.welcome.BookBean;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class MainDataManager {
    private static MainDataManager dataManager;

    /**
     * Creates the instance on the first call with a plain null check and no locking.
     */
    public static MainDataManager getInstance() {
        if (dataManager == null) {
            dataManager = new MainDataManager();
        }
        return dataManager;
    }

    /**
     * 获取通讯录目录
     */
    public void getBookList(Context context, final String tag, OnSubscriber onSubscriber) {
        // If no server configuration exists, this URL is the empty string and is still passed on.
        final String urlString = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "newDeptSort/addressBookDeptSort");
        GtReqInfo gtReqInfo = new GtReqInfo();
        // Filters on state equal to "有效" and showStatus equal to "1". Results are sorted newest
        // first by createTime, and a single page of up to 10000 rows is requested.
        gtReqInfo.getCondition().add(new Condition("state", "EQ", "有效"));
        gtReqInfo.getCondition().add(new Condition("showStatus", "EQ", "1"));
        gtReqInfo.getOrder().add(new Order("createTime", "DESC"));
        gtReqInfo.setPage(new Page(1, 10000));
        HttpUtils.httpReList(gtReqInfo, urlString, tag, BookBean.class, onSubscriber);
    }
}
