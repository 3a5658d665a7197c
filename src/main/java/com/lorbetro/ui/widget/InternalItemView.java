/*
 * A frame layout that inflates the comment reply item layout into itself and exposes setters for a
 * reply's avatar, name, time and content. The four child views are looked up once in the
 * constructor and kept as public fields.
 */
package com.lorbetro.ui.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.manager.ImageLoader;

public class InternalItemView extends FrameLayout
    {

        public SimpleDraweeView avatar;
        public TextView name;
        public TextView time;
        public TextView content;

        public InternalItemView(Context context)
            {
            super(context);
            // Inflating with this as the root attaches the layout's views to this frame, so the
            // findViewById lookups below find them.
            LayoutInflater.from(context).inflate(R.layout.item_comment_reply, this);

            avatar = (SimpleDraweeView) findViewById(R.id.item_comment_reply_avatar);
            name = (TextView) findViewById(R.id.item_comment_reply_name);
            time = (TextView) findViewById(R.id.item_comment_reply_time);
            content = (TextView) findViewById(R.id.item_comment_reply_content);
            }

        public void setItemCommentContent(String contentText)
            {
            // The content is parsed as HTML, so markup in the text is rendered as formatting
            // rather than shown as text.
            content.setText(Html.fromHtml(contentText));
            }

        public void setItemCommentHead(String avatarUrl)
            {
            // ImageLoader receives the big avatar placeholder drawable along with the URL.
            ImageLoader.loadAvatar(avatar, avatarUrl, R.drawable.placeholder_avatar_big);
            }

        public void setItemCommentName(String nameText)
            {
            name.setText(nameText);
            }

        public void setItemTime(String timeText)
            {
            time.setText(timeText);
            }
    }
