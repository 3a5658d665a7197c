/*
 * Drives the screen for a barcode that has no product. loadProduct sets applied from the server's
 * lookup, and submitTest sends the test request and picks its message from the answer and from
 * applied. Calling loadProduct first lets a failed submit tell an earlier request apart from a
 * plain failure. Answers that arrive after detachView are dropped.
 */
package com.lorbetro.ui.search;

import com.lorbetro.model.api.ArticleAuxService;
import com.lorbetro.model.impl.ProductRemoteModel;
import com.lorbetro.net.DefaultSubscriber;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Test requests for a barcode without a product: whether this user already asked, and asking.
 */
public class BarcodeDetailPresenter {

    private BarcodeDetailView view;
    private final ArticleAuxService productRepository = new ProductRemoteModel();
    /**
     * Becomes true once either call gets a successful answer; read through isApplied.
     */
    private boolean applied;

    @Inject
    public BarcodeDetailPresenter() {
    }

    public void attachView(BarcodeDetailView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public boolean isApplied() {
        return applied;
    }

    /**
     * A successful answer means the user has asked already; 404 means not yet.
     */
    public void loadProduct(String barcode) {
        productRepository.unreportArticle(barcode, new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                if (view == null) return;
                if (response.isSuccessful()) {
                    applied = true;
                    view.showTestedStatus();
                } else if (response.code() == 404) {
                    applied = false;
                } else {
                    // Any code other than success or 404 leaves applied unchanged and shows a
                    // network error toast.
                    view.showToast("网络连接失败，请重试");
                }
            }
        });
    }

    public void submitTest(String barcode) {
        productRepository.reportArticle(barcode, new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
                if (view == null) return;
                if (response.isSuccessful()) {
                    applied = true;
                    view.showToast("提测成功");
                    view.showTestedStatus();
                } else if (applied) {
                    view.showTestedStatus();
                    view.showToast("提测失败,您可能已经提测过该商品");
                } else {
                    view.showToast("提测失败");
                }
            }
        });
    }
}
