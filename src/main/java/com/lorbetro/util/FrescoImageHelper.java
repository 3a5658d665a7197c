package com.lorbetro.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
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
            // Checks the main file cache first, then the small-image one. Returns null when url is
            // empty or neither cache holds the key.
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(url), null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                file = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                file = ((FileBinaryResource) ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey)).getFile();
            }
        }
        return file;
    }
    /* 初始化Fresco
     */
    public static void initImagePipeline(Context context, int diskCacheSize, boolean smallImageDownload) {
        //硬盘缓存的配置
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
            .setMaxCacheSize(diskCacheSize * 1024 * 1024)
            .setBaseDirectoryName("frescocache")
            .setBaseDirectoryPathSupplier(new FrescoImageHelper$1(context))
            .build();
        // diskCacheSize is in megabytes and is multiplied by 1024*1024, so 50 gives 52428800
        // bytes; int overflow starts above 2047.
        MemoryCacheConfig memoryCacheConfig = new MemoryCacheConfig();
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());
        // The pipeline is built with the disk and memory settings above, RGB_565 bitmaps and one
        // request listener.
        Fresco.initialize(
                context,
                ImagePipelineConfig.newBuilder(context)
                        .setMainDiskCacheConfig(diskCacheConfig)
                        .setBitmapMemoryCacheParamsSupplier(memoryCacheConfig)
                        .setDownsampleEnabled(smallImageDownload)
                        .setBitmapsConfig(Bitmap.Config.RGB_565)
                        .setRequestListeners(requestListeners)
                        .build());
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
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        FrescoImageHelper.callback = callback;
        DataSource<CloseableReference<CloseableImage>> dataSource =
					   imagePipeline.fetchDecodedImage(imageRequest,context);
        // The result goes to FrescoImageHelper$3, which saves the bitmap as dirname/picname and
        // reports to callback.
        dataSource.subscribe(new FrescoImageHelper$3(dirname, picname, callback), CallerThreadExecutor.getInstance());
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
