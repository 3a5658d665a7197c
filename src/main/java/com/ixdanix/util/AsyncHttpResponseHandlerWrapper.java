/*
 * Logs HTTP responses under a caller-supplied tag and keeps the decoded body in the public result
 * field. On a 401 failure it broadcasts the token-expired action, which TokenBroadcastReceiver
 * turns into a redirect to login.
 */
package com.ixdanix.util;

import android.content.Intent;

import com.app.core.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.util.StringUtils;
import com.ixdanix.receiver.BroadcastActions;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class AsyncHttpResponseHandlerWrapper extends AsyncHttpResponseHandler {
    /**
     * Stays null until a call brings a non-empty body; a later call with an empty body does not
     * reset it.
     */
    public String result=null;

    private String TAG;
    public AsyncHttpResponseHandlerWrapper(String TAG){
        this.TAG = TAG;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Any exception here, including one from decoding the body, is only printed, so result
            // keeps its previous value.
            if(responseBody.length!=0) {
                result = StringUtils.inputStream2String(new ByteArrayInputStream(responseBody));
                LogUtils.d(TAG, "success,code = " + statusCode + "," + result);
            }else {
                LogUtils.d(TAG, "success,code = " + statusCode + "," + "empty body");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if(statusCode==401)
        {
            // Sent through the application context before the body is read, so it fires even if
            // reading the body fails.
            AppContext.getInstance().sendBroadcast(new Intent(BroadcastActions.ACTION_TOKEN_EXPIRED));
        }
        try {
            if(responseBody!=null && responseBody.length!=0) {
                result = StringUtils.inputStream2String(new ByteArrayInputStream(responseBody));
                LogUtils.d(TAG, "fail,code = " + statusCode + "," + result);
            }else {
                LogUtils.d(TAG, "fail,code = " + statusCode + "," + "empty body");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            error.printStackTrace();
        }
    }


}
