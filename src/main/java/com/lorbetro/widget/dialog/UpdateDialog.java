package com.lorbetro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.NetworkUtils;
import com.lorbetro.config.AppConfig;
import com.lorbetro.model.beans.update.DownloadConfig;
import com.lorbetro.utils.DownloadSettingsUtil;

public class UpdateDialog extends Dialog {

  @BindView(R.id.tv_app_update_size)
  TextView        size;
  @BindView(R.id.tv_app_update_content)
  TextView        content;
  @BindView(R.id.tv_app_update_title)
  TextView        title;
  private DownloadConfig updateInfo;

  public UpdateDialog(Context context, DownloadConfig info) {
    super(context, R.style.AppUpdateDialog);
    this.updateInfo = info;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because Android rejects window features requested after
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_update);
    ButterKnife.bind(this);
    // Runs after bind because it writes to the bound TextViews.
    showUpdateInfo();
  }

  private void showUpdateInfo() {
    String sizeStr = DownloadSettingsUtil.formatSize(updateInfo);
    title.setText("发现新版本 " + updateInfo.getVersion());
    size.setText("大小：" + sizeStr);
    content.setText(updateInfo.getFeatures());
  }

  @OnClick({R.id.tv_app_update_cancel, R.id.tv_app_update_sure})
  public void onClick(View view) {
    // The cancel button has no case, so it only dismisses.
    switch (view.getId()) {
      case R.id.tv_app_update_sure:
        boolean wifi = NetworkUtils.isWifi(getContext());
        // Downloads at once only on Wi-Fi with showWifiDialog off. In every other case the Wi-Fi
        // notice dialog opens instead.
        if (wifi && !AppConfig.showWifiDialog) {
          DownloadSettingsUtil.create(updateInfo).start(true);
        }else {
          BottomUpdateNotifyWifiDialog dialog = new BottomUpdateNotifyWifiDialog(getContext(), updateInfo);
          dialog.show();
        }
        break;
    }
    // Closes this dialog for both buttons, including when the notice dialog has just been shown.
    dismiss();
  }
}
