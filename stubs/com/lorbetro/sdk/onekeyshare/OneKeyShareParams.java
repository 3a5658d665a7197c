// Stand-in for the one-key-share module under the name the later version uses: the same share
// fields as OnekeyShare; init() sets it up as the current version does (no SSO authorisation).
package com.lorbetro.sdk.onekeyshare;

public class OneKeyShareParams extends OnekeyShare {

    public void init() {
        disableSSOWhenAuthorize();
    }
}
