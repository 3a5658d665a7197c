/*
 * Paged list of the logged-in user's collected items, six per page, counted from zero.
 * sendRequestData asks HttpApi for a page, and executeParserTask checks ret_code. Code 0 is parsed
 * on a background ParserTask and other codes go to handleFailureType, which may update the time
 * offset, renew the token or just retry. The retry reuses the current page and the page size. A
 * token-update receiver, registered only when a user is logged in, keeps mUser's token current.
 * Tapping an item starts one of two detail activities chosen by the item's type.
 */
package com.lorbetro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorbetro.AppContext;
import com.lorbetro.adapter.MyCollectAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.CollectBean;
import com.lorbetro.bean.CollectList;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseListFragment<CollectBean> implements OnTokenUpdateListener {

    /**
     * Passed to requestToken and handed back to OnTokenSuccess and onTokenFailed, which ignore it.
     */
    public static final int GET_TYPE = 9;
    protected static final String TAG = MyCollectFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "my_collect_list";
    private User mUser;
    private ParserTask mParserTask;
    /**
     * Set in onDestroy so doPreviousAction stops issuing requests after teardown.
     */
    private boolean isActivityFinished = false;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_token_update")) {
                mUser.setToken(AppContext.getInstance().getToken());

            }
        }
    };

    @Override
    protected void beforeInitView() {
        // When not logged in mUser stays null. The receiver is then never registered,
        // sendRequestData shows an error instead of requesting, and onDestroy skips unregistering.
        if (AppContext.getInstance().isLogin()) {
            mUser = AppContext.getInstance().getLoginUser();
            IntentFilter filter = new IntentFilter("intent_action_token_update");
            getActivity().registerReceiver(mReceiver, filter);
        }

    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected int getCustomePageSize() {
        // Used both by sendRequestData and by the retry in doPreviousAction, so a retried page has
        // the same bounds.
        return 6;
    }

    @Override
    protected int getStartCurrentPage() {
        return 0;
    }

    @Override
    protected void initOtherSetup() {
        mAdapter.setActivity(getActivity());

    }

    @Override
    protected void executeParserTask(byte[] data) {
        try {
            String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
            if (errorCode == 0) {
                executeRealParserTask(result);
            } else {
                handleFailureType(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideWaitDialog();
        }

    }

    private void handleFailureType(String result) {
        int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
        // -9 stores the server time via updateTime and then repeats the request for the same page.
        if (errorCode == -9) {
            AppContext.getInstance().updateTime(result);
            doPreviousAction();
        } else if (errorCode == -8) {
            // -8 asks for a new token; AppContext then calls OnTokenSuccess or onTokenFailed on
            // this fragment.
            AppContext.getInstance().requestToken(this, GET_TYPE);
        } else if (errorCode == -24){
            // -24 repeats the request unchanged.
            doPreviousAction();
        } else {
            // Any other code ends the wait and shows the server's err_msg.
            hideWaitDialog();
            AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
        }
    }

    private void executeRealParserTask(String result) {
        // A running parse is cancelled first, so only the most recent response is parsed.
        cancelParserTask();
        mParserTask = new ParserTask(result);
        mParserTask.execute();

    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    @Override
    public void onDestroy() {
        // the receiver is only registered for a logged-in user
        if (mUser != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        // Set before super.onDestroy, so a retry that arrives afterwards is skipped.
        isActivityFinished = true;
        super.onDestroy();
    }

    private void doPreviousAction() {
        // Same request as sendRequestData, skipped once destroyed.
        if (!isActivityFinished) {
            HttpApi.getMyCollectList(String.valueOf(mUser.getUid()),
                    AppContext.getInstance().getTimeDifferent(),
                    mUser.getToken(), mCurrentPage, getCustomePageSize(), mHandler);
        }

    }

    /**
     * data must be a JSON array whose elements each hold a type and a value, where value is itself
     * a JSON string decoded into a CollectBean. For example, one element with type "an" yields one
     * bean of type "an". An empty array leaves the list unset, and a non-array or missing field
     * throws, which ParserTask catches.
     */
    protected ListEntity<CollectBean> parseList(String result) {
        CollectList list = new CollectList();

        String data = JsonUtils.getStringFromJson(result, "data");
        List<CollectBean> temp = new ArrayList<>();
        JSONArray arr = JSON.parseArray(data);
        CollectBean bean;
        JSONObject obj;
        for (int i = 0; i < arr.size(); i++) {
            obj = arr.getJSONObject(i);
            String type = obj.getString("type");
            bean = JsonUtils.toBean(obj.getString("value"), CollectBean.class);
            bean.setType(type);
            temp.add(bean);
        }

        if (temp.size() != 0) {
            list.setList(temp);
        }
        return list;
    }

    @Override
    protected ListBaseAdapter<CollectBean> getListAdapter() {
        return new MyCollectAdapter();
    }

    @Override
    protected void sendRequestData() {
        if (mUser == null) {
            // Not logged in: no request is sent and the error layout is set instead.
            mErrorLayout.setErrorType(6);
        } else {
            HttpApi.getMyCollectList(String.valueOf(mUser.getUid()),
                    AppContext.getInstance().getTimeDifferent(),
                    mUser.getToken(), mCurrentPage, getCustomePageSize(), mHandler);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the data size is the row after the last item and is ignored.
        if (position == mAdapter.getData().size()) {
            return;
        }

        CollectBean bean = (CollectBean) mAdapter.getData().get(position);
        Uri uri = Uri.parse("twz_info://process");
        Intent intent;
        // Type "an" picks the first action and any other type the second; both carry the same uri,
        // the nid extra and request code 35.
        if (bean.getType().equals("an")) {
            intent = new Intent("com.lorbetro.ui.kewendetailactivity", uri);
        } else {
            intent = new Intent("com.lorbetro.ui.kepingdetailactivity", uri);
        }
        intent.putExtra("nid", bean.getNid());
        intent.putExtra("tag", "tag");
        getActivity().startActivityForResult(intent, 35);
    }

    @Override
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        int size = data.size();
        CollectBean bean = null;
        if (entity instanceof CollectBean) {
            bean = (CollectBean) entity;
        }
        if (bean == null) {
            return true;
        }
        if (entity != null) {
            for (int i = 0; i < size; i++) {
                if (bean.getNid() == ((CollectBean) data.get(i)).getNid()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected long getAutoRefreshTime() {
        // Evaluates to 43200.
        return 60 * 24 * 30;
    }

    @Override
    protected boolean needAutoRefresh() {
        return true;
    }

    @Override
    protected ListEntity<CollectBean> readList(Serializable seri) {
        // The cached object must be a CollectList or this cast throws.
        return (CollectList) seri;
    }

    @Override
    public void OnTokenSuccess(int type) {
        // The new token is copied into mUser before retrying, so the retry sends it.
        mUser.setToken(AppContext.getInstance().getToken());
        doPreviousAction();
    }

    @Override
    public void onTokenFailed(int type) {
        // No retry on failure; the wait ends with a fixed error toast.
        hideWaitDialog();
        AppContext.showToastShort("无法连接到服务器，请稍后再试");

    }

    /**
     * parseList runs in doInBackground off the main thread, and the list is delivered in
     * onPostExecute on the main thread.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {

        private final int TIME_OUT = 1;
        private final int DATA_ERROR = 3;
        private String result;
        private boolean parserError;
        private List<CollectBean> list;
        private int errorType;

        public ParserTask(String result) {
            this.result = result;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ListEntity<CollectBean> data = parseList(result);
                list = data.getList();
            } catch (Exception e) {
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (parserError) {
                // A failed parse shows the cached list for this key instead of the response.
                readCacheData(getCacheKey());
            } else {
                executeOnLoadDataSuccess(list);
                executeOnLoadFinish();
            }
        }
    }
}
