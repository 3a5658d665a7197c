/*
 * Handles a tap on a hot-word view by putting its text into the search title and running the same
 * search as a typed keyword.
 */
package com.lorbetro.ui.fragment.impl;

import android.view.View;
import android.widget.TextView;

class WordClickListener implements View.OnClickListener
    {
        final WordViewFactory factory;

        WordClickListener(WordViewFactory factory)
            {
            this.factory = factory;
            }

        @Override
        public void onClick(View v)
            {
            // The clicked view is the TextView that WordViewFactory built, so the cast holds for
            // these listeners.
            String word = ((TextView) v).getText().toString();
            factory.outer.view.showTitle(word);
            factory.outer.loadSuggestions();
            }
    }
