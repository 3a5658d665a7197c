// Stand-in for ConvenientBanner's page click listener (not on Maven Central), under its
// shrunk-build name: a(position) reports the clicked page.
package com.bigkoo.convenientbanner.c;

public interface b_2 {

    void a(int position);
}
