package com.lorbetro.model.beans.article;

/**
 * A news item as the later news screen shows it: the news article with its HTML content.
 */
public class NewsDetail extends Article2 {
}
