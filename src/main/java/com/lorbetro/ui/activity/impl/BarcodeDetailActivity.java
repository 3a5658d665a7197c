/*
 * Product barcode screen. initView parses the SearchResultBrief passed as JSON in the jsonResult
 * extra and creates a ProductTestPresenter. initData then fills in the barcode text, the product
 * name and a barcode bitmap encoded from the barcode. The test-request button opens a
 * ScannerTestApplyDialog for users with token user info, and its confirm action turns the
 * presenter off; other users are sent to LoginActivity instead. If the presenter reports on when
 * initData runs, updateTestState shows the button as already submitted.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.beans.search.SearchResultBrief;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.BarcodeDetailView;
import com.lorbetro.ui.activity.contract.ToggleView;
import com.lorbetro.ui.widget.dialog.ActionListener;
import com.lorbetro.ui.widget.dialog.ScannerTestApplyDialog;
import com.lorbetro.util.BarcodeUtil;

/**
 * 条形码详情
 */

public class BarcodeDetailActivity extends LorbetroBaseActivity implements
        BarcodeDetailView {

    @BindView(R.id.iv_barcode_img)
    ImageView ivBarcodeImg;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_bar_code)
    TextView tvBarCode;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.btn_test_commit)
    Button btnTestCommit;

    /**
     * Null until initView parses the jsonResult extra; initData, the dialog and getBarcodeDetail
     * all read it.
     */
    private SearchResultBrief product;

    ToggleView presenter;

    /**
     * 生成条码图片
     */
    private void loadBarcodeImage() {
        // With no barcode there is nothing to encode, so the image view is left untouched.
        if (StringUtil.isEmpty(product.barcode)) {
            return;
        }
        Bitmap bitmap = null;
        // An encoding failure is only logged; the bitmap stays null and no image is set.
        try {
            bitmap = BarcodeUtil.encode(product.barcode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            ivBarcodeImg.setImageBitmap(bitmap);
        }
    }


    /**
     * Used when the product has no name: hides the name view and resizes ll_chong to 360 by 150
     * dp, converted to pixels for the screen density.
     */
    private void adjustLayout() {
        tvProductName.setVisibility(View.GONE);
        LinearLayout llChong = (LinearLayout) findViewById(R.id.ll_chong);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(360.0F), DensityUtil.dpToPx(150.0F));
        layoutParams.height = DensityUtil.dpToPx(150.0F);
        llChong.setLayoutParams(layoutParams);
    }

    @Override
    public void updateTestState() {
        // View.setBackground exists only from API 16, so older devices keep their background but
        // still get the new text, the status and the disabled click.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            btnTestCommit.setBackground(getResources().getDrawable(R.drawable.apply_submit_button));
        }
        btnTestCommit.setText("已提测");
        btnTestCommit.setClickable(false);
        tvApplyStatus.setText(R.string.s_test_processing);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("商品信息");
        // An empty name triggers adjustLayout; the name text is still set at the end, into the now
        // hidden view.
        if (StringUtil.isEmpty(product.name)) {
            adjustLayout();
        }
        tvBarCode.setText("条形码:" + product.barcode);
        loadBarcodeImage();
        tvApplyStatus.setText(R.string.apply_desc);
        // Shows the submitted state up front when the presenter already reports on.
        if (presenter.isOn()) {
            updateTestState();
        }
        tvProductName.setText(product.name);
    }

    @Override
    public SearchResultBrief getBarcodeDetail() {
        return product;
    }

    @Override
    protected void initView() {
        presenter = new ProductTestPresenter(this);
        // A missing or empty extra leaves product null.
        String result = getIntent().getStringExtra("jsonResult");
        if (!StringUtil.isEmpty(result)) {
            product = new Gson().fromJson(result, SearchResultBrief.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barcode_detail;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initListeners() {
        // Only a user with token user info switches the presenter on.
        if (UserLocalStore.getUserInfoInToken(this) != null) {
            presenter.turnOn();
        }
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    public BarcodeDetailActivity getSelf() {
        return this;
    }

    @OnClick(R.id.btn_test_commit)
    public void onClick() {
        // Without token user info, a not-logged-in toast is shown and LoginActivity opens instead
        // of the dialog.
        if (UserLocalStore.getUserInfoInToken(this) == null) {
            Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        final ScannerTestApplyDialog dialog = new ScannerTestApplyDialog(this);
        // The dialog shows the product's requested_uv count; confirming turns the presenter off
        // and dismisses the dialog.
        dialog.showApplyCount(product.requested_uv);
        dialog.setListener(new ActionListener() {
            @Override
            public void onAction() {
                presenter.turnOff();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; other items go to the base handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
