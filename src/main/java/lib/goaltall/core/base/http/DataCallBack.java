/*
 * Callback pair for an HTTP request: it receives the response string on success, or the okhttp
 * Request and its IOException on failure.
 */
package lib.goaltall.core.base.http;

import java.io.IOException;

import okhttp3.Request;

public interface DataCallBack {

	/**
	 * 请求成功
	 */
	public void requestSuccess(String response) throws Exception;
	
	/**
	 * 请求失败
	 */
	public void requestFailure(Request request, IOException e);
}
