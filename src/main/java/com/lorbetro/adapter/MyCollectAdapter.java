/*
 * Fills each row of a list of CollectBean items with image, title, subtitle and a coloured tag
 * that depends on the item's type. It reuses a ViewHolder stored as the row view's tag. It sets no
 * click listeners on the row's views.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.CollectBean;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;

public class MyCollectAdapter extends ListBaseAdapter<CollectBean> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view != null && view.getTag() != null) {
            vh = (ViewHolder) view.getTag();
        } else {
            view = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.list_my_collect_item, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        }
        CollectBean bean = mDatas.get(position);
        String imgUrl = bean.getImg_uri();
        // The empty-URL case is checked first: cancel, untag and blank the image. A non-empty URL
        // equal to the tag is already shown or loading and is left alone.
        if (StringUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().cancelDisplayTask(vh.ivImg);
            vh.ivImg.setTag(null);
            vh.ivImg.setImageBitmap(null);
        } else {
            if (!imgUrl.equals(vh.ivImg.getTag())) {
                ImageLoader.getInstance().cancelDisplayTask(vh.ivImg);
                vh.ivImg.setTag(imgUrl);
                ImageLoaderHelper.displayImageCover(vh.ivImg, imgUrl);
            }
        }
        // Type "an" gets the R.string.news_with_color text on line_orange_transparent. Every other
        // type gets report_with_color on line_green_transparent. Both branches overwrite what a
        // recycled row showed.
        if (bean.getType().equals("an")) {
            vh.tvTag.setText(viewGroup.getContext().getString(R.string.news_with_color));
            vh.tvTag.setBackgroundColor(viewGroup.getContext().getResources().getColor(R.color.line_orange_transparent));
        } else {
            vh.tvTag.setText(viewGroup.getContext().getString(R.string.report_with_color));
            vh.tvTag.setBackgroundColor(viewGroup.getContext().getResources().getColor(R.color.line_green_transparent));
        }
        vh.tvTitle.setText(bean.getTitle());
        // The description shows the item's subtitle as given, with no fallback text for an empty
        // value.
        vh.tvDesc.setText(bean.getSubtitle());
        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_img)
        ImageView ivImg;
        @InjectView(R.id.tv_desc)
        TextView tvDesc;
        @InjectView(R.id.tv_tag)
        TextView tvTag;
        @InjectView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
