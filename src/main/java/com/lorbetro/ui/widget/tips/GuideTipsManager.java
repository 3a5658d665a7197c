/*
 * Shows the guide pages inside one container and moves through them on click. showStepTips runs
 * three pages in turn: a plain intro page, then a page highlighting the anchor view, then one
 * highlighting the target view, each click removing the current page before adding the next.
 * showCenteredTip shows a single highlighted page that one click dismisses. A single manager is
 * kept per container, and every page is added with shared match-parent params so it covers the
 * whole container.
 */
package com.lorbetro.ui.widget.tips;

import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.LogUtil;

/**
 * description: 新手指引的UI管理员
 */

public class GuideTipsManager {
    ViewGroup container;
    /**
     * One params object is reused for every page added, so changing it would change the size of
     * all pages.
     */
    final ViewGroup.LayoutParams matchParentParams;
    GuidePageFactory pageFactory;
    private static GuideTipsManager instance;
    private static final Object lock = new Object();

    private GuideTipsManager(ViewGroup container) {
        matchParentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container = container;
        pageFactory = new GuidePageFactory(container);
    }

    /**
     * Later calls with the same container return the same manager; a different container gets a
     * new manager in place of the old one.
     */
    public static GuideTipsManager getInstance(ViewGroup container) {
        synchronized (lock) {
            if (instance == null || instance.container != container) {
                synchronized (lock) {
                    instance = new GuideTipsManager(container);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the view's center in screen coordinates using truncating halves: location (100, 400)
     * and size 201x80 give (200, 440). An unlaid-out view has zero size, so its center collapses
     * to its location.
     */
    final int[] computeCenter(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int height = view.getHeight();
        int[] centerXY = new int[2];
        centerXY[0] = location[0] + width / 2;
        centerXY[1] = location[1] + height / 2;
        LogUtil.debug("centerX = " + centerXY[0] + ",centerY = " + centerXY[1]);
        return centerXY;
    }

    public void showStepTips(View anchorView, View targetView) {
        // The intro page needs no position, and with a null center onDraw cuts no hole, leaving
        // only the dim layer.
        UserGuidePage guidePage1 = pageFactory.createCirclePage(0, null);
        // The final tip page is built now from targetView's current geometry, its rectangle shrunk
        // by 40dp in width and 7dp in height, and held until TipStepClick adds it.
        View tipView = pageFactory.createRectPage(2, computeCenter(targetView), targetView.getWidth() - DensityUtil.dpToPx(40f), targetView.getHeight() - DensityUtil.dpToPx(7f));
        guidePage1.setOnClickListener(new AnchorStepClick(this,
                anchorView, tipView, guidePage1));
        tipView.setOnClickListener(new LastStepClick(this, tipView));
        // Only the intro page is shown at first; the anchor and tip pages are added by the click
        // handlers.
        container.addView(guidePage1, matchParentParams);
    }

    public void showCenteredTip(View targetView) {
        // The single page uses the type 3 layout, with the hole shrunk by 25dp in width and 15dp
        // in height.
        View tipsView = pageFactory.createRectPage(3, computeCenter(targetView), targetView.getWidth() - DensityUtil.dpToPx(25f), targetView.getHeight() -
                DensityUtil
                        .dpToPx(15f));
        tipsView.setOnClickListener(new CenteredTipClick(this, tipsView));
        // Added with match-parent params so the page covers the container.
        container.addView(tipsView, matchParentParams);
    }

    static class AnchorStepClick implements View.OnClickListener {

        final GuideTipsManager outer;
        final View anchorView;
        final View introPage;
        final View tipView;

        /**
         * Argument order is anchor, tip, intro page. introPage is the page this click replaces.
         */
        AnchorStepClick(final GuideTipsManager tipsManager, View anchor, View tip, View intro) {
            super();
            outer = tipsManager;
            anchorView = anchor;
            tipView = tip;
            introPage = intro;
        }

        @Override
        public void onClick(View arg0) {
            // Built at click time, so the anchor page uses anchorView's position at that moment
            // rather than when the sequence started.
            View anchorPage = outer.pageFactory.createRectPage(1, outer.computeCenter(anchorView),
                    anchorView.getWidth() - DensityUtil.dpToPx(10f), anchorView.getHeight() - DensityUtil
                            .dpToPx(5f));
            // Passing this step lets the next handler reach both the manager and the held tip
            // page.
            anchorPage.setOnClickListener(new TipStepClick(this, anchorPage));
            // Removing before adding keeps only one page in the container at a time.
            outer.container.removeView(introPage);
            outer.container.addView(anchorPage, outer.matchParentParams);
        }
    }

    static class TipStepClick implements View.OnClickListener {
        final AnchorStepClick outer;
        final View view;

        TipStepClick(final AnchorStepClick anchorStep, View view) {
            super();
            outer = anchorStep;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // outer.outer is the manager; the anchor page is swapped for the tip page created in
            // showStepTips.
            outer.outer.container.removeView(view);
            outer.outer.container.addView(outer.tipView, outer.outer.matchParentParams);
        }

    }

    static class LastStepClick implements View.OnClickListener {
        final GuideTipsManager outer;
        final View view;

        LastStepClick(GuideTipsManager guideTipsManager, View view) {
            outer = guideTipsManager;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Removing the final page ends the sequence; nothing further is added.
            outer.container.removeView(view);
        }


    }

    static class CenteredTipClick implements View.OnClickListener {

        final GuideTipsManager outer;
        final View view;

        CenteredTipClick(GuideTipsManager guideTipsManager, View view) {
            outer = guideTipsManager;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // One click removes the page and nothing replaces it.
            outer.container.removeView(view);
        }

    }
}
