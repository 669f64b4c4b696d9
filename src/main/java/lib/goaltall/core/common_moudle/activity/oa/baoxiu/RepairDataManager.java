/*
 * A singleton that builds server URLs through GtHttpUrlUtils and sends requests through HttpUtils.
 * It covers the repair dictionaries, the paged repair list, and the principal mailbox save, list
 * and business types. File uploads are handed to UploadManager. Each call passes its tag to the
 * given OnSubscriber, so one subscriber can tell replies apart.
 */
package lib.goaltall.core.common_moudle.activity.oa.baoxiu;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.common_moudle.entrty.oa.LineRepair;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.filepicker.UploadManager;

/**
 * 报修申请
 */
public class RepairDataManager {
    private static RepairDataManager manager;

    /**
     * Created on the first call and shared after that.
     */
    public static RepairDataManager getInstance() {
        if (manager == null) {
            manager = new RepairDataManager();
        }
        return manager;
    }

    /**
     * 查询报修类型区域等数据字典接口
     */
    public void getTypeList(Context mContext, String tag, String key, OnSubscriber subscriber) {
        // Builds the dictionary query with the key appended to the URL as is; the reply is parsed
        // into a list of Dictionary.
        String url = "dictionary/all/bykey?key=" + key;
        String realUrl = GtHttpUrlUtils.getHttpReqUrl(mContext, "auth", url);
        HttpUtils.httpReList(null, realUrl, tag, Dictionary.class, subscriber);
    }

    /**
     * Adds one Condition for each non-empty filter in jb, skips guaranteeType "全部", and asks for
     * pages of 10, newest first. For example, jb {guaranteeType "全部", applyStatus "1"} yields a
     * single EQ condition on applyStatus. A null jb lists everything.
     */
    public void getGuaranteeList(Context context, String tag, JSONObject jb, int page, OnSubscriber subscriber) {
        String realUrl = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "guaranteeInfo/list");
        GtReqInfo info = new GtReqInfo();
        if (jb != null) {
            if (!TextUtils.isEmpty(jb.getString("startTime"))) {//开始时间
                info.getCondition().add(new Condition("createTime", "GE", jb.getString("startTime")));
            }
            if (!TextUtils.isEmpty(jb.getString("endTime"))) {//结束时间
                info.getCondition().add(new Condition("createTime", "LE", jb.getString("endTime")));
            }
            if (!TextUtils.isEmpty(jb.getString("guaranteeType"))&& !"全部".equals(jb.getString("guaranteeType"))) {//申请类型
                info.getCondition().add(new Condition("guaranteeType", "EQ", jb.getString("guaranteeType")));
            }
            if (!TextUtils.isEmpty(jb.getString("applyStatus"))) {//作业状态
                info.getCondition().add(new Condition("applyStatus", "EQ", jb.getString("applyStatus")));
            }
            if (!TextUtils.isEmpty(jb.getString("repairsResult"))) { //完工状态
                info.getCondition().add(new Condition("repairsResult", "EQ", jb.getString("repairsResult")));
            }
        }
        info.setPage(new Page(page, 10));
        info.getOrder().add(new Order("createTime", "desc"));
        HttpUtils.httpReList(info, realUrl, tag, LineRepair.class, subscriber);
    }

    public void principalMailboxApply(Context mContext, JSONObject jb, OnSubscriber subscriber, String tag) {
        String realUrl = GtHttpUrlUtils.getHttpReqUrl(mContext, "oa", "principalMailboxApply/saveData");
        HttpUtils.httpRe(jb, realUrl, tag, JSONObject.class, subscriber);
    }

    /**
     * Without a logged-in user it shows a toast and returns without calling the subscriber.
     * Otherwise it lists only that user's entries, 15 per page, newest first.
     */
    public void principalMailboxApplyList(Context mContext, String tag, int page, OnSubscriber<List<JSONObject>> subscriber) {
        if(GT_Config.sysUser==null){
            LKToastUtil.showToastShort("登录超时请重新登录！");
            return;
        }
        String realUrl = GtHttpUrlUtils.getHttpReqUrl(mContext, "oa", "principalMailboxApply/list");
        GtReqInfo info = new GtReqInfo();
        info.getOrder().add(new Order("createTime", "desc"));
        info.getCondition().add(new Condition("uid", "EQ", GT_Config.sysUser.getId()));
        info.setPage(new Page(page, 15));
        HttpUtils.httpReList(info, realUrl, tag, JSONObject.class, subscriber);
    }

    public void principalMailboxBusinessTypes(Context mContext,OnSubscriber subscriber, String tag){
        String realUrl=GtHttpUrlUtils.getHttpReqUrl(mContext, "oa", "principalMailboxApply/businessTypes");
        // Sends a null body; the types come back as a JSONObject.
        HttpUtils.httpRe(null, realUrl, tag, JSONObject.class,subscriber);
    }

    /**
     * Cancels the shared loading dialog on both success and error before forwarding. The success
     * value is cast to String, so UploadManager must report its result as text.
     */
    public void uploadFile(Context mContext,List<String>lists, OnSubscriber subscriber, String tag) {
        UploadManager.getInstance().upFileList(mContext, lists, tag, new OnSubscriber() {
            @Override
            public void onError(String code, String msg) {
                DialogUtils.cencelLoadingDialog();
                subscriber.onError(code,msg);
            }

            @Override
            public void onSuccess(Object t, String tag) {
                DialogUtils.cencelLoadingDialog();
                String data = (String) t;
                subscriber.onSuccess(data,tag);
            }
        });
    }
}
