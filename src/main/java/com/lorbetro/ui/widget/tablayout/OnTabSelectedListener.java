/*
 * TabLayout calls onTabUnselected for the old tab before onTabSelected for the new one.
 */
package com.lorbetro.ui.widget.tablayout;

/**
 * Told when a tab of a TabLayout becomes selected, loses the selection, or is selected again.
 */
public interface OnTabSelectedListener {

    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
}
