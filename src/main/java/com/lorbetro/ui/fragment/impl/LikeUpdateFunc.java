/*
 * Maps a product carrying a fresh like count to its position in the presenter's loaded list. It
 * copies the new count onto the matching entry and records the product in a list shared with the
 * caller.
 */
package com.lorbetro.ui.fragment.impl;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

import rx.functions.Func1;

class LikeUpdateFunc implements Func1<ProductDetails, Integer>
    {
        final ProductListPresenter2 outer;
        final List updated;

        LikeUpdateFunc(ProductListPresenter2 outer, List updated)
            {
            this.outer = outer;
            this.updated = updated;
            }

        @Override
        public Integer call(ProductDetails productDetails)
            {
            int index = -1;
            // Matching is by id with equals, and the loop stops at the first match, so only one
            // entry is updated.
            for (ProductDetails details : outer.products)
                {
                if (details.getId().equals(productDetails.getId()))
                    {
                    details.setLike_count(productDetails.getLike_count());
                    LogUtil.debug("商品喜欢数发生变化：" + details.getName());

                    index = outer.products.indexOf(details);
                    break;
                    }
                }

            // -1 means no loaded product had this id; for example, an empty products list always
            // yields -1.
            if (index == -1)
                {
                LogUtil.debug("未发现喜欢商品数发生变化");
                }
            else
                {
                // The incoming product is added to updated, not the list entry that was changed.
                updated.add(productDetails);
                }

            return index;
            }
    }
