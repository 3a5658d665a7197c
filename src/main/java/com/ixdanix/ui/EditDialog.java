/*
 * Shows a dialog for editing a description that is prefilled with a given text, and opens the soft
 * keyboard shortly after its views are bound. When the OK view is tapped, it hands the edited text
 * to a registered listener. onCreate inflates the layout, then initViews binds the fields and
 * fills the text, and only then initListener wires the buttons, since the click handlers use those
 * fields. Cancel and back dismiss the dialog, but OK does not dismiss it by itself.
 */
package com.ixdanix.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbetro.R;

import java.util.Timer;
import java.util.TimerTask;

public class EditDialog extends Dialog {

    private EditText et_desc_dialog;
    /**
     * Initial text; when the constructor receives null, the edit field keeps whatever the layout
     * gives it.
     */
    private String descText = "";

    private TextView tv_dialog_cancle;
    private TextView tv_dialog_ok;

    /**
     * Receives the OK tap; while none is set, tapping OK does nothing.
     */
    private OnNegaviClickListener mOnNegaviClickListener = null;
    private Context mContext;

    public EditDialog(Context context, int themeResId, String originDesc) {
        super(context, themeResId);
        descText = originDesc;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View main = LayoutInflater.from(mContext).inflate(R.layout.dialog_et, null) ;
        this.setContentView(main);
        initViews();
        initListener();
    }

    private void initListener() {
        tv_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so the listener gets what the user typed rather
                // than the original description.
                if (mOnNegaviClickListener != null ) {
                    String desc = et_desc_dialog.getText().toString();
                    mOnNegaviClickListener.clickOk(v , desc) ;
                }
            }
        });
    }

    private void initViews() {
        et_desc_dialog = (EditText) findViewById(R.id.et_desc_dialog);
        tv_dialog_cancle = (TextView) findViewById(R.id.tv_dialog_cancle);
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        if(descText!=null) {
            et_desc_dialog.setText(descText);
            // Places the cursor after the last character so typing continues at the end of the
            // prefilled text.
            et_desc_dialog.setSelection(descText.length());
        }
        showInput();
    }

    public void setOnNegaviClickListener(OnNegaviClickListener onNegaviClickListener){
        mOnNegaviClickListener = onNegaviClickListener ;
    }

    public interface OnNegaviClickListener {
        public void clickOk(View v, String content);
    }


    private void showInput() {
        et_desc_dialog.setFocusable(true);
        et_desc_dialog.setFocusableInTouchMode(true);

        // The keyboard toggle runs 200 ms later on a Timer thread, after the field has been made
        // focusable and the dialog has had time to appear.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_desc_dialog.getContext().getSystemService
                (Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
