package com.ixdanix.model.report;

import com.lorbetro.model.beans.article.ArticleReport;

/** A collected article: the current version's ArticleReport under the name this code gives it. */
public class Reportt extends ArticleReport {
}
