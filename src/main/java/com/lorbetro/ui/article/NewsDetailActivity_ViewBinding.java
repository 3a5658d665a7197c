/*
 * Binds the news detail screen's views onto a NewsDetailActivity after the base article binding
 * has run, and sends taps on the show-all-comments button and the publish view to the activity's
 * onClick. The two tapped views are kept in fields so that unbind() can detach their listeners.
 * unbind() then clears every view field the constructor set, so the activity no longer holds
 * references to its views.
 */
package com.lorbetro.ui.article;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.widget.LimitedRecyclerView;
import com.lorbetro.widget.empty.EmptyLayout;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> extends BaseArticleActivity_ViewBinding<T> {
    /**
     * Held only so unbind() can remove its listener; firstClickView is the show-all-comments
     * button and secondClickView is the publish view.
     */
    private View firstClickView;
    private View secondClickView;

    public NewsDetailActivity_ViewBinding(final T newsDetailActivity, Finder finder, Object obj) {
        // The base binding runs first, so the inherited view fields are set before the ones
        // specific to this screen.
        super(newsDetailActivity, finder, obj);
        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // description names the field in that error; a layout without any one of these ids fails
        // the whole bind.
        newsDetailActivity.nestedScrollView = finder.findRequiredViewAsType(obj, R.id.scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        newsDetailActivity.ivHeadImg = finder.findRequiredViewAsType(obj, R.id.iv_head_image, "field 'ivHeadImg'", SimpleDraweeView.class);
        newsDetailActivity.newsTitleTv = finder.findRequiredViewAsType(obj, R.id.tv_news_title, "field 'newsTitleTv'", TextView.class);
        newsDetailActivity.newsSubtitleTv = finder.findRequiredViewAsType(obj, R.id.tv_news_subtitle, "field 'newsSubtitleTv'", TextView.class);
        newsDetailActivity.authorTv = finder.findRequiredViewAsType(obj, R.id.tv_news_author, "field 'authorTv'", TextView.class);
        newsDetailActivity.newsLeadWebView = finder.findRequiredViewAsType(obj, R.id.tv_news_lead, "field 'newsLeadWebView'", WebView.class);
        newsDetailActivity.emptyLayout = finder.findRequiredViewAsType(obj, R.id.layout_empty, "field 'emptyLayout'", EmptyLayout.class);
        newsDetailActivity.relateNewsImgIv = finder.findRequiredViewAsType(obj, R.id.iv_relate_news_thumb, "field 'relateNewsImgIv'", SimpleDraweeView.class);
        newsDetailActivity.realteNewsTitleTv = finder.findRequiredViewAsType(obj, R.id.tv_relate_news_title, "field 'realteNewsTitleTv'", TextView.class);
        newsDetailActivity.relateNewsTimeTv = finder.findRequiredViewAsType(obj, R.id.tv_relate_news_time, "field 'relateNewsTimeTv'", TextView.class);
        newsDetailActivity.relateNewsTagTv = finder.findRequiredViewAsType(obj, R.id.tv_relate_news_label, "field 'relateNewsTagTv'", TextView.class);
        newsDetailActivity.commentsLrcv = finder.findRequiredViewAsType(obj, R.id.lrcv_comments_list, "field 'commentsLrcv'", LimitedRecyclerView.class);
        View findRequiredView = finder.findRequiredView(obj, R.id.lrcv_btn_show_all_comments, "method 'onClick'");
        firstClickView = findRequiredView;
        // The anonymous listener captures the final activity parameter and passes on the tapped
        // view, so the activity tells the two buttons apart by view id; the debouncing base class
        // drops rapid repeat taps.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                newsDetailActivity.onClick(view);
            }
        });
        View findRequiredView2 = finder.findRequiredView(obj, R.id.tv_publish, "method 'onClick'");
        secondClickView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                newsDetailActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so this class's fields can still be
        // cleared through it afterwards.
        NewsDetailActivity newsDetailActivity = (NewsDetailActivity) this.target;
        super.unbind();
        newsDetailActivity.nestedScrollView = null;
        newsDetailActivity.ivHeadImg = null;
        newsDetailActivity.newsTitleTv = null;
        newsDetailActivity.newsSubtitleTv = null;
        newsDetailActivity.authorTv = null;
        newsDetailActivity.newsLeadWebView = null;
        newsDetailActivity.emptyLayout = null;
        newsDetailActivity.relateNewsImgIv = null;
        newsDetailActivity.realteNewsTitleTv = null;
        newsDetailActivity.relateNewsTimeTv = null;
        newsDetailActivity.relateNewsTagTv = null;
        newsDetailActivity.commentsLrcv = null;
        // Removing each listener drops the anonymous class that holds the activity, so the bound
        // views no longer reach it.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
