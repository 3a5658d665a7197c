/*
 * Comment-entry dialog. newInstance passes a hint text, and the input is checked for emptiness and
 * a 140-character limit. A valid trimmed entry goes to the listener set through
 * setPublishDialogListener before the dialog closes. The back key and taps on the root view hide
 * the keyboard and dismiss without submitting. Unlike the sibling dialogs, the listener is held in
 * a plain field, so it has to be set again on any new instance, including one rebuilt by the
 * system.
 */
package com.ixdanix.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.util.KeyBoardUtils;
import com.lorbetro.AppContext;
import com.lorbetro.R;

public class PublishDialogFragment extends BaseDialogFragment {
    /**
     * Static reference to the most recently created instance, overwritten by each newInstance
     * call.
     */
    private static PublishDialogFragment dialogFragment;
    EditText et_input;
    TextView tv_publish;
    RelativeLayout rl_input;
    private String text;

    public static PublishDialogFragment newInstance(String text) {
        dialogFragment = new PublishDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text argument becomes the input's hint in onViewCreated, not its initial content.
        text = getArguments().getString("text");

        setStyle(STYLE_NO_TITLE, R.style.DialogNoAnim);
        KeyBoardUtils.openKeybord(rl_input, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment builds its dialog before onCreateView, so getDialog is available here.
        // Touches outside the window cancel it.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.frag_dialog_publish, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ADJUST_RESIZE shrinks the dialog window when the soft keyboard opens, keeping the input
        // and publish button above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean isOK = false;
                // Acts only on back key events with repeat count 0. Returning true stops the
                // default cancel from also running, while other keys return false and pass
                // through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    KeyBoardUtils.closeKeybord(et_input, getContext());

                    dismissAllowingStateLoss();
                    isOK = true;
                }
                return isOK;
            }
        });
        et_input = (EditText) view.findViewById(R.id.et_input);
        tv_publish = (TextView) view.findViewById(R.id.tv_publish);
        rl_input = (RelativeLayout) view.findViewById(R.id.rl_input);
        et_input.setHint(text);
        view.findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text must be non-empty and at most 140 characters. For example, 141
                // characters shows the limit toast and keeps the dialog open for editing.
                String input = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    AppContext.showToastShort("请输入评论");
                } else if (input.length() > 140) {
                    AppContext.showToastShort("最多填写140个字");
                } else {
                    // With no listener set, the text is discarded and the dialog still closes.
                    if (publishDialogListener != null) {
                        publishDialogListener.doSubmitClick(input);
                        KeyBoardUtils.closeKeybord(et_input, getContext());
                    }

                    dismiss();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(et_input, getContext());
                dismissAllowingStateLoss();
            }
        });

    }

    private PublishDialogListener publishDialogListener;

    public void setPublishDialogListener(PublishDialogListener publishDialogListener) {
        this.publishDialogListener = publishDialogListener;
    }

    public interface PublishDialogListener {
        void doSubmitClick(String data);
    }
}
