/*
 * Shows a text input dialog with cancel and confirm buttons, prefilled with the constructor's text
 * and with the cursor at its end. The layout is inflated only in onCreate, where initViews reads
 * imeActionEnabled and listener once. For Done/Enter handling, enableImeAction and setListener
 * must therefore be called before the dialog is first shown, though a listener set later still
 * works for the confirm button. Confirm hands the current text to the listener without dismissing,
 * while cancel or back just dismisses. The soft keyboard is toggled on a timer shortly after the
 * views are set up.
 */
package com.lorbetro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class EditDialog extends Dialog {

    private Context context;
    private String initialText = "";
    EditText editText;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Read only in initViews; true switches the keyboard action to Done and routes Done and Enter
     * to the listener.
     */
    private boolean imeActionEnabled = false;

    EditDialogListener listener = null;

    public EditDialog(Context context, int theme, String initialText) {
        super(context, theme);
        this.initialText = initialText;
        this.context = context;
    }

    public void enableImeAction() {
        imeActionEnabled = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after this line, since findViewById needs the content to be
        // set.
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_edit, null));

        initViews();
        bindListeners();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after showing still gets the
                // text; nothing dismisses here, which leaves closing to the listener.
                if (listener != null) {
                    String text = editText.getText().toString();
                    listener.onConfirm(text);
                }

            }
        });
    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.et_dlg_edit_input);
        cancelButton = (TextView) findViewById(R.id.dlg_edit_cancel);
        confirmButton = (TextView) findViewById(R.id.dlg_edit_confirm);

        // A null initial text leaves the field empty. Otherwise the cursor sits after the last
        // character, e.g. at index 5 for "hello".
        if (initialText != null) {
            editText.setText(initialText);
            editText.setSelection(initialText.length());
        }

        if (imeActionEnabled) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // If no listener is set by this point, neither key handler is installed, even if a
            // listener is set later.
            if (listener != null) {
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only key-down events of DPAD_CENTER or ENTER confirm, and returning true
                        // consumes them; every other key falls through with false.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_CENTER:
                                case KeyEvent.KEYCODE_ENTER:
                                    String text = editText.getText().toString();
                                    listener.onConfirm(text);
                                    return true;
                                default:
                                    break;
                            }
                        }
                        return false;
                    }
                });
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Handles the soft keyboard's Done action, which setImeOptions above
                        // requested.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String text = editText.getText().toString();
                            listener.onConfirm(text);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        showKeyboard();
    }

    public void setListener(EditDialogListener listener) {
        this.listener = listener;
    }

    private void showKeyboard() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Runs 200 ms later on the Timer's own thread. toggleSoftInput flips the keyboard state,
        // so the keyboard is shown only if it is hidden at that moment.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses even if the dialog has been made non-cancelable, where the superclass call
        // does nothing.
        dismiss();
    }
}
