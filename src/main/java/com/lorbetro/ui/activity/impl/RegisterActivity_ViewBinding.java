/*
 * Binds RegisterActivity's five form fields after the parent binding and wires the send-code view
 * and the submit button to the activity's single onClick. The binding keeps its own references to
 * those two views so that unbind can detach their listeners after nulling the activity's fields.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity>
    extends LorbetroBaseActivity_ViewBinding<T> {
    
    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View sendCodesView;
    private View registerNowView;
    
    public RegisterActivity_ViewBinding(
        final T activity,
        Finder finder,
        Object source) {
        super(activity, finder, source);
        
        activity.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        View view;
        // A view that is both a field and a click target is looked up once without a type, then
        // cast for the field and reused for the listener.
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvSendCodes' and method 'onClick'");
        activity.tvSendCodes = finder.castView(view, R.id.tv_get_code, "field 'tvSendCodes'", TextView.class);
        sendCodesView = view;
        // DebouncingOnClickListener swallows rapid repeat taps and forwards the click to
        // activity.onClick, which switches on the view id.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onClick(view);
                }
            });
        activity.etCodes = finder.findRequiredViewAsType(source, R.id.et_yzm, "field 'etCodes'", EditText.class);
        activity.etPwd = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPwd'", EditText.class);
        // Uses the same lookup, cast and listener sequence as the send-code view above.
        view = finder.findRequiredView(source, R.id.btn_register, "field 'registerNow' and method 'onClick'");
        activity.registerNow = finder.castView(view, R.id.btn_register, "field 'registerNow'", Button.class);
        registerNowView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onClick(view);
                }
            });
    }
    
    @Override
    public void unbind() {
        // The local copy keeps a reference for the clearing below, whatever super.unbind() does to
        // this.target.
        RegisterActivity target = (RegisterActivity) this.target;
        
        super.unbind();
        
        target.etUsername = null;
        target.tvSendCodes = null;
        target.etCodes = null;
        target.etPwd = null;
        target.registerNow = null;
        
        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        sendCodesView.setOnClickListener(null);
        sendCodesView = null;
        registerNowView.setOnClickListener(null);
        registerNowView = null;
    }
}
