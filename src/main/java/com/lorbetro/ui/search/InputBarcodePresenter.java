/*
 * Validates the code typed on the input screen and, if it passes, returns it as the activity
 * result under the extra "barcode", which ScannerPresenter.handleResult reads.
 */
package com.lorbetro.ui.search;

import android.app.Activity;
import android.content.Intent;

import com.lorbetro.androidlib.util.StringUtil;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Checks a typed-in barcode and hands it back to the screen that asked for it (ScannerActivity,
 * request 666), which looks it up.
 */
public class InputBarcodePresenter {

    private InputBarcodeView view;

    @Inject
    public InputBarcodePresenter() {
    }

    public void attachView(InputBarcodeView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void search(String barcode) {
        if (StringUtil.isEmpty(barcode)) {
            view.showToast("您还没有输入条形码哦");
        } else if (!Pattern.compile("[0-9]*").matcher(barcode).matches()) {
            view.showToast("暂时只支持条码哦");
        } else {
            Activity activity = (Activity) view.getHost();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("barcode", barcode));
            activity.finish();
        }
    }
}
