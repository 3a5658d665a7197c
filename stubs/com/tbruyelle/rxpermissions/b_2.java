// Stand-in for the shrunk-build name of RxPermissions (not on Maven Central): a(Context) is
// getInstance.
package com.tbruyelle.rxpermissions;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    public static RxPermissions a(Context context) {
        return RxPermissions.getInstance(context);
    }
}
