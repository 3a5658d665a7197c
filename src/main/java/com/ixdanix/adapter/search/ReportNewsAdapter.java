/*
 * Lists report and news items as rows and shows at most two unless another item count is set. Each
 * row shows the item's title, its change time formatted by StringUtils, and a cover image. It also
 * shows a label: an item with a non-empty publisher is labelled as a report and any other item as
 * news, each with its own text color and background. Rows are recycled through a holder kept in
 * the view's tag.
 */
package com.ixdanix.adapter.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.ixdanix.model.report.Reportt;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:这是一个复用报告和资讯Item的Adapter
 */
public class ReportNewsAdapter extends BaseAdapter {
    private List<Reportt> reports;
    /**
     * A value of 2 caps the rows at two, and any other value shows every report.
     */
    private int itemCount;

    public ReportNewsAdapter() {
        reports = new ArrayList<>();
        itemCount = 2;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Example: with itemCount 2, four reports give 2 and one report gives 1. With itemCount 0,
        // four reports give 4. A null list gives 0.
        if (itemCount == 2) {
            if (reports != null && reports.size() > 2) {
                count = 2;
            } else {
                count = reports == null ? 0 : reports.size();
            }
        } else {
            if (reports != null && reports.size() > 0) {
                count = reports.size();
            }
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no view is offered for reuse. The holder goes into the
            // tag so that reused rows skip the lookups.
            convertView = View.inflate(AppContext.getInstance(), R.layout.item_read_bean_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Indexes the full list by position, so position must stay below reports.size(). With the
        // cap at 2, getCount limits it to the first two.
        Reportt report = reports.get(position);
        if (report != null) {
            holder.tv_relate_first_title.setText(report.getTitle());
            // The stored time is scaled by 1000 before formatting, and the L suffix makes the
            // multiplication use long arithmetic.
            holder.tv_time.setText(StringUtils.getTraditionalTime(report.getChanged_time()* 1000L));
            ImageLoaderHelper.displayImageCover(holder.iv_relate_title_bg, report.getImg_uri());
            //有发布者的为报告，否则为资讯
            if (!TextUtils.isEmpty(report.getPublisher())) {
                holder.tv_report.setText("报告");
                holder.tv_report.setTextColor(parent.getContext().getResources().getColor(R.color.common_3CB478));
                holder.tv_report.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.youke_btn_ebf7f1));
            } else {
                holder.tv_report.setText("资讯");
                holder.tv_report.setTextColor(parent.getContext().getResources().getColor(R.color.common_FAAF50));
                holder.tv_report.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.youke_btn_fef5ea));
            }
        }

        return convertView;
    }


    /**
     * Returns the held list of reports, the same one that getView reads.
     */
    public List<Reportt> getProducts() {
        return reports;
    }

    public void setProducts(List<Reportt> reports) {
        this.reports = reports;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    static class ViewHolder {

        @InjectView(R.id.tv_relate_first_title)
        TextView tv_relate_first_title;
        @InjectView(R.id.tv_report)
        TextView tv_report;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.iv_relate_title_bg)
        ImageView iv_relate_title_bg;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

    }
}
