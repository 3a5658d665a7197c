/*
 * Draws a circular progress indicator: a thin ring plus a filled pie wedge that grows clockwise
 * from the top as setProgress is called. onSizeChanged derives the centre, ring radius and wedge
 * bounds from the view size, and onDraw uses them.
 */
package com.lorbetro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WeiBoLoadingView extends View
    {
        private Paint ringPaint;
        private Paint fillPaint;

        private float width;
        private float height;
        private float radius;

        private RectF arcBounds;
        private float sweepAngle;

        public WeiBoLoadingView(Context context)
            {
            this(context, null);
            }

        public WeiBoLoadingView(Context context, AttributeSet attrs)
            {
            super(context, attrs);
            initPaints(context, attrs);
            }

        private void initPaints(Context context, AttributeSet attrs)
            {
            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(3);
            ringPaint.setColor(Color.parseColor("#bfffffff"));

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(Color.parseColor("#bfffffff"));
            }

        @Override
        protected void onDraw(Canvas canvas)
            {
            super.onDraw(canvas);
            // Translating to the centre lets the ring and the wedge be drawn around the origin.
            canvas.translate(width / 2, height / 2);
            canvas.drawCircle(0, 0, radius, ringPaint);
            // An angle of -90 is the top of the circle, and useCenter true closes the arc into a
            // wedge.
            canvas.drawArc(arcBounds, -90, sweepAngle, true, fillPaint);
            }

        @Override
        protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight)
            {
            width = w;
            height = h;
            // For example, a 100 by 80 view gives a radius of 40 - 6 = 34, and the wedge bounds
            // run from -25 to 25, leaving a 9-pixel gap inside the ring.
            radius = Math.min(width / 2, height / 2) - 6;
            arcBounds = new RectF(-radius + 9, -radius + 9, radius - 9, radius - 9);
            }

        public void setProgress(float progress)
            {
            // Progress is a fraction and is not clamped here: 0.25 sweeps 90 degrees and 1 sweeps
            // the full circle.
            sweepAngle = progress * 360;
            invalidate();
            }

    }
