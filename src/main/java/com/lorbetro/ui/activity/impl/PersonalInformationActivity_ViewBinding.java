/*
 * Binds PersonalInformationActivity's views with Butter Knife. The constructor looks up each
 * required view in source and stores it in the activity's fields. It also gives the four tappable
 * rows (picture, sex, birthday, description) a debouncing listener that forwards to the activity's
 * single onClick. unbind() reverses this by nulling every field and detaching each listener, so it
 * can only run after the constructor has saved the four row views.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity>
        extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Raw row views kept so unbind() can detach their click listeners after the activity's own
   * fields have been nulled.
   */
  private View picView;
  private View sexView;
  private View birthdayView;
  private View descriptionView;

  public PersonalInformationActivity_ViewBinding(final T target,
      Finder finder, Object source) {
    super(target, finder, source);

    target.ivUserIcon = finder.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    // findRequiredView throws an exception naming the field if the layout lacks this id, so a
    // missing row stops binding here rather than leaving a null field.
    View view = finder.findRequiredView(source, R.id.rl_pic, "field 'rlPic' and method 'onClick'");
    target.rlPic = finder.castView(view, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    picView = view;
    view.setOnClickListener(new PictureClick(this, target));
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    sexView = view;
    view.setOnClickListener(new SexClick(this, target));
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_bitrhday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = finder.castView(view, R.id.rl_bitrhday, "field 'rlBirthday'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new BirthdayClick(this, target));
    target.tvDescription = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription' and method 'onClick'");
    // The description row is cast to LinearLayout, unlike the other three rows; castView throws if
    // the layout holds a different view type under this id.
    target.rlDescription = finder.castView(view, R.id.rl_description, "field 'rlDescription'", LinearLayout.class);
    descriptionView = view;
    view.setOnClickListener(new DescriptionClick(this, target));
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the target stays reachable for clearing its
    // fields, whatever the superclass does to this.target.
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

    // Clearing each listener drops the listener object and with it that listener's reference to
    // the activity.
    picView.setOnClickListener(null);
    picView = null;

    sexView.setOnClickListener(null);
    sexView = null;

    birthdayView.setOnClickListener(null);
    birthdayView = null;

    descriptionView.setOnClickListener(null);
    descriptionView = null;
  }

  /**
   * All four click classes forward to the same activity.onClick(view), so the activity tells the
   * rows apart by view id. DebouncingOnClickListener calls doClick only for clicks that its
   * debounce lets through.
   */
  static class PictureClick extends DebouncingOnClickListener {
    final PersonalInformationActivity_ViewBinding binding;
    final PersonalInformationActivity activity;

    PictureClick(PersonalInformationActivity_ViewBinding binding,
        PersonalInformationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class SexClick extends DebouncingOnClickListener {
    final PersonalInformationActivity_ViewBinding binding;
    final PersonalInformationActivity activity;

    SexClick(PersonalInformationActivity_ViewBinding binding,
        PersonalInformationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class BirthdayClick extends DebouncingOnClickListener {
    final PersonalInformationActivity_ViewBinding binding;
    final PersonalInformationActivity activity;

    BirthdayClick(PersonalInformationActivity_ViewBinding binding,
        PersonalInformationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class DescriptionClick extends DebouncingOnClickListener {
    final PersonalInformationActivity_ViewBinding binding;
    final PersonalInformationActivity activity;

    DescriptionClick(PersonalInformationActivity_ViewBinding binding,
        PersonalInformationActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
