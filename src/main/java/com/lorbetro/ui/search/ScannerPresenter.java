/*
 * Turns a barcode into the next screen. queryBarcode subscribes to the status lookup and, when an
 * answer arrives, reads the JSON's product member to choose between BarcodeDetailActivity and
 * ProductDetailsActivity. handleResult feeds codes typed on the input screen into the same lookup.
 * Any parse failure or lookup error shows a toast and restarts scanning so the user can try again;
 * answers that arrive after detachView are ignored.
 */
package com.lorbetro.ui.search;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.api.ArticleAuxService;
import com.lorbetro.model.beans.search.SearchResult;
import com.lorbetro.model.impl.ProductRemoteModel;
import com.lorbetro.ui.product.ProductDetailsActivity;

import org.json.JSONObject;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Looks up a scanned or typed barcode and opens the product details, or the barcode details when
 * the code has no product yet.
 */
public class ScannerPresenter {

    private ScannerView view;
    private final ArticleAuxService barcodeModel = new ProductRemoteModel();

    @Inject
    public ScannerPresenter() {
    }

    public void attachView(ScannerView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The code typed in InputBarCodeActivity.
     */
    public void handleResult(Intent data) {
        // The "barcode" extra is the one InputBarcodePresenter puts in its result; a value that
        // StringUtil.isEmpty accepts starts no lookup.
        String barcode = data.getStringExtra("barcode");
        if (!StringUtil.isEmpty(barcode)) {
            queryBarcode(barcode);
        }
    }

    public void queryBarcode(String barcode) {
        barcodeModel.subscribeArticleStatus(barcode, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(String s) {
                if (view == null) return;
                view.hideWaitDialog();
                LogUtil.info(s);
                // Fetched before the try block so the catch can use it for the error text.
                Context context = view.getHostContext();
                try {
                    JSONObject json = new JSONObject(s);
                    // getString throws when there is no product member, which lands in the catch;
                    // text shorter than five characters counts as no product.
                    if (json.getString("product").length() < 5) {
                        Intent intent = new Intent(context, BarcodeDetailActivity.class);
                        // Passes the raw answer on with its empty product member removed.
                        intent.putExtra("jsonResult", s.replace(",\"product\":\"\"", ""));
                        context.startActivity(intent);
                    } else {
                        SearchResult result = new Gson().fromJson(s, SearchResult.class);
                        // With no product id nothing opens; the wait dialog is already hidden and
                        // scanning is not restarted.
                        if (result.product.id != null) {
                            Intent intent = new Intent(context, ProductDetailsActivity.class);
                            intent.putExtra("product_id", result.product.id);
                            intent.putExtra("sharePictrue", result.product.pic_uri);
                            intent.putExtra("from_scanner", true);
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached when Gson fails or when result.product is null.
                    view.showToast(context.getString(R.string.search_product_null));
                    view.resumeScanning();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                view.hideWaitDialog();
                view.showToast(view.getHostContext().getString(R.string.search_product_null));
                view.resumeScanning();
            }
        });
    }
}
