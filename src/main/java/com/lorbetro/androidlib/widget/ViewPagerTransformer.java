/*
 * Moves, fades and scales ViewPager pages by their position, where 0 is the shown page and 1 is
 * one full page to the right. Only pages between 0 and 1 are transformed; every other page has its
 * properties reset.
 */
package com.lorbetro.androidlib.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页切换动画: the page on the left slides away as usual, the page on the right stays in
 * place, fading and shrinking to 75% as it moves off, so the next page seems to rise from below.
 */
public class ViewPagerTransformer implements ViewPager.PageTransformer {
    /**
     * Scale of the right-hand page at position 1.
     */
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 itself takes this branch, so a settled page is always drawn at full size and
        // opacity.
        if (position <= 0 || position >= 1) {
            // Off screen, or the page moving out to the left: plain slide.
            page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
            // Resetting is needed because the pager reuses the same page views; a page shrunk
            // while on the right would stay shrunk after moving left.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // position in (0, 1): 0 is fully shown, 1 is fully gone.
            page.setAlpha(1 - position);
            // Counters the pager's own slide so the page stays put.
            page.setTranslationX(page.getWidth() * -position);
            // At position 0.4: alpha 0.6, scale 0.75 + 0.25 × 0.6 = 0.9, translation −0.4 of the
            // page width.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
