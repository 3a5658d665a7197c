/*
 * Holds two counters as longs with plain accessors. Both read 0 until set, which looks the same as
 * a real zero, and the setters accept negatives.
 */
package com.lorbetro.bean;

/** An article's like and comment counts. */
public class TotalNum extends Entity {

    private long comment_count;
    private long like_count;

    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }
}
