/*
 * Serves the splash activity's prebuilt page views to a ViewPager. Each position adds the view
 * stored at that index in pageViews and returns that same view as the page key, so
 * isViewFromObject is a plain identity comparison. The page count comes from pageImages, so
 * pageViews needs at least that many entries or instantiateItem fails on get. destroyItem removes
 * the view only from the pager and keeps it in pageViews.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPagerAdapter extends PagerAdapter {

    final SplashActivity activity;

    SplashPagerAdapter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);// 删除页卡
    }

    @Override
    public int getCount() {
        return activity.pageImages.length; // 这个方法用来返回页卡的数量
    }

    @Override
    public Object instantiateItem(View container, int position) { // 这个方法用来实例化页卡
        ((ViewPager) container).addView(activity.pageViews.get(position));// 添加页卡
        return activity.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { // 这个方法判断是否由对象生成界面
        return (view == object);
    }
}
