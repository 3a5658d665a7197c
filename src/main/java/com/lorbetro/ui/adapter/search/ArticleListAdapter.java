/*
 * Shows a list of articles as news rows, each with its title, a formatted date, a thumbnail and a
 * tag picked from the article's type. getItemViewType sorts every row into 0 for type "report" or
 * 1 for anything else, including null entries, and onBindViewHolder uses that code to set the
 * tag's text, colour and background. An optional limit caps the row count. Row taps go to an
 * optional listener along with the bound position and the thumbnail view.
 */
package com.lorbetro.ui.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.ui.adapter.viewholder.NewsViewHolder;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    private List<? extends Article> articles;
    //显示数目限制
    private int limit;
    ItemClickListener listener;

    public ArticleListAdapter(List<? extends Article> articles) {
        this.articles = articles;
        // -1 means no cap, and getItemCount then shows every article.
        limit = -1;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, final int position) {
        final Article article = articles.get(position);
        if (article != null) {
            holder.title.setText(article.getTitle());
            // The 1000L factor does the multiplication in long arithmetic before the result goes
            // to DateUtil.
            holder.date.setText(DateUtil.formatDate(article.getChanged_time() * 1000L));
            ImageLoader.loadThumbnail(holder.image, article.getImg_uri(), R.dimen.products_width);
            // Code 0 gets the report tag style and code 1 gets the news tag style. getItemViewType
            // returns no other value.
            switch (getItemViewType(position)) {
                case 0:
                    holder.tag.setText("报告");
                    holder.tag.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.issue_tag_text));
                    holder.tag.setBackgroundDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_tag));
                    break;
                case 1:
                    holder.tag.setText("资讯");
                    holder.tag.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.feed_tag_text));
                    holder.tag.setBackgroundDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.news_tag));
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click sends the position captured at bind time and the thumbnail view.
                    // Nothing happens while no listener is set.
                    if (listener != null) listener.onClick(position, holder.image);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 8 articles, limit 5 gives 5 rows, limit 10 gives 8 and -1 gives 8. A limit of 0
        // shows no rows.
        return limit == -1 || limit > articles.size() ? articles.size() : limit;
    }

    @Override
    public int getItemViewType(int position) {
        Article article = articles.get(position);
        // Only an exact match of "report" gives 0. A null article falls through to 1.
        return article != null && article.getType().equals("report") ? 0 : 1;
    }
}
