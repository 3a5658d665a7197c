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
 * The older screens' state layout over a list or page: loading, network error, no data, or
 * hidden. The state numbers are the ones the screens pass: 1 network error, 2 loading, 3 no data,
 * 4 hidden, 5 no data (click to refresh), 6 not logged in. A click in an error or no-data state
 * goes to the listener set with setOnLayoutClickListener.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public static final int NO_LOGIN = 6;

    private final ProgressBar mLoading;
    private final TextView mText;
    private OnClickListener mListener;
    private String mNoDataMessage = "";
    private int mErrorState;
    private boolean mClickEnable = true;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setPadding(0, (int) TDevice.dpToPixel(10), 0, 0);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
        setErrorType(NETWORK_LOADING);
    }

    @Override
    public void onClick(View v) {
        if (mClickEnable && mListener != null) {
            mListener.onClick(v);
        }
    }

    public int getErrorState() {
        return mErrorState;
    }

    public void setErrorMessage(String msg) {
        mText.setText(msg);
    }

    public void setNoDataContent(String noDataContent) {
        mNoDataMessage = noDataContent;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setErrorType(int i) {
        setVisibility(View.VISIBLE);
        mErrorState = i;
        mLoading.setVisibility(i == NETWORK_LOADING ? View.VISIBLE : View.GONE);
        mText.setVisibility(i == NETWORK_LOADING ? View.GONE : View.VISIBLE);
        mClickEnable = i != NETWORK_LOADING;
        switch (i) {
            case NETWORK_ERROR:
                mText.setText(TDevice.hasInternet() ? R.string.error_view_load_error_click_to_refresh
                        : R.string.error_view_network_error_click_to_refresh);
                break;
            case NETWORK_LOADING:
                mText.setText(R.string.error_view_loading);
                break;
            case NODATA:
            case NODATA_ENABLE_CLICK:
                if (mNoDataMessage.length() > 0) {
                    mText.setText(mNoDataMessage);
                } else {
                    mText.setText(R.string.error_view_no_data);
                }
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            case NO_LOGIN:
                mText.setText(R.string.unlogin_tip);
                break;
            default:
                break;
        }
    }
}
