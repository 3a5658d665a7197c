/*
 * Shows products as picture, name, rank badge and like-count rows, read by position from the list
 * it holds. Clicks go to an optional listener, and getItemCount applies the limit. setData and
 * setLimit only change fields, so the caller must notify the adapter afterwards for the change to
 * show.
 */
package com.lorbetro.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.manager.IconResolver;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.product.Product;
import com.lorbetro.ui.adapter.viewholder.ImageInfoViewHolder;

import java.util.List;

/**
 * Products with picture, rank badge and like count, optionally capped by limit (-1: all).
 */
public class HotProductAdapter extends RecyclerView.Adapter<ImageInfoViewHolder> {

    private List<? extends Product> products;
    /**
     * -1 means no cap; any other value caps the count at min(limit, size).
     */
    private int limit = -1;
    private OnItemClickListener listener;

    public HotProductAdapter(List<? extends Product> products) {
        this.products = products;
    }

    public void setData(List<? extends Product> products) {
        this.products = products;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ImageInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageInfoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_text_2line_array_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageInfoViewHolder holder, int position) {
        Product product = products.get(position);
        holder.title.setText(product.name);
        // A missing or failed picture falls back to the default product-list image resource.
        ImageLoader.loadThumbnail(holder.image, product.pic_uri, R.mipmap.ic_product_list_default);
        holder.icon.setImageResource(IconResolver.getBadgeIcon(product.rank));
        holder.subtitle.setText(product.like_count + "人喜欢");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the holder's adapter position at click time, so the position is still
                    // right after rows above were inserted or removed. The picture view is passed
                    // as the clicked view. A click with no listener set does nothing.
                    listener.onItemClick(holder.getAdapterPosition(), holder.image);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // E.g. limit 3 with 5 products gives 3 and with 2 products gives 2, while limit -1 gives
        // all 5.
        return limit == -1 ? products.size() : Math.min(limit, products.size());
    }
}
