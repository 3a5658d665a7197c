/*
 * Handles a hot-words response. It sorts the returned words, keeps the non-empty keywords and
 * hands them to the presenter to be turned into views, then sets the view's loading flag from
 * whether any words came back.
 */
package com.lorbetro.ui.fragment.impl;

import com.lorbetro.model.beans.search.Word;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

class HotWordsCallback extends DefaultSubscriber<Response<List<Word>>>
    {
        final SearchPresenter outer;

        HotWordsCallback(SearchPresenter outer)
            {
            this.outer = outer;
            }

        @Override
        public void onSuccess(Response<List<Word>> listResponse)
            {
            // An unsuccessful response does nothing here, so the loading flag keeps whatever value
            // it last had.
            if (listResponse.isSuccessful())
                {
                List<Word> words = listResponse.body();
                if (words != null)
                    {
                    // Sorting uses Word's natural ordering and reorders the response list in
                    // place.
                    Collections.sort(words);
                    }

                List<String> keywords = new ArrayList<>();
                if (words != null && words.size() > 0)
                    {
                    for (Word word : words)
                        {
                        if (word.getKeyword().length() != 0)
                            {
                            keywords.add(word.getKeyword());
                            }

                        }
                    outer.showWords(keywords);

                    // The flag is set true whenever at least one word came back, even if every
                    // keyword was empty and showWords received an empty list.
                    outer.view.setLoading(true);
                    }
                else
                    {
                    outer.view.setLoading(false);
                    }
                }
            }
    }
