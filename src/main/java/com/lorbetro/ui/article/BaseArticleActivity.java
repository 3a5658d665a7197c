/*
 * Base screen for one article's detail page, with bottom actions for comment, like and favorite.
 * When the screen was opened from a deep link, back goes to the home screen. The article id comes
 * from a deep-link URI's "id" query parameter, or otherwise from the "article_id" extra, and is
 * passed to the presenter. The presenter loads the article on first setup and again on every
 * restart. Like and favorite clicks are throttled and need a signed-in user and a loaded article;
 * results come back through the count and state setters.
 */
package com.lorbetro.ui.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.application.AppContext;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.net.ResponseCallback;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.TextImageView;

import java.util.concurrent.TimeUnit;

public abstract class BaseArticleActivity extends LorbetroBaseActivity implements ArticleView {
    @BindView(R.id.rbtiv_read_comment)
    TextImageView commentRbtiv;
    @BindView(R.id.rbtiv_read_zan)
    TextImageView zanRbtiv;
    @BindView(R.id.ll_fav)
    LinearLayout llReadDetailBottomFav;
    @BindView(R.id.ll_like)
    LinearLayout llReadDetailBottomLike;
    @BindView(R.id.iv_collect)
    TextImageView iv_collect;
    /**
     * Actions check article for null and show a wait message until it has been set.
     */
    protected String articleId;
    protected Article article;
    /**
     * Must be assigned before initData runs, since initData calls it directly.
     */
    protected ArticlePresenter presenter;
    /**
     * Set when the activity was opened from a URI; it changes what back does.
     */
    private boolean fromDeepLink = false;

    @Override
    @OnClick({R.id.iv_back, R.id.rl_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back goes through onBackPressed so the deep-link case is handled for the button too.
            case R.id.rl_comment:
                if (article == null) {
                    showToast("加载中，请稍后");
                    return;
                }
                Analytics.onEvent(this, "bottom_comment_btn");
                startActivity(presenter.getCommentIntent(article));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    @Override
    public boolean isPortraitOnly() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 501, success shows a toast and cancel closes the article; other result
        // codes do neither. In every 501 case the AppContext article-when-not-logged-in field is
        // cleared.
        if (requestCode == 501) {
            if (resultCode == RESULT_OK) {
                showToast("登录成功");
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
            AppContext.getInstance().articleBeanWhenNotLogin = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a deep link, back starts the home screen and finishes this one with a fade
        // instead of the default back behavior.
        if (!fromDeepLink) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);
        }
    }

    public Article getArticle() {
        return article;
    }

    protected void initData() {
        Uri uri = getIntent().getData();
        // Without a URI, the id comes from the extra that ArticleListActivity sets; with a URI,
        // the id is whatever the "id" parameter holds, possibly null.
        if (uri == null) {
            articleId = getIntent().getStringExtra("article_id");
        } else {
            String id = uri.getQueryParameter("id");
            Logger2.log("deeplink: id = " + id);
            fromDeepLink = true;
            articleId = id;
        }
        presenter.setArticleId(articleId);
    }

    protected void initViews(Bundle savedInstanceState) {

        // throttleFirst passes the first click and drops any others for one second, so a fast
        // double tap calls toggleFavorite once. Login is started without a request code, so it
        // does not reach the 501 branch of onActivityResult.
        com.jakewharton.rxbinding.view.RxView.clicks(llReadDetailBottomFav).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new ResponseCallback<Void>() {
            @Override
            public void onNext(Void aVoid) {
                Logger2.log("click");
                if (UserManager.getUserInfoInToken(BaseArticleActivity.this) == null) {
                    startActivity(new Intent(BaseArticleActivity.this, LoginActivity.class));
                } else {
                    if (article == null) {
                        showToast("加载中，请稍后");
                    } else {
                        presenter.toggleFavorite();
                    }
                }
            }
        });
        // Same rules as favorite: throttled to one click per second, login first, then a loaded
        // article before toggleLike.
        com.jakewharton.rxbinding.view.RxView.clicks(llReadDetailBottomLike).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new ResponseCallback<Void>() {
            @Override
            public void onNext(Void aVoid) {
                Logger2.log("click");
                if (UserManager.getUserInfoInToken(BaseArticleActivity.this) == null) {
                    startActivity(new Intent(BaseArticleActivity.this, LoginActivity.class));
                } else {
                    if (article == null) {
                        showToast("加载中，请稍后");
                    } else {
                        presenter.toggleLike();
                    }
                }
            }
        });
    }

    protected void loadData() {
        presenter.loadArticle();
    }

    /**
     * Reloads the article each time the activity returns to the foreground from a stopped state,
     * so counts and states are fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logger2.log("onRestart");
        presenter.loadArticle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Plain registration, active only while started and paired with unregister in onStop.
        de.greenrobot.event.EventBus.getDefault().register(presenter);
    }

    @Override
    protected void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    public void setCommentCount(String count) {
        commentRbtiv.setText(count);
    }

    public void setZanCount(String count) {
        zanRbtiv.setText(count);
    }

    public void setZanState(boolean zaned) {
        if (zaned) {
            zanRbtiv.setImageResource(R.drawable.ic_detail_zaned);
        } else {
            zanRbtiv.setImageResource(R.drawable.ic_detail_zan);
        }
    }

    public void setFavState(boolean faved) {
        if (faved) {
            iv_collect.setImageResource(R.drawable.ic_collectioning);
            iv_collect.setText("已收藏");
        } else {
            iv_collect.setImageResource(R.drawable.ic_collection);
            iv_collect.setText("收藏");
        }
    }

    /**
     * Routes the base hooks: initView() reads the id through initData(), initData(Bundle)
     * subscribes the bottom actions, and initListeners() loads the article.
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
