/*
 * Runs a dimmed overlay screen for one article, with share buttons for several platforms plus
 * like, collect and comment actions. initData reads the article's id, counts and share text from
 * the launching intent, tracks the logged-in user through a broadcast receiver, shows the counts
 * and asks the server for the user's like/collect state and the totals. Each like or collect click
 * sends an HttpApi request whose handler passes the body to executeParserTask, which routes by
 * ret_code to handleSuccessType or handleFailureType along with a type code. Failures with certain
 * codes resend the same request through doPreviousAction, either directly or after a token refresh
 * that calls back into OnTokenSuccess. isLiked, isCollected, likeNum and commentNum are the shared
 * state these paths read and update.
 */
package com.lorbetro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.lorbetro.sdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.StateBean;
import com.lorbetro.bean.TotalNum;
import com.lorbetro.bean.User;
import com.lorbetro.inter.OnTokenUpdateListener;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.TLog;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.BadgeView;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.http.Header;

/**
 * 分享工具Activity
 */
public class ToolActivity extends BaseActivity implements OnTokenUpdateListener {

    /**
     * 分享工具
     */
    @InjectView(R.id.share_layout)
    LinearLayout shareLayout;
    /**
     * Containers for the five share targets; onClick maps each id to a ShareSDK platform name and
     * passes it to showShare.
     */
    @InjectView(R.id.ll_sina)
    LinearLayout sina;
    @InjectView(R.id.ll_wechat)
    LinearLayout wechat;
    @InjectView(R.id.ll_wechat_friend)
    LinearLayout wechatFriend;
    @InjectView(R.id.ll_qq)
    LinearLayout qq;
    @InjectView(R.id.ll_qq_zone)
    LinearLayout qqZone;
    /**
     * 详情
     */
    @InjectView(R.id.rl_share_praise)
    RelativeLayout praise;
    /**
     * Tapping comment opens the comment screen, while praise and collect toggle the user's like or
     * collection state on the server.
     */
    @InjectView(R.id.rl_share_comment)
    RelativeLayout comment;
    @InjectView(R.id.rl_share_collect)
    RelativeLayout collect;
    /**
     * 选中状态
     */
    @InjectView(R.id.iv_praise)
    ImageView ivLike;
    /**
     * Switches between the collected and not-collected drawables, and is set only from server
     * replies in handleSuccessType.
     */
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;
    @InjectView(R.id.iv_comment)
    ImageView ivComment;
    /**
     * 红色徽标
     */
    @InjectView(R.id.bv_share_comment_red_num)
    BadgeView bvRedCommentNum;
    /**
     * Red badges are used when articleType is "an" and gray ones otherwise; initData picks the
     * pair and updateUINum fills it.
     */
    @InjectView(R.id.bv_share_praise_red_num)
    BadgeView bvRedPraiseNum;
    /**
     * 灰色徽标
     */
    @InjectView(R.id.bv_share_comment_num)
    BadgeView bvCommentNum;
    @InjectView(R.id.bv_share_praise_num)
    BadgeView bvPraiseNum;

    /**
     * Share content read from the intent bundle; summary is defaulted and cut to 140 characters
     * before use.
     */
    private String imgUrl;
    private String webPath;
    private String title;
    private String summary;

    /**
     * 状态初始判断
     */
    private boolean isLiked;
    /**
     * isLiked and isCollected decide whether a click sends the cancel or the add request. Both
     * start false and are set by the STATE reply and by each successful toggle.
     */
    private boolean isCollected;
    private boolean isCommented;

    /**
     * 点赞数、评论数、收藏数
     */
    private long likeNum;
    /**
     * Counts shown in the badges. They start from the bundle and are replaced by the TOTAL reply,
     * while likeNum also moves by one on each like or unlike success.
     */
    private long commentNum;
    private long collectNum;

    /**
     * Article id, sent as a string to the state and total queries and as an int to the like and
     * collect calls.
     */
    private int nid;
    private String articleType;


    //用户
    private User mUser;

    /**
     * A type code travels with each request through executeParserTask, handleFailureType and the
     * token refresh, so the result can be routed and the same request resent. doPreviousAction
     * only resends the four add/cancel codes.
     */
    public static final int ADD_COLLECT_TYPE = 11;
    public static final int CANCEL_COLLECT_TYPE = 12;
    public static final int ADD_LIKE_TYPE = 13;
    public static final int CANCEL_LIKE_TYPE = 14;
    public static final int SHARE_TYPE = 15;
    public static final int STATE_TYPE = 16;
    public static final int TOTAL_TYPE = 17;

    /**
     * Keeps mUser in step with the login state, since a null mUser sends like and collect taps to
     * the login guide. Logout clears it, a token update copies the new token only when someone is
     * logged in, and a user change reloads it.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("intent_action_logout"))
                mUser = null;
            if (action.equals("intent_action_token_update") && mUser != null)
                mUser.setToken(AppContext.getInstance().getToken());
            if (action.equals("intent_action_user_change"))
                mUser = AppContext.getInstance().getLoginUser();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    public void initData() {
        // Expects a bundle extra named "bundle". articleType must be present because equals is
        // called on it here and in updateUINum.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        commentNum = bundle.getLong("commentNum");
        collectNum = bundle.getLong("collectionNum");
        likeNum = bundle.getLong("likeNum");
        nid = bundle.getInt("nid");
        articleType = bundle.getString("articleType");

        webPath = bundle.getString("webPath");
        imgUrl = bundle.getString("imgUrl");
        title = bundle.getString("title");
        summary = bundle.getString("summary");

        // Makes the chosen badge pair visible and hides the other; updateUINum may still hide a
        // chosen badge when its count is zero.
        if (articleType.equals("an")) {
            bvRedCommentNum.setVisibility(View.VISIBLE);
            bvRedPraiseNum.setVisibility(View.VISIBLE);
            bvCommentNum.setVisibility(View.INVISIBLE);
            bvPraiseNum.setVisibility(View.INVISIBLE);

        } else {
            bvCommentNum.setVisibility(View.VISIBLE);
            bvPraiseNum.setVisibility(View.VISIBLE);
            bvRedCommentNum.setVisibility(View.INVISIBLE);
            bvRedPraiseNum.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(summary))
            summary = getString(R.string.default_summary);
        // Truncates long text: a 200-character summary keeps its first 140 characters, and shorter
        // text is left as is.
        if (summary.length() > 140) {
            summary = summary.substring(0, 140);
        }

        // Registered here and removed in onDestroy, so the three login actions reach mReceiver
        // only while this screen exists.
        IntentFilter filter = new IntentFilter("intent_action_logout");
        filter.addAction("intent_action_user_change");//用户信息变化
        filter.addAction("intent_action_token_update");
        registerReceiver(mReceiver, filter);

        if (AppContext.getInstance().isLogin()) {
            mUser = AppContext.getInstance().getLoginUser();
        } else {
            mUser = null;
        }

        // Shows the bundle counts at once, before any server reply arrives.
        updateUINum();

        String nids = String.valueOf(nid);
        // Without a connection neither query is sent and the bundle values stay. The per-user
        // state query also needs a logged-in user, while totals are fetched for anyone.
        if (TDevice.hasInternet()) {
            if (mUser != null) {
                HttpApi.getState(String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), nids, stateHandler);
            }
            HttpApi.getTotalState(nids, totalHandler);
        }
    }

    @Override
    public void initView() {
        // Dims whatever lies behind this window by an amount of 0.8, so the overlay stands out
        // over it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        //分享
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechatFriend.setOnClickListener(this);
        qq.setOnClickListener(this);
        qqZone.setOnClickListener(this);

        //详情

        praise.setOnClickListener(this);
        comment.setOnClickListener(this);
        collect.setOnClickListener(this);


        // Tapping the outer share layout closes the screen through onClick.
        shareLayout.setOnClickListener(this);

    }

    @Override
    protected boolean hasShowStatusBar() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the screen close with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in initData, then zeroes the counts and hides all four
        // badges before the base cleanup.
        unregisterReceiver(mReceiver);
        commentNum = 0;
        likeNum = 0;
        bvCommentNum.setVisibility(View.INVISIBLE);
        bvPraiseNum.setVisibility(View.INVISIBLE);

        bvRedCommentNum.setVisibility(View.INVISIBLE);
        bvRedPraiseNum.setVisibility(View.INVISIBLE);

        super.onDestroy();
    }

    /**
     * Clicks fall into three groups: the outer layout closes the screen, comment opens the comment
     * screen and then closes, and the rest go through the switch to share, like or collect.
     */
    @Override
    public void onClick(View v) {
        //关闭分享
        if (v.getId() == R.id.share_layout) {
            finish();
        } else if (v.getId() == R.id.rl_share_comment) {
            UIHelper.showCommentActivity(this, nid, title);
            finish();
        } else {
            switch (v.getId()) {
                case R.id.ll_sina:
                    showShare(true, SinaWeibo.NAME);
                    break;
                case R.id.ll_wechat:
                    showShare(true, Wechat.NAME);
                    break;
                case R.id.ll_wechat_friend:
                    showShare(true, WechatMoments.NAME);
                    break;
                case R.id.ll_qq:
                    showShare(true, QQ.NAME);
                    break;
                case R.id.ll_qq_zone:
                    showShare(true, QZone.NAME);
                    break;
                case R.id.rl_share_praise:
                    // Like needs a logged-in user and a connection. The wait dialog shown before
                    // the request is hidden later by the handler path, and isLiked picks
                    // cancelLike or addLike.
                    if (mUser == null) {
                        UIHelper.showLoginGuideActivity(this);
                    } else {
                        if (!TDevice.hasInternet()) {
                            AppContext.showToastShort(getString(R.string.tip_no_internet));
                        } else {
                            showWaitDialog();
                            if (isLiked) {
                                HttpApi.cancelLike(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), cancelLikeHandler);
                            } else {
                                HttpApi.addLike(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), addLikeHandler);
                            }
                        }
                    }
                    break;
                case R.id.rl_share_collect:
                    if (mUser == null) {
                        UIHelper.showLoginGuideActivity(this);
                    } else {
                        if (!TDevice.hasInternet()) {
                            AppContext.showToastShort(getString(R.string.tip_no_internet));
                        } else {
                            showWaitDialog();
                            if (isCollected) {
                                HttpApi.cancelCollect(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), cancelCollectHandler);
                            } else {
                                HttpApi.addCollect(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), addCollectHandler);

                                //5分钟之后，更新收藏数
                                Handler handler = new Handler();
                                // Posted on a Handler 300000 ms (5 minutes) after the add request
                                // is sent, whether or not that request succeeds. It adds one to
                                // the stored collectCount preference, starting from 0 if the key
                                // is absent.
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences my_pref = AppContext.getPreferences();
                                        int local_collectCount = my_pref.getInt("collectCount", 0);//默认数据为0
                                        my_pref.edit().putInt("collectCount", local_collectCount + 1).commit();
                                    }
                                };
                                handler.postDelayed(runnable, 300000);

                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 分享具体实现
     *
     * @param dialogMode 分享方式
     * @param platform   分享平台
     */
    private void showShare(boolean dialogMode, String platform) {
        // Checks connectivity, builds a OnekeyShare request aimed at one platform, fills the
        // fields that platform uses, shows it and closes this screen. With no connection it only
        // shows a toast and stays open.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(getString(R.string.tip_no_internet));
        } else {
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setDialogMode();
            // The image URL is added only when one was supplied.
            if (!StringUtils.isEmpty(imgUrl)) {
                oks.setImageUrl(imgUrl);
            }

            oks.setPlatform(platform);
            if (platform.equals(SinaWeibo.NAME)) {
                // Weibo gets one text combining title, tag and link; with title "News" and webPath
                // "u" the text is "News @ExampleShare u".
                String text = title + " @ExampleShare " + webPath;
                oks.setText(text);
            }
            if (platform.equals(Wechat.NAME)) {
                oks.setUrl(webPath);
                oks.setTitle(title);
                oks.setText(summary);
            }
            if (platform.equals(WechatMoments.NAME)) {
                oks.setUrl(webPath);
                oks.setText(summary);
                oks.setTitle(title);
            }
            // QQ links from the title through setTitleUrl, and QZone also sets a site name and a
            // site URL.
            if (platform.equals(QQ.NAME)) {
                oks.setText(summary);
                oks.setTitle(title);
                oks.setTitleUrl(webPath);
            }
            if (platform.equals(QZone.NAME)) {
                oks.setText(summary);
                oks.setSiteUrl(webPath);
                oks.setTitle(title);
                oks.setTitleUrl(webPath);
                oks.setSite(getString(R.string.lorbetro));
            }
            if (platform.equals(Email.NAME)) {
                oks.setUrl(webPath);
                oks.setTitle(title);
                oks.setText(summary);
            }

            // 启动分享GUI
            oks.show(this);
            // finish runs right after show, so this screen closes once the share UI has been
            // started.
            finish();
        }
    }

    /**
     * 更新Comment、Like数字显示
     */
    private void updateUINum() {
        // Fills whichever badge pair articleType selects. A count of zero or below hides the
        // badge, 1 to 99 shows the number, and above 99 shows the num_more string; for example,
        // likeNum 42 shows "42" and 150 shows num_more.
        if (articleType.equals("an")) {
            if (commentNum <= 0) {
                bvRedCommentNum.setVisibility(View.INVISIBLE);
            } else {
                bvRedCommentNum.setVisibility(View.VISIBLE);
                if (commentNum > 99) {
                    bvRedCommentNum.setText(getString(R.string.num_more));
                } else {
                    bvRedCommentNum.setText(String.valueOf(commentNum));
                }
            }

            if (likeNum <= 0) {
                bvRedPraiseNum.setVisibility(View.INVISIBLE);
            } else {
                bvRedPraiseNum.setVisibility(View.VISIBLE);
                if (likeNum > 99)
                    bvRedPraiseNum.setText(getString(R.string.num_more));
                else
                    bvRedPraiseNum.setText(String.valueOf(likeNum));
            }
        } else {
            if (commentNum <= 0) {
                bvCommentNum.setVisibility(View.INVISIBLE);
            } else {
                bvCommentNum.setVisibility(View.VISIBLE);
                if (commentNum > 99) {
                    bvCommentNum.setText(getString(R.string.num_more));
                } else {
                    bvCommentNum.setText(String.valueOf(commentNum));
                }
            }

            if (likeNum <= 0) {
                bvPraiseNum.setVisibility(View.INVISIBLE);
            } else {
                bvPraiseNum.setVisibility(View.VISIBLE);
                if (likeNum > 99) {
                    bvPraiseNum.setText(getString(R.string.num_more));
                } else {
                    bvPraiseNum.setText(String.valueOf(likeNum));
                }
            }
        }


    }

    /**
     * 解析方法
     *
     * @param data
     */
    private void executeParserTask(byte[] data, int type) {
        // Skips parsing once the inherited finished flag is set, so late replies don't touch this
        // screen. Otherwise it decodes the body and sends ret_code 0 to handleSuccessType and any
        // other code to handleFailureType, with the same type. Exceptions from decoding or
        // handling are printed and dropped.
        if (!isActivityFinished) {
            try {
                String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
                if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
                    handleSuccessType(result, type);
                } else handleFailureType(result, type);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 请求回调Handler
     */
    private AsyncHttpResponseHandler addCollectHandler = new AsyncHttpResponseHandler() {


        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserTask(responseBody, ADD_COLLECT_TYPE);
        }


        // On a transport failure the wait dialog is closed and a connection-error toast shown,
        // with no retry.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    private AsyncHttpResponseHandler addLikeHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserTask(responseBody, ADD_LIKE_TYPE);
        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            hideWaitDialog();
            AppContext.showToastShort("无法连接到服务器");
        }
    };

    private AsyncHttpResponseHandler cancelLikeHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserTask(responseBody, CANCEL_LIKE_TYPE);
        }


        // A null result tells handleFailureType to only close the wait dialog, so a failed cancel
        // shows no message.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            handleFailureType(null, CANCEL_LIKE_TYPE);

        }
    };

    private AsyncHttpResponseHandler cancelCollectHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserTask(responseBody, CANCEL_COLLECT_TYPE);
        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            handleFailureType(null, CANCEL_COLLECT_TYPE);
        }
    };

    private AsyncHttpResponseHandler stateHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            executeParserTask(responseBody, STATE_TYPE);
        }


        // State and total failures are ignored, leaving the current icons and counts unchanged.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        }
    };

    private AsyncHttpResponseHandler totalHandler = new AsyncHttpResponseHandler() {


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                executeParserTask(responseBody, TOTAL_TYPE);
        }
    };

    /**
     * 成功执行类型回调
     *
     * @param type
     */
    private void handleSuccessType(String result, int type) {
        // Closes the wait dialog first, then updates flags, icons and counts for the type, and
        // ends with updateUINum so the badges match the new counts.
        hideWaitDialog();
        if (!isActivityFinished) {
            switch (type) {
                //收藏
                case ADD_COLLECT_TYPE:
                    AppContext.showToastShort("收藏成功！");
                    ivCollect.setImageResource(R.drawable.tool_collected_icon);//收藏的状态
                    isCollected = true;
                    break;
                case CANCEL_COLLECT_TYPE:
                    AppContext.showToastShort("取消收藏");
                    ivCollect.setImageResource(R.drawable.tool_collect_tag);//未收藏的状态
                    isCollected = false;
                    break;
                //点赞
                case ADD_LIKE_TYPE:
                    AppContext.showToastShort("点赞成功！");
                    ivLike.setImageResource(R.drawable.tool_liked_icon);//点赞的状态
                    isLiked = true;
                    // Only a like success changes a local count, by one in either direction.
                    likeNum++;
                    break;
                case CANCEL_LIKE_TYPE:
                    AppContext.showToastShort("取消点赞");
                    isLiked = false;
                    likeNum--;
                    ivLike.setImageResource(R.drawable.tool_like_tag);//未点赞的状态
                    break;
                case STATE_TYPE:
                    // Reads the first element of the data list as this article's state. Its three
                    // flags set isCollected, isLiked and isCommented, together with the matching
                    // icons.
                    String data = JsonUtils.getStringFromJson(result, "data");
                    List<StateBean> beans = JsonUtils.toListBean(data, StateBean.class);
                    StateBean b = beans.get(0);
                    if (b.isCollections()) {
                        //初始用户是否收藏
                        isCollected = true;
                        ivCollect.setImageResource(R.drawable.tool_collected_icon);//收藏的状态

                    } else {
                        //初始用户是否收藏
                        isCollected = false;
                        ivCollect.setImageResource(R.drawable.tool_collect_tag);//未收藏的状态

                    }
                    if (b.isLikes()) {
                        isLiked = true;
                        ivLike.setImageResource(R.drawable.tool_liked_icon);//点赞的状态
                    } else {
                        isLiked = false;
                        ivLike.setImageResource(R.drawable.tool_like_tag);//未点赞的状态
                    }

                    if (b.isComments())
                        isCommented = true;
                    else isCommented = false;
                    break;
                case TOTAL_TYPE:
                //获取评论数和喜欢数
                JSONArray arr = JsonUtils.getJSONArrayFromJson(result, "data");
                arr.getJSONObject(0);
                // Takes the first element of the data array as text and maps it to TotalNum, whose
                // comment and like counts replace the current ones.
                String totalNum = arr.getString(0);
                TotalNum num = JsonUtils.toBean(totalNum , TotalNum.class);
                commentNum = num.getComment_count();
                likeNum = num.getLike_count();
                break;
            }
            updateUINum();

        }
    }

    /**
     * 失败执行类型回调
     *
     * @param result
     */

    private void handleFailureType(String result, int type) {
        // A null result means the request failed in transport, so only the dialog is closed. With
        // a body, ret_code -9 updates the time difference from the reply and resends, and -8 asks
        // for a new token and resends from OnTokenSuccess. -24 resends at once, and any other code
        // closes the dialog, logs the body and toasts err_msg. The dialog stays open through a
        // resend.
        if (result == null) hideWaitDialog();
        else {
            int errorCode = JsonUtils.getIntFromJson(result, "ret_code");
            if (errorCode == -9) {//时间不一致
                AppContext.getInstance().updateTime(result);
                doPreviousAction(type);
            } else if (errorCode == -8) {
                AppContext.getInstance().requestToken(this, type);
            } else if (errorCode == -24) {
                doPreviousAction(type);
            } else {
                hideWaitDialog();
                TLog.error("error result:" + result);
                AppContext.showToastShort(JsonUtils.getStringFromJson(result, "err_msg"));
            }
        }
    }


    /**
     * Resends the request for one of the four add/cancel types with the current time difference
     * and token. STATE and TOTAL have no case, so a resend for them does nothing. mUser must be
     * non-null here.
     */
    private void doPreviousAction(int type) {
        if (!isActivityFinished) {
            switch (type) {
                case ADD_COLLECT_TYPE:
                    HttpApi.addCollect(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), addCollectHandler);
                    break;
                case CANCEL_COLLECT_TYPE:
                    HttpApi.cancelCollect(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), cancelCollectHandler);
                    break;
                case ADD_LIKE_TYPE:
                    HttpApi.addLike(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), addLikeHandler);
                    break;
                case CANCEL_LIKE_TYPE:
                    HttpApi.cancelLike(nid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), cancelLikeHandler);
                    break;
            }
        }
    }

    /**
     * Called after requestToken succeeds. It copies the new token onto mUser before resending, so
     * the retry carries it.
     */
    @Override
    public void OnTokenSuccess(int type) {
        mUser.setToken(AppContext.getInstance().getToken());
        doPreviousAction(type);
    }

    /**
     * On a failed token refresh the wait dialog is closed and an error toast shown, ending the
     * attempt.
     */
    @Override
    public void onTokenFailed(int type) {
        hideWaitDialog();
        AppContext.showToastShort("无法连接到服务器，请稍后再试");
    }
}
