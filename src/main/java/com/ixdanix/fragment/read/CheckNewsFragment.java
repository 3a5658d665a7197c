/*
 * Renders the image URLs passed in the fragment arguments as one HTML page in a WebView and makes
 * each image clickable. process() sets up the WebView, escapes each URL and wraps it with
 * StringUtils.imgToHtml between the head and end strings, then loads the page. When loading
 * finishes, MyWebViewClient injects a script that passes the clicked image and all image sources
 * to the Java object registered as "imagelistener".
 */
package com.ixdanix.fragment.read;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.core.fragment.BaseFragment;
import com.lorbetro.R;
import com.lorbetro.javascript.JavascriptInterface;
import com.lorbetro.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckNewsFragment extends BaseFragment {

    WebView wv_sheet_imgs;

    /**
     * Holds the markup for every image; process() appends to it.
     */
    String urls = "";
    List<String> sheet_imgs = new ArrayList<>();
    String head = "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body{text-align:justify;},td,th { color: #000;}img{ width:100%; height:auto;text-align:left}p{margin:0px;color:#666666;} </style> </head> <body>";
    String end = "</body></html>";

    @Override
    protected void findViewbyId() {
        // May be null when the argument is absent; process() checks this before looping.
        sheet_imgs = getArguments().getStringArrayList("sheet_imgs");
        wv_sheet_imgs = finder.find(R.id.wv_sheet_imgs);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void process() {
        // The client and JavaScript bridge have to be set before the page loads, or onPageFinished
        // would not inject the click script.
        setWebView();
        if (sheet_imgs != null && sheet_imgs.size() > 0) {
            for (String img : sheet_imgs) {
                urls += StringUtils.imgToHtml(encodeUrlDelimiters(img));
            }
            // The page is loaded only when there is at least one image; with a null base URL the
            // page comes straight from this string.
            wv_sheet_imgs.loadDataWithBaseURL(null, head + urls + end, "text/html", "utf-8", null);
        }
    }

    /**
     * Percent-encodes quotes, angle brackets, backticks, spaces and any other whitespace or
     * control character so a URL cannot break out of the surrounding markup. For example, a tab
     * (0x09) becomes %09 through the %%%02X format. Null input is returned as null.
     */
    private static String encodeUrlDelimiters(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(url.length());
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            switch (c) {
                case '"': sb.append("%22"); break;
                case '\'': sb.append("%27"); break;
                case '<': sb.append("%3C"); break;
                case '>': sb.append("%3E"); break;
                case '`': sb.append("%60"); break;
                case ' ': sb.append("%20"); break;
                default:
                    if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                        sb.append(String.format("%%%02X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        wv_sheet_imgs.getSettings().setJavaScriptEnabled(true);
        wv_sheet_imgs.setWebViewClient(new MyWebViewClient());
        // The name must match window.imagelistener in the script from addImageClickListener.
        wv_sheet_imgs.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistener");
    }

    /**
     * Gives every img element an onclick that sends the array of all src values and the clicked
     * src to openImage.
     */
    public void addImageClickListener() {
        wv_sheet_imgs.loadUrl("javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "var imgurls=new Array();for(var i=0;i<imgs.length;i++){" +
                "imgurls[i]=imgs[i].src;" +
                "imgs[i].onclick=function(){" +
                "window.imagelistener.openImage(imgurls,this.src);" +
                "}" +
                "}" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            addImageClickListener();
        }
    }


    @Override
    public int setFragmentView() {
        return R.layout.frag_check_news;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getFragmentName() {
        return null;
    }
}
