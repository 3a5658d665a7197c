/*
 * Titled dialog shell with a replaceable body and up to two buttons. Construction inflates a fixed
 * layout and installs it through the base class. Callers then fill it with setTitle, setBody or
 * setItems and the button setters. The button setters share the divider and button bar and
 * recompute their visibility from both buttons' current state. A button with no listener falls
 * back to one that only dismisses, and on tablets onCreate narrows the window to 360 dp.
 */
package com.lorbetro.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.DensityUtil;

public class CommonDialog extends Dialog {
  protected View rootView;
  protected DialogTitleView titleView;
  protected FrameLayout contentContainer;
  /** Set button also hide this view when no valid button. */
  protected View buttonBar;
  protected View divider;
  protected Button negativeButton, positiveButton;

  public CommonDialog(Context context) {
    this(context, R.style.common_alert_dialog);
  }

  /**
   * Field initializers, including padding and the default listener, run after super returns and
   * before initViews. So getContext is valid for them, and padding is ready before any setBody
   * call.
   */
  public CommonDialog(Context context, int theme) {
    super(context, theme);
    initViews(context);
  }

  public void setPositiveButton(int resId, final OnClickListener listener) {
    setPositiveButton(getContext().getString(resId), listener);
  }

  @SuppressLint("InflateParams")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  protected void initViews(Context context) {
    // With cancelable false, outside touches and the base back handling do not close the dialog.
    // onBackPressed dismisses explicitly instead.
    setCancelable(false);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    rootView = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
    titleView = (DialogTitleView) rootView.findViewById(R.id.title);
    contentContainer = (FrameLayout) rootView.findViewById(R.id.content_container);
    buttonBar = rootView.findViewById(R.id.buttons);
    divider = rootView.findViewById(R.id.divider);
    negativeButton = (Button) rootView.findViewById(R.id.negative_button);
    positiveButton = (Button) rootView.findViewById(R.id.positive_button);

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
    }
    // The base class overload is used because this class's own setContentView overloads do not
    // install a view.
    super.setContentView(rootView);
  }

  public void setBody(View view) {
    setBody(view, padding);
  }

  /**
   * Replaces any previous body. The view fills the container, inset by padding on all four sides.
   */
  public void setBody(View view, int padding) {
    contentContainer.removeAllViews();
    contentContainer.setPadding(padding, padding, padding, padding);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    );
    contentContainer.addView(view, params);
  }

  /**
   * Fallback for buttons given a null listener: it only dismisses.
   */
  protected OnClickListener defaultClickListener = new OnClickListener() {

    @Override
    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
    }
  };

  // Default padding of dialog
  private final int padding = (int) getContext().getResources().getDimension(R.dimen.view_pading_x);

  /**
   * Null or empty text hides the positive button and the divider. Example: the negative button is
   * visible and positive is set to "OK", so both show with the divider. A later
   * setPositiveButton("") hides the positive button and the divider, while the bar stays because
   * negative is still visible. The listener always receives 0 as which.
   */
  public void setPositiveButton(String text, final OnClickListener listener) {
    if (!TextUtils.isEmpty(text)) {
      positiveButton.setText(text);
      positiveButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onClick(CommonDialog.this, 0);
          } else {
            defaultClickListener.onClick(CommonDialog.this, 0);
          }
        }
      });
      positiveButton.setVisibility(View.VISIBLE);
      if (negativeButton.getVisibility() == View.VISIBLE) {
        divider.setVisibility(View.VISIBLE);
      }
    } else {
      positiveButton.setVisibility(View.GONE);
      divider.setVisibility(View.GONE);
    }
    // Hide button bar when neither of buttons is visible
    if (negativeButton.getVisibility() == View.VISIBLE
        || positiveButton.getVisibility() == View.VISIBLE) {
      buttonBar.setVisibility(View.VISIBLE);
    } else {
      buttonBar.setVisibility(View.GONE);
    }
  }

  /**
   * There is no hide path here: the negative button and the bar are always shown. The divider
   * appears when the positive button is already visible. Like the positive button, it passes 0 as
   * which, so a shared listener cannot tell the two buttons apart by that argument.
   */
  public void setNegativeButton(int resId, final OnClickListener listener) {
    negativeButton.setText(resId);
    negativeButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        (listener != null ? listener : defaultClickListener).onClick(CommonDialog.this, 0);
      }
    });
    negativeButton.setVisibility(View.VISIBLE);
    if (positiveButton.getVisibility() == View.VISIBLE) {
      divider.setVisibility(View.VISIBLE);
    }
    buttonBar.setVisibility(View.VISIBLE);
  }

  /** Set up a ListView of items as dialog body */
  public void setItems(CharSequence[] items, final AdapterView.OnItemClickListener listener) {
    final ListView lv = new ListView(rootView.getContext());
    lv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    OptionsAdapter adapter = new OptionsAdapter(items);
    adapter.setShowRadio(false);
    lv.setDivider(null);
    lv.setAdapter(adapter);
    lv.setOnItemClickListener(listener);
    setBody(lv, 0);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Example: if dpToPx gives 720 px, a 1200 px wide screen gets a 720 px window. A screen 720 px
    // or narrower keeps the theme's width.
    if (ConnectivityUtils.isTablet(getContext())) {
      int width = DensityUtil.dpToPx(360.0F);
      if (width < ConnectivityUtils.getScreenWidth(getContext())) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        getWindow().setAttributes(attributes);
      }
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    setBody(null);
  }

  @Override
  public void setContentView(View view) {
    // Routes to the two-argument overload, which throws an Error, so content has to go through
    // setBody.
    setContentView(null, null);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    throw new Error("Dialog: User setContent (View view) instead!");
  }

  @Override
  public void setTitle(int titleId) {
    setTitle(getContext().getResources().getString(titleId));
  }

  @Override
  public void setTitle(CharSequence title) {
    // A null or empty title hides the title view instead of showing a blank row.
    if (title != null && title.length() > 0) {
      titleView.titleText.setText(title);
      titleView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
    }
  }

}
