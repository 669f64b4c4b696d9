/*
 * Backs an online repair-request feature: absLoadData dispatches on the flg field to one of
 * several server operations, which are the three paged request lists, submission, image upload,
 * the repair-type and repair-area dictionaries, the campus list, the student's building and the
 * dorm's life teachers. Each operation runs asynchronously and reports once through
 * OnLoadListener.onComplete with a tag such as "ok", "subok", "upOk", "dicok", "area", "school",
 * "build" or "buildTeacher", or "err"/"upErr" on failure. The fetched data lands in a field the
 * caller reads back through a getter after that tag arrives. Callers set flg, plus pageNum,
 * imgList or bean as the operation needs, before each absLoadData call. upFile writes the uploaded
 * photo ids into the same bean that sub later posts, so uploading comes before submitting.
 * buildDetailData separately turns one LineRepair into a BaseDetailModel for the detail screen.
 */
package lib.goaltall.core.common_moudle.model.oa;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.oa.LineRepair;
import lib.goaltall.core.common_moudle.model.BaseicListImple;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.Dromstory;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.SchoolBean;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;
import lib.goaltall.core.db.bean.model.BaseDetailModel;
import lib.goaltall.core.db.bean.model.BaseDetailViewItem;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.db.service.ServiceUtils;
import lib.goaltall.core.utils.log.LogOperate;

public class LineRepairsImpl extends BaseicListImple {
    private String TAG = "LineRepairsImpl";
    private Context context;

    /**
     * 0、1、2 列表，3 提交，4 上传图片，5 报修类型字典，6 校区，7 报修区域，8 楼栋，9 生活老师
     */
    int flg = 0;

    /**
     * Both arrays are indexed by the list flg 0..2, one slot per tab. getListData sends
     * pageNum[flg] and pageSize[flg] as the Page. A pageNum of 1 replaces that tab's list and any
     * higher page appends to it.
     */
    int[] pageSize = new int[]{15, 15, 15};
    int[] pageNum = new int[]{1, 1, 1};

    /**
     * 列表 flg 0、1、2 各自的数据
     */
    List<LineRepair> nList1 = new ArrayList<>();
    List<LineRepair> nList2 = new ArrayList<>();
    List<LineRepair> nList3 = new ArrayList<>();
    /**
     * Both getDicFlg and getArea assign this field, so whichever finishes last wins. Read it
     * straight after the "dicok" or "area" tag.
     */
    List<Dictionary> ledLocalList = new ArrayList<>();

    /**
     * Request body for sub. It must hold a JSONObject under the key "bean", because sub and upFile
     * both cast bean.get("bean") and call put on it.
     */
    JSONObject bean = new JSONObject();
    List<SysFile> imgList = new ArrayList<>();
    /**
     * Any imgList entry whose fileurl is a key with a non-null value here is skipped by upFile and
     * not uploaded again.
     */
    public Map<String, String> map = new HashMap<>();
    /**
     * Collects absolute file path to server file id during one upload batch. It is cleared when
     * the batch finishes.
     */
    Map<String, String> upMap = new HashMap<>();
    /**
     * Position in imgList of the entry upFile handles next.
     */
    int upIndex = 0;
    List<SchoolBean> tempList;

    public List<SchoolBean> getTempList() {
        return tempList;
    }

    @Override
    public void setcon(Context context) {
        this.context = context;
    }

    @Override
    public void absLoadData(ILibModel.OnLoadListener OnLoadListener) {
        // A flg outside 0..9 matches no branch, so nothing is sent and the listener is never
        // called.
        if (flg == 0 || flg == 1 || flg == 2) {
            getListData(OnLoadListener);
        } else if (flg == 3) {
            sub(OnLoadListener);
        } else if (flg == 4) {
            upFile(OnLoadListener);
        } else if (flg == 5) {
            getDicFlg(OnLoadListener);
        } else if (flg == 6) {
            getSchool(OnLoadListener);
        } else if (flg == 7) {
            getArea(OnLoadListener);
        } else if (flg == 8) {
            getBuildingInfo(OnLoadListener);
        } else if (flg == 9) {
            getBuildingInfoTeacher(OnLoadListener);
        }
    }

    /**
     * Set by getBuildingInfo to the first building record returned.
     */
    Dromstory dromstory;

    public Dromstory getDromstory() {
        return dromstory;
    }

    public void setDromstory(Dromstory dromstory) {
        this.dromstory = dromstory;
    }

    /**
     * 获取学生所在楼栋信息
     *
     * @param OnLoadListener
     */
    private void getBuildingInfo(ILibModel.OnLoadListener OnLoadListener) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "Building/list");
        GtReqInfo req = new GtReqInfo();
        // Reads GT_Config.sysStudent directly, so a student must be loaded before flg 8 is used.
        // The filter is an exact match on building name.
        req.getCondition().add(new Condition("buildname", "EQ", GT_Config.sysStudent.getBuildingName()));
        LogUtil.i(TAG, "获取学生信息请求请求>>>>>>" + JSON.toJSONString(req));
        LibBaseHttp.sendJsonRequest(req, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                LogUtil.i(TAG, "获取学生信息结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    String listObj = JSON.toJSONString(info.getDatas());
                    List<Dromstory> list = JSONArray.parseArray(listObj).toJavaList(Dromstory.class);
                    // Only the first match is kept. An empty result reports "err" with a not-found
                    // message instead of "build".
                    if (list != null && list.size() > 0) {
                        dromstory = list.get(0);
                        OnLoadListener.onComplete("build", info.getMessage());
                    } else {
                        OnLoadListener.onComplete("err", "未找到楼栋信息");
                    }
                } else {
                    OnLoadListener.onComplete("err", info.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "订单详情：失败结果>>>>>>" + msg);
                OnLoadListener.onComplete("err", msg);
            }
        });
    }

    /**
     * Raw JSON rows from the life-teacher list, filled by getBuildingInfoTeacher.
     */
    private List<JSONObject> listBuildingTeacher;

    public List<JSONObject> getListBuildingTeacher() {
        return listBuildingTeacher;
    }

    public void setListBuildingTeacher(List<JSONObject> listBuildingTeacher) {
        this.listBuildingTeacher = listBuildingTeacher;
    }

    /**
     * 生活老师
     *
     * @param OnLoadListener
     */
    private void getBuildingInfoTeacher(ILibModel.OnLoadListener OnLoadListener) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "dormLifeTeacher/list");
        GtReqInfo req = new GtReqInfo();
        // Matches teacher rows whose dormId is LIKE the current student's dormId.
        req.getCondition().add(new Condition("dormId", "LIKE", GT_Config.sysStudent.getDormId()));
        LogUtil.i(TAG, "获取生活老师请求>>>>>>" + JSON.toJSONString(req));
        LibBaseHttp.sendJsonRequest(req, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                LogUtil.i(TAG, "获取生活老师结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    String listObj = JSON.toJSONString(info.getDatas());
                    listBuildingTeacher = JSONArray.parseArray(listObj).toJavaList(JSONObject.class);
                    OnLoadListener.onComplete("buildTeacher", info.getShortMessage());
                } else {
                    OnLoadListener.onComplete("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "订单详情：失败结果>>>>>>" + msg);
                OnLoadListener.onComplete("err", msg);
            }
        });
    }

    /**
     * 获取在线报修列表
     *
     * @param OnLoadListener
     */
    private void getListData(ILibModel.OnLoadListener OnLoadListener) {
        String url = "";
        // The process resource id is needed for both the task lists and the submit. Without it the
        // call reports "err" and sends nothing.
        String guaranteeInfo = GT_Config.procResourceIdMap.get("guaranteeInfo");
        if (guaranteeInfo == null) {
            OnLoadListener.onComplete("err", "流程暂未配置，请根据学校通知进行使用");
            return;
        }

        // With no logged-in user, the call reports "err" and also broadcasts "init_stu" to the
        // main activity so the user data gets initialised again.
        if (GT_Config.sysUser == null) {
            OnLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        GtReqInfo req = new GtReqInfo();
        // User type "1" uses resource-based task endpoints: flg 0 for tasks to handle, flg 2 for
        // handled history, and flg 1 for the user's own requests filtered by userNumber. User type
        // "2" always queries guaranteeInfo/list by userNumber. For that type flg 0 adds
        // in-progress statuses and flg 2 adds finished statuses. Any other type adds no condition
        // and leaves url as the empty string.
        if (GT_Config.sysUser.getUserType().equals("1")) {
            if (flg == 0) {
                req.getBean().setResourceId(guaranteeInfo);
                url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "taskUserDo/resource/taskDoList");
            } else if (flg == 1) {
                req.getCondition().add(new Condition("userNumber", "EQ", GT_Config.sysUser.getUserNumber()));
                url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "guaranteeInfo/list");
            } else {
                req.getBean().setResourceId(guaranteeInfo);
                url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "processHandleHistory/resource/taskDoList");
            }

        } else if (GT_Config.sysUser.getUserType().equals("2")) {
            if (flg == 0) {
                req.getCondition().add(new Condition("userNumber", "EQ", GT_Config.sysUser.getUserNumber()));
                req.getCondition().add(new Condition("applyStatus", "IN", "审批中,待审批"));
                url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "guaranteeInfo/list");
            } else if (flg == 1) {
                req.getCondition().add(new Condition("userNumber", "EQ", GT_Config.sysUser.getUserNumber()));
                url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "guaranteeInfo/list");
            } else {
                req.getCondition().add(new Condition("userNumber", "EQ", GT_Config.sysUser.getUserNumber()));
                req.getCondition().add(new Condition("applyStatus", "IN", "审批完成,审批结束,不通过"));
                url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "guaranteeInfo/list");
            }

        }
        // Newest first, by createTime.
        req.getOrder().add(new Order("createTime", "DESC"));
        req.setPage(new Page(pageNum[flg], pageSize[flg]));
        // Copies flg so the response is filed under the tab that made the request, even if flg
        // changes before the response arrives.
        final int reqFlg = flg;
        LogUtil.i(TAG, "在线报修列表请求>>>>>>" + JSON.toJSONString(req));
        LibBaseHttp.sendJsonRequest(req, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                LogUtil.i(TAG, "在线报修列表结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    List<LineRepair> list = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas())).toJavaList(LineRepair.class);
                    // pageNum is read when the response arrives. For example, with pageNum[1] = 2
                    // and 15 rows returned, nList2 grows from 15 to 30 entries. With pageNum[1] =
                    // 1, nList2 is replaced by those 15.
                    if (pageNum[reqFlg] == 1) {
                        if (reqFlg == 0) {
                            nList1.clear();
                            nList1.addAll(list);
                        } else if (reqFlg == 1) {
                            nList2.clear();
                            nList2.addAll(list);
                        } else {
                            nList3.clear();
                            nList3.addAll(list);
                        }
                    } else {
                        if (reqFlg == 0) {
                            nList1.addAll(list);
                        } else if (reqFlg == 1) {
                            nList2.addAll(list);
                        } else {
                            nList3.addAll(list);
                        }
                    }
                    OnLoadListener.onComplete("ok", info.getMessage());
                } else {
                    OnLoadListener.onComplete("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "在线报修列表：失败结果>>>>>>" + msg);
                OnLoadListener.onComplete("err", msg);
            }
        });
    }


    private void getSchool(ILibModel.OnLoadListener OnLoadListener) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "newCampusInfo/list");
        // Sends an empty request, so every campus is returned. The result goes to tempList.
        LibBaseHttp.sendJsonRequest(new GtReqInfo(), url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                if (info.isFlag()) {
                    String listObj = JSONArray.toJSONString(info.getDatas());
                    tempList = JSONArray.parseArray(listObj, SchoolBean.class);
                    OnLoadListener.onComplete("school", "");
                } else {
                    OnLoadListener.onComplete("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "在线报修列表：失败结果>>>>>>" + msg);
                OnLoadListener.onComplete("err", msg);
            }
        });
    }

    private void getArea(ILibModel.OnLoadListener OnLoadListener) {
        ServiceUtils suts = new ServiceUtils();
        // Dictionary key "guaranteeArea". On "ok" the callback data is cast to List<Dictionary>
        // and stored in ledLocalList.
        suts.getDicTionList(context, "guaranteeArea");
        suts.setI(new LibBaseCallback() {
            @Override
            public void callback(String type, Object data) {
                LogUtil.i(TAG, "报修区域>>>" + JSONObject.toJSONString(data));
                if ("ok".equals(type)) {
                    ledLocalList = (List<Dictionary>) data;
                    OnLoadListener.onComplete("area", "");
                } else {
                    OnLoadListener.onComplete("err", "获取报修区域失败");
                }
            }
        });
    }

    /**
     * 获取报修类型字典
     *
     * @param OnLoadListener
     */
    private void getDicFlg(ILibModel.OnLoadListener OnLoadListener) {
        ServiceUtils suts = new ServiceUtils();
        // Same flow as getArea but for the "guaranteeType" dictionary, reported with the tag
        // "dicok".
        suts.getDicTionList(context, "guaranteeType");
        suts.setI(new LibBaseCallback() {
            @Override
            public void callback(String type, Object data) {
                LogUtil.i(TAG, "报修类型>>>" + JSONObject.toJSONString(data));
                if ("ok".equals(type)) {
                    ledLocalList = (List<Dictionary>) data;
                    OnLoadListener.onComplete("dicok", "");
                } else {
                    OnLoadListener.onComplete("err", "获取报修类型失败");
                }
            }
        });
    }

    /**
     * 在线报修提交
     *
     * @param OnLoadListener
     */
    private void sub(ILibModel.OnLoadListener OnLoadListener) {
        // Same configuration and user guards as getListData, with the same "err" reports and
        // broadcast.
        String guaranteeInfo = GT_Config.procResourceIdMap.get("guaranteeInfo");
        if (guaranteeInfo == null) {
            OnLoadListener.onComplete("err", "流程暂未配置，请根据学校通知进行使用");
            return;
        }

        if (GT_Config.sysUser == null) {
            OnLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }

        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "guaranteeInfo/start");
        ((JSONObject) bean.get("bean")).put("resourceId", guaranteeInfo);
        LogUtil.i(TAG, "在线报修添加>>>>>>" + JSON.toJSONString(bean));
        LibBaseHttp.sendJsonRequest(bean, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                LogUtil.i(TAG, "在线报修结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    OnLoadListener.onComplete("subok", info.getShortMessage());
                } else {
                    OnLoadListener.onComplete("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "在线报修添加:失败结果>>>>>>" + msg);
                OnLoadListener.onComplete("err", msg);
            }
        });
    }

    /**
     * Uploads imgList one file at a time, starting at upIndex and recursing once per entry.
     * imgList must be non-empty and upIndex in range, because imgList.get throws otherwise.
     * upIndex and upMap are reset once the last entry is done, so the next batch starts afresh.
     */
    public void upFile(ILibModel.OnLoadListener OnLoadListener) {
        SysFile sf = imgList.get(upIndex);
        File f = new File(sf.getFileurl());
        // An entry is skipped without uploading when its fileurl is "0" or it is already recorded
        // in map. If the skipped entry is the last one, the ids gathered so far become
        // faultPhotos; if none were gathered, faultPhotos is left unchanged. For example, with
        // imgList [a, "0"] and a uploaded as id 7, index 1 is skipped and faultPhotos becomes "7".
        if ("0".equals(sf.getFileurl()) || map.get(sf.getFileurl()) != null) {
            if (upIndex == imgList.size() - 1) {
                if (!upMap.isEmpty()) {
                    String ids = "";
                    // upMap is a HashMap, so the ids join in hash iteration order, not in imgList
                    // order.
                    for (Map.Entry<String, String> entry : upMap.entrySet()) {
                        ids = ids + entry.getValue() + ",";
                    }
                    // Drops the trailing comma, so "7,9," becomes "7,9".
                    ids = ids.substring(0, ids.length() - 1);
                    ((JSONObject) bean.get("bean")).put("faultPhotos", ids);
                }
                upIndex = 0;
                upMap.clear();
                OnLoadListener.onComplete("upOk", "图片上传成功");
            } else {
                // Skipped entries advance synchronously through recursion. Uploaded entries
                // advance from inside the network callback.
                upIndex++;
                upFile(OnLoadListener);
            }
            return;
        }
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
        Map<String, Object> map1 = new HashMap<>();
        // The file is sent under the multipart key "file".
        map1.put("file", f);
        LibBaseHttp.uploadFile((HashMap<String, Object>) map1, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                // "loading" responses carry upload progress only. The batch moves on only at the
                // final response.
                if ("loading".equals(info.getType())) {
                    // 上传进度回调，不处理
                } else {
                    if (info.isFlag()) {
                        JSONObject objSource = JSONObject.parseObject(info.getData());
                        // The id comes from the "id" field of the response data, keyed by absolute
                        // path. Two entries with the same path therefore keep only one id.
                        upMap.put(f.getAbsolutePath(), objSource.get("id").toString());
                        if (upIndex == imgList.size() - 1) {
                            String ids = "";
                            for (Map.Entry<String, String> entry : upMap.entrySet()) {
                                ids = ids + entry.getValue() + ",";
                            }
                            // upMap has just gained an entry, so ids is non-empty here and the
                            // comma trim always applies.
                            if (!Tools.isEmpty(ids) && ids.length() > 0) {
                                ids = ids.substring(0, ids.length() - 1);
                            }
                            LogUtil.i(TAG, "上传图片id>>" + ids);
                            // faultPhotos is written into the nested "bean" object only once the
                            // last index has been reached.
                            JSONObject bean1 = (JSONObject) bean.get("bean");
                            bean1.put("faultPhotos", ids);
                            bean.put("bean", bean1);
                            upIndex = 0;
                            upMap.clear();
                            OnLoadListener.onComplete("upOk", "图片上传成功");
                        } else {
                            upIndex++;
                            upFile(OnLoadListener);
                        }
                    } else {
                        // upIndex and upMap are left as they are, so a later upFile call resumes
                        // at the failing entry and keeps the ids already uploaded.
                        OnLoadListener.onComplete("upErr", "上传失败");
                        LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + f.getAbsolutePath());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                String msg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "文件上传：失败结果>>>>>>" + msg);
                OnLoadListener.onComplete("upErr", msg);
            }
        });
    }

    /**
     * 构建在线报修详情
     *
     * @param info
     */
    public BaseDetailModel buildDetailData(LineRepair info, int is) {
        // is becomes the approval flag. Saving goes to guaranteeInfo/complete with this process
        // id.
        BaseDetailModel detailModel = new BaseDetailModel();
        detailModel.setIsApproval(is);
        detailModel.setApplyStatus(info.getApplyStatus());
        detailModel.setModel("oa");
        detailModel.setUrl("guaranteeInfo/complete");
        detailModel.setProcessId(info.getProceessId());
        // The bean is a separate JSON copy of info made by serialising and parsing, so edits to it
        // do not touch info.
        detailModel.setBean(JSONObject.parseObject(JSONObject.toJSONString(info)));
        detailModel.setBusiness("line_repair");
        detailModel.setNextNode(info.getNextNode());

        //标题信息
        BaseDetailViewItem view0 = new BaseDetailViewItem();
        view0.setLablelStr("申请状态");
        view0.setValStr(info.getApplyStatus());
        view0.setColor("#2AB1FF");
        view0.setEdit(false);
        view0.setShowLine(false);
        view0.setModule(CommonModuleEnum.LableEditText);
        detailModel.getGroupList().add(view0);

        //基本信息组
        BaseDetailViewItem group2 = new BaseDetailViewItem();
        group2.setGroupTitle("基本信息");
        // Each basic-info row is read-only, since the last constructor argument is false.
        BaseDetailViewItem view2_1 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "校区", info.getSchoolType(), false);
        group2.getViewList().add(view2_1);
        BaseDetailViewItem view2_2 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "报修区域", info.getGuaranteeArea(), false);
        group2.getViewList().add(view2_2);
        BaseDetailViewItem view2_3 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "报修类型", info.getGuaranteeType(), false);
        group2.getViewList().add(view2_3);
        BaseDetailViewItem view2_4 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "报修位置", info.getGuaranteePosition(), false);
        group2.getViewList().add(view2_4);
        BaseDetailViewItem view2_5 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "联系人", info.getRealName(), false);
        group2.getViewList().add(view2_5);
        BaseDetailViewItem view2_6 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "联系电话", info.getTelephone(), false);
        group2.getViewList().add(view2_6);
        BaseDetailViewItem view2_7 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "预约修理时间 ", info.getEstimateTime(), false);
        group2.getViewList().add(view2_7);
        BaseDetailViewItem view2_8 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "故障描述", info.getFaultContent(), false);
        group2.getViewList().add(view2_8);
        String remark = info.getRemark();
        // The remark row appears only for a non-null, non-empty remark.
        if (remark != null && !remark.equals("")) {
            BaseDetailViewItem view2_10 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "备注", remark, false);
            view2_10.setShowLine(true);
            group2.getViewList().add(view2_10);
        }

        // A stored expense type is shown read-only. Without one, a wheel picker is added only
        // while nextNode contains "维修处理", so the handler can choose a type. In that branch
        // nextNode must be non-null.
        if (info.getGuaranteeExpenseType() != null && !TextUtils.isEmpty(info.getGuaranteeExpenseType())) {
            BaseDetailViewItem view2_11 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "报修费用类型", info.getGuaranteeExpenseType(), false);
            view2_11.setShowLine(true);
            group2.getViewList().add(view2_11);
        } else {
            if (info.getNextNode().contains("维修处理")) {
                BaseDetailViewItem view2_11 = new BaseDetailViewItem(CommonModuleEnum.LableWheelPicker, "报修费用类型", info.getGuaranteeExpenseType(), false);
                view2_11.setShowLine(true);
                group2.getViewList().add(view2_11);
            }
        }

        // A stored amount is shown read-only. Without one, at the repair-handling node, an
        // editable amount row and an editable repair-explanation row are added instead.
        if (info.getGuaranteeMoney() != null && !TextUtils.isEmpty(info.getGuaranteeMoney())) {
            BaseDetailViewItem view2_12 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "金额", info.getGuaranteeMoney(), false);
            view2_12.setShowLine(true);
            group2.getViewList().add(view2_12);
        } else {
            if (info.getNextNode().contains("维修处理")) {
                BaseDetailViewItem view2_13 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "金额", info.getGuaranteeMoney(), true);
                view2_13.setShowLine(true);
                group2.getViewList().add(view2_13);
                BaseDetailViewItem view2_14 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "维修说明", info.getMaintainExplain(), true);
                view2_14.setShowLine(false);
                group2.getViewList().add(view2_14);
            }
        }

        // TextUtils.isEmpty is true for null, so inside this branch the explanation is non-null
        // and the computed edit flag is false.
        if (!TextUtils.isEmpty(info.getMaintainExplain())) {
            BaseDetailViewItem view2_15 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "维修说明", info.getMaintainExplain(), info.getMaintainExplain() == null ? true : false);
            view2_15.setShowLine(false);
            group2.getViewList().add(view2_15);
        }

        detailModel.getGroupList().add(group2);

        //附件信息组
        String faultPhotos = info.getFaultPhotos();
        // Attachments appear only when faultPhotos is non-empty. The raw id string is handed to
        // the image grid.
        if (!TextUtils.isEmpty(faultPhotos)) {
            BaseDetailViewItem group4 = new BaseDetailViewItem();
            group4.setGroupTitle("附件");
            group4.setValStr(info.getFaultPhotos());
            group4.setModule(CommonModuleEnum.ImageGridSelPicker);
            detailModel.getGroupList().add(group4);
        }

        LogOperate.e("节点数据===" + info.getNextNode());
        // equals is called on nextNode without a null check, so every LineRepair passed in needs a
        // nextNode. The rating group appears only once the process is "审批完成". Each score is
        // editable exactly when it is still null, and the review row appears only when the review
        // text is non-empty.
        if (info.getNextNode().equals("审批完成")) {
            BaseDetailViewItem group3 = new BaseDetailViewItem();
            group3.setGroupTitle("报修评价");
            BaseDetailViewItem view3_1 = new BaseDetailViewItem(CommonModuleEnum.LableRatingBar, "技术评分", info.getSkillScore(), info.getSkillScore() == null ? true : false);
            group3.getViewList().add(view3_1);
            BaseDetailViewItem view3_2 = new BaseDetailViewItem(CommonModuleEnum.LableRatingBar, "速度评分", info.getSpeedScore(), info.getSpeedScore() == null ? true : false);
            group3.getViewList().add(view3_2);
            BaseDetailViewItem view3_3 = new BaseDetailViewItem(CommonModuleEnum.LableRatingBar, "态度评分", info.getAttitudeScore(), info.getAttitudeScore() == null ? true : false);
            group3.getViewList().add(view3_3);
            if (!TextUtils.isEmpty(info.getIdeaReview())) {
                BaseDetailViewItem view3_4 = new BaseDetailViewItem(CommonModuleEnum.LableEditText, "报修评价", info.getIdeaReview(), false);
                view3_4.setShowLine(false);
                group3.getViewList().add(view3_4);
            }
            detailModel.getGroupList().add(group3);
        }
        return detailModel;
    }

    public int getFlg() {
        return flg;
    }

    /**
     * Selects the operation the next absLoadData call performs.
     */
    public void setFlg(int flg) {
        this.flg = flg;
    }

    public int[] getPageSize() {
        return pageSize;
    }

    public void setPageSize(int[] pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the live array, so writing a slot, such as setting index 1 to 2, changes the page
     * that getListData requests next for that tab.
     */
    public int[] getPageNum() {
        return pageNum;
    }

    public void setPageNum(int[] pageNum) {
        this.pageNum = pageNum;
    }

    public List<LineRepair> getnList1() {
        return nList1;
    }

    public void setnList1(List<LineRepair> nList1) {
        this.nList1 = nList1;
    }

    public List<LineRepair> getnList2() {
        return nList2;
    }

    public void setnList2(List<LineRepair> nList2) {
        this.nList2 = nList2;
    }

    public List<LineRepair> getnList3() {
        return nList3;
    }

    public void setnList3(List<LineRepair> nList3) {
        this.nList3 = nList3;
    }

    public List<Dictionary> getLedLocalList() {
        return ledLocalList;
    }

    public void setLedLocalList(List<Dictionary> ledLocalList) {
        this.ledLocalList = ledLocalList;
    }

    /**
     * Returns the live request object, so callers fill its nested "bean" before sub and upFile use
     * it.
     */
    public JSONObject getBean() {
        return bean;
    }

    public List<SysFile> getImgList() {
        return imgList;
    }

    /**
     * The list upFile walks. It must be non-empty when flg 4 runs, and upIndex must be back at 0
     * unless a failed batch is being resumed.
     */
    public void setImgList(List<SysFile> imgList) {
        this.imgList = imgList;
    }

    public void setBean(JSONObject bean) {
        this.bean = bean;
    }
}
