// Stand-in for ShareSDK's one-key share as the later share sheet builds it (not on Maven
// Central): the one-key share stand-in with an init step, which has nothing to set up.
package com.lorbetro.sdk.onekeyshare;

public class OneKeyShareParams extends OnekeyShare {

    public void init() {
    }
}
