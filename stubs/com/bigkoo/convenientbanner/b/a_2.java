// Stand-in for ConvenientBanner's holder creator (not on Maven Central), under its shrunk-build
// name: a() returns a new Holder for one page.
package com.bigkoo.convenientbanner.b;

public interface a_2 {

    Object a();
}
