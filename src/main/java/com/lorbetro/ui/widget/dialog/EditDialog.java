/*
 * Text entry dialog. The constructor stores the starting text. onCreate inflates the layout, fills
 * the field, wires optional keyboard submission and the two buttons, and then schedules the soft
 * keyboard to open. Submitted text goes to a StringSelectListener. The dialog closes itself only
 * on cancel or back, so the listener decides whether to dismiss after a confirm. enableDoneAction
 * and setConfirmListener must both be called before the dialog is first created for keyboard
 * submission to be wired.
 */
package com.lorbetro.ui.widget.dialog;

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

import com.lorbetro.R;

/**
 * 输入框
 */

public class EditDialog extends Dialog{

    private Context context;
    private String initialText = "";
    private boolean doneActionEnabled = false;
    EditText editText;
    StringSelectListener confirmListener = null;
    private TextView cancelButton;
    private TextView confirmButton;


    public EditDialog(Context context, int styleRes,String initialText) {
        super(context, styleRes);
        this.initialText = initialText;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        View view = mInflater.inflate(R.layout.dialog_edit_layout, null);
        setContentView(view);
        bindViews();
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    private void bindViews(){
        editText = (EditText) findViewById(R.id.et_txt);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton = (TextView) findViewById(R.id.tv_sure);

        // A null initial text leaves the field empty. Otherwise the cursor goes to the end; for
        // example, "abc" gives selection 3.
        if (initialText != null){
            editText.setText(initialText);
            editText.setSelection(initialText.length());
        }

        // Both flags are read only here, during onCreate, so calling enableDoneAction or
        // setConfirmListener later adds no keyboard wiring. Keyboard submission needs both.
        if (doneActionEnabled){
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            if (confirmListener != null){
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only key-down is handled, so one Enter press submits once rather than
                        // again on key-up. Returning true consumes the key.
                        if ( event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_CENTER:
                                case KeyEvent.KEYCODE_ENTER:
                                    String txt = editText.getText().toString();
                                    confirmListener.onSelected(txt);
                                    return  true;
                            }
                        }
                        return false;
                    }
                });
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Covers soft keyboards that report the done action instead of sending an
                        // Enter key event.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String txt = editText.getText().toString();
                            confirmListener.onSelected(txt);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
        focusInput();
    }

    /**
     * Cancel only dismisses. Confirm forwards the current text without dismissing, and does
     * nothing if no listener is set. The confirm listener is read at click time, so setting it
     * after showing still works for the button.
     */
    private void bindListeners(){
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null){
                    String txt = editText.getText().toString();
                    confirmListener.onSelected(txt);
                }
            }
        });
    }

    /**
     * 获得焦点
     */
    private void focusInput(){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The keyboard is toggled 200 ms after onCreate, on the Timer's own background thread.
        // Toggling opens it when it is hidden.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200L);
    }

    public void enableDoneAction(){
        doneActionEnabled = true;
    }

    public void setConfirmListener(StringSelectListener listener){
        this.confirmListener = listener;
    }

}
