/*
 * Title bar for the dialogs. It inflates its own layout into itself and exposes the title,
 * subtitle, action container and divider as public fields for callers to fill. setMode switches
 * between a compact style with an action area and a larger plain title.
 */
package com.lorbetro.ui.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbetro.R;

/**
 * Title View for titled dialogs.
 */
public class DialogTitleView extends FrameLayout {
  public TextView titleText;
  public TextView subtitleView;
  public LinearLayout actionContainer;
  public View divider;

  public DialogTitleView(Context context) {
    super(context);
    initViews();
  }

  public DialogTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public DialogTitleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * All three constructors end here, so the fields are set however the view is created, including
   * from XML.
   */
  private void initViews() {
    inflate(getContext(), R.layout.common_dialog_title_layout, this);
    titleText = (TextView) findViewById(R.id.dialog_title);
    subtitleView = (TextView) findViewById(R.id.dialog_subtitle);
    actionContainer = (LinearLayout) findViewById(R.id.action_container);
    divider = findViewById(R.id.divider);
  }

  /**
   * Mode 1 clears and shows the action container and uses a 16 dp title with half the base
   * padding; for example, 16 px becomes 8 px. Any other mode uses 22 dp and the full padding, and
   * leaves the action container as it is.
   */
  public void setMode(int mode) {
    int padding = (int) getContext().getResources().getDimension(R.dimen.view_pading_x);
    if (mode == 1) {
      actionContainer.removeAllViews();
      actionContainer.setVisibility(View.VISIBLE);
      titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      padding = padding / 2;
    } else {
      titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
    }
    titleText.setPadding(padding, padding, padding, padding);
  }
}
