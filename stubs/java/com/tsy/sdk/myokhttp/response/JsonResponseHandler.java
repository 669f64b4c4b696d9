// Stand-in for the MyOkHttp library: receives a JSON object reply or a failure, on the main thread.
package com.tsy.sdk.myokhttp.response;

import org.json.JSONObject;

public abstract class JsonResponseHandler {
    public void onSuccess(int statusCode, JSONObject response) {
    }

    public abstract void onFailure(int statusCode, String error_msg);
}
