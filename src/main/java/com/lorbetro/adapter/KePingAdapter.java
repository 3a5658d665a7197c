/*
 * Fills each row of a list of KePing items with title, summary, cover image, and chat and comment
 * badges. The first inflation stores a ViewHolder in the row view's tag, and recycled views reuse
 * it. Each bind also installs three click listeners that open the chat, comment and tool screens
 * for that row's item. Only the tool listener goes through isFastClick. Its lastTimeClick is one
 * field for the whole adapter, so a tool tap on any row within a second of the last accepted one
 * is dropped.
 */
package com.lorbetro.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.lorbetro.bean.KePing;
import com.lorbetro.ui.ChatActivity;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.BadgeView;

/**
 * 科评适配器
 */
public class KePingAdapter extends ListBaseAdapter<KePing> {

    /**
     * A recycled view is reused only if it carries a holder tag. Otherwise a new row is inflated
     * with a null parent, which is the case the lint suppression covers.
     */
    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.list_keping_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        final KePing keping;
        keping = mDatas.get(position);
        vh.tvFirstTitle.setText(keping.getTitle());
        // An empty summary shows R.string.default_summary, so a recycled row never keeps the
        // previous item's text.
        if (StringUtils.isEmpty(keping.getSummary())) {
            vh.tvDescription.setText(viewGroup.getContext().getString(R.string.default_summary));
        } else {
            vh.tvDescription.setText(keping.getSummary());
        }
        if (!StringUtils.isEmpty(keping.getImg_uri())) {
            // The tag records the URL last requested for this view. If it is equal, the image is
            // already shown or loading, so no reload starts.
            if (!keping.getImg_uri().equals(vh.ivTitleBg.getTag())) {//解决列表重用导致图片重复加载问题
                ImageLoader.getInstance().cancelDisplayTask(vh.ivTitleBg);//防止重用错乱，先取消前面的加载任务
                vh.ivTitleBg.setTag(keping.getImg_uri());
                ImageLoaderHelper.displayImageCover(vh.ivTitleBg, keping.getImg_uri());
            }
        } else {
            // With no URL, cancel the load and clear both tag and bitmap, or a recycled row would
            // keep, or later receive, the previous item's picture.
            ImageLoader.getInstance().cancelDisplayTask(vh.ivTitleBg);
            vh.ivTitleBg.setTag(null);
            vh.ivTitleBg.setImageBitmap(null);//解决列表重用导致图片加载错乱的问题
        }
        long commentNum = keping.getComment_count();
        long chatNum = keping.getChat_count();
        // Badge rule, the same for comments below: 0 or less hides the badge (INVISIBLE keeps its
        // space) and shows the plain icon. 1 to 99 shows the number, and over 99, e.g. 150, shows
        // R.string.num_more. Whenever the badge shows, the icon switches to its large variant.
        if (chatNum > 0) {
            if (chatNum > 99) {
                vh.bvChatNum.setText(viewGroup.getContext().getString(R.string.num_more));
            } else {
                vh.bvChatNum.setText(String.valueOf(chatNum));
            }
            vh.bvChatNum.setVisibility(View.VISIBLE);
            vh.ivChat.setImageResource(R.drawable.chat_num_large);
        } else {
            vh.bvChatNum.setVisibility(View.INVISIBLE);
            vh.ivChat.setImageResource(R.drawable.chat_yellow_icon);
        }
        if (commentNum > 0) {
            if (commentNum > 99) {
                vh.bvCommentNum.setText(viewGroup.getContext().getString(R.string.num_more));
            } else {
                vh.bvCommentNum.setText(String.valueOf(commentNum));
            }
            vh.ivComment.setImageResource(R.drawable.comment_num_large);
            vh.bvCommentNum.setVisibility(View.VISIBLE);
        } else {
            vh.ivComment.setImageResource(R.drawable.comment_tran_icon);
            vh.bvCommentNum.setVisibility(View.INVISIBLE);
        }
        // Listeners are replaced on every bind so that the captured keping and position belong to
        // the row now shown, not to the item the view held before recycling.
        vh.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent chat = new Intent(mActivity, ChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("chat_id", keping.getNid());
                bundle.putString("title", keping.getTitle());
                bundle.putInt("position", position);
                chat.putExtra("bundle", bundle);
                // ChatActivity receives nid, title and row position in the "bundle" extra. Its
                // result goes to mActivity's onActivityResult with request code 55.
                mActivity.startActivityForResult(chat, 55);

            }


        });
        vh.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showCommentActivity(mActivity, keping.getNid(), keping.getTitle());//进入评论
            }
        });

        vh.ivTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("nid", keping.getNid());
                    bundle.putLong("commentNum", keping.getComment_count());
                    bundle.putLong("collectionNum", keping.getCollection_count());
                    bundle.putLong("likeNum", keping.getLike_count());
                    bundle.putString("webPath", keping.getWeb_path());
                    bundle.putString("title", keping.getTitle());
                    bundle.putString("imgUrl", keping.getImg_uri());
                    bundle.putString("articleType", "nr");
                    bundle.putString("summary", keping.getSummary());
                    UIHelper.showToolActivity(mActivity, bundle);
                }
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.bv_chat_num)
        BadgeView bvChatNum;
        @InjectView(R.id.iv_tool)
        ImageView ivTool;
        @InjectView(R.id.iv_title_bg)
        ImageView ivTitleBg;
        @InjectView(R.id.tv_first_title)
        TextView tvFirstTitle;
        @InjectView(R.id.iv_chat)
        ImageView ivChat;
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
     * True means ignore: fewer than 1000 ms have passed since the last accepted click, and the
     * mark is not moved. E.g. with a tap accepted at t, a tap at t+400 is ignored, and one at
     * t+1200 passes and becomes the new mark. The first tap passes because the mark starts at 0.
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
