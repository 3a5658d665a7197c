/*
 * Wires the five category buttons of a CategoryButtonSet to its onClick(View) and removes that
 * wiring on unbind. Each view is found in source and kept in a field so unbind can reach it again.
 * Each view also gets a debouncing listener that forwards the clicked view.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class CategoryButtonSet_ViewBinding<T extends CategoryButtonSet> implements Unbinder {
  protected T target;

  private View jiajuView;

  private View pintuanView;

  private View meizhuangView;

  private View jianshenView;

  private View pinpaiqiangView;

  public CategoryButtonSet_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id, naming "method 'onClick'" in its message,
    // so a layout missing any button fails at bind time rather than on a tap.
    view = finder.findRequiredView(source, R.id.widget_button_category_jiaju, "method 'onClick'");
    jiajuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view on is what lets the target's switch on getId() tell the five
        // buttons apart.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.widget_button_category_pintuan, "method 'onClick'");
    pintuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.widget_button_category_meizhuang, "method 'onClick'");
    meizhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.widget_button_category_jianshen, "method 'onClick'");
    jianshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.widget_button_category_pinpaiqiang, "method 'onClick'");
    pinpaiqiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Checked before any field is touched; because target is nulled last, a second unbind throws
    // here instead of dereferencing the nulled view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    jiajuView.setOnClickListener(null);
    jiajuView = null;
    pintuanView.setOnClickListener(null);
    pintuanView = null;
    meizhuangView.setOnClickListener(null);
    meizhuangView = null;
    jianshenView.setOnClickListener(null);
    jianshenView = null;
    pinpaiqiangView.setOnClickListener(null);
    pinpaiqiangView = null;

    this.target = null;
  }
}
