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
import com.lorbetro.bean.ChatRoom;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.StringUtils;
import com.lorbetro.widget.BadgeView;
import com.lorbetro.widget.CircleImageView;

/**
 * 描述: 聊天室列表
 */

public class ChatRoomAdapter extends ListBaseAdapter<ChatRoom> {

    // 视图容器
    static class ViewHolder {
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_subtitle)
        TextView tvSubTitle;
        @InjectView(R.id.tv_last_msg)
        TextView tvLastMsg;
        @InjectView(R.id.iv_chat_tag)
        ImageView ivChatTag;
        @InjectView(R.id.iv_title)
        ImageView ivTitle;
        @InjectView(R.id.iv_last_icon)
        CircleImageView ivLastIcon;
        @InjectView(R.id.bv_chat_num)
        BadgeView bvChatNum;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled view without a holder tag is treated as unusable and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_chat_room_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ChatRoom room = mDatas.get(position);

        // 图片
        if (!StringUtils.isEmpty(room.getImg_uri())) {
            // The tag caches the last requested cover URL. An unchanged URL skips the reload, and
            // a changed one cancels the old load before starting the new one.
            if (!room.getImg_uri().equals(vh.ivTitle.getTag())) {
                ImageLoader.getInstance().cancelDisplayTask(vh.ivTitle);
                vh.ivTitle.setTag(room.getImg_uri());
                ImageLoaderHelper.displayImageCover(vh.ivTitle, room.getImg_uri());
            }

        } else {
            // The image is cleared so a recycled row does not keep the previous room's cover.
            ImageLoader.getInstance().cancelDisplayTask(vh.ivTitle);
            vh.ivTitle.setTag(null);
            vh.ivTitle.setImageBitmap(null);
        }

        // 标题
        vh.tvTitle.setText(room.getTitle());
        // 子标题
        vh.tvSubTitle.setText(room.getSubtitle());

        // 最后一次发送消息的头像
        if (!StringUtils.isEmpty(room.getLast_user_img_uri())) {
            ImageLoaderHelper.displayImageUserIcon(vh.ivLastIcon, room.getLast_user_img_uri());
        } else {
            vh.ivLastIcon.setImageResource(R.drawable.user_icon_unlogin);
        }
        // 最后一次发送消息
        if (StringUtils.isEmpty(room.getLast_message())) {
            // With no messages yet, the row shows the welcome string followed by the room title.
            vh.tvLastMsg.setText(parent.getContext().getString(R.string.welcome_to_ketang)
                    + room.getTitle());
        } else {
            vh.tvLastMsg.setText(room.getLast_message());
        }
        // 聊天数量
        long chatNum = room.getChat_count();
        // Zero or negative counts hide the badge with INVISIBLE, which keeps its layout space.
        // Counts above 99 show the num_more string instead of the number.
        if (chatNum <= 0) {
            vh.ivChatTag.setImageResource(R.drawable.default_chat_tag);
            vh.bvChatNum.setVisibility(View.INVISIBLE);
        } else {
            if (chatNum > 99) {
                vh.bvChatNum.setText(parent.getContext().getString(R.string.num_more));
            } else {
                vh.bvChatNum.setText(String.valueOf(chatNum));
            }
            vh.ivChatTag.setImageResource(R.drawable.chatroom_chat_icon);
            vh.bvChatNum.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
