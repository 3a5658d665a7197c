/*
 * Adds the HTML body and the topic icon and description to Article. Each has a getter only and
 * reads null until filled.
 */
package com.lorbetro.model.beans.article;

/**
 * 资讯文章，在 Article 的字段之外带有正文 content（HTML）
 */
public class Article2 extends Article {
    private String content;
    /**
     * A topic page's icon path and description, read by TopicActivity for its share.
     */
    private String icon;
    private String describe;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescribe() {
        return describe;
    }
}
