/*
 * ButterKnife binding for BaseArticleActivity. The constructor looks up each annotated view in the
 * source and assigns it to the activity's fields. It then attaches debounced click listeners to
 * the back icon and the comment row, and both forward to the activity's onClick. The favourite and
 * like rows are bound only as fields, because their taps come through the activity's RxView
 * subscriptions. unbind clears the fields and listeners again and expects the stored views to be
 * non-null, so it runs once per binding.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class BaseArticleActivity_ViewBinding<T extends BaseArticleActivity> extends LorbetroBaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the comment row's listener.
     */
    private View view2131624370;
    /**
     * Kept only so unbind can remove the back icon's listener.
     */
    private View view2131624224;

    public BaseArticleActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // Each lookup fails if the id is missing from the layout or the view is not of the given
        // type; the string names the field in that error.
        target.iv_fav = finder.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
        target.iv_like = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.readDetailBottomFavTv = finder.findRequiredViewAsType(source, R.id.read_detail_bottom_fav_tv, "field 'readDetailBottomFavTv'", TextView.class);
        target.likeCountTv = finder.findRequiredViewAsType(source, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
        target.commentCountTv = finder.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
        target.llReadDetailBottomFav = finder.findRequiredViewAsType(source, R.id.ll_read_detail_bottom_fav, "field 'llReadDetailBottomFav'", LinearLayout.class);
        target.llReadDetailBottomLike = finder.findRequiredViewAsType(source, R.id.ll_read_detail_bottom_like, "field 'llReadDetailBottomLike'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131624224 = view;
        // Both listeners call the same onClick, which chooses its action by switching on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_read_detail_bottom_comment, "method 'onClick'");
        view2131624370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so its fields can still be cleared
        // afterwards.
        T target = this.target;

        super.unbind();

        target.iv_fav = null;
        target.iv_like = null;
        target.readDetailBottomFavTv = null;
        target.likeCountTv = null;
        target.commentCountTv = null;
        target.llReadDetailBottomFav = null;
        target.llReadDetailBottomLike = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131624224.setOnClickListener(null);
        view2131624224 = null;

        view2131624370.setOnClickListener(null);
        view2131624370 = null;

    }
}
