// Stand-in for Tencent Bugly's Beta (upgrade and hot fix, not served): no patch is installed.
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker(Object applicationLike) {
    }
}
