/*
 * Sets up the Fresco image pipeline and uses it in three ways: finding an image's file in the disk
 * caches, downloading an image into a named folder, and producing a file to share. Downloads are
 * fetched as decoded bitmaps and handed to BaseBitmapDataSubscriber subclasses, which write JPEG
 * files. Sharing tries the cache first, then requests storage permissions through RxPermissions,
 * and downloads only once they are granted. The other methods read Fresco's pipeline singletons,
 * so initImagePipeline has to run first.
 */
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
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.net.DefaultSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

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
            .setBaseDirectoryPathSupplier(new CacheDirectorySupplier(context))
            .build();
        // diskCacheSize is in megabytes: 50 gives 52,428,800 bytes. The product is computed in
        // int, so the value must stay below 2048. The cache lives in a "frescocache" folder under
        // the app's internal cache directory.
        MemoryCacheConfig memoryCacheConfig = new MemoryCacheConfig();
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());
        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory but dropping
        // alpha. RequestLoggingListener logs the progress of requests.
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
     * Each loadImage call overwrites this field. LoadedImageSaver gets its own reference, so each
     * load reports to the callback it was given.
     */
    private static ImageSaveCallback callback;

    //加载图片并保存到dirname/picname，结果通过callback返回
    public static void loadImage(String url, final Context context, final String dirname, final String picname,ImageSaveCallback callback) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        FrescoImageHelper.callback = callback;
        // The result is delivered on the thread that produces it, so callback methods may run off
        // the main thread.
        DataSource<CloseableReference<CloseableImage>> dataSource =
					   imagePipeline.fetchDecodedImage(imageRequest,context);
        // The result goes to LoadedImageSaver, which saves the bitmap as dirname/picname and
        // reports to callback.
        dataSource.subscribe(new LoadedImageSaver(dirname, picname, callback), CallerThreadExecutor.getInstance());
    }

    public static void shareImage(final String url, final Context context, final rx.functions.Action1<File> action) {
       // A cached file goes straight to action. Otherwise storage permissions are requested first,
       // and ShareImagePermissionSubscriber downloads and saves the image.
       File file = FrescoImageHelper.getCachedFile(url);
        //判断发现检测已经缓存后就拿出来用了，检测判断是否缓存
       if (file == null) { //返回null，创建并写入sd卡
           // Only a true result from the permission request triggers the download; a false result
           // sends null to action.
           RxPermissions.getInstance(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new ShareImagePermissionSubscriber(url, context, action));
        }
        else {
            action.call(file);
        }
    }

    /**
     * Supplies the app's internal cache directory as the base path for Fresco's disk cache. The
     * raw Supplier type returns it from get() as an Object.
     */
    static final class CacheDirectorySupplier implements Supplier {
        final Context context;

        CacheDirectorySupplier(Context context) {
            this.context = context;
        }

        public File getDirectory() {
            return context.getCacheDir();
        }

        @Override
        public Object get() {
            return this.getDirectory();
        }
    }

    static final class ShareImagePermissionSubscriber extends DefaultSubscriber<Boolean> {
        final String url;
        final rx.functions.Action1 action;
        final Context context;

        ShareImagePermissionSubscriber(String url,Context context,rx.functions.Action1 action) {
            this.url = url;
            this.context = context;
            this.action = action;
        }

        @Override
        public void onNext(Boolean value) {
            // A denial calls action with null, so action must accept a null file.
            if (value) {
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(this.url))
                        .setProgressiveRenderingEnabled(true)
                        .build();
                ImagePipeline pipeline = Fresco.getImagePipeline();
                // UiThreadImmediateExecutorService runs ShareImageSaver on the main thread, so the
                // JPEG write happens there.
                DataSource<CloseableReference<CloseableImage>> dataSource = pipeline.fetchDecodedImage(imageRequest,context);

                // The bitmap goes to ShareImageSaver, which writes the share file and hands it
                // to action.
                dataSource.subscribe(new ShareImageSaver(this), UiThreadImmediateExecutorService.getInstance());
            } else {
                action.call(null);
            }
        }
    }

    /**
     * Writes the fetched bitmap to Share/weibo_share.jpg under ImageFileUtils' image folder,
     * replacing any earlier file. It then passes the file to the permission subscriber's action on
     * the main thread.
     */
    static class ShareImageSaver extends BaseBitmapDataSubscriber {
        final ShareImagePermissionSubscriber permissionSubscriber;

        ShareImageSaver(ShareImagePermissionSubscriber subscriber) {
            this.permissionSubscriber = subscriber;
        }

        @Override
        public void onNewResultImpl(Bitmap bitmap) {
            // A null bitmap, an IOException or a failed fetch all end without calling action, so
            // the caller gets no answer in those cases.
            if (bitmap == null) {
                LogUtil.error("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\u5566,\u65e0\u6cd5\u4e0b\u8f7d\u56fe\u7247");
                return;
            }
            File saveDir = ImageFileUtils.getSubDir("Share");
            File file = new File(saveDir, "weibo_share.jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                assert bitmap != null;
                // JPEG at quality 100, the highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                Observable.just(file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.permissionSubscriber.action);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailureImpl(DataSource dataSource) {

        }
    }

    /**
     * Saves the fetched bitmap through ImageFileUtils.saveBitmap and maps its result to the
     * callback: a path calls onSuccess, null calls onFailure.
     */
    static final class LoadedImageSaver extends BaseBitmapDataSubscriber {
        final String subDir;
        final String fileName;
        final ImageSaveCallback callback;

        LoadedImageSaver(String dirName,String picName, ImageSaveCallback callback) {
            subDir = dirName;
            fileName = picName;
            this.callback = callback;
        }

        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
            // The save happens inside this callback because the bitmap a BaseBitmapDataSubscriber
            // receives is only valid until the method returns.
            String imgPath = ImageFileUtils.saveBitmap(bitmap,subDir, fileName);
            if (imgPath != null) {
                callback.onSuccess(imgPath);
            } else {
                callback.onFailure();
            }
        }

        /**
         * A failed fetch calls neither callback method.
         */
        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        }
    }
}
