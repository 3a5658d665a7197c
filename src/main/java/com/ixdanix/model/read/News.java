/*
 * Extends Article with a content string that is exposed only through getContent.
 */
package com.ixdanix.model.read;

import com.lorbetro.model.beans.article.Article;

/** A piece of news: the current version's Article with the body text this code shows. */
public class News extends Article {

    private String content;

    public String getContent() {
        return content;
    }
}
