/*
 * Applies one of the footer state constants to a FooterAdapter: the state is stored on the adapter
 * and drawn on its footer view if that view exists. When the footer row is bound later,
 * FooterAdapter calls showState itself, so a state set before the row existed still appears.
 */
package com.lorbetro.androidlib.widget.footerrecyclerview;

import android.view.View;
import android.widget.TextView;

import com.lorbetro.androidlib.R;

/**
 * Footer states of a FooterAdapter.
 */
public class FooterHelper {
    /** no footer */
    public static final int STATE_GONE = 0;
    /** spinner and "loading" */
    public static final int STATE_LOADING = 1;
    /** everything is loaded, no further page */
    public static final int STATE_FINISH = 2;
    /** the last page failed; scrolling to the end again retries */
    public static final int STATE_FAIL = 3;

    /**
     * Stores the state and shows it on the footer row if that exists. An unknown state is stored
     * but changes no view.
     */
    public static void setFooterState(int state, FooterAdapter adapter) {
        // Stored first, so a footer created later is bound with this state.
        adapter.setState(state);
        showState(state, adapter.getFooterView());
    }

    /**
     * Returns the stored state, STATE_GONE if none was ever set.
     */
    public static int getFooterType(FooterAdapter adapter) {
        return adapter.getState();
    }

    static void showState(int state, View footerView) {
        // A null footer view means the row has not been created yet; the stored state is shown
        // once it is bound.
        if (footerView == null) {
            return;
        }
        // The footer layout must contain both ids, or the state changes below fail on a null view.
        TextView text = (TextView) footerView.findViewById(R.id.view_loading_footer_text_tv);
        View progress = footerView.findViewById(R.id.view_loading_footer_pb);
        switch (state) {
            case STATE_GONE:
                // Hides the whole footer, text and progress alike.
                footerView.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                footerView.setVisibility(View.VISIBLE);
                // Only the loading state shows the progress view; the finish and fail states hide
                // it.
                progress.setVisibility(View.VISIBLE);
                text.setText("加载中。。。");
                break;
            case STATE_FINISH:
                footerView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setText("已全部加载");
                break;
            case STATE_FAIL:
                footerView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setText("加载失败，请重试");
                break;
            default:
                break;
        }
    }
}
