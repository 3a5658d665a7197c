// Stand-in for BRVAH's load-more listener (not on Maven Central), under its shrunk-build name:
// a() asks for the next page.
package com.chad.library.a.a;

public interface f {

    void a();
}
