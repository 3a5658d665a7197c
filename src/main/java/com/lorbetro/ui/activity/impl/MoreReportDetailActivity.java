/*
 * Shows one report handed over as a JSON string extra. initView decodes it into the report field,
 * and initData relies on that field already being filled. initData writes the title, subtitle,
 * publisher, publish time and header image into the bound views. It then joins the report's two
 * lead fragments, wraps them in a styled HTML page and renders them in the WebView, which
 * initWebView sets up with JavaScript, an ArticleWebViewClient and the "imagelistener" bridge.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.ui.widget.webview.ArticleWebViewClient;
import com.lorbetro.ui.widget.webview.JavascriptInterface;

/**
 * 报告详情
 */
public class MoreReportDetailActivity extends LorbetroBaseActivity
{
    @BindView(R.id.iv_report_head)
    SimpleDraweeView headImgIv;
    @BindView(R.id.tv_report_title)
    TextView reportTitleTv;
    @BindView(R.id.tv_report_subtitle)
    TextView reportSubtitleTv;
    @BindView(R.id.tv_publisher)
    TextView authorTv;
    @BindView(R.id.tv_report_time)
    TextView reportTimeTv;

    @BindView(R.id.web_report_lead)
    WebView reportLeadWebView;

    /**
     * Null when the "report" extra is absent, because Gson returns null for null input; initData
     * then skips every header field and the lead.
     */
    private ArticleReport report;


    @Override
    protected void initView()
    {
        Gson gson = new Gson();
        report = gson.fromJson(getIntent().getStringExtra("report"), ArticleReport.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_more_report_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        tvTitle.setText("详细报告");

        if (report != null)
        {
            reportTitleTv.setText(report.getTitle());
            reportSubtitleTv.setText(report.getSubtitle());
            authorTv.setText("出品方: " + report.getPublisher());
            // publish_time is in seconds, and multiplying by 1000L converts it to milliseconds in
            // long arithmetic, e.g. 90 becomes 90000.
            reportTimeTv.setText(DateUtil.formatDate(report.getPublish_time() * 1000L));

            ImageLoader.loadThumbnail(headImgIv, report.getImg_uri(), R.dimen.report_detail_width);
        }

        // The two fragments are concatenated with lead first; a null report yields null, which the
        // isEmpty check below treats as nothing to show.
        String reportLeadHtml = report != null ? report.getLead() + report.getReport_lead() : null;

        if (!TextUtils.isEmpty(reportLeadHtml))
        {
            // The inline stylesheet sets the body font size, colour, line height and zero margins,
            // stretches images to full width and colours links, so the fragment is drawn with
            // these defaults.
            String html = "<html><head>  <meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">  <style type=\"text/css\">             body{               text-align:justify; font-size: 17px; color:#4d4d4d;line-height:27px;               margin: 0 !important;                 padding: 0 !important;},              td,th { color: #c8c;}                img{ width:100%; height:auto;text-align:center;}           p{ margin:0px; padding:0px;}             a{ color:#6E9BD2 !important;}         a span{ color:#6E9BD2 !important;}         .invalid { color: #999999;text-decoration: none;pointer-events: none; }     </style></head><body>"
                    + reportLeadHtml + "</body><script>  document.body.style.lineHeight = 2< /script></html>";

            LogUtil.debug("lead = " + html);
            reportLeadWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // Runs whether or not a page was loaded, so the WebView is always configured.
        initWebView();
    }

    @Override
    protected void initListeners()
    {

    }

    /**
     * 初始化WebView的一些设置
     */
    private void initWebView()
    {
        WebSettings mWebSettings = reportLeadWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        reportLeadWebView.setWebViewClient(new ArticleWebViewClient());
        reportLeadWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
    }
}
