/*
 * Holds three yes-or-no flags with plain accessors. Each is false until set, so an unset flag
 * reads the same as a no.
 */
package com.lorbetro.bean;

/** Whether the user liked, collected and commented on an article. */
public class StateBean extends Entity {

    /**
     * The three flags are independent; setting one never changes another.
     */
    private boolean collections;
    private boolean comments;
    private boolean likes;

    public boolean isCollections() {
        return collections;
    }

    public void setCollections(boolean collections) {
        this.collections = collections;
    }

    public boolean isComments() {
        return comments;
    }

    public void setComments(boolean comments) {
        this.comments = comments;
    }

    public boolean isLikes() {
        return likes;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }
}
