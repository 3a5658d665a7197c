/*
 * Base screen for showing one article. It reads the article id from the launching intent or a
 * deep-link uri, builds an ArticlePresenter for that id, and wires the bottom bar (back, comment,
 * favourite, like) to that presenter. The presenter reports back through the ArticleView setters
 * here, which update counts and icons, and subclasses such as NewsDetailActivity set article. The
 * presenter must exist before setupViews, loadData or onStart use it, and it is registered on the
 * default EventBus only between onStart and onStop.
 */
package com.lorbetro.ui.activity.impl.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtils;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.net.ResponseCallback;
import com.lorbetro.ui.activity.contract.ArticlePresenter;
import com.lorbetro.ui.activity.contract.ArticleView;
import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

public abstract class BaseArticleActivity extends LorbetroBaseActivity implements ArticleView {
    /**
     * Null until a subclass sets it; the comment, favourite and like actions check it and show a
     * loading toast instead of acting while it is null.
     */
    protected Article article;
    /**
     * Created in parseIntent. NewsDetailActivity declares its own presenter field that hides this
     * one, so code in this class keeps using this ArticlePresenter.
     */
    ArticlePresenter presenter;
    protected String articleId;

    /**
     * Set only by parseIntent when the intent carries a data uri, and read by onBackPressed.
     */
    private boolean fromDeepLink = false;

    @BindView(R.id.ll_read_detail_bottom_fav)
    LinearLayout llReadDetailBottomFav;
    @BindView(R.id.ll_read_detail_bottom_like)
    LinearLayout llReadDetailBottomLike;

    @BindView(R.id.iv_fav)
    ImageView iv_fav;
    @BindView(R.id.iv_like)
    ImageView iv_like;

    @BindView(R.id.read_detail_bottom_fav_tv)
    TextView readDetailBottomFavTv;
    @BindView(R.id.tv_like_count)
    TextView likeCountTv;
    @BindView(R.id.tv_comment_count)
    TextView commentCountTv;

    /**
     * Subclass overrides call this first, and the bindings send back and comment clicks through
     * the override.
     */
    @OnClick({R.id.btn_go_back, R.id.tv_action_comment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_back:
                onBackPressed();
                break;
            case R.id.tv_action_comment:
                if (null == article) {
                    showToast("加载中，请稍后");
                    break;
                }
                startActivity(presenter.getCommentIntent(article));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 501 result is handled as a login result: OK shows a toast and CANCELED closes this
        // screen. Any 501 result clears the app-wide loginCallback, whatever its result code.
        if (requestCode == 501) {
            if (resultCode == RESULT_OK) {
                showToast("登录成功");
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
            AppContext.getInstance().loginCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (!fromDeepLink) {
            super.onBackPressed();
        } else {
            // opened from a deep link: go to the home screen instead
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            // Applied after startActivity and finish, so it animates the switch to HomeActivity.
            overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        }
    }

    @Override
    public Article getArticle() {
        return article;
    }

    /**
     * With no data uri, the id comes from the "article_id" extra. With a uri, it comes from the
     * "id" query parameter: a uri ending in ?id=42 gives articleId "42" and sets fromDeepLink.
     * Either source yields null when the value is absent.
     */
    protected void parseIntent() {
        Uri uri = getIntent().getData();
        if (null == uri) {
            articleId = getIntent().getStringExtra("article_id");
        } else {
            String id = uri.getQueryParameter("id");
            LogUtils.log("deeplink: id = " + id);
            fromDeepLink = true;
            articleId = id;
        }

        // Subclasses overriding parseIntent must call super so that this presenter exists before
        // the later steps use it.
        presenter = new ArticlePresenterImpl(this, articleId);
    }

    /**
     * Both buttons use the same gate. With no token user, LoginActivity opens; with a null
     * article, a loading toast shows; otherwise the presenter toggles the state.
     */
    protected void setupViews(Bundle savedInstanceState) {
        // favourite button: needs a logged-in user and a loaded article
        com.jakewharton.rxbinding.view.RxView.clicks(llReadDetailBottomFav)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ResponseCallback<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        LogUtils.log("click");
                        // No user info from the token is treated as logged out.
                        if (null == UserManager.getUserInfoInToken(BaseArticleActivity.this)) {
                            startActivity(new Intent(BaseArticleActivity.this, LoginActivity.class));
                        } else {
                            if (null == article) {
                                showToast("加载中，请稍后");
                                return;
                            }
                            presenter.toggleFavorite();
                        }
                    }
                });

        // like button: needs a logged-in user and a loaded article
        com.jakewharton.rxbinding.view.RxView.clicks(llReadDetailBottomLike)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ResponseCallback<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        LogUtils.log("click");
                        if (null == UserManager.getUserInfoInToken(BaseArticleActivity.this)) {
                            startActivity(new Intent(BaseArticleActivity.this, LoginActivity.class));
                        } else {
                            if (null == article) {
                                showToast("加载中，请稍后");
                                return;
                            }
                            presenter.toggleLike();
                        }
                    }
                });
    }

    protected void loadData() {
        presenter.loadArticleStatus();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.log("onRestart");
        // Status is reloaded on each restart, so counts and icons catch up with changes made while
        // this screen was stopped.
        presenter.loadArticleStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the presenter receives events only while the
        // screen is started.
        EventBus.getDefault().register(presenter);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    @Override
    public void setCommentCount(String commentCount) {
        commentCountTv.setText(commentCount);
    }

    @Override
    public void setLikeCount(String likeCount) {
        likeCountTv.setText(likeCount);
    }

    /**
     * Only the icon changes here; the count comes separately through setLikeCount.
     */
    @Override
    public void updateLikeState(boolean isLike) {
        if (isLike) {
            iv_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_liked));
        } else {
            iv_like.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
        }
    }

    @Override
    public void updateFavState(boolean isFav) {
        if (isFav) {
            iv_fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_p));
            readDetailBottomFavTv.setText("已收藏");
        } else {
            iv_fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav));
            readDetailBottomFavTv.setText("收藏");
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * initView creates the presenter, which the initData and initListeners steps both depend on.
     */
    @Override
    protected void initView() {
        parseIntent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
