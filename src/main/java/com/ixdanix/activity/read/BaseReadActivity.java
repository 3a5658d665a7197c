/*
 * Base screen for reading one article: it loads the article's comment and like counts into badges
 * and lets a logged-in user add or remove a like or a collection from a bottom bar. initData reads
 * the article id. getData and onRestart request the counts, and on success reportStatHandler fills
 * the badges and, if a user is logged in, asks whether that user already likes or has collected
 * the article. Each like or collect request goes through a StatHandler tagged with one operation
 * name, whose callbacks update the shared like, collected and reportStat state and the icons. The
 * click handlers read like and collected to choose between adding and removing.
 */
package com.ixdanix.activity.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.lorbetro.widget.BadgeView;
import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.activity.me.LoginActivity;
import com.ixdanix.model.read.ReportStat;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.UsrUtil;

import java.util.concurrent.TimeUnit;

import org.apache.http.Header;

import rx.functions.Action1;

public abstract class BaseReadActivity extends BaseImplActivity {

    /**
     * Opening HTML with inline CSS for justified grey body text and full-width images, meant to be
     * joined with article markup and closed with END.
     */
    protected static final String LEAD_HEAD = "<html> <head>" +
            "    <style type=\"text/css\">" +
            "        body" +
            "        {" +
            "           text-align:justify; font-size: 14px; color:#666;line-height: 21px;  " +
            "             margin: 0 !important;" +
            "           padding: 0 !important;}," +
            "        td,th { color: #c8c;}" +
            "        img{ width:100%%; height:auto;text-align:center;}" +
            "        p{ margin:0px; padding:0px;line-height:15px;}" +
            "        span{ font-size: 15px;}" +
            "     </style></head><body>";
    // 正文的头
    protected static final String head = "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body{text-align:justify;}," +
            "td,th { color: #000;}" +
            "img{ width:100%; height:auto;text-align:left}" +
            "p{margin:0px;color:#666666;} " +
            "</style> </head> <body>";
    // 正文的开头
    protected static final String head_lead = "<html> <head> <meta charset=\"utf-8\"> <style type=\"text/css\"> body{text-align:justify;}," +
            "td,th { color: #000;}" +
            "img{ width:100%; height:auto;text-align:left}" +
            "p{margin:0px;color:#666666;} " +
            "</style> </head> <body>";
    // 正文的尾
    protected static final String END = "</body></html>";
    /**
     * Read from the "article_id" intent extra in initData and sent with every count, like and
     * collect request; it is null when the extra is absent.
     */
    protected String article_id;
    protected BadgeView bv_comment_num;
    protected BadgeView bv_like_num;
    protected TextView tv_comment;
    protected ImageView iv_comment;
    protected ImageView iv_fav;
    protected ImageView iv_like;
    /**
     * Both flags start false and are set only in StatHandler callbacks. The click handlers read
     * them to pick add or remove, so a click made before the state query answers always sends an
     * add.
     */
    private boolean like;
    private boolean collected;
    /**
     * Null until the first successful count fetch, which is why StatHandler checks it before
     * adjusting counts locally.
     */
    protected ReportStat reportStat;
    /**
     * Operation names stored as each StatHandler's tag, so a single handler class can tell the six
     * request kinds apart.
     */
    private static final String STAT_I_LIKE_IT = "put_like";
    private static final String STAT_DID_I_LIKE_IT = "get_like";
    private static final String STAT_I_DO_NOT_LIKE_IT = "delete_like";
    private static final String STAT_COLLECTED_IT = "put_collect";
    private static final String STAT_DID_I_COLLECTED_IT = "get_collect";
    private static final String STAT_UNCOLLECTED_IT = "delete_collect";

    @Override
    public void initData() {
        super.initData();
        article_id = getIntent().getStringExtra("article_id");
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        bv_comment_num = (BadgeView) finder.find(R.id.bv_comment_num);
        bv_like_num = (BadgeView) finder.find(R.id.bv_like_num);
        tv_comment = (TextView) finder.find(R.id.tv_comment);
        iv_comment = (ImageView) finder.find(R.id.iv_comment);
        iv_fav = (ImageView) finder.find(R.id.iv_fav);
        iv_like = (ImageView) finder.find(R.id.iv_like);
    }

    @Override
    protected void setListener() {
        super.setListener();
        tv_comment.setOnClickListener(this);
        iv_comment.setOnClickListener(this);
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap sends one request. Without a logged-in user the login screen opens and
        // no request is sent.
        RxView.clicks(iv_fav)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LogUtils.d(TAG, "click");
                        UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(BaseReadActivity.this);
                        if (null == usrInfoOfToken) {
                            startActivity(intent.setClass(BaseReadActivity.this, LoginActivity.class));
                            return;
                        }

                        // True removes the collection and false adds it, each request carrying a
                        // handler tagged with the matching operation.
                        if (collected) {
                            HttpUtils.uncollectIt(usrInfoOfToken.getUid(), article_id, new StatHandler(TAG, STAT_UNCOLLECTED_IT));
                        } else {
                            HttpUtils.collectIt(usrInfoOfToken.getUid(), article_id, new StatHandler(TAG, STAT_COLLECTED_IT));
                        }
                    }
                });

        // Same throttling and login check as the favourite icon. The like requests, unlike the
        // collect ones, are sent with the article id only and no user id.
        RxView.clicks(iv_like)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LogUtils.d(TAG, "click");
                        UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(BaseReadActivity.this);
                        if (null == usrInfoOfToken) {
                            startActivity(intent.setClass(BaseReadActivity.this, LoginActivity.class));
                            return;
                        }
                        if (like) {
                            HttpUtils.iDoNotLikeIt(article_id, new StatHandler(TAG, STAT_I_DO_NOT_LIKE_IT));
                        } else {
                            HttpUtils.iLikeIt(article_id, new StatHandler(TAG, STAT_I_LIKE_IT));
                        }
                    }
                });
    }

    /**
     * Shared by getData and onRestart as the response handler for getArticleStateById.
     */
    AsyncHttpResponseHandler reportStatHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            LogUtils.d(BaseReadActivity.this.TAG, "reportStatHandler = " + result);

            // Looked up before parsing so that the like and collect state queries at the end run
            // only for a logged-in user.
            UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(BaseReadActivity.this);
            Gson gson = new Gson();
            // The wrapper's response text is parsed into a new ReportStat, replacing counts from
            // any earlier fetch.
            reportStat = gson.fromJson(result, ReportStat.class);
            // Badge rule for both counts: zero or below hides the badge, 1 to 99 shows the number,
            // above 99 shows "99+". For example 42 reads "42" and 150 reads "99+".
            if (reportStat.getComment_count() <= 0) {
                bv_comment_num.setVisibility(View.GONE);
            } else {
                bv_comment_num.setVisibility(View.VISIBLE);
                if (reportStat.getComment_count() > 99) {
                    bv_comment_num.setText("99+");
                } else {
                    bv_comment_num.setText(String.valueOf(reportStat.getComment_count()));
                }
            }
            if (reportStat.getLike_count() <= 0) {
                bv_like_num.setVisibility(View.GONE);
            } else {
                bv_like_num.setVisibility(View.VISIBLE);
                if (reportStat.getLike_count() > 99) {
                    bv_like_num.setText("99+");
                } else {
                    bv_like_num.setText(String.valueOf(reportStat.getLike_count()));
                }
            }

            // Each query's outcome arrives in StatHandler, where success marks the state on and
            // failure marks it off.
            if (null != usrInfoOfToken) {
                HttpUtils.didILikeIt(article_id, new StatHandler(BaseReadActivity.this.TAG, STAT_DID_I_LIKE_IT));
            }

            if (null != usrInfoOfToken) {
                HttpUtils.didICollectedIt(usrInfoOfToken.getUid(), article_id, new StatHandler(BaseReadActivity.this.TAG, STAT_DID_I_COLLECTED_IT));
            }
        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // A failed fetch hides both badges but leaves reportStat as an earlier fetch set it.
            bv_comment_num.setVisibility(View.GONE);
            bv_like_num.setVisibility(View.GONE);
        }
    };

    /**
     * One instance per request. The operation name passed in becomes the tag and selects the case
     * in both callbacks.
     */
    class StatHandler extends AsyncHttpResponseHandlerWrapper {

        public StatHandler(String tag, String stat) {
            super(tag);
            setTag(stat);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            String stat = (String) getTag();
            LogUtils.d(BaseReadActivity.this.TAG, "statHandler success : " + stat);
            // For the two state queries, success itself means yes. For the four changes, the flag,
            // the local count and the icon are updated without asking the server again.
            switch (stat) {
                case STAT_DID_I_LIKE_IT:
                    like = true;
                    updateLikeUI(like);
                    break;
                case STAT_I_DO_NOT_LIKE_IT:
                    like = false;
                    // The count is adjusted here rather than fetched again, so 3 likes become 2.
                    // At 0 the badge is hidden. With no counts loaded there is nothing to adjust.
                    if (reportStat != null) {
                        reportStat.setLike_count(reportStat.getLike_count() - 1);
                        if (reportStat.getLike_count() == 0)
                            bv_like_num.setVisibility(View.GONE);
                        bv_like_num.setText(String.valueOf(reportStat.getLike_count()));
                    }
                    updateLikeUI(like);
                    break;
                case STAT_I_LIKE_IT:

                    // Adding a like raises the local count. For example 0 becomes 1, and the badge
                    // hidden at zero is shown again with "1".
                    like = true;
                    if (reportStat != null) {
                        reportStat.setLike_count(reportStat.getLike_count() + 1);
                        if (reportStat.getLike_count() > 0) {
                            bv_like_num.setVisibility(View.VISIBLE);
                        }
                        bv_like_num.setText(String.valueOf(reportStat.getLike_count()));
                    }
                    updateLikeUI(like);

                    break;

                case STAT_DID_I_COLLECTED_IT:
                    collected = true;
                    updateCollectedUI(collected);
                    break;
                case STAT_UNCOLLECTED_IT:
                    collected = false;
                    // Collection counts change only in reportStat, since no badge shows them.
                    if (reportStat != null)
                        reportStat.setCollection_count(reportStat.getCollection_count() - 1);
                    updateCollectedUI(collected);
                    break;
                case STAT_COLLECTED_IT:
                    collected = true;
                    if (reportStat != null)
                        reportStat.setCollection_count(reportStat.getCollection_count() + 1);
                    updateCollectedUI(collected);
                    break;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            String stat = (String) getTag();
            LogUtils.d(BaseReadActivity.this.TAG, "statHandler success : " + stat);
            // A failed state query means not liked or not collected and resets the icon. A failed
            // change leaves the flag and icon as they were and shows a toast, so the next click
            // retries the same operation.
            switch (stat) {
                case STAT_DID_I_LIKE_IT:
                    like = false;
                    updateLikeUI(like);
                    break;
                case STAT_I_DO_NOT_LIKE_IT:


                    showToast("删除喜欢失败");
                    break;
                case STAT_I_LIKE_IT:

                    showToast("喜欢失败");
                    break;

                case STAT_DID_I_COLLECTED_IT:
                    collected = false;
                    updateCollectedUI(collected);
                    break;
                case STAT_UNCOLLECTED_IT:
                    showToast("删除收藏失败");
                    break;
                case STAT_COLLECTED_IT:
                    showToast("收藏失败");
                    break;
            }
        }
    }

    /**
     * Only swaps the icon between the red and plain drawables. Callers set the like field
     * themselves before calling.
     */
    public void updateLikeUI(boolean like) {
        if (like) {
            iv_like.setImageDrawable(getResources().getDrawable(R.drawable.zanred));
        } else {
            iv_like.setImageDrawable(getResources().getDrawable(R.drawable.zan));
        }
    }

    /**
     * Same pattern as updateLikeUI for the favourite icon. The collected field is set by callers.
     */
    public void updateCollectedUI(boolean collected) {
        if (collected) {
            iv_fav.setImageDrawable(getResources().getDrawable(R.drawable.shoucangred));
        } else {
            iv_fav.setImageDrawable(getResources().getDrawable(R.drawable.shoucang));
        }
    }


    /**
     * Fetches again when the screen returns to the front, for example after the comments or login
     * screen, so new counts and like and collect state are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d(TAG, "onRestart");
        HttpUtils.getArticleStateById(article_id, reportStatHandler);
    }

    @Override
    protected void getData() {
        // First load of the counts, using the same handler as onRestart.
        HttpUtils.getArticleStateById(article_id, reportStatHandler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        LogUtils.d(TAG, "clickcc");

        // tv_comment requires a logged-in user and passes focus_tv true. iv_comment opens the same
        // comments screen with no login check and focus_tv false. Both pass the article id on.
        switch (v.getId()) {
            case R.id.tv_comment:
                UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(this);
                if (usrInfoOfToken == null) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(this, CommentsActivity.class);
                intent.putExtra("focus_tv", true);
                intent.putExtra("article_id", article_id);
                startActivity(intent);
                break;
            case R.id.iv_comment:
                intent.setClass(this, CommentsActivity.class);
                intent.putExtra("focus_tv", false);
                intent.putExtra("article_id", article_id);
                startActivity(intent);
                break;
        }
    }
}
