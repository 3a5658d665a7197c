/*
 * Settings screen with entries to check for an update, open the about and protocol pages, and log
 * out. onCreateView inflates the layout once and reuses it; onViewCreated then injects views,
 * wires clicks, shows the logout entry only for a logged-in user and registers a receiver that
 * refreshes that entry. The update path runs showCheckUpDia, checkUpdate, showConUpDia and
 * updateApp through BDAutoUpdateSDK callbacks. Download progress goes to handler, which updates
 * one notification under notifyId using the mBuilder and mNotificationManager created in initView.
 */
package com.lorbetro.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.bean.User;
import com.lorbetro.ui.dialog.CheckUpDialog;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;

public class SettingFragment extends BaseFragment {

    /**
     * The same id is used to notify and to cancel, so progress updates replace one notification
     * and the later cancel removes it.
     */
    int notifyId = 102;
    NotificationManager mNotificationManager;
    /**
     * One builder is shared by onStart and every progress update, so title, ticker and progress
     * set earlier carry into later builds.
     */
    NotificationCompat.Builder mBuilder;
    Notification notification;
    public boolean isPause = false;

    @InjectView(R.id.rl_check)
    View rlCheck;

    @InjectView(R.id.rl_protocol)
    View rlPortocol;

    @InjectView(R.id.tv_version)
    TextView tvVersion;

    @InjectView(R.id.rl_about)
    View rlAbout;

    @InjectView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Recreated in every onCreateView; shown while an update check runs and dismissed by the check
     * callback or at once when offline.
     */
    CheckUpDialog dialog;
    private LayoutInflater mInflater;
    private User mUser;
    /**
     * Kept across view recreations so the layout is inflated only once per fragment instance.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        }
        // A reused root view may still be attached to the previous container; Android refuses to
        // add a view that already has a parent, so it is detached first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        dialog =new CheckUpDialog(getContext());
        mInflater = inflater;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.inject(this,view);
        initView(view);
        initUserData();
        registerBroadcast();
    }

    /**
     * Both actions go to the same receiver, which refreshes the logout entry.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("intent_action_logout");
        filter.addAction("intent_action_user_change");

        getActivity().registerReceiver(mReceiver,filter);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void initView(View view) {


        // Manager and builder must exist before handler or the download callbacks touch them.
        mNotificationManager =
                (NotificationManager)  getActivity().getSystemService(getContext().NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getActivity());
        notification = mBuilder.build();


        rlCheck.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlPortocol.setOnClickListener(this);
        tvLogout.setOnClickListener(this);

        String version = TDevice.getVersionName();

        // Shows the version label, a space, then the version name reported by TDevice.
        tvVersion.setText(getString(R.string.youke_version) + " "+version);
    }

    public void initUserData() {
        mUser = AppContext.getInstance().getLoginUser();
        // Without a login user the logout entry is hidden; initUserData runs again on each logout
        // or user-change broadcast.
        if(mUser == null){

            tvLogout.setVisibility(View.GONE);
        }else {
            tvLogout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_check:
                showCheckUpDia();
                break;
            case R.id.tv_logout:
                // Confirming clears the stored login and broadcasts intent_action_logout, which
                // mReceiver answers by hiding the logout entry.
                Dialog d = new AlertDialog.Builder(getActivity())
                        .setTitle("确定要退出吗？")
                        .setCancelable(true)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppContext.getInstance().cleanLoginInfo();
                                Intent intent_logout = new Intent("intent_action_logout");

                                getActivity().sendBroadcast(intent_logout);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                d.show();
                break;
            case R.id.rl_about:
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.ABOUT);
                break;
            case R.id.rl_protocol:
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.PROTOCOL);
                break;
        }
    }

    private void showCheckUpDia() {
        // Not cancelable, so the user cannot dismiss it while the check runs; code always closes
        // it, either in the callback or in the offline branch.
        dialog.setCancelable(false);
        dialog.setView(R.layout.checkupdate_dia);
        dialog.show();
        if (isNetworkConnected(getContext())) {
            checkUpdate();
        }else{
            AppContext.showToast(R.string.tip_no_internet);
            dialog.dismiss();
        }

    }


    private void showConUpDia(final AppUpdateInfo info) {
        new AlertDialog.Builder(getContext())
                .setIcon(R.drawable.app_0000_round1)
                .setTitle(R.string.check_up)
                .setMessage(R.string.checked_newersion)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateApp(info);
                    }
                }).setNegativeButton("取消",null).create().show();
    }

    private void checkUpdate() {
        // When both results are null the app is current; otherwise the confirm dialog appears and
        // passes info on to updateApp.
        BDAutoUpdateSDK.cpUpdateCheck(getContext(), new CPCheckUpdateCallback() {
            @Override
            public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall installInfo) {
                dialog.dismiss();
                if (info == null && installInfo == null) {
                    AppContext.showToast(R.string.this_is_newversion);
                } else {
                    showConUpDia(info);
                }
            }
        });
    }

    private void updateApp(AppUpdateInfo info) {

        BDAutoUpdateSDK.cpUpdateDownload(getContext(), info, new CPUpdateDownloadCallback() {
            @Override
            public void onStop() {
            }

            @Override
            public void onStart() {

                // Only fills the shared builder; nothing is posted until handler receives a
                // percent.
                mBuilder.setContentText("").setContentTitle("下载中");
                mBuilder.setTicker("开始下载");
                AppContext.showToast("开始下载");
            }

            @Override
            public void onPercent(final int percent, long rcvLen, long fileSize) {
                // Each percent up to 100 is sent as a message to handler, so the notification is
                // updated on the thread handler belongs to.
                if(percent <= 100){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = handler.obtainMessage();
                            msg.obj = percent;
                            handler.sendMessage(msg);
                        }
                    }).start();
                }
            }

            @Override
            public void onFail(Throwable error, String content) {
                AppContext.showToast("下载失败");
            }

            @Override
            public void onDownloadComplete(String apkLocalPath) {
                // Starts the install, then cancels the progress notification one second (1000 ms)
                // later.
                BDAutoUpdateSDK.cpUpdateInstall(getContext(), apkLocalPath);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mNotificationManager.cancel(notifyId);
                    }

                }, 1000);

            }
        });
    }
    /**
     * Created with the fragment on the thread that constructs it. Only multiples of 5 refresh the
     * notification: 37 is skipped, while 40 sets the title to "下载中40%" and the bar to 40 of 100. A
     * value above 100 switches to the completed text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int percent = (Integer) msg.obj;
            if(percent <= 100){
                if (percent % 5 == 0 ) {
                    mBuilder.setContentTitle("下载中" + percent + "%");
                    // getContext is null once the fragment is detached, and then the click intent
                    // is not set.
                    if (getContext() != null) {
                        mBuilder.setContentIntent(getDefalutIntent());
                    }
                    mBuilder.setSmallIcon(R.drawable.app_logo);
                    //更新进度条
                    mBuilder.setProgress(100, percent, false);
                    mNotificationManager.notify(notifyId, mBuilder.build());
                }
            }else{
                mBuilder.setContentText("下载完成")
                        .setContentTitle("下载完成");
                mNotificationManager.notify(notifyId, mBuilder.build());
            }
        }
    };
    /**
     * 获得一个PendingIntent 用于点击通知时候获取intent
     */
    public PendingIntent getDefalutIntent() {
        // Clicking the notification fires an empty Intent under request code 1.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 1, new Intent(), 32);

        return pendingIntent;
    }


    /**
     * Returns false for a null context or when there is no active network, otherwise the active
     * network's availability.
     */
    public boolean  isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Both actions rerun initUserData, which rereads the login user and shows or hides the logout
     * entry.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("intent_action_logout")) {
                initUserData();
            }

            if(action.equals("intent_action_user_change")){
                initUserData();
            }
        }

    };
}
