/*
 * Finds each of the five category buttons in the source view and gives it a
 * DebouncingOnClickListener. The listener passes the clicked view to CategoryButtonSet.onClick,
 * which tells the buttons apart by id. The views are kept in fields so unbind can detach the
 * listeners. unbind may run only once, after the constructor has finished.
 */
package com.lorbetro.widget.homeadapterwidget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class CategoryButtonSet_ViewBinding<T extends CategoryButtonSet> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the other four view fields serve the same
   * purpose.
   */
  private View viewSkincare;

  private View viewMakeup;

  private View viewPerfume;

  private View viewTools;

  private View viewBrands;

  public CategoryButtonSet_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for all five lookups; findRequiredView throws when an id is
    // missing, naming onClick in the message.
    View view;
    view = finder.findRequiredView(source, R.id.lorbetro_rcmd_category_button_skincare, "method 'onClick'");
    viewSkincare = view;
    // DebouncingOnClickListener ignores further clicks that arrive just after one is handled, so a
    // quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lorbetro_rcmd_category_button_makeup, "method 'onClick'");
    viewMakeup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lorbetro_rcmd_category_button_perfume, "method 'onClick'");
    viewPerfume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lorbetro_rcmd_category_button_tools, "method 'onClick'");
    viewTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lorbetro_rcmd_category_button_brands, "method 'onClick'");
    viewBrands = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewSkincare.setOnClickListener(null);
    viewSkincare = null;
    viewMakeup.setOnClickListener(null);
    viewMakeup = null;
    viewPerfume.setOnClickListener(null);
    viewPerfume = null;
    viewTools.setOnClickListener(null);
    viewTools = null;
    viewBrands.setOnClickListener(null);
    viewBrands = null;

    this.target = null;
  }
}
