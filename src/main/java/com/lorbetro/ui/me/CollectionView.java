/*
 * Adds the collected-articles callback to the paged list screen's contract.
 */
package com.lorbetro.ui.me;

import com.lorbetro.model.beans.article.Article;

import java.util.List;

public interface CollectionView extends PagedListView {
    void showCollections(List<Article> collections);
}
