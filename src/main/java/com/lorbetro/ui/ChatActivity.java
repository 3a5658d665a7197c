/*
 * Runs one socket.io chat room: it connects, joins as the logged-in user or anonymously, loads
 * older messages on pull-down, and sends and shows new messages. Every socket callback moves onto
 * the UI thread. A sys_message reply either confirms the join or routes its error code to
 * handleSysError. put_history and new_message payloads go through ParserTask, which builds
 * ChatAcceptBean items, drops any whose _id is already listed, and passes the rest to
 * executeOnLoadDataSuccess. A join must succeed before history or sends are accepted, and
 * actionType remembers the pending request so that a successful join replays it.
 */
package com.lorbetro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.ChatAdapter;
import com.lorbetro.api.ApiHttpClient;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.ChatAcceptBean;
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.MD5Utils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.TLog;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements OnTokenUpdateListener {


    /**
     * These are assigned by name from ChatActivity$$ViewInjector, which is why they stay
     * package-visible rather than private.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.fragment_ptr_frame)
    PtrFrameLayout ptr;
    @InjectView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.iv_icon)
    CircleImageView ivIcon;
    @InjectView(R.id.btn_send)
    Button btnSend;
    @InjectView(R.id.et_input)
    EditText mEtInput;


    // 消息类型
    public static final int SYS_TYPE = 21;
    /**
     * Together with SYS_TYPE, these tag each ParserTask payload and select the branch in both
     * doInBackground and executeOnLoadDataSuccess.
     */
    public static final int GET_HISTORY = 22;
    public static final int SEND_TYPE = 23;


    // 服务端返回的错误码
    public static final int PAGEROW_ERROR = -3;
    /**
     * These are values of v1.code in a sys_message reply. Codes with no case in handleSysError,
     * such as PAGEROW_ERROR, ILLGEAL_PARAM and ARGUMENT_ERROR, pass through its switch with no
     * effect.
     */
    public static final int ILLGEAL_PARAM = -4;
    public static final int ARGUMENT_ERROR = -10;
    public static final int TOKEN_OUT = -8;
    public static final int TIME_OUT = -9;
    public static final int INNER_ERROR = -99;

    public static final int NO_SUPPORT_ARGUREMENT = -20;
    public static final int NO_ROOM = -21;
    public static final int TOO_MANY = -22;

    public static final int NO_LOGIN = -23;
    public static final int SIGN_ERROR = -24;
    public static final int CONNECT_TIME_OUT = -26;


    // 刷新状态
    public static final int STATE_NONE = 0;
    /**
     * While mState is STATE_REFRESH, checkCanDoRefresh refuses a new pull. A history result or a
     * history parse error sets it back to STATE_NONE.
     */
    public static final int STATE_REFRESH = 1;
    public static final int STATE_PRESSNONE = 4;


    /**
     * Static, so a single value is shared by every ChatActivity instance rather than kept per
     * screen.
     */
    public static int mState = STATE_NONE;
    /**
     * Read from the launch bundle (-1 when absent) and sent in every outgoing request.
     */
    private int chat_id;
    private User mUser;


    private ChatAdapter mAdapter;
    /**
     * Handed to ChatAdapter when the adapter is first built. All later reads and inserts go
     * through mAdapter.getList().
     */
    private List<ChatAcceptBean> mDatas = new ArrayList<ChatAcceptBean>();
    /**
     * Records whether the input currently holds text, so the send button background changes only
     * on an empty/non-empty transition.
     */
    private boolean isFilled = false;
    /**
     * Only the first history page scrolls to the bottom. Later pages keep the reading position.
     */
    private boolean isFirstHistory = true;

    /**
     * Set first thing in onDestroy. Every socket callback and load handler checks it and
     * disconnects instead of touching views.
     */
    private volatile boolean hasActivityFinished = false;
    private boolean isLoading = false;
    /**
     * Written by getChatBeanFromSingleJson on the ParserTask background thread and read on the UI
     * thread, hence volatile.
     */
    private volatile boolean needClear = false;
    private boolean isJoining = false;

    private int ACTION_NONE = 0;
    private int ACTION_SEND = 91;
    private int ACTION_HISTORY = 92;
    /**
     * Holds the request that was made while waiting on the server. A successful sys_message
     * replays ACTION_HISTORY or ACTION_SEND, and each result handler resets it to ACTION_NONE.
     */
    private int actionType = ACTION_NONE;
    /**
     * Replaced with a new instance in the CONNECT_TIME_OUT branch of handleSysError, so code must
     * not keep its own reference.
     */
    private Socket mSocket;
    private BroadcastReceiver mReceiver;


    /**
     * The socket is created here so it exists before initData attaches listeners. A malformed
     * CHAT_URL surfaces as a RuntimeException that fails construction.
     */
    public ChatActivity() {

        try {
            if (mSocket != null) {
                mSocket.disconnect();
                mSocket = null;
            }
            mSocket = IO.socket(ApiHttpClient.CHAT_URL);
            hasActivityFinished = false;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

        // Built here but registered only in initView and unregistered in onDestroy.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // With mUser cleared, later joins go out anonymously and a send tap opens the
                // login guide.
                if (action.equals("intent_action_logout")) {
                    mUser = null;
                    ivIcon.setImageResource(R.drawable.user_icon_unlogin);
                }
                // Re-reads the logged-in user and sends a signed join as that user.
                // sendJoinMessage dereferences mUser.
                if (action.equals("intent_action_user_change")) {
                    mUser = AppContext.getInstance().getLoginUser();
                    if (!StringUtils.isEmpty(mUser.getIcon()))
                        ImageLoaderHelper.displayImageUserIcon(ivIcon, mUser.getIcon());
                    sendJoinMessage();
                }
                // Keeps the cached user's token current, because the join signature in
                // sendJoinMessage uses it.
                if (action.equals("intent_action_token_update")) {
                    if (mUser != null)
                        mUser.setToken(AppContext.getInstance().getToken());
                }

                // Losing connectivity unwinds the pending wait dialog, loading flag, pull header
                // and pull state, so none of them is left waiting for a reply that will not come.
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (!TDevice.hasInternet()) {
                        hideWaitDialog();
                        isLoading = false;
                        if (ptr != null) {
                            ptr.refreshComplete();
                        }
                        mState = STATE_NONE;
                        if (mErrorLayout != null && mErrorLayout.getErrorState() == 2) {
                            mErrorLayout.setErrorType(1);
                        }
                    }
                }
            }
        };
    }


    @Override
    public void initView() {

        // Registers the same receiver that onDestroy unregisters, so the two calls must stay
        // paired.
        IntentFilter filter = new IntentFilter("intent_action_logout");
        filter.addAction("intent_action_user_change");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("intent_action_token_update");
        registerReceiver(mReceiver, filter);

        initPtr();
        // When an adapter already exists, its messages are kept and the error layout is put into
        // the same state executeOnLoadDataSuccess sets once content arrives.
        if (mAdapter == null) {
            mAdapter = new ChatAdapter(this, mDatas);
            mListView.setAdapter(mAdapter);
        } else {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(4);
        }
        mEtInput.setOnClickListener(this);
        // Changes the button background only when emptiness flips. For example, typing "a" then
        // "ab" sets the pressed background once, and deleting back to "" restores the normal one
        // once.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    if (isFilled) {
                        btnSend.setBackgroundResource(R.drawable.chat_send_normal);
                        isFilled = false;
                    }
                } else if (!isFilled) {
                    isFilled = true;
                    btnSend.setBackgroundResource(R.drawable.chat_send_pressed);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A tap retries from whichever step failed: it reconnects when there is no socket
        // connection, and otherwise rejoins if not yet joined. When already connected and joined,
        // it only changes the layout state.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                if (!isConnected) {
                    mSocket.connect();
                } else if (!isJoined) {
                    joinChat();
                }
            }
        });
        // The connection failure paths below switch the layout to state 1 only while it is still
        // in this state 2.
        mErrorLayout.setErrorType(2);
        ivBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    private String title;

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        int tempId = bundle.getInt("chat_id", -1);
        title = bundle.getString("title", "");
        position = bundle.getInt("position", -1);
        tvTitle.setText(title);
        if (AppContext.getInstance().isLogin()) {
            mUser = AppContext.getInstance().getLoginUser();
            ImageLoaderHelper.displayImageUserIcon(ivIcon, mUser.getIcon());
        } else {
            mUser = null;
            ivIcon.setImageResource(R.drawable.user_icon_unlogin);
        }

        chat_id = tempId;

        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeOut);
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_RECONNECT, onReconnect);
        mSocket.on("new_message", newMessage);
        mSocket.on("put_history", putHistory);
        mSocket.on("sys_message", sys);
        mSocket.connect();
    }

    private void executeOnLoadFinish() {
    }

    private ParserTask mParserTask;

    /**
     * Only the most recently started task is referenced, so only that one can be cancelled here.
     * onDestroy calls this.
     */
    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    /**
     * Only one parse runs at a time. Earlier tasks are not cancelled here, so every payload's
     * result is applied in arrival order.
     */
    private void executeParser(JSONObject jobj, int type) {
        mParserTask = new ParserTask(jobj, type);
        mParserTask.execute();
    }

    // 加载数据成功时调用
    private void executeOnLoadDataSuccess(List<ChatAcceptBean> data, int type) {
        // A parse that finishes after onDestroy only disconnects the socket.
        if (hasActivityFinished) {
            mSocket.disconnect();
            return;
        }
        // Null arrives when ParserTask stopped early on an empty result, for example a history
        // reply with an empty res array. Treating it as an empty list still lets GET_HISTORY close
        // the header and reset mState.
        if (data == null) data = new ArrayList<ChatAcceptBean>();
        switch (type) {
            // The welcome bean is appended, then autoRefresh starts a pull, whose onRefresh
            // requests the first history page. isShowWelcome then stops later join replies from
            // parsing another welcome.
            case SYS_TYPE:
                mAdapter.getList().addAll(data);
                if (mErrorLayout != null && mErrorLayout.getErrorState() != 4)
                    mErrorLayout.setErrorType(4);
                mAdapter.notifyDataSetChanged();
                if (ptr != null) {
                    ptr.autoRefresh();
                }
                isShowWelcome = true;
                break;
            case GET_HISTORY:
                // Inserting at index 1 keeps the welcome bean at index 0 and places the older page
                // above the messages already loaded. For example, [welcome, m5, m6] plus [m3, m4]
                // gives [welcome, m3, m4, m5, m6].
                mAdapter.getList().addAll(1, data);
                mAdapter.notifyDataSetChanged();
                if (isFirstHistory) {
                    isFirstHistory = false;
                    if (mListView != null) {
                        // The first page jumps to the last row, which is the newest message.
                        mListView.setSelection(mAdapter.getList().size() - 1);
                    }

                } else {
                    if (mListView != null) {
                        // The welcome bean is at 0 and the new rows fill 1..n, so position n is
                        // the last of the inserted rows. With 10 rows, row 10 is placed at the
                        // top, with the earlier messages hidden above it.
                        mListView.setSelectionFromTop(data.size(), 0);
                    }
                }
                if (ptr != null) {
                    ptr.refreshComplete();
                }
                // Clears the pending history request and unlocks the next pull.
                actionType = ACTION_NONE;
                mState = STATE_NONE;
                break;
            case SEND_TYPE:
                // Every new_message, whether the user's own or someone else's, is appended and
                // scrolled into view.
                mAdapter.getList().addAll(data);
                mAdapter.notifyDataSetChanged();
                if (mListView != null) {
                    mListView.setSelection(mAdapter.getList().size() - 1);
                }
                // needClear is set only when the echoed message carries the user's own name. Other
                // people's messages therefore leave the typed text untouched, and the pending send
                // stays recorded until the echo arrives.
                if (needClear) {
                    if (mEtInput != null) {
                        mEtInput.getText().clear();
                    }
                    needClear = false;
                    actionType = ACTION_NONE;
                }
                break;
        }
    }

    /**
     * Returns true when bean is null or its _id equals the _id of any item in list, which is a
     * linear scan. For example, ids ["a","b"] with an incoming "b" gives true, so the caller drops
     * it. Each listed item must have a non-null _id.
     */
    private boolean compare(List<ChatAcceptBean> list, ChatAcceptBean bean) {

        if (bean != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get_id().equals(bean.get_id())) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads v1.req_id and the v1.res array. Every field is required, so one missing field throws
     * and ParserTask reports an error for the whole page. Rows whose user name equals the current
     * user's get layout type 1; all others, and every row when no one is logged in, get type 2.
     * All beans share the page's req_id and the screen's chat_id.
     */
    private List<ChatAcceptBean> getChatListFromHistory(JSONObject obj) throws Exception {
        List<ChatAcceptBean> tempList = new ArrayList<ChatAcceptBean>();
        JSONObject data = obj.getJSONObject("v1");
        int req_id = data.getInt("req_id");
        JSONArray res = data.getJSONArray("res");
        for (int i = 0; i < res.length(); i++) {
            ChatAcceptBean bean = new ChatAcceptBean();
            JSONObject j = res.getJSONObject(i);
            JSONObject msg = j.getJSONObject("msg");
            JSONObject user = j.getJSONObject("user");
            String name = user.getString("name");
            String icon = user.getString("icon");
            String content = msg.getString("content");
            int type = msg.getInt("type");
            String _id = msg.getString("_id");
            long revision = msg.getLong("revision");

            if (mUser == null) {
                bean.setLayoutType(2);
            } else {
                if (name.equals(mUser.getName())) {
                    bean.setLayoutType(1);
                } else {
                    bean.setLayoutType(2);
                }
            }
            bean.set_id(_id);
            bean.setChat_id(chat_id);
            bean.setContent(content);
            bean.setIcon(icon);
            bean.setType(type);
            bean.setRevision(revision);
            bean.setName(name);
            bean.setReq_id(req_id);
            tempList.add(bean);
        }
        return tempList;

    }

    /**
     * Ownership is decided by comparing names only. An own message takes the local user's icon
     * instead of the payload's and sets needClear. Here chat_id is the local from the payload, not
     * the field.
     */
    private ChatAcceptBean getChatBeanFromSingleJson(JSONObject obj) throws Exception {
        ChatAcceptBean bean = new ChatAcceptBean();
        JSONObject data = obj.getJSONObject("v1");
        int req_id = data.getInt("req_id");
        int chat_id = data.getInt("chat_id");

        JSONObject user = data.getJSONObject("user");
        String name = user.getString("name");
        if (mUser == null) {
            bean.setLayoutType(2);
            String icon = user.getString("icon");
            bean.setIcon(icon);
        } else {
            if (mUser.getName().equals(name)) {
                bean.setLayoutType(1);
                bean.setIcon(mUser.getIcon());
                needClear = true;
            } else {
                bean.setLayoutType(2);
                String icon = user.getString("icon");
                bean.setIcon(icon);
            }
        }

        JSONObject msg = data.getJSONObject("msg");
        String _id = msg.getString("_id");
        int type = msg.getInt("type");
        long revision = msg.getLong("revision");
        String content = msg.getString("content");


        bean.setReq_id(req_id);
        bean.setChat_id(chat_id);
        bean.setName(name);
        bean.set_id(_id);
        bean.setType(type);
        bean.setRevision(revision);
        bean.setContent(content);
        return bean;
    }

    /**
     * The fixed _id "welcome" lets compare drop a repeated welcome once one is already listed.
     * Layout type 0 sets it apart from the user rows, which use 1 and 2.
     */
    private ChatAcceptBean getChatBeanFromSysJSON(JSONObject obj) throws Exception {

        ChatAcceptBean bean = new ChatAcceptBean();
        JSONObject data = obj.getJSONObject("v1");
        int req_id = data.getInt("req_id");
        int code = data.getInt("code");
        JSONObject result = data.getJSONObject("result");
        String msg = result.getString("msg");
        bean.setCode(code);
        bean.set_id("welcome");
        bean.setReq_id(req_id);
        bean.setMsg(msg);
        bean.setLayoutType(0);
        return bean;

    }


    /**
     * Parses one payload off the UI thread. onPostExecute then applies the result on the UI
     * thread, or reports the error.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {
        private List<ChatAcceptBean> list;
        private boolean parserError;
        private JSONObject jobj;

        public ParserTask(JSONObject jobj, int type) {
            this.jobj = jobj;
            this.type = type;
        }

        private int type;

        @Override
        protected Void doInBackground(Void... params) {

            try {

                List<ChatAcceptBean> tempList = new ArrayList<ChatAcceptBean>();
                switch (type) {
                    case SYS_TYPE:
                        ChatAcceptBean beanSys = getChatBeanFromSysJSON(jobj);
                        tempList.add(beanSys);
                        break;
                    case GET_HISTORY:
                        List<ChatAcceptBean> listHis = getChatListFromHistory(jobj);
                        tempList.addAll(listHis);
                        break;
                    case SEND_TYPE:
                        ChatAcceptBean beanSend = getChatBeanFromSingleJson(jobj);
                        tempList.add(beanSend);
                        break;

                }


                // An empty result returns with list still null and parserError false, so
                // onPostExecute passes null on to executeOnLoadDataSuccess.
                if (tempList.size() == 0) return null;

                // 去掉列表中已存在的消息
                for (int i = 0; i < tempList.size(); i++) {
                    // The i-- makes the loop re-check the index that the removal just shifted. For
                    // example, with [x, y] both duplicates: i=0 removes x, i becomes -1 and then
                    // 0, and y is checked and removed.
                    if (compare(mAdapter.getList(), tempList.get(i))) {
                        tempList.remove(i);
                        i--;
                    }
                }
                list = tempList;


            } catch (Exception e) {
                e.printStackTrace();
                parserError = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Only a failed history parse needs unlocking here, by closing the header and
            // resetting mState. For a send, newMessage has already hidden the wait dialog.
            if (parserError) {
                AppContext.showToastShort("解析数据出错");
                if (type == GET_HISTORY) {
                    if (ptr != null) {
                        ptr.refreshComplete();
                    }
                    mState = STATE_NONE;
                }
            } else {
                executeOnLoadDataSuccess(list, type);
                executeOnLoadFinish();
            }
        }
    }

    /**
     * Receives v1 of a sys_message whose code was non-zero, and type is that code.
     */
    private void handleSysError(JSONObject j, int type) {
        if (hasActivityFinished) {
            mSocket.disconnect();
            return;
        }
        switch (type) {
            // The server's offset is parsed and handed to AppContext.updateTime, and the join is
            // sent again. sendJoinMessage builds its timestamp with AppContext's time difference.
            case TIME_OUT:

                String timestamp_offset = null;
                try {
                    timestamp_offset = j.getJSONObject("result").getJSONObject("msg").getString("timestamp_offset");
                    long timestamp = Long.parseLong(timestamp_offset);
                    AppContext.getInstance().updateTime(timestamp);
                    sendJoinMessage();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            // Passes this activity as the OnTokenUpdateListener, so the outcome arrives in
            // OnTokenSuccess, which rejoins, or onTokenFailed.
            case TOKEN_OUT:
                TLog.log("token过期");
                AppContext.getInstance().requestToken(this, type);
                break;

            // These codes end the attempt with an error message on the layout. Retrying is left to
            // the user tapping the layout.
            case INNER_ERROR:
                hideWaitDialog();
                isLoading = false;
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(1);
                    mErrorLayout.setErrorMessage("系统内部错误");
                }
                return;
            case NO_LOGIN:
                hideWaitDialog();
                isLoading = false;
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(1);
                }
                AppContext.showToastShort("请您先登录");
                return;
            case TOO_MANY:
                hideWaitDialog();
                isLoading = false;
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(1);
                    mErrorLayout.setErrorMessage("聊天室人数已满，点击重新申请");
                }
                return;
            case NO_ROOM:
                hideWaitDialog();
                isLoading = false;
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(1);
                    mErrorLayout.setErrorMessage("聊天室不存在");
                }
                return;
            case NO_SUPPORT_ARGUREMENT:
                hideWaitDialog();
                isLoading = false;
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(1);
                    mErrorLayout.setErrorMessage("您需要更新软件版本了");
                }
                return;
            case SIGN_ERROR:
                // This join goes out on the current socket before the fall-through below
                // disconnects and replaces it.
                joinChat();
                // 继续执行下面的重新连接
            case CONNECT_TIME_OUT:
                // off must receive the same listener instances that were registered, and the new
                // socket gets those same instances. isJoined is cleared so the new socket's
                // onConnect sends a fresh join.
                mSocket.disconnect();
                mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
                mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeOut);
                mSocket.off(Socket.EVENT_CONNECT, onConnect);
                mSocket.off(Socket.EVENT_RECONNECT, onReconnect);
                mSocket.off("new_message", newMessage);
                mSocket.off("put_history", putHistory);
                mSocket.off("sys_message", sys);
                isJoined = false;
                mSocket.close();
                mSocket = null;
                TLog.log("开始重新连接。。。。");
                try {
                    mSocket = IO.socket(ApiHttpClient.CHAT_URL);
                    mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
                    mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeOut);
                    mSocket.on(Socket.EVENT_CONNECT, onConnect);
                    mSocket.on(Socket.EVENT_RECONNECT, onReconnect);
                    mSocket.on("new_message", newMessage);
                    mSocket.on("put_history", putHistory);
                    mSocket.on("sys_message", sys);
                    mSocket.connect();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    TLog.log("重新连接失败");
                }
                mSocket.connect();
                break;
        }
    }


    /**
     * Set once a welcome bean has been applied, and checked by the sys listener before it parses
     * another one.
     */
    private boolean isShowWelcome = false;

    /**
     * Does nothing once joined. Without a logged-in user it sends the anonymous join. The sys
     * listener clears isJoining when any reply arrives.
     */
    private void joinChat() {
        if (!isJoined) {
            isJoining = true;
            if (mUser == null) {
                sendNoLoginJoinMessage();
            } else {
                sendJoinMessage();
            }
        }

    }


    /**
     * The 1000 ms minimum loading time keeps the spinner visible for at least a second. The header
     * then takes 1500 ms to close.
     */
    private void initPtr() {
        final MaterialHeader header = new MaterialHeader(this);
        // 红、蓝、黄、绿
        int[] colors = new int[]{-65536, -16776961, -256, -16711936};
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0,
                PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(ptr);

        ptr.setLoadingMinTime(1000);
        ptr.setHeaderView(header);
        ptr.setDurationToCloseHeader(1500);
        ptr.addPtrUIHandler(header);

        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses a pull while a history request is outstanding. Otherwise a pull is
                // allowed only when the list is scrolled to its top.
                if (mState == STATE_REFRESH) {
                    return false;
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
                }

            }
        });
    }

    /**
     * When not connected, the header is closed after 1.5 s instead of being left open. actionType
     * stays ACTION_HISTORY until the history result arrives, so a successful join reply in the
     * meantime sends the request again.
     */
    private void onRefresh() {
        if (isConnected) {
            mState = STATE_REFRESH;
            actionType = ACTION_HISTORY;
            sendHistoryMessage();

        } else {
            ptr.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptr.refreshComplete();
                }
            }, 1500);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                // The checks run in order: connected, joined, logged in, non-empty text, then
                // internet. Only when all of them pass is ACTION_SEND recorded, so a later
                // successful join reply re-sends the input text.
                if (!isConnected) {
                    AppContext.showToastShort("网络连接不正常");
                    actionType = ACTION_NONE;
                    break;
                }
                if (!isJoined) {
                    AppContext.showToastShort("网络连接不正常");
                    break;
                }
                if (mUser != null) {
                    String content = mEtInput.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        AppContext.showToastShort("您还没有输入内容");
                    } else {
                        if (TDevice.hasInternet()) {
                            showWaitDialog();
                            isLoading = true;
                            actionType = ACTION_SEND;
                            sendNewMessage(content);
                        } else {
                            AppContext.showToastShort(getString(R.string.tip_no_internet));
                        }
                    }
                } else {
                    UIHelper.showLoginGuideActivity(this);
                }
                break;
            case R.id.et_input:
                // Tapping the input as an anonymous user opens the login guide.
                if (mUser == null) {
                    UIHelper.showLoginGuideActivity(this);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }


    @Override
    protected void onDestroy() {
        // hasActivityFinished is set before anything else, so any runnable or ParserTask result
        // still queued only disconnects. The receiver registered in initView is released here.
        hasActivityFinished = true;
        cancelParserTask();
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeOut);
        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off(Socket.EVENT_RECONNECT, onReconnect);
        mSocket.off("new_message", newMessage);
        mSocket.off("put_history", putHistory);
        mSocket.off("sys_message", sys);
        isJoined = false;
        unregisterReceiver(mReceiver);
        super.onDestroy();

    }

    /**
     * Post-incremented for every outgoing request, so the first one carries 1. An id is used up
     * even when sendMessage declines to emit.
     */
    private int req_id = 1;

    private void sendNewMessage(String content) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);
        Map<String, String> msgMap = new HashMap<String, String>();
        // The message type is sent as the string "1", not a number.
        msgMap.put("type", "1");
        msgMap.put("content", content);
        map.put("msg", msgMap);
        sendMessage("send_message", map);

    }


    /**
     * Requires a logged-in mUser. The timestamp is the current time in seconds plus AppContext's
     * time difference, and the sign passes uid, timestamp and token through MD5Utils.md5.
     */
    private void sendJoinMessage() {
        long time = System.currentTimeMillis() / 1000 + AppContext.getInstance().getTimeDifferent();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);

        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("uid", mUser.getUid());
        userMap.put("name", mUser.getName());
        userMap.put("timestamp", time);
        userMap.put("sign", MD5Utils.md5(mUser.getUid() + time + mUser.getToken()));
        map.put("user", userMap);
        map.put("title", title);
        sendMessage("user_join", map);
    }

    /**
     * The anonymous join carries uid 0 and the name "anonymous", with no timestamp or sign.
     */
    private void sendNoLoginJoinMessage() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);

        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("uid", 0);
        userMap.put("name", "anonymous");
        map.put("user", userMap);
        map.put("title", title);
        sendMessage("user_join", map);
    }


    private void sendHistoryMessage() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);
        Map<String, Object> param = new HashMap<String, Object>();

        // Index 1 holds the oldest loaded message because index 0 is the welcome bean. For
        // example, [welcome, m5, m6] asks for the page before m5's revision. With only the
        // welcome, or nothing, "0" is sent instead.
        if (mAdapter.getList() == null || mAdapter.getList().size() <= 1) {
            param.put("revision", "0");
        } else {
            param.put("revision", mAdapter.getList().get(1).getRevision());
        }
        param.put("pagerows", 10);
        map.put("param", param);

        sendMessage("get_history", map);

    }

    /**
     * Emits only when the device has internet and the socket is connected; otherwise it shows a
     * toast. With no internet, it also switches the error layout from state 2 to 1.
     */
    private void sendMessage(String text, Map<String, Object> map) {
        if (TDevice.hasInternet()) {
            if (isConnected) {
                JSONObject json = new JSONObject(map);
                mSocket.emit(text, json);
            } else {
                AppContext.showToastShort(getString(R.string.tip_no_internet));
            }
        } else {
            if (mErrorLayout != null && mErrorLayout.getErrorState() == 2) {
                mErrorLayout.setErrorType(1);
            }
            AppContext.showToastShort(getString(R.string.tip_no_internet));
        }


    }

    /**
     * Changed only by the socket callbacks on the UI thread. onConnect sets isConnected, and a sys
     * reply with code 0 sets isJoined.
     */
    private boolean isConnected = false;
    private boolean isJoined = false;

    /**
     * socket.io calls listeners on its own thread, so each listener posts its work to the UI
     * thread before touching flags or views.
     */
    private Emitter.Listener onConnectTimeOut = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TLog.log("onConnectTimeOut");
                    isConnected = false;
                    isJoined = false;
                    if (hasActivityFinished) {
                        mSocket.disconnect();
                        return;
                    }
                    hideWaitDialog();
                    AppContext.showToastShort("连接超时");
                    if (mErrorLayout != null && mErrorLayout.getErrorState() == 2) {
                        mErrorLayout.setErrorType(1);
                    }
                }
            });
        }
    };

    /**
     * Resets both flags so that sends and history requests are refused until the next connect.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TLog.log("onConnectError");
                    isConnected = false;
                    isJoined = false;
                    if (hasActivityFinished) {
                        mSocket.disconnect();
                        return;
                    }

                    if (mErrorLayout != null && mErrorLayout.getErrorState() == 2) {
                        mErrorLayout.setErrorType(1);
                    }
                }
            });
        }
    };
    /**
     * isJoined is reset before joinChat, so every connect, including a reconnect, sends a fresh
     * join.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TLog.log("onConnect");
                    if (hasActivityFinished) {
                        mSocket.disconnect();
                        return;
                    }
                    isConnected = true;
                    isJoined = false;
                    joinChat();
                }
            });
        }
    };

    private Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TLog.log("onReconnect");

                }
            });
        }
    };

    /**
     * args[0] is cast to JSONObject, and code 0 in v1 marks a successful join. isLoading and
     * isJoining are cleared on every reply, success or error.
     */
    private Emitter.Listener sys = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        isLoading = false;
                        isJoining = false;
                        if (hasActivityFinished) {
                            mSocket.disconnect();
                            return;
                        }
                        JSONObject data = (JSONObject) args[0];
                        JSONObject v = data.getJSONObject("v1");
                        int code = v.getInt("code");
                        if (code == 0) {
                            hideWaitDialog();
                            isJoined = true;
                            if (!isShowWelcome) {
                                // The welcome is parsed only until the first one has been applied.
                                executeParser(data, SYS_TYPE);
                            }

                            if (actionType == ACTION_HISTORY) {
                                sendHistoryMessage();
                            }

                            if (actionType == ACTION_SEND) {
                                // The retry re-reads the input as it is now, not the text that was
                                // present when the user tapped send.
                                String content = mEtInput.getText().toString().trim();
                                sendNewMessage(content);
                            }

                        } else {
                            TLog.log("error cause:" + data.toString());
                            handleSysError(v, code);
                        }


                    } catch (JSONException e) {
                        AppContext.showToastShort("返回系统消息数据解析出错");
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private Emitter.Listener putHistory = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (hasActivityFinished) {
                        mSocket.disconnect();
                        return;
                    }
                    JSONObject data = (JSONObject) args[0];
                    // Each history reply is parsed separately. executeOnLoadDataSuccess then
                    // inserts the rows, closes the header and unlocks the next pull.
                    executeParser(data, GET_HISTORY);


                }
            });
        }
    };

    private Emitter.Listener newMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The wait dialog is hidden for any incoming message, including other
                    // people's.
                    hideWaitDialog();
                    isLoading = false;
                    if (hasActivityFinished) {
                        mSocket.disconnect();
                        return;
                    }
                    JSONObject data = (JSONObject) args[0];
                    executeParser(data, SEND_TYPE);
                }
            });
        }
    };


    private int position;

    @Override
    public void OnTokenSuccess(int type) {
        // Updates the cached token before rejoining, so the new join signature uses it.
        mUser.setToken(AppContext.getInstance().getToken());
        if (hasActivityFinished) {
            mSocket.disconnect();
            return;
        }
        joinChat();
    }

    @Override
    public void onTokenFailed(int type) {
        // Clears the waiting state only. The join is not retried from here.
        hideWaitDialog();
        isLoading = false;
        AppContext.showToastShort("无法连接到服务器，请稍后再试");
    }

}
