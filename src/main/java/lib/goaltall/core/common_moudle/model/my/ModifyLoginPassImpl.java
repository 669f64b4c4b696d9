/*
 * Changes the signed-in user's login password with one auth request built from the values given to
 * setArg, then reports the result to the caller's listener. Each password is joined with the
 * current user number and hashed with MD5 before it goes into the query string. On success the
 * saved LOGIN_PASS and LOGIN_USER preference entries are removed.
 */
package lib.goaltall.core.common_moudle.model.my;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.support.core.db.SharePreferenceTools;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.MD5Util;

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;

public class ModifyLoginPassImpl implements ILibModel {

	private String TAG = "ModifyLoginPassImpl";
	String pass,pass2;
	Context context;
	/**
	 * Must be called before loadData: pass is the current password and pass2 the new one, both as
	 * plain text.
	 */
	public void setArg(String pass,String pass2){
		this.pass=pass;
		this.pass2=pass2;
	}
	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void loadData(final OnLoadListener onLoadListener) {
		// Stays empty when no user is loaded, so each hash then covers only the password text.
		String username="";
		if(GT_Config.sysUser!=null){
			username = GT_Config.sysUser.getUserNumber();
		}
		// The request body is null and everything travels in the query; confirmPwd is built from
		// pass2 exactly like newPwd, so both carry the same hash.
		LibBaseHttp.sendJsonRequest(null, GtHttpUrlUtils.getHttpReqUrl(context, "auth", "user/v2/reset/pwd?oldPwd="+ MD5Util.MD5(pass+username)+"&newPwd="+MD5Util.MD5(pass2+username)+"&confirmPwd="+MD5Util.MD5(pass2+username)),GtHttpResList.class,new IDataListener<GtHttpResList>() {
			@Override
			public void onSuccess(GtHttpResList obj) {
				LogUtil.i(TAG,"修改登录密码结果>>>>>>"+ JSON.toJSONString(obj));
				if(obj.isFlag()){
					//删除信息
					SharePreferenceTools.delConfig("LOGIN_PASS",context);
					SharePreferenceTools.delConfig("LOGIN_USER",context);
					onLoadListener.onComplete("subok", "密码修改成功,下次将使用新密码进行登录!");
				}else{
					// Server-side refusals and transport failures both report "err", with the
					// server's short message or the handled exception text.
					onLoadListener.onComplete("err", obj.getShortMessage());
				}
			}
			@Override
			public void onFailure(Exception e) {
				String msg = new ExceptionHandler().handlerByException(e);
				LogUtil.i(TAG,"修改登录密码:失败结果>>>>>>"+ msg);
				onLoadListener.onComplete("err", msg);
			}
		});
	}

}
