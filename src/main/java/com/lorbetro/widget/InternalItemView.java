/*
 * Comment row view that inflates R.layout.item_comment into itself and finds the avatar, name,
 * time and content views once. The setters then fill those views one by one.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.utils.ImageLoader;

public class InternalItemView extends FrameLayout {
    public SimpleDraweeView avatarView;
    public TextView nameView;
    public TextView contentView;
    public TextView timeView;

    public InternalItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_comment, this);
        avatarView = (SimpleDraweeView) findViewById(R.id.item_comment_head);
        nameView = (TextView) findViewById(R.id.item_comment_user_name);
        timeView = (TextView) findViewById(R.id.item_comment_time);
        contentView = (TextView) findViewById(R.id.item_comment_content);
    }


    public void setItemCommentHead(String url ){
        // Passes the default avatar drawable to ImageLoader along with the url.
        ImageLoader.load(avatarView,url,R.drawable.avatar_default_longbg);
    }

    public void setItemCommentName(String name){
        nameView.setText(name);
    }

    public void setItemCommentContent(String content){
        // The content is parsed as HTML, so its tags render as styled text rather than showing
        // literally.
        contentView.setText(Html.fromHtml(content));
    }

    public void setItemTime(String time){
        timeView.setText(time);
    }


}
