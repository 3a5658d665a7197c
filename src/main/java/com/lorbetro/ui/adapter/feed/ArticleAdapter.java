/*
 * Binds Article items into feed rows: title, thumbnail and a type label that reads "报告" for
 * reports and "资讯" for everything else. A flag can add one extra row to the count reported by
 * getItemCount.
 */
package com.lorbetro.ui.adapter.feed;

import android.widget.TextView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article;

import java.util.List;

public class ArticleAdapter extends a_2 {

    /**
     * When set, getItemCount reports one extra row.
     */
    private boolean showHeader;

    public ArticleAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindArticle(g helper, Article item) {
        if (item != null) {
            helper.a(R.id.tv_feed_article_title, item.getTitle());

            SimpleDraweeView sdv = (SimpleDraweeView) helper.a(R.id.sdv_feed_article_thumbnail);
            ImageLoader.loadThumbnail(sdv, item.getImg_uri(), R.mipmap.default_thumbnail);
            TextView tv = (TextView) helper.a(R.id.tv_feed_article_type);

            // Only the exact type "report" gets the red "报告" label; every other type gets the blue
            // "资讯" label.
            if (item.getType().equals("report")) {
                tv.setText("报告");
                tv.setTextColor(sdv.getContext().getResources().getColor(R.color.red_fd6065));
                tv.setBackgroundDrawable(sdv.getContext().getResources().getDrawable(R.drawable.label_red_mic));
            }else {
                tv.setText("资讯");
                tv.setTextColor(sdv.getContext().getResources().getColor(R.color.ok_blue));
                tv.setBackgroundDrawable(sdv.getContext().getResources().getDrawable(R.drawable.label_blue_mic));
            }
        }
    }

    @Override
    protected void b(g helper, Object item) {
        bindArticle(helper, (Article) item);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        // Adds 1 to the other terms when showHeader is set, so three data items with a header
        // count as four plus b() and c().
        return (this.showHeader ? 1 : 0) + e_3.size() + b() + c();
    }
}
