// Stand-in for BRVAH's item click listener (not on Maven Central), under its shrunk-build name:
// a(view, position) with the position in the adapter's data.
package com.chad.library.a.a;

import android.view.View;

public interface d {

    void a(View view, int position);
}
