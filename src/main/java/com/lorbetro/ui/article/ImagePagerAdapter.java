/*
 * Backs the image preview's ViewPager. Each page inflates a zoomable image plus a spinner and
 * hands both to the activity's loadImage, so loading lives in the activity. The adapter only
 * creates and removes page views.
 */
package com.lorbetro.ui.article;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.kejin.ximageview.XImageView;

import com.lorbetro.R;
import com.lorbetro.widget.WeiBoLoadingView;

/**
 * One page per image URL; each page loads its image through the preview screen.
 */
class ImagePagerAdapter extends PagerAdapter {
    private final ImagePreviewActivity activity;
    private final String[] imageUrls;

    ImagePagerAdapter(ImagePreviewActivity activity, String[] imageUrls) {
        this.activity = activity;
        // A null array becomes empty, so getCount returns 0 and the pager shows no pages instead
        // of throwing.
        this.imageUrls = imageUrls == null ? new String[0] : imageUrls;
    }

    public String getImageUrl(int position) {
        // There is no bounds check: position must be below getCount.
        return imageUrls[position];
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false so it can be added explicitly below; the
        // pager gets the same view back as the page's key object.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager_image_preview, container, false);
        activity.loadImage((XImageView) page.findViewById(R.id.image), imageUrls[position],
                (WeiBoLoadingView) page.findViewById(R.id.spinner));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the page view itself, so removing it is all the
        // cleanup needed.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
