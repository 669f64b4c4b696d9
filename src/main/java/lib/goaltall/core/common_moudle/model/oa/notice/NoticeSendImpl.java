/*
 * Pages through the notices the current user has sent, fetched from the oa informSend/list
 * endpoint, and turns one of them into a read-only detail model. flg picks which page counter in
 * pageNum and pageSize is used and which of nList1 and nList2 receives the rows. Whatever flg is,
 * the request itself filters only by sender user number and orders newest first. The caller sets
 * flg and the page numbers, calls absLoadData, and reads the lists once onComplete reports ok.
 */
package lib.goaltall.core.common_moudle.model.oa.notice;

import android.content.Context;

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

import lib.goaltall.core.common_moudle.entrty.oa.NoticeSend;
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
 * 通知发送Model层代理实现类
 */
public class NoticeSendImpl extends BaseicListImple {
    /**
     * Set through setcon and needed to build the list URL.
     */
    private Context context;

    private String TAG = "NoticeSendImpl";

    /**
     * Index into pageSize and pageNum, and selector between nList1 (0) and nList2 (any other
     * value); only 0 and 1 fit the two-slot arrays.
     */
    int flg=0;

    /**
     * Slot 0 serves nList1 and slot 1 serves nList2; the getters hand out these same arrays, so
     * paging can be advanced in place.
     */
    int []pageSize={15,15};
    int []pageNum={1,1};

    List<NoticeSend> nList1 =new ArrayList<>();
    List<NoticeSend> nList2 =new ArrayList<>();


    @Override
    public void setcon(Context context) {
        this.context=context;
    }


    @Override
    public void absLoadData(ILibModel.OnLoadListener onLoadListener) {
        // With no logged-in user, err is reported, then a broadcast with arg init_stu goes to the
        // main activity, and no request is sent.
        if(GT_Config.sysUser == null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }

        // 请求通知发送列表
        String url=GtHttpUrlUtils.getHttpReqUrl(context, "oa", "informSend/list");
        GtReqInfo info=new GtReqInfo();
        info.getCondition().add(new Condition("senderUserNumber", "EQ", GT_Config.sysUser.getUserNumber()));
        info.getOrder().add(new Order("createTime","DESC"));
        // Example: flg 0 with pageNum {2,1} asks for page 2 with 15 rows.
        info.setPage(new Page(pageNum[flg],pageSize[flg]));
        LogUtil.i(TAG, "通知发送请求>>>>>>"+ JSON.toJSONString(info));


        LibBaseHttp.sendJsonRequest(info, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList data) {
                        LogUtil.i(TAG, "通知发送请求结果>>>>>>"+ JSON.toJSONString(data));
                        if(data.isFlag()){
                            List<NoticeSend> list= JSONArray.parseArray(JSONArray.toJSONString(data.getDatas())).toJavaList(NoticeSend.class);
                            // flg and pageNum are read when the response arrives, so they must
                            // stay unchanged until onComplete fires. Page 1 clears and refills the
                            // selected list, and later pages append to it.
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

                            // The lists are updated before ok is reported, so the listener can
                            // read them directly.
                            onLoadListener.onComplete("ok",data.getMessage());
                        }else{
                            onLoadListener.onComplete("err",data.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String err = new ExceptionHandler().handlerByException(e);
                        LogUtil.i(TAG, "通知发送列表：失败结果>>>>>>"+err);
                        onLoadListener.onComplete("err",err);
                    }
                });

    }

    /**
     * 构建详情数据
     */
    public BaseDetailModel buildDetailData(NoticeSend m, int isApproval){
        // Unlike the received-notice model, this one copies in the apply status and shows a
        // recipients field.
        BaseDetailModel approvalDetailModel =new BaseDetailModel();
        approvalDetailModel.setIsApproval(isApproval);
        approvalDetailModel.setApplyStatus(m.getApplyStatus());
        // 显示头部信息
        BaseDetailViewItem approvalItem=new BaseDetailViewItem();
        BaseDetailViewItem firstItem =new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "标题", m.getSendTitle(),false);
        approvalItem.getViewList().add(firstItem);

        BaseDetailViewItem recipItem= new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "接收人",m.getRecipients(),false);
        approvalItem.getViewList().add(recipItem);

        BaseDetailViewItem valItem= new BaseDetailViewItem(CommonModuleEnum.LableEditText,
                "内容",m.getSendContent(),false);
        valItem.setShowLine(false);
        approvalItem.getViewList().add(valItem);

        approvalDetailModel.getGroupList().add(approvalItem);


        //附件
        if(m.getAccessory() !=null){
            BaseDetailViewItem carooItem =new BaseDetailViewItem();
            carooItem.setGroupTitle("附件");
            carooItem.setValStr(m.getAccessory());
            carooItem.setModule(CommonModuleEnum.ImageGridSelPicker);
            approvalDetailModel.getGroupList().add(carooItem);
        }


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

    public List<NoticeSend> getnList1() {
        return nList1;
    }

    public void setnList1(List<NoticeSend> nList1) {
        this.nList1 = nList1;
    }

    public List<NoticeSend> getnList2() {
        return nList2;
    }

    public void setnList2(List<NoticeSend> nList2) {
        this.nList2 = nList2;
    }
}
