/*
 * Fills a RecyclerView with one article header followed by one row per comment. The constructor
 * parses the article from a JSON string and keeps that string. The header binds the parsed
 * article. Each top-level comment row lists up to five replies inline, then any later replies
 * flagged as new, then a link to CommentsDetailActivity that is handed the same JSON. Adapter
 * position 0 is the header, and position p maps to comments.get(p - 1). Taps go to
 * OnReplyClickListener and the header's first layout goes to OnItemViewListener; set both with
 * their setters before rows are bound or tapped.
 */
package com.lorbetro.ui.adapter.article;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.ui.activity.impl.CommentsDetailActivity;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;
import com.lorbetro.ui.adapter.viewholder.FeedItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, not copied, so the row count and contents follow whatever the caller puts
     * in this list.
     */
    private List<Comment> comments;
    /**
     * Parsed once in the constructor and read by the header binding and its click handler.
     */
    Article article;
    /**
     * The raw JSON the article was parsed from, kept so it can be forwarded unchanged to
     * CommentsDetailActivity.
     */
    String readBeanJson;
    public int expandedPosition;
    /**
     * Called from comment-row and reply-row taps with the tapped Comment and the adapter position
     * of its top-level row.
     */
    OnReplyClickListener replyListener;
    /**
     * Called once per header bind, after the header title is laid out.
     */
    OnItemViewListener viewListener;

    public void setReplyListener(OnReplyClickListener listener) {
        replyListener = listener;
    }

    public void setViewListener(OnItemViewListener listener) {
        viewListener = listener;
    }

    /**
     * The article is parsed here, so it does not change when the list is rebound.
     */
    public ArticleDetailAdapter(List<Comment> comments, String jsonStr) {
        this.readBeanJson = jsonStr;
        this.comments = comments;
        article = new Gson().fromJson(readBeanJson,Article.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 11 is the header returned by getItemViewType for position 0; every other type gets
        // a comment row.
        if (viewType == 11) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_header, null);
            holder = new ArticleHeaderViewHolder(v);
        } else {
            // Attached to the list's layout params but not added, which RecyclerView requires of a
            // created view.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_comments, parent, false);
            LogUtil.debug("coments:"+comments.size());
            holder = new FeedItemViewHolder(v);
        }
        return holder;
    }

    // 11: article header at position 0, 12: comment
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 11 : 12;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty comment list still shows the header alone.
        return comments.size() + 1;
    }

    /**
     * Rebuilt on every comment bind with one TextView per inline reply, so after a bind it holds
     * the replies of the most recently bound row.
     */
    private TextView[] replyViews = null;
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, final int position) {

        // Header branch: image, title, a click that opens the article, and a one-time layout
        // callback.
        if (getItemViewType(position) == 11) {
            final ArticleHeaderViewHolder holder = (ArticleHeaderViewHolder) mHolder;
            holder.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a type of exactly "news" opens NewsDetailActivity; any other type,
                    // including null, opens ReportDetailActivity.
                    Intent intent = new Intent (view.getContext(), "news".equals(article.getType()) ? NewsDetailActivity.class : ReportDetailActivity.class);
                    intent.putExtra("article_id", article.getId());

                    view.getContext().startActivity(intent);

                }
            });
            ImageLoader.loadThumbnail(holder.headerImage, article.getImg_uri(), R.mipmap.default_thumbnail_2);
            holder.headerTitle.setText(article.getTitle());

            // The listener removes itself on its first call, so onItemShown fires once per bind
            // and only after the title has a layout; viewListener must already be set because it
            // is called without a null check.
            holder.headerTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    viewListener.onItemShown(holder.itemView);
                    holder.headerTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            final FeedItemViewHolder holder = (FeedItemViewHolder) mHolder;
            if (getItemCount() >= position + 1)
                expandedPosition = -1;
            else
                expandedPosition = position + 1;

            // Minus one because position 0 is the header, so position 1 shows comments.get(0).
            final Comment comment = comments.get(position - 1);
            String parent_id = comment.getParent_id();

            // Recycled holders still carry the reply views of an earlier comment, so they are
            // cleared before this row's replies are added.
            holder.tagLayout.removeAllViews();
            if (replyViews != null) {
                replyViews = null;
            }
            if (holder.tagLayout.getChildAt(0)!=null && holder.tagLayout.getChildAt(0) instanceof TextView) {
                holder.tagLayout.removeViewAt(0);
            }




            // Only comments whose parent id is null, empty or "0" count as top-level and get their
            // views filled.
            if (parent_id == null || parent_id.length() == 0 || parent_id.equals("0")) {
                // The view names don't match their content: title gets the user name, author the
                // formatted time and date the comment text.
                holder.title.setText(comment.getUser_name());
                // Created time is in seconds; multiplying by the long 1000L gives milliseconds
                // without int overflow, e.g. 1500000000 s becomes 1500000000000 ms.
                holder.author.setText(DateUtil.formatDateTime(comment.getCreated_time() * 1000L));
                holder.date.setText(comment.getContent());

                holder.cover.setTag(comment.getUser_head_uri());
                // The tag has just been set to the same URI, so the thumbnail loads whenever the
                // URI is non-null.
                if (comment.getUser_head_uri() != null && comment.getUser_head_uri().equals(holder.cover.getTag())) {
                    ImageLoader.loadThumbnail(holder.cover, comment.getUser_head_uri(), R.mipmap.ico_head_default);
                }
                if (StringUtil.isEmpty(comment.getUser_head_uri())){
                    holder.cover.setImageURI("res:///" + R.drawable.ok_default_400x400_avatar);
                }
                holder.itemView.setTag(position);
                // A tap on the comment body reports the comment itself; this is the one reply
                // callback guarded against a null listener.
                holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (replyListener != null) {
                            replyListener.onReplyClick(comment, position);
                        }
                    }
                });

                List children = comment.getChildren();
                // A missing child list is treated as empty, so the branch below that resets the
                // margins is taken.
                if (children == null) {
                    children = new ArrayList();
                }
                children.size();
                // Inline count is the smaller of the child count and five: 8 replies give 5, and 3
                // replies give 3.
                int addedcount = 0;
                // At most five replies are shown inline
                if (children.size() >= 5) {
                    addedcount = 5;
                } else {
                    addedcount = children.size();
                }

                if (addedcount > 0) {

                    // With replies present, the divider gets a 15dp top margin and the reply area
                    // 3dp vertical padding.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
                    params.setMargins(0, DensityUtil.dpToPx(15), 0, 0);
                    holder.divider.setLayoutParams(params);
                    holder.tagLayout.setPadding(0, DensityUtil.dpToPx(3), 0, DensityUtil.dpToPx(3));

                    replyViews = new TextView[addedcount];
                    for (int i=0; i < addedcount; i++) {
                        final Comment child = (Comment) children.get(i);
                        replyViews[i] = new TextView(holder.itemView.getContext());

                        // Horizontal and vertical padding is applied only when the reply has text.
                        if (!StringUtil.isEmpty(child.getContent())) {
                            replyViews[i].setPadding(DensityUtil.dpToPx(10), DensityUtil.dpToPx(3), DensityUtil.dpToPx(10), DensityUtil.dpToPx(3));
                        }
                        replyViews[i].setTextSize(14);
                        replyViews[i].setLineSpacing(0, 1.3f);
                        // Reply rows call replyListener without a null check, so it must be set
                        // before they can be tapped.
                        replyViews[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                replyListener.onReplyClick(child, position);
                            }
                        });

                        // A reply whose parent is this comment is a direct reply and shows as
                        // "name：content"; any other reply also names the user it answers.
                        if (child.getParent_id().equals(comment.getId())) {
                            String dou = child.getUser_name();
                            SpannableString spanable = new SpannableString(dou + "：" + child.getContent());

                            if ( dou == null ) {
                                dou = "";
                            }

                            // Only the name range, from 0 to its length, is coloured; the
                            // separator and content keep the default colour.
                            spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_2477f5)), 0, dou.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            replyViews[i].setText(spanable);

                        } else {
                            String code1 = child.getTo_name();
                            String code2 = child.getUser_name();

                            if ( code1 == null ) code1 = "";
                            if ( code2 == null ) code2 = "";


                            // Example: user "Ann" answering "Bo" gives "Ann 回复 Bo：…", with spans
                            // over [0,3) for the name, [3,7) for " 回复 " and [7,9) for "Bo".
                            SpannableString spanable = new SpannableString(code2 + " 回复 " + code1 + "：" + child.getContent());
                            spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_2477f5)), 0, code2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The 4 is the length of " 回复 ": two spaces around two characters.
                            spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_light)), code2.length(), code2.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_2477f5)), code2.length()+4, code2.length()+ 4 + code1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            replyViews[i].setText(spanable);
                            replyViews[i].setTag(position);
                        }
                        holder.tagLayout.addView(replyViews[i]);
                    }

                    // Newly posted replies beyond the first five are still shown
                    if ( children.size() > 5 ) {
                        // Starts after the five inline replies and adds only children whose
                        // isNewComment is true; with 8 children, indexes 5 to 7 are checked.
                        for (int i=5; i< children.size(); i++) {
                            final Comment child = (Comment) children.get(i);
                            if (child.isNewComment()) {
                                TextView addedView = new TextView(holder.itemView.getContext());
                                addedView.setPadding(DensityUtil.dpToPx(10), DensityUtil.dpToPx(3), DensityUtil.dpToPx(10), DensityUtil.dpToPx(3));

                                addedView.setTextSize(14);
                                addedView.setLineSpacing(0, 1.3f);
                                addedView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        replyListener.onReplyClick(child, position);
                                    }
                                });

                                if (child.getParent_id().equals(comment.getId())) {
                                    String dou = child.getUser_name();
                                    SpannableString spanable = new SpannableString(dou + "：" + child.getContent());
                                    if ( dou == null ) {
                                        dou = "";
                                    }
                                    spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_2477f5)), 0, dou.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    addedView.setText(spanable);

                                } else {
                                    String code1 = child.getTo_name();
                                    String code2 = child.getUser_name();

                                    if ( code1 == null ) code1 = "";
                                    if ( code2 == null ) code2 = "";

                                    SpannableString spanable = new SpannableString(code2 + " 回复 " + code1 + "：" + child.getContent());
                                    spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_2477f5)), 0, code2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Unlike the inline replies, the " 回复 " part of a newly posted
                                    // reply uses the ok_red_title colour.
                                    spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_red_title)), code2.length(), code2.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spanable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_2477f5)), code2.length()+4, code2.length()+ 4 + code1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    addedView.setText(spanable);
                                }
                                holder.tagLayout.addView(addedView);
                                LogUtil.error("addedcount=" + addedcount);
                            }
                        }
                    }

                    // The "show all" link appears only when there are more than five replies,
                    // whether or not new ones were already listed.
                    if ( children.size() > 5) {
                        TextView textView = new TextView(holder.itemView.getContext());
                        ViewGroup.LayoutParams layoutParamsall=new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        );

                        textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.ok_blue_2477f5));
                        textView.setPadding(DensityUtil.dpToPx(10), DensityUtil.dpToPx(5), DensityUtil.dpToPx(5), DensityUtil.dpToPx(7));
                        // The count is the full child count, e.g. "显示全部8条评论 >" for eight replies.
                        textView.setText("显示全部" + children.size() + "条评论 >");
                        textView.setLayoutParams(layoutParamsall);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The parent comment's name, avatar, id, content and created time
                                // go along with the raw article JSON.
                                Intent intent = new Intent(view.getContext(), CommentsDetailActivity.class);
                                intent.putExtra("commentName", comment.getUser_name());
                                intent.putExtra("parentHead", comment.getUser_head_uri());
                                intent.putExtra("readBeanJson", readBeanJson);
                                intent.putExtra("parentId", comment.getId());
                                intent.putExtra("commentContent", comment.getContent());
                                intent.putExtra("createTime", comment.getCreated_time());
                                view.getContext().startActivity(intent);
                            }
                        });
                        holder.tagLayout.addView(textView);
                    }
                } else {

                    // Holders are recycled, so a row without replies must undo the margin and
                    // padding an earlier bind may have set.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    holder.divider.setLayoutParams(params);
                    holder.tagLayout.setPadding(0, 0, 0, 0);

                }

            }
        }
    }
}
