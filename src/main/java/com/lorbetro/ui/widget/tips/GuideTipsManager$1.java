package com.lorbetro.ui.widget.tips;

import android.view.View;

import com.lorbetro.androidlib.util.DensityUtil;

class GuideTipsManager$1 implements View.OnClickListener {

    final GuideTipsManager outer;
    final View anchorView;
    final View targetView;
    final View tipView;

    /**
     * Argument order is anchor, tip, target. targetView is the page this click replaces.
     */
    GuideTipsManager$1(final GuideTipsManager tipsManager, View view, View view2, View view3) {
        super();
        outer = tipsManager;
        anchorView = view;
        tipView = view2;
        targetView = view3;
    }

    @Override
    public void onClick(View arg0) {
        // The anchor is measured at click time, so its position and size are current after layout.
        View view = outer.pageFactory.createRectPage(1, outer.computeCenter(anchorView),
                anchorView.getWidth() - DensityUtil.dpToPx(10f), anchorView.getHeight() - DensityUtil
                        .dpToPx(5f));
        view.setOnClickListener(new GuideTipsManager$1$1(this, view));
        outer.container.removeView(targetView);
        outer.container.addView(view, outer.matchParentParams);
    }
}
