/*
 * Turns one hot-word string into a TextView inflated from the word item layout, with a click
 * listener that starts a search for that word.
 */
package com.lorbetro.ui.fragment.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorbetro.R;

import rx.functions.Func1;

class WordViewFactory implements Func1<String, View>
    {
        final SearchPresenter outer;
        final LayoutInflater inflater;

        WordViewFactory(SearchPresenter outer, LayoutInflater inflater)
            {
            this.outer = outer;
            this.inflater = inflater;
            }

        @Override
        public View call(String s)
            {
            // The view is inflated against the view's container for its layout params but is not
            // attached; WordViewCallback adds it later.
            TextView item = (TextView) inflater.inflate(R.layout.item_word, outer.view.getContainer(), false);
            item.setText(s);
            //处理onClick事件
            item.setOnClickListener(new WordClickListener(this));
            return item;
            }
    }
