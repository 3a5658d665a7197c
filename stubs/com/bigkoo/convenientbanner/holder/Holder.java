// Stand-in for ConvenientBanner's page holder (not on Maven Central): makes a page's view and fills
// it with the page's item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
