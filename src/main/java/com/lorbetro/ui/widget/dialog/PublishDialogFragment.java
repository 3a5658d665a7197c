/*
 * A dialog fragment with a single text field. newInstance stores the hint in the arguments, and
 * onCreateView inflates the layout, binds it with ButterKnife and shows the hint. onPublishClick
 * checks the input, hands it to the listener through NamePairListener.onPicked and then closes the
 * dialog.
 */
package com.lorbetro.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorbetro.R;

/**
 * 评论输入对话框
 *
 * The text given to newInstance is the input's hint. Publishing hands the trimmed input to the
 * listener and closes; empty input is refused with a toast and the dialog stays open.
 */
public class PublishDialogFragment extends BaseDialogFragment {

    EditText et_input;

    private NamePairListener publishListener;

    public static PublishDialogFragment newInstance(String text) {
        PublishDialogFragment fragment = new PublishDialogFragment();
        Bundle args = new Bundle();
        // Arguments survive the fragment being re-created, so the hint is kept here and read back
        // in onCreateView.
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener gets the comment text first; the dialog knows no reply target name, so the
     * second value is null.
     */
    public void setPublishListener(NamePairListener publishListener) {
        this.publishListener = publishListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, and theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_dialog_publish, container, false);
        ButterKnife.bind(this, v);
        et_input.setHint(getArguments().getString("text"));
        return v;
    }

    void onPublishClick() {
        // The input is trimmed first, so input made only of spaces counts as empty.
        String content = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.tip_comment_content_empty));
            return;
        }
        if (publishListener != null) {
            // A missing listener is allowed; the dialog still closes.
            publishListener.onPicked(content, null);
        }
        // Allowing state loss avoids an exception when the click arrives after the host's state
        // was saved.
        dismissAllowingStateLoss();
    }
}
