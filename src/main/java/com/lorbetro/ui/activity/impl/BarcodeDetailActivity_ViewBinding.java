/*
 * Binds BarcodeDetailActivity's image, name, barcode and status views and its commit button after
 * the base bindings, and routes button clicks to the activity's onClick. The button view is also
 * held in its own field, so unbind can detach its listener after clearing the activity's fields.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class BarcodeDetailActivity_ViewBinding<T extends BarcodeDetailActivity> extends LorbetroBaseActivity_ViewBinding<T>
{
    /**
     * Kept only so unbind can remove the click listener and drop the view.
     */
    private View commitButtonView;

    public BarcodeDetailActivity_ViewBinding(final T activity, Finder finder, Object source)
    {
        super(activity, finder, source);

        activity.ivBarcodeImg = finder.findRequiredViewAsType(source, R.id.iv_barcode_img, "field 'ivBarcodeImg'", ImageView.class);
        activity.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        activity.tvBarCode = finder.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        activity.tvApplyStatus = finder.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);

        View view;
        // Looked up once as a plain View, so the same reference serves both the typed Button field
        // and the click listener.
        view = finder.findRequiredView(source, R.id.btn_test_commit, "field 'btnTestCommit' and method 'onClick'");
        activity.btnTestCommit = finder.castView(view, R.id.btn_test_commit, "field 'btnTestCommit'", Button.class);
        commitButtonView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so one quick burst of clicks
        // reaches onClick once rather than opening several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        // Taken before super.unbind(), so the clearing below works through this local reference
        // whatever the base does with this.target.
        T activity = this.target;

        super.unbind();

        activity.ivBarcodeImg = null;
        activity.tvProductName = null;
        activity.tvBarCode = null;
        activity.tvApplyStatus = null;
        activity.btnTestCommit = null;

        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
    }
}
