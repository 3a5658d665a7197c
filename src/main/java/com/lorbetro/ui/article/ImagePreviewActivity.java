/*
 * A full-screen pager over an array of image URLs from the intent, opened at a given index.
 * initView injects and attaches the presenter and reads the URLs, and initData(Bundle) then builds
 * the adapter from them, so that order must hold. onPageSelected keeps currentIndex and the
 * "n/total" label in step, and the menu's save action reads currentIndex through
 * getCurrentImageUrl. loadImage shows a page from a local file when one exists, and otherwise
 * streams the image through Fresco while driving a progress view.
 */
package com.lorbetro.ui.article;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.kejin.ximageview.XImageView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.widget.HackyViewPager;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.util.StatusBarUtil;
import com.lorbetro.widget.WeiBoLoadingView;
import com.lorbetro.widget.dialog.ImageMenuDialog;
import com.lorbetro.widget.dialog.ImageMenuListener;

import java.io.File;

import javax.inject.Inject;

public class ImagePreviewActivity extends LorbetroBaseActivity
        implements ViewPager.OnPageChangeListener, ImageUrlProvider
{
    @BindView(R.id.view_pager) HackyViewPager mViewPager;
    @BindView(R.id.tv_img_index) TextView mTvImgIndex;
    @Inject
    ImagePreviewPresenter presenter;

    /**
     * Null when the intent has no "bundle_key_images" array; onPageSelected then leaves the label
     * untouched.
     */
    private String[] imageUrls;
    private int currentIndex = 0;
    private ImagePagerAdapter pagerAdapter;

    protected void onBeforeInit()
    {

    }

    @Override protected int getLayoutId()
    {
        return R.layout.activity_image_preiview;
    }

    protected void initData()
    {
        DaggerComponentFactory.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
        // Called with false here and with true in onDestroy, so the two calls bracket the
        // preview's lifetime.
        StatusBarUtil.toggleStatusBar(this, 100, false);
        imageUrls = getIntent().getStringArrayExtra("bundle_key_images");
    }

    protected void initViews(Bundle savedInstanceState)
    {
        int index = getIntent().getIntExtra("bundle_key_index", 0);
        pagerAdapter = new ImagePagerAdapter(this, imageUrls);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(index);
        // ViewPager does not report a selection when the requested item is already current, such
        // as index 0 on a fresh adapter. The call is therefore made by hand so that currentIndex
        // and the label are always set.
        onPageSelected(index);
    }

    protected void loadData()
    {

    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        StatusBarUtil.toggleStatusBar(this, 100, true);
        presenter.detachView();
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override public void onPageSelected(int position)
    {
        pagerAdapter.notifyDataSetChanged();
        currentIndex = position;
        // With one image or none the label is never written and keeps its layout text. With five
        // URLs and position 2, the label reads "3/5".
        if (imageUrls == null || imageUrls.length <= 1 || mTvImgIndex == null)
        {
            return;
        }
        mTvImgIndex.setText((currentIndex + 1) + "/" + imageUrls.length);
    }

    @Override public void onPageScrollStateChanged(int state)
    {

    }

    @Override public String getCurrentImageUrl()
    {
        // Returns null before the adapter exists or when it has no pages, so callers such as
        // presenter.saveImage receive null in those cases.
        return pagerAdapter != null && pagerAdapter.getCount() > 0 ? pagerAdapter.getImageUrl(currentIndex) : null;
    }

    @Override public Object getSelfObject()
    {
        return getSelf();
    }

    public ImagePreviewActivity getSelf()
    {
        return this;
    }

    @Override protected String getPageName()
    {
        return "图片预览";
    }

    @OnClick(R.id.tv_image_menu)
    public void onClick()
    {
        final ImageMenuDialog dialog = new ImageMenuDialog(this);
        dialog.show();
        dialog.setListener(new ImageMenuListener()
        {
            @Override public void onPickImage()
            {
                presenter.shareImage();
                dialog.dismiss();
            }

            @Override public void onTakeImage()
            {
                presenter.saveImage(getCurrentImageUrl());
                dialog.dismiss();
            }
        });
    }


    /**
     * 加载图片：本地已有则直接显示，否则从网络获取；点击图片关闭预览
     */
    final void loadImage(XImageView photoView, String url, final WeiBoLoadingView progressBar)
    {
        // The listener's a callback finishes the whole preview, not just the current page.
        photoView.setActionListener(new cn.kejin.ximageview.f()
        {
            @Override public void a(XImageView view, MotionEvent event, boolean hide)
            {
                ImagePreviewActivity.this.finish();
            }
        });
        // The file name is guessed from the URL alone and looked up under the relative "Images"
        // directory. A hit is shown at once, and no network request is made for it.
        String name = URLUtil.guessFileName(url, "", "");
        File file = new File(new File("Images"), name);
        if (file.exists())
        {
            progressBar.setVisibility(View.GONE);
            photoView.setImage(file);
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Logger2.debug("imageUrl=" + url);
        // FULL_FETCH lets the request reach the network when the memory and disk caches miss; this
        // activity is passed as the caller context.
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, this, ImageRequest.RequestLevel.FULL_FETCH);
        // CallerThreadExecutor runs these callbacks on whichever thread delivers each update, with
        // no switch of thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber()
        {
            @Override
            public void onProgressUpdate(
                    DataSource<CloseableReference<CloseableImage>> dataSource)
            {
                super.onProgressUpdate(dataSource);
                // getProgress is a fraction from 0 to 1, e.g. 0.5 halfway through the download.
                progressBar.setProgress(dataSource.getProgress());
            }

            @Override protected void onFailureImpl(
                    DataSource<CloseableReference<CloseableImage>> dataSource)
            {
                progressBar.setVisibility(View.GONE);
            }

            @Override protected void onNewResultImpl(final Bitmap bitmap)
            {
                progressBar.setVisibility(View.GONE);
                photoView.setImage(bitmap);
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    protected void initView() {
        // Maps the base class hooks onto this class's steps. initView runs onBeforeInit then
        // initData, initData(Bundle) runs initViews, and initListeners runs loadData; onBeforeInit
        // and loadData are empty.
        onBeforeInit();
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
