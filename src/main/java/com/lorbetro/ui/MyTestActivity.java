/*
 * Makes one list request for the logged-in user and prints parts of the reply to standard output.
 * beforeInitView loads the user and registers a receiver for token-update broadcasts only when
 * someone is logged in. onCreate then sends the request only if a user was loaded. The receiver
 * copies the app's current token onto that user, and onDestroy unregisters it, tolerating the case
 * where it was never registered.
 */
package com.lorbetro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.User;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.apache.http.Header;

public class MyTestActivity extends BaseActivity {


    /**
     * Keeps mUser's token in step with the app's after an intent_action_token_update broadcast. It
     * is registered only after mUser is loaded, so mUser is set whenever it runs.
     */
    private BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("intent_action_token_update")){

                //更新操作
                mUser.setToken(AppContext.getInstance().getToken());
            }
        }
    };
    private User mUser;
    /**
     * Decodes the body to text. When ret_code is 0 it reads total_rows and data as integers and
     * prints them; any other code produces no further output.
     */
    AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {


            System.out.println("访问网络成功了。。。。。" + Arrays.toString(bytes));
            String json = null;
            try {
                json = StringUtils.inputStream2String(new ByteArrayInputStream(bytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //判断错误码
            int ret = JsonUtils.getIntFromJson(json, "ret_code");
            if (ret == 0) {

                //以下为数据，

                System.out.println("你好么我真的很好啊");
                System.out.println("核力量");
                int total_row = JsonUtils.getIntFromJson(json, "total_rows");
                System.out.println("total_rows" + total_row);
                System.out.println("我们劳动人民有力量");
                int data = JsonUtils.getIntFromJson(json, "data");
                System.out.println("data" + data);

            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        beforeInitView();

        if (mUser != null) {
            requestData();
        }


    }

    private void requestData() {
        // Sends the fixed numeric arguments along with the user's uid, the app's time difference
        // and the current token; the reply goes to mHandler.
        HttpApi.getLevelListInShopList(String.valueOf(0), String.valueOf(8), 151, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(),mUser.getToken(), mHandler);
    }

    protected void beforeInitView() {
        if (AppContext.getInstance().isLogin()) {

            //获取用户对象
            mUser = AppContext.getInstance().getLoginUser();

            IntentFilter filter=new IntentFilter("intent_action_token_update");

            registerReceiver(mReceiver,filter);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering throws IllegalArgumentException when the receiver was never
            // registered, as for a logged-out user, so that case is swallowed.
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Override
    public void onClick(View v) {

    }
}
