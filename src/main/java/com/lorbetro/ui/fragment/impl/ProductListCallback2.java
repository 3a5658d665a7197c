/*
 * Handles a page of related products for ProductListPresenter2. On success it either replaces or
 * extends the presenter's product list, depending on pageIndex, then refreshes the view and picks
 * a filter type. On failure it steps back the page counter that loadMore advanced and shows error
 * states.
 */
package com.lorbetro.ui.fragment.impl;

import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

class ProductListCallback2 extends DefaultSubscriber<Response<List<ProductDetails>>>
    {
        final ProductListPresenter2 outer;

        ProductListCallback2(ProductListPresenter2 outer)
            {
            this.outer = outer;
            }

        @Override
        public void onError(Throwable e)
            {
            // loadMore raises pageIndex before requesting, so a failed page is stepped back here;
            // page 1 is never lowered.
            if (outer.pageIndex > 1)
                {
                outer.pageIndex--;
                }

            try
                {
                super.onError(e);

                // The no-internet state is shown only when nothing has loaded yet; with items
                // already present, only the error is shown and the items stay.
                if (outer.products.size() == 0)
                    {
                    outer.view.showNoInternet(true);
                    }
                outer.view.hideLoading();
                outer.view.showNetError();

                }
            catch (Exception exception)
                {
                // An exception thrown by super.onError or by the view calls is printed and not
                // rethrown.
                exception.printStackTrace();
                }
            }

        @Override
        public void onSuccess(Response<List<ProductDetails>> response)
            {
            outer.view.hideLoading();
            outer.view.showNoInternet(false);

            if (response.isSuccessful())
                {

                // Page 1 means a refresh, so the old items are dropped before the new page is
                // appended.
                if (outer.pageIndex == 1)
                    {
                    outer.products.clear();
                    }

                List<ProductDetails> details = response.body();
                if (response.body() != null)
                    {
                    outer.products.addAll(response.body());
                    }
                // Emptiness is judged on this page alone: for example, page 3 returning no items
                // keeps the earlier items but still sets filter type 2.
                boolean empty = details == null || details.size() == 0;
                outer.view.notifyDataChanged();

                if (empty)
                    {
                    outer.view.setFilterType(2);
                    }
                else
                    {
                    outer.view.setFilterType(0);
                    }
                }
            else
                {
                // A 404 shows filter type 2, the same as an empty body, and keeps pageIndex; any
                // other failing code steps the page back and shows type 3.
                if (response.code() == 404)
                    {
                    outer.view.setFilterType(2);
                    }
                else
                    {
                    if (outer.pageIndex > 1)
                        {
                        outer.pageIndex--;
                        }
                    outer.view.setFilterType(3);
                    }

                }
            }
    }
