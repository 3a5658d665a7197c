/*
 * Shows one scanned product: the product JSON passed in the "jsonResult" intent extra is parsed
 * into a BarcodeProductBean, whose barcode is drawn as an image and printed as text. A button lets
 * a logged-in user ask for the product to be tested. The injected BarcodeDetailPresenter is
 * attached right after injection and detached in onDestroy, and the activity answers it through
 * showTestedStatus. The three base hooks run injection and parsing, then view setup, then loading,
 * so parsing has to happen before initViews reads productInfo.
 */
package com.lorbetro.ui.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.lorbetro.androidlib.util.StringUtils;
import com.lorbetro.model.beans.search.BarcodeProductBean;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.util.BarcodeEncoder;
import com.lorbetro.widget.dialog.ApplyListener;
import com.lorbetro.widget.dialog.ScannerTestApplyDialog;

import javax.inject.Inject;

public class BarcodeDetailActivity extends LorbetroBaseActivity implements BarcodeDetailView {

    @BindView(R.id.iv_barcode_img) ImageView ivBarcodeImg;

    @BindView(R.id.tv_product_name) TextView tvProductName;
    @BindView(R.id.tv_bar_code) TextView tvBarCode;
    @BindView(R.id.tv_apply_status) TextView tvApplyStatus;

    @BindView(R.id.btn_test_commit) Button btnTestCommit;

    /**
     * Set only in initInjection from the intent extra, and left null when that extra is missing or
     * empty.
     */
    private BarcodeProductBean productInfo;

    @Inject BarcodeDetailPresenter presenter;

    /**
     * Hands the base class this activity as its host, through getActivity.
     */
    @Override public Object getHost() {
        return getActivity();
    }

    @Override protected String getPageName() {
        return "扫码详情";
    }

    /**
     * With no user in the token, shows a toast and opens LoginActivity instead of the dialog.
     * Otherwise the dialog shows requested_uv, and its apply callback submits the barcode through
     * the presenter and then closes the dialog.
     */
    @OnClick(R.id.btn_test_commit) public void onClick() {
        if (UserManager.getUserInfoInToken(this) == null) {
            Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Declared final so the anonymous listener below can dismiss the same dialog it
            // belongs to.
            final ScannerTestApplyDialog dialog = new ScannerTestApplyDialog(this);
            dialog.showApplyCount(productInfo.requested_uv);
            dialog.setListener(new ApplyListener() {
                @Override public void onApply() {
                    presenter.submitTest(getProductInfo().barcode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    protected void initInjection() {
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
        // The extra is read as a BarcodeProductBean in JSON form; an empty or absent string skips
        // parsing entirely.
        String jsonResult = getIntent().getStringExtra("jsonResult");
        if (!StringUtils.isEmpty(jsonResult)) {
            productInfo = new Gson().fromJson(jsonResult, BarcodeProductBean.class);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_barcode_detail;
    }

    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("商品信息");
        // A product with no name gets a barcode-only layout: the name text is hidden and the
        // barcode block is resized.
        if (StringUtils.isEmpty(productInfo.name)) {
            adjustBarcodeLayout();
        }
        tvBarCode.setText("条形码:" + productInfo.barcode);
        showBarcodeImage();
        // The status starts as the commit prompt and is replaced by showTestedStatus when the
        // presenter reports the barcode as already applied.
        tvApplyStatus.setText(R.string.barcode_apply_status_commit);

        if (presenter.isApplied()) {
            showTestedStatus();
        }

        tvProductName.setText(productInfo.name);
    }

    /**
     * Fetching the product needs a logged-in user; without a token nothing is requested.
     */
    protected void loadData() {
        if (UserManager.getUserInfoInToken(this) != null) {
            presenter.loadProduct(getProductInfo().barcode);
        }
    }

    /**
     * An empty barcode, or a WriterException while encoding, leaves the image view as it was; the
     * exception is only printed.
     */
    private void showBarcodeImage() {
        if (!StringUtils.isEmpty(productInfo.barcode)) {
            Bitmap bitmap = null;
            try {
                bitmap = BarcodeEncoder.encode(productInfo.barcode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            if (bitmap != null) ivBarcodeImg.setImageBitmap(bitmap);
        }
    }

    /**
     * Puts the button into its finished state: a grey framed background, a new label, no clicks,
     * and the "until" status text. The background is set only from API 16, where
     * View.setBackground exists.
     */
    @SuppressWarnings("deprecation") @Override public void showTestedStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnTestCommit.setBackground(getResources().getDrawable(R.drawable.shape_rect_frame_lightgray_round));
        }
        btnTestCommit.setText("已提测");
        btnTestCommit.setClickable(false);
        tvApplyStatus.setText(R.string.barcode_apply_status_until);
    }

    public BarcodeProductBean getProductInfo() {
        return productInfo;
    }

    /**
     * The toolbar up arrow (android.R.id.home) finishes the activity; every other item goes to the
     * superclass.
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

    @Override public boolean isPortraitOnly() {
        return false;
    }

    /**
     * Replaces barcode_layout's parameters with new LinearLayout params of 360 by 150 dp converted
     * to pixels. The view must be a LinearLayout for the cast, and any margins or weight from the
     * XML are lost with the old params.
     */
    private void adjustBarcodeLayout() {
        tvProductName.setVisibility(View.GONE);

        LinearLayout barcodeLayout = (LinearLayout) findViewById(R.id.barcode_layout);
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(DensityUtil.dp2px(360F), DensityUtil.dp2px(150F));
        params.height = DensityUtil.dp2px(150F);
        barcodeLayout.setLayoutParams(params);
    }

    public BarcodeDetailActivity getActivity() {
        return this;
    }

    /**
     * Maps the base hooks onto injection, view setup and loading. initInjection must run first,
     * because initViews reads both productInfo and the presenter.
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
