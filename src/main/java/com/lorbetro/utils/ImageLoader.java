package com.lorbetro.utils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The later version's image loader: manager.ImageLoader, plus load, which shows the given
 * placeholder until the URL's image arrives.
 */
public class ImageLoader extends com.lorbetro.manager.ImageLoader {

    public static void load(SimpleDraweeView draweeView, String url, int placeholder) {
        if (draweeView == null) return;
        draweeView.getHierarchy().setPlaceholderImage(placeholder);
        loadUrl(draweeView, url);
    }
}
