/*
 * Acts as a dialog header that inflates its own child layout into itself. It exposes the title,
 * subtitle, extra container and divider as public fields that callers such as CommonDialog fill
 * directly. setMode switches between a compact header with an emptied, visible extra area and a
 * larger plain title.
 */
package com.lorbetro.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogTitleView extends FrameLayout {
    public LinearLayout extraContainer;
    public TextView titleText;
    public TextView subtitleText;
    public View divider;

    public DialogTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DialogTitleView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Every constructor runs this, so the public fields are set before any caller can reach
        // them.
        inflate(getContext(), R.layout.widget_dialog_title, this);
        titleText = (TextView) findViewById(R.id.dlg_title);
        subtitleText = (TextView) findViewById(R.id.dlg_title_subtitle);
        extraContainer = (LinearLayout) findViewById(R.id.dlg_title_extra_container);
        divider = this.findViewById(R.id.dlg_divider);
    }

    public void setMode(int mode) {
        int padding = (int) getContext().getResources().getDimension(R.dimen.activity_horizontal_margin);
        if (mode == 1) {
            extraContainer.removeAllViews();
            extraContainer.setVisibility(View.VISIBLE);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // Integer division, so a 33 px margin becomes 16 px of padding.
            padding /= 2;
        } else {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
        titleText.setPadding(padding, padding, padding, padding);
    }
}
