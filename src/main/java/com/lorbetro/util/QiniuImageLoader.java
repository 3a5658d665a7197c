/*
 * Builds a thumbnail url in steps: construct the loader with a context and url, choose fitWidth or
 * square (the later call wins), optionally call size and interlace, then call build. Each setter
 * returns the same loader so that calls chain. The loader is mutable and build does not reset it.
 */
package com.lorbetro.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 七牛图片处理: rewrites an image url so the image server sends a thumbnail
 * (url?imageView2/&lt;mode&gt;/w/&lt;width&gt;[/h/&lt;width&gt;][/interlace/1]) instead of the original.
 */
public class QiniuImageLoader {

    public enum OpName {
        none, rotate, blur
    }

    /** imageView2 mode 1: cropped to a square of the size */
    private static final int MODE_SQUARE = 1;
    /** imageView2 mode 2: scaled down to the width, ratio kept */
    private static final int MODE_FIT_WIDTH = 2;

    private final Context context;
    private final String url;
    /**
     * Stays 0 until fitWidth or square runs; build treats 0 as no rewrite.
     */
    private int mode;
    /**
     * In pixels; 0 leaves the width out of the url.
     */
    private int size;
    private boolean interlace;

    public QiniuImageLoader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public QiniuImageLoader fitWidth() {
        mode = MODE_FIT_WIDTH;
        return this;
    }

    public QiniuImageLoader square() {
        mode = MODE_SQUARE;
        return this;
    }

    /**
     * Progressive JPEG, so the image shows coarse first and sharpens while it loads.
     */
    public QiniuImageLoader interlace() {
        interlace = true;
        return this;
    }

    /**
     * The size in pixels from a dimension resource. Any other resource (e.g. a placeholder
     * drawable) leaves the screen width as the limit.
     */
    public QiniuImageLoader size(int resId) {
        Resources resources = context.getResources();
        try {
            // getResourceTypeName throws NotFoundException for an id these resources do not know,
            // which falls through to the screen width below.
            if ("dimen".equals(resources.getResourceTypeName(resId))) {
                size = resources.getDimensionPixelSize(resId);
                return this;
            }
        } catch (Resources.NotFoundException e) {
            // not a resource of this build
        }
        size = resources.getDisplayMetrics().widthPixels;
        return this;
    }

    /**
     * The rewritten url. A url that already has a query, or a loader with no mode, gives the url
     * unchanged.
     */
    public String build() {
        // A url that already has a query is left alone, since the rewrite starts its own query
        // with "?".
        if (url == null || mode == 0 || url.contains("?")) {
            return url;
        }
        // For example, "a.jpg" with square, size 200 and interlace gives
        // "a.jpg?imageView2/1/w/200/h/200/interlace/1"; fitWidth with size 200 gives
        // "a.jpg?imageView2/2/w/200".
        StringBuilder sb = new StringBuilder(url).append("?imageView2/").append(mode);
        if (size > 0) {
            sb.append("/w/").append(size);
            if (mode == MODE_SQUARE) {
                sb.append("/h/").append(size);
            }
        }
        if (interlace) {
            sb.append("/interlace/1");
        }
        return sb.toString();
    }
}
