/*
 * A dialog fragment without a title that shows a prompt, reads a comment and hands it with its
 * reply target to a CommentSubmitListener. newInstance stores both strings in the arguments,
 * onCreateView binds the views and shows the prompt, and the publish handler reads the reply
 * target back from those same arguments.
 */
package com.lorbetro.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbetro.R;

/**
 * 评论输入对话框
 *
 * The prompt given to newInstance is shown above the input. Publishing hands the trimmed text and
 * the reply target given to newInstance to the listener and closes; empty text is refused with a
 * toast and the dialog stays open.
 */
public class PublishDialogFragment extends BaseDialogFragment {

    /**
     * Holds the instance made by the latest newInstance call; each call replaces it.
     */
    private static PublishDialogFragment dialogFragment;

    /**
     * These views are set when onCreateView binds the layout, and the unbind in onDestroyView
     * clears them again.
     */
    EditText et_input;
    TextView tv_publish_submit;
    TextView tvCommentPrompt;
    RelativeLayout container;

    private CommentSubmitListener commentSubmitListener;
    private Unbinder unbinder;

    public static PublishDialogFragment newInstance(String prompt, String replyTarget) {
        dialogFragment = new PublishDialogFragment();
        Bundle args = new Bundle();
        args.putString("prompt", prompt);
        args.putString("replyTarget", replyTarget);
        // The strings go in the arguments rather than in fields, so the platform can restore them
        // when it recreates the fragment.
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Lets go of the last dialog made, so it does not outlive the activity that showed it.
     */
    public static void a() {
        dialogFragment = null;
    }

    public void setCommentSubmitListener(CommentSubmitListener commentSubmitListener) {
        this.commentSubmitListener = commentSubmitListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_dialog_publish_comment, parent, false);
        unbinder = ButterKnife.bind(this, v);
        tvCommentPrompt.setText(getArguments().getString("prompt"));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Trimming makes a text of only spaces count as empty, so it gets the toast and the dialog
     * stays open; with no listener set, the text is dropped but the dialog still closes.
     */
    void onPublishClick() {
        String content = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.tip_comment_content_empty));
            return;
        }
        if (commentSubmitListener != null) {
            commentSubmitListener.onSubmit(content, getArguments().getString("replyTarget"));
        }
        dismissAllowingStateLoss();
    }
}
