/*
 * Bottom sheet that asks the user to confirm removing a list, removing selected goods, or signing
 * out. The constructor inflates the layout and binds the views. create then sets the prompt text
 * for a type code. Button clicks reach onClick through the binding's debounced listeners, and
 * onClick forwards them to the stored listeners. setType reads the bound views, so it only works
 * after the constructor has run, which create ensures.
 */
package com.lorbetro.ui.widget.dialog;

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
import com.lorbetro.androidlib.util.LogUtil;

/**
 * 底部弹出的确认框
 * 不要直接使用 使用  {@link BottomConfirmDialog#create}
 */

public class BottomConfirmDialog extends BottomSheetDialog implements View.OnClickListener{

    private ConfirmListener cancelListener;
    private CancelListener confirmListener;

    @BindView(R.id.tv_tips) TextView tv_tips;
    @BindView(R.id.btn_sure) Button btn_sure;

    /**
     * The content must be set before ButterKnife.bind, because binding looks up tv_tips and
     * btn_sure inside the dialog's view tree.
     */
    public BottomConfirmDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setContentView(R.layout.view_confirm_cancel);
        ButterKnife.bind(this);

    }

    /**
     * 创建 BottomConfirmDialog
     * @param type 0 为移出清单   1 为移出选中商品  2为退出当前账号
     */
    public static BottomConfirmDialog create(Context context,int type){
        BottomConfirmDialog dialog = new BottomConfirmDialog(context);
        dialog.setType(type);
        return dialog;
    }

    public BottomConfirmDialog setConfirmListener(CancelListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public void setType(int type){
        switch (type){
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
            default:break;
        }
    }



    /**
     * The cancel button dismisses only when no cancel-side listener is held; otherwise closing is
     * left to that listener. With no listener set through setConfirmListener, the sure button only
     * logs an error. With one set, it calls that listener's onCancel method and then dismisses.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                if (cancelListener == null){
                    this.dismiss();
                } else {
                    cancelListener.onConfirm();
                }

                break;
            case R.id.btn_sure:
                if (confirmListener == null){
                    LogUtil.error("onConfirmListener is null");
                } else {
                    confirmListener.onCancel();
                    this.dismiss();
                }

                break;
            default:
                break;
        }
    }
}
