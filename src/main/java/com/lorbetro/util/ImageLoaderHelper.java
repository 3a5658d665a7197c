/*
 * Wraps Universal Image Loader's singleton with fixed display-option presets, one per kind of
 * image, so callers pass only a view and a URI. The presets differ in placeholders, caching, pixel
 * format and scaling. Each display method picks one preset, and some also attach
 * AnimateFirstDisplayListener. That listener fades an image in only the first time its URI
 * finishes loading, using one static list of seen URIs shared by every listener instance. The
 * loader must already be initialised before any method here is called.
 */
package com.lorbetro.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorbetro.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载管理
 */
public class ImageLoaderHelper {
    public static final String TAG = "ImageLoaderHelper";
    /**
     * The rounded preset uses corner radius 20, shows the background drawable while loading, and
     * enables memory and disk caching. It sets no image for an empty URI or a failed load.
     */
    private static DisplayImageOptions rount_option = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.background).
                    cacheInMemory(true).displayer(new RoundedBitmapDisplayer(20)).cacheOnDisk(true).considerExifParams(false).build();

    /**
     * The general preset shows white while loading, for an empty URI and on failure. RGB_565 uses
     * 2 bytes per pixel instead of 4, IN_SAMPLE_INT shrinks by a whole-number factor, and loading
     * starts after 100 ms.
     */
    static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.white)// 设置图片载入显示的等待默认背景图片
            .showImageForEmptyUri(R.color.white)// 当URL为空时显示的图片
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnFail(R.color.white)// 图片载入有错误时显示的图片
            .cacheInMemory(true).// 开启内存缓存
                    cacheOnDisk(true).// 开启硬盘缓存
                    delayBeforeLoading(100).considerExifParams(false).// 不考虑EXIF
                    build();
    /**
     * An uncached preset for drawable URIs, decoded with EXACTLY scaling and no placeholders.
     */
    private static DisplayImageOptions options_drawable = new DisplayImageOptions.Builder()
            .cacheInMemory(false)// 不开缓存
            .cacheOnDisk(false).// 关闭硬盘缓存
                    bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).considerExifParams(false)
            .// 不考虑EXIF
                    build();

    /**
     * Has the same settings as options_head below; both show the not-logged-in icon while loading,
     * for an empty URI and on failure.
     */
    private static DisplayImageOptions options_keba_head = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.user_icon_unlogin)// 设置图片载入显示的等待默认背景图片
            .showImageForEmptyUri(R.drawable.user_icon_unlogin)// 当URL为空时显示的图片
            .showImageOnFail(R.drawable.user_icon_unlogin).cacheInMemory(true).// 开启内存缓存
            bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).imageScaleType(ImageScaleType.EXACTLY).
            cacheOnDisk(true).considerExifParams(false)
            .// 不考虑EXIF
            build();

    private static DisplayImageOptions options_head = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.user_icon_unlogin)// 设置图片载入显示的等待默认背景图片
            .showImageForEmptyUri(R.drawable.user_icon_unlogin)// 当URL为空时显示的图片
            .showImageOnFail(R.drawable.user_icon_unlogin).cacheInMemory(true).// 开启内存缓存
            bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).imageScaleType(ImageScaleType.EXACTLY).
            cacheOnDisk(true).considerExifParams(false)
            .// 不考虑EXIF
            build();
    /**
     * Holds the listener of the latest displayImageRoundCover call; playImage declares a local of
     * the same name and leaves this field untouched.
     */
    public static AnimateFirstDisplayListener listener;

    public static void playImage(ImageView image, String url) {
        AnimateFirstDisplayListener listener = new AnimateFirstDisplayListener();
        ImageLoader.getInstance().displayImage(url, image, options, listener);
    }


    public static void displayImageKeBaUserIcon(ImageView image, String Uri) {
        ImageLoader.getInstance().displayImage(Uri, image, options_keba_head);
    }

    public static void displayImageUserIcon(ImageView image, String Uri) {
        ImageLoader.getInstance().displayImage(Uri, image, options_head);
    }

    public static void displayImageDrawable(ImageView image, String drawableUri) {
        ImageLoader.getInstance().displayImage(drawableUri, image, options_drawable);
    }

    public static void displayImageCover(ImageView image, String Uri) {
        ImageLoader.getInstance().displayImage(Uri, image, options);
    }

    public static void displayImageRoundCover(ImageView image, String Uri) {
        listener = new AnimateFirstDisplayListener();
        ImageLoader.getInstance().displayImage(Uri, image, rount_option, listener);
    }

    /**
     * 用户背景通用
     */
    public static void displayuserBg(ImageView image, String uri, SimpleImageLoadingListener listener) {
        // A caller's listener replaces the fade-in listener rather than adding to it.
        SimpleImageLoadingListener animateListener = listener != null ? listener : new AnimateFirstDisplayListener();
        ImageLoader.getInstance().displayImage(uri, image, options, animateListener);
    }

    public static void displayImageUserIcon(ImageView image, String uri, SimpleImageLoadingListener listener) {
        SimpleImageLoadingListener animateListener = listener != null ? listener : new AnimateFirstDisplayListener();
        ImageLoader.getInstance().displayImage(uri, image, options_head, animateListener);
    }

    /**
     * Clears only the bitmaps held in memory; clearDiskCache handles the disk cache.
     */
    public static void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    public static void clearDiskCache() {
        ImageLoader.getInstance().clearDiskCache();
    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * This list is static, so every listener instance shares one record of URIs already shown.
         * A URI therefore fades in only once across all views until the list is cleared.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // Once the list passes 1000 entries, that is at 1001, it is emptied, so every URI
                // fades in once more the next time it loads.
                if (displayedImages.size() > 1000) {
                    displayedImages.clear();
                }
                // contains scans the list, so each check can cost up to about 1000 comparisons.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
