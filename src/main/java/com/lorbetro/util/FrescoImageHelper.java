package com.lorbetro.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.imagepipeline.c.m;
import com.facebook.imagepipeline.d.l;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class FrescoImageHelper {
 /**
     * 返回缓存的文件，没有缓存时返回null
     */
    @Nullable
    public static File getCachedFile(String url) {
        File file = null;
        if (!TextUtils.isEmpty(url)) {
            // Checks the cache from g() first, then the one from k(). Returns null when url is
            // empty or neither cache holds the key.
            com.facebook.cache.common.b_2 cacheKey = m.a().c(ImageRequest.fromUri(url), null);
            if (l.a().g().d(cacheKey)) {
                file = ((com.facebook.a.b_2) l.a().g().a(cacheKey)).c();
            } else if (l.a().k().d(cacheKey)) {
                file = ((com.facebook.a.b_2) l.a().k().a(cacheKey)).c();
            }
        }
        return file;
    }
    /* 初始化Fresco
     */
    public static void initImagePipeline(Context context, int diskCacheSize, boolean smallImageDownload) {
        //硬盘缓存的配置
        com.facebook.cache.disk.g diskCacheConfig = com.facebook.cache.disk.g.a(context)
            .a(diskCacheSize * 1024 * 1024)
            .a("frescocache")
            .a(new FrescoImageHelper$1(context))
            .a();
        // diskCacheSize is in megabytes and is multiplied by 1024*1024, so 50 gives 52428800
        // bytes; int overflow starts above 2047.
        MemoryCacheConfig memoryCacheConfig = new MemoryCacheConfig();
        Set<com.facebook.imagepipeline.h.b_2> requestListeners = new HashSet<>();
        requestListeners.add(new com.facebook.imagepipeline.h.c());
        // The pipeline is built with the disk and memory settings above, RGB_565 bitmaps and one
        // request listener.
        com.facebook.drawee.backends.pipeline.a_2.a(
                context,
                com.facebook.imagepipeline.d.h.a(context)
                        .a(diskCacheConfig)
                        .a(memoryCacheConfig)
                        .a(smallImageDownload)
                        .a(Bitmap.Config.RGB_565)
                        .a(requestListeners)
                        .b());
    }
    /**
     * Each loadImage call replaces this field, but the request uses the callback passed in, not
     * this field.
     */
    private static ImageSaveCallback callback;

    //加载图片并保存到dirname/picname，结果通过callback返回
    public static void loadImage(String url, final Context context, final String dirname, final String picname,ImageSaveCallback callback) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();
        com.facebook.imagepipeline.d.g imagePipeline = com.facebook.drawee.backends.pipeline.a_2.c();
        FrescoImageHelper.callback = callback;
        com.facebook.datasource.b_2<com.facebook.common.references.a_2<com.facebook.imagepipeline.g.b_2>> dataSource =
					   imagePipeline.a(imageRequest,context);
        // The result goes to FrescoImageHelper$3, which saves the bitmap as dirname/picname and
        // reports to callback.
        dataSource.a(new FrescoImageHelper$3(dirname, picname, callback), com.facebook.common.b.f.b());
    }

    public static void shareImage(final String url, final Context context, final rx.functions.Action1<File> action) {
       // A cached file goes straight to action. Otherwise storage permissions are requested first,
       // and FrescoImageHelper$2 downloads and saves the image.
       File file = FrescoImageHelper.getCachedFile(url);
        //判断发现检测已经缓存后就拿出来用了，检测判断是否缓存
       if (file == null) { //返回null，创建并写入sd卡
           com.tbruyelle.rxpermissions.b_2.a(context).b(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new FrescoImageHelper$2(url, context, action));
        }
        else {
            action.call(file);
        }
    }
}
