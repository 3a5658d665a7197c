/*
 * Shows one article: it takes an id from the launching Intent, fetches the article's JSON, and
 * renders it in a WebView. The header image, tags, title, author and comment badge are filled in
 * around the page. The response goes through one of two handlers tagged NORMAL or RELATE. Both
 * check ret_code and then parse in a background ParserTask. Only after the WebView's first page
 * load does the screen add image click hooks, request an ad, and request one related article
 * chosen at random. A shared isActivityFinished flag stops late network and parse callbacks from
 * touching the views once finish has run.
 */
package com.lorbetro.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.api.ApiHttpClient;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.Ad;
import com.lorbetro.bean.KeWenDetail;
import com.lorbetro.bean.Tag;
import com.lorbetro.javascript.JavascriptInterface;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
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
 * 科文展示
 *
 */
public class KeWenDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_comment)
    ImageView ivComment;

    @InjectView(R.id.flowLayout)
    FlowLayout mFlowLayout;

    @InjectView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @InjectView(R.id.iv_relate_tool)
    ImageView ivRelateTool;

    @InjectView(R.id.rl_tuiguang)
    RelativeLayout rlTuiGuang;

    @InjectView(R.id.rl_tool)
    RelativeLayout rlTool;

    @InjectView(R.id.iv_head)
    ImageView ivHead;

    @InjectView(R.id.tv_relate_description)
    TextView tvRelateDesc;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.line_title_category)
    View lineTitleCategory;

    @InjectView(R.id.webview)
    WebView webView;

    @InjectView(R.id.tv_subtitle)
    TextView tvSubTitle;

    @InjectView(R.id.tv_relate_time)
    TextView tvRelateTime;

    @InjectView(R.id.line_relate_title_category)
    View lineRelateTitleCategory;

    @InjectView(R.id.tv_title_category)
    TextView tvTitleCategory;

    @InjectView(R.id.ll_webview_below)
    RelativeLayout relateSqure;

    @InjectView(R.id.bv_comment_num)
    BadgeView bvCommentNum;

    @InjectView(R.id.tv_relate_first_title)
    TextView tvRelateFirstTitle;

    @InjectView(R.id.iv_relate_title_bg)
    ImageView ivRelateTitleBg;

    @InjectView(R.id.tv_author)
    TextView tvAuthor;

    @InjectView(R.id.iv_relate_comment)
    ImageView ivRelateComment;

    @InjectView(R.id.tv_relate_title_category)
    TextView tvRelateTitleCategory;

    @InjectView(R.id.scrollview)
    ScrollView scrollview;

    @InjectView(R.id.iv_tool)
    ImageView ivTool;

    @InjectView(R.id.bv_relate_comment_num)
    BadgeView bvRelateCommentNum;

    @InjectView(R.id.iv_tuiguang)
    ImageView ivTuiGuang;

    /**
     * Scroll offset from the previous touch event. The scroll listener compares the current offset
     * with it to tell the direction.
     */
    private float Y = 0;
    /**
     * Whether rlTool is visible, so that its visibility is changed only when the direction flips.
     */
    private boolean isShow = true;

    /**
     * Time in milliseconds of the last accepted click on a tool button, used by isFastClick.
     */
    private long lastTimeClick;
    private DisplayImageOptions options;

    /**
     * At most one parse task runs at a time. Starting a new one cancels the current one, whatever
     * its type.
     */
    private ParserTask mParserTask;

    /**
     * These type tags travel unchanged through request, the response handlers, ParserTask and
     * executeOnLoadDataSuccess. The code only needs the two values to differ.
     */
    public static final int NORMAL = 10;
    public static final int RELATE = 5;
    private String tag;

    private KeWenDetail mDetail;// 科文主体
    private KeWenDetail relateDetail;//相关文章
    /**
     * Article id from the Intent. 0 means none was given, and that case is shown as error type 5.
     */
    private int nid;
    /**
     * Id picked at random from the article's relateds list. It stays 0 when that list is empty,
     * and then no related request is sent.
     */
    private int relateNid;

    /**
     * The HTML head and body opening placed before the article content. Its CSS justifies body
     * text and stretches images to full width with their height scaled to match.
     */
    private String head = "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body{text-align:justify;}," +
            "td,th { color: #000;}img{ width:100%; height:auto;text-align:left}p{ margin:0px;color:#666666;} </style> </head> <body>";
    private String end = "</body></html>";


    @Override
    protected boolean hasShowStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kewen_detail;
    }

    /**
     * 隐藏推广像
     */
    private void hideTuiGuang() {
        rlTuiGuang.setVisibility(View.GONE);
    }

    /**
     * Must run before any displayImage call, so initData calls it first. An empty or failed image
     * URI shows white. Images are cached on disk but not in memory, and are decoded as RGB_565 at
     * exact size.
     */
    private void initImageOptions() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.color.white)
                .showImageOnFail(R.color.white).cacheInMemory(false)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void finish() {

        // Network requests tied to this context are cancelled first. The flag is set before
        // super.finish so that callbacks arriving afterwards skip their UI work.
        ApiHttpClient.cancelAll(this);
        isActivityFinished = true;
        super.finish();
    }

    /**
     * 显示推广像
     */
    private void showTuiGuang() {
        rlTuiGuang.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {

        relateSqure.setOnClickListener(this);
        ivRelateTool.setOnClickListener(this);
        ivRelateComment.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        ivTool.setOnClickListener(this);
        ivComment.setOnClickListener(this);

        // JavaScript must be on for the script in addImageClickListener to run. Background color 0
        // is a fully transparent ARGB value.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setBackgroundColor(0); // 设置背景色

        // The name imagelistener must match window.imagelistener in the injected script.
        webView.addJavascriptInterface(new JavascriptInterface(this),
                "imagelistener");

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout retries the main request. Error type 2 is set first, as
                // initData does before its request.
                mErrorLayout.setErrorType(2);
                request(nid, NORMAL);
            }
        });

        // Returns false, so the ScrollView still handles the touch and scrolls. Example: Y=300 and
        // a move reads 340, a change of +40, so the toolbar is hidden. A later move reading 320
        // gives -20 and shows it again. A change of 0 leaves it as it is.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Y = scrollview.getScrollY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (scrollview.getScrollY() - Y < 0) {// 向上滚动
                            if (!isShow) {
                                rlTool.setVisibility(View.VISIBLE);
                                isShow = true;
                            }
                        } else if (scrollview.getScrollY() - Y > 0) {// 向下滚动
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

    /**
     * 给图片添加点击事件，使得点击图片后跳转到显示图片的界面
     */
    public void addImageClickListener() {
        // Collects the src of every img on the page, then makes each image's click call openImage
        // with the whole list and the clicked src. This only works once the page has loaded, so it
        // is called from onPageFinished.
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "var imgurls=new Array();"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgurls[i]=imgs[i].src;"
                + "imgs[i].onclick=function(){"
                + "window.imagelistener.openImage(imgurls,this.src);}"
                + "}" + "})()");
    }

    /**
     * Guards before sending. A RELATE request is dropped silently when offline or when the id is
     * 0. A NORMAL request instead sets error type 1 when offline, or type 5 when the id is 0.
     */
    private void request(int nid, int type) {
        switch (type) {
            case RELATE:
                if (!TDevice.hasInternet() || nid == 0) {
                    return;
                }
                break;
            case NORMAL:
                if (!TDevice.hasInternet()) {
                    mErrorLayout.setErrorType(1);
                    return;
                }

                if (nid == 0) {
                    mErrorLayout.setErrorType(5);
                    return;
                }
                break;
        }

        sendRequestData(nid, type);

    }

    /**
     * Both types call the same API and differ only in which handler receives the response.
     */
    private void sendRequestData(int nid, int type) {
        switch (type) {
            case RELATE:
                HttpApi.getKenWenDetail(nid, relateHandler);
                break;
            case NORMAL:
                HttpApi.getKenWenDetail(nid, mHandler);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page start and end for "newspv" are paired across onResume and onPause. An event is
        // also counted on every resume.
        MobclickAgent.updateOnlineConfig(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("newspv");
        MobclickAgent.onEvent(this, "newspv");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("newspv");
        MobclickAgent.onPause(this);
    }

    private void executeAllParserTask(byte[] data, int type) {
        try {
            // The body is read as text only to check ret_code. When it is 0, the same raw bytes
            // are parsed again in the background. Any exception here, such as a null body, ends in
            // a short toast.
            String result = StringUtils.inputStream2String(new ByteArrayInputStream(data));
            if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
                executeParserTask(data, type);
            } else {
                // A non-zero ret_code on the main article shows type 3 with the article_no_exists
                // message. On a related article it hides the related panel.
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
                    relateSqure.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.showToastShort("解析数据出错");
        }
    }

    private void executeParserTask(byte[] data, int type) {
        // Because the cancelled task is dropped without a result, AsyncTask does not call its
        // onPostExecute.
        cancelParserTask();
        mParserTask = new ParserTask(data, type);
        mParserTask.execute();
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the parse, clear the image memory cache, destroy the WebView, then
        // notify MobclickAgent before super.onDestroy.
        cancelParserTask();
        ImageLoaderHelper.clearMemoryCache();
        recycleWebView();
        MobclickAgent.onKillProcess(this);
        if (!StringUtils.isEmpty(tag)) {
            System.exit(0);
        }
        super.onDestroy();
    }

    /**
     * 回收WebView
     */
    private void recycleWebView() {
        if (webView != null) {
            // The WebView is hidden, emptied and destroyed, and the field is set to null so that a
            // second call does nothing.
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void initData() {
        // The Intent extra nid decides the outcome. A missing Intent or an id of 0 shows error
        // type 5. Any other id shows type 2 and starts the NORMAL request.
        Intent data = getIntent();
        initImageOptions();
        if (data == null) {
            mErrorLayout.setErrorType(5);
        } else {
            nid = data.getIntExtra("nid", 0);
            tag = data.getStringExtra("tag");
            if (nid == 0) {
                mErrorLayout.setErrorType(5);
            } else {
                mErrorLayout.setErrorType(2);
                request(nid, NORMAL);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_relate_tool:
                // Reads relateDetail, which fillRelate sets once a related article has loaded. The
                // same bundle keys are used for the main article under iv_tool.
                if (!isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("nid", relateDetail.getNid());
                    bundle.putString("webPath", relateDetail.getWeb_path());
                    bundle.putLong("commentNum", relateDetail.getComment_count());
                    bundle.putLong("collectionNum",
                            relateDetail.getCollection_count());
                    bundle.putLong("likeNum", relateDetail.getLike_count());
                    bundle.putString("imgUrl", relateDetail.getImg_uri());
                    bundle.putString("title", relateDetail.getTitle());
                    bundle.putString("articleType", "an");
                    bundle.putString("summary", relateDetail.getSummary());
                    UIHelper.showToolActivity(this, bundle);
                }
                break;

            case R.id.iv_relate_comment:
                // Opens comments for the related article, using relateDetail as set by fillRelate.
                UIHelper.showCommentActivity(this, relateDetail.getNid(), relateDetail.getTitle());
                break;

            case R.id.iv_tool:
                if (!isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("nid", mDetail.getNid());
                    bundle.putLong("commentNum", mDetail.getComment_count());
                    bundle.putLong("collectionNum",
                            mDetail.getCollection_count());
                    bundle.putLong("likeNum", mDetail.getLike_count());
                    bundle.putString("webPath", mDetail.getWeb_path());
                    bundle.putString("imgUrl", mDetail.getImg_uri());
                    bundle.putString("title", mDetail.getTitle());
                    bundle.putString("articleType", "an");
                    bundle.putString("summary", mDetail.getSummary());
                    UIHelper.showToolActivity(this, bundle);
                }
                break;

            case R.id.iv_comment:
                // Reads mDetail, which fillUI sets after the main article has parsed.
                UIHelper.showCommentActivity(this, mDetail.getNid(), mDetail.getTitle());
                break;

            case R.id.ll_webview_below:
                // Opens a new instance of this screen for the related article. relateNid arrives
                // there as the nid extra and goes through the same checks in initData.
                Intent intent = new Intent(this, KeWenDetailActivity.class);
                intent.putExtra("nid", relateNid);
                startActivityForResult(intent, 35);
                break;

            default:
                break;
        }
    }

    private void requestRelate() {
        request(relateNid, RELATE);
    }

    /**
     * Example: lastTimeClick=10000. A click at 10400 gives timeD=400, which is fast, so it returns
     * true and keeps 10000. A click at 11200 gives 1200, which is accepted and stored. The first
     * click is always accepted, because lastTimeClick starts at 0. A timeD of 0 or less also
     * counts as accepted.
     */
    private boolean isFastClick() {
        boolean flag = false;
        long current = System.currentTimeMillis();
        long timeD = current - lastTimeClick;
        if (timeD > 0 && timeD < 1000) {
            flag = true;
        } else {
            lastTimeClick = current;
        }
        return flag;
    }

    /**
     * Makes sure the work after the page load runs once, even if the WebView finishes loading more
     * than one page.
     */
    private boolean hasLoadedOnce; // 防止多次加载内容

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on the first page load only, and only if the activity is still open. It hooks
            // image clicks, then asks for the ad, then the related article. relateNid is already
            // set by then, because fillUI picks it before it loads the HTML.
            if (!hasLoadedOnce) {
                hasLoadedOnce = true;
                if (!isActivityFinished) {
                    addImageClickListener();
                    requestAD();
                    requestRelate();
                }
            }
        }
    }

    /**
     * Parses a response off the main thread and then delivers the result on the UI thread, tagged
     * with the type it was started with.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {

        private byte[] responseData;
        private KeWenDetail detail;
        private boolean parserError;
        private int type;

        public ParserTask(byte[] data, int type) {
            this.responseData = data;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // parseObject returns null both on bad JSON and on a conversion failure. Either
                // case, like a thrown exception, marks the result as a parse error.
                detail = parseObject(new ByteArrayInputStream(responseData));
                if (detail == null) {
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
            // A failed related parse only shows a toast. A failed main parse shows error type 5.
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

    private AsyncHttpResponseHandler relateHandler = new
            AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {

                    // Related responses reach the same ret_code check and parse path as the main
                    // article, tagged RELATE.
                    executeAllParserTask(responseBody, RELATE);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {

                }

            };

    private AsyncHttpResponseHandler mHandler = new
            AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {

                    executeAllParserTask(responseBody, NORMAL);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {

                    // A transport failure on the main article shows error type 1, unless the
                    // activity has already finished.
                    if (!isActivityFinished) {
                        mErrorLayout.setErrorType(1);
                    }
                }

            };

    private void requestAD() {
        // nid is never 0 here, because the main article only loads after initData has checked it.
        if (nid != 0) {
            HttpApi.getDetailAD(nid, adHandler);
        }
    }

    private AsyncHttpResponseHandler adHandler = new
            AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {

                    try {
                        InputStream in = new ByteArrayInputStream(responseBody);
                        String result = StringUtils.inputStream2String(in);
                        // Only ret_code 0 with a list of ads goes on. The first ad is used, and an
                        // empty list does nothing. A null list or another code calls this
                        // handler's onFailure, which is empty. Exceptions are only printed.
                        if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
                            String data = JsonUtils.getStringFromJson(result, "data");
                            List<Ad> temp = JsonUtils.toListBean(data, Ad.class);
                            if (temp != null) {
                                if (temp.size() != 0) {
                                    fillAD(temp.get(0));
                                }
                            } else {
                                onFailure(statusCode, headers, responseBody, null);
                            }
                        } else {
                            onFailure(statusCode, headers, responseBody, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable error) {

                }

            };

    private void fillAD(Ad ad) {

        // An ad with an empty image URI hides the ad area. Otherwise the image is loaded with the
        // shared options and the area is shown.
        String adUrl = ad.getImg_uri();
        if (!StringUtils.isEmpty(adUrl)) {
            ImageLoader.getInstance().displayImage(
                    adUrl,
                    ivTuiGuang,
                    options);
            showTuiGuang();
        } else {
            hideTuiGuang();
        }
    }

    private void executeOnLoadDataSuccess(KeWenDetail detail, int type) {
        // Results that arrive after finish are dropped. For the main article, error type 4 is set
        // before the views are filled.
        if (!isActivityFinished) {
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
    }

    private void fillRelate(KeWenDetail detail) {
        if (!isActivityFinished) {
            relateDetail = detail;
            relateSqure.setVisibility(View.VISIBLE);
            String imgUri = detail.getImg_uri();
            if (StringUtils.isEmpty(imgUri)) {
                // A missing image clears the background instead of loading one.
                ivRelateTitleBg.setImageBitmap(null);
            } else {
                ImageLoader.getInstance().displayImage(imgUri,
                        ivRelateTitleBg, options);
            }
            tvRelateTitleCategory.setText(detail.getCategory());
            tvRelateFirstTitle.setText(detail.getTitle());
            if (StringUtils.isEmpty(detail.getSummary())) {
                tvRelateDesc.setText(getString(R.string.default_summary));
            } else {
                tvRelateDesc.setText(detail.getSummary());
            }
            // changed_time is multiplied by 1000 before formatting. For example, 1500000000
            // becomes 1500000000000.
            tvRelateTime.setText(StringUtils.getTraditionalTime(detail
                    .getChanged_time() * 1000L));
            long commentNum = detail.getComment_count();
            // Example: 0 or less hides the badge but keeps its space, 42 shows "42", and 150 shows
            // the num_more text instead of the number.
            if (commentNum <= 0) {
                bvRelateCommentNum.setVisibility(View.INVISIBLE);
            } else {
                bvRelateCommentNum.setVisibility(View.VISIBLE);
                if (commentNum > 99) {
                    bvRelateCommentNum.setText(getString(R.string.num_more));
                } else {
                    bvRelateCommentNum.setText(String.valueOf(commentNum));
                }
            }
        }
    }

    /**
     * Fills the header views, adds a tag chip for each tag, and picks relateNid. Finally it loads
     * head + content + end into the WebView with no base URL, and that load leads to
     * onPageFinished.
     */
    private void fillUI(KeWenDetail detail) {

        mDetail = detail;

        // 第一个界面
        String imgUrl = detail.getImg_uri();
        if (StringUtils.isEmpty(imgUrl)) {
            ivHead.setImageBitmap(null);
        } else {
            ImageLoader.getInstance().displayImage(imgUrl, ivHead, options);
        }

        String tags = mDetail.getTags();
        // tags is a JSON string. A null list adds no chips. Each inflated chip is appended to
        // mFlowLayout without clearing it first.
        List<Tag> tagList = JsonUtils.toListBean(tags, Tag.class);
        for (int i = 0; tagList != null && i < tagList.size(); i++) {
            String name = tagList.get(i).getName();
            TextView tv = (TextView) mInflater.inflate(
                    R.layout.tag_redframe_textview, mFlowLayout, false);
            tv.setText(name);
            mFlowLayout.addView(tv);
        }

        tvTitleCategory.setText(detail.getCategory());
        tvTitle.setText(detail.getTitle());
        tvSubTitle.setText(detail.getSubtitle());
        // The author text is the author string resource followed directly by the author name.
        tvAuthor.setText(getString(R.string.author) + detail.getAuthor());

        // 评论数
        long commentNum = detail.getComment_count();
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

        // 第二个界面
        String content = detail.getContent();

        // 获取相关文章
        String relates = detail.getRelateds();


        // relateds is a JSON array of ids. Example: [101,205,330] gives a size of 3, so x is 0, 1
        // or 2. If x is 1, relateNid becomes 205. An empty or null array leaves relateNid at 0.
        if (!StringUtils.isEmpty(relates)) {
            JSONArray arr = JSON.parseArray(relates);
            if (arr != null && arr.size() != 0) {
                Random random = new Random();
                int x = random.nextInt(arr.size());
                relateNid = arr.getIntValue(x);
            }
        }

        // 设置HTML内容
        webView.loadDataWithBaseURL(null, head + content + end,
                "text/html", "utf-8", null);

    }

    private void executeOnLoadFinish() {

    }

    /**
     * Any exception while reading or converting the stream is swallowed, and null is returned.
     * Callers treat null as a failed parse.
     */
    private KeWenDetail parseObject(InputStream in) {
        KeWenDetail temp = null;
        try {
            String result = StringUtils.inputStream2String(in);
            temp = JsonUtils.toBean(result, KeWenDetail.class);
            if (temp == null) {
                temp = null;
            }
        } catch (Exception e) {
        }

        return temp;
    }

}
