package com.ixdanix.model.read;

import com.lorbetro.model.beans.article.Article;

/** An article row (a report or a piece of news): the current version's Article under the name this code gives it. */
public class ReadBean extends Article {
}
