/*
 * Supplies the pages of a ConvenientBanner carousel. createView builds one SimpleDraweeView per
 * holder, and UpdateUI loads the banner's image into that view, or a placeholder drawable when the
 * banner is null. createView has to run before UpdateUI, because it is what sets the image field.
 */
package com.lorbetro.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Banner;

public class BannerViewHolder implements Holder<Banner> {
    private SimpleDraweeView image;

    @Override
    public View createView(Context context) {
        image = new SimpleDraweeView(context);
        return image;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner banner) {
        if (banner == null) ImageLoader.loadResource(image, R.drawable.ic_placeholder);
        else ImageLoader.loadThumbnail(image, banner.getImg_uri(), R.dimen.max_width);
    }
}
