/*
 * Handles two steps of barcode scanning: it turns a gallery image picked by the user into a file
 * path and decodes it into a bitmap, and it looks up a scanned code through the remote article
 * model to choose which detail screen to open. setResult hands the decoded bitmap to a_2 along
 * with a b_2 callback. setMessage handles every lookup reply. Both methods share only the view and
 * the model created in the constructor, and setMessage hides the view's loading state in both
 * onNext and onError.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.bingoogolapple.qrcode.zxing.a_2;
import cn.bingoogolapple.qrcode.zxing.b_2;

import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.api.ArticleAuxService;
import com.lorbetro.model.beans.search.SearchResult;
import com.lorbetro.model.impl.ProductRemoteModel;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.ResultIntentView;
import com.lorbetro.ui.activity.contract.ScannerView;

import org.json.JSONObject;

import java.io.File;

import rx.Subscriber;

/**
 * 本地图片二维码识别
 */
public class BarcodeScanPresenter extends TaggedBase implements ResultIntentView {

    /**
     * setMessage casts the context of this view to ScannerActivity, so getContext must return a
     * ScannerActivity instance.
     */
    ScannerView view;
    private ArticleAuxService barcodeModel;

    public BarcodeScanPresenter(ScannerView view) {
        this.view = view;
        barcodeModel = new ProductRemoteModel();
    }

    // 获取选中图片的路径并解析二维码
    @Override
    public void setResult(Intent data) {
        String imagePath = "";
        try {
            // A content URI is resolved by reading the MediaStore DATA column of its first row.
            // Any exception on the way, such as a null cursor or a missing column, falls through
            // to the catch below.
            Uri uri = data.getData();
            String[] pojo = {MediaStore.Images.Media.DATA};
            Cursor cursor = view.getContext().getContentResolver().query(uri, pojo,
                    null, null, null);
            cursor.moveToFirst();
            imagePath = cursor.getString(cursor.getColumnIndex(pojo[0]));
            cursor.close();
        } catch (Exception e) {
            // The fallback takes the URI's own path, which works when the picker returned a file
            // URI.
            imagePath = data.getData().getPath();
        }

        File image = new File(imagePath);
        // If the resolved path does not name an existing file, nothing is decoded and the method
        // ends silently.
        if (image.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            a_2.a(bitmap, new b_2() {
                @Override
                public void a(String s) {

                }

                @Override
                public void a() {

                }
            });

        }
    }

    @Override
    public void setMessage(String code) {
        barcodeModel.subscribeArticleStatus(code, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(String s) {
                view.hideLoading();
                LogUtil.info(s);
                try {
                    // An empty reply shows the toast but does not return. new JSONObject("") then
                    // throws, the catch below takes it, and no screen opens.
                    if (StringUtil.isEmpty(s)) {
                        view.showToast(((ScannerActivity) view.getContext()).getResources().getString(R.string.search_product_null));
                    }
                    Gson gson = new Gson();
                    JSONObject json = new JSONObject(s);
                    // A reply without a product key makes getString throw, so it also ends in the
                    // catch with no navigation.
                    String productStr = json.getString("product");
                    // A product value shorter than five characters counts as no product. For
                    // example, "product":"" gives length 0. That exact pair is then cut from the
                    // raw JSON and the rest is passed as jsonResult. An object value such as
                    // {"id":"7"} has nine characters, so it goes to the else branch.
                    if (productStr.length() < 5) {
                        String productJson = s.replace(",\"product\":\"\"", "");
                        Intent intent = new Intent(view.getContext(), BarcodeDetailActivity.class);
                        intent.putExtra("jsonResult", productJson);
                        ((ScannerActivity) view.getContext()).startActivity(intent);
                    } else {
                        // The full reply is mapped onto SearchResult. ProductDetailsActivity opens
                        // only when the nested product id is non-null; otherwise nothing happens.
                        SearchResult searchResult = gson.fromJson(s, SearchResult.class);
                        if (searchResult.product.id != null) {
                            Intent intent = new Intent(view.getContext(), ProductDetailsActivity.class);
                            intent.putExtra("product_id", searchResult.product.id);
                            ((ScannerActivity) view.getContext()).startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                LogUtil.error("failure");
                // After a failed lookup the scanner is restarted, so the user can scan again
                // without leaving the screen.
                view.showToast(((ScannerActivity) view.getContext()).getResources().getString(R.string.search_product_null));
                view.restartScan();
            }
        });
    }
}
