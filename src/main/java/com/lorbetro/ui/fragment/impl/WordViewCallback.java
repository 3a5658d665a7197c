/*
 * Receives each hot-word view on the main thread and adds it to the search view as a header, one
 * call per word.
 */
package com.lorbetro.ui.fragment.impl;

import android.view.View;

import com.lorbetro.net.DefaultSubscriber;

class WordViewCallback extends DefaultSubscriber<View>
    {
        final SearchPresenter outer;

        WordViewCallback(SearchPresenter outer)
            {
            this.outer = outer;
            }

        @Override
        public void onSuccess(View view)
            {
            outer.view.addHeaderView(view);
            }
    }
