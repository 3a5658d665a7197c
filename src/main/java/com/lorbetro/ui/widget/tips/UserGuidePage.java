/*
 * Draws a translucent dark layer over its whole area with a clear circular or rounded-rect hole,
 * then a dashed white outline just outside each hole, while serving as a RelativeLayout for the
 * tip views placed on it. The hole positions come from setCircleCenter and setRectLocation and are
 * read on each draw; when one is unset, that shape is skipped.
 */
package com.lorbetro.ui.widget.tips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.LogUtil;

/**
 * description: 新手指引页
 */

public class UserGuidePage extends RelativeLayout {

    private static final int CIRCLE_RADIUS = DensityUtil.dpToPx(20f);
    private static final int RECT_RADIUS = DensityUtil.dpToPx(5f);

    /**
     * 镂空处边框的偏移值
     */
    private static final int STROKE_OFFSET = DensityUtil.dpToPx(2f);

    /**
     * 虚线单个单元的宽度
     */
    private static final int DASH_LENGTH = DensityUtil.dpToPx(1.5f);
    /**
     * 虚线边框的宽度
     */
    private static final int STROKE_WIDTH = DensityUtil.dpToPx(1f);
    private Paint paint;
    private DashPathEffect dashEffect;

    /**
     * 构建圆形镂空的中心点
     */
    private int[] circleCenter;

    /**
     * 构建矩形镂空的bound
     */
    private RectF rectLocation;

    /**
     * 边框的bound
     */
    private RectF expandedRect;

    public UserGuidePage(Context context) {
        super(context);
        init();
    }

    public UserGuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A ViewGroup skips onDraw by default, so without this the mask and holes are never drawn.
        setWillNotDraw(false);
        // Being clickable makes the page consume taps, so views beneath it receive none and the
        // page's own click listener fires.
        setClickable(true);
        paint = new Paint();
        dashEffect = new DashPathEffect(new float[]{
                DensityUtil.dpToPx(DASH_LENGTH),
                DensityUtil.dpToPx(DASH_LENGTH) / 2
        }, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.debug("draw user guide page");
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The offscreen layer makes the CLEAR shapes erase only the dim layer, so the hole shows
        // the content underneath instead of punching through to black.
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        paint.setColor(getContext().getResources().getColor(R.color.color_80000000));
        canvas.drawRect(0, 0, width, height, paint);
        // CLEAR erases the layer's pixels wherever the following shapes are drawn, opening the
        // holes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (circleCenter != null) {
            canvas.drawCircle(circleCenter[0], circleCenter[1], CIRCLE_RADIUS, paint);
        }
        if (rectLocation != null) {
            canvas.drawRoundRect(rectLocation, RECT_RADIUS, RECT_RADIUS, paint);
        }
        // Resetting the transfer mode lets the outlines paint normally instead of erasing.
        paint.setXfermode(null);
        //draw outside stroke
        if (circleCenter != null || rectLocation != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getContext().getResources().getColor(R.color.color_ffffff));
            paint.setStrokeWidth(STROKE_WIDTH);
            paint.setPathEffect(dashEffect);
        }

        // The outline sits STROKE_OFFSET outside the hole, at a radius of 20dp + 2dp.
        if (circleCenter != null) {
            canvas.drawCircle(circleCenter[0], circleCenter[1], CIRCLE_RADIUS + STROKE_OFFSET, paint);
        }
        if (rectLocation != null) {
            // Uses expandedRect, computed once in setRectLocation, so the outline is STROKE_OFFSET
            // larger than the hole on every side.
            canvas.drawRoundRect(expandedRect, RECT_RADIUS, RECT_RADIUS, paint);
        }
        // The paint is reused across draws, so style is reset to FILL for the next draw's dim
        // rectangle.
        paint.setStyle(Paint.Style.FILL);
        canvas.restoreToCount(saveCount);
    }

    public void setCircleCenter(int[] circleCenter) {
        // Nothing is invalidated here, so the center should be set before the page is first drawn.
        this.circleCenter = circleCenter;
    }

    public void setRectLocation(RectF rectLocation) {
        // rectLocation must not be null; a hole of (390, 750, 690, 850) with a 6 px offset gives
        // an outline at (384, 744, 696, 856).
        this.rectLocation = rectLocation;
        this.expandedRect = new RectF(rectLocation.left - STROKE_OFFSET, rectLocation.top - STROKE_OFFSET,
                rectLocation.right + STROKE_OFFSET,
                rectLocation.bottom + STROKE_OFFSET);
    }

}
