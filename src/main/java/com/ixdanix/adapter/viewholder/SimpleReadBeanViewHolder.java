/*
 * Holds the four views of a row (a background image, a title, a report text and a time), found
 * once by id so binding code can set them directly.
 */
package com.ixdanix.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;

public class SimpleReadBeanViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivRelateTitleBg;
    public TextView tvRelateFirstTitle;
    public TextView tvReport;
    public TextView tvTime;

    /**
     * Each id must exist in the inflated layout; a missing one leaves that field null.
     */
    public SimpleReadBeanViewHolder(View itemView) {
        super(itemView);
        ivRelateTitleBg = (ImageView) itemView.findViewById(R.id.iv_relate_title_bg);
        tvRelateFirstTitle = (TextView) itemView.findViewById(R.id.tv_relate_first_title);
        tvReport = (TextView) itemView.findViewById(R.id.tv_report);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
