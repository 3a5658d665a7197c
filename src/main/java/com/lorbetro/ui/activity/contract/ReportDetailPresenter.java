/*
 * Loads a report and hands out its products, the intents for sharing, info and instructions, and a
 * help dialog, which the screen starts or shows.
 */
package com.lorbetro.ui.activity.contract;

import android.app.Dialog;
import android.content.Intent;

import com.lorbetro.model.beans.product.BaseProduct;

import java.util.List;

/**
 * A report's detail: the report, its rated products, and the ways on from it.
 */
public interface ReportDetailPresenter {
    void loadReport();

    List<BaseProduct> getProducts();

    Intent getShareIntent();

    Intent getInfoIntent();

    Intent getInstructionIntent();

    Dialog getHelpDialog();
}
