/*
 * Fetches every brand in one request and groups them by initial for the brand wall. The result
 * goes to BrandWallView as a TreeMap, so sections arrive sorted. attachView must precede
 * loadBrands, and callbacks after detachView are dropped.
 */
package com.lorbetro.ui.category;

import com.lorbetro.model.api.BrandService;
import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.model.impl.BrandRemoteModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Loads all brands over the current version's brand model and files them under the upper-case
 * first letter of their names; names that start otherwise go under "#".
 */
public class BrandWallPresenter {

    /**
     * Built directly rather than injected, so each presenter has its own model instance.
     */
    private final BrandService repository = new BrandRemoteModel();
    private BrandWallView view;

    @Inject
    public BrandWallPresenter() {
    }

    public void attachView(BrandWallView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadBrands() {
        // Offset 0 and a limit of Integer.MAX_VALUE ask for all brands in one page; the third
        // argument is passed as null.
        repository.loadBrands(0, Integer.MAX_VALUE, null, new DefaultSubscriber<Response<List<Brand>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.showEmptyState(true);
                }
            }

            @Override
            public void onSuccess(Response<List<Brand>> response) {
                if (view == null) {
                    return;
                }
                // Even an unsuccessful response hides the empty state and shows an empty map.
                view.showEmptyState(false);
                // TreeMap orders keys as Strings, so "#", which sorts before "A", comes first,
                // followed by A to Z.
                TreeMap<String, List<Brand>> brandsMap = new TreeMap<>();
                if (response.isSuccessful() && response.body() != null) {
                    for (Brand brand : response.body()) {
                        // Null names count as empty, and surrounding spaces are trimmed so the
                        // first visible character decides the key.
                        String name = brand.getName() == null ? "" : brand.getName().trim();
                        String key = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.US);
                        // Digits, punctuation and letters outside A-Z all fall here, so names
                        // starting with 3 or with É go under "#".
                        if (key.charAt(0) < 'A' || key.charAt(0) > 'Z') {
                            key = "#";
                        }
                        // Each bucket is created on first use, and brands keep their response
                        // order within it.
                        if (!brandsMap.containsKey(key)) {
                            brandsMap.put(key, new ArrayList<Brand>());
                        }
                        brandsMap.get(key).add(brand);
                    }
                }
                view.showBrands(brandsMap);
            }
        });
    }
}
