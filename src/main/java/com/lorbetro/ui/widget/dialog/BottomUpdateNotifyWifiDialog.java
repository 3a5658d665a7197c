/*
 * Bottom sheet that asks how to proceed with a download described by a DownloadConfig, offering
 * "continue", "always" or "cancel". onCreate sets the layout and binds views before
 * refreshGoonText fills the continue label with the data size from DownloadSettingsUtil. Every
 * button dismisses the sheet. "Continue" starts the download with false, "always" with true, and
 * "cancel" does nothing else.
 */
package com.lorbetro.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.model.beans.update.DownloadConfig;
import com.lorbetro.utils.DownloadSettingsUtil;

public class BottomUpdateNotifyWifiDialog extends BottomSheetDialog {

    @BindView(R.id.tv_dialog_bottom_update_goon)
    TextView tvDialogBottomUpdateGoon;
    private DownloadConfig updateInfo;

    public BottomUpdateNotifyWifiDialog(@NonNull Context context,@NonNull DownloadConfig updateInfo) {
        super(context);
        this.updateInfo=updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_update_notify_wifi);
        ButterKnife.bind(this);
        refreshGoonText();
        // Stretches the dialog window to match the parent in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void refreshGoonText(){
        String length= DownloadSettingsUtil.getDataUsageText(updateInfo);
        // A null size leaves the label text from the layout unchanged.
        if(length!=null){
            String text="使用数据流量下载("+length+")";
            tvDialogBottomUpdateGoon.setText(text);
        }
    }

    @OnClick({R.id.tv_dialog_bottom_update_goon, R.id.tv_dialog_bottom_update_always, R.id.tv_dialog_bottom_update_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_bottom_update_goon:
                // The start flag is false here and true only for the always button.
                DownloadSettingsUtil.create(updateInfo).start(false);
                break;
            case R.id.tv_dialog_bottom_update_always:
                DownloadSettingsUtil.create(updateInfo).start(true);
                break;
            case R.id.tv_dialog_bottom_update_cancel:
                break;
        }
        // Reached from every button, so the sheet always closes after a choice.
        dismiss();
    }
}
