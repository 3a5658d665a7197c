/*
 * Holds action strings for app-wide broadcasts, currently only token expiry.
 */
package com.ixdanix.receiver;

public class BroadcastActions {
    //在token过期时，发送该该广播
    public static final String ACTION_TOKEN_EXPIRED = "ACTION_TOKEN_EXPIRED";

}
