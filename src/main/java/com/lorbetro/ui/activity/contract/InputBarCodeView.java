/*
 * View contract for InputBarCodeActivity that adds one getter returning the barcode string.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.InputBarCodeActivity;

public interface InputBarCodeView extends BaseView<InputBarCodeActivity> {

    String getBarCode();
}
