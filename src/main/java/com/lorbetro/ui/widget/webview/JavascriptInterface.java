/*
 * Bridge object whose annotated methods page script can call. openImage takes the same arguments
 * as the click handler that ArticleWebViewClient injects. It finds the clicked image's position in
 * the list and passes both to openImagePreview, which starts ImagePreviewActivity. openurl pulls
 * an id out of a link and starts the screen for the com.lorbetro.ui.kewendetailactivity action.
 */
package com.lorbetro.ui.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.ui.activity.impl.ImagePreviewActivity;

public class JavascriptInterface {
    private Context context;

    public JavascriptInterface(Context context) {
        this.context = context;
    }

    @android.webkit.JavascriptInterface
    public void openImage(String[] imagelist, String img) {
        if (!StringUtil.isEmpty(img)) {
            //通过html回调传递的图片列表，查找当前点击到的index。
            int imageIndex = -1;
            // The first entry equal to img wins: for list ["a","b","a"] and img "a" the index is
            // 0. No match leaves -1, which only logs an error.
            for (int i = 0; i < imagelist.length; i++) {
                String imgName = imagelist[i];
                if (img.equals(imgName)) {
                    imageIndex = i;
                    break;
                }
            }
            if (imageIndex == -1) {
                LogUtil.error("cannot find this index image");
            } else {
                openImagePreview(context, imagelist, imageIndex);
            }
        } else {
            LogUtil.error("image is illegal");
        }
    }

    public static void openImagePreview(Context context, String[] imagelist, int index) {
        // A null or empty list does nothing, and an index past the last entry logs instead of
        // starting the preview.
        if (imagelist != null && imagelist.length != 0) {
            if ((imagelist.length - 1) < index) {
                LogUtil.error(context.getString(R.string.image_download_fail));
            } else {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtra("bundle_key_images", imagelist);
                intent.putExtra("bundle_key_index", index);
                context.startActivity(intent);
            }
        }
    }

    @android.webkit.JavascriptInterface
    public void openurl(String[] imagelist, String url){

        System.out.println("url" + url);
        if (url != null ){
            // The id is the text after the last "=", so "...?nid=12" gives "12". With no "="
            // lastIndexOf is -1 and the whole url is used. A value that is not a number returns
            // before any screen starts.
            String id = url.substring(url.lastIndexOf("=") + 1, url.length());
            System.out.println("sss");
            System.out.println("id" + id);
            Uri uri = Uri.parse("twz_info://process");
            Intent intent = new Intent("com.lorbetro.ui.kewendetailactivity",uri);
            try {
                intent.putExtra("nid",Integer.parseInt(id));
            } catch (NumberFormatException e) {
                LogUtil.error("id is illegal");
                return;
            }
            intent.putExtra("tag", "tag");
            context.startActivity(intent);
        }
    }
}
