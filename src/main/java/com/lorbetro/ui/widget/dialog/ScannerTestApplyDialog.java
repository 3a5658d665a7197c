/*
 * Bottom sheet that shows how many people have applied, with the number highlighted, and reports
 * taps on apply_check to an ActionListener. The dialog stays open after a tap, and with no
 * listener set the tap does nothing.
 */
package com.lorbetro.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;

public class ScannerTestApplyDialog extends BottomSheetDialog{

    private ActionListener listener;

    @BindView(R.id.applyCount)
    TextView applyCount;

    public ScannerTestApplyDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_scanner_test_apply);
        ButterKnife.bind(this);
        setCancelable(true);
    }

    /**
     * Must run after the constructor, which binds applyCount. For a count of 12, the text is the
     * prefix followed by "12" at indices 3 to 5, so the span covers exactly those two characters.
     * A negative count such as -5 also colors its minus sign.
     */
    public void showApplyCount(int count){
        SpannableString ss = new SpannableString("已有 "+count+" 人提测该商品");
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color.primary));
        // highlight the number that follows the 3-character prefix
        ss.setSpan(span, 3, 3 + (""+count).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyCount.setText(ss);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.apply_check)
    public void onClick(){
        if(listener != null){
            listener.onAction();
        }
    }
}
