/*
 * A tab's title, tag, the Fragment class to create and that fragment's arguments, all final and
 * set once by the constructor.
 */
package com.lorbetro.model.beans.tab;

import android.os.Bundle;

/**
 * 一个标签页：标题、标签、页面 Fragment 的类和它的参数
 */
public class TabInfo {
    public final String title;
    public final String tag;
    public final Class<?> clss;
    public final Bundle args;

    public TabInfo(String title, String tag, Class<?> clss, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.clss = clss;
        this.args = args;
    }
}
