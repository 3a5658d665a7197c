/*
 * Adapts a list of Entity items for a ListView and reserves row 0 for a status row when the state
 * is empty-item, refresh-more, no-more or network-error. getCount works out the row total from the
 * current state. getView builds the status row from the footer layout at position 0 in those
 * states and hands every other position to getRealView, which subclasses override. Both read the
 * same state field, so after setState the caller must trigger a refresh, such as
 * notifyDataSetChanged, before the row count changes. The setHeaderView methods restyle the status
 * row that getView built last, so getView must run first.
 */
package com.lorbetro.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.bean.Entity;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.util.ArrayList;

/**
 * 在列表第一行显示Header（加载状态）的适配器，子类通过getRealView提供列表项的布局
 */
public class ListHeaderAdapter<T extends Entity> extends ListBaseAdapter {
    public final static int STATE_EMPTY_ITEM = 0;
    public final static int STATE_REFRESH_MORE = 1;
    public final static int STATE_NO_MORE = 2;
    public final static int STATE_NO_DATA = 3;
    public final static int STATE_LESS_ONE_PAGE = 4;
    public final static int STATE_NETWORK_ERROR = 5;
    public final static int STATE_OTHER = 6;

    /**
     * Starts in the less-than-one-page state, which shows only data rows and no status row.
     */
    protected int state = STATE_LESS_ONE_PAGE;
    protected ArrayList<T> mDatas = new ArrayList<T>();
    protected int mScreenWidth;
    /**
     * String resource ids for the status row text; the setters below replace them, and getView and
     * setHeaderViewLoading read them when the row is built.
     */
    protected int _loadmoreText = R.string.loading;
    protected int _loadFinishText = R.string.loading_no_more;
    protected int _noDateText = R.string.error_view_no_data;

    private LayoutInflater mInflater;

    private LinearLayout mHeaderView;

    public ListHeaderAdapter(){
        init();
    }

    @Override
    protected LayoutInflater getLayoutInflater(Context context){
        // Keeps the inflater from the first context passed in; later calls reuse it, whatever
        // context they supply.
        if(mInflater == null)
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return mInflater;
    }

    @Override
    protected void init(){}

    @Override
    public int getCount() {
        int count = 0;
        // Example: with 10 items, refresh-more gives 11 rows (status plus data), no-data gives 1
        // row whatever the item count, and less-than-one-page or any unlisted state gives 10.
        switch (getState()) {
            case STATE_EMPTY_ITEM:
            case STATE_REFRESH_MORE:
            case STATE_NO_MORE:
            case STATE_NETWORK_ERROR:
                count = getDataSize() + 1;
                break;
            case STATE_NO_DATA:
                count = 1;
                break;
            case STATE_LESS_ONE_PAGE:
                count = getDataSize();
                break;
            default:
                count = getDataSize();
                break;
        }
        return count;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Positions past the end of the data, such as the extra status row index, return null
        // instead of throwing.
        return mDatas.size() > position ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<T> getData() {
        // Recreates the list if a subclass has set it to null, so callers never get null; the list
        // returned is the adapter's own, so edits to it appear after the next notify.
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }
        return mDatas;
    }

    public void setScreenWidth(int w) {
        mScreenWidth = w;
    }

    /**
     * 删除某一个item
     */
    @Override
    public void removeItem(Object item) {
        // Removal matches with equals; if no element matches, the list is unchanged but the view
        // is still refreshed.
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 清除所有数据
     */
    @Override
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setState(int state){
        // Only stores the value; no refresh is issued here.
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setLoadmoreText(int loadmoreText) {
        _loadmoreText = loadmoreText;
    }

    @Override
    public void setLoadFinishText(int loadFinishText) {
        _loadFinishText = loadFinishText;
    }

    @Override
    public void setNoDataText(int noDataText) {
        _noDateText = noDataText;
    }

    public View getHeaderView(){
        return mHeaderView;
    }

    public void setHeaderViewLoading(){
        // An empty text makes setHeaderViewLoading fall back to the load-more resource.
        setHeaderViewLoading("");
    }

    /**
     * 设置headerView的文本信息
     */
    public void setHeaderViewLoading(String loadingText){
        // Reads mHeaderView, which stays null until getView has built a status row, so calling
        // this earlier throws.
        ProgressBar progressBar = (ProgressBar)mHeaderView.findViewById(R.id.progressbar);
        TextView textView = (TextView)mHeaderView.findViewById(R.id.text);

        mHeaderView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);

        if(StringUtils.isEmpty(loadingText)){
            textView.setText(_loadmoreText);
        }else{
            textView.setText(loadingText);
        }
    }

    /**
     * Shows a plain message with the spinner hidden; like the loading variant, it needs a status
     * row already built by getView.
     */
    public void setHeaderViewText(String txt){
        ProgressBar progressBar = (ProgressBar)mHeaderView.findViewById(R.id.progressbar);
        TextView textView = (TextView)mHeaderView.findViewById(R.id.text);

        mHeaderView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);

        textView.setText(txt);
    }

    /**
     * headerView是否保留背景
     */
    protected boolean loadMoreHasBg() {
        // Subclasses return false to strip the status row's background in getView.
        return true;
    }

    /**
     * 由子类实现listView的Item的布局
     */
    protected View getRealView(int position, View convertView, ViewGroup parent){
        // The default returns no view; subclasses must override it for data rows to render.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View realConvertView = convertView;
        // Each matching call inflates a new footer layout instead of reusing convertView, and
        // replaces mHeaderView so the header setters act on the latest row.
        if (position == 0 && (getState() == STATE_REFRESH_MORE || getState() == STATE_EMPTY_ITEM || getState() == STATE_NETWORK_ERROR || getState() == STATE_NO_MORE)) {
            //使用footer布局作为Header
            mHeaderView = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_footer, null);
            if (!loadMoreHasBg()) {
                mHeaderView.setBackgroundDrawable(null);
            }
            ProgressBar progressBar = (ProgressBar)mHeaderView.findViewById(R.id.progress);
            TextView textView = (TextView)mHeaderView.findViewById(R.id.text);
            switch (getState()) {
                case STATE_EMPTY_ITEM:
                    progressBar.setVisibility(View.GONE);
                    mHeaderView.setVisibility(View.VISIBLE);
                    textView.setText(_noDateText);
                    break;
                case STATE_REFRESH_MORE://加载更多
                    // Hands off to the loading setter, which shows the spinner and the load-more
                    // text.
                    this.setHeaderViewLoading();
                    break;
                case STATE_NO_MORE://没有更多数据

                    mHeaderView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(_loadFinishText);
                    break;
                case STATE_NETWORK_ERROR:
                    mHeaderView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    // The error text depends on connectivity when the row is drawn: a load-error
                    // message when online, a no-internet tip otherwise.
                    if (TDevice.hasInternet())
                        textView.setText(R.string.error_view_load);
                    else
                        textView.setText(R.string.tip_no_internet);
                    break;
                default:
                    progressBar.setVisibility(View.GONE);
                    mHeaderView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;
            }
            return mHeaderView;
        }
        // Negative positions are clamped to 0; otherwise the position passes through unchanged, so
        // in status-row states the subclass sees data rows starting at position 1.
        if (position < 0) {
            position = 0;
        }

        //由子类完成实际的布局
        realConvertView = this.getRealView(position, convertView, parent);
        return realConvertView;
    }
}
