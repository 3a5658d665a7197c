/*
 * Shows news items in a RecyclerView, using a banner layout for position 0 and the normal item
 * layout for every other position. Both layouts bind through NewsListItemViewHolder; the time view
 * is filled only when the holder has one. A tap on a row passes its position to the optional
 * OnRecyclerViewItemClickListener.
 */
package com.ixdanix.adapter.read;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.ixdanix.adapter.viewholder.NewsListItemViewHolder;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.read.News;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsListItemViewHolder> {

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    private List<News> dataList;

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder's switch.
     */
    private static final int VIEW_TYPE_BANNER = 0X00;
    private static final int VIEW_TYPE_NORMAL = 0X01;

    public void setOnRecyclerViewItemClickListener
            (OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public NewsAdapter(List<News> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item gets the banner type; with five items, positions 1 to 4 use the
        // normal type.
        if (position == 0) {
            return VIEW_TYPE_BANNER;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public NewsListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        NewsListItemViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                viewHolder = new NewsListItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_list_banner, parent, false));
                break;
            case VIEW_TYPE_NORMAL:
                viewHolder = new NewsListItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_list, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewsListItemViewHolder holder, final int position) {
        News news = dataList.get(position);
        ImageLoaderHelper.displayImageCover(holder.itemNewsListImgIv, news.getImg_uri());
        holder.itemNewsListTitleTv.setText(news.getTitle());
        // The holder's time view can be null, as for a layout without one, so the publish time
        // (seconds times 1000 as a long) is set only when it exists.
        if (holder.itemNewsListTimeTv != null) {
            holder.itemNewsListTimeTv.setText(StringUtils.getTraditionalTime(news
                    .getPublish_time() * 1000L));
        }
        // The listener field is read at click time; the position is fixed at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
