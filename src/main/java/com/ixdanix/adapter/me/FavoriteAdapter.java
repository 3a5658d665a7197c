package com.ixdanix.adapter.me;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbetro.R;
import com.lorbetro.util.ImageLoaderHelper;
import com.ixdanix.model.report.Reportt;

import java.util.List;

/**
 * Binds Reportt items into rows of a BaseQuickAdapter list, showing the title, a cover image and a
 * label chosen by whether the item has a publisher. getItemCount adds one row when mNextLoadEnable
 * is set, on top of the data and any header and footer views.
 */
public class FavoriteAdapter extends BaseQuickAdapter<Reportt> {
    private boolean mNextLoadEnable;

    public FavoriteAdapter(int layoutResId, List<Reportt> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Reportt reportt) {
        // A null item leaves the row's views unbound.
        if(reportt != null) {
            baseViewHolder.setText(R.id.tv_relate_first_title, reportt.getTitle());
            LogUtils.e(TAG, "R.id.tvnum2131493095,reportt.getChage" + reportt.getChanged_time());
            final ImageView imageView = baseViewHolder.getView(R.id.iv_relate_title_bg);
            ImageLoaderHelper.displayImageCover(imageView, reportt.getImg_uri());
            TextView tv_report = baseViewHolder.getView(R.id.tv_report);
            // A non-empty publisher marks the item as "报告" (report), with one colour and
            // background; otherwise it is labelled "资讯" (news) with the other pair.
            if (!TextUtils.isEmpty(reportt.getPublisher())) {
                tv_report.setText("报告");
                tv_report.setTextColor(imageView.getContext().getResources().getColor(R.color.common_3CB478));
                tv_report.setBackgroundDrawable(imageView.getContext().getResources().getDrawable(R.drawable.youke_btn_ebf7f1));

            }else{
                tv_report.setText("资讯");
                tv_report.setTextColor(imageView.getContext().getResources().getColor(R.color.common_FAAF50));
                tv_report.setBackgroundDrawable(imageView.getContext().getResources().getDrawable(R.drawable.youke_btn_fef5ea));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with next load enabled, one header and no footer give 10 + 1 + 1 = 12
        // rows.
        final int count = mData.size() + (mNextLoadEnable ? 1 : 0);
        return count + getHeaderViewsCount() + getFooterViewsCount();
    }



    /**
     * Only stores the flag; the count changes once the list is refreshed.
     */
    public void setNextLoadEnable(boolean mNextLoadEnable) {
        this.mNextLoadEnable = mNextLoadEnable;
    }
}
