// Stand-in for BRVAH's item long-click listener (not on Maven Central), under its shrunk-build
// name: a(view, position) with the position in the adapter's data; true when it took the press.

package com.chad.library.a.a;

import android.view.View;

public interface e {

    boolean a(View view, int position);
}
