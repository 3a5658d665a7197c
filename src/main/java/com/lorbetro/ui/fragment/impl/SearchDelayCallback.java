/*
 * Fires when the delay timer ends and refilters the presenter's history with the keyword captured
 * when the timer was started.
 */
package com.lorbetro.ui.fragment.impl;

import com.lorbetro.net.DefaultSubscriber;

class SearchDelayCallback extends DefaultSubscriber<Long>
    {
        final SearchPresenter outer;
        final String keyword;

        SearchDelayCallback(SearchPresenter outer, String keyword)
            {
            this.outer = outer;
            this.keyword = keyword;
            }

        @Override
        public void onSuccess(Long aLong)
            {
            outer.filterHistory(keyword);
            }
    }
