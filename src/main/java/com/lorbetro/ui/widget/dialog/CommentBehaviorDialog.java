/*
 * Popup of actions on a comment: report, copy and a third button that calls onDelete. The third
 * button and the bottom divider are hidden when the type is toSelf. Report and the third action
 * need a logged-in user from UserLocalStore; without one they open LoginActivity instead of
 * calling the callback. Any click dismisses the dialog, except when no callback was given, in
 * which case it only logs.
 */
package com.lorbetro.ui.widget.dialog;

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

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.impl.LoginActivity;

public class CommentBehaviorDialog extends Dialog {

    @BindView(R.id.v_dialog_comment_split_line_bottom)
    View vDialogCommentSplitLineBottom;
    @BindView(R.id.tv_dialog_comment_expose)
    TextView tvDialogCommentExpose;
    /**
     * Read once in onCreate to decide which buttons show.
     */
    private Type type;
    private CommentBehaviorCallback listener;

    public enum Type {
        toSelf, toOthers
    }

    @OnClick({R.id.tv_dialog_comment_report, R.id.tv_dialog_comment_copy, R.id.tv_dialog_comment_expose})
    public void onClick(View view) {
        // Without a callback the click is logged and the dialog stays open, since the early return
        // skips dismiss.
        if (listener == null) {
            LogUtil.error("not implement!");
            return;
        }
        // The user is read on every click, so a login completed while the dialog is open takes
        // effect on the next click.
        UserInfo2 currentUser = UserLocalStore.getUserInfo(AppContext.getInstance());
        switch (view.getId()) {
            // The report button invokes onReply on the callback.
            case R.id.tv_dialog_comment_report:
                if (currentUser == null) {
                    view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                } else
                    listener.onReply();
                break;
            // Copy needs no logged-in user.
            case R.id.tv_dialog_comment_copy:
                listener.onCopy();
                break;
            case R.id.tv_dialog_comment_expose:
                if (currentUser == null) {
                    view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                } else
                    listener.onDelete();
                break;
            default:
                break;
        }
        dismiss();
    }

    public CommentBehaviorDialog(Context context, Type type, CommentBehaviorCallback listener) {
        // The dialog is created with the app's myDialogStyle theme.
        super(context, R.style.myDialogStyle);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and bound against the inflated view, which becomes
        // the content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment_behavior, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // For toSelf the third button and its divider are hidden, leaving report and copy.
        if (type == Type.toSelf) {
            tvDialogCommentExpose.setVisibility(View.GONE);
            vDialogCommentSplitLineBottom.setVisibility(View.GONE);
        }
    }
}
