/*
 * A model for club screens that sends JSON requests to the "oa" service and stores each parsed
 * result in a field, which the caller reads after its listener fires. Before calling loadData, the
 * caller sets flg and whatever inputs that request needs, such as currObj, subObj, hid or pageNum;
 * loadData then sends exactly one request. getDetail is reached only by calling it directly. Every
 * request ends with a single OnLoadListener.onComplete call: a tag naming the result on success,
 * or "err" with a message when the server's flag is false or the call fails.
 */
package lib.goaltall.core.common_moudle.model.oa;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.oa.ActivityBaoming;
import lib.goaltall.core.common_moudle.entrty.oa.BaomingLiuyan;
import lib.goaltall.core.common_moudle.entrty.oa.SheTuanInfo;
import lib.goaltall.core.common_moudle.entrty.oa.SheTuanUser;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class SheTuanHuodongUsersImpl implements ILibModel {
	private String TAG = "SheTuanInfoImpl";
	/**
	 * Page size for getList, getDetail and getComment; getUsers and getHudongUsers always ask for
	 * page 1 with 100 rows instead.
	 */
	int pageSize = 15;
	/**
	 * One-based page shared by getList, getDetail and getComment; a value of 1 makes the paged
	 * lists reset, and higher values make them append.
	 */
	int pageNum = 1;
	/**
	 * Picks the request loadData sends: 1 club list, 2 comments, 3 submit comment, 4 club members,
	 * 5 activity participants.
	 */
	int flg = 0;
	List<SheTuanInfo> wList = new ArrayList<>();
	SheTuanInfo currObj;   // 当前 社团信息
	List<BaomingLiuyan> liuyanList = new ArrayList<>();
	private Context cont; //上下文
	JSONObject temObj;   // 临时存储变量
	/**
	 * Request body for subComment, sent as given; it must be set before flg 3 is loaded.
	 */
	JSONObject subObj;
	/**
	 * Value matched against "number" by getDetail.
	 */
	String number = "";  //活动的 编号
	ActivityBaoming detailInfo;   //活动的 详情
	List<SheTuanUser> userLi = new ArrayList<>();  //协会 会员列表
	/**
	 * Value matched against "actId" by getHudongUsers; while it is still the empty default, that
	 * filter compares against an empty string.
	 */
	String hid = "";  //社团活动的  hid
	List<JSONObject> huodongUsers = new ArrayList<>();  // 参加 社团活动的  用户



	@Override
	public void setContext(Context context) {
		this.cont = context;
	}

	@Override
	public void loadData(OnLoadListener onLoadListener) {
		// For flg 0 (the default) or any value outside 1 to 5, no request is sent and the listener
		// is never called.
		if (flg == 1) {
			getList(onLoadListener);  // 获取 社团列表
		} else if (flg == 2) {
			getComment(onLoadListener);// 获取 留言列表
		} else if (flg == 3) {
			subComment(onLoadListener);
		} else if (flg == 4) {
			getUsers(onLoadListener);
		} else if (flg == 5) {
			getHudongUsers(onLoadListener);
		}
	}

	/*
	  获取 社团列表
	  */
	public void getList(final OnLoadListener lis) {
		String path = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "club/findClubs");
		final GtReqInfo request = new GtReqInfo();
		// Filters to one status value and sorts newest first; paging comes from the shared pageNum
		// and pageSize.
		request.getCondition().add(new Condition("status", "EQ", "有效"));
		request.getOrder().add(new Order("createTime", "DESC"));
		//分页
		request.setPage(new Page(pageNum, pageSize));
		LogUtil.i(TAG, "活动列表发送请求>>>>>>" + JSON.toJSONString(request));
		LibBaseHttp.sendJsonRequest(request, path, GtHttpResList.class, new IDataListener<GtHttpResList>() {

			@Override
			public void onSuccess(GtHttpResList t) {
				LogUtil.i(TAG,"活动列表请求结果>>>>>>"+JSON.toJSONString(t));
				if(t.isFlag()){
					// Turns the untyped datas into typed objects by serializing them to a JSON
					// string and parsing that back as a list of SheTuanInfo.
					List<SheTuanInfo> list = JSONArray.parseArray(JSONArray.toJSONString(t.getDatas())).toJavaList(SheTuanInfo.class);
					// Page 1 replaces the list, while later pages append to it: with pageSize 15,
					// loading page 1 and then page 2 leaves up to 30 items in wList.
					if (pageNum == 1) {
						wList.clear();
						wList.addAll(list);
					} else {
						wList.addAll(list);
					}
					lis.onComplete("ok", t.getMessage());

				}else{
					lis.onComplete("err", t.getShortMessage());
				}
			}

			@Override
			public void onFailure(Exception e) {
				// The failure becomes a readable message through ExceptionHandler, which is logged
				// and passed with the "err" tag.
				String ms=new ExceptionHandler().handlerByException(e);;
				LogUtil.i(TAG,"活动报名列表："+"失败结果>>>>>>"+ms);
				lis.onComplete("err", ms);
			}
		});

	}


	/*
  获取 活动详情
  */
	public void getDetail(final OnLoadListener lis) {
		String path = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "applyActivitys/list");
		final GtReqInfo request = new GtReqInfo();
		request.getCondition().add(new Condition("number", "EQ", number));
		request.getOrder().add(new Order("createTime", "DESC"));
		//分页
		request.setPage(new Page(pageNum, pageSize));
		LogUtil.i(TAG, "活动详情发送请求>>>>>>" + JSON.toJSONString(request));
		LibBaseHttp.sendJsonRequest(request, path, GtHttpResList.class, new IDataListener<GtHttpResList>() {

			@Override
			public void onSuccess(GtHttpResList t) {
				LogUtil.i(TAG,"活动详情请求结果>>>>>>"+JSON.toJSONString(t));
				if(t.isFlag()){
					List<ActivityBaoming> li = JSONArray.parseArray(JSONArray.toJSONString(t.getDatas())).toJavaList(ActivityBaoming.class);
					// Only the first match is kept; if none comes back, detailInfo keeps its
					// earlier value but "detail" is still reported.
					if(li!=null&&li.size()>0){
						detailInfo = li.get(0);
					}
					lis.onComplete("detail", t.getMessage());

				}else{
					lis.onComplete("err", t.getShortMessage());
				}
			}

			@Override
			public void onFailure(Exception e) {
				String ms=new ExceptionHandler().handlerByException(e);;
				LogUtil.i(TAG,"活动报名列表："+"失败结果>>>>>>"+ms);
				lis.onComplete("err", ms);
			}
		});

	}





	/*
   * 社团留言列表
   * @param listener
   */
	public void getComment(final OnLoadListener listener) {
		String path = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "clubComm/list");
		final GtReqInfo request = new GtReqInfo();
		// Needs currObj to be set first: a null currObj throws a NullPointerException here, before
		// any request is sent.
		request.getCondition().add(new Condition("clubId", "eq", currObj.getId()));
		request.getOrder().add(new Order("createTime", "DESC"));
		//分页
		request.setPage(new Page(pageNum, pageSize));
		LogUtil.i(TAG, "留言列表请求>>>>>>" + JSON.toJSONString(request));
		LibBaseHttp.sendJsonRequest(request, path, GtHttpResList.class, new IDataListener<GtHttpResList>() {

			@Override
			public void onSuccess(GtHttpResList t) {
				LogUtil.i(TAG,"留言列表请求结果>>>>>>"+JSON.toJSONString(t));
				if(t.isFlag()){
					List<BaomingLiuyan> li = JSONArray.parseArray(JSONArray.toJSONString(t.getDatas())).toJavaList(BaomingLiuyan.class);
					// Same reset-or-append rule as getList, applied to liuyanList and reported
					// with the "liuyan" tag.
					if (pageNum == 1) {
						liuyanList.clear();
						liuyanList.addAll(li);
					} else {
						liuyanList.addAll(li);
					}
					listener.onComplete("liuyan", t.getMessage());

				}else{
					listener.onComplete("err", t.getShortMessage());
				}
			}

			@Override
			public void onFailure(Exception e) {
				String ms=new ExceptionHandler().handlerByException(e);;
				LogUtil.i(TAG,"留言列表列表："+"失败结果>>>>>>"+ms);
				listener.onComplete("err", ms);
			}
		});


	}


	/*
   * 提交留言
   * @param listener
   */
	public void subComment(final OnLoadListener listener) {
		String path = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "clubComm/save");

		LogUtil.i(TAG, "留言添加请求>>>>>>" + JSON.toJSONString(subObj));
		// The body goes out as it is, without a GtReqInfo wrapper, and a success leaves liuyanList
		// unchanged.
		LibBaseHttp.sendJsonRequest(subObj, path, GtHttpResList.class, new IDataListener<GtHttpResList>() {

			@Override
			public void onSuccess(GtHttpResList t) {
				LogUtil.i(TAG,"留言添加请求结果>>>>>>"+JSON.toJSONString(t));
				if(t.isFlag()){
					listener.onComplete("sub", t.getMessage());

				}else{
					listener.onComplete("err", t.getShortMessage());
				}
			}

			@Override
			public void onFailure(Exception e) {
				String ms=new ExceptionHandler().handlerByException(e);;
				LogUtil.i(TAG,"留言添加："+"失败结果>>>>>>"+ms);
				listener.onComplete("err", ms);
			}
		});


	}


	/*
   * 获取 协会会员 列表
   * @param listener
   */
	public void getUsers(final OnLoadListener listener) {
		// The club id goes into the URL path rather than into a condition, so currObj must be
		// non-null here as well.
		String path = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "club/findStudentsByClubId/"+currObj.getId());
		final GtReqInfo request = new GtReqInfo();
		request.getOrder().add(new Order("createTime", "DESC"));
		//分页
		request.setPage(new Page(1, 100));
		LogUtil.i(TAG, "成员列表请求>>>>>>" + JSON.toJSONString(request));
		LibBaseHttp.sendJsonRequest(request, path, GtHttpResList.class, new IDataListener<GtHttpResList>() {

			@Override
			public void onSuccess(GtHttpResList t) {
				LogUtil.i(TAG,"成员列表请求结果>>>>>>"+JSON.toJSONString(t));
				if(t.isFlag()){
					String ss = JSONArray.toJSONString(t.getDatas());
					// Replaces userLi with a new list instead of appending, so the new list is
					// what getUserLi returns.
					userLi = JSONArray.parseArray(ss).toJavaList(SheTuanUser.class);
					listener.onComplete("user", t.getMessage());

				}else{
					listener.onComplete("err", t.getShortMessage());
				}
			}

			@Override
			public void onFailure(Exception e) {
				String ms=new ExceptionHandler().handlerByException(e);;
				LogUtil.i(TAG,"成员列表列表："+"失败结果>>>>>>"+ms);
				listener.onComplete("err", ms);
			}
		});

	}


	/*
   * 获取 参加 社团活动的  会员
   * @param listener
   */
	public void getHudongUsers(final OnLoadListener listener) {
		String path = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "actStus/findActivityStus");
		final GtReqInfo request = new GtReqInfo();
		request.getCondition().add(new Condition("actId", "eq", hid));
		request.getOrder().add(new Order("createTime", "DESC"));
		//分页
		request.setPage(new Page(1, 100));
		LogUtil.i(TAG, "成员列表请求>>>>>>" + JSON.toJSONString(request));
		LibBaseHttp.sendJsonRequest(request, path, GtHttpResList.class, new IDataListener<GtHttpResList>() {

			@Override
			public void onSuccess(GtHttpResList t) {
				LogUtil.i(TAG,"成员列表请求结果>>>>>>"+JSON.toJSONString(t));
				if(t.isFlag()){
					String ss = JSONArray.toJSONString(t.getDatas());
					// Participants stay as raw JSONObjects; this method reports the same "user"
					// tag as getUsers, so callers tell the two apart by the flg they set.
					huodongUsers = JSONArray.parseArray(ss).toJavaList(JSONObject.class);
					listener.onComplete("user", t.getMessage());

				}else{
					listener.onComplete("err", t.getShortMessage());
				}
			}

			@Override
			public void onFailure(Exception e) {
				String ms=new ExceptionHandler().handlerByException(e);;
				LogUtil.i(TAG,"成员列表列表："+"失败结果>>>>>>"+ms);
				listener.onComplete("err", ms);
			}
		});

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

	/**
	 * Setting this back to 1 before the next load makes getList and getComment clear their lists
	 * instead of appending.
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getFlg() {
		return flg;
	}

	public void setFlg(int flg) {
		this.flg = flg;
	}

	public List<JSONObject> getHuodongUsers() {
		return huodongUsers;
	}

	public void setHuodongUsers(List<JSONObject> huodongUsers) {
		this.huodongUsers = huodongUsers;
	}

	public List<SheTuanInfo> getwList() {
		return wList;
	}

	/**
	 * Swaps the list object that getList later clears and appends to, so references the caller
	 * held to the old list stop seeing new pages.
	 */
	public void setwList(List<SheTuanInfo> wList) {
		this.wList = wList;
	}

	public SheTuanInfo getCurrObj() {
		return currObj;
	}

	public void setCurrObj(SheTuanInfo currObj) {
		this.currObj = currObj;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public JSONObject getTemObj() {
		return temObj;
	}

	public void setTemObj(JSONObject temObj) {
		this.temObj = temObj;
	}

	public List<BaomingLiuyan> getLiuyanList() {
		return liuyanList;
	}

	/**
	 * Swaps the list object that getComment clears and appends to.
	 */
	public void setLiuyanList(List<BaomingLiuyan> liuyanList) {
		this.liuyanList = liuyanList;
	}

	public JSONObject getSubObj() {
		return subObj;
	}

	public void setSubObj(JSONObject subObj) {
		this.subObj = subObj;
	}

	public List<SheTuanUser> getUserLi() {
		return userLi;
	}

	public void setUserLi(List<SheTuanUser> userLi) {
		this.userLi = userLi;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public ActivityBaoming getDetailInfo() {
		return detailInfo;
	}

	public void setDetailInfo(ActivityBaoming detailInfo) {
		this.detailInfo = detailInfo;
	}
}
