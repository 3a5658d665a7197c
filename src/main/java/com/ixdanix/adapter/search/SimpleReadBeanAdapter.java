/*
 * Supplies read items to a RecyclerView. Each row shows a title, a formatted change time and a
 * cover image. It also shows a label that marks the item as report or news based on its type
 * string. The row count follows the list size unless setMaxItemCount caps it, and a row click is
 * passed by position to a listener that can be set at any time. The list given to the constructor
 * is read directly at bind time.
 */
package com.ixdanix.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.ixdanix.adapter.viewholder.SimpleReadBeanViewHolder;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.read.ReadBean;

import java.util.List;

/**
 * Description:这是一个复用报告和资讯Item的Adapter
 */
public class SimpleReadBeanAdapter extends RecyclerView.Adapter<SimpleReadBeanViewHolder> {
    private static final int TYPE_REPORT = 0;
    private static final int TYPE_NEWS = 1;
    /**
     * -1 means no cap. Any other value limits getItemCount to at most this many rows.
     */
    private int _itemCount;
    private List<ReadBean> dataList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public SimpleReadBeanAdapter(List<ReadBean> dataList) {
        this.dataList = dataList;
        _itemCount = -1;
    }

    @Override
    public SimpleReadBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types use the same row layout, and viewType is not used here, so only the label set
        // in onBindViewHolder differs between them.
        View view = View.inflate(AppContext.getInstance(), R.layout.item_read_bean_list, null);
        SimpleReadBeanViewHolder viewHolder = new SimpleReadBeanViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SimpleReadBeanViewHolder holder, final int position) {
        // Reads the item by position from the constructor's list, so the list must still hold at
        // least getItemCount entries.
        ReadBean report = dataList.get(position);
        if (report != null) {
            holder.tvRelateFirstTitle.setText(report.getTitle());
            holder.tvTime.setText(StringUtils.getTraditionalTime(report.getChanged_time()* 1000L));
            ImageLoaderHelper.displayImageCover(holder.ivRelateTitleBg, report.getImg_uri());
            //按类型区分报告与资讯
            switch (getItemViewType(position)){
                case TYPE_REPORT:
                    holder.tvReport.setText("报告");
                    holder.tvReport.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_3CB478));
                    holder.tvReport.setBackgroundDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.youke_btn_ebf7f1));
                    break;
                case TYPE_NEWS:
                    holder.tvReport.setText("资讯");
                    holder.tvReport.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_FAAF50));
                    holder.tvReport.setBackgroundDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.youke_btn_fef5ea));
                    break;
                default:
                    //什么都不设置
                    break;
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks. The position passed is the one captured when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener != null) {
                        onRecyclerViewItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null item, or any type other than "report", counts as news.
        return dataList.get(position) != null && dataList.get(position).getType().equals("report") ? TYPE_REPORT : TYPE_NEWS;
    }

    public int get_itemCount() {
        return _itemCount;
    }

    /**
     * Pass -1 to remove the cap. The new value takes effect the next time the RecyclerView asks
     * for the count.
     */
    public void setMaxItemCount(int _itemCount) {
        this._itemCount = _itemCount;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example with five items: a cap of 3 gives 3, a cap of 8 gives 5, and -1 gives 5.
        if (_itemCount != -1) {
            if (_itemCount <= dataList.size()) {
                count = _itemCount;
            } else {
                count = dataList.size();
            }
        } else {
            count = dataList.size();
        }

        return count;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
