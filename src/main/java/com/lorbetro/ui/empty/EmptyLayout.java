/*
 * A centered vertical layer holding a progress bar and a text, driven by one state code passed to
 * setErrorType. Each state decides what is visible and which text shows. The no-data text can be
 * overridden, and the text for a network error depends on connectivity at the moment the state is
 * set. Taps reach the outside listener only in the error and no-data states.
 */
package com.lorbetro.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.util.TDevice;

/**
 * The older screens' state layer over a list or page: a network error, loading, no data, or
 * hidden. A tap on it in the error and no-data states goes to the layout click listener.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The state codes setErrorType takes. The layer starts in NETWORK_LOADING.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private final ProgressBar progress;
    private final TextView text;
    private int errorState = NETWORK_LOADING;
    /**
     * Empty means use the default no-data string.
     */
    private String message = "";
    private View.OnClickListener listener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
        // Applies the loading state, so a new layer shows only the progress bar.
        setErrorType(NETWORK_LOADING);
    }

    @Override
    public void onClick(View v) {
        // Taps during loading or while hidden are ignored, so a retry listener cannot fire twice
        // during one load.
        if (listener != null && (errorState == NETWORK_ERROR || errorState == NODATA
                || errorState == NODATA_ENABLE_CLICK)) {
            listener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** The text shown for no data; the default text when empty. */
    public void setErrorMessage(String msg) {
        // Null is stored as empty, so setErrorType can test its length safely.
        message = msg == null ? "" : msg;
        // Re-applies the current no-data state so the new text shows at once. In other states the
        // text waits for the next no-data setErrorType.
        if (errorState == NODATA || errorState == NODATA_ENABLE_CLICK) {
            setErrorType(errorState);
        }
    }

    public int getErrorState() {
        return errorState;
    }

    public void setErrorType(int type) {
        errorState = type;
        // Loading shows only the progress bar, HIDE_LAYOUT removes the whole layer, and the error
        // and no-data states show only the text. Any other code leaves the layer and the text
        // visible with whatever text they had last.
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        text.setVisibility(type == NETWORK_LOADING || type == HIDE_LAYOUT ? GONE : VISIBLE);
        if (type == NETWORK_ERROR) {
            // Connectivity is checked once, when the state is set. The text does not change if the
            // network returns later.
            text.setText(TDevice.hasInternet() ? R.string.error_view_load : R.string.tip_no_internet);
        } else if (type == NODATA || type == NODATA_ENABLE_CLICK) {
            if (message.length() == 0) {
                text.setText(R.string.error_view_no_data);
            } else {
                text.setText(message);
            }
        }
    }
}
