/*
 * Attaches a PersonalInformationActivity to its layout. The constructor lets the base binding run
 * first, then looks up each annotated view by id and stores it in the activity's field. The four
 * clickable rows also get a debouncing listener that forwards to the activity's onClick. Those row
 * views are kept in private fields so that unbind() can remove their listeners before nulling
 * every field it set.
 */
package com.lorbetro.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity>
        extends LorbetroBaseActivity_ViewBinding<T> {
    /**
     * Clickable row views held only for unbind(); each is the same object stored in the matching
     * row field on the target.
     */
    private View viewPic;
    private View viewSex;
    private View viewBirthday;
    private View viewDescription;

    public PersonalInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.ivUserIcon = finder.findRequiredViewAsType(source, R.id.draweeview_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
        // Each row is fetched once and used twice: cast into its layout field and given the click
        // listener. findRequiredView throws with the description string if the id is missing.
        view = finder.findRequiredView(source, R.id.relative_pic, "field 'rlPic' and method 'onClick'");
        // castView fails with the field description if the view is not a RelativeLayout.
        target.rlPic = finder.castView(view, R.id.relative_pic, "field 'rlPic'", RelativeLayout.class);
        viewPic = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and clicks are re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUsername = finder.findRequiredViewAsType(source, R.id.textview_username, "field 'tvUsername'", TextView.class);
        target.tvSex = finder.findRequiredViewAsType(source, R.id.textview_sex, "field 'tvSex'", TextView.class);
        view = finder.findRequiredView(source, R.id.relative_sex, "field 'rlSex' and method 'onClick'");
        target.rlSex = finder.castView(view, R.id.relative_sex, "field 'rlSex'", RelativeLayout.class);
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBirthday = finder.findRequiredViewAsType(source, R.id.textview_birthday, "field 'tvBirthday'", TextView.class);
        view = finder.findRequiredView(source, R.id.relative_birthday, "field 'rlBirthday' and method 'onClick'");
        target.rlBirthday = finder.castView(view, R.id.relative_birthday, "field 'rlBirthday'", RelativeLayout.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDescription = finder.findRequiredViewAsType(source, R.id.textview_description, "field 'tvDescription'", TextView.class);
        view = finder.findRequiredView(source, R.id.linear_description, "field 'rlDescription' and method 'onClick'");
        // Unlike the other three rows, this one is cast to LinearLayout.
        target.rlDescription = finder.castView(view, R.id.linear_description, "field 'rlDescription'", LinearLayout.class);
        viewDescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), so its fields can still be cleared after
        // the base binding has done its part.
        T target = this.target;
        super.unbind();

        target.ivUserIcon = null;
        target.rlPic = null;
        target.tvUsername = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.tvDescription = null;
        target.rlDescription = null;

        // The listeners are removed from the views, not only dropped from fields, because each
        // anonymous listener refers to the activity through target.
        viewPic.setOnClickListener(null);
        viewPic = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewDescription.setOnClickListener(null);
        viewDescription = null;
    }
}
