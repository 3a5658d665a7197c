/*
 * Runs one chat room screen over a Socket.IO connection: it joins the room on connect, sends typed
 * messages, loads older messages through pull-to-refresh and shows all rows in a list backed by
 * mDatas. Socket events are moved onto the UI thread, and every payload meant for display goes
 * through a ParserTask. That task builds ChatAcceptBean rows off the main thread, drops rows whose
 * _id is already listed and hands the rest to executeOnLoadDataSuccess. The normal flow is
 * connect, then user_join, then a system reply that adds one welcome row and starts an automatic
 * refresh, which sends get_history. Shared flags such as isConnected, isFirstConnected and the
 * static mState decide when joins, refreshes and error-layout changes happen. A non-zero code in a
 * system reply leads to a leave message and then an error state, a time resync or a token renewal
 * followed by a new join.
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

/**
 * 聊天界面
 */
public class ChatBackActivity extends BaseActivity implements OnTokenUpdateListener {

    /**
     * Room ID from the launching bundle, or -1 when the bundle lacks it. Every request except
     * user_leave sends it as chat_id.
     */
    private int chat_id;
    /**
     * Request counter. Each outgoing join, history or send request takes the current value and
     * then bumps it, so the first request carries 1 and the next carries 2.
     */
    private int req_id = 1;
    private int position;
    private String title;
    private User mUser;
    private Socket mSocket;
    /**
     * Static, so every instance of this screen shares it. STATE_REFRESH blocks a new pull while a
     * history request is out; a history result or lost connectivity resets it to STATE_NONE.
     */
    public static int mState = ChatBackActivity.STATE_NONE;

    //连接相关
    private boolean isConnected = false; //默认连接为否
    /**
     * Cleared by the first system or message result. While it is true, onConnect sends a join;
     * after that only onReconnect and explicit retries do.
     */
    private boolean isFirstConnected = true; //第一次连接
    private boolean isJoined = false; //是否加入聊天室
    /**
     * Lets only the first successful system reply add a welcome row; later successful replies add
     * nothing.
     */
    private boolean isShowWelcome = false; //是否已经显示过系统信息

    //正常数据处理任务
    private List<ChatAcceptBean> mDatas = new ArrayList<>();
    /**
     * Created once over mDatas. The parser and the history request read its list, and new rows are
     * added to that list directly.
     */
    private ChatAdapter mAdapter;
    /**
     * Holds only the most recently started parse, which is the one onDestroy cancels.
     */
    private ParserTask mParserTask;
    /**
     * Tracks whether the send button shows the filled background, so the background is swapped
     * only when the input crosses between empty and non-empty.
     */
    private boolean isFilled = false; //判断是否已经输入了内容
    /**
     * True until the first history result arrives, which scrolls to the bottom; later results keep
     * the reading position instead.
     */
    private boolean isFirstHistory = true;

    @InjectView(R.id.et_input)
    EditText mEtInput;
    @InjectView(R.id.iv_icon)
    CircleImageView ivIcon;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.btn_send)
    Button btnSend;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.fragment_ptr_frame)
    PtrFrameLayout ptr;
    @InjectView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.listview)
    ListView mListView;

    //网络异常
    public static final int PAGEROW_ERROR = -3; //摘取参数出错
    /**
     * These values and the business codes below are compared with the code field of a non-zero
     * system reply in handleSysError. A code with no case there, such as this one, only triggers
     * the leave message.
     */
    public static final int ILLGEAL_PARAM = -4; //非法参数
    public static final int TOKEN_OUT = -8; //token 过期不合法
    public static final int TIME_OUT = -9; //超时
    public static final int ARGUMENT_ERROR = -10; //参数错误
    public static final int INNER_ERROR = -99; //内部错误

    //业务错误码
    public static final int NO_SUPPORT_ARGUREMENT = -20; //不支持此参数类型
    public static final int NO_ROOM = -21; //聊天室不存在
    public static final int NO_LOGIN = -23; //登录
    public static final int TOO_MANY = -22; //超过人数最大值

    //不同的返回数据状态代码
    public static final int SYS_TYPE = 0x15; //系统返回
    /**
     * SYS_TYPE, GET_HISTORY and SEND_TYPE are local tags, not server values. They pick the JSON
     * reader in ParserTask and the way executeOnLoadDataSuccess places the rows.
     */
    public static final int GET_HISTORY = 0x16; //获取历史
    public static final int SEND_TYPE = 0x17; //普通消息

    //刷新时的状态
    public static final int STATE_NONE = 0;
    /**
     * Values for mState; checkCanDoRefresh compares only against STATE_REFRESH.
     */
    public static final int STATE_REFRESH = 1;
    public static final int STATE_PRESSNONE = 4;

    @Override
    public void onBackPressed() {
        // Ends the screen directly; the socket disconnect and receiver cleanup happen in
        // onDestroy.
        finish();
    }

    @Override
    public void initView() {
        // Listens for logout, user-change, connectivity and token-update broadcasts. onDestroy
        // unregisters this receiver, so the two calls must stay paired.
        IntentFilter filter = new IntentFilter("intent_action_logout");
        filter.addAction("intent_action_user_change");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("intent_action_token_update");
        registerReceiver(mReceiver, filter);

        initPtr();
        // On a repeat call the existing adapter, along with the rows it already holds, is
        // reattached to the list instead of being rebuilt.
        if(mAdapter == null) {
            mAdapter = new ChatAdapter(this, mDatas);
            mListView.setAdapter(mAdapter);
        }else{
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(4);
        }

        mEtInput.addTextChangedListener(new TextWatcher() {
            //文字改变时
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果是空，发送按钮恢复普通背景，否则显示按下背景
                if(StringUtils.isEmpty(s.toString())){
                    // Only the change back to empty resets the background, for example when the
                    // last character is deleted; further empty edits do nothing.
                    if(isFilled){
                        btnSend.setBackgroundResource(R.drawable.chat_send_normal);
                        isFilled = false;
                    }
                }else {
                    if(!isFilled){
                        isFilled = true;
                        btnSend.setBackgroundResource(R.drawable.chat_send_pressed);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // Tapping the error layout retries. With no connection it reconnects, which leads to
        // onConnect; with a connection it resends the join that fits the current login state.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mErrorLayout.setErrorType(2);
                if(!isConnected){
                    mSocket.connect();
                }else{
                    if (mUser == null) {
                        sendNoLoginJoinMessage(); //未登陆状态下的token
                    } else {
                        sendJoinMessage();  //登陆状态下的token
                    }
                }
            }
        });
        // Starts in state 2. The socket error, timeout, connectivity and no-internet paths check
        // for state 2 before switching to state 1.
        mErrorLayout.setErrorType(2);
        ivBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Expects a bundle extra named bundle; chat_id and position default to -1 and title to an
        // empty string.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int tempId = bundle.getInt("chat_id",-1);
        title = bundle.getString("title","");
        position = bundle.getInt("position",-1);
        tvTitle.setText(title);

        // Login state is read once here; later changes arrive through mReceiver.
        if(AppContext.getInstance().isLogin()){
            mUser = AppContext.getInstance().getLoginUser();
            ImageLoaderHelper.displayImageUserIcon(ivIcon, mUser.getIcon());
        }else{
            mUser = null;
            ivIcon.setImageResource(R.drawable.user_icon_unlogin);
        }

        chat_id = tempId;
        // All handlers are registered before connect, so the first connect or error event is not
        // missed. The socket itself was created in the constructor.
        mSocket.on("connect_error", onConnectError);
        mSocket.on("connect_timeout", onConnectTimeOut);
        mSocket.on("connect", onConnect);
        mSocket.on("reconnect", onReconnect);
        mSocket.on("new_message", newMessage);
        mSocket.on("put_history", putHistory);
        mSocket.on("sys_message", sys);
        mSocket.connect();
    }

    //构造函数
    public ChatBackActivity() {
        // Runs during construction, before any lifecycle method, so mSocket exists by the time
        // initData registers handlers and connects.
        try {
            if (mSocket != null) {
                mSocket.disconnect();
                mSocket = null;
            }
            mSocket = IO.socket(ApiHttpClient.CHAT_URL);
        } catch (URISyntaxException e) {
            // A malformed CHAT_URL therefore fails creation of the activity instead of leaving
            // mSocket unset.
            throw new RuntimeException(e);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Logout drops the user, so later joins use the anonymous payload and a tap on send
            // leads to the login guide.
            if (action.equals("intent_action_logout")) {
                mUser = null;
                ivIcon.setImageResource(R.drawable.user_icon_unlogin);
            }

            // A new login reloads the user and joins again with signed credentials.
            if (action.equals("intent_action_user_change")) {
                mUser = AppContext.getInstance().getLoginUser();
                if (!StringUtils.isEmpty(mUser.getIcon())) {
                    ImageLoaderHelper.displayImageUserIcon(ivIcon, mUser.getIcon());
                }
                sendJoinMessage();
            }

            // Only the token on the held user changes here; no new join is sent.
            if(action.equals("intent_action_token_update")){
                if (mUser != null){
                    mUser.setToken(AppContext.getInstance().getToken());
                }
            }

            // Losing connectivity ends any running refresh, clears the refresh guard and turns a
            // state-2 error layout into state 1. Regaining connectivity does nothing here.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!TDevice.hasInternet()) {
                    hideWaitDialog();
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

    //系统级返回
    private Emitter.Listener sys = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Socket callbacks are moved onto the UI thread because each one touches views or the
            // adapter.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        hideWaitDialog();
                        // Every socket callback first calls leaveChat, which disconnects if the
                        // screen is already destroyed; the rest of the callback still runs.
                        leaveChat();
                        JSONObject data = (JSONObject) args[0];
                        JSONObject v = data.getJSONObject("v1");
                        int code = v.getInt("code");
                        // Code 0 is the success path and adds the welcome row at most once; any
                        // other code goes to handleSysError.
                        if (code == 0) {
                            if (!isShowWelcome) {
                                isShowWelcome = true;
                                executeParser(data, SYS_TYPE);
                            }
                        } else {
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

    //接收历史记录
    private Emitter.Listener putHistory = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // History replies are parsed whatever their content; a reply that lacks a
                    // field fails the parse and shows a toast.
                    JSONObject data = (JSONObject) args[0];
                    leaveChat();
                    executeParser(data, GET_HISTORY);
                }
            });
        }
    };

    //接收消息
    private Emitter.Listener newMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the wait dialog shown by send, whoever sent the message.
                    hideWaitDialog();
                    leaveChat();
                    JSONObject data = (JSONObject) args[0];
                    JSONObject v1 = data.optJSONObject("v1");
                    JSONObject sender = v1 == null ? null : v1.optJSONObject("user");
                    if (mEtInput != null && mUser != null && sender != null
                            && sender.optString("name").equals(mUser.getName())) {
                        // The input is cleared when the user's own message comes back.
                        mEtInput.getText().clear();
                    }
                    executeParser(data, SEND_TYPE);
                }
            });
        }
    };


    //连接相关
    //连接超时
    private Emitter.Listener onConnectTimeOut = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // The flag is cleared on the socket's thread before the UI work is posted, so a send
            // tapped in between is refused.
            isConnected = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    leaveChat();
                    if (mErrorLayout != null && mErrorLayout.getErrorState() == 2) {
                        mErrorLayout.setErrorType(1);
                    }
                }
            });

        }
    };

    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Set before posting, so sendMessage, which initConnect calls on the UI thread, sees
            // the connection as up.
            isConnected = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    leaveChat();
                    // Joins only on the first connection; see isFirstConnected.
                    initConnect();
                }
            });
        }
    };

    private Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Unlike onConnect, a reconnect always sends a join, anonymous or signed depending on
            // mUser.
            isConnected = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    leaveChat();
                    if (mUser == null) {
                        sendNoLoginJoinMessage(); //未登陆状态下的token
                    } else {
                        sendJoinMessage();
                    }
                }
            });
        }
    };

    //连接错误
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Handled the same way as a connection timeout.
            isConnected = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    leaveChat();
                    if (mErrorLayout != null && mErrorLayout.getErrorState() == 2) {
                        mErrorLayout.setErrorType(1);
                    }
                }
            });
        }
    };

    //处理解析任务
    class ParserTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set when any step throws, including a missing JSON field or an unexpected object type.
         * onPostExecute then shows a toast and adds nothing.
         */
        private boolean parserError;
        /**
         * Stays null when no row survives; executeOnLoadDataSuccess treats null as an empty list.
         */
        private List<ChatAcceptBean> list;
        private JSONObject jobj;
        private int type;

        public ParserTask(JSONObject jobj, int type) {
            this.jobj = jobj;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                List<ChatAcceptBean> tempList = new ArrayList<>();
                // An unknown type adds nothing and leaves list null.
                switch (type) {
                    case SYS_TYPE: //系统消息
                        ChatAcceptBean beanSys = getChatBeanFromSysJSON(jobj);
                        tempList.add(beanSys);
                        break;
                    case SEND_TYPE: //发送消息
                        ChatAcceptBean beanSend = getChatBeanFromSingleJson(jobj);
                        tempList.add(beanSend);
                        break;
                    case GET_HISTORY: //获取历史
                        tempList.addAll(getChatListFromHistory(jobj));
                        break;
                }

                //加入去重逻辑
                if (tempList.size() != 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        if (compare(mAdapter.getList(), tempList.get(i))) {
                            // After a removal the next row shifts into index i, so i steps back to
                            // test it. Example: with [A, B] and A already listed, A is removed, i
                            // goes to -1 and then 0, and B is checked.
                            tempList.remove(i);
                            i--;
                        }
                    }
                    list = tempList;
                }
            } catch (Exception e) {
                e.printStackTrace();
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A failed parse discards all of its rows, even those read before the error.
            if (parserError) {
                AppContext.showToastShort("解析数据出错");
            } else {
                // Runs on the UI thread, so the adapter list is changed there.
                executeOnLoadDataSuccess(list, type);
                executeOnLoadFinish();
            }
        }
    }

    private void executeOnLoadFinish() {

    }

    // 取消正在执行的任务
    private void cancelParserTask() {
        // cancel(true) may interrupt doInBackground. A cancelled AsyncTask skips onPostExecute, so
        // its rows are never added.
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    //执行Parser
    private void executeParser(JSONObject jobj, int type) {
        // Parses run one after another on the serial executor, so every parse reaches
        // onPostExecute and its rows are added.
        mParserTask = new ParserTask(jobj, type);
        mParserTask.execute();
    }

     //isActivityFinished 当此页面已经被销毁时不必执行此方法下面的代码
    private void executeOnLoadDataSuccess(List<ChatAcceptBean> data, int type) {
        // isActivityFinished is set at the start of onDestroy, so rows from a parse that finishes
        // later are dropped.
        if (!isActivityFinished) {
            if (data == null) {
                data = new ArrayList<>();
            }

            switch (type) {
                // A welcome reply is appended, switches the error layout to state 4 and starts an
                // automatic pull; the resulting onRefresh sends the first history request.
                case SYS_TYPE:
                    mAdapter.getList().addAll(data);
                    if (mErrorLayout != null && mErrorLayout.getErrorState() != 4) {
                        mErrorLayout.setErrorType(4);
                    }
                    if (isFirstConnected) {
                        isFirstConnected = false;
                    }
                    mAdapter.notifyDataSetChanged();
                    if (ptr != null) {
                        ptr.autoRefresh();
                    }
                    break;

                // A live message is appended at the end and the list scrolls to it. The first such
                // message also sets state 4 when no welcome reply came first.
                case SEND_TYPE:
                    mAdapter.getList().addAll(data);
                    if (isFirstConnected) {
                        mErrorLayout.setErrorType(4);
                        isFirstConnected = false;
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mListView != null) {
                        mListView.setSelection(mAdapter.getList().size() - 1);
                    }
                    break;

                case GET_HISTORY:
                    // History is inserted at index 1, after the first row, which is the welcome
                    // row when that reply arrived first. Older messages therefore sit above newer
                    // ones.
                    mAdapter.getList().addAll(1,data);
                    mAdapter.notifyDataSetChanged();
                    if (isFirstHistory) {
                        isFirstHistory = false;
                        if (mListView != null) {
                            mListView.setSelection(mAdapter.getList().size() - 1);
                        }
                    }else{
                        if (mListView != null) {
                            // Later pages keep the view near where it was: with 10 rows inserted,
                            // row 10 is placed at the top of the list.
                            mListView.setSelectionFromTop(data.size() ,0);
                        }
                    }
                    if (ptr != null) {
                        ptr.refreshComplete();
                    }
                    // Releases the guard in checkCanDoRefresh so another pull can start.
                    mState = STATE_NONE;
                    break;
            }
        }
    }

    /**
     * 比较有无重复的
     */
    private boolean compare(List<ChatAcceptBean> list, ChatAcceptBean bean) {
        // Scans the list by _id, so each check costs the current list length. A match or a null
        // bean returns true, and that bean is dropped.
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

    //如果当前状态已经退出聊天界面，再离开房间
    private void leaveChat() {
        // Acts only after onDestroy has set isActivityFinished, which catches events that arrive
        // once the screen is gone.
        if (isActivityFinished) {
            mSocket.disconnect();
        }
    }

    /**
     * 从返回历史消息得到的jsonobject构造ChatBean的集合
     */
    private List<ChatAcceptBean> getChatListFromHistory(JSONObject obj) throws Exception {
        // Each entry needs msg and user objects with every field read below; a missing one throws
        // and fails the whole page.
        List<ChatAcceptBean> tempList = new ArrayList<>();
        JSONObject data = obj.getJSONObject("v1");
        // The reply's req_id is stored on every row of the page.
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
            // Layout 1 marks the user's own rows by matching names. An anonymous viewer sees every
            // row as layout 2.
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
     * 从消息发送得到的jsonobject构造ChatBean实体
     */
    private ChatAcceptBean getChatBeanFromSingleJson(JSONObject obj) throws Exception {
        ChatAcceptBean bean = new ChatAcceptBean();
        JSONObject data = obj.getJSONObject("v1");
        int req_id = data.getInt("req_id");
        // This local room ID comes from the message and is used instead of the chat_id field.
        int chat_id = data.getInt("chat_id");
        JSONObject user = data.getJSONObject("user");
        String name = user.getString("name");
        // The user's own message takes the local icon, and the payload's icon is not read; other
        // senders' icons come from the payload.
        if (mUser == null) {
            bean.setLayoutType(2);
            String icon = user.getString("icon");
            bean.setIcon(icon);
        } else {
            if (mUser.getName().equals(name)) {
                bean.setLayoutType(1);
                bean.setIcon(mUser.getIcon());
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
     * 从系统返回消息得到的jsonobject构造ChatBean实体
     */
    private ChatAcceptBean getChatBeanFromSysJSON(JSONObject obj) throws Exception{
        ChatAcceptBean bean = new ChatAcceptBean();
        JSONObject data = obj.getJSONObject("v1");
        int req_id = data.getInt("req_id");
        int code = data.getInt("code");
        JSONObject result = data.getJSONObject("result");
        String msg = result.getString("msg");
        bean.setCode(code);
        // A fixed _id makes compare treat any later welcome as a duplicate, so at most one such
        // row is added. Layout type 0 is set only here.
        bean.set_id("welcome");
        bean.setReq_id(req_id);
        bean.setMsg(msg);
        bean.setLayoutType(0);
        return bean;
    }

    /**
     * 错误处理
     */
    private void handleSysError(JSONObject j, int type) {
        // Any error code first sends user_leave, then the matching case updates the UI; a code
        // without a case stops after the leave message.
        if (!isActivityFinished) {
            sendLeaveMessage();
            switch (type) {
                case INNER_ERROR:
                    hideWaitDialog();
                    if (mErrorLayout != null) {
                        mErrorLayout.setErrorType(1);
                        mErrorLayout.setErrorMessage("系统内部错误");
                    }
                    break;

                case NO_LOGIN:
                    hideWaitDialog();
                    if (mErrorLayout != null) {
                        mErrorLayout.setErrorType(1);
                    }
                    AppContext.showToastShort("请您先登录");
                    UIHelper.showLoginGuideActivity(this);
                    break;

                case TOO_MANY:
                    hideWaitDialog();
                    if (mErrorLayout != null) {
                        mErrorLayout.setErrorType(1);
                        mErrorLayout.setErrorMessage("聊天室人数已满，点击重新申请");
                    }
                    break;

                case NO_ROOM:
                    hideWaitDialog();
                    if (mErrorLayout != null) {
                        mErrorLayout.setErrorType(1);
                        mErrorLayout.setErrorMessage("聊天室不存在");
                    }
                    break;

                case NO_SUPPORT_ARGUREMENT:
                    hideWaitDialog();
                    if (mErrorLayout != null) {
                        mErrorLayout.setErrorType(1);
                        mErrorLayout.setErrorMessage("您需要更新软件版本了");
                    }
                    break;

                // The server's offset is stored through updateTime and a signed join is retried.
                // sendJoinMessage adds the stored time difference to the local clock.
                case TIME_OUT:
                    try {
                        JSONObject result = j.getJSONObject("result");
                        JSONObject msg = result.getJSONObject("msg");
                        String timestamp_offset = msg.getString("timestamp_offset");
                        long timestamp = Long.parseLong(timestamp_offset);
                        AppContext.getInstance().updateTime(timestamp);
                        sendJoinMessage();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case TOKEN_OUT:
                    // Renews the token with this screen as the listener; OnTokenSuccess rejoins
                    // and onTokenFailed shows a toast.
                    TLog.log("token过期");
                    AppContext.getInstance().requestToken(ChatBackActivity.this, type);
                    break;
            }
        }
    }

    private void initConnect() {
        // Sends no join once isFirstConnected has been cleared.
        if (isFirstConnected) {
            if (mUser == null) {
                sendNoLoginJoinMessage(); //未登陆状态下的token
            } else {
                sendJoinMessage(); //登陆状态下的token
            }
        }
    }

    private void initPtr() {
        MaterialHeader header = new MaterialHeader(this);
        // Four colours for the header's spinner.
        int[] colors = {0xffff0000, 0xff0000ff, 0xffffff00, 0xff00ff00};
        header.setColorSchemeColors(colors);
        // -1 and -2 are Android's match-parent and wrap-content sizes.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(ptr);
        // The spinner shows for at least 1000 ms, and the header takes 1500 ms to close.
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
                // Blocks a new pull while a history request is out.
                if (mState == STATE_REFRESH)
                    return false;

                // Otherwise a pull is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
    }

    private void onRefresh() {
        // Without a connection no request is sent; the spinner just closes after 1500 ms.
        if (isConnected) {
            mState = STATE_REFRESH;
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
                onBackPressed();
                break;
            case R.id.btn_send:
                // A disconnected socket refuses the send before any login check.
                if(!isConnected){
                    AppContext.showToastShort("网络连接不正常");
                    return;
                }

                // Only logged-in users can send; anonymous users leave the room and are taken to
                // the login guide.
                if(mUser != null ){
                    String content = mEtInput.getText().toString().trim();
                    if(StringUtils.isEmpty(content)){
                        AppContext.showToastShort("您还没有输入内容");
                        return;
                    }

                    // With no internet nothing is sent and no dialog appears. The dialog is hidden
                    // when a message or a system reply arrives.
                    if (TDevice.hasInternet()) {
                        showWaitDialog();
                        sendNewMessage(content);
                    }
                }else{
                    sendLeaveMessage();
                    UIHelper.showLoginGuideActivity(ChatBackActivity.this);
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
        // The flag is set before disconnecting, so callbacks and parses that finish later skip
        // their UI work.
        isActivityFinished = true;
        mSocket.disconnect();
        unregisterReceiver(mReceiver);
        cancelParserTask();
        super.onDestroy();
    }

    //发送新的文字
    private void sendNewMessage(String content) {
        // Builds the send_message payload: version, chat_id, the next req_id and a msg object
        // whose type is the string 1 and whose content is the trimmed text.
        Map<String, Object> map = new HashMap<>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);
        Map<String, String> msgMap = new HashMap<>();
        msgMap.put("type", "1");
        msgMap.put("content", content);
        map.put("msg", msgMap);
        sendMessage("send_message", map);
    }

    //发送加入聊天室方法
    private void sendJoinMessage() {
        // Time in seconds, shifted by the offset kept in AppContext; for example, a local 1000
        // with an offset of 5 gives 1005.
        long time = System.currentTimeMillis() / 1000 + AppContext.getInstance().getTimeDifferent();
        Map<String, Object> map = new HashMap<>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("uid", mUser.getUid());
        userMap.put("name", mUser.getName());
        userMap.put("timestamp", time);
        // The signature is an MD5 over uid, time and token, so the token refreshed by the receiver
        // or by OnTokenSuccess changes the next join.
        userMap.put("sign", MD5Utils.md5(mUser.getUid() + time + mUser.getToken()));
        map.put("user", userMap);
        map.put("title", title);
        sendMessage("user_join", map);
    }

    //发送无需登录的加入聊天室方法
    private void sendNoLoginJoinMessage() {
        // The anonymous join uses uid 0 and the name anonymous, with no timestamp or signature.
        Map<String, Object> map = new HashMap<>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("uid", 0);
        userMap.put("name", "anonymous");
        map.put("user", userMap);
        map.put("title", title);
        sendMessage("user_join", map);
    }

    //发送获取历史记录
    private void sendHistoryMessage(){
        Map<String, Object> map = new HashMap<>();
        map.put("version", 1);
        map.put("chat_id", chat_id);
        map.put("req_id", req_id++);
        Map<String, Object> param = new HashMap<>();

        //如果只有系统信息
        if (mAdapter.getList() == null || mAdapter.getList().size() <= 1) {
            param.put("revision", "0");
        } else {
            param.put("revision", mAdapter.getList().get(1).getRevision());
        }
        param.put("pagerows", 10);
        map.put("param", param);
        sendMessage("get_history", map);
    }


    //发送离开聊天室方法
    private void sendLeaveMessage() {
        // user_leave carries an empty payload.
        Map<String, Object> map = new HashMap<>();
        sendMessage("user_leave",map);
    }

    //封装发送基础数据的函数
    private void sendMessage(String text, Map<String, Object> map) {
        // Emits only when there is internet and the socket is connected. Otherwise it shows a
        // toast, and with no internet it also moves a state-2 error layout to state 1.
        if (TDevice.hasInternet()) {
            if (isConnected) {
                JSONObject json = new JSONObject(map);
                mSocket.emit(text, json);
            } else {
                AppContext.showToastShort("无法连接到服务器");
            }
        } else {
            if (mErrorLayout != null && mErrorLayout.getErrorState() == 2) {
                mErrorLayout.setErrorType(1);
            }
            AppContext.showToastShort(getString(R.string.tip_no_internet));
        }
    }

    @Override
    public void OnTokenSuccess(int type) {
        // Copies the renewed token onto the user before the rejoin.
        mUser.setToken(AppContext.getInstance().getToken());
        if (!isActivityFinished) {
            sendJoinMessage();
        }
    }

    @Override
    public void onTokenFailed(int type) {
        // Hides any wait dialog left over from a send.
        hideWaitDialog();
        AppContext.showToastShort("无法连接到服务器，请稍后再试");
    }
}
