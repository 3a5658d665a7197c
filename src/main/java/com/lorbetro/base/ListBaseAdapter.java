/*
 * Adapts mDatas for a ListView and appends a status row whose presence and text depend on state.
 * getCount adds one row in the empty-item, load-more, no-more and network-error states, and shows
 * only that row for no-data. getView draws the last position as that footer and hands every other
 * position to getRealView. The data setters notify the view but setState does not, so a state
 * change shows only after the next notify.
 */
package com.lorbetro.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.bean.Entity;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the older lists' adapters: the rows of mDatas, drawn by getRealView, and in the states
 * that say so one more row at the end, the footer telling "loading", "no more", "no data" or a
 * network error (ListHeaderAdapter shows the same row on top).
 */
public class ListBaseAdapter<T extends Entity> extends BaseAdapter {

    public static final int STATE_EMPTY_ITEM = 0;
    public static final int STATE_LOAD_MORE = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_NO_DATA = 3;
    public static final int STATE_LESS_ONE_PAGE = 4;
    public static final int STATE_NETWORK_ERROR = 5;
    public static final int STATE_OTHER = 6;

    /**
     * Starts as less-than-one-page, which adds no footer row, so a fresh adapter counts only its
     * data.
     */
    protected int state = STATE_LESS_ONE_PAGE;

    protected ArrayList<T> mDatas = new ArrayList<T>();

    protected Activity mActivity;

    protected int mScreenWidth;

    protected int _loadmoreText = R.string.loading;
    protected int _loadFinishText = R.string.loading_no_more;
    protected int _noDateText = R.string.error_view_no_data;

    private LayoutInflater mInflater;
    /**
     * Holds the footer inflated by the latest getView of the last row. It is null until then, and
     * the setFooterView methods do nothing while it is null.
     */
    private LinearLayout mFooterView;

    public ListBaseAdapter() {
        init();
    }

    protected void init() {
    }

    /**
     * Fetches the inflater from the first context given and caches it; later contexts are ignored.
     */
    protected LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // Example: 10 rows in LOAD_MORE give 11, the eleventh being the footer. NO_DATA gives 1
        // whatever mDatas holds. LESS_ONE_PAGE and OTHER give 10 with no footer.
        switch (getState()) {
            case STATE_EMPTY_ITEM:
            case STATE_LOAD_MORE:
            case STATE_NO_MORE:
            case STATE_NETWORK_ERROR:
                return getDataSize() + 1;
            case STATE_NO_DATA:
                return 1;
            default:
                return getDataSize();
        }
    }

    public int getDataSize() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Footer positions past the data give null rather than throwing.
        return mDatas.size() > position ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<T> getData() {
        return mDatas;
    }

    public void setData(ArrayList<T> data) {
        // The given list is kept, not copied, so the caller's later changes to it show in the
        // adapter; null becomes an empty list.
        mDatas = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            // Notifies even when data is null, so the footer is redrawn after a page that brought
            // nothing new.
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void addItem(int location, T item) {
        mDatas.add(location, item);
        notifyDataSetChanged();
    }

    public void removeItem(Object item) {
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setScreenWidth(int width) {
        mScreenWidth = width;
    }

    /**
     * Only the field changes; the row count and footer follow at the next notify.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setLoadmoreText(int loadmoreText) {
        _loadmoreText = loadmoreText;
    }

    public void setLoadFinishText(int loadFinishText) {
        _loadFinishText = loadFinishText;
    }

    public void setNoDataText(int noDataText) {
        _noDateText = noDataText;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterViewLoading() {
        // The empty string makes the next method fall back to _loadmoreText.
        setFooterViewLoading("");
    }

    /** Shows the footer's progress and the text, or the "loading" text for an empty one. */
    public void setFooterViewLoading(String loadingText) {
        // Before the footer row has been drawn there is no view to change, so the call is dropped.
        if (mFooterView == null) {
            return;
        }
        mFooterView.setVisibility(View.VISIBLE);
        mFooterView.findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
        TextView text = (TextView) mFooterView.findViewById(R.id.text);
        text.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(loadingText)) {
            text.setText(_loadmoreText);
        } else {
            text.setText(loadingText);
        }
    }

    public void setFooterViewText(String msg) {
        if (mFooterView == null) {
            return;
        }
        mFooterView.setVisibility(View.VISIBLE);
        mFooterView.findViewById(R.id.progressbar).setVisibility(View.GONE);
        TextView text = (TextView) mFooterView.findViewById(R.id.text);
        text.setVisibility(View.VISIBLE);
        text.setText(msg);
    }

    protected boolean loadMoreHasBg() {
        return true;
    }

    protected View getRealView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the last position in a footer state is the status row. With NO_DATA the count is 1,
        // so position 0 is the footer even when mDatas has rows.
        if (position == getCount() - 1 && (getState() == STATE_LOAD_MORE
                || getState() == STATE_NO_MORE || getState() == STATE_EMPTY_ITEM
                || getState() == STATE_NETWORK_ERROR || getState() == STATE_NO_DATA)) {
            // A new footer is inflated each time, never taken from convertView. It is stored so
            // the setFooterView methods change the one now shown.
            mFooterView = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_cell_footer, null);
            if (!loadMoreHasBg()) {
                mFooterView.setBackgroundDrawable(null);
            }
            ProgressBar progress = (ProgressBar) mFooterView.findViewById(R.id.progressbar);
            // R.id.progress is hidden here, while the loading and text methods work on
            // R.id.progressbar.
            mFooterView.findViewById(R.id.progress).setVisibility(View.GONE);
            TextView text = (TextView) mFooterView.findViewById(R.id.text);
            switch (getState()) {
                case STATE_LOAD_MORE:
                    // Fills the just-stored footer with the progress bar and the loading text.
                    setFooterViewLoading();
                    break;
                case STATE_NO_MORE:
                    progress.setVisibility(View.GONE);
                    text.setText(_loadFinishText);
                    break;
                case STATE_EMPTY_ITEM:
                case STATE_NO_DATA:
                    progress.setVisibility(View.GONE);
                    text.setText(_noDateText);
                    break;
                case STATE_NETWORK_ERROR:
                    progress.setVisibility(View.GONE);
                    // Picks the load-error text when TDevice reports a connection, and the
                    // no-internet tip otherwise.
                    text.setText(TDevice.hasInternet() ? R.string.error_view_load
                            : R.string.tip_no_internet);
                    break;
                default:
                    break;
            }
            return mFooterView;
        }
        // Data rows go to the subclass; Math.max clamps a negative position to 0.
        return getRealView(Math.max(position, 0), convertView, parent);
    }
}
