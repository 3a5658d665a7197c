/*
 * Binds each Report into a row: a cover thumbnail with a placeholder, the title, the formatted
 * publish time and the comment count. getItemCount adds one extra row while
 * setNextLoadEnable(true) holds, plus the header and footer counts.
 */
package com.ixdanix.adapter.read;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdanix.model.read.Report;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.manager.ImageLoader;

import java.util.List;

/**
 * 报告列表适配器: cover, title, publish time and comment count of each report, as the current
 * version's ArticleListAdapter binds the same row.
 */
public class ReportAdapter extends BaseQuickAdapter<Report> {
    /**
     * When true, getItemCount reserves one row past the data for the load-next row.
     */
    private boolean mNextLoadEnable;

    public ReportAdapter(int layoutResId, List<Report> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Report report) {
        ImageLoader.loadThumbnail((SimpleDraweeView) baseViewHolder.getView(R.id.image), report.getCover_uri(), R.drawable.placefolder_home_article);
        baseViewHolder.setText(R.id.title, report.getTitle());
        // Multiplying by 1000L turns seconds into milliseconds and keeps the product in long
        // arithmetic. For example, 1500000000 becomes 1500000000000 without int overflow.
        baseViewHolder.setText(R.id.time, DateUtil.formatDate(report.getPublish_time() * 1000L));
        baseViewHolder.setText(R.id.summary, String.valueOf(report.getComment_count()));
    }

    @Override
    public int getItemCount() {
        // Example: 10 reports with next-load on, one header and no footer give 12 rows.
        final int count = mData.size() + (mNextLoadEnable ? 1 : 0);
        return count + getHeaderViewsCount() + getFooterViewsCount();
    }

    public void setNextLoadEnable(boolean mNextLoadEnable) {
        this.mNextLoadEnable = mNextLoadEnable;
    }
}
