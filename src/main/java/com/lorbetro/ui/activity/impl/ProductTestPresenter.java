/*
 * Tracks a test-submission toggle for the barcode shown in the view, with the submitted flag as
 * its only state. turnOn sends unreportArticle for the view's barcode and sets submitted to true
 * on success or to false on a 404. turnOff sends reportArticle and never changes submitted; it
 * reads the flag only to choose the failure message. isOn returns the flag, which starts false.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.api.ArticleAuxService;
import com.lorbetro.model.beans.search.SearchResultBrief;
import com.lorbetro.model.impl.ProductRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.BarcodeDetailView;
import com.lorbetro.ui.activity.contract.ToggleView;

import retrofit2.Response;

/**
 * 件提测Presenter
 */


public class ProductTestPresenter extends TaggedBase implements ToggleView {
    BarcodeDetailView view;
    boolean submitted;
    private ArticleAuxService productRepository;

    public ProductTestPresenter(BarcodeDetailView view) {
        this.view = view;
        productRepository = new ProductRemoteModel();
    }

    @Override
    public boolean isOn() {
        return submitted;
    }

    @Override
    public void turnOn() {
        // Other non-2xx codes only show a network toast and leave submitted unchanged; on success
        // the view updates before the flag is set.
        productRepository.unreportArticle(view.getBarcodeDetail().barcode, new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                if (response.isSuccessful()) {
                    view.updateTestState();
                    submitted = true;
                } else if (response.code() == 404) {
                    submitted = false;
                } else view.showToast("网络连接失败，请重试");
            }
        });
    }

    @Override
    public void turnOff() {
        SearchResultBrief barcodeDetail = view.getBarcodeDetail();
        // A failure while submitted is true also refreshes the view's test state and says the item
        // may already have been submitted; while it is false, only a generic failure toast
        // appears.
        productRepository.reportArticle(barcodeDetail.barcode, new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                if (response.isSuccessful()) {
                    view.showToast("提测成功");
                    view.updateTestState();
                } else if (submitted) {
                    view.updateTestState();
                    view.showToast("提测失败,您可能已经提测过该商品");
                } else view.showToast("提测失败");
            }
        });
    }
}
