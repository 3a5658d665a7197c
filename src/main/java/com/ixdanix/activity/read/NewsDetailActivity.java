/*
 * Loads one news article by article_id and shows its title, subtitle, author, header image and
 * HTML body, then shows the first related article in a clickable card. The two handlers run in a
 * chain. newsHandler stores news and only then asks for the related item, whose handler stores
 * relatedArticleId for the card click. onClick refuses every action until news is set, and the
 * share icon hands the title, image, summary and a page link to ShareActivity. A result code of
 * 521 is set when the activity stops or finishes.
 */
package com.ixdanix.activity.read;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.javascript.JavascriptInterface;
import com.lorbetro.ui.ShareActivity;
import com.lorbetro.util.StringUtils;
import com.ixdanix.model.read.News;
import com.ixdanix.model.read.Report;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.webview.ReadBeanWebViewClient;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.List;

import org.apache.http.Header;

/**
 * 资讯详情页
 */
public class NewsDetailActivity extends BaseReadActivity {

    //控件相关
    private ImageView iv_head, iv_pingji,iv_relate_title_bg;
    private WebView webview_lead, webview, newsLeadWebView;
    private RelativeLayout relatedRl;
    private TextView reportTitleTv, tv_relate_first_title, tv_report, tv_time, tv_num,authorTv,reportSubtitleTv;

    //相关参数
    private String relatedArticleId;

    //网络请求相关
    private News news;
    /**
     * Keeps only the first item of the returned list. If the list is empty, news keeps its earlier
     * value, which is null on the first load.
     */
    AsyncHttpResponseHandler newsHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            //成功回调
            Gson gson = new Gson();
            List<News> reportList = gson.fromJson(result, new TypeToken<List<News>>() {
            }.getType());
            if (reportList != null && reportList.size() > 0) {
                news = reportList.get(0);
            }
            if (news != null) {
                reportTitleTv.setText(news.getTitle());
                reportSubtitleTv.setText(news.getSubtitle());
                authorTv.setText(news.getAuthor());
                ImageLoader.getInstance().displayImage(news.getImg_uri(), iv_head);
                String lead = news.getContent();
                // Empty content leaves the body WebView untouched. Otherwise the content is
                // wrapped in a full HTML page whose inline CSS justifies text and stretches images
                // to the view width.
                if (!TextUtils.isEmpty(lead)) {
                    lead = "<html>"+
                        " <head>"+
                        "    <style type=\"text/css\">"+
                        "        body"+
                        "        {"+
                        "           text-align:justify; font-size: 14px; color:#666;line-height: 21px;  "+
                        "             margin: 0 !important; "+
                        "          padding: 0 !important;"+
                        "},"+
                        "        td,th { color: #c8c;}"+
                        "        img{ width:100%; height:auto;text-align:center;}"+
                        "        p{ margin:0px; padding:0px;line-height:15px;}"+
                        "        span{ font-size: 15px;}"+
                        "     </style>"+
                        "</head>"+
                        "<body>"+lead+"</body>"+
                        "</html>";
                    LogUtils.d(TAG, "lead = " + lead);
                    // The string is passed straight in as HTML with an explicit utf-8 encoding.
                    newsLeadWebView.loadDataWithBaseURL(null, lead, "text/html", "utf-8", null);
                }
                List<String> relateds = news.getRelateds();
                // Only the first related id is fetched. Without relateds, the card keeps its
                // layout defaults and relatedArticleId stays null.
                if (relateds != null && relateds.size() > 0) {
                    HttpUtils.getArticlesById(relateds.get(0), relatedReportHandler);
                }
            }
        }
    };

    /**
     * Fills the related card and stores its id for the card click in onClick.
     */
    AsyncHttpResponseHandler relatedReportHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            //成功回调
            Gson gson = new Gson();
            List<Report> reportList = gson.fromJson(result, new TypeToken<List<Report>>() {
            }.getType());
            if (reportList != null && reportList.size() > 0) {
                Report report = reportList.get(0);
                if (report != null) {
                    relatedArticleId = report.getId();
                    ImageLoader.getInstance().displayImage(report.getImg_uri(), iv_relate_title_bg);
                    tv_relate_first_title.setText(report.getTitle());
                    // changed_time is multiplied by 1000L in long arithmetic before formatting; 90
                    // becomes 90000.
                    tv_time.setText(StringUtils.getTraditionalTime(report.getChanged_time() * 1000L));
                    // Appending "" turns the count into text; an int passed to setText would be
                    // read as a resource id.
                    tv_num.setText((report.getChat_count()) + "");
                }
            }
        }
    };

    //代码块
    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        reportTitleTv = (TextView) finder.find(R.id.activity_read_title_tv);
        reportSubtitleTv = (TextView) finder.find(R.id.activity_read_subtitle_tv);
        tv_relate_first_title = (TextView) finder.find(R.id.tv_relate_first_title);
        tv_report = (TextView) finder.find(R.id.tv_report);
        tv_time = (TextView) finder.find(R.id.tv_time);
        tv_num = (TextView) finder.find(R.id.tv_num);
        iv_head = (ImageView) finder.find(R.id.iv_head);
        webview_lead = (WebView) finder.find(R.id.webview_lead);
        webview = (WebView) finder.find(R.id.webview);
        newsLeadWebView = (WebView) finder.find(R.id.activity_news_detail_lead_webview);
        iv_pingji = (ImageView) finder.find(R.id.iv_pingji);
        iv_relate_title_bg = (ImageView) finder.find(R.id.iv_relate_title_bg);
        relatedRl = (RelativeLayout) finder.find(R.id.activity_read_relate_rl);
        authorTv = (TextView) finder.find(R.id.activity_read_author_tv);
    }

    @Override
    protected void setListener() {
        super.setListener();
        relatedRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click before news arrives, share included, only shows a wait toast.
        if (news == null) {
            showToast("加载中，请稍后");
        } else {
            switch (v.getId()) {
                case R.id.activity_read_relate_rl:
                    // Reuses the inherited intent and opens this same activity, passing the
                    // related id under article_id.
                    intent.putExtra("article_id", relatedArticleId);
                    intent.setClass(this, NewsDetailActivity.class);
                    startActivity(intent);
                    break;
                case R.id.iv_add:
                    // The share bundle carries a page link built from the news id, the header
                    // image, the title, and the summary under the product_buy_details key.
                    bundle.putString("webPath", "https://www.reader.example/news/article_" + news.getId());
                    bundle.putString("imgUrl", news.getImg_uri());
                    bundle.putString("title", news.getTitle());
                    bundle.putString("product_buy_details", news.getSummary());
                    intent.putExtra("bundle", bundle);
                    intent.setClass(mContext, ShareActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    protected void getData() {
        // Requests the article after super runs. The related request comes from newsHandler, not
        // from here.
        super.getData();
        HttpUtils.getArticlesById(article_id, newsHandler);
    }

    @Override
    protected void process() {
        tv_title.setText("资讯详情");
        // The share icon is made visible here; its clicks are handled in onClick under
        // R.id.iv_add.
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageDrawable(getResources().getDrawable(R.drawable.share));
        setWebView();
    }

    /**
     * Gives webview and newsLeadWebView the same setup: JavaScript on, a ReadBeanWebViewClient,
     * and a JavascriptInterface that page scripts can reach under the name imagelistener.
     */
    private void setWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new ReadBeanWebViewClient());
        webview.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");

        newsLeadWebView.getSettings().setJavaScriptEnabled(true);
        newsLeadWebView.setWebViewClient(new ReadBeanWebViewClient());
        newsLeadWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
    }

    //复写方法
    @Override
    protected int setContentView() {
        return R.layout.activity_news_detail;
    }

    @Override
    public String getActiviyName() {
        return "NewsDetailActivity";
    }

    @Override
    public boolean shouldFinishWhenTokenExpired() {
        return false;
    }
    @Override
    protected void onStop() {
        super.onStop();
        setResult(521);
    }

    @Override
    public void finish() {
        // The result is set before super.finish() so it is in place when the activity closes.
        // onStop sets the same 521.
        setResult(521);
        super.finish();
    }
}
