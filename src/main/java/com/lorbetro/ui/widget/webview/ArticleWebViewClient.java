/*
 * Turns a WebView's article pages into native navigation. After each page loads, it injects a
 * script that makes every image clickable and reports the image addresses to the page object
 * imagelistener. It also intercepts every link and opens a native screen instead of loading it.
 * Links with an id query parameter open ReportDetailActivity; other links are read as
 * .../type/name_id and open product or news details.
 */
package com.lorbetro.ui.widget.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;

import java.util.List;

public class ArticleWebViewClient extends WebViewClient {
    //点击图片操作
    public void injectImageClickListener(WebView webView) {
        // Each img gets an onclick that passes every image src plus its own src to
        // window.imagelistener.openImage. An img added to the page after this script runs gets no
        // handler.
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
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // Injection repeats after every finished load because each new page builds a fresh DOM
        // without the handlers.
        injectImageClickListener(webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.debug("shouldOverrideUrlLoading "+url);
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");
        LogUtil.debug("id = " + id);
        //带id参数的链接打开报告详情
        if (id != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), ReportDetailActivity.class);
            intent.putExtra("article_id", id);
            view.getContext().startActivity(intent);
        } else {
            //text/type形式
            List<String> pathSegs = uri.getPathSegments();
            if (pathSegs.size() < 2) {
                return true;
            }
            // Links with fewer than two path segments open nothing. "/product/abc_123" gives type
            // "product" and id "123".
            String type = pathSegs.get(pathSegs.size() - 2);//type 类型，
            // Splitting on "_" keeps the last piece as the id, so "99" gives "99". A segment made
            // only of underscores splits to an empty array and opens nothing.
            String[] idseg = pathSegs.get(pathSegs.size() - 1).split("_");
            if (idseg.length > 0) {
                id = idseg[idseg.length-1];
                Intent intent = new Intent();

                // Types other than product and news, media included, start no screen.
                switch (type) {
                    case "product":
                        intent.setClass(view.getContext(), ProductDetailsActivity.class);
                        intent.putExtra("product_id", id);
                        view.getContext().startActivity(intent);
                        break;
                    //media的显示影藏了
                    case "media":
                        break;
                    case "news":
                        intent.setClass(view.getContext(), NewsDetailActivity.class);
                        intent.putExtra("article_id",id);
                        view.getContext().startActivity(intent);
                        break;
                }
            }
        }
        return true;
    }
}
