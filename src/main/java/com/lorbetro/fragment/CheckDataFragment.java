/*
 * Shows the check data passed as the check argument: the text is turned into HTML by
 * StringUtils.parseString2Html, wrapped between head and end, and loaded into a WebView with
 * JavaScript on. mErrorLayout stays visible while loading and is hidden by MyWebClient when the
 * first page finishes. At that point a script makes every image call the imagelistener bridge on
 * click. onDestroy tears the WebView down and clears the image loader's memory cache.
 */
package com.lorbetro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorbetro.R;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.javascript.JavascriptInterface;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;

/**
 * 查验数据
 *
 */
public class CheckDataFragment extends BaseFragment {

    @InjectView(R.id.webview)
    WebView webView;
    @InjectView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private String check;
    /**
     * head sets UTF-8 and stretches images to full width with automatic height, so the check
     * content needs no sizing of its own; end closes the body and html tags that head opens.
     */
    private String head = "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body,td,th { color: #000;}img{ width:100%; height:auto;text-align:left;margin-bottom:5px} </style> </head> <body>";
    private String end = "</body></html>";
    /**
     * Set on the first onPageFinished, so later calls neither hide mErrorLayout again nor inject
     * the image script a second time.
     */
    private boolean hasLoadedOnce;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_check_data,
                container, false);
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View view) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(0); //背景透明

        webView.setWebViewClient(new MyWebClient());
        // The name imagelistener must match window.imagelistener in the injected script, or image
        // taps reach nothing.
        webView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistener");

        mErrorLayout.setVisibility(View.VISIBLE);
    }

    public void addImageClickListener() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "var imgurls=new Array();" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgurls[i]=imgs[i].src;" +
                "imgs[i].onclick=function(){" +
                "window.imagelistener.openImage(imgurls,this.src);" +
                "}" +
                "}" +
                "})()");
    }

    @Override
    public void initData() {
        Bundle b = getArguments();
        if (b == null) {
            mErrorLayout.setErrorType(3);
        } else {
            check = getArguments().getString("check");
            // An empty string and the literal [] both count as no data and show the no_check_data
            // message instead of loading.
            if (StringUtils.isEmpty(check) || check.equals("[]")) {
                mErrorLayout.setErrorType(3);
                mErrorLayout.setErrorMessage(getString(R.string.no_check_data));
            } else {
                String urls = StringUtils.parseString2Html(check);
                mErrorLayout.setErrorType(2);
                // With a null base URL and history URL, the wrapped HTML is loaded directly as
                // text/html in UTF-8.
                webView.loadDataWithBaseURL(null, head + urls + end, "text/html", "utf-8", null);
            }
        }
    }


    @Override
    public void onDestroy() {
        // The WebView is cleared and destroyed before super.onDestroy and must not be used after
        // destroy.
        webView.clearCache(true);
        webView.removeAllViews();
        webView.destroy();
        ImageLoaderHelper.clearMemoryCache();
        super.onDestroy();
    }

    private class MyWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (hasLoadedOnce) {
                return;
            }
            hasLoadedOnce = true;
            mErrorLayout.setVisibility(View.GONE);
            addImageClickListener();
        }
    }
}
