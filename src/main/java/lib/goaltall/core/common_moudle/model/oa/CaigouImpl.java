/*
 * Drives the data behind a purchase-request screen, where flg selects what absLoadData does.
 * Values 0, 1 and 2 load pages of three tabs: tasks waiting on the user, the user's own
 * applications, and tasks already handled. Value 6 reloads one application into item, and 7 loads
 * purchase detail rows filtered by searchObj. The tabs page through the parallel pageNum and
 * pageSize arrays indexed by flg, and page 1 replaces a tab's list while later pages append.
 * Callers set flg, the page arrays and item or searchObj before calling absLoadData, then read the
 * filled lists or item once the listener reports; buildDetailData turns a loaded Caigou into
 * display groups for the detail view.
 */
package lib.goaltall.core.common_moudle.model.oa;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

import lib.goaltall.core.common_moudle.entrty.oa.Caigou;
import lib.goaltall.core.common_moudle.entrty.oa.CaigouDetail;
import lib.goaltall.core.common_moudle.model.BaseicListImple;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class CaigouImpl extends BaseicListImple {

  private String TAG = "CaigouImpl";
  private Context context;
  /**
   * A value of 3 to 5, or any value outside 0 to 7, does no work in absLoadData: nothing is sent
   * and the listener is never called.
   */
  int flg = 0;//0我的待办；1直接发起；2我已处理；6详情；7明细

  /**
   * Slots 0 to 2 belong to the tabs of the same flg; the detail-row load for flg 7 reuses slot 1,
   * so it shares paging with the own-applications tab.
   */
  int[] pageSize = {15, 15, 15};
  int[] pageNum = {1, 1, 1};
  List<Caigou> nList1 = new ArrayList<>();//我的待办
  List<Caigou> nList2 = new ArrayList<>();//直接流程
  List<Caigou> nList3 = new ArrayList<>();//我已处理的
  /**
   * Detail rows are kept as raw JSON objects rather than mapped to a bean.
   */
  List<JSONObject> histLIst = new ArrayList<>();//明细

  JSONObject bean = new JSONObject();


  /**
   * Optional filter read only by getDetailList through the keys key1, key2 and key3; null means no
   * filters at all.
   */
  JSONObject searchObj;

  @Override
  public void setcon(Context con) {
    context = con;
  }

  @Override
  public void absLoadData(ILibModel.OnLoadListener onLoadListener) {

    // The first three cases fall through to one list loader, which branches on flg again to pick
    // the endpoint and the target list.
    switch (flg) {
      case 0://我的待办
      case 1://直接流程
      case 2:
        //我已处理的
        getListData(onLoadListener);
        break;
      case 3:
      case 4:
      case 5:
        break;
      case 6://详情
        getDetail( onLoadListener);
        break;
      case 7://明细
        getDetailList(onLoadListener);
        break;
    }
  }

  private void getListData(ILibModel.OnLoadListener onLoadListener) {

    // The tabs need the workflow resource id configured under purchasingManage; without it the
    // user gets a not-configured message and no request is made, even before the user check.
    String proResId =  GT_Config.procResourceIdMap.get("purchasingManage");

    if(proResId == null) {
      onLoadListener.onComplete("err","流程暂未配置，请根据学校通知进行使用");
      return;
    }
    // With no signed-in user, besides reporting the error, a broadcast carrying arg init_stu is
    // sent to the main activity before returning.
    if(GT_Config.sysUser == null){
      onLoadListener.onComplete("err","用户数据异常,请返回重试!");
      Map<String, Object> mp = new HashMap<String, Object>();
      mp.put("arg", "init_stu");
      BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", mp);
      return;
    }

    GtReqInfo req = new GtReqInfo();
    String url  ;

    // Tabs 0 and 2 are scoped by resource id in the request bean and call task endpoints; tab 1
    // instead filters applications by the user's number.
    if(flg ==0){//我的待办

      req.getBean().setResourceId(proResId);
      url = GtHttpUrlUtils.getHttpReqUrl(context,"finance","taskUserDo/resource/taskDoList");

    }else if(flg ==1){//直接流程

      req.getCondition().add(new Condition("userNumber","EQ",GT_Config.sysUser.getUserNumber()));

      url = GtHttpUrlUtils.getHttpReqUrl(context,"finance","purchaseApplicant/list");

    }else {//我已处理的

      req.getBean().setResourceId(proResId);
      url = GtHttpUrlUtils.getHttpReqUrl(context,"finance","processHandleHistory/resource/taskDoList");
    }

    // All three tabs list the newest creation time first.
    req.getOrder().add(new Order("createTime","DESC"));

    final int flg = this.flg;
    // Each tab pages on its own: for example, with flg 2 and pageNum {1, 1, 3}, this asks for page
    // 3 of handled tasks, 15 rows per page.
    req.setPage(new Page(pageNum[flg], pageSize[flg]));
    LogUtil.i(TAG,"采购列表发送请求>>>>>>"+JSON.toJSONString(req));
    LibBaseHttp.sendJsonRequest(req, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {

      @Override
      public void onSuccess(GtHttpResList response) {
        LogUtil.i(TAG,"采购请求结果>>>>>>"+JSON.toJSONString(response));
        if (response.isFlag()) {


          // The generic datas payload is written back to JSON text and reparsed so fastjson can
          // map it onto Caigou beans.
          JSONArray dt = JSONArray.parseArray(JSONArray.toJSONString(response.getDatas())
          );
          List<Caigou> list = dt.toJavaList(Caigou.class);
          // flg is the value captured when the request was sent, so the rows land in the list
          // of the requesting tab even if setFlg is called while the request is in flight.
          if (pageNum[flg] == 1){
            if(flg ==0){
              nList1.clear();
              nList1.addAll(list);
            }else if(flg ==1){
              nList2.clear();
              nList2.addAll(list);
            }else {
              nList3.clear();
              nList3.addAll(list);
            }
          }else {
            if(flg ==0){
              nList1.addAll(list);
            }else if(flg ==1){
              nList2.addAll(list);
            }else {
              nList3.addAll(list);
            }
          }

          // Success is reported with the server message only after the list for the captured tab
          // has been updated.
          onLoadListener.onComplete("ok", response.getMessage());
        } else {
          onLoadListener.onComplete("err", response.getShortMessage());
        }
      }

      @Override
      public void onFailure(Exception mExceptionObj) {
        // Failures are turned into a readable message by ExceptionHandler and reported as err; the
        // tab lists keep their earlier contents.
        String errMsg = new ExceptionHandler().handlerByException(mExceptionObj);
        LogUtil.i(TAG,"采购：失败结果>>>>>>"+errMsg);
        onLoadListener.onComplete("err", errMsg);
      }
    });
  }

  /**
   * Loads detail rows for flg 7, using paging slot 1 and up to three like filters taken from
   * searchObj.
   */
  private void getDetailList(ILibModel.OnLoadListener onLoadListener) {

    String url = GtHttpUrlUtils.getHttpReqUrl(context,"finance","purchaseOrderDetail/list");
    GtReqInfo req = new GtReqInfo();

    if (searchObj != null){
      // Each key has its own try block: a missing key makes get return null and toString throw,
      // which is caught and logged so the remaining filters still apply. An empty value adds no
      // condition.
      try {
        if(!TextUtils.isEmpty(searchObj.get("key1").toString()) ){
          // key1 matches on purchaseName, key2 on purchaseGenre and key3 on purchaseType, each as
          // a like condition.
          req.getCondition().add(new Condition("purchaseName","like",searchObj.get("key1").toString()));
        }
      }catch (Exception e){
        LogUtil.w("搜索条件物资名称:获取异常");
      }

      try {
        if(!TextUtils.isEmpty(searchObj.get("key2").toString()) ){
          req.getCondition().add(new Condition("purchaseGenre","like",searchObj.get("key2").toString()));
        }
      }catch (Exception e){
        LogUtil.w("搜索条件资产类别:获取异常");
      }

      try {
        if(!TextUtils.isEmpty(searchObj.get("key3").toString()) ){
          req.getCondition().add(new Condition("purchaseType","like",searchObj.get("key3").toString()));
        }
      }catch (Exception e){
        LogUtil.w("搜索条件资产类型:获取异常");
      }
    }

    req.getOrder().add(new Order("createTime","DESC"));
    req.setPage(new Page(pageNum[1], pageSize[1]));
    LogUtil.i(TAG,"明细请求>>>>>>"+JSON.toJSONString(req));
    LibBaseHttp.sendJsonRequest(req, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {

      @Override
      public void onSuccess(GtHttpResList response) {
        LogUtil.i(TAG,"明细结果>>>>>>"+JSON.toJSONString(response));
        // A false flag reports the short message and leaves histLIst as it was.
        if (response.isFlag()) {

          JSONArray dt = JSONArray.parseArray(JSONArray.toJSONString(response.getDatas()));
          List<JSONObject> list = dt.toJavaList(JSONObject.class);
          // Page 1 of slot 1 replaces the detail rows; any later page appends them.
          if (pageNum[1] == 1){
            histLIst.clear();
            histLIst.addAll(list);
          }else {
              histLIst.addAll(list);
          }

          onLoadListener.onComplete("ok", response.getMessage());
        } else {
          onLoadListener.onComplete("err", response.getShortMessage());
        }
      }

      @Override
      public void onFailure(Exception mExceptionObj) {
        String errMsg = new ExceptionHandler().handlerByException(mExceptionObj);
        LogUtil.i(TAG,"明细：失败结果>>>>>>"+errMsg);
        onLoadListener.onComplete("err", errMsg);
      }
    });
  }

  //获取详情
  public void getDetail(ILibModel.OnLoadListener onLoadListener) {

    // Needs item to be set already, since its id forms the URL. The request goes with no body, and
    // on success item is replaced by the form parsed from data. This result is reported with the
    // code "detail" rather than "ok", so the caller can tell it apart from a list load.
    String url = GtHttpUrlUtils.getHttpReqUrl(context,"finance","purchaseApplicant/form/"+ item.getId());
    LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {

      @Override
      public void onSuccess(GtHttpResList response) {
        LogUtil.i(TAG,"详情请求结果>>>>>>"+JSON.toJSONString(response));
        if (response.isFlag()) {
          item = JSONObject.parseObject(response.getData(), Caigou.class);

          onLoadListener.onComplete("detail", response.getMessage());
        } else {
          onLoadListener.onComplete("err", response.getShortMessage());
        }
      }

      @Override
      public void onFailure(Exception mExceptionObj) {
        String errMsg = new ExceptionHandler().handlerByException(mExceptionObj);
        LogUtil.i(TAG,"教室详情列表：失败结果>>>>>>"+errMsg);
        onLoadListener.onComplete("err", errMsg);
      }
    });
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

  /**
   * The replacement array needs at least three slots, because flg 2 reads index 2.
   */
  public void setPageNum(int[] pageNum) {
    this.pageNum = pageNum;
  }

  public List<Caigou> getnList1() {
    return nList1;
  }

  public void setnList1(List<Caigou> nList1) {
    this.nList1 = nList1;
  }

  public List<Caigou> getnList2() {
    return nList2;
  }

  public void setnList2(List<Caigou> nList2) {
    this.nList2 = nList2;
  }

  /**
   * Holds the application chosen for the detail view; getDetail reads its id and then overwrites
   * it with the server's form.
   */
  Caigou item;

  public Caigou getItem() {
    return item;
  }

  public void setItem(
  Caigou item) {
    this.item = item;
  }

  public List<Caigou> getnList3() {
    return nList3;
  }

  public void setnList3(List<Caigou> nList3) {
    this.nList3 = nList3;
  }

  public List<Dictionary> getLedLocalList() {
    return ledLocalList;
  }

  public void setLedLocalList(List<Dictionary> ledLocalList) {
    this.ledLocalList = ledLocalList;
  }

  public JSONObject getBean() {
    return bean;
  }

  public void setBean(JSONObject bean) {
    this.bean = bean;
  }

  List<Dictionary> ledLocalList = new ArrayList<>();

  public List<JSONObject> getHistLIst() {
    return histLIst;
  }

  public JSONObject getSearchObj() {
    return searchObj;
  }

  public void setSearchObj(JSONObject searchObj) {
    this.searchObj = searchObj;
  }

  public void setHistLIst(List<JSONObject> histLIst) {
    this.histLIst = histLIst;
  }

  /**
   * Builds the read-only detail page for one application. isApproval passes through unchanged, and
   * the finance module, the purchaseApplicant/complete path and the item's process id are carried
   * along for the approval step. The page is a status row and a basic-information group, followed
   * by groups for purchase lines, linked requests and attachments; each of these is added only
   * when it has content.
   */
  public BaseDetailModel buildDetailData(Caigou item, int isApproval) {

    BaseDetailModel listBean = new BaseDetailModel();

    listBean.setIsApproval(isApproval);
    listBean.setApplyStatus(item.getApplyStatus());

    listBean.setModel("finance");
    listBean.setUrl("purchaseApplicant/complete");
    listBean.setProcessId(item.getProceessId());
    // The bean handed to the detail model is a JSONObject made by serialising item to text and
    // parsing it back.
    JSONObject obj = JSONObject.parseObject(JSONObject.toJSONString(item));

    listBean.setBean(obj);
    listBean.setBusiness("caigou");

    // The status row sits outside any titled group and is drawn in a fixed highlight colour with
    // no divider.
    BaseDetailViewItem base1 = new BaseDetailViewItem();
    base1.setLablelStr("申请状态");
    base1.setValStr(item.getApplyStatus());
    base1.setColor("#2AB1FF");
    base1.setEdit(false);
    base1.setShowLine(false);
    base1.setModule(CommonModuleEnum.LableEditText);
    listBean.getGroupList().add(base1);


    BaseDetailViewItem base11 = new BaseDetailViewItem();
    base11.setGroupTitle("基本信息");
    //编号
    BaseDetailViewItem base111 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "采购编号", item.getNumber(), false);
    base11.getViewList().add(base111);


    //标题
    BaseDetailViewItem base114 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "标题", item.getPurchaseName(), false);
    base11.getViewList().add(base114);
    //使用部门
    BaseDetailViewItem base115 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "使用部门", item.getUseDeptName(), false);
    base11.getViewList().add(base115);
    //资产类型
    BaseDetailViewItem base116 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "资产类型", item.getPropertyType(), false);
    base11.getViewList().add(base116);
    //预估金额合计
    BaseDetailViewItem base1161 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "预估金额合计", item.getUseAmount(), false);
    base11.getViewList().add(base1161);

    //申请人
    BaseDetailViewItem base117 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "申请人", item.getApplyPerson(), false);
    base11.getViewList().add(base117);


    //申请人部门
    BaseDetailViewItem base118 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "申请人部门", item.getDeptName(), false);
    base11.getViewList().add(base118);

    //联系方式
    BaseDetailViewItem base119 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "联系方式", item.getPurchaseTel(), false);
    base11.getViewList().add(base119);
    //说明
    BaseDetailViewItem base120 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "说明", item.getRemark(), false);
    // The last row of the group hides its divider line.
    base120.setShowLine(false);
    base11.getViewList().add(base120);


    listBean.getGroupList().add(base11);

    // Every purchase line is flattened into one group with ten rows per line, so two lines give
    // twenty rows; the use-and-requirement row that ends each line drops its divider.
    if(item.getPurchaseDetailList() != null && item.getPurchaseDetailList().size()>0){
      BaseDetailViewItem base12 = new BaseDetailViewItem();
      base12.setGroupTitle("采购明细");
      for (int t = 0; t < item.getPurchaseDetailList().size(); t++) {
        CaigouDetail commonDetail = item.getPurchaseDetailList().get(t);
        //物资名称
        BaseDetailViewItem base1101 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "物资名称", commonDetail.getPurchaseName(), false);
        base12.getViewList().add(base1101);
        //规格型号
        BaseDetailViewItem base1102 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "规格型号", commonDetail.getPurchaseModel(), false);
        base12.getViewList().add(base1102);
        //资产类别
        BaseDetailViewItem base1103 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "资产类别", commonDetail.getPurchaseGenre(), false);
        base12.getViewList().add(base1103);

        //所属类型
        BaseDetailViewItem base1104 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "所属类型", commonDetail.getPurchaseType(), false);
        base12.getViewList().add(base1104);

        //计量单位
        BaseDetailViewItem base1105 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "计量单位", commonDetail.getUnits(), false);
        base12.getViewList().add(base1105);

        //申请数量
        BaseDetailViewItem base1106 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "申请数量", commonDetail.getPurchaseModule(), false);
        base12.getViewList().add(base1106);

        //存放地点
        BaseDetailViewItem base1107 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "存放地点", commonDetail.getStoragePlace(), false);
        base12.getViewList().add(base1107);

        //费用款项
        BaseDetailViewItem base1108 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "费用款项", commonDetail.getFinName(), false);
        base12.getViewList().add(base1108);

        //预计占用金额
        BaseDetailViewItem base1109 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "预计占用金额", commonDetail.getExpectAmount(), false);
        base12.getViewList().add(base1109);

        //用途及要求
        BaseDetailViewItem base1110 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "用途及要求", commonDetail.getUseRequire(), false);
        base1110.setShowLine(false);
        base12.getViewList().add(base1110);
      }
      listBean.getGroupList().add(base12);
    }

    // Linked requests follow the same pattern with three rows each, and the application-time row
    // that ends each entry has no divider.
    if(item.getAskApplyList() != null && item.getAskApplyList().size()>0){
      BaseDetailViewItem base13 = new BaseDetailViewItem();
      base13.setGroupTitle("关联请示");
      for (int t = 0; t < item.getAskApplyList().size(); t++) {
        Caigou.AskApplyList commonDetail = item.getAskApplyList().get(t);
        //请示名称
        BaseDetailViewItem base1301 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "请示名称", commonDetail.getAskName(), false);
        base13.getViewList().add(base1301);

        //申请人
        BaseDetailViewItem base1302 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "申请人", commonDetail.getApplyUser(), false);
        base13.getViewList().add(base1302);

        //申请时间
        BaseDetailViewItem base1303 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "申请时间", commonDetail.getApplyTime(), false);
        base1303.setShowLine(false);
        base13.getViewList().add(base1303);
      }
      listBean.getGroupList().add(base13);
    }

    // The attachment group is shown only when fileNo is non-empty, and it passes that value to the
    // image-grid module as its content.
    if(!TextUtils.isEmpty(item.getFileNo())){

      BaseDetailViewItem base21 = new BaseDetailViewItem();
      base21.setGroupTitle("附件");
      base21.setValStr(item.getFileNo());
      base21.setModule(CommonModuleEnum.ImageGridSelPicker);
      listBean.getGroupList().add(base21);
    }


    return listBean;
  }
}
