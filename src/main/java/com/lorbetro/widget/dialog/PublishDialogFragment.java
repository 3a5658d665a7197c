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

import com.lorbetro.R;

/**
 * Comment input dialog. It shows a hint, and on send hands the text and the value it was opened
 * with to its listener. The dialog last shown is kept so a closing screen can dismiss it (a()).
 */
public class PublishDialogFragment extends BaseDialogFragment {
    private static PublishDialogFragment current;

    EditText et_input;
    TextView tv_publish_submit;
    TextView tvCommentPrompt;
    RelativeLayout container;

    private CommentSubmitListener submitListener;

    public static PublishDialogFragment newInstance(String hint, String extra) {
        PublishDialogFragment fragment = new PublishDialogFragment();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        args.putString("extra", extra);
        fragment.setArguments(args);
        current = fragment;
        return fragment;
    }

    /** Dismisses the dialog last shown, if it is still open. */
    public static void a() {
        if (current != null && current.getDialog() != null && current.getDialog().isShowing()) {
            current.dismissAllowingStateLoss();
        }
        current = null;
    }

    public void setOnCommentSubmitListener(CommentSubmitListener listener) {
        this.submitListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_dialog_publish_comment, parent, false);
        ButterKnife.bind(this, v);
        et_input.setHint(getArguments().getString("hint"));
        return v;
    }

    void onPublishClick() {
        String content = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.tip_comment_content_empty));
            return;
        }
        if (submitListener != null) {
            submitListener.onSubmit(content, getArguments().getString("extra"));
        }
        dismissAllowingStateLoss();
    }
}
