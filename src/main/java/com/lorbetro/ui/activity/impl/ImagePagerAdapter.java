package com.lorbetro.ui.activity.impl;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.kejin.ximageview.XImageView;

import com.lorbetro.R;
import com.lorbetro.ui.widget.WeiBoLoadingView;

/**
 * One page per URL; getCount is the array length.
 */
class ImagePagerAdapter extends PagerAdapter {
    final ImagePreviewActivity activity;

    private String[] imageUrls = new String[0];

    /**
     * The constructor overwrites the empty default, so a null array reaches getCount and getUrl
     * unchanged.
     */
    ImagePagerAdapter(ImagePreviewActivity activity, String[] imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    public String getUrl(int position) {
        return imageUrls[position];
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is the layout returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without a parent and added to the container by hand below. It is returned so
        // isViewFromObject can match it by identity.
        View imageLayout = LayoutInflater.from(view.getContext()).inflate(R.layout.item_pager_image, null);

        XImageView imageView = (XImageView) imageLayout.findViewById(R.id.image);
        WeiBoLoadingView loadingWeiBoView= (WeiBoLoadingView)imageLayout.findViewById(R.id.spinner);
        // Any action the listener reports, long click or not, closes the preview.
        imageView.setActionListener(new cn.kejin.ximageview.f() {
            @Override
            public void a(XImageView view, MotionEvent event, boolean longClick) {
                activity.finish();
            }
        });

        activity.loadImage(imageView, imageUrls[position],loadingWeiBoView);

        view.addView(imageLayout);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
