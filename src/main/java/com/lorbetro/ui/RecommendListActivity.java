/*
 * Fetches one page of recommendations over HTTP when the device is online, then parses the body on
 * a background AsyncTask and appends the items to the list adapter. The transport callback, the
 * parser task and the UI updates share mAdapter, tvFenMu and mErrorLayout. Any older ParserTask is
 * cancelled before each new one starts, and onDestroy cancels whatever task is still pending.
 * Tapping the error layout sends the same request again.
 */
package com.lorbetro.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.RecommendAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.Recommend;
import com.lorbetro.bean.RecommendList;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class RecommendListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Prefix kept for cache entries of this screen.
     */
    public static final String CACHE_KEY = "recommend_key_";
    @InjectView(R.id.tv_fenzi)
    TextView tvFenZi;
    @InjectView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.rl_num)
    RelativeLayout rlNum;
    @InjectView(R.id.tv_fenmu)
    TextView tvFenMu;
    @InjectView(R.id.listview)
    ListView listview;

    private RecommendAdapter mAdapter;

    public ArrayList<Recommend> mDatas;
    /**
     * Sent as a string with every request; the first request asks for page "0" with size "6".
     */
    public int mCurrentPage = START_PAGE;

    public static final int PAGE_SIZE = 6;

    public static final int START_PAGE = 0;

    private ParserTask mParserTask;
    private AsyncTask<String, Void, List<Recommend>> mCacheTask;

    public static final String TAG = RecommendListActivity.class.getSimpleName();


    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
            executeParserTask(responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
            // A transport failure only changes the error layout's state; nothing is retried until
            // the layout is tapped.
            mErrorLayout.setErrorType(1);
        }
    };

    @Override
    protected boolean hasShowStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_listview;
    }

    @Override
    public void initView() {
        mAdapter = new RecommendAdapter(this, new ArrayList<Recommend>());
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);
        rlNum.setOnClickListener(this);

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the error layout's state before sending the same page request again.
                mErrorLayout.setErrorType(2);
                requestData(true);
            }
        });
    }

    @Override
    public void initData() {
        // Offline at start means no request and no change to the error layout.
        if (TDevice.hasInternet()) {
            sendRequestData();
        }
    }

    @Override
    protected void onDestroy() {

        // Both tasks are cancelled before super.onDestroy. AsyncTask then calls onCancelled
        // instead of onPostExecute, so no result touches views of a destroyed activity.
        cancelReadCacheTask();
        cancelParserTask();

        super.onDestroy();
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    private int getStartCurrentPage() {
        return START_PAGE;
    }

    private void requestData(boolean refresh) {
        sendRequestData();
    }

    private void sendRequestData() {
        HttpApi.getRecommendList(String.valueOf(mCurrentPage), String.valueOf(getCustomePageSize()), mHandler);
    }

    private int getCustomePageSize() {
        return PAGE_SIZE;
    }

    /**
     * Cancelling first ensures only the latest response can reach the adapter.
     */
    private void executeParserTask(byte[] data) {
        cancelParserTask();
        mParserTask = new ParserTask(data);
        mParserTask.execute();
    }

    /**
     * doInBackground stores its outcome in list and parserError, and onPostExecute reads those
     * fields on the UI thread.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {

        private byte[] responseData;
        private boolean parserError;
        private List<Recommend> list;

        public ParserTask(byte[] data) {
            responseData = data;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                RecommendList data = parseList(new ByteArrayInputStream(responseData));
                list = data.getList();

                // An empty or missing list counts as an error, so a non-zero ret_code, which
                // leaves the list unset, also lands here.
                if (list == null || list.size() == 0) {
                    parserError = true;
                }

            } catch (Exception e) {
                parserError = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // When parsing fails, nothing on screen changes, including the error layout.
            if (!parserError) {
                executeOnLoadDataSuccess(list);
                executeOnLoadFinish();
            }

        }
    }

    /**
     * tvFenMu shows the size of this batch only, not the adapter's total. setSelection jumps to
     * the batch's last index, for example position 5 for 6 items.
     */
    private void executeOnLoadDataSuccess(List<Recommend> data) {
        if (data != null) {
            mAdapter.addData(data);
            tvFenMu.setText(String.valueOf(data.size()));
            listview.setSelection(data.size() - 1);
        }
    }

    private void cancelReadCacheTask() {
        if (mCacheTask != null) {
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_num:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Reads the whole body and returns an empty RecommendList when ret_code is not 0. Otherwise
     * "data" must be a JSON array whose elements carry a "type" string and a "value" object
     * string. Each value becomes a Recommend with that type copied onto it. If toBean yields null,
     * setType throws, and doInBackground turns that into parserError.
     */
    private RecommendList parseList(InputStream in) throws Exception {
        RecommendList list = new RecommendList();
        String result = StringUtils.inputStream2String(in);
        if (JsonUtils.getIntFromJson(result, "ret_code") != 0) {
            return list;
        }

        String data = JsonUtils.getStringFromJson(result, "data");
        List<Recommend> temp = new ArrayList<>();
        JSONArray arr = JSON.parseArray(data);
        for (int i = 0; i < arr.size(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            String type = obj.getString("type");
            Recommend r = JsonUtils.toBean(obj.getString("value"), Recommend.class);
            r.setType(type);
            temp.add(r);
        }

        // The list stays unset when the array is empty, which ParserTask treats as an error.
        if (temp.size() != 0) {
            list.setList(temp);
        }

        return list;
    }

    private void executeOnLoadDataError(String error) {
    }

    private void executeOnLoadFinish() {
    }

    /**
     * Writes text under key, tagged with TAG, through putCacheKeyList off the UI thread.
     */
    private class SaveCacheTask extends AsyncTask<Void, Void, Void> {

        private String text;
        private String key;

        private SaveCacheTask(String text, String key) {
            this.text = text;
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            AppContext.getInstance().putCacheKeyList(key, TAG, text);
            return null;
        }
    }
}
