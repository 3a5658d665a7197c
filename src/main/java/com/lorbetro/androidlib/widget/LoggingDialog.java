/*
 * A modal loading dialog that inflates a text-plus-spinner layout in its constructor, tints the
 * spinner white, gives the window a transparent background and a fixed 176×120 dp size. setMessage
 * then updates the text.
 */
package com.lorbetro.androidlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbetro.androidlib.R;
import com.lorbetro.androidlib.util.DensityUtil;

public class LoggingDialog extends Dialog {
    private TextView messageView;

    public LoggingDialog(@NonNull Context context) {
        // Theme 0 leaves Dialog to pick its default dialog theme.
        this(context, 0);
    }

    public LoggingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(false);
        // The feature must be requested before setContentView, which is why the title is dropped
        // before inflating.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_logging, null);
        setContentView(dialogLayout);
        setCancelable(true);
        messageView = (TextView) dialogLayout.findViewById(R.id.tv_dialog_logging);
        ProgressBar progressBar = (ProgressBar) dialogLayout.findViewById(R.id.pb_dialog_logging);
        // SRC_IN keeps the spinner's shape but replaces its colour with white.
        progressBar.getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(DensityUtil.dpToPx(176.0F), DensityUtil.dpToPx(120.0F));
    }

    public void setMessage(String message) {
        // messageView is always set, because every constructor ends up calling initView.
        messageView.setText(message);
    }
}
