/*
 * Fills each row of a list of KeWen items with cover image, title, summary, formatted changed time
 * and a comment badge, reusing a ViewHolder kept in the recycled row's tag. Tapping the comment
 * icon opens the comment screen for the item's nid and title. Tapping the tool icon packs the
 * item's counts, web path, image and summary into a Bundle with articleType "an" and opens the
 * tool screen, unless isFastClick rejects the tap.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorbetro.R;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.KeWen;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.BadgeView;

/**
 * 科文适配器
 */
public class KeWenAdapter extends ListBaseAdapter<KeWen> {


    /**
     * Every view is set on every call, so a recycled row keeps nothing from its previous item. The
     * one exception is an image whose URL matches the tag.
     */
    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.list_kewen_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        final KeWen kewen = mDatas.get(position);
        if (!StringUtils.isEmpty(kewen.getImg_uri())) {
            // If the URL matches the view's tag, skip, because the image is already there or
            // loading. Otherwise cancel the old load first so that it cannot finish into this
            // reused view.
            if (!kewen.getImg_uri().equals(vh.ivTitleBg.getTag())) {
                ImageLoader.getInstance().cancelDisplayTask(vh.ivTitleBg);
                vh.ivTitleBg.setTag(kewen.getImg_uri());
                ImageLoaderHelper.displayImageCover(vh.ivTitleBg, kewen.getImg_uri());
            }
        } else {
            // An empty URL clears tag and bitmap so that the previous item's picture is not left
            // showing.
            ImageLoader.getInstance().cancelDisplayTask(vh.ivTitleBg);
            vh.ivTitleBg.setTag(null);
            vh.ivTitleBg.setImageBitmap(null);
        }

        vh.tvFirstTitle.setText(kewen.getTitle());
        if (StringUtils.isEmpty(kewen.getSummary())) {
            vh.tvDescription.setText(viewGroup.getContext().getString(R.string.default_summary));
        } else {
            vh.tvDescription.setText(kewen.getSummary());
        }
        vh.tvTime.setText(StringUtils.getTraditionalTime(kewen.getChanged_time()));
        long commentNum = kewen.getComment_count();
        // A count of 0 or less hides the badge but keeps its space, 1 to 99 shows the number, and
        // over 99, e.g. 120, shows R.string.num_more. Unlike the chat-style rows, the comment icon
        // keeps whatever the layout set.
        if (commentNum > 0) {
            if (commentNum > 99) {
                vh.bvCommentNum.setText(viewGroup.getContext().getString(R.string.num_more));
            } else {
                vh.bvCommentNum.setText(String.valueOf(commentNum));
            }
            vh.bvCommentNum.setVisibility(View.VISIBLE);
        } else {
            vh.bvCommentNum.setVisibility(View.INVISIBLE);
        }
        vh.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showCommentActivity(mActivity, kewen.getNid(), kewen.getTitle());//进入评论
            }
        });

        vh.ivTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("nid", kewen.getNid());
                    bundle.putLong("commentNum", kewen.getComment_count());
                    bundle.putLong("collectionNum", kewen.getCollection_count());
                    bundle.putLong("likeNum", kewen.getLike_count());
                    bundle.putString("webPath", kewen.getWeb_path());
                    bundle.putString("title", kewen.getTitle());
                    bundle.putString("articleType", "an");
                    bundle.putString("imgUrl", kewen.getImg_uri());
                    bundle.putString("summary", kewen.getSummary());
                    UIHelper.showToolActivity(mActivity, bundle);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.iv_tool)
        ImageView ivTool;
        @InjectView(R.id.iv_title_bg)
        ImageView ivTitleBg;
        @InjectView(R.id.tv_first_title)
        TextView tvFirstTitle;
        @InjectView(R.id.iv_comment)
        ImageView ivComment;
        @InjectView(R.id.tv_description)
        TextView tvDescription;
        @InjectView(R.id.bv_comment_num)
        BadgeView bvCommentNum;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    private long lastTimeClick;

    /**
     * Shared by all rows: a tap within 1000 ms of the last accepted one returns true and is
     * dropped without moving the mark. E.g. with a tap accepted at t, a tap at t+300 is dropped,
     * and one at t+1100 passes and becomes the new mark.
     */
    private boolean isFastClick() {
        boolean result = false;       //false 允许操作事件
        long cur = System.currentTimeMillis();

        long d = cur - lastTimeClick;
        if (d > 0 && d < 1000) {
            result = true;         //true  不允许操作事件
        } else {
            lastTimeClick = cur;
        }
        return result;
    }
}
