/*
 * Contract for sharing a product list: it refreshes and returns getIntent and getShareIntent, the
 * BaseProduct list and the ShareDialog.
 */
package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.ui.widget.dialog.ShareDialog;

import java.util.List;

public interface ShareDataView {
    void refresh();

    Intent getIntent();

    Intent getShareIntent();

    List<BaseProduct> getProducts();

    ShareDialog getShareDialog();
}
