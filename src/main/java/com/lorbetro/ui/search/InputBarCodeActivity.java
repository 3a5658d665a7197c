/*
 * Lets the user type a barcode by hand; the search button passes the field's current text to the
 * injected InputBarcodePresenter. The presenter is attached right after injection and detached in
 * onDestroy. Nothing is loaded when the screen opens, and the only view setup is the title.
 */
package com.lorbetro.ui.search;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity;

import javax.inject.Inject;

public class InputBarCodeActivity extends LorbetroBaseActivity
    implements InputBarcodeView {

    @Inject InputBarcodePresenter presenter;

    @BindView(R.id.et_bar_code) EditText etBarCode;
    @BindView(R.id.btn_search_barcode) Button btnSearchBarcode;

    @Override public Object getHost() {
        return getActivity();
    }

    @OnClick(R.id.btn_search_barcode)
    public void onClick() {
        // Sends the text exactly as typed, with no trimming or check, so an empty field sends an
        // empty string.
        presenter.search(getBarcodeText());
    }

    protected void initInjection() {
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_input_bar_code;
    }

    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("输入条形码");
    }

    protected void loadData() {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The toolbar up arrow finishes the activity; every other item goes to the superclass.
     */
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
     * Reads the field at call time, so each search uses what is currently typed.
     */
    public String getBarcodeText() {
        return etBarCode.getText().toString();
    }

    public InputBarCodeActivity getActivity() {
        return this;
    }

    @Override protected String getPageName() {
        return "手动输入条形码";
    }

    /**
     * Maps the base hooks onto injection, the title, and an empty load step.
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
