/*
 * Binds a list of Article2 entries to image cards in a RecyclerView, each showing a thumbnail, a
 * title, the comment count and, when the holder has a subtitle view, a formatted publish time.
 * getItemViewType returns 1 for every position, so onCreateViewHolder always takes its second
 * case. A tap on a row goes to the listener set through setListener, with the row position and its
 * image view.
 */
package com.lorbetro.ui.adapter.article;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.ui.adapter.viewholder.ImageCardViewHolder;
import com.lorbetro.manager.ImageLoader;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ImageCardViewHolder>{

    /**
     * Held by reference, so later changes to the caller's list show up after the adapter is
     * notified.
     */
    private List<Article2> articles;

    ItemClickListener listener;

    public ArticleAdapter(List<Article2> articles) {
        this.articles = articles;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant 1 makes every row use image_text_nunline_array_item; a 0 here would select
        // image_text_array_item instead.
        return 1;
    }

    @Override
    public ImageCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1.
        ImageCardViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                holder = new ImageCardViewHolder(inflater.inflate(R.layout.image_text_array_item, parent, false));
                break;
            case 1:
                holder = new ImageCardViewHolder(inflater.inflate(R.layout.image_text_nunline_array_item, parent, false));
                break;
        }

        return holder;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ImageCardViewHolder holder, final int position) {
        Article2 article = articles.get(position);
        // the thumbnail is asked for at the news_width dimension
        ImageLoader.loadThumbnail(holder.image, article.getImg_uri(), R.dimen.news_width);
        holder.title.setText(article.getTitle());
        holder.summary.setText(String.valueOf(article.getComment_count()));
        if (holder.subtitle != null) {
            // The 1000L makes the product a long even if the getter returns int, so 1500000000
            // becomes 1500000000000 without overflow.
            holder.subtitle.setText(DateUtil.formatDate(article.getPublish_time() * 1000L));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position captured at bind time is reported, and nothing is sent while no
                    // listener is set.
                    listener.onClick(position, holder.image);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
