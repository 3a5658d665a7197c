/*
 * Static helpers that point a Fresco SimpleDraweeView at an image and manage Fresco's caches. Each
 * load method builds an ImageRequest with progressive rendering and auto-rotation, wraps it in a
 * controller that reuses the view's old one, and sets it on the view. The thumbnail and avatar
 * variants first rewrite the URL through QiniuImageLoader using the requested size. A null view or
 * an empty URL turns a load into a no-op.
 */
package com.lorbetro.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.util.QiniuImageLoader;

/**
 * 图片加载类。
 */

public class ImageLoader {

    /**
     * 生成Drawee加载本地资源用的Uri
     */
    public static Uri uriForResource(int resId){
        return Uri.parse("res://xxyy/" + resId);
    }

    /*************************************** 缓存管理 **********************************************/

    public static void clearCache(){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Clears the memory caches and then the disk caches, so images are fetched or decoded
        // again on their next use.
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
    }

    public static void evictFromCache(Uri uri){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
        // evictFromCache removes the URI from memory and disk together, after the two single-layer
        // evictions.
        imagePipeline.evictFromCache(uri);
    }

    /*************************************** 加载图片 **********************************************/


    public static void loadResource(SimpleDraweeView draweeView, int resId) {
    	// String.valueOf of an int is never empty, so only a null view stops this load.
    	if (draweeView == null || TextUtils.isEmpty(String.valueOf(resId))) return;

        ImageRequest imageRequest= ImageRequestBuilder.newBuilderWithSource(uriForResource(resId)).setProgressiveRenderingEnabled(true).setAutoRotateEnabled(true).build();

        // Passing the old controller lets Fresco reuse it instead of allocating a new one;
        // auto-play starts animated images as soon as they load.
        PipelineDraweeControllerBuilder dc = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(draweeView.getController()).setAutoPlayAnimations(true);
        PipelineDraweeController ctrl = (PipelineDraweeController) dc.build();

        draweeView.setController(ctrl);
    }

    public static void loadUrl(SimpleDraweeView draweeView, String url) {
    	if (draweeView == null || TextUtils.isEmpty(url)) return;

        ImageRequest imageRequest= ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).setAutoRotateEnabled(true).build();

        PipelineDraweeControllerBuilder dc = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(draweeView.getController()).setAutoPlayAnimations(true);
        PipelineDraweeController ctrl = (PipelineDraweeController) dc.build();

        draweeView.setController(ctrl);
    }

    public static void loadThumbnail(SimpleDraweeView draweeView, String url, int width) {
    	if (draweeView == null || TextUtils.isEmpty(url)) return;

        // QiniuImageLoader's fitWidth, interlace and size steps rewrite the URL, and the request
        // is built from that rewritten URL, not the original.
        url = new QiniuImageLoader(draweeView.getContext(), url).fitWidth().interlace().size(width).build();
        ImageRequest imageRequest= ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).setAutoRotateEnabled(true).build();

        PipelineDraweeControllerBuilder dc = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(draweeView.getController()).setAutoPlayAnimations(true);
        PipelineDraweeController ctrl = (PipelineDraweeController) dc.build();

        draweeView.setController(ctrl);
    }

    public static void loadAvatar(SimpleDraweeView draweeView,String url, int size) {
        // Unlike the other loaders, this one logs an error before returning, also when only the
        // view is null.
        if (draweeView == null || TextUtils.isEmpty(url)){
            LogUtil.error("usr head url is null");
            return;
        }
        // Same rewrite as loadThumbnail, but with square in place of fitWidth.
        url = new QiniuImageLoader(draweeView.getContext(), url).square().interlace().size(size).build();
        ImageRequest imageRequest= ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).setAutoRotateEnabled(true).build();

        PipelineDraweeControllerBuilder dc = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(draweeView.getController()).setAutoPlayAnimations(true);
        PipelineDraweeController ctrl = (PipelineDraweeController) dc.build();

        draweeView.setController(ctrl);
    }

}
