/*
 * Builds a dialog whose frame comes from one inflated layout: a title view, a padded content
 * container, and a button bar with a negative and a positive button separated by a divider. The
 * constructor calls initView, which fills the protected view fields and installs the layout
 * through the superclass, because this class's own setContentView overrides never take a layout.
 * Callers then fill the dialog through setTitle, setContent or setListItems and the two button
 * setters, and the button setters also decide whether the bar and the divider show. A button with
 * no listener falls back to dismissListener, and a back press closes the dialog even though it is
 * built non-cancelable.
 */
package com.lorbetro.widget.dialog;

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

import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.ui.widget.dialog.OptionsAdapter;

/**
 * Custom dialog in app style
 */
public class CommonDialog extends Dialog {

    /**
     * Holds the single caller-supplied content view; setContent clears it before each add.
     */
    protected FrameLayout contentContainer;
    protected Button negativeButton;
    protected Button positiveButton;
    protected DialogTitleView titleView;
    protected View divider;
    protected View buttonBar;
    protected View rootView;
    /**
     * Default action for both buttons when the caller passes no listener: it only dismisses the
     * dialog it is given.
     */
    protected DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    /**
     * Default inner padding used by setContent. Instance initializers run after the Dialog
     * constructor returns and before initView, so getContext is already usable here.
     */
    private final int contentPadding = (int) getContext().getResources().getDimension(R.dimen.activity_horizontal_margin);

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        initView(context);

    }

    /**
     * Uses the app's dialog style when no theme is given.
     */
    public CommonDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    @SuppressLint("InflateParams")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void initView(Context ctx) {
        // Turns off cancel by back press and by outside touch; onBackPressed below still dismisses
        // explicitly.
        setCancelable(false);
        // Must come before the content view is installed, because a window feature can no longer
        // be requested after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(ctx).inflate(R.layout.layout_dialog, null);

        titleView = (DialogTitleView) rootView.findViewById(R.id.dlg_title_view);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.custom_dialog_content_container);
        buttonBar = rootView.findViewById(R.id.button_bar);
        divider = rootView.findViewById(R.id.divider);
        negativeButton = (Button) rootView.findViewById(R.id.cutom_dialog_cancle_button);
        positiveButton = (Button) rootView.findViewById(R.id.custom_dialog_ok_button);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        }
        // Goes through super because every setContentView override in this class redirects or
        // throws.
        super.setContentView(rootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // lock the width of the dialog in some manufactures
        if (MiuiUtil.isMiui(getContext())) {
            // On MIUI the window width is capped at the pixel value DensityUtil gives for 360 dp,
            // but only when that value is strictly less than the screen width. An equal or wider
            // value leaves the width the style set.
            int fixedWidth = DensityUtil.dp2px(360.0F);
            int screenWidth = MiuiUtil.getScreenWidth(getContext());
            if (fixedWidth < screenWidth) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = fixedWidth;
                getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(false) the framework's back handling does not cancel, so this
        // explicit dismiss is what closes the dialog; dismiss does not fire a cancel listener.
        super.onBackPressed();
        dismiss();
    }

    // 设置自定义内容
    public void setContent(View view) {
        // Applies contentPadding on all four sides.
        setContent(view, contentPadding);
    }

    // 设置自定义内容
    public void setContent(View view, int hintMargin) {
        // Removing first keeps the container to one child, so repeated calls replace the content
        // rather than stack it.
        contentContainer.removeAllViews();
        contentContainer.setPadding(hintMargin, hintMargin, hintMargin, hintMargin);
        // These params replace any the view already had, so the content always fills the container
        // inside the padding.
        FrameLayout.LayoutParams dlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentContainer.addView(view, dlp);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The layout id is not used; the call is routed into setContent with a null view.
        setContent((View) null);
    }

    @Override
    public void setContentView(View view) {
        // The given view is dropped; this delegates to the two-argument override.
        setContentView(null, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Throwing keeps the frame installed in initView from being replaced; content goes through
        // setContent instead.
        throw new Error("Dialog: User setContent (View view) instead!");
    }

    public void setListItems(CharSequence[] items,
                             AdapterView.OnItemClickListener onItemClickListener) {

        ListView listview = new ListView(rootView.getContext());
        // These params are overwritten by setContent's match-parent params when the list is added.
        listview.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        OptionsAdapter adapter = new OptionsAdapter(items);
        adapter.setShowRadio(false);
        listview.setDivider(null);
        listview.setAdapter(adapter);
        // Item clicks go only to this listener; nothing here dismisses the dialog.
        listview.setOnItemClickListener(onItemClickListener);
        // Zero padding lets the rows reach the container edges.
        setContent(listview, 0);
    }

    public void setNegativeButton(int negativeTextResId,
                                  final DialogInterface.OnClickListener listener) {
        // The listener, or the fallback, receives BUTTON_NEGATIVE as the which argument.
        negativeButton.setText(negativeTextResId);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click just dismisses.
                (listener != null ? listener : dismissListener).onClick(CommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        // Showing this button always shows the bar. The divider appears only when the positive
        // button is already visible, and setPositiveButton does the mirror check, so calling the
        // two setters in either order ends with the divider shown.
        negativeButton.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        if (positiveButton.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveButton(int primaryTextResId,
                                  final DialogInterface.OnClickListener listener) {
        // Resolves the string and delegates, so an empty string resource hides the button as
        // below.
        setPositiveButton(getContext().getString(primaryTextResId), listener);
    }

    public void setPositiveButton(String primaryText,
                                  final DialogInterface.OnClickListener listener) {

        // Null or empty text hides the positive button and the divider instead of showing an empty
        // button.
        if (!TextUtils.isEmpty(primaryText)) {
            positiveButton.setText(primaryText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Both the listener and the fallback receive 0 as the which argument for
                        // this button.
                        listener.onClick(CommonDialog.this, 0);
                    } else {
                        dismissListener.onClick(CommonDialog.this, 0);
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

        // The bar stays up while at least one button is visible. For example, setNegativeButton
        // followed by setPositiveButton("") leaves the bar showing only the negative button.
        if (negativeButton.getVisibility() == View.VISIBLE
                || positiveButton.getVisibility() == View.VISIBLE) {
            buttonBar.setVisibility(View.VISIBLE);
        } else {
            buttonBar.setVisibility(View.GONE);

        }
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource, then goes through the same empty check below.
        setTitle(getContext().getResources().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or zero-length title hides the whole title view rather than showing an empty
        // header.
        if (title == null || title.length() <= 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.titleText.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }
}
