/*
 * Runs the camera scanner: the QRCodeView reports decoded text to onScanQRCodeSuccess, all-digit
 * results go to the injected ScannerPresenter for lookup, and other results are rejected before
 * scanning resumes. The manual-entry button opens InputBarCodeActivity for a result, which
 * onActivityResult passes to the presenter. The camera starts in onStart and stops in onStop. The
 * SoundPool created in initInjection loads the beep on each start and is released in onDestroy.
 */
package com.lorbetro.ui.search;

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
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.ui.base.LorbetroBaseActivity;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class ScannerActivity extends LorbetroBaseActivity implements QRCodeView.Delegate, ScannerView {

    @BindView(R.id.zxing_view) QRCodeView mQRCodeView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Inject ScannerPresenter presenter;
    /**
     * Allows one stream at a time, so a new beep never overlaps another.
     */
    private SoundPool soundPool;
    /**
     * Set by load in onStart; playBeep plays whatever id was loaded last.
     */
    private int soundId;

    @Override public Object getHost() {
        return getActivity();
    }

    @OnClick(R.id.btn_input_barcode)
    public void onClick() {
        Intent inputActivity = new Intent(this, InputBarCodeActivity.class);
        // 666 is the request code that onActivityResult checks before passing the result on.
        startActivityForResult(inputActivity, 666);
    }

    protected void initInjection() {
        //noinspection deprecation
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    protected void initViews(Bundle savedInstanceState) {
        initToolbar();
        mQRCodeView = (QRCodeView) findViewById(R.id.zxing_view);
        mQRCodeView.setDelegate(this);
    }

    protected void onPrepare() {

    }

    protected void loadData() {
    }

    @Override protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        // Decoding begins after a 200 ms delay.
        mQRCodeView.startSpotDelay(200);
        soundId = soundPool.load(this, R.raw.beep, 0);
    }

    @Override protected void onStop() {
        super.onStop();
        mQRCodeView.stopCamera();
    }

    /**
     * The scanner view and sound pool are torn down before super.onDestroy, and the presenter is
     * detached last.
     */
    @Override protected void onDestroy() {
        mQRCodeView.onDestroy();
        soundPool.release();
        super.onDestroy();
        presenter.detachView();
    }

    public void playBeep() {
        // Half volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(soundId, 0.5f, 0.5f, 1, 0, 1f);
    }

    public void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms, which needs the VIBRATE permission.
        vibrator.vibrate(200);
    }

    @Override public void resumeScanning() {
        mQRCodeView.startSpotDelay(200);
    }

    // scan result delivered by the QR code view
    @Override public void onScanQRCodeSuccess(String result) {
        Logger2.info("result:" + result);
        // The pattern [0-9]* with matches() accepts only all-digit text: "6901234567892" passes
        // and "abc123" fails. The empty string also matches.
        if (Pattern.compile("[0-9]*").matcher(result).matches()) {
            playBeep();
            showWaitDialog("查询中...");
            // Scanning is not restarted on this path; resumeScanning is the ScannerView callback
            // for that.
            presenter.queryBarcode(result);
        } else {
            showToast("暂时只支持条码哦");
            resumeScanning();
        }

        // Vibration follows every result, accepted or rejected.
        vibrateDevice();
    }

    // the QR code view failed to open the camera
    @Override public void onScanQRCodeOpenCameraError() {
        Logger2.error("打开相机出错");
        showToast("打开相机出错");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan frame is shown again after any return from a started activity, whatever the
        // outcome.
        mQRCodeView.showScanRect();
        // Only an OK result with data, for the manual-entry request, is passed on.
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            presenter.handleResult(data);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("扫一扫");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Returning from another activity restarts the delayed decoding and the scan frame; onStart,
     * which follows, starts decoding again too.
     */
    @Override protected void onRestart() {
        super.onRestart();
        mQRCodeView.startSpotDelay(200);
        mQRCodeView.showScanRect();
    }

    public ScannerActivity getActivity() {
        return this;
    }

    @Override protected String getPageName() {
        return "扫码";
    }

    /**
     * Maps the base hooks onto injection plus the sound pool, toolbar and delegate setup, and an
     * empty load step.
     */
    @Override
    protected void initView() {
        initInjection();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
