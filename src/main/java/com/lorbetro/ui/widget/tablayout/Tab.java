/*
 * Holds a tab's text and index. TabLayout sets the index in addTab and resets it in removeAllTabs,
 * and the tab sends text changes and selection back to that parent.
 */
package com.lorbetro.ui.widget.tablayout;

/**
 * One tab of a TabLayout: its text and its position. Made by TabLayout.newTab.
 */
public class Tab {
    public static final int INVALID_POSITION = -1;

    private final TabLayout parent;
    private CharSequence text;
    /**
     * Also the index of the tab's view inside the strip.
     */
    private int position = INVALID_POSITION;

    Tab(TabLayout parent) {
        this.parent = parent;
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * Sets the text; a tab already added shows it at once.
     */
    public Tab setText(CharSequence text) {
        this.text = text;
        if (position >= 0) {
            parent.updateTab(position);
        }
        return this;
    }

    /**
     * Index in the TabLayout, or INVALID_POSITION while the tab is not added.
     */
    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public void select() {
        parent.selectTab(this);
    }

    public boolean isSelected() {
        // Compares positions rather than objects, against the layout's selected position.
        return parent.getSelectedTabPosition() == position;
    }
}
