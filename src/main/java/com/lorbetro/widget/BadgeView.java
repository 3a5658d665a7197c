/*
 * Styles a TextView as a badge in its constructors and keeps no later state: a red rounded
 * background, centred white text and side padding.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A small count badge: white text on a red rounded background. */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes scale with density: at density 3, the corner radius is 24 px and the side padding
        // 12 px.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(8 * density);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = Math.round(4 * density);
        setPadding(padding, 0, padding, 0);
    }
}
