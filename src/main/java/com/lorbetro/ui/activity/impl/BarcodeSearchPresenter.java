package com.lorbetro.ui.activity.impl;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.api.ArticleAuxService;
import com.lorbetro.model.beans.search.SearchResult;
import com.lorbetro.model.impl.ProductRemoteModel;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.ActionView;
import com.lorbetro.ui.activity.contract.InputBarCodeView;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

/**
 * Looks up a typed-in barcode and opens either barcode details or product details.
 */
public class BarcodeSearchPresenter extends TaggedBase implements ActionView {

    InputBarCodeView view;
    private ArticleAuxService barcodeModel;

    public BarcodeSearchPresenter(InputBarCodeView view) {
        this.view = view;
        barcodeModel = new ProductRemoteModel();
    }


    @Override
    public void dismiss() {

        String s = view.getBarCode();

        if (StringUtil.isEmpty(s)) {
            view.showToast("您还没有输入条形码哦");
        } else {
            if (s.length() != 13) {
            }
            // matches() needs the whole string to be digits. "6901234567892" passes, "69012a" does
            // not. Digits of any length are accepted; empty input was already handled above.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(s);
            if (isNum.matches()) {
                view.showWaitDialog("查询中...");

                barcodeModel.subscribeArticleStatus(s,
                        new Subscriber<String>() {
                            // This s is the server response and hides the outer barcode s.
                            @Override
                            public void onNext(String s) {

                                LogUtil.info(s);
                                try {
                                    Gson gson = new Gson();
                                    if (StringUtil.isEmpty(s)){
                                        view.showToast("sorry,服务器错误,请稍后再试");
                                    }
                                    JSONObject jsonObject = new JSONObject(s);
                                    // getString throws when "product" is missing; the catch below
                                    // absorbs it.
                                    String product = jsonObject.getString("product");
                                    // A product string shorter than 5 characters counts as no
                                    // product. Only the exact pair ,"product":"" is stripped; a
                                    // value like "abc" stays in the JSON passed as jsonResult.
                                    if (product.length()<5){
                                        //删除没用的数据
                                        String productNew =   s.replace(",\"product\":\"\"", "");
                                        Intent intent = new Intent((Context)view.getPresenter(), BarcodeDetailActivity.class);
                                        intent.putExtra("jsonResult", productNew);
                                        ((InputBarCodeActivity)view.getPresenter()).startActivity(intent);
                                    }else {
                                        // Otherwise Gson parses the full result. Product details
                                        // open with product_id and from_scanner, and only when the
                                        // id is non-null.
                                        SearchResult result = gson.fromJson(s, SearchResult.class);
                                        if (result.product.id!=null){
                                            Intent intent = new Intent((Context) view.getPresenter(), ProductDetailsActivity.class);
                                            intent.putExtra("product_id",result.product.id);
                                            intent.putExtra("from_scanner", true);
                                            ((InputBarCodeActivity) view.getPresenter()).startActivity(intent);
                                        }

                                    }

                                    view.hideLoading();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    view.hideLoading();
                                    view.showToast("查询失败");
                                }
                            }


                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                                view.showToast("查询失败");


                            }

                            // Loading is hidden in onNext and onError, not here.
                            @Override
                            public void onCompleted() {
                            }
                        }
                );

            } else {
                view.showToast("暂时只支持条码哦");

            }
        }
    }
}
