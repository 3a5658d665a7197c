package com.lorbetro.model.beans.article;

/**
 * 资讯文章，在 Article 的字段之外带有正文 content（HTML）
 */
public class Article2 extends Article {
    private String content;

    public String getContent() {
        return content;
    }
}
