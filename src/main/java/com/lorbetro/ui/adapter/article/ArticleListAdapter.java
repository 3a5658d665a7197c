/*
 * Fills list rows from ArticleReport entries, showing a cover thumbnail, a title, the publish time
 * and the comment count. b casts each item and hands it to convertArticle, so an item of any other
 * type throws ClassCastException. setHasFooter(true) adds one row to the count.
 */
package com.lorbetro.ui.adapter.article;

import android.widget.TextView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.manager.ImageLoader;

import java.util.List;

public class ArticleListAdapter extends a_2 {

    private boolean hasFooter;

    public ArticleListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void convertArticle(g helper, ArticleReport article) {
        ImageLoader.loadThumbnail((SimpleDraweeView) helper.a(R.id.image), article.getCover_uri(), R.drawable.placefolder_home_article);
        helper.a(R.id.title, article.getTitle());
        // A report already opened shows its title in grey.
        ((TextView) helper.a(R.id.title)).setTextColor(b.getResources().getColor(article.isHasRead() ? R.color.text_grey : R.color.text_primary));
        // The long literal keeps the seconds-to-milliseconds scaling in long arithmetic.
        helper.a(R.id.time, DateUtil.formatDate(article.getPublish_time() * 1000L));
        helper.a(R.id.summary, String.valueOf(article.getComment_count()));
    }

    @Override
    protected void b(g helper, Object item) {
        convertArticle(helper, (ArticleReport) item);
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        int footer = hasFooter? 1 : 0;
        // For example, with e_3 holding 10 items, b() and c() both returning 0, and the footer
        // flag set, this returns 11.
        return e_3.size() + b() + c() + footer;
    }
}
