/*
 * Bottom sheet asking how an update download should proceed with respect to Wi-Fi. onCreate
 * inflates the layout, binds the views, fills the continue option with the data-usage text from
 * DownloadSettingsUtil, and stretches the window to full size. Each of the three options dismisses
 * the dialog. Two of them first set the wifi-only flag on the download settings for the given
 * config.
 */
package com.lorbetro.widget.dialog;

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
import com.lorbetro.update.DownloadSettingsUtil;
import com.lorbetro.model.beans.update.DownloadConfig;

public class BottomUpdateNotifyWifiDialog extends BottomSheetDialog {
    private DownloadConfig downloadConfig;

    @BindView(R.id.tv_dialog_bottom_update_goon)
    TextView tvDialogBottomUpdateGoon;

    public BottomUpdateNotifyWifiDialog(@NonNull Context context,@NonNull DownloadConfig config) {
        super(context);
        downloadConfig = config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_update_notify_wifi);
        ButterKnife.bind(this);
        // Must run after bind, since it writes into tvDialogBottomUpdateGoon.
        showDataUsageText();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void showDataUsageText() {
        String dataUsage = DownloadSettingsUtil.getDataUsageText(downloadConfig);
        // When no data-usage text is available, the layout's own label stays.
        if (dataUsage != null) {
            String text = "使用数据流量下载(" + dataUsage + ")";
            tvDialogBottomUpdateGoon.setText(text);
        }
    }

    @OnClick({R.id.tv_dialog_bottom_update_goon, R.id.tv_dialog_bottom_update_wifi_only, R.id.tv_dialog_bottom_update_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_bottom_update_goon:
                DownloadSettingsUtil.getDownloadSettings(downloadConfig).setWifiOnly(false);
                break;
            case R.id.tv_dialog_bottom_update_wifi_only:
                DownloadSettingsUtil.getDownloadSettings(downloadConfig).setWifiOnly(true);
                break;
            case R.id.tv_dialog_bottom_update_cancel:
                // Cancel leaves the settings untouched and only dismisses.
                break;
        }
        dismiss();
    }
}
