/*
 * Bottom-sheet confirmation with a tip text and cancel and confirm buttons. The constructor
 * inflates the layout and binds the views, so tv_tips and btn_sure exist before setTipsType runs;
 * newInstance does both in that order. Clicks reach onClick. Cancel goes to the cancel listener,
 * or dismisses the dialog if there is none. Confirm goes to the confirm listener and then
 * dismisses.
 */
package com.lorbetro.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;

public class BottomConfirmDialog extends BottomSheetDialog implements View.OnClickListener {
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    @BindView(R.id.tv_dialog_msg_tips)
    TextView tv_tips;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    public BottomConfirmDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setContentView(R.layout.dialog_msg_tips);
        // Binding must follow setContentView because the lookup searches the content just set;
        // setTipsType depends on the fields filled here.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // When a cancel listener is set, the dialog is not dismissed here; closing it is
                // left to that listener.
                if (cancelListener == null) {
                    dismiss();
                } else {
                    cancelListener.onCancel();
                }
                break;
            case R.id.btn_sure:
                // Without a confirm listener the click only logs, and the dialog stays open.
                if (confirmListener == null) {
                    Logger2.d("onConfirmListener is null");
                } else {
                    confirmListener.onConfirm();
                    dismiss();
                }
                break;
        }
    }

    public BottomConfirmDialog setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
        // Returns this so the call can be chained after newInstance.
        return this;
    }

    // Sets the tip text and the confirm button label for the given type; unknown types change nothing.
    public void setTipsType(int type) {
        switch (type) {
            case 0:
                tv_tips.setText("确定将该清单移出吗?");
                btn_sure.setText("移出");
                break;
            case 1:
                tv_tips.setText("确定要将选中商品移出清单?");
                btn_sure.setText("移出");
                break;
            case 2:
                tv_tips.setText("确定退出当前帐号吗?");
                btn_sure.setText("确定");
                break;
        }
    }

    /**
     * Example: newInstance(ctx, 5) still builds the dialog, but the layout's default text stays
     * because setTipsType ignores 5.
     */
    public static BottomConfirmDialog newInstance(Context context, int tipsType) {
        BottomConfirmDialog dialog = new BottomConfirmDialog(context);
        dialog.setTipsType(tipsType);
        return dialog;
    }
}
