/*
 * Loads the current user's suggestions in one suggestion box, and turns a single suggestion into a
 * detail-screen model. loadData acts only when flg is 1. getSuggList then needs a logged-in
 * GT_Config.sysUser and a suggBox set beforehand. It filters by box name and creator, sorts newest
 * first, and stores the page in sList before reporting "ok". buildDetailData makes no network
 * call: it builds a BaseDetailModel wired to IdeaFlow/complete with a status row, a basic-info
 * group and an optional attachment group.
 */
package lib.goaltall.core.common_moudle.model.oa;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.oa.SuggBox;
import lib.goaltall.core.common_moudle.entrty.oa.SuggInfo;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class SuggInfoListImpl implements ILibModel {
    private String TAG = "SuggInfoListImpl";
    Context context;
    int pageSize = 15;
    int pageNum = 1;
    List<SuggInfo> sList = new ArrayList<SuggInfo>();
    /**
     * Only 1 starts a load; any other value makes loadData return without calling the listener.
     */
    int flg = 0;
    /**
     * Must be set before a load, because its box name is read without a null check.
     */
    SuggBox suggBox;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(OnLoadListener listener) {
        if (flg == 1) {
            getSuggList(listener);
        }
    }

    private void getSuggList(OnLoadListener listener) {
        // With no user, the listener gets "err" and a broadcast with arg "init_stu" is sent under
        // "BOARD_MAIN_ACTIVITY", then the method returns without a request.
        if (GT_Config.sysUser == null) {
            listener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> map = new HashMap<>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "IdeaFlow/list");
        GtReqInfo reqInfo = new GtReqInfo();
        SysUser sysUser = GT_Config.sysUser;
        // Narrows the results to this box name and to rows created by the current user's user
        // number.
        reqInfo.getCondition().add(new Condition("ideaboxname", "EQ", suggBox.getIdeaboxname()));
        reqInfo.getCondition().add(new Condition("createUser", "EQ", GT_Config.sysUser.getUserNumber()));
        reqInfo.setPage(new Page(pageNum, pageSize));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        LibBaseHttp.sendJsonRequest(reqInfo, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList bean) {
                        LogUtil.i(TAG, "意见列表请求结果>>>>>>" + JSON.toJSONString(bean));
                        if (bean.isFlag()) {
                            String arr = JSONArray.toJSONString(bean.getDatas());
                            // Replaces sList with the requested page; earlier pages are not kept.
                            sList = JSONArray.parseArray(arr).toJavaList(SuggInfo.class);
                            listener.onComplete("ok", bean.getMessage());
                        } else {
                            listener.onComplete("err", bean.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String errMessage = new ExceptionHandler().handlerByException(e);
                        LogUtil.i(TAG, "意见箱请求:失败结果>>>>>>" + errMessage);
                        listener.onComplete("err", errMessage);
                    }
                });
    }


    /**
     * 意见详情通过list数据构建展示数据BaseDetailModel
     */
    public BaseDetailModel buildDetailData(SuggInfo suggInfo, int pendingFlag) {
        // pendingFlag goes straight into setIsApproval. The bean is a JSONObject built by
        // serialising suggInfo and parsing it again, not the SuggInfo object itself.
        BaseDetailModel bdm = new BaseDetailModel();
        bdm.setIsApproval(pendingFlag);
        bdm.setModel("oa");
        bdm.setBusiness("IdeaFlow");
        bdm.setUrl("IdeaFlow/complete");
        bdm.setProcessId(suggInfo.getProceessId());
        bdm.setBean(com.alibaba.fastjson.JSONObject.parseObject(JSONObject.toJSONString(suggInfo)));
        bdm.setApplyStatus(suggInfo.getApplyStatus());
        //状态
        BaseDetailViewItem itms = new BaseDetailViewItem();
        itms.setLablelStr("申请状态");
        itms.setValStr(suggInfo.getApplyStatus());
        itms.setColor("#2AB1FF");
        itms.setEdit(false);
        itms.setShowLine(false);
        itms.setModule(CommonModuleEnum.LableEditText);
        bdm.getGroupList().add(itms);
        //---------------------------------------------------------基本信息
        BaseDetailViewItem bvi1 = new BaseDetailViewItem();
        bvi1.setGroupTitle("基本信息");

        BaseDetailViewItem bv1 = new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "意见箱名称", suggInfo.getIdeaboxname(), false);
        bvi1.getViewList().add(bv1);

        BaseDetailViewItem bv2 = new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "意见名称", suggInfo.getIdeaName(), false);
        bvi1.getViewList().add(bv2);
        BaseDetailViewItem bv3 = new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "意见内容", suggInfo.getIdeacontent(), false);
        // Rating and review rows are added only when both satisficing and ideaReview are
        // non-empty. Example: satisficing "4" with an empty ideaReview shows only the content row,
        // with its line hidden.
        if (!Tools.isEmpty(suggInfo.getSatisficing())
                && !Tools.isEmpty(suggInfo.getIdeaReview())) {
            bvi1.getViewList().add(bv3);
            BaseDetailViewItem bv4 = new BaseDetailViewItem(CommonModuleEnum.LableRatingBar,
                    "评分", suggInfo.getSatisficing(), false);
            bvi1.getViewList().add(bv4);
            BaseDetailViewItem bv5 = new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                    "意见内容", suggInfo.getIdeaReview(), false);
            // The last row of the group has its divider hidden, which is why bv3 hides its line
            // only in the else branch, where it is last.
            bv5.setShowLine(false);
            bvi1.getViewList().add(bv5);

        } else {
            bv3.setShowLine(false);
            bvi1.getViewList().add(bv3);
        }
        bdm.getGroupList().add(bvi1);
        // The attachment group is added for any non-null accessory, even an empty string, and the
        // raw string is handed to the image grid module.
        if (suggInfo.getAccessory() != null) {
            BaseDetailViewItem bvi5 = new BaseDetailViewItem();
            bvi5.setGroupTitle("附件");
            bvi5.setValStr(suggInfo.getAccessory());
            bvi5.setModule(CommonModuleEnum.ImageGridSelPicker);
            bdm.getGroupList().add(bvi5);
        }

        return bdm;
    }


    public List<SuggInfo> getsList() {
        return sList;
    }

    public void setsList(List<SuggInfo> sList) {
        this.sList = sList;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public SuggBox getSuggBox() {
        return suggBox;
    }

    public void setSuggBox(SuggBox suggBox) {
        this.suggBox = suggBox;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
