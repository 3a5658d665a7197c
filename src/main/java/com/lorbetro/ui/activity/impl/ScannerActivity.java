/*
 * Runs the camera scan screen around the scan view's lifecycle. onStart starts the camera, arms
 * spotting after 200 ms and loads the beep, and onStop stops the camera. Each decoded text that is
 * all digits plays the beep, shows a wait dialog and goes to the presenter through setMessage. Any
 * other text shows a toast and re-arms scanning. Manual entry opens InputBarCodeActivity with
 * request code 666, and a RESULT_OK reply carrying data goes to presenter.setResult. The presenter
 * and the sound pool are created in initView, and the pool is released in onDestroy.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.ui.activity.contract.ResultIntentView;
import com.lorbetro.ui.activity.contract.ScannerView;

import java.util.regex.Pattern;

/**
 * Camera scan screen. It registers itself as the scan view's delegate, so
 * onScanQRCodeOpenCameraError() reports a camera failure and onScanQRCodeSuccess(String) receives
 * each decoded text.
 */
public class ScannerActivity extends LorbetroBaseActivity implements ScannerView, QRCodeView.Delegate {

    @BindView(R.id.zbarview)
    QRCodeView mQRCodeView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Sound handle from soundPool.load, replaced on every onStart and used by playBeep.
     */
    private int soundId;
    private SoundPool soundPool;

    private ResultIntentView presenter;

    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("扫一扫");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        // setDelegate must run before any decode, or neither onScanQRCodeSuccess nor the
        // camera-error callback is reached.
        mQRCodeView = (QRCodeView) findViewById(R.id.zbarview);
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void initView() {
        // The pool holds one stream on the music audio stream; the last argument is the
        // sample-rate converter quality.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); //参数1 最多支持播放音频的数量
        presenter = new BarcodeScanPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void setupStatusBar() {

    }

    public ScannerActivity asActivity() {
        return this;
    }

    @Override
    public Object getPresenter() {
        return asActivity();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.error("打开相机出错");
        showToast("打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.debug("result:" + result);
        //需要判断是否为条形码
        if (Pattern.compile("[0-9]*").matcher(result).matches()) {
            //播放提示音
            playBeep();
            //查询网络
            showWaitDialog("查询中...");
            // Unlike the else branch, this branch does not call restartScan, so scanning resumes
            // only when restartScan is called later.
            presenter.setMessage(result);
        } else {
            showToast("暂时只支持条码哦");
            restartScan();
        }

        // Runs after either branch, so every decoded text vibrates.
        vibrate2();
    }


    @Override
    public void restartScan() {
        // Resumes spotting after a 200 ms delay.
        mQRCodeView.startSpotDelay(200);
    }

    /* sound play */
    public void playBeep() {
        // Plays at half volume on both channels, priority 1, no loop (0) and normal rate (1).
        soundPool.play(soundId, 0.5f, 0.5f, 1, 0, 1);
    }

    /* Vibrate */
    public void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the request check, so the scan frame is shown again for any result,
        // including a cancelled entry.
        mQRCodeView.showScanRect();
        //条形码处理消息
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            presenter.setResult(data);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is released whenever the screen leaves view; onStart opens it again.
        mQRCodeView.stopCamera();
    }

    @OnClick(R.id.tv_input)
    public void onClick() {
        startActivityForResult(new Intent(this, InputBarCodeActivity.class), 666);
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        // The pool is released before super.onDestroy and cannot be used after this.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onStart right after this method, and onStart also calls startSpotDelay.
        mQRCodeView.startSpotDelay(200);
        mQRCodeView.showScanRect();
    }


    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.startSpotDelay(200);
        // The load id replaces the previous soundId on each start.
        soundId = soundPool.load(this, R.raw.beep, 0);
    }

}
