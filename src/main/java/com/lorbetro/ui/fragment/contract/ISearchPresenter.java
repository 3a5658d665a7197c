/*
 * Interface the search screen calls for search history, suggestions and running a search.
 */
package com.lorbetro.ui.fragment.contract;

import java.util.List;

public interface ISearchPresenter {

    void loadHistory();

    List<String> getHistory();

    void loadSuggestions();

    /**
     * keyword is the search text. The history methods work with past keywords as plain strings.
     */
    void search(String keyword);

    void clearHistory();

    void saveHistory();

    void refresh();

    void clearInput();
}
