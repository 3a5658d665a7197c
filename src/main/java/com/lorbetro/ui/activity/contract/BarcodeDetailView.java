/*
 * View contract for BarcodeDetailActivity that returns the SearchResultBrief it shows and updates
 * its test state.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.model.beans.search.SearchResultBrief;
import com.lorbetro.ui.activity.impl.BarcodeDetailActivity;

public interface BarcodeDetailView extends BaseView<BarcodeDetailActivity> {

    void updateTestState();

    SearchResultBrief getBarcodeDetail();
}
