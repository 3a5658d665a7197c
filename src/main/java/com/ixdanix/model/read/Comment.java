package com.ixdanix.model.read;

/** A comment on an article: the current version's Comment under the name this code gives it. */
public class Comment extends com.lorbetro.model.beans.article.Comment {
}
