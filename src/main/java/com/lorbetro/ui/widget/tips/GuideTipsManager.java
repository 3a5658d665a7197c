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
     * Screen coordinates. Holes and margins line up only when the container starts at the screen's
     * top-left.
     */
    final int[] computeCenter(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int height = view.getHeight();
        int[] centerXY = new int[2];
        // Integer halves: left 100 with width 51 gives center x 125.
        centerXY[0] = location[0] + width / 2;
        centerXY[1] = location[1] + height / 2;
        LogUtil.debug("centerX = " + centerXY[0] + ",centerY = " + centerXY[1]);
        return centerXY;
    }

    /**
     * Chain of three pages: the intro page, then a hole around anchorView, then a hole around
     * targetView; each tap advances. targetView is measured now.
     */
    public void showStepTips(View anchorView, View targetView) {
        UserGuidePage guidePage1 = pageFactory.createCirclePage(0, null);
        View tipView = pageFactory.createRectPage(2, computeCenter(targetView), targetView.getWidth() - DensityUtil.dpToPx(40f), targetView.getHeight() - DensityUtil.dpToPx(7f));
        guidePage1.setOnClickListener(new GuideTipsManager$1(this,
                anchorView, tipView, guidePage1));
        tipView.setOnClickListener(new GuideTipsManager$2(this, tipView));
        container.addView(guidePage1, matchParentParams);
    }

    public void showCenteredTip(View targetView) {
        View tipsView = pageFactory.createRectPage(3, computeCenter(targetView), targetView.getWidth() - DensityUtil.dpToPx(25f), targetView.getHeight() -
                DensityUtil
                        .dpToPx(15f));
        tipsView.setOnClickListener(new GuideTipsManager$3(this, tipsView));
        // Added with match-parent params so the page covers the container.
        container.addView(tipsView, matchParentParams);
    }
}
