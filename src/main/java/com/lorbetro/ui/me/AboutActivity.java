/*
 * Shows a fixed about page: initViews fills the detail TextView with a built-in HTML text and sets
 * the inherited title, while loadData and initPresenter do nothing. The base-class hooks initView,
 * initData and initListeners forward to initPresenter, initViews and loadData. onResume reports
 * the page to PageTracker, and the page name and page tag are returned as plain literals.
 */
package com.lorbetro.ui.me;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseActivity;

public class AboutActivity extends LorbetroBaseActivity {

    @BindView(R.id.et_about_detail)
    TextView tvAboutDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    protected void initViews(Bundle savedInstanceState) {
        // Html.fromHtml turns the p and br tags into paragraph and line breaks and resolves
        // entities such as &Ouml;, &ldquo; and &rdquo; into their characters, so the TextView
        // shows formatted text rather than raw markup.
        tvAboutDetail.setText(Html.fromHtml(
                "衡测，独立的消费品测评推荐及消费平台。</p>\n" +
                        "<p>以专业第三方身份独立采购，德国权威实验室检测，评价日常消费品，为消费者推荐优质商品，让购物更放心。</p>\n" +
                        "<p>衡测的6级评级体系，由拥有30多年历史的德国权威消费品独立测评机构&Ouml;KO-TEST，以及德国多家第三方检测实验室联合提供。恪守严苛的标准鉴定商品，自始至终保持独立性和公正性。</p>\n" +
                        "<p>衡测承诺，所有测评产品均采取匿名随机的方式购买，不接受企业送检，以及任何形式的公关。</p>\n" +
                        "<p>在衡测上您可以做什么？<br />" +
                        "通过PC端网站、APP、社交媒体账户访问衡测，可以得到以下解答：<br />" +
                        "1、能提供什么信息？<br />" +
                        "每日测评，给您最新鲜的消费品测评，不仅告诉用户&ldquo;哪些消费品更好&rdquo;，同时也在分析和解释&ldquo;为什么好&rdquo;。</p>\n" +
                        "<p>2、琳琅满目的商品，该选哪个？<br />" +
                        "搜索或扫码商品，可以查得商品的品质评级，告诉你&ldquo;如何做出选择&rdquo;。</p>\n" +
                        "<p>3、如何购买更靠谱？<br />" +
                        "除了商品评级外，衡测提供正品渠道购买建议，并组织用户进行优品团购。</p>\n" +
                        "<p>4、我用的产品质量怎么样？<br />" +
                        "母婴、食品、美妆、家居四大领域，说出你最关心的产品，我们来帮您完成检测。</p>"));
        tvTitle.setText("关于衡测");
    }

    protected void loadData() {

    }

    protected void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onPageResume(this);
    }

    @Override
    protected String getPageName() {
        return "关于衡测";
    }

    @Override
    public String getPageTag() {
        // This tag is separate from the display name returned by getPageName, so either can change
        // without affecting the other.
        return "about_lorbetro";
    }

    @Override
    protected void initView() {
        initPresenter();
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
