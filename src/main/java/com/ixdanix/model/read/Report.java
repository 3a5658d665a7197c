package com.ixdanix.model.read;

import com.lorbetro.model.beans.article.ArticleReport;

/** A test report: the current version's ArticleReport under the name this code gives it. */
public class Report extends ArticleReport {
}
