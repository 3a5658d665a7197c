/*
 * Screen for typing a barcode by hand. initView creates a BarcodeSearchPresenter with the activity
 * as its view. The search button calls the presenter's dismiss, and getBarCode returns the
 * EditText's current text on request. The toolbar's home item closes the screen.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.ui.activity.contract.ActionView;
import com.lorbetro.ui.activity.contract.InputBarCodeView;

public class InputBarCodeActivity extends LorbetroBaseActivity implements InputBarCodeView {

    @BindView(R.id.etBarCode)
    EditText etBarCode;
    @BindView(R.id.btnSearchBarcode)
    Button btnSearchBarcode;
    private ActionView presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_input_barcode;
    }

    @Override
    protected void initView() {
        presenter = new BarcodeSearchPresenter(this);
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // tvTitle is not declared in this class; the title is set once, when data is initialised.
        tvTitle.setText("输入条形码");
    }

    public InputBarCodeActivity getSelf() {
        return this;
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    @Override
    public String getBarCode() {
        // Returns the raw text, which may be an empty string; nothing is trimmed or checked here.
        return etBarCode.getText().toString();
    }

    @OnClick(R.id.btnSearchBarcode)
    public void onClick() {
        presenter.dismiss();

    }

    /**
     * ToolBar--菜单/返回键的点击事件
     *
     * @param item 当前点中的菜单项
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Only the home item is handled here; every other item goes to the superclass.
            case android.R.id.home://返回
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
