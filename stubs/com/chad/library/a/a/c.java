// Stand-in for BRVAH's item child click listener (not on Maven Central), under its shrunk-build
// name: a(adapter, child, position) with the position in the adapter's data.
package com.chad.library.a.a;

import android.view.View;

public interface c {

    void a(a_2 adapter, View view, int position);
}
