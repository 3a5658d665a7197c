/*
 * Receives each product index emitted by the like-count update stream and passes it to the view as
 * the sort type.
 */
package com.lorbetro.ui.fragment.impl;

import com.lorbetro.net.DefaultSubscriber;

class LikeCountCallback extends DefaultSubscriber<Integer>
    {
        final ProductListPresenter2 outer;

        LikeCountCallback(ProductListPresenter2 outer)
            {
            this.outer = outer;
            }

        @Override
        public void onSuccess(Integer integer)
            {
            // -1 is what LikeUpdateFunc returns when no loaded product matched, so those emissions
            // are ignored.
            if (integer != -1)
                {
                outer.view.setSortType(integer);
                }
            }
    }
