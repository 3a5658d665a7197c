// Stand-in for the SlidingMenu library's SlidingMenu: the content view above a menu view behind
// it; showing the menu slides the content aside by the behind offset. Called members only.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_NONE = 2;

    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mBehindOffset;
    private boolean mShowing;
    private boolean mSlidingEnabled = true;
    private CanvasTransformer mTransformer;

    public SlidingMenu(Context context) {
        super(context);
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        mBehind.setVisibility(View.GONE);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getBehindFrame() {
        return mBehind;
    }

    public FrameLayout getAboveFrame() {
        return mAbove;
    }

    /**
     * The mode is ignored in this stub, unlike SlidingMenu, where it picks the side the menu opens
     * from.
     */
    public void setMode(int mode) {
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    /**
     * Ignored in this stub; SlidingMenu uses the touch mode to decide which touches on the content
     * can drag the menu open.
     */
    public void setTouchModeAbove(int mode) {
    }

    public void setBehindScrollScale(float scale) {
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        mTransformer = transformer;
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public boolean isMenuShowing() {
        return mShowing;
    }

    public void showMenu() {
        if (!mSlidingEnabled) {
            return;
        }
        mShowing = true;
        mBehind.setVisibility(View.VISIBLE);
        mAbove.setTranslationX(getWidth() - mBehindOffset);
    }

    public void showContent() {
        mShowing = false;
        mAbove.setTranslationX(0);
        mBehind.setVisibility(View.GONE);
    }

    public void toggle() {
        if (mShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mTransformer != null) {
            // Only 0 or 1 here, unlike SlidingMenu, which passes fractions in between while the
            // menu slides.
            mTransformer.transformCanvas(canvas, mShowing ? 1f : 0f);
        }
        super.dispatchDraw(canvas);
    }
}
