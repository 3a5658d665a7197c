/*
 * After every page finishes loading, injects a script that makes each image on the page clickable.
 * A click reports the full list of image URLs and the clicked image's URL to a page object named
 * imagelistener.
 */
package com.ixdanix.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ReadBeanWebViewClient extends WebViewClient {
    /**
     * 单击图片事件
     */
    private static final String IMG_CLICK_JS = "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");var imgurls=new Array();for(var i=0;i<imgs.length;i++){imgurls[i]=imgs[i].src;imgs[i].onclick=function(){window.imagelistener.openImage(imgurls,this.src);}}})()";

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);

        addImageClickListener(view);

    }


    /**
     * 注入js函数监听
     */
    public void addImageClickListener(WebView wv){
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        wv.loadUrl(IMG_CLICK_JS);


    }


}
