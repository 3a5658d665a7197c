/*
 * Drives a list footer through four display states by recording the state on a
 * FooterRecyclerViewAdapter and updating the footer's progress indicator and text to match.
 * createFooterView builds the footer view, and changeState and getState both use the adapter as
 * the single store of the current state.
 */
package com.ixdanix.ui.widget.footerrecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.R;

public class LoadingFooterUtil {
    //the gone status means not to show the footer
    public static final int STATE_GONE = 0;

    public static final int STATE_LOADING = 1;
    //the finish status means all details loaded , this can't flip page
    public static final int STATE_FINISH = 2;
    public static final int STATE_FAIL = 3;

    public static View createFooterView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller decides where the view is added.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loading_footer, parent, false);
    }

    public static void changeState(int state, FooterRecyclerViewAdapter adapter) {
        // The state is stored before the null check, so getState reports it even when no footer
        // view exists yet and nothing is redrawn.
        adapter.setState(state);
        if (adapter.getFooterView() == null) {
            return;
        }
        TextView txt = (TextView) (adapter.getFooterView().findViewById(R.id.view_loading_footer_text_tv));
        View pb = (adapter.getFooterView().findViewById(R.id.view_loading_footer_pb));

        // An unknown state is recorded but leaves the view unchanged; STATE_GONE hides the footer
        // without touching its text.
        switch (state) {
            case STATE_GONE:
                adapter.getFooterView().setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                adapter.getFooterView().setVisibility(View.VISIBLE);
                pb.setVisibility(View.VISIBLE);
                txt.setText("加载中。。。");
                break;
            case STATE_FINISH:
                adapter.getFooterView().setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                txt.setText("已全部加载");
                break;
            case STATE_FAIL:
                adapter.getFooterView().setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                txt.setText("加载失败，请重试");
                break;
            default:
                break;
        }
    }

    public static int getState(FooterRecyclerViewAdapter adapter) {
        return adapter.getState();
    }
}
