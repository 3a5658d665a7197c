/*
 * Holds the views of one report list row: a Fresco image, and title, time, comment count and like
 * count texts, all bound from the row view when constructed. The fields are package-private, so
 * code in other packages reaches them through the getters, which return the bound views as they
 * are, null after unbind.
 */
package com.lorbetro.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ReportListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sdv_title_bg)
    SimpleDraweeView sdvTitleBg;

    @BindView(R.id.tv_report_title)
    TextView tvTitle;

    @BindView(R.id.tv_report_time)
    TextView tvTime;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;

    public ReportListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public SimpleDraweeView getTitleBackground() {
        return sdvTitleBg;
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public TextView getTime() {
        return tvTime;
    }

    public TextView getCommentCount() {
        return tvCommentCount;
    }

    public TextView getLikeCount() {
        return tvLikeCount;
    }
}
