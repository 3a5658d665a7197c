/*
 * Contract for a host that lets child fragments enable its swipe-to-refresh per fragment index and
 * set the refreshing indicator.
 */
package com.ixdanix.interfaces;

public interface RefreshableFragmentParent
{
	public final static String EXTRA_FRAG_INDEX = "frag_index";

	public void enableSwipeRefreshLayout(boolean enabled, int fragIndex);

	public void setRefreshing(boolean refreshing);

}
