/*
 * Loads and submits evaluation data over HTTP for the current user, keeping each result in a field
 * that callers read after the completion callback. absLoadData starts one request chosen by the
 * flg value (0 to 7). Before that, the caller sets flg, the inputs that request reads (such as
 * evaluateNumber, state, type, instructorId, pageNum or subObj) and the Context given through
 * setcon, from which every URL is built. Each request reports back once through
 * OnLoadListener.onComplete, with a key naming what was filled or with "err" and a message. Paged
 * lists are replaced when pageNum is 1 and appended otherwise, while getFDyInfo starts a separate
 * three-request chain outside absLoadData.
 */
package lib.goaltall.core.common_moudle.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.DateTimeUtils;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.welcome.FuDaoYuanList;
import lib.goaltall.core.common_moudle.entrty.welcome.Fudaoyuan;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.DemocraticListBean;
import lib.goaltall.core.db.bean.EvaluateDetailBean;
import lib.goaltall.core.db.bean.EvaluateResultBean;
import lib.goaltall.core.db.bean.FudaoyuanTea;
import lib.goaltall.core.db.bean.TeacherTestInstallListBean;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

/**辅导员
 */
public class EvaluateImpl extends BaseicListImple {
    /**
     * Log tag passed to LogUtil.i in every request and callback.
     */
    private  String  TAG ="FudaoyuanTeaImpl";
    /**
     * Page size sent by getItemInfo, getDemoCraticInfo, getDemocraticList and getList;
     * getDetailInfo sends its own fixed page of 50 instead.
     */
    private int pageSize =15;
    /**
     * One-based page number, sent with paged queries and read again inside each success callback:
     * 1 clears the target list before adding, and any other value appends. Nothing in this class
     * advances it; callers move it with setPageNum.
     */
    private  int  pageNum =1;
    /**
     * Selects the request absLoadData runs; a value outside 0 to 7 makes absLoadData do nothing,
     * so the listener is never called.
     */
    private  int flg =0;
    /**
     * Optional filter for getDetailInfo; null or empty leaves the teacherId condition out.
     */
    private  String instructorId;

    /**
     * Evaluation info rows filled by getList (flg 0).
     */
    List<FudaoyuanTea> wList = new ArrayList<>();

    /**
     * Rows filled by getDemocraticList (flg 2).
     */
    List<DemocraticListBean> deList = new ArrayList<>();

    /**
     * Scoring standard rows filled by getDemoCraticInfo (flg 3).
     */
    List<TeacherTestInstallListBean>   deinfoList = new ArrayList<>();

    /**
     * Shared filter whose meaning depends on the request: it is sent as isEnd in getList, as
     * instructor in getDemocraticList and as studentInstructor in getLists.
     */
    private String state ;
    /**
     * First record returned by getInfo (flg 1); it keeps its earlier value when a later call ends
     * in "err".
     */
    private  EvaluateDetailBean detailBean;
    /**
     * Parsed by getResult (flg 7) from the single data object of the response, not from a list.
     */
    private  EvaluateResultBean resultBean;
    /**
     * Request body for subDemoCratic (flg 4), sent exactly as the caller set it.
     */
    private  JSONObject   subObj;
    /**
     * Read only by getDetailInfo, as its type condition.
     */
    private  String  type ; //评测类型
    /**
     * Set through setcon; every URL is built from it, so it has to be set before any request.
     */
    private Context context;

    /**
     * Evaluation key used by getResult, getDetailInfo, getDemoCraticInfo, getDemocraticList and
     * getInfo.
     */
    private  String  evaluateNumber;
    /**
     * First record from getDetailInfo (flg 5), kept as raw JSON.
     */
    private  JSONObject ziPingDetailInfo;
    /**
     * Instructor rows from getLists, reached through flg 6 or at the end of the getFDyInfo chain.
     */
    private  List<FuDaoYuanList>  stuWlist = new ArrayList<>();

    public void setInstructorId(String      instructorId){
        this.instructorId =instructorId;
    }


    public void  setState(String  str){
        this.state=str;
    }

    public  void setType(String  type){
        this.type =type;
    }
    public int getFlg() {   return flg;}

    public EvaluateDetailBean   getDetailBean(){return detailBean;}
    public  void setEvaluateNumber(String  number){this.evaluateNumber =number;}

    public List<TeacherTestInstallListBean> getDeinfoList() {
        return deinfoList;
    }

    public List<DemocraticListBean> getDeList() {
        return deList;
    }

    public void setFlg(int flag){this.flg =flag;}

    public List<FudaoyuanTea> getwList() {
        return wList;
    }

    /**
     * Only stores the page; the next request reads it, and so do success callbacks still pending
     * when they run.
     */
    public void setPageNum(int  num){
        this.pageNum=num;
    }


    public  void  setSubObj(JSONObject   obj){
        this.subObj =obj;
    }

    public JSONObject getZiPingDetailInfo() {
        return ziPingDetailInfo;
    }

    public List<FuDaoYuanList> getStuWlist() {
        return stuWlist;
    }

    public EvaluateResultBean getResultBean() {
        return resultBean;
    }

    @Override
    public void setcon(Context con) {
        this.context=con;
    }


    /**
     * Starts at most one request per call. Flg 0 and flg 2 both report "ok", and flg 5 and flg 7
     * both report "result", so the listener must know which flg it set to read the right field.
     */
    @Override
    public void absLoadData(ILibModel.OnLoadListener onLoadListener) {
        if(flg ==0){
            getList(onLoadListener);
        }else if(flg == 1){
            getInfo(onLoadListener);
        }else if(flg ==2){ //获取民主评测列表
            getDemocraticList(onLoadListener);
        }else if(flg ==3){ //获取民主评测标准
            getDemoCraticInfo(onLoadListener);
        }else if(flg ==4){ //提交民主评测
            subDemoCratic(onLoadListener);
        }else if(flg== 5){ //自评详情
            getDetailInfo(onLoadListener);
        }else if(flg== 6){//获取辅导员列表
            getLists(onLoadListener);
        }else if(flg== 7){//评测结果
            getResult(onLoadListener);
        }




    }

    /**
     * Asks for the result of evaluateNumber for the current user, with both values in the query
     * string and an empty GtReqInfo as body; on success the data is read as one EvaluateResultBean
     * and reported as "result".
     */
    private void getResult(final ILibModel.OnLoadListener onLoadListener) {
        GtReqInfo reqInfo = new GtReqInfo();
        String  userName="";
        // If there is no sysUser, the exception is caught here and userName stays empty, so the
        // request still goes out with an empty teacherName.
        try{
           // The second argument of Uri.encode is a set of extra characters to leave unescaped,
           // not a charset; these are all letters or digits, which Uri.encode leaves as they are
           // anyway.
           userName= Uri.encode(GT_Config.sysUser.getUserNumber(), "utf8");
        }catch (Exception  e){
           e.printStackTrace();
        }
        // evaluateNumber is joined into the query as it is, while the user number is encoded
        // first.
        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","evaluateMark/evaluationResults?evaluationNumber="+evaluateNumber+"&teacherName="+userName);
        LogUtil.i(TAG,"辅导员发送请求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"辅导员请求结果>>>>>>"+ JSON.toJSONString(httpResList));
                // A false isFlag() means the server refused; its short message goes to the
                // listener under "err", the same pattern every request here follows.
                if(httpResList.isFlag()){
                    resultBean = JSON.parseObject(httpResList.getData(),EvaluateResultBean.class);
                    onLoadListener.onComplete("result","");
                }else {
                    onLoadListener.onComplete("err",  httpResList.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                // Transport failures are turned into a message by ExceptionHandler and reported
                // under "err", the same key as server refusals.
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"辅导员：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }

    /**
     * Starts a chain that absLoadData never runs: it finds the student's administrative class,
     * then on a first match calls getItemInfo, which in turn calls getLists. The listener hears
     * one outcome: "err" from whichever step stops the chain, or "ok_1" from getLists.
     */
    public  void getFDyInfo(final ILibModel.OnLoadListener onLoadListener){
        GtReqInfo reqInfo = new GtReqInfo();
        // Without a logged-in student no id condition is added, so the list comes back unfiltered
        // and its first row is taken.
        if(GT_Config.sysStudent!=null){
            reqInfo.getCondition().add(new Condition("id", "EQ", GT_Config.sysStudent.getClassId()));
        }
        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","administraClass/list");
        LogUtil.i(TAG,"辅导员发送请求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"辅导员请求结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    List<JSONObject> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(JSONObject.class);
                    if(list!=null&&list.size()>0){
                        // Only the first class row is kept before the chain moves on.
                        fudaoyuan =list.get(0);
                        getItemInfo(onLoadListener);
                    }else {
                        // An empty list that still carries a success flag ends the chain as "err"
                        // with the server's short message.
                        onLoadListener.onComplete("err", httpResList.getShortMessage());
                    }
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"辅导员：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });

    }


 /**
  * First evaluation info row found by getItemInfo, stored before getLists runs.
  */
 private  Fudaoyuan   itemInfo;
    /**
     * Finds evaluation info for the current academic year and, on a first match, moves on to
     * getLists; an empty result ends the chain as "err".
     */
    public void   getItemInfo(final ILibModel.OnLoadListener onLoadListener){
        String  curDate= DateTimeUtils.getStringDate();
        // The text before the first "-" of the current date string is taken as the year; if that
        // prefix is not numeric, NumberFormatException is thrown here, before any request is sent.
        int year =Integer.parseInt(curDate.split("-")[0]);
         GtReqInfo reqInfo = new GtReqInfo();



         // The parentheses make year+1 an addition. Without them, string joining would append the
         // digit 1 after the year instead of adding one, so the span would be wrong.
         reqInfo.getCondition().add(new Condition("evaluateYear", "EQ", year+"-"+(year+1)));
        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","evaluateMessage/list");
        // Newest first, so the row kept from the response is the latest created.
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        reqInfo.setPage(new Page(pageNum, pageSize));
        LogUtil.i(TAG,"测评信息发送请求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"测评信息请求结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    List<Fudaoyuan> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(Fudaoyuan.class);
                    if(list!=null&&list.size()>0){
                        itemInfo =list.get(0);
                        getLists(onLoadListener);
                    }else
                        onLoadListener.onComplete("err", httpResList.getShortMessage());
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"测评信息：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }


    /**
     * First class row from getFDyInfo, kept as raw JSON.
     */
    private JSONObject  fudaoyuan;
    /**
     * Sends a plain JSONObject body rather than a GtReqInfo, so no page is requested; pageNum
     * still decides whether stuWlist is replaced or appended, and success reports "ok_1".
     */
    private  void  getLists(final ILibModel.OnLoadListener onLoadListener){
         String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","instructorInstall/queryInstructor");
        JSONObject  object = new JSONObject();
        // With no sysUser, the body carries only studentInstructor.
        if(GT_Config.sysUser !=null){
            object.put("studentId",GT_Config.sysUser.getId());
        }
        object.put("studentInstructor",state);
        LogUtil.i(TAG,"测评列表发送请求>>>>>>"+ JSON.toJSONString(object));
        LibBaseHttp.sendJsonRequest(object,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"测评列表请求结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    List<FuDaoYuanList> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(FuDaoYuanList.class);
                    if(pageNum==1){
                        stuWlist.clear();
                        stuWlist.addAll(list);
                    }else {
                        stuWlist.addAll(list);
                    }

                    onLoadListener.onComplete("ok_1", httpResList.getMessage());
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"测评列表：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }


    //自评详情（辅导员可选）
    public void  getDetailInfo(final ILibModel.OnLoadListener onLoadListener){
        // Needs GT_Config.sysUser, whose user number becomes the createUser filter. The conditions
        // combine evaluateNumber, that creator, the optional teacherId and type.
        GtReqInfo reqInfo = new GtReqInfo();
        reqInfo.getCondition().add(new Condition("evaluateNumber", "EQ", evaluateNumber));
        reqInfo.getCondition().add(new Condition("createUser", "EQ", GT_Config.sysUser.getUserNumber()));
        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves teacherId
        // out.
        if(!TextUtils.isEmpty(instructorId))
        reqInfo.getCondition().add(new Condition("teacherId", "EQ", instructorId));
        reqInfo.getCondition().add(new Condition("type", "EQ", type));

        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","evaluateMark/list");
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        // A fixed first page of the 50 newest rows is fetched regardless of pageNum, and only the
        // newest row is kept.
        reqInfo.setPage(new Page(1, 50));
        LogUtil.i(TAG,"基础项求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"基础项结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    List<JSONObject> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(JSONObject.class);
                    if(list!=null&&list.size()>0){
                        ziPingDetailInfo =list.get(0);
                        onLoadListener.onComplete("result", "");
                    }else {
                        // An empty match is reported as "err", and ziPingDetailInfo then keeps
                        // whatever an earlier call stored.
                        onLoadListener.onComplete("err", httpResList.getShortMessage());
                    }
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"基础项项：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }


    //民主评测提交
    public  void   subDemoCratic(final ILibModel.OnLoadListener onLoadListener) {
        // Posts subObj unchanged to the save endpoint; on success the listener gets
        // "subDemoCratic" with a fixed success text instead of the server's message.
        String httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","evaluateMark/save");
        LogUtil.i(TAG, "民主提交请求>>>>>>" + JSON.toJSONString(subObj));
        LibBaseHttp.sendJsonRequest(subObj,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"民主提交结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    onLoadListener.onComplete("subDemoCratic", "信息提交成功");
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"民主提交：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }





    //获取评分标准
    public void getDemoCraticInfo(final ILibModel.OnLoadListener onLoadListener) {
        // Fetches one page of scoring standards for evaluateNumber into deinfoList, newest first,
        // and reports "deinfoList".
        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","teacherTestInstall/list");
        GtReqInfo reqInfo = new GtReqInfo();
        reqInfo.getCondition().add(new Condition("evaluateNumber", "EQ", evaluateNumber));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        reqInfo.setPage(new Page(pageNum, pageSize));
        LogUtil.i(TAG,"评分标准请求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"评分标准求结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    List<TeacherTestInstallListBean> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(TeacherTestInstallListBean.class);
                    // The page check runs when the response arrives, so it uses pageNum as it is
                    // at that moment, not as it was when the request was built.
                    if(pageNum==1){
                        deinfoList.clear();
                        deinfoList.addAll(list);
                    }else {
                        deinfoList.addAll(list);
                    }
                    onLoadListener.onComplete("deinfoList", httpResList.getMessage());
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"评分标准：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }








    //获取民主评测列表
    public void getDemocraticList(final ILibModel.OnLoadListener onLoadListener) {
        // Fetches one page of entries for evaluateNumber and for the instructor value held in
        // state into deList, newest first, and reports "ok".
        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","democracyInstructor/list");
        GtReqInfo reqInfo = new GtReqInfo();

        reqInfo.getCondition().add(new Condition("evaluateNumber", "EQ", evaluateNumber));
        reqInfo.getCondition().add(new Condition("instructor", "EQ", state));

        // Needs GT_Config.sysUser; its user number is sent for needTeacherName with the "NIN"
        // operator, where the other conditions use "EQ".
        reqInfo.getCondition().add(new Condition("needTeacherName", "NIN", GT_Config.sysUser.getUserNumber()));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        reqInfo.setPage(new Page(pageNum, pageSize));
        LogUtil.i(TAG,"民主列表请求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"民主列表请求结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    List<DemocraticListBean> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(DemocraticListBean.class);
                    if(pageNum==1){
                        deList.clear();
                        deList.addAll(list);
                    }else {
                        deList.addAll(list);
                    }
                    onLoadListener.onComplete("ok", httpResList.getMessage());
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"民主列表：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });

    }



    //测评信息列表
    public void getList(final ILibModel.OnLoadListener onLoadListener) {
        // Lists evaluation info whose applyStatus equals the fixed approval-complete text and
        // whose isEnd equals state, newest first, into wList, and reports "ok".
        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","evaluateMessage/list");
        String  curDate= DateTimeUtils.getStringDate();
        int year =Integer.parseInt(curDate.split("-")[0]);
        GtReqInfo reqInfo = new GtReqInfo();
        reqInfo.getCondition().add(new Condition("applyStatus", "EQ","审批完成"));
            reqInfo.getCondition().add(new Condition("isEnd", "EQ", state));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        reqInfo.setPage(new Page(pageNum, pageSize));
        LogUtil.i(TAG,"辅导员发送请求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"辅导员请求结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){

                    List<FudaoyuanTea> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(FudaoyuanTea.class);
                    if(pageNum==1){
                        wList.clear();
                        wList.addAll(list);
                    }else {
                        wList.addAll(list);
                    }
                    onLoadListener.onComplete("ok", httpResList.getMessage());
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"辅导员：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }




    //获取测评详情
    public void getInfo(final ILibModel.OnLoadListener onLoadListener) {
        // Looks up the instructor setup for evaluateNumber and the current user's id. No page is
        // sent, and only the first row becomes detailBean, reported as "info".
        String   httpUrl= GtHttpUrlUtils.getHttpReqUrl(context,"oa","instructorInstall/list");
        GtReqInfo reqInfo = new GtReqInfo();
        reqInfo.getCondition().add(new Condition("evaluateNumber", "EQ", evaluateNumber));
        // Filters by sysUser.getId(), a different getter from the getUserNumber() used by
        // getDetailInfo and getDemocraticList.
        reqInfo.getCondition().add(new Condition("instructorId", "EQ",GT_Config.sysUser.getId()));

        LogUtil.i(TAG,"测评列表发送请求>>>>>>"+ JSON.toJSONString(reqInfo));
        LibBaseHttp.sendJsonRequest(reqInfo,httpUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList httpResList) {
                LogUtil.i(TAG,"测评列表请求结果>>>>>>"+ JSON.toJSONString(httpResList));
                if(httpResList.isFlag()){
                    List<EvaluateDetailBean> list= JSONArray.parseArray(JSONArray.toJSONString(httpResList.getDatas())).toJavaList(EvaluateDetailBean.class);
                    if(list!=null&&list.size()>0){ //获取第一条数据
                      detailBean =list.get(0);
                        onLoadListener.onComplete("info", httpResList.getMessage());
                    }else {
                        // An empty match reports "err" and leaves detailBean unchanged.
                        onLoadListener.onComplete("err", httpResList.getShortMessage());
                    }
                }else {
                    onLoadListener.onComplete("err", httpResList.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String errMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"测评列表：失败结果>>>>>>"+ errMsg);
                onLoadListener.onComplete("err",errMsg);
            }
        });
    }





}
