/*
 * Shows one report and a link to its first related report. getData asks for the article named by
 * article_id, and reportHandler parses the reply and keeps the first entry in report. It then
 * fills the header views and renders the grade images and the lead as HTML in two WebViews. If the
 * report lists related ids, it starts a second request whose handler fills the related card and
 * stores relatedArticleId. onClick does nothing useful until report is set, then opens the related
 * report, the share screen or the more-details screen with data taken from report.
 */
package com.ixdanix.activity.read;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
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
import com.ixdanix.model.read.Report;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.webview.ReadBeanWebViewClient;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ReportDetailActivity extends BaseReadActivity {
    /**
     * Null until reportHandler parses a non-empty reply; onClick tests it to decide whether any
     * click is served.
     */
    private Report report;
    private TextView reportTitleTv;
    private TextView reportSubtitleTv;
    private TextView tv_relate_first_title;
    private ImageView iv_relate_title_bg;
    /**
     * Set only by relatedReportHandler and sent as article_id when the related card is tapped.
     */
    private String relatedArticleId;
    private WebView reportLeadWebView;
    private ImageView iv_pingji;
    private Button btn_more;
    private TextView tv_report;
    private TextView authorTv;

    private TextView tv_time;
    private TextView tv_num;
    private ImageView iv_head;
    private WebView webview_lead;
    private WebView webview;
    private RelativeLayout rl_kewen_two;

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
        btn_more = (Button) finder.find(R.id.btn_more);

        reportLeadWebView = (WebView) finder.find(R.id.activity_news_detail_lead_webview);
        iv_pingji = (ImageView) finder.find(R.id.iv_pingji);
        iv_relate_title_bg = (ImageView) finder.find(R.id.iv_relate_title_bg);
        rl_kewen_two = (RelativeLayout) finder.find(R.id.activity_read_relate_rl);
        authorTv = (TextView) finder.find(R.id.activity_read_author_tv);
    }

    @Override
    protected void setListener() {
        super.setListener();
        if (btn_more != null) {
            btn_more.setOnClickListener(this);
        }
        // Unlike btn_more, this view is not null-checked, so the layout must contain
        // activity_read_relate_rl.
        rl_kewen_two.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, even while the report is still loading.
        super.onClick(v);
        // Until the first reply arrives, every click only shows a loading toast.
        if (report == null) {
            showToast("加载中，请稍后");
            return;
        } else {
            switch (v.getId()) {
                case R.id.activity_read_relate_rl:
                    // intent and bundle are not declared here, so they come from the base activity
                    // and are reused by every branch below.
                    intent.putExtra("article_id", relatedArticleId);
                    intent.setClass(this, ReportDetailActivity.class);
                    startActivity(intent);
                    break;
                case R.id.iv_add:
                    bundle.putString("webPath",
                            report.getWeb_path().replace("http:", "https:"));
                    LogUtils.e("report", "webPath=" + bundle.getString("webPath"));
                    bundle.putString("imgUrl", report.getImg_uri());
                    bundle.putString("title", report.getTitle());
                    bundle.putString("product_buy_details", report.getSummary());
                    LogUtils.e(TAG, "id=" + report.getId() + ",webPath" + report.getWeb_path() + ",imageurl=" + report.getImg_uri());
                    intent.putExtra("bundle", bundle);
                    intent.setClass(mContext, ShareActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_more:
                    bundle.putString("lead", report.getReport_lead());
                    // The cast assumes getSheet_imgs returns an ArrayList, because
                    // putStringArrayList takes only that type.
                    bundle.putStringArrayList("sheet_imgs",
                            (ArrayList<String>) report.getSheet_imgs());
                    intent.putExtras(bundle);
                    intent.setClass(this, MoreReportDetailActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void getData() {
        super.getData();
        // Starts the chain: the reply goes to reportHandler, which may then start the related
        // request.
        HttpUtils.getArticlesById(article_id, reportHandler);
    }

    @Override
    protected void process() {
        tv_title.setText("报告详情");
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageDrawable(getResources().getDrawable(R.drawable.share));
        // Sets up both WebViews before data arrives, so the HTML loaded later runs with JavaScript
        // on and "imagelistener" bound.
        setWebView();
    }

    private void setWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new ReadBeanWebViewClient());
        // Each WebView gets its own JavascriptInterface bound to this activity under the same
        // name.
        webview.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
        reportLeadWebView.getSettings().setJavaScriptEnabled(true);
        reportLeadWebView.setWebViewClient(new ReadBeanWebViewClient());
        reportLeadWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_report_detail;
    }

    @Override
    public String getActiviyName() {
        return "ReportDetailActivity";
    }

    /**
     * Fields such as result are not declared here and come from AsyncHttpResponseHandlerWrapper,
     * whose onSuccess runs first.
     */
    AsyncHttpResponseHandler reportHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            Gson gson = new Gson();
            List<Report> reportList = gson.fromJson(result, new TypeToken<List<Report>>() {
            }.getType());
            // A null or empty list leaves report unchanged, so the block below is skipped and no
            // related request is made.
            if (reportList != null && reportList.size() > 0) {
                report = reportList.get(0);
            }


            if (report != null) {
                reportTitleTv.setText(report.getTitle());
                reportSubtitleTv.setText(report.getSubtitle());
                authorTv.setText(("发布方: " + report.getAuthor()));
                ImageLoader.getInstance().displayImage(report.getImg_uri(),
                        iv_head);
                String lead = report.getLead();
                List<String> grade_img_uri = report.getGrade_mb_pic_img_uri();
                // With two image URIs, two imgToHtml fragments are joined into one body; with
                // none, the WebView is hidden instead.
                if (grade_img_uri != null && grade_img_uri.size() > 0) {
                    webview.setVisibility(View.VISIBLE);
                    String urls = "";
                    for (String img : grade_img_uri) {
                        urls = urls + StringUtils.imgToHtml(img);
                    }
                    webview.loadDataWithBaseURL(null, "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body{text-align:justify;},td,th { color: #000;}img{ width:100%; height:auto;text-align:left}p{margin:0px;color:#666666;} </style> </head> <body>" + urls + "</body></html>", "text/html", "utf-8", null);
                }else {
                    webview.setVisibility(View.GONE);
                }
                // An empty or null lead leaves reportLeadWebView as it was.
                if (!TextUtils.isEmpty(lead)) {
                    String lead1="<html> <head>    <style type=\"text/css\">        body        {           text-align:justify; font-size: 14px; color:#666;line-height: 21px;               margin: 0 !important;           padding: 0 !important;},        td,th { color: #c8c;}        img{ width:100%%; height:auto;text-align:center;}        p{ margin:0px; padding:0px;line-height:15px;}        span{ font-size: 15px;}     </style></head><body>"
                            + lead
                            + "</body></html>";
                    LogUtils.d(TAG, "lead = " + lead1);
                    reportLeadWebView.loadDataWithBaseURL(null, lead1,"text/html", "utf-8", null);
                }

                final List<String> relateds = report.getRelateds();
                // No related ids ends the handler here, and the related card keeps its layout
                // contents.
                if (relateds == null || relateds.size() <= 0) {
                    return;
                }
                // Only the first related id is fetched; its reply goes to relatedReportHandler.
                HttpUtils.getArticlesById(relateds.get(0), relatedReportHandler);

            }
        }
    };

    AsyncHttpResponseHandler relatedReportHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            Gson gson = new Gson();
            List<Report> relatedReportList = gson.fromJson(result, new TypeToken<List<Report>>() {
            }.getType());
            if (relatedReportList != null && relatedReportList.size() > 0) {
                // Only the first entry of the reply is used, and a null entry leaves the related
                // card untouched.
                final Report relatedReport = relatedReportList.get(0);
                if (relatedReport != null) {
                    relatedArticleId = relatedReport.getId();
                    ImageLoader.getInstance().displayImage(relatedReport.getImg_uri(), iv_relate_title_bg);
                    tv_relate_first_title.setText(relatedReport.getTitle());
                    // The long literal makes the product long, so a value such as 1,500,000,000
                    // does not overflow as it would when multiplied by an int 1000.
                    tv_time.setText(StringUtils.getTraditionalTime(relatedReport.getChanged_time() * 1000L));
                    // Concatenation turns the count into a String, because setText with an int
                    // argument looks up a string resource instead.
                    tv_num.setText("" + relatedReport.getChat_count());

                }
            }
        }
    };

    @Override
    public boolean shouldFinishWhenTokenExpired() {
        // Returning false tells the base activity not to close this screen when the token expires.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The result code 521 is set both here and in finish, so the caller gets it whichever way
        // the screen is left.
        setResult(521);
    }

    @Override
    public void finish() {
        setResult(521);
        super.finish();
    }

}
