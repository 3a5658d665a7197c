/*
 * Screen that renders the s_about string resource as HTML into a bound TextView and sets the title
 * text. It uses activity_about as its layout and adds no view setup or listeners.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetro.R;

/**
 * 关于页面
 */

public class AboutActivity extends LorbetroBaseActivity {
    @BindView(R.id.tv_about_detail)
    TextView tvAboutDetail;


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvAboutDetail.setText(Html.fromHtml(getString(R.string.s_about)));
        // tvTitle is inherited from LorbetroBaseActivity.
        tvTitle.setText("关于示例应用");

    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initListeners() {

    }
}
