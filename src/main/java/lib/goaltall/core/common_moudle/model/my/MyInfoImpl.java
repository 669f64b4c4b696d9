/*
 * Loads and saves the current user's profile: loadData dispatches on flg to fetch the user or
 * student record, save them, upload a new avatar file or record the avatar URL. Callers set flg,
 * and any state the step reads such as useInfo, stuInfo, parArg or userImgPath, before each
 * loadData call. Results come back through onComplete with a key such as "user", "stu", "subok",
 * "upOk", "userImg", "upErr" or "err". Fetched records stay in useInfo and stuInfo, so later save
 * steps send those same objects. An avatar change takes two calls in order: flg 4 uploads the
 * local file and replaces userImgPath with the server's file URL, then flg 5 posts that URL.
 */
package lib.goaltall.core.common_moudle.model.my;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysStudent;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.service.ServiceUtils;

public class MyInfoImpl implements ILibModel {
	private String TAG ="MyInfoImpl";
	/**
	 * Set to "stu" to make a successful user save go on to save stuInfo as well.
	 */
	String parArg = "";
	private Context context;
	SysUser useInfo;
	SysStudent stuInfo;
	@Override
	public void setContext(Context context) {
		this.context=context;
	}
	/**
	 * Holds a local file path before upFile and the uploaded file's URL after a successful upload.
	 */
	String userImgPath = "";
	@Override
	public void loadData(OnLoadListener onLoadListener) {
		// Any flg other than 1 to 5, including the initial 0, does nothing and never calls the
		// listener.
		if(flg==1){
			getUserInfo(onLoadListener);
		}else if(flg==2){
			getStudentInfo(onLoadListener);
		}else if(flg==3){
			updateUserInfo(onLoadListener);
		}else if(flg==4){
			upFile(onLoadListener);
		}else if(flg==5){
			updateUserImg(onLoadListener);
		}
	}

	int flg=0;
	/**
	 * 请求数据
	 * @param onLoadListener
	 */
	private void getUpdateInfo(final OnLoadListener onLoadListener){
		String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "studentUpdate/list");
		LogUtil.i(TAG,"用户修改信息请求>>>>>>"+ JSON.toJSONString(useInfo));

		GtReqInfo reqInfo = new GtReqInfo();
		reqInfo.getCondition().add(new Condition("notUpdate", "EQ", "是"));
		LibBaseHttp.sendJsonRequest(useInfo, url,GtHttpResList.class,new IDataListener<GtHttpResList>() {
			@Override
			public void onSuccess(GtHttpResList obj) {
				LogUtil.i(TAG,"用户修改信息结果>>>>>>"+ JSON.toJSONString(obj));
				if(obj.isFlag()){
					onLoadListener.onComplete("updateInfo", "修改用户信息");
				}else{
					onLoadListener.onComplete("err", obj.getShortMessage());
				}
			}
			@Override
			public void onFailure(Exception e) {
				String msg = new ExceptionHandler().handlerByException(e);
				LogUtil.i(TAG,"用户修改信息：失败结果>>>>>>"+ msg);
				onLoadListener.onComplete("err", msg);
			}
		});
	}


	/**
	 * 请求数据
	 * @param onLoadListener
	 */
	private void updateUserInfo(final OnLoadListener onLoadListener){
		String url = GtHttpUrlUtils.getHttpReqUrl(context, "auth", "user/update1");
		LogUtil.i(TAG,"用户个人信息请求>>>>>>"+ JSON.toJSONString(useInfo));
		LibBaseHttp.sendJsonRequest(useInfo, url,GtHttpResList.class,new IDataListener<GtHttpResList>() {
			@Override
			public void onSuccess(GtHttpResList obj) {
				LogUtil.i(TAG,"用户个人信息请求结果>>>>>>"+ JSON.toJSONString(obj));
				if(obj.isFlag()){
					// With parArg "stu" the listener is told only after the student update
					// finishes, so a single "subok" covers both saves and a failure in either
					// reports "err".
					if("stu".equals(parArg)){
						updateStudentInfo(onLoadListener);
					}else{
						onLoadListener.onComplete("subok", "个人信息保存成功!");
					}
				}else{
					onLoadListener.onComplete("err", obj.getShortMessage());
				}
			}
			@Override
			public void onFailure(Exception e) {
				String msg = new ExceptionHandler().handlerByException(e);
				LogUtil.i(TAG,"用户个人信息更新：失败结果>>>>>>"+ msg);
				onLoadListener.onComplete("err", msg);
			}
		});
	}
	/**
	 * 修改用户头像
	 * @param onLoadListener
	 */
	private void updateUserImg(final OnLoadListener onLoadListener){
		// useInfo must be non-null, from a flg 1 fetch or setUseInfo, and userImgPath should
		// already hold the URL returned by upFile; the URL is also copied into useInfo, so the
		// local record shows the new photo whatever the server replies.
		String url = GtHttpUrlUtils.getHttpReqUrl(context, "auth", "user/updatePic?uid="+useInfo.getId()+"&picUrl="+userImgPath);
		useInfo.setPhotoUrl(userImgPath);
		LogUtil.i(TAG,"用户头像修改请求>>>>>>"+ JSON.toJSONString(useInfo));
		LibBaseHttp.sendJsonRequest(useInfo, url,GtHttpResList.class,new IDataListener<GtHttpResList>() {
			@Override
			public void onSuccess(GtHttpResList obj) {
				LogUtil.i(TAG,"用户头像修改结果>>>>>>"+ JSON.toJSONString(obj));
				if(obj.isFlag()){
					onLoadListener.onComplete("userImg", "头像修改成功");
				}else{
					onLoadListener.onComplete("err", obj.getShortMessage());
				}
			}
			@Override
			public void onFailure(Exception e) {
				String msg = new ExceptionHandler().handlerByException(e);
				LogUtil.i(TAG,"用户头像修改：失败结果>>>>>>"+ msg);
				onLoadListener.onComplete("err", msg);
			}
		});
	}


	public void upFile(final OnLoadListener onLoadListener) {
		String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "upload");
		HashMap<String, Object> parMap= new HashMap<>();
		parMap.put("file",new File(userImgPath));
		LibBaseHttp.uploadFile(parMap,url,GtHttpResList.class,new IDataListener<GtHttpResList>() {
			@Override
			public void onSuccess(GtHttpResList obj) {
				// Progress callbacks typed "loading" are ignored; only the final result reaches
				// the listener.
				if(!"loading".equals(obj.getType())){
					if(obj.isFlag()){
						String data = obj.getData();
						// The response data is parsed as a JSON object and its fileurl value
						// overwrites the local path, so a following flg 5 call sends the remote
						// URL.
						JSONObject js= JSONObject.parseObject(data);	
						userImgPath=js.getString("fileurl");
						onLoadListener.onComplete("upOk", "图片上传成功");
					}else{
						// Upload failures use "upErr" rather than "err", letting the caller tell
						// them apart from profile errors.
						onLoadListener.onComplete("upErr", "上传失败");
					}
				}
			}
			@Override
			public void onFailure(Exception e) {
				String msg = new ExceptionHandler().handlerByException(e);
				LogUtil.i(TAG,"文件上传：失败结果>>>>>>"+ msg);
				onLoadListener.onComplete("upErr", msg);
			}
		});
	}
	
	
	/**
	 * 请求数据
	 * @param onLoadListener
	 */
	private void updateStudentInfo(final OnLoadListener onLoadListener){
		// Sends the stuInfo held in memory, normally the record fetched with flg 2 and then edited
		// by the caller.
		String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "studentInfo/update1");
		LogUtil.i(TAG,"学生信息更新请求>>>>>>"+ JSON.toJSONString(stuInfo));
		LibBaseHttp.sendJsonRequest(stuInfo, url,GtHttpResList.class,new IDataListener<GtHttpResList>() {
			@Override
			public void onSuccess(GtHttpResList obj) {
				LogUtil.i(TAG,"学生信息更新结果>>>>>>"+ JSON.toJSONString(obj));
				if(obj.isFlag()){
					onLoadListener.onComplete("subok", "个人信息更新成功!");
				}else{
					onLoadListener.onComplete("err", obj.getShortMessage());
				}
			}
			@Override
			public void onFailure(Exception e) {
				String msg = new ExceptionHandler().handlerByException(e);
				LogUtil.i(TAG,"学生信息更新：失败结果>>>>>>"+ msg);
				onLoadListener.onComplete("err", msg);
			}
		});
	}
	private void getUserInfo(final OnLoadListener onLoadListener){
		// With no signed-in user the listener gets "err" and a broadcast with arg "init_stu" goes
		// to BOARD_MAIN_ACTIVITY before returning.
		if (GT_Config.sysUser == null){
			onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("arg", "init_stu");
			BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
			return;
		}
		
		SysUser us = GT_Config.sysUser;
		if (us!=null){
			ServiceUtils serviceUtils = new ServiceUtils();
			// The callback is attached after the request call; on "ok" the returned object
			// replaces useInfo, and any other flag passes arg on as the error text.
			serviceUtils.getUserInfoById(context, us.getId());
			serviceUtils.setI(new LibBaseCallback() {
				@Override
				public void callback(String flg, Object arg) {
					if ("ok".equals(flg)) {
						useInfo=(SysUser)arg;
						onLoadListener.onComplete("user","");
					} else {
						onLoadListener.onComplete("err", (String) arg);
					}
				}
			});
		}
	}	
	/**
	 * Same flow as getUserInfo but fetches the student record into stuInfo and reports "stu".
	 */
	private void getStudentInfo(final OnLoadListener onLoadListener){
		if (GT_Config.sysUser == null){
			onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("arg", "init_stu");
			BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
			return;
		}
		SysUser us = GT_Config.sysUser;
		if (us!=null){
			ServiceUtils serviceUtils = new ServiceUtils();
			serviceUtils.getStudentInfo(context, us.getId());
			serviceUtils.setI(new LibBaseCallback() {
				@Override
				public void callback(String flg, Object arg) {
					if ("ok".equals(flg)) {
						stuInfo=(SysStudent)arg;
						onLoadListener.onComplete("stu","");
					} else {
						onLoadListener.onComplete("err", (String) arg);
					}
				}
			});
		}
	}

	public String getParArg() {
		return parArg;
	}

	/**
	 * Only the value "stu" changes behaviour, in updateUserInfo.
	 */
	public void setParArg(String parArg) {
		this.parArg = parArg;
	}

	public int getFlg() {
		return flg;
	}

	/**
	 * Choose 1 fetch user, 2 fetch student, 3 save user, 4 upload avatar file or 5 save avatar URL
	 * before calling loadData.
	 */
	public void setFlg(int flg) {
		this.flg = flg;
	}

	public SysUser getUseInfo() {
		return useInfo;
	}

	public void setUseInfo(SysUser useInfo) {
		this.useInfo = useInfo;
	}

	public SysStudent getStuInfo() {
		return stuInfo;
	}

	public void setStuInfo(SysStudent stuInfo) {
		this.stuInfo = stuInfo;
	}
	public String getUserImgPath() {
		return userImgPath;
	}
	/**
	 * Give a local image path before flg 4; after a successful upload this field holds the server
	 * URL instead.
	 */
	public void setUserImgPath(String userImgPath) {
		this.userImgPath = userImgPath;
	}

}
