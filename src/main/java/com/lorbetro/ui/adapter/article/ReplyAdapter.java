/*
 * Binds CommentReply items for one parent comment. Each row shows the avatar, a name line, the
 * time and the content. The name line depends on whether the reply answers the parent comment
 * directly or answers another reply, which is decided by comparing against the parent id given to
 * the constructor.
 */
package com.lorbetro.ui.adapter.article;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.CommentReply;

import java.util.List;

public class ReplyAdapter extends a_2<CommentReply> {
    
    /**
     * Compared with each reply's parent id; if it is null, every reply uses the "回复" form.
     */
    private String parentId = "";

    public ReplyAdapter(int layoutResId, List<CommentReply> data, String parentId) {
        super(layoutResId, data);
        this.parentId = parentId;

    }

    protected void bindReply(g helper, CommentReply item) {
        // All binding, including the name, time and content, happens only for a non-null item.
        if (item != null) {
            SimpleDraweeView sdv = (SimpleDraweeView) helper.a(R.id.sdv_item_reply_head);
            sdv.setTag(item.getUser_head_uri());
            if (item.getUser_head_uri() != null && item.getUser_head_uri().equals(sdv.getTag())) {
                // Loads the avatar when the URI is non-null, since the tag was just set to that
                // same URI.
                ImageLoader.loadAvatar(sdv, item.getUser_head_uri(), R.mipmap.default_thumbnail_2);
            }
            if (StringUtil.isEmpty(item.getUser_head_uri())){
                sdv.setImageURI("res:///" + R.drawable.ok_default_400x400_avatar);
            }

        String item_user_name = item.getUser_name();
        String item_to_name = item.getTo_name();
        // Missing names become empty strings so the lengths used for the span stay valid.
        if (item_to_name == null) item_to_name = "";
        if (item_user_name == null) item_user_name = "";

        // Direct replies to the parent comment show only the author's name
        if (parentId != null && parentId.equals(item.getParent_id())) {
            helper.a(R.id.tv_item_reply_item_title, item_user_name + "：");
        } else {
            SpannableString spanText2 = new SpannableString(item_user_name + " 回复 " + item_to_name + "：");
            // Only the " 回复 " part is coloured: for "Ann 回复 Bo：" that is indexes 3 to 7.
            spanText2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(helper.itemView.getContext(), R.color.ok_blue_light)), item_user_name.length(), item_user_name.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.a(R.id.tv_item_reply_item_title, spanText2);
        }
      LogUtil.error("time=" + item.getCreated_time());
        // Created time is in seconds and becomes milliseconds through the long multiply.
        helper.a(R.id.tv_item_reply_item_time, DateUtil.formatDateTime(item.getCreated_time() * 1000L));
            
        helper.a(R.id.tv_item_reply_item_content, item.getContent());


        }


    }

    @Override
    protected void b(g helper, CommentReply item) {
        // Forwards to bindReply, where the actual binding happens.
        bindReply(helper, (CommentReply) item);
    }
}
