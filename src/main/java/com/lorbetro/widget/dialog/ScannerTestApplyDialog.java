/*
 * Shows a cancelable bottom sheet with how many people have applied to test a product,
 * highlighting the count, and reports taps on the confirm view to an ApplyListener. The
 * constructor inflates and binds the layout, so showApplyCount works right after construction. The
 * listener can be set at any time; a tap with none set does nothing.
 */
package com.lorbetro.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;

public class ScannerTestApplyDialog extends BottomSheetDialog {

  @BindView(R.id.apply_count)
  TextView   applyCount;
  /**
   * Optional and replaceable through setListener; read at tap time, so the latest one set receives
   * the tap.
   */
  private ApplyListener listener ;

  @OnClick(R.id.confirm)
  public void onClick() {
    if (listener!= null){
      listener.onApply();
    }
  }

  public ScannerTestApplyDialog(@NonNull Context context) {
    super(context);
    // The layout must be set before ButterKnife.bind, since binding looks the views up in it.
    setContentView(R.layout.dialog_apply_test);
    ButterKnife.bind(this);
    setCancelable(true);

  }

  /**
   * For count 12 the text is "已有 12 人提测该商品" and the span covers indices 3 to 5, which is "12". A
   * negative count such as -5 gives a span length of 2, which includes the minus sign.
   */
  public void showApplyCount(int count){
    SpannableString spannableString = new SpannableString("已有 " + count + " 人提测该商品");
    // the count starts right after the 3-character prefix
    spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccent)),3,
        3+(count + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    applyCount.setText(spannableString);
  }

  public void setListener(ApplyListener listener) {
    this.listener = listener;
  }
}
