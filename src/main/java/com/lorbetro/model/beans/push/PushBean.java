/*
 * A PageInfo plus the title the push was shown with; the title is set apart from the page fields.
 */
package com.lorbetro.model.beans.push;

import com.lorbetro.model.beans.e.PageInfo;

/**
 * 推送消息: the page a push opens (from its JSON) and the title it was shown with.
 */
public class PushBean extends PageInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
