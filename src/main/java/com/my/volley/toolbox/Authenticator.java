package com.my.volley.toolbox;

import com.my.volley.base.AuthFailureError;

/**
 * An interface for retrieving and invalidating credentials.
 */
public interface Authenticator {

	/**
	 * Synchronously retrieves the authentication token (or null).
	 */
	public String getAuthToken() throws AuthFailureError;

	/**
	 * Invalidates the provided token.
	 */
	public void invalidateAuthToken(String token);
}
