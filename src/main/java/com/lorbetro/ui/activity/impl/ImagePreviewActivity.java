/*
 * Pages full-screen through an array of image URLs. The array and the start index arrive as the
 * intent extras "bundle_key_images" and "bundle_key_index", which showImagePreview sets. initView
 * reads the array and creates the presenter; initData then builds the adapter, selects the start
 * page and updates the counter. onPageSelected keeps currentIndex, which getImageUrl uses to give
 * the presenter the current URL for the more-menu actions. loadImage shows an image from the local
 * "Images" directory if one is there, and otherwise fetches it through Fresco while updating a
 * loading view.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Context;
import android.content.Intent;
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
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.widget.HackyViewPager;
import com.lorbetro.ui.activity.contract.ImagePreviewView;
import com.lorbetro.ui.activity.contract.TextInputView;
import com.lorbetro.ui.widget.WeiBoLoadingView;
import com.lorbetro.ui.widget.dialog.ImageMenuDialog;
import com.lorbetro.ui.widget.dialog.PermissionResultListener;
import com.lorbetro.util.FrescoImageHelper;

import java.io.File;

public class ImagePreviewActivity extends LorbetroBaseActivity implements ViewPager.OnPageChangeListener, ImagePreviewView {
    @BindView(R.id.imageShowPager)
    HackyViewPager mViewPager;
    @BindView(R.id.tvImgIndex)
    TextView mTvImgIndex;

    /**
     * Set only in onPageSelected, and read by getImageUrl.
     */
    private int currentIndex = 0;
    private ImagePagerAdapter adapter;
    /**
     * Null when the intent lacks the extra; onPageSelected checks for that.
     */
    private String[] images;
    TextInputView presenter;

    @Override
    protected void setupStatusBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        // Paired with the call in onDestroy, which passes true as the last argument.
        FrescoImageHelper.initImagePipeline(this, 100, false);
        images = getIntent().getStringArrayExtra("bundle_key_images");
        presenter = new ImageSavePresenter(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int index = getIntent().getIntExtra("bundle_key_index", 0);
        adapter = new ImagePagerAdapter(this, images);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(index);
        // setCurrentItem may not notify the listener, for example when the index is 0 and that
        // page is already current. Calling onPageSelected directly makes sure currentIndex and the
        // counter are set.
        onPageSelected(index);
    }

    public ImagePreviewActivity getSelf() {
        return this;
    }

    @OnClick(R.id.ivMoreImg)
    public void onClick() {
        // Confirm calls presenter.refresh and cancel calls presenter.showText with the current
        // URL. Both then dismiss the dialog.
        final ImageMenuDialog dialog = new ImageMenuDialog(this);
        dialog.show();
        dialog.setListener(new PermissionResultListener() {
            @Override
            public void onConfirm() {
                presenter.refresh();
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                presenter.showText(getImageUrl());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        adapter.notifyDataSetChanged();
        currentIndex = position;
        // With five images, position 2 shows "3/5". With one image, or no array, the counter text
        // is left as it was.
        if (images != null && images.length > 1 && mTvImgIndex != null) {
            mTvImgIndex.setText((currentIndex + 1) + "/" + images.length);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FrescoImageHelper.initImagePipeline(this, 100, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 本地"Images"目录已有该图时直接显示，否则通过Fresco下载并显示进度
     */
    final void loadImage(final XImageView imageView, String imageUrl, final WeiBoLoadingView mLoadingView) {
        // The view's action callback closes the whole preview.
        imageView.setActionListener(new cn.kejin.ximageview.f() {
            @Override
            public void a(XImageView xImageView, MotionEvent motionEvent, boolean b) {
                finish();
            }
        });
        // The cached copy is looked for in the "Images" directory under the file name guessed from
        // the URL. If it exists, it is shown at once with no fetch.
        String key = URLUtil.guessFileName(imageUrl, "", "");
        File file = new File(new File("Images"), key);
        if (file.exists()) {
            mLoadingView.setVisibility(View.GONE);
            imageView.setImage(file);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        LogUtil.error("imageUrl=" + imageUrl);
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, this, ImageRequest.RequestLevel.FULL_FETCH);
        // With CallerThreadExecutor, callbacks run on whichever thread delivers them, and the
        // views are updated on that thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(final Bitmap bitmap) {
                mLoadingView.setVisibility(View.GONE);
                imageView.setImage(bitmap);
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                super.onProgressUpdate(dataSource);
                // The progress is a float from 0 to 1, taken from the data source.
                mLoadingView.setProgress(dataSource.getProgress());
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // On failure only the loading view is hidden, and the image stays empty.
                mLoadingView.setVisibility(View.GONE);
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    @Override
    public String getImageUrl() {
        // Returns null when the adapter has not been built yet or has no items; otherwise returns
        // the URL at currentIndex.
        if (adapter == null || adapter.getCount() <= 0) {
            return null;
        }
        return adapter.getUrl(currentIndex);
    }

    /** Opens the images at the index (the older UIHelper's call). */
    public static void showImagePreview(Context context, int index, String[] images) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("bundle_key_images", images);
        intent.putExtra("bundle_key_index", index);
        context.startActivity(intent);
    }
}
