package com.ixdanix.model.read;

import com.lorbetro.model.beans.article.ArticleDetail;

/** An article's counts: the current version's ArticleDetail under the name this code gives it. */
public class ReportStat extends ArticleDetail {
}
