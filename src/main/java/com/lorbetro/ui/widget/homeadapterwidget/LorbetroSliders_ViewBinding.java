/*
 * Assigns LorbetroSliders' convenientBanner field from source and clears it on unbind.
 * findRequiredViewAsType throws if the view is missing or is not a ConvenientBanner, and a second
 * unbind throws because target has already been nulled.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorbetro.R;

public class LorbetroSliders_ViewBinding<T extends LorbetroSliders> implements Unbinder {
  protected T target;

  public LorbetroSliders_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.widget_lorbetro_slider_convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;

    this.target = null;
  }
}
