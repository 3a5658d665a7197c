// Stand-in for the one-key-share module's parameter form (ShareSDK, missing from the tree): the
// same fields and share as the OnekeyShare stand-in.
package com.lorbetro.sdk.onekeyshare;

public class OneKeyShareParams extends OnekeyShare {
    public void init() {
    }
}
