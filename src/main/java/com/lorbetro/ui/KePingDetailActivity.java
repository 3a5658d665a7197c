/*
 * Shows one article's detail, fetched by the id passed as the "nid" extra. initData reads the id,
 * request checks connectivity and the id, and HttpApi sends the response to mHandler.
 * executeAllParserTask checks ret_code and hands the bytes to a background ParserTask, whose
 * onPostExecute calls executeOnLoadDataSuccess and then fillUI. When webView first finishes
 * loading the HTML built in fillUI, MyWebViewClient installs image click handlers and requests the
 * ad and a randomly chosen related article. The related article travels the same path with type
 * RELATE and ends in fillRelate. The inherited isActivityFinished flag stops late callbacks from
 * touching views, and the static nid is shared with the notification receiver.
 */
package com.lorbetro.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.Ad;
import com.lorbetro.bean.KePingDetail;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.bean.Tag;
import com.lorbetro.javascript.JavascriptInterface;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.TLog;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.BadgeView;
import com.lorbetro.widget.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;

/**
 * Main and related loads share one request, parse and dispatch path; the int type passed along
 * selects the handler, the fill method and how errors are shown.
 */
public class KePingDetailActivity extends BaseActivity {
    /**
     * Type for the main article: mHandler receives the response, fillUI renders it, and failures
     * are shown on mErrorLayout.
     */
    public static final int NORMAL = 10;
    /**
     * Type for the related article: relateHandler receives the response, fillRelate renders it,
     * and failures only hide the related block or show a toast.
     */
    public static final int RELATE = 5;
    //错误页
    @InjectView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    //头部TITLE相关
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_title_category)
    TextView tvTitleCategory;
    @InjectView(R.id.line_title_category)
    View lineTitleCategory;

    //头布局视图
    @InjectView(R.id.iv_head)
    ImageView ivHead;
    @InjectView(R.id.tv_subtitle)
    TextView tvSubTitle;
    @InjectView(R.id.tv_publisher)
    TextView tvPublisher;

    //头布局WEBVIEW
    @InjectView(R.id.webview_lead)
    WebView webViewLead;

    /**
     * Clicking opens the detail pager on the report page, but only if mReport is non-empty.
     */
    @InjectView(R.id.rl_report)
    RelativeLayout rlReport;
    /**
     * Clicking opens the same pager on the check page, but only if mCheck is non-empty.
     */
    @InjectView(R.id.rl_check)
    RelativeLayout rlCheck;

    /**
     * Gets JavaScript, MyWebViewClient and the "imagelistener" bridge in initView. Its first
     * finished page starts the follow-up requests; recycleWebView destroys it in onDestroy.
     */
    @InjectView(R.id.webview)
    WebView webView;
    /**
     * fillUI appends one inflated TextView per tag to this layout.
     */
    @InjectView(R.id.flowlayout)
    FlowLayout mFlowLayout;

    //准备开始关联数据视图
    @InjectView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Hidden when the related response has a non-zero ret_code and shown by fillRelate. Clicking
     * it opens a new instance of this activity for relateNid.
     */
    @InjectView(R.id.ll_relate_content)
    RelativeLayout llRelateContent;
    @InjectView(R.id.rl_relate_bg)
    RelativeLayout rlRelateBg;
    @InjectView(R.id.line_relate_title_category)
    View lineRelateTitleCategory;
    @InjectView(R.id.tv_relate_title_category)
    TextView tvRelateTitleCategory;
    @InjectView(R.id.tv_relate_first_title)
    TextView tvRelateFirstTitle;
    @InjectView(R.id.iv_relate_title_bg)
    ImageView ivRelateTitleBg;
    @InjectView(R.id.tv_relate_description)
    TextView tvRelateDesc;
    @InjectView(R.id.iv_relate_chat)
    ImageView ivRelateChat;
    @InjectView(R.id.bv_relate_chat_num)
    BadgeView bvRelateChatNum;
    @InjectView(R.id.iv_relate_comment)
    ImageView ivRelateComment;
    @InjectView(R.id.bv_relate_comment_num)
    BadgeView bvRelateCommentNum;
    @InjectView(R.id.iv_relate_tool)
    ImageView ivRelateTool;
    //关联数据视图结束

    //工具条
    @InjectView(R.id.rl_tool)
    RelativeLayout rlTool;
    @InjectView(R.id.iv_tool)
    ImageView ivTool;
    @InjectView(R.id.iv_chat)
    ImageView ivChat;
    @InjectView(R.id.bv_chat_num)
    BadgeView bvChatNum;
    @InjectView(R.id.iv_comment)
    ImageView ivComment;
    @InjectView(R.id.bv_comment_num)
    BadgeView bvCommentNum;

    //推广视图
    @InjectView(R.id.rl_tuiguang)
    RelativeLayout rlTuiGuang;

    /**
     * Receives the first ad image in fillAD; its container rlTuiGuang is shown or hidden to match.
     */
    @InjectView(R.id.iv_tuiguang)
    ImageView ivTuiGuang;
    /**
     * Set by fillUI and read by the main toolbar clicks, so those clicks depend on a completed
     * main load.
     */
    private KePingDetail mDetail;
    /**
     * Set by fillRelate and read by the related-block clicks.
     */
    private KePingDetail relateDetail;
    /**
     * Makes the follow-up work in onPageFinished run once per activity, even if webView finishes
     * further pages.
     */
    private boolean hasLoadedOnce;
    /**
     * Built in initImageOptions from initData and passed to every displayImage call here.
     */
    private DisplayImageOptions options;
    /**
     * The scroll offset seen at the previous touch event, which the touch listener compares
     * against to tell the scroll direction.
     */
    private float Y = 0;

    /**
     * HTML prefix whose CSS justifies the body and scales images to full width; fillUI wraps
     * content between this and end.
     */
    private String head =
            "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body{text-align:justify;},td,th { color: #000;}img{ width:100%; height:auto;text-align:left}p{margin:0px;color:#666666;} </style> </head> <body>";
    /**
     * Same markup as head, used only for the lead HTML in webViewLead.
     */
    private String head_lead =
            "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body{text-align:justify;},td,th { color: #000;}img{ width:100%; height:auto;text-align:left}p{margin:0px;color:#666666;} </style> </head> <body>";

    private String end = "</body></html>";

    /**
     * Holds the pending parse. executeParserTask cancels the previous one before starting a new
     * one, and main and related parses share this slot.
     */
    private ParserTask mParserTask;
    /**
     * Mirrors rlTool's visibility so the touch listener calls setVisibility only when the
     * direction changes.
     */
    private boolean isShow = true;

    /**
     * Static, so every instance of this activity shares it. The retry button, requestAD and the
     * notification receiver read it, and the receiver overwrites it.
     */
    private static int nid;
    /**
     * Chosen at random in fillUI. It stays 0 when there are no related ids, and request then skips
     * the RELATE call silently.
     */
    private int relateNid;
    /**
     * Copied from the detail in fillUI; the report and check clicks both put mReport and mCheck
     * into their bundles.
     */
    private String mReport;
    private String mCheck;
    /**
     * Optional "tag" extra. When it is non-empty, onDestroy ends the whole process.
     */
    private String tag;



    /**
     * Registers the receiver here; onDestroy unregisters it, so the two calls must stay paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.updateOnlineConfig(this);
        registerBroadcast();
    }

    /**
     * Matches the notification-opened action with the package category added, so only intents
     * whose categories all appear in this filter reach mReceiver.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter(JPushInterface.ACTION_NOTIFICATION_OPENED);
        filter.addCategory("com.lorbetro");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Starts the "reportpv" page timing and counts the event; onPause ends the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("reportpv");
        MobclickAgent.onEvent(this, "reportpv");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("reportpv");
        MobclickAgent.onPause(this);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void initView() {
        rlReport.setOnClickListener(this);
        rlCheck.setOnClickListener(this);

        ivRelateChat.setOnClickListener(this);
        ivRelateTool.setOnClickListener(this);
        ivRelateComment.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        ivTool.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivChat.setOnClickListener(this);
        llRelateContent.setOnClickListener(this);

        // JavaScript must be on for the script injected by addImageClickListener, which calls
        // window.imagelistener; that name must match the one registered here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // A color of 0 is fully transparent, so the layout behind shows through the HTML.
        webView.setBackgroundColor(0);
        webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Error type 2 is set before the reload, the same state initData sets when it
                // sends the first request.
                mErrorLayout.setErrorType(2);
                request(nid, NORMAL);
            }
        });

        // 根据滑动方向显示或隐藏工具条
        scrollview.setOnTouchListener(new View.OnTouchListener() {

            // Example: down at scrollY 300 stores Y=300; a move to 280 gives -20 and shows the
            // toolbar; a move to 320 gives +40 and hides it. Y is updated on every move, and
            // returning false lets the ScrollView still scroll.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Y = scrollview.getScrollY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if ((scrollview.getScrollY() - Y) < 0) {
                            if (!isShow) {
                                rlTool.setVisibility(View.VISIBLE);
                                isShow = true;
                            }
                        } else if ((scrollview.getScrollY() - Y) > 0) {
                            if (isShow) {
                                rlTool.setVisibility(View.GONE);
                                isShow = false;
                            }
                        }
                        Y = scrollview.getScrollY();
                        break;

                }
                return false;
            }
        });
    }

    private long lastTimeClick;

    /**
     * Example: with lastTimeClick 5000, a click at 5600 (600 ms later) is fast and does not update
     * the stamp. A click at 6100 (1100 ms) is not fast and becomes the new stamp. A difference of
     * zero or less also counts as not fast. Both tool buttons share this stamp.
     */
    private boolean isFastClick() {
        boolean flag;
        long curClick = System.currentTimeMillis();
        long durClick = curClick - lastTimeClick;
        if (durClick > 0 && durClick < 1000) {
            flag = true;
        } else {
            flag = false;
            lastTimeClick = curClick;
        }
        return flag;
    }

    /**
     * Empty and failed URIs show the white color; images are cached on disk but not in memory,
     * decoded as RGB_565 and scaled exactly to the view.
     */
    private void initImageOptions() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.color.white)
                .showImageOnFail(R.color.white)
                .cacheOnDisk(true).cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * The flag is set before super.finish so callbacks that arrive while the activity closes skip
     * their UI work.
     */
    @Override
    public void finish() {
        isActivityFinished = true;
        super.finish();
    }

    /**
     * Checks before sending. RELATE returns silently without network or with id 0. NORMAL sets
     * error type 1 without network and type 5 for id 0. Any other type passes through to
     * sendRequestData, which ignores it.
     */
    private void request(int id, int type) {
        switch (type) {
            case RELATE:
                if (!TDevice.hasInternet() || id == 0)
                    return;
                break;

            case NORMAL:
                if (!TDevice.hasInternet()) {
                    mErrorLayout.setErrorType(1);
                    return;
                }
                if (id == 0) {
                    mErrorLayout.setErrorType(5);
                    return;
                }
                break;
        }
        sendRequestData(id, type);
    }

    /**
     * Both types call the same API; only the handler differs, and the handler fixes the type for
     * the rest of the path.
     */
    private void sendRequestData(int id, int type) {
        switch (type) {
            case RELATE:
                HttpApi.getKenPingDetail(id, relateHandler);
                break;
            case NORMAL:
                HttpApi.getKenPingDetail(id, mHandler);
                break;
        }
    }

    /**
     * Decodes the bytes once to read ret_code. On 0, the same bytes go to a background ParserTask.
     * Otherwise a NORMAL load shows error type 3 with the article_no_exists message whatever
     * "result" holds, and a RELATE load hides the related block. An exception only shows a toast.
     */
    private void executeAllParserTask(byte[] data, int type) {
        try {
            String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            int ret = JsonUtils.getIntFromJson(result, "ret_code");
            if (ret == 0)
                executeParserTask(data, type);
            else {
                if (type == NORMAL) {
                    String errorResult = JsonUtils.getStringFromJson(result, "result");
                    if (!StringUtils.isEmpty(errorResult)) {
                        mErrorLayout.setErrorType(3);
                        mErrorLayout.setErrorMessage(getString(R.string.article_no_exists));
                    } else {
                        mErrorLayout.setErrorType(3);
                        mErrorLayout.setErrorMessage(getString(R.string.article_no_exists));
                    }
                } else {
                    llRelateContent.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.showToastShort("解析数据出错");
        }

    }

    /**
     * Cancels any pending parse first, so at most one ParserTask is kept in mParserTask.
     */
    private void executeParserTask(byte[] data, int type) {
        cancelParserTask();
        mParserTask = new ParserTask(data, type);
        mParserTask.execute();
    }

    @Override
    protected boolean hasShowStatusBar() {
        return false;
    }

    /**
     * Order: flag first so callbacks stop, then the pending parse is cancelled, image memory
     * cleared, webView destroyed and the receiver unregistered. System.exit ends the process, so
     * super.onDestroy is reached only when tag is empty.
     */
    @Override
    protected void onDestroy() {
        isActivityFinished = true;
        cancelParserTask();
        ImageLoaderHelper.clearMemoryCache();
        recycleWebView();
        unregisterReceiver(mReceiver);
        MobclickAgent.onKillProcess(this);
        if (!StringUtils.isEmpty(tag)) {
            System.exit(0);
        }
        super.onDestroy();
    }

    /**
     * Hides, empties and destroys the view, then nulls the field. The null check means a second
     * call does nothing.
     */
    private void recycleWebView() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns without touching views once the activity is finishing. For NORMAL, error type 4 is
     * set before fillUI fills the page.
     */
    private void executeOnLoadDataSuccess(KePingDetail detail, int type) {
        if (isActivityFinished)
            return;
        switch (type) {
            case RELATE:
                fillRelate(detail);
                break;
            case NORMAL:
                mErrorLayout.setErrorType(4);
                fillUI(detail);
                break;
        }

    }

    /**
     * Renders the main article. It loads the header image and tags, sets the text, loads the lead
     * HTML, picks a related id and sets the badges. Loading the graded pictures into webView last
     * starts the onPageFinished follow-ups.
     */
    private void fillUI(KePingDetail detail) {
        mDetail = detail;
        String imgUrl = detail.getImg_uri();
        if (StringUtils.isEmpty(imgUrl)) {
            ivHead.setImageBitmap(null);
        } else {
            ImageLoader.getInstance().displayImage(imgUrl, ivHead, options);
        }

        // 添加tag
        String tags = mDetail.getTags();
        // Tags arrive as a JSON string and are parsed into Tag beans here.
        List<Tag> tagList = JsonUtils.toListBean(tags, Tag.class);
        for (int i = 0; i < tagList.size(); i++) {
            final String name = tagList.get(i).getName();
            TextView tv = (TextView) mInflater.inflate(R.layout.tag_greenframe_textview, mFlowLayout, false);
            tv.setText(name);
            mFlowLayout.addView(tv);
        }

        tvTitleCategory.setText(detail.getCategory());
        tvTitle.setText(detail.getTitle());

        tvSubTitle.setText(detail.getSubtitle());
        // A publisher equal to the publisher_test string is drawn at 12sp; other publishers keep
        // the layout size.
        if (detail.getPublisher().equals(getString(R.string.publisher_test))) {
            tvPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        tvPublisher.setText(detail.getPublisher());

        // A null base URL means relative links in the lead HTML have no base to resolve against.
        webViewLead.loadDataWithBaseURL(null, head_lead + detail.getLead() + end, "text/html", "utf-8", null);
        mReport = detail.getReport_lead();
        mCheck = detail.getSheet_imgs();

        // 随机选一篇关联文章
        String relates = detail.getRelateds();
        // relates is a JSON array of ids. Example: [12,34,56] gives nextInt(3); a draw of 1
        // selects 34. An empty or unparsable-to-array value leaves relateNid unchanged.
        if (!StringUtils.isEmpty(relates)) {
            JSONArray arr = JSON.parseArray(relates);
            if (null != arr && arr.size() != 0) {
                Random random = new Random();
                int reNid = arr.getIntValue(random.nextInt(arr.size()));
                relateNid = reNid;
            }

        }


        long chatNum = detail.getChat_count();
        long commentNum = detail.getComment_count();
        // Example: 0 hides the badge but keeps its space (INVISIBLE), 42 shows "42", and 150 shows
        // the num_more string because it is over 99.
        if (chatNum <= 0) {
            bvChatNum.setVisibility(View.INVISIBLE);
        } else {
            if (chatNum > 99) {
                bvChatNum.setText(getString(R.string.num_more));
            } else {
                bvChatNum.setText(String.valueOf(chatNum));
            }
            bvChatNum.setVisibility(View.VISIBLE);
        }

        if (commentNum <= 0) {
            bvCommentNum.setVisibility(View.INVISIBLE);
        } else {
            if (commentNum > 99) {
                bvCommentNum.setText(getString(R.string.num_more));
            } else {
                bvCommentNum.setText(String.valueOf(commentNum));
            }
            bvCommentNum.setVisibility(View.VISIBLE);
        }

        String pics = detail.getGrade_mb_pic_img_uri();
        // The picture field is turned into HTML and wrapped in head and end before loading.
        String urls = StringUtils.parseString2Html(pics);
        webView.loadDataWithBaseURL(null, head + urls + end, "text/html", "utf-8", null);
    }

    /**
     * Shows the related block and fills it. The chat and comment icons switch between two
     * drawables depending on whether their counts are above zero, and the badges follow the same
     * 0, up-to-99 and over-99 rule as fillUI.
     */
    private void fillRelate(KePingDetail detail) {
        if (isActivityFinished) return;
        relateDetail = detail;
        llRelateContent.setVisibility(View.VISIBLE);
        String imgUrl = detail.getImg_uri();
        if (StringUtils.isEmpty(imgUrl)) {
            ivRelateTitleBg.setImageBitmap(null);
        } else {
            ImageLoader.getInstance().displayImage(imgUrl,
                    ivRelateTitleBg, options);
        }
        tvRelateTitleCategory.setText(detail.getCategory());
        tvRelateFirstTitle.setText(detail.getTitle());
        // An empty summary falls back to the default_summary string.
        if (StringUtils.isEmpty(detail.getSummary())) {
            tvRelateDesc.setText(getString(R.string.default_summary));
        } else {
            tvRelateDesc.setText(detail.getSummary());
        }

        long chatNum = detail.getChat_count();
        long commentNum = detail.getComment_count();

        if (chatNum <= 0) {
            bvRelateChatNum.setVisibility(View.INVISIBLE);
            ivRelateChat.setImageResource(R.drawable.chat_yellow_icon);
        } else {
            if (chatNum > 99) {
                bvRelateChatNum.setText(getString(R.string.num_more));
            } else {
                bvRelateChatNum.setText(String.valueOf(chatNum));
            }
            ivRelateChat.setImageResource(R.drawable.chat_num_large);
            bvRelateChatNum.setVisibility(View.VISIBLE);
        }

        if (commentNum <= 0) {
            bvRelateCommentNum.setVisibility(View.INVISIBLE);
            ivRelateComment.setImageResource(R.drawable.comment_tran_icon);

        } else {
            if (commentNum > 99) {
                bvRelateCommentNum.setText(getString(R.string.num_more));
            } else {
                bvRelateCommentNum.setText(String.valueOf(commentNum));
            }
            ivRelateComment.setImageResource(R.drawable.comment_num_large);
            bvRelateCommentNum.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Called after every successful dispatch and currently does nothing.
     */
    private void executeOnLoadFinish() {

    }

    /**
     * Returns null both when toBean yields null and when any exception is swallowed; ParserTask
     * treats null as a parse error.
     */
    private KePingDetail parseObject(InputStream in) {
        KePingDetail temp = null;
        try {
            String result = StringUtils.inputStream2String(in);
            temp = JsonUtils.toBean(result, KePingDetail.class);
            if (null != temp) {

            } else {
                temp = null;
            }
        } catch (Exception e) {

        }
        return temp;
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            // A cancelled AsyncTask does not get onPostExecute, so a cancelled parse never reaches
            // the fill methods.
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    /**
     * Dispatches by view id. The related-block branches read relateDetail, and the toolbar
     * branches read mDetail.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_report:
                if (StringUtils.isEmpty(mReport)) {
                    AppContext.showToastShort(R.string.tip_no_detail_report);
                    return;
                }
                // The report and check branches put both strings into the bundle and differ only
                // in the page they open.
                Bundle bundle = new Bundle();
                bundle.putString("report", mReport);
                bundle.putString("check", mCheck);
                UIHelper.showDetailViewPager(this, SimpleBackPage.DETAIL_REPORT, bundle);
                break;

            case R.id.rl_check:
                if (StringUtils.isEmpty(mCheck)) {
                    AppContext.showToastShort(R.string.tip_no_detail_check_data);
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("report", mReport);
                bundle1.putString("check", mCheck);
                UIHelper.showDetailViewPager(KePingDetailActivity.this, SimpleBackPage.DETAIL_CHECK, bundle1);
                break;

            case R.id.ll_relate_content:
                // Opens a new instance for the related article with request code 35.
                Intent data = new Intent(KePingDetailActivity.this, KePingDetailActivity.class);
                data.putExtra("nid", relateNid);
                startActivityForResult(data,35);
                break;

            case R.id.iv_relate_chat:
                Intent relatChat = new Intent(KePingDetailActivity.this, ChatActivity.class);
                Bundle relatebundle = new Bundle();
                relatebundle.putInt("chat_id", relateDetail.getNid());
                // The related chat passes position 0; the main chat passes position 1.
                relatebundle.putInt("position", 0);
                relatebundle.putString("title", relateDetail.getTitle());
                relatChat.putExtra("bundle", relatebundle);
                startActivityForResult(relatChat, 55);
                break;

            case R.id.iv_relate_tool:
                // Skips clicks within one second of the last accepted click, so a double tap opens
                // the tool screen once.
                if (!isFastClick()) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("nid", relateDetail.getNid());
                    bundle2.putString("webPath", relateDetail.getWeb_path());
                    bundle2.putLong("commentNum", relateDetail.getComment_count());
                    bundle2.putLong("collectionNum", relateDetail.getCollection_count());
                    bundle2.putLong("likeNum", relateDetail.getLike_count());
                    bundle2.putString("imgUrl", relateDetail.getImg_uri());
                    // The article type is the fixed "nr" for both the related and main tool
                    // screens.
                    bundle2.putString("articleType", "nr");
                    bundle2.putString("title", relateDetail.getTitle());
                    bundle2.putString("summary", relateDetail.getSummary());
                    UIHelper.showToolActivity(KePingDetailActivity.this, bundle2);
                }
                break;

            case R.id.iv_relate_comment:
                UIHelper.showCommentActivity(this, relateDetail.getNid(), relateDetail.getTitle());
                break;

            case R.id.iv_tool:
                if (!isFastClick()) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("nid", mDetail.getNid());
                    bundle2.putLong("commentNum", mDetail.getComment_count());
                    bundle2.putLong("collectionNum", mDetail.getCollection_count());
                    bundle2.putLong("likeNum", mDetail.getLike_count());
                    bundle2.putString("webPath", mDetail.getWeb_path());
                    bundle2.putString("title", mDetail.getTitle());
                    bundle2.putString("articleType", "nr");
                    bundle2.putString("imgUrl", mDetail.getImg_uri());
                    bundle2.putString("summary", mDetail.getSummary());
                    UIHelper.showToolActivity(KePingDetailActivity.this, bundle2);
                }
                break;

            case R.id.iv_comment:
                UIHelper.showCommentActivity(this, mDetail.getNid(), mDetail.getTitle());
                break;

            case R.id.iv_chat:
                Intent chat = new Intent(KePingDetailActivity.this, ChatActivity.class);
                Bundle chatBundle = new Bundle();
                chatBundle.putInt("chat_id", mDetail.getNid());
                chatBundle.putString("title", mDetail.getTitle());
                chatBundle.putInt("position", 1);
                chat.putExtra("bundle", chatBundle);
                startActivityForResult(chat, 55);
                break;
        }
    }




    @Override
    public void initData() {

        Intent data = getIntent();
        initImageOptions();
        if (null == data) {
            mErrorLayout.setErrorType(5);
        } else {
            nid = data.getIntExtra("nid", 0);
            tag = data.getStringExtra("tag");
            if (nid == 0) {
                mErrorLayout.setErrorType(5);
                mErrorLayout.setErrorMessage(getString(R.string.article_no_exists));

            } else {
                mErrorLayout.setErrorType(2);
                request(nid, NORMAL);
            }
        }

    }

    private void showTuiGuang() {
        rlTuiGuang.setVisibility(View.VISIBLE);
    }

    private void hideTuiGuang() {
        rlTuiGuang.setVisibility(View.GONE);
    }

    /**
     * Parses the response on a background thread and returns to the UI thread in onPostExecute.
     * type carries NORMAL or RELATE through so the result reaches the right fill method.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {
        private byte[] responseData;
        private boolean parserError;
        private KePingDetail detail;
        private int type;

        public ParserTask(byte[] data, int type) {
            this.responseData = data;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                detail = parseObject(new ByteArrayInputStream(responseData));
                if (null == detail) {
                    parserError = true;
                }
            } catch (Exception e) {
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (parserError) {
                switch (type) {
                    case RELATE:
                        AppContext.showToastShort("无法获取相关文章");
                        break;
                    case NORMAL:
                        mErrorLayout.setErrorType(5);
                        break;
                }
            } else {
                executeOnLoadDataSuccess(detail, type);
                executeOnLoadFinish();
            }
        }

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!hasLoadedOnce) {
                hasLoadedOnce = true;
                if (isActivityFinished)
                    return;
                addImageClickListener();
                requestAD();
                requestRelate();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keping_detail;
    }

    /**
     * Collects the src of every img in the loaded page and makes each image call openImage with
     * the full list and the clicked src. Images added to the page later get no handler.
     */
    public void addImageClickListener() {
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "var imgurls=new Array();"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgurls[i]=imgs[i].src;"
                + "imgs[i].onclick=function(){"
                + "window.imagelistener.openImage(imgurls,this.src);"
                + "}" + "}" + "})()");
    }

    /**
     * Uses the static nid and sends nothing when it is 0.
     */
    private void requestAD() {
        if (nid != 0) {
            HttpApi.getDetailAD(nid, adHandler);
        }
    }

    /**
     * Goes through request, so a relateNid of 0 or a lost connection skips the call quietly.
     */
    private void requestRelate() {
        request(relateNid, RELATE);
    }

    /**
     * A non-empty image URI shows the ad container; an empty one hides it.
     */
    private void fillAD(Ad ad) {
        String adUrl = ad.getImg_uri();
        if (!StringUtils.isEmpty(adUrl)) {
            ImageLoader.getInstance().displayImage(adUrl,
                    ivTuiGuang, options);
            showTuiGuang();
        } else {
            hideTuiGuang();
        }
    }

    /**
     * Reacts to opened push notifications whose JSON extra has both "pageId" and "page". Only page
     * "kpdetail" is handled, and a non-numeric id is logged and ignored. Example: pageId "42"
     * while nid is 7 sets nid to 42 and starts a new activity; pageId "7" does nothing. NEW_TASK
     * is needed because the receiver's context is not an activity.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

                String value = intent.getExtras().getString("cn.jpush.android.EXTRA");
                String stringNum = JsonUtils.getStringFromJson(value, "pageId");

                String page = JsonUtils.getStringFromJson(value, "page");
                if (StringUtils.isEmpty(stringNum) || StringUtils.isEmpty(page))
                    return;
                int num = 0;
                if (page.equals("kpdetail")) {
                    try {
                        num = Integer.parseInt(stringNum);
                    } catch (Exception e) {
                        TLog.error("cannot put string to number");
                        return;
                    }
                    if (num == nid)
                        return;
                    nid = num;
                    Intent i = new Intent(context, KePingDetailActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("nid", num);
                    context.startActivity(i);
                }

            }
        }
    };
    /**
     * Failures are ignored, so the related block keeps its current visibility.
     */
    private AsyncHttpResponseHandler relateHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {

            executeAllParserTask(responseBody, RELATE);
        }

        @Override
        public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {
        }
    };
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] head, byte[] responseBody) {

            executeAllParserTask(responseBody, NORMAL);


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            // A failed main request shows error type 1 unless the activity is finishing.
            if (isActivityFinished)
                return;
            mErrorLayout.setErrorType(1);
        }
    };
    /**
     * Only ret_code 0 is handled, and the first ad of the "data" list is shown. A null or empty
     * list calls this handler's own onFailure, which does nothing, and any other ret_code leaves
     * the ad view as it is.
     */
    private AsyncHttpResponseHandler adHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
            try {
                InputStream in = new ByteArrayInputStream(responseBody);
                String result = StringUtils.inputStream2String(in);
                int ret = JsonUtils.getIntFromJson(result, "ret_code");
                if (ret == 0) {
                    String data = JsonUtils.getStringFromJson(result, "data");
                    List<Ad> temp = JsonUtils.toListBean(data, Ad.class);
                    if (null != temp) {
                        if (temp.size() != 0) {
                            fillAD(temp.get(0));
                        } else {
                            onFailure(statusCode, header, responseBody, null);
                        }
                    } else {
                        onFailure(statusCode, header, responseBody, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Does nothing, so a failed or empty ad response leaves the ad view unchanged.
        @Override
        public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {

        }
    };


}
