/*
 * Shows a paged list of comments for the item whose id arrives as the "nid" extra, and lets a
 * logged-in user post a comment or reply to one. Pull-to-refresh and reaching the list footer both
 * call requestData, which fetches a page into getInfoHandler. Every response passes through
 * executeParserAllTask: on "ret_code" 0 it goes to a background AsyncTask, otherwise
 * handleFailureType resends, refreshes the token or shows the server message. Parsed pages are
 * merged by executeInfoList, while a posted comment or reply becomes one bean inserted at the top
 * or under its parent. The static mState and mCurrentPage are shared by the refresh, scroll and
 * failure paths, and a receiver registered in initView keeps mUser in step with login broadcasts
 * until onDestroy.
 */
package com.lorbetro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.CommentAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.CommentBean;
import com.lorbetro.bean.CommentList;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.CircleImageView;
import com.lorbetro.widget.EmojiFilter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 评论和回复都在此操作
 */
public class CommentActivity extends BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, OnTokenUpdateListener {

    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.fragment_ptr_frame)
    PtrFrameLayout ptr;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_reply)
    TextView tvReply;
    @InjectView(R.id.iv_icon)
    CircleImageView ivIcon;
    @InjectView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_input)
    EditText etInput;
    @InjectView(R.id.btn_send)
    Button btnSend;

    /**
     * subject, cid and pname describe the comment being replied to; onReply sets them, and the
     * send click and doPreviousAction read them.
     */
    private String subject;
    private int cid;
    private String pname;
    /**
     * The trimmed text of the last send; doPreviousAction posts it again when the server asks for
     * the request to be repeated.
     */
    private String content;
    private String title;


    public final static int SEND = 7;
    /**
     * Load states held in mState; while it is STATE_REFRESH or STATE_LOADMORE, both
     * pull-to-refresh and scroll paging are refused.
     */
    public final static int STATE_NONE = 0;
    public final static int STATE_REFRESH = 1;
    public final static int STATE_LOADMORE = 2;
    public final static int STATE_NOMORE = 3;
    public final static int STATE_PRESSNONE = 4;
    /**
     * Being static, it keeps its value across instances of this activity; executeOnLoadFinish puts
     * it back to STATE_NONE after each list load attempt.
     */
    public static int mState = STATE_NONE;

    /**
     * Request types carried through executeParserAllTask, handleFailureType and doPreviousAction;
     * together with INFO_LIST (5) the values must stay distinct for those switches to route
     * correctly.
     */
    public final int COMMENT_TYPE = 8;
    public final int REPLY_TYPE = 9;

    /**
     * Page index sent with each list request; it starts at getStartCurrentPage() (0), grows by one
     * before a load-more and shrinks again when that load fails.
     */
    private int mCurrentPage = 0;

    private CommentAdapter mAdapter;
    /**
     * Adapter position of the comment being replied to; a successful reply is inserted at
     * mPosition + 1.
     */
    private int mPosition;
    /**
     * Item id from the "nid" extra, 0 when the extra is absent; with 0, initView shows the error
     * layout and skips the list setup.
     */
    private int nid;
    /**
     * Null while logged out; the send, reply, report and input clicks all test it before doing
     * anything.
     */
    private User mUser;
    private ParserTask mParserTask;
    private ParserCommentTask mCommentTask;
    public final static int INFO_LIST = 5;

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field hides the "@name:" label, and since onClick chooses reply over
            // comment by that label's visibility, the next send becomes a plain comment.
            if (s.length() == 0) {
                tvReply.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Falls back to the unlogged icon both when there is no user and when the user's icon URL is
     * empty; otherwise the URL is loaded into ivIcon.
     */
    private void changeIcon() {
        if (mUser == null) {
            ivIcon.setImageResource(R.drawable.user_icon_unlogin);
        } else {
            String iconUrl = mUser.getIcon();
            if (StringUtils.isEmpty(iconUrl)) {
                ivIcon.setImageResource(R.drawable.user_icon_unlogin);
            } else {
                ImageLoaderHelper.displayImageUserIcon(ivIcon, iconUrl);
            }
        }
    }

    /**
     * Listens for the three actions registered in initView; each action is tested separately, so
     * one broadcast runs at most its own branch.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("intent_action_logout")) {
                mUser = null;
                changeIcon();
            }
            if (action.equals("intent_action_user_change")) {
                mUser = AppContext.getInstance().getLoginUser();
                changeIcon();
            }
            // A token update only changes the token on the existing user object, so it is ignored
            // while logged out.
            if (action.equals("intent_action_token_update") && mUser != null) {
                mUser.setToken(AppContext.getInstance().getToken());
            }
        }
    };

    /**
     * Reads the extras, registers the receiver, wires the input and buttons, then either shows the
     * error layout (nid 0) or builds the adapter and starts the first page load.
     */
    @Override
    public void initView() {
        Intent data = getIntent();
        nid = data.getIntExtra("nid", 0);
        title = data.getStringExtra("title");
        tvTitle.setText(title);
        IntentFilter filter = new IntentFilter("intent_action_logout");
        filter.addAction("intent_action_user_change");
        filter.addAction("intent_action_token_update");
        registerReceiver(mReceiver, filter);
        if (AppContext.getInstance().isLogin()) {
            mUser = AppContext.getInstance().getLoginUser();
        } else {
            mUser = null;
        }
        changeIcon();
        initPtr();
        etInput.addTextChangedListener(inputWatcher);
        // setFilters replaces the whole filter array, so EmojiFilter is the only input filter left
        // on the field.
        etInput.setFilters(new InputFilter[]{new EmojiFilter()});
        // Taps on the input reach onClick, which sends logged-out users to the login guide.
        etInput.setOnClickListener(this);
        mListView.setDividerHeight(2);
        ivBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        // Without an item id nothing can be requested, so the list listeners, the adapter and the
        // first request are all skipped.
        if (nid == 0) {
            mErrorLayout.setErrorType(1);
        } else {
            // Tapping the error layout restarts from the first page as a refresh.
            mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPage = getStartCurrentPage();
                    mState = STATE_REFRESH;
                    mErrorLayout.setErrorType(2);
                    requestData(true);
                }
            });
            mListView.setOnItemClickListener(this);
            mListView.setOnScrollListener(this);
            mErrorLayout.setErrorType(2);
            // An existing adapter is reattached without a request; otherwise a new one is created,
            // and because requestDataIfViewCreated returns true here the first page is requested
            // at once.
            if (mAdapter != null) {
                mListView.setAdapter(mAdapter);
                mErrorLayout.setErrorType(4);
            } else {
                mAdapter = new CommentAdapter();
                mListView.setAdapter(mAdapter);
                if (requestDataIfViewCreated()) {
                    mErrorLayout.setErrorType(2);
                    mState = STATE_NONE;
                    requestData(true);
                } else {
                    mErrorLayout.setErrorType(4);
                }
            }
            // Both callbacks require login; report opens ReportActivity with the comment's cid
            // under request code 45.
            mAdapter.setOnCommentClick(new CommentAdapter.OnCommentClick() {
                @Override
                public void onReport(int position) {
                    if (mUser == null) {
                        UIHelper.showLoginGuideActivity(CommentActivity.this);
                    } else {
                        CommentBean bean = (CommentBean) mAdapter.getItem(position);
                        int cid = bean.getCid();
                        Intent report = new Intent(CommentActivity.this, ReportActivity.class);
                        report.putExtra("cid", cid);
                        startActivityForResult(report, 45);
                    }
                }

                @Override
                public void onReply(int position) {
                    if (mUser == null) {
                        UIHelper.showLoginGuideActivity(CommentActivity.this);
                    } else {
                        CommentBean bean = (CommentBean) mAdapter.getItem(position);
                        String name = bean.getName();
                        // Replying to oneself is refused by comparing user names, not uids.
                        if (name.equals(mUser.getName())) {
                            AppContext.showToastShort("自己不能回复自己");
                        } else {
                            // Stores the reply target for onClick and doPreviousAction and shows
                            // "@name:", which marks the next send as a reply.
                            subject = bean.getSubject();
                            mPosition = position;
                            cid = bean.getCid();
                            pname = bean.getName();
                            tvReply.setText("@" + bean.getName() + ":");
                            tvReply.setVisibility(View.VISIBLE);
                            etInput.setFocusable(true);
                            etInput.setFocusableInTouchMode(true);
                            etInput.requestFocus();
                            // Replaces any draft with a single space; its length of 1 keeps the
                            // watcher from hiding the label, and onClick trims the space before
                            // its empty check.
                            etInput.setText(" ");
                        }
                    }
                }
            });
        }
    }

    /**
     * Decides whether initView requests the first page when it creates the adapter; always true in
     * this class.
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * Sets up the pull-to-refresh header; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, with 15dp
     * top and 10dp bottom padding.
     */
    private void initPtr() {
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = new int[]{-65536, -16776961, -256, -16711936};
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(ptr);

        // The refresh spinner stays visible at least 1000 ms, and the header takes 1500 ms to
        // close.
        ptr.setLoadingMinTime(1000);
        ptr.setHeaderView(header);
        ptr.setDurationToCloseHeader(1500);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads the start page; mState is not set to STATE_REFRESH on this
                // path.
                mCurrentPage = getStartCurrentPage();
                requestData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused during a refresh or load-more, and otherwise allowed only
                // when the list cannot scroll further up.
                return mState == STATE_LOADMORE || mState == STATE_REFRESH ? false : PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
    }

    /**
     * Offline, nothing is sent: a load-more steps mCurrentPage back so the same page is asked for
     * next time, the refresh UI is released, and the error layout is shown if the adapter holds no
     * items. Example: an offline load-more of page 2 returns mCurrentPage to 1.
     */
    private void requestData(boolean refresh) {
        if (TDevice.hasInternet()) {
            sendRequestData();
        } else {
            if (!refresh && mState == STATE_LOADMORE) {
                mCurrentPage--;
            }
            executeOnLoadFinish();
            if (mAdapter.getData().size() == 0) {
                mErrorLayout.setErrorType(1);
            }
        }
    }

    private void sendRequestData() {
        // The page size is fixed at 10 by getCustomePageSize, and the reply goes to
        // getInfoHandler.
        HttpApi.getCommentList(nid, mCurrentPage, getCustomePageSize(), getInfoHandler);
    }

    /**
     * Setting isActivityFinished first makes executeParserAllTask, doPreviousAction and
     * executeInfoList return early for late callbacks; pending parser tasks are cancelled before
     * the receiver is unregistered.
     */
    @Override
    protected void onDestroy() {
        isActivityFinished = true;
        cancelParserTask();
        cancelCommentParserTask();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private AsyncHttpResponseHandler getInfoHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
            executeParserAllTask(responseBody, INFO_LIST);
        }

        @Override
        public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable throwable) {
            // Only a failed load-more rolls the page back; a failed refresh keeps the start page.
            if (mState == STATE_LOADMORE) {
                mCurrentPage--;
            }
            executeOnLoadFinish();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    /**
     * Turns the body into text and reads "ret_code": 0 routes the text to the parser for its
     * request type, and any other code goes to handleFailureType. Any exception, including a null
     * body, closes the wait dialog, shows a toast and, for a list request, switches the error
     * layout.
     */
    private void executeParserAllTask(final byte[] data, final int type) {
        if (isActivityFinished) return;
        try {
            ByteArrayInputStream is = new ByteArrayInputStream(data);
            String res = StringUtils.inputStream2String(is);
            int retCode = JsonUtils.getIntFromJson(res, "ret_code");
            if (retCode == 0) {
                switch (type) {
                    case INFO_LIST:
                        executeParserTask(res, type);
                        break;
                    case COMMENT_TYPE:
                    case REPLY_TYPE:
                        executeComment(res, type);
                        break;
                }
            } else {
                handleFailureType(res, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideWaitDialog();
            AppContext.showToastShort("评论数据解析出错");
            if (type == INFO_LIST) {
                mErrorLayout.setErrorType(4);
            }
        }
    }

    /**
     * Code -9 updates the stored time from the response and resends; -8 requests a new token with
     * this activity as the listener; -24 resends unchanged. Other codes close the wait dialog and
     * show the response's "err_msg".
     */
    private void handleFailureType(String res, int type) {
        int retCode = JsonUtils.getIntFromJson(res, "ret_code");
        if (retCode == -9) {
            AppContext.getInstance().updateTime(res);
            doPreviousAction(type);
        } else if (retCode == -8) {
            AppContext.getInstance().requestToken(this, type);
        } else if (retCode == -24) {
            doPreviousAction(type);
        } else {
            hideWaitDialog();
            AppContext.showToastShort(JsonUtils.getStringFromJson(res, "err_msg"));
        }
    }

    /**
     * Parses one page of comments off the main thread. On a parse exception, onPostExecute shows a
     * toast and the error layout without calling executeOnLoadFinish. On success it merges the
     * list and then releases the refresh state.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {

        private String result;
        private boolean parserError;
        private List<CommentBean> list;
        private int type;

        public ParserTask(String res, int type) {
            this.result = res;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ListEntity<CommentBean> data = parseList(result);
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
                AppContext.showToastShort("读取数据出错");
                mErrorLayout.setErrorType(4);
            } else {
                executeOnLoadDataSuccess(list, type);
                executeOnLoadFinish();
            }
        }

    }

    /**
     * Parses the single comment returned by a post with JsonUtils.toBean. On success the bean is
     * added to the list and the input cleared; on error only the wait dialog is closed.
     */
    class ParserCommentTask extends AsyncTask<Void, Void, Void> {

        private String result;
        private CommentBean bean;
        private boolean parserError;
        private int type;

        public ParserCommentTask(String res, int type) {
            this.result = res;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                bean = parseBean(result);
            } catch (Exception e) {
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (parserError) {
                hideWaitDialog();
                AppContext.showToastShort("解析数据异常");
            } else {
                executeBeanDataSuccess(bean, type);
                executeBeanFinish();
            }
        }

    }

    /**
     * A still-pending page parse is cancelled first, so its onPostExecute never runs and only the
     * newest response reaches the adapter.
     */
    private void executeParserTask(String result, int type) {
        cancelParserTask();
        mParserTask = new ParserTask(result, type);
        mParserTask.execute();
    }

    /**
     * Resends a request with the values stored at send time. A comment passes parent 0 and its
     * text as both subject and content; a reply passes cid and the parent's subject. The time
     * offset comes from AppContext.getTimeDifferent rather than the preference read in onClick.
     */
    private void doPreviousAction(final int type) {
        if (isActivityFinished) return;
        switch (type) {
            case INFO_LIST:
                sendRequestData();
                break;
            case COMMENT_TYPE:
                HttpApi.commentContent(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), nid, 0, content, content, commentHandler);
                break;
            case REPLY_TYPE:
                HttpApi.commentContent(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), nid, cid, subject, content, replyHandler);
                break;
        }
    }

    /**
     * A new comment takes the user's icon when one is set, goes to the top and the list scrolls
     * there, and an adapter state of 0 becomes 2. A reply gets the parent's name and goes right
     * after it; replying to row 3 inserts at 4.
     */
    private void executeBeanDataSuccess(CommentBean bean, int type) {
        switch (type) {
            case COMMENT_TYPE:
                if (!StringUtils.isEmpty(mUser.getIcon())) {
                    bean.setIcon(mUser.getIcon());
                }
                mAdapter.addItem(0, bean);
                mListView.setSelection(0);
                int state = mAdapter.getState();
                if (state == 0) {
                    mAdapter.setState(2);
                }
                break;
            case REPLY_TYPE:
                bean.setPname(pname);
                mAdapter.addItem((mPosition + 1), bean);
                break;

        }
    }

    /**
     * Clearing the input also fires the watcher, which hides the reply label.
     */
    private void executeBeanFinish() {
        hideWaitDialog();
        etInput.getText().clear();
    }

    private CommentBean parseBean(String res) throws Exception {
        CommentBean bean = JsonUtils.toBean(res, CommentBean.class);
        return bean;
    }

    /**
     * Reads the "data" array; when the array is absent, empty, or any row fails to parse, the
     * CommentList is returned without a list set.
     */
    private ListEntity<CommentBean> parseList(String res) {
        ListEntity<CommentBean> list = new CommentList();
        JSONArray array = JsonUtils.getJSONArrayFromJson(res, "data");
        List<CommentBean> temp = getListBean(array);
        if (temp != null) {
            if (temp.size() != 0) {
                list.setList(temp);
            }
        }
        return list;
    }

    private List<CommentBean> getListBean(JSONArray array) {
        List<CommentBean> tempList = null;
        // Null is returned both for a missing array and, through the catch below, for any row that
        // throws.
        if (array == null) return tempList;
        try {
            tempList = new ArrayList<CommentBean>();
            for (int i = 0; i < array.size(); i++) {
                CommentBean bean = new CommentBean();
                JSONObject j = array.getJSONObject(i);
                bean.setCid(j.getIntValue("cid"));
                bean.setPid(j.getIntValue("pid"));
                bean.setNid(j.getIntValue("nid"));
                bean.setUid(j.getIntValue("uid"));
                bean.setSubject(j.getString("subject"));
                bean.setContent(j.getString("content"));
                bean.setCreated_time(j.getLongValue("created_time"));
                bean.setChanged_time(j.getLongValue("changed_time"));
                bean.setThread(j.getString("thread"));
                bean.setName(j.getString("name"));
                bean.setPname(j.getString("pname"));
                // Rows written by the current user take the icon from mUser; all other rows read
                // "icon" from the nested "user" string.
                if (mUser != null) {
                    if (mUser.getUid() == j.getIntValue("uid")) {
                        bean.setIcon(mUser.getIcon());
                    } else {
                        bean.setIcon(JsonUtils.getStringFromJson(j.getString("user"), "icon"));
                    }
                } else {
                    bean.setIcon(JsonUtils.getStringFromJson(j.getString("user"), "icon"));
                }
                tempList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tempList = null;
        }
        return tempList;
    }

    private void executeOnLoadDataSuccess(List<CommentBean> data, int type) {
        switch (type) {
            case INFO_LIST:
                executeInfoList(data, type);
                break;
        }
    }

    /**
     * A null list counts as empty. On the start page the adapter is cleared first; then incoming
     * items whose cid is already shown are dropped, so overlapping pages add nothing twice.
     */
    private void executeInfoList(List<CommentBean> data, int type) {
        if (isActivityFinished) return;
        if (data == null) {
            data = new ArrayList<CommentBean>();
        }
        int sumData = 0;
        mErrorLayout.setErrorType(4);
        if (mCurrentPage == getStartCurrentPage()) {
            mAdapter.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            if (customeCompareTo(mAdapter.getData(), data.get(i))) {
                data.remove(i);
                // Stepping i back after a removal keeps the element that shifted into slot i from
                // being skipped.
                i--;
            }
        }
        // The adapter state is 0 when there is nothing at all, 2 when this page brought nothing
        // new or the start page came back with fewer than 10 items, and 1 otherwise. Example: a
        // start page of 7 new comments gives 7 < 10 and state 2.
        sumData = mAdapter.getCount() + data.size();
        int adapterState = 1;
        if (sumData == 0) {
            adapterState = 0;
        } else if (data.size() == 0 || (data.size() < getCustomePageSize() && mCurrentPage == getStartCurrentPage())) {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setState(adapterState);

        mAdapter.addData(data);
        // When the adapter count is exactly 1, error type 3 is shown if needShowEmptyNoData allows
        // it; otherwise the adapter state is forced to 0. Here needShowEmptyNoData returns false.
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
        showOtherSolution();
    }

    private void showOtherSolution() {

    }

    protected boolean needShowEmptyNoData() {
        return false;
    }

    /**
     * Returns true, meaning drop the entity, when it is not a CommentBean (null included) or when
     * an entry in data already has the same cid; every element of data is cast to CommentBean.
     */
    private boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        int size = data.size();
        CommentBean bean = null;
        if (entity instanceof CommentBean) {
            bean = (CommentBean) entity;
        }
        if (bean == null) {
            return true;
        }
        if (entity != null) {
            for (int i = 0; i < size; i++) {
                if (bean.getCid() == ((CommentBean) data.get(i)).getCid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs after each list load attempt, success or failure, to clear mState and re-enable
     * pull-to-refresh.
     */
    private void executeOnLoadFinish() {
        mState = STATE_NONE;
        setRefreshLoadedState();
    }

    public void setRefreshLoadingState() {
        if (ptr != null) {
            ptr.setEnabled(false);
        }
    }

    private void setRefreshLoadedState() {
        if (ptr != null) {
            ptr.setEnabled(true);
            ptr.refreshComplete();
        }
    }

    /**
     * cancel(true) keeps onPostExecute from running for that task; the field is cleared so it is
     * not cancelled twice.
     */
    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    private void cancelCommentParserTask() {
        if (mCommentTask != null) {
            mCommentTask.cancel(true);
            mCommentTask = null;
        }
    }

    private int getCustomePageSize() {
        return 10;
    }

    protected int getStartCurrentPage() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                if (mUser == null) {
                    UIHelper.showLoginGuideActivity(this);
                } else {
                    // The text is trimmed before both checks, so surrounding spaces neither count
                    // as content nor toward the 140-character limit.
                    content = etInput.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        AppContext.showToastShort("您没有编辑任何内容");
                        return;
                    }
                    if (content.length() > 140) {
                        AppContext.showToastShort("最多填写140个字");
                        return;
                    }
                    // A visible "@name:" label means a reply, posted to cid with the parent's
                    // subject. Otherwise a top-level comment is posted with parent 0 and its text
                    // as the subject.
                    if (tvReply.getVisibility() == View.VISIBLE) {
                        showWaitDialog();
                        // Server time offset saved in preferences, 0 when none has been stored.
                        long timeDiff = AppContext.getPreferences("timeDifferent").getLong("timeDifferent", 0);
                        HttpApi.commentContent(String.valueOf(mUser.getUid()), timeDiff, mUser.getToken(), nid, cid, subject, content, replyHandler);
                    } else {
                        showWaitDialog();
                        long timeDiff = AppContext.getPreferences("timeDifferent").getLong("timeDifferent", 0);
                        HttpApi.commentContent(String.valueOf(mUser.getUid()), timeDiff, mUser.getToken(), nid, 0, content, content, commentHandler);
                    }
                }
                break;
            case R.id.et_input:
                if (mUser == null) {
                    UIHelper.showLoginGuideActivity(this);
                }
                break;
        }
    }

    private AsyncHttpResponseHandler replyHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserAllTask(responseBody, REPLY_TYPE);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    private AsyncHttpResponseHandler commentHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserAllTask(responseBody, COMMENT_TYPE);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };


    private void executeComment(String result, int type) {
        cancelCommentParserTask();
        mCommentTask = new ParserCommentTask(result, type);
        mCommentTask.execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Scroll events are ignored while the adapter is missing or empty, and while a refresh or
        // load-more is already running.
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;
        // 正在加载时不处理滚动事件
        if (mState == STATE_LOADMORE || mState == STATE_REFRESH) {
            return;
        }
        boolean scrollEnd = false;
        try {
            // Paging starts only when the footer row is the last visible row; any exception from
            // this check counts as not at the end.
            if (absListView.getPositionForView(mAdapter.getFooterView()) == absListView.getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }

        if (mState == STATE_NONE && scrollEnd) {
            // Only adapter states 1 and 5 allow another page; the page is incremented before the
            // request and rolled back if it fails.
            if (mAdapter.getState() == 1 || mAdapter.getState() == 5) {
                mCurrentPage++;
                mState = STATE_LOADMORE;
                requestData(false);
                mAdapter.setFooterViewLoading();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row at position equal to the data size is not handled; every other row opens the
        // adapter's popup at the row's screen position.
        int count = mAdapter.getData().size();
        if (position != count) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            mAdapter.showPop(view, location[0], location[1], position);
        }
    }

    @Override
    public void OnTokenSuccess(int type) {
        // Called back after requestToken for code -8; stores the new token on mUser and resends
        // the request of the same type.
        mUser.setToken(AppContext.getInstance().getToken());
        doPreviousAction(type);
    }

    @Override
    public void onTokenFailed(int type) {
        // Token renewal failed, so the pending request is dropped: the wait dialog closes and a
        // toast asks the user to try later.
        hideWaitDialog();
        AppContext.showToastShort("无法连接到服务器，请稍后再试");
    }
}
