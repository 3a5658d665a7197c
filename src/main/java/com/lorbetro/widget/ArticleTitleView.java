/*
 * Compound view that inflates its own layout into itself, binds the image and title views, and
 * offers setters that fill them with an image URL and a title.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.image.ImageLoader;

/**
 * Description : 产品标题和图像
 */
public class ArticleTitleView extends RelativeLayout {
    @BindView(R.id.iv_article_image)
    SimpleDraweeView ivArticleImage;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;

    public ArticleTitleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.include_product_info, this);
        // Binding has to come after inflation, because the bound views exist only once the layout
        // has been added as children.
        ButterKnife.bind(this);
    }

    public void setImg(String imgUrl) {
        // The URL and the drawable resource id are both handed to ImageLoader for the image view.
        ImageLoader.load(ivArticleImage, imgUrl, R.drawable.avatar_default_longbg);
    }

    public void setTitle(String title) {
        tvArticleTitle.setText(title);
    }
}
