/*
 * Callback for a click on a list item, given its position.
 */
package com.ixdanix.interfaces;

public interface OnRecyclerViewItemClickListener {
	public void onItemClick(int position);
}
