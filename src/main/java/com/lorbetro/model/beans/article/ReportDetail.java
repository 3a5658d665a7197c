package com.lorbetro.model.beans.article;

/**
 * A report as the later search result list shows it: the report article.
 */
public class ReportDetail extends ArticleReport {
}
