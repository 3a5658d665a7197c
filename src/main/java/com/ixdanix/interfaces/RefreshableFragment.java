/*
 * Contract for a fragment that can be told to reload its content.
 */
package com.ixdanix.interfaces;

public interface RefreshableFragment
{
	public void refreshFragment();
}
