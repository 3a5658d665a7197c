/*
 * Comment action dialog with copy, report and expose options that report to a
 * CommentActionListener. onCreate inflates the layout, binds the views, and for toSelf hides the
 * expose option and its divider. With no listener set, clicks only log. Otherwise copy and expose
 * first require a user from UserManager and start LoginActivity if there is none. Each click
 * handled with a listener dismisses the dialog.
 */
package com.lorbetro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.application.AppContext;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.ui.activity.impl.LoginActivity;

public class CommentBehaviorDialog extends Dialog {

    private CommentBehaviorDialog$Type type;
    private CommentActionListener listener;

    @BindView(R.id.v_bottom_split_line)
    View vDialogCommentSplitLineBottom;
    @BindView(R.id.tv_expose)
    TextView tvDialogCommentExpose;

    public CommentBehaviorDialog(Context context, CommentBehaviorDialog$Type type, CommentActionListener listener) {
        super(context, R.style.MyDialogStyle);

        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_action_dialog, null);
        setContentView(v);
        // Binds against the inflated view, which must happen before the visibility changes below
        // use the fields.
        ButterKnife.bind(this, v);
        if(type == CommentBehaviorDialog$Type.toSelf){
            tvDialogCommentExpose.setVisibility(View.GONE);
            vDialogCommentSplitLineBottom.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_copy, R.id.tv_report, R.id.tv_expose})
    public void onClick(View view) {
        // With no listener, the dialog is also left open.
        if (listener == null) {
            Logger2.d("not implement!");
        } else {
            // The user is looked up on every click through the application context; a null result
            // is treated as not logged in.
            UserInfo2 info = UserManager.getUserInfo(AppContext.getContext());
            switch (view.getId()) {
                case R.id.tv_copy:
                    if (info == null) {
                        view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                    } else {
                        listener.onCopy();
                    }
                    break;
                case R.id.tv_report:
                    // Report calls onReply and, unlike the other options, does not check for a
                    // user.
                    listener.onReply();
                    break;
                case R.id.tv_expose:
                    if (info == null) {
                        view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                    } else {
                        // Expose calls onDelete on the listener.
                        listener.onDelete();
                    }
                    break;
            }
            dismiss();
        }
    }
}
