/*
 * Loads the current user's received notices from the oa service, keeping unread and read results
 * in two separate lists with their own paging, and marks a single notice as read. absLoadData
 * dispatches on flg: 0 and 1 page through the list endpoint filtered by read status, and 2 sends
 * the read-status update for noticeId. flg, pageNum, pageSize, nList1 and nList2 are shared state
 * that the caller sets before a load and reads after onComplete, with flg indexing both paging
 * arrays and choosing the target list. buildDetailData turns one received notice into a read-only
 * detail model with a content group and an attachment group.
 */
package lib.goaltall.core.common_moudle.model.oa.notice;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.support.core.base.common.BaseApplication;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.oa.NoticeReceve;
import lib.goaltall.core.common_moudle.model.BaseicListImple;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

/**
 * 通知接收Model层代理实现类
 */
public class NoticeReceveImpl extends BaseicListImple {
    /**
     * Set through setcon and used to build every request URL, so setcon must run before any load.
     */
    private Context context;

    private String TAG = "NoticeSendImpl";

    /**
     * For values 0 and 1 this is also the index into pageSize and pageNum; value 2 routes to
     * updateReadStatus and never touches those arrays.
     */
    int flg=0;//0=未读 1=已读 2=更新阅读状态

    /**
     * Per-list page size and page number, with index 0 for the unread list and index 1 for the
     * read list. The getters return these same arrays, so a caller can advance pageNum[flg] in
     * place before loading the next page.
     */
    int []pageSize={15,15};
    int []pageNum={1,1};

    /**
     * nList1 collects unread notices and nList2 read ones; each is replaced on page 1 and appended
     * to on later pages.
     */
    List<NoticeReceve> nList1 =new ArrayList<>();
    List<NoticeReceve> nList2 =new ArrayList<>();

    /**
     * Id of the notice to mark as read; an empty value stops updateReadStatus before any request
     * is sent.
     */
    String noticeId ="";

    @Override
    public void setcon(Context context) {
        this.context=context;
    }


    @Override
    public void absLoadData(ILibModel.OnLoadListener onLoadListener) {
        // Any flg other than 0, 1 or 2 falls through the switch, and onComplete is then never
        // called.
        switch (flg){
            case 0:
            case 1:
                //接收列表
                getReceList(onLoadListener);
                break;
            case 2:
                //阅读
                updateReadStatus(onLoadListener);
                break;
        }

    }

    /**
     * 更新阅读状态
     */
    private void updateReadStatus(ILibModel.OnLoadListener onLoadListener){
        // Reports under the key updateErr rather than err, so the caller can tell a missing id
        // from a server failure.
        if(TextUtils.isEmpty(noticeId)){
            onLoadListener.onComplete("updateErr","用户数据异常,请返回重试!");
            return;
        }

        String url=GtHttpUrlUtils.getHttpReqUrl(context, "oa", "informReception/form/"+noticeId);
        LogUtil.i(TAG, "更新通知已读状态url>>>>>>"+ url);


        // No body is sent; the notice id travels only in the URL path.
        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList data) {
                        LogUtil.i(TAG, "更新通知已读状态结果>>>>>>"+ JSON.toJSONString(data));
                        if(data.isFlag()){
                            onLoadListener.onComplete("updateOk","");
                        }else{
                            onLoadListener.onComplete("err",data.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String err = new ExceptionHandler().handlerByException(e);
                        LogUtil.i(TAG, "更新通知已读状态:失败结果>>>>>>"+err);
                        onLoadListener.onComplete("err",err);
                    }
                });
    }

    /**
     * 接收列表
     */
    public void getReceList(ILibModel.OnLoadListener onLoadListener){
        // Without a logged-in user there is no user number to filter by, so the error is reported
        // first, then a broadcast with arg init_stu goes to the main activity and no request is
        // sent.
        if(GT_Config.sysUser == null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }

        // 请求通知接收列表
        String url=GtHttpUrlUtils.getHttpReqUrl(context, "oa", "informReception/list");
        GtReqInfo info=new GtReqInfo();
        info.getCondition().add(new Condition("recipientsUserNumber", "EQ", GT_Config.sysUser.getUserNumber()));
        // flg 0 asks for unread notices and any other value (here only 1) for read ones; the
        // status strings are matched literally against readStatus.
        if(flg == 0){
            info.getCondition().add(new Condition("readStatus", "EQ", "未读"));
        }else{
            info.getCondition().add(new Condition("readStatus", "EQ", "已读"));
        }
        info.getOrder().add(new Order("createTime","DESC"));
        // Example: flg 1 with pageNum {1,3} and pageSize {15,15} requests page 3 of the read
        // notices, 15 rows per page.
        info.setPage(new Page(pageNum[flg],pageSize[flg]));
        LogUtil.i(TAG, "通知接收请求>>>>>>"+ JSON.toJSONString(info));


        LibBaseHttp.sendJsonRequest(info, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList data) {
                        LogUtil.i(TAG, "通知接收请求结果>>>>>>"+ JSON.toJSONString(data));
                        if(data.isFlag()){
                            // Round-trips the raw datas through JSON text so that each entry maps
                            // onto NoticeReceve.
                            List<NoticeReceve> list= JSONArray.parseArray(JSONArray.toJSONString(data.getDatas())).toJavaList(NoticeReceve.class);
                            // flg and pageNum are read when the response arrives, not when the
                            // request was sent, so they must stay unchanged until onComplete
                            // fires. Page 1 replaces the list as a refresh, and later pages append
                            // to it.
                            if(pageNum[flg] == 1){
                                if(flg == 0){
                                    nList1.clear();
                                    nList1.addAll(list);
                                }else{
                                    nList2.clear();
                                    nList2.addAll(list);
                                }
                            }else{
                                if(flg == 0){
                                    nList1.addAll(list);
                                }else{
                                    nList2.addAll(list);
                                }
                            }

                            // The lists are already updated when ok is reported, so the listener
                            // can read them directly.
                            onLoadListener.onComplete("ok",data.getMessage());
                        }else{
                            onLoadListener.onComplete("err",data.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String err = new ExceptionHandler().handlerByException(e);
                        LogUtil.i(TAG, "通知接收列表：失败结果>>>>>>"+err);
                        onLoadListener.onComplete("err",err);
                    }
                });
    }

    /**
     * 构建详情数据
     */
    public BaseDetailModel buildDetailData(NoticeReceve m, int isApproval){
        // isApproval is passed straight into the model for the view to use.
        BaseDetailModel approvalDetailModel =new BaseDetailModel();
        approvalDetailModel.setIsApproval(isApproval);
        // 显示头部信息
        BaseDetailViewItem approvalItem=new BaseDetailViewItem();
        // Title and content share the first group, and the divider under the content field is
        // hidden.
        BaseDetailViewItem firstItem =new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "标题", m.getReceptionTitle(),false);
        approvalItem.getViewList().add(firstItem);

        BaseDetailViewItem valItem= new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "内容",m.getReceptionContent(),false);
        valItem.setShowLine(false);
        approvalItem.getViewList().add(valItem);

        approvalDetailModel.getGroupList().add(approvalItem);


        //附件
        BaseDetailViewItem carooItem =new BaseDetailViewItem();
        carooItem.setGroupTitle("附件");
        carooItem.setValStr(m.getAccessory());
        carooItem.setModule(CommonModuleEnum.ImageGridSelPicker);
        approvalDetailModel.getGroupList().add(carooItem);

        return approvalDetailModel;
    }



    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public int[] getPageSize() {
        return pageSize;
    }

    public void setPageSize(int[] pageSize) {
        this.pageSize = pageSize;
    }

    public int[] getPageNum() {
        return pageNum;
    }

    public void setPageNum(int[] pageNum) {
        this.pageNum = pageNum;
    }

    public List<NoticeReceve> getnList1() {
        return nList1;
    }

    public void setnList1(List<NoticeReceve> nList1) {
        this.nList1 = nList1;
    }

    public List<NoticeReceve> getnList2() {
        return nList2;
    }

    public void setnList2(List<NoticeReceve> nList2) {
        this.nList2 = nList2;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
