/*
 * Article detail screen base. It takes the article id from a deeplink URI or an intent extra,
 * creates the presenter, and routes favourite, like and comment taps to it; the show* methods
 * update the bottom bar. The presenter is built in initView and then used by initListeners,
 * onRestart and every tap handler, so initView has to run before any of them. The article field is
 * only read here, and while it is null the three actions show a wait toast instead of acting. A
 * deeplink launch also changes back navigation so it lands on the home screen.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.contract.ArticleShareView;
import com.lorbetro.ui.activity.contract.BaseArticleView;

import java.util.concurrent.TimeUnit;

public abstract class BaseArticleActivity extends LorbetroBaseActivity implements BaseArticleView {
    @BindView(R.id.iv_fav)
    ImageView iv_fav;

    @BindView(R.id.iv_like)
    ImageView iv_like;

    @BindView(R.id.read_detail_bottom_fav_tv)
    TextView readDetailBottomFavTv;

    @BindView(R.id.like_count_tv)
    TextView likeCountTv;

    @BindView(R.id.comment_count_tv)
    TextView commentCountTv;

    @Override
    public Article getArticle() {
        return article;
    }

    @BindView(R.id.ll_read_detail_bottom_fav)
    LinearLayout llReadDetailBottomFav;

    @BindView(R.id.ll_read_detail_bottom_like)
    LinearLayout llReadDetailBottomLike;
    /**
     * Created in initView from articleId; null before that.
     */
    ArticleShareView presenter;
    /**
     * Set only when initView finds a data URI on the launch intent; onBackPressed reads it to
     * choose where back goes.
     */
    private boolean fromDeeplink = false;
    /**
     * Never assigned in this class; every action handler checks it and shows a toast while it is
     * null.
     */
    protected Article article;
    /**
     * Comes from the deeplink's id query parameter or the article_id extra; either may be absent,
     * leaving it null.
     */
    protected String articleId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clicks are throttled to one per second
        com.jakewharton.rxbinding.view.RxView.clicks(llReadDetailBottomFav)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new DefaultSubscriber<Void>() {
                    // Receives only the first click of each one-second window: taps at 0.0 s, 0.4
                    // s and 1.2 s give two calls, because the 0.4 s tap falls inside the first
                    // window.
                    @Override
                    public void onNext(Void aVoid) {
                        LogUtil.debug("click");

                        // A null token user means not logged in, so the tap opens LoginActivity
                        // and nothing is toggled.
                        if (UserLocalStore.getUserInfoInToken(BaseArticleActivity.this) == null) {
                            startActivity(new Intent(BaseArticleActivity.this, LoginActivity.class));
                        } else {
                            if (article == null) {
                                showToast("加载中，请稍后");
                            } else {
                                presenter.toggleCollected();
                            }
                        }
                    }
                });


        // Same login and loaded-article gating as the favourite row, but toggles the like state
        // instead.
        com.jakewharton.rxbinding.view.RxView.clicks(llReadDetailBottomLike).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                LogUtil.debug("click");

                if (UserLocalStore.getUserInfoInToken(BaseArticleActivity.this) == null) {
                    startActivity(new Intent(BaseArticleActivity.this, LoginActivity.class));
                } else {
                    if (article == null) {
                        showToast("加载中，请稍后");
                    } else {
                        presenter.toggleLiked();
                    }
                }
            }
        });
    }

    @Override
    public void showCommentCount(String commentCount) {
        commentCountTv.setText(commentCount);
    }

    /**
     * Swaps only the like icon; the count text is set separately through showLikeCount.
     */
    @Override
    public void showLiked(boolean liked) {
        if (liked) {
            iv_like.setImageDrawable(getResources().getDrawable(R.drawable.article_liked_ico));
        } else {
            iv_like.setImageDrawable(getResources().getDrawable(R.drawable.article_like_ico));
        }
    }

    /**
     * Updates both the icon and the label so the favourite row always matches the collected flag.
     */
    @Override
    public void showCollected(boolean collected) {
        if (collected) {
            iv_fav.setImageDrawable(getResources().getDrawable(R.drawable.article_collected_ico));
            readDetailBottomFavTv.setText("已收藏");
        } else {
            iv_fav.setImageDrawable(getResources().getDrawable(R.drawable.article_collect_ico));
            readDetailBottomFavTv.setText("收藏");
        }
    }

    @Override
    protected void initView() {
        // A non-null data URI marks a deeplink launch, and it takes precedence over any article_id
        // extra.
        Uri uri = getIntent().getData();

        if (uri == null) {
            articleId = getIntent().getStringExtra("article_id");
        } else {
            String id = uri.getQueryParameter("id");
            LogUtil.debug("deeplink: id = " + id);
            fromDeeplink = true;
            articleId = id;
        }
        presenter = new ArticleDetailPresenter(this, articleId);
    }

    @Override
    public void showLikeCount(String likeCount) {
        likeCountTv.setText(likeCount);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initListeners() {
        presenter.loadArticleState();
    }

    /**
     * A normal launch keeps default back behaviour; only a deeplink launch is redirected.
     */
    @Override
    public void onBackPressed() {
        if (!fromDeeplink) {
            super.onBackPressed();
        } else {
            // Opened from a deeplink: go to the home screen instead
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            // Called right after finish() so the close uses the translucent animations instead of
            // the default transition.
            this.overridePendingTransition(R.anim.translucent_in, R.anim.translucent_out);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_read_detail_bottom_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Routed through onBackPressed so the deeplink home redirect also applies to the
                // back icon.
                onBackPressed();
                break;
            case R.id.ll_read_detail_bottom_comment:
                if (article == null) {
                    showToast("加载中，请稍后");
                } else {
                    // The presenter builds the comments intent from the loaded article.
                    startActivity(presenter.createCommentsIntent(article));
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        LogUtil.debug("onRestart");
        // Reloads article state each time the activity returns from the stopped state, so the
        // icons and counts are requested again after the user comes back from another screen.
        presenter.loadArticleState();
    }
}
