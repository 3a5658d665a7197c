/*
 * Draws a circular progress indicator: a stroked ring with a filled pie slice inside it that grows
 * clockwise from the top as setProgress is called. Sizes come from onSizeChanged, and drawing is
 * centred on the view.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WeiBoLoadingView extends View {

    private Paint strokePaint;
    private Paint fillPaint;
    private float sweepAngle;

    private RectF arcBounds;
    private float width;
    private float height;
    private float radius;

    public WeiBoLoadingView(Context context) {
        this(context, null);
    }

    public WeiBoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor("#bfffffff"));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#bfffffff"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        // For a 100 by 80 view the radius is 40 - 6 = 34, and the slice bounds span -25 to 25,
        // leaving a 9-pixel gap inside the ring.
        radius = Math.min(width / 2, height / 2) - 6;

        arcBounds = new RectF(-radius + 9, -radius + 9, radius - 9, radius - 9);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the centre lets the circle and the arc bounds be given around (0,
        // 0).
        canvas.translate(width / 2, height / 2);
        canvas.drawCircle(0, 0, radius, strokePaint);
        // Starts at -90 degrees, the top; useCenter true makes the arc a pie slice.
        canvas.drawArc(arcBounds, -90, sweepAngle, true, fillPaint);
    }

    public void setProgress(float progress) {
        // A progress of 0.25 sweeps 90 degrees; invalidate triggers onDraw with the new angle.
        sweepAngle = 360 * progress;
        invalidate();
    }
}
