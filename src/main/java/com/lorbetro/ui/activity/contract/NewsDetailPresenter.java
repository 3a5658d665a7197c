/*
 * loadNewsDetail must have delivered before the share intent or the dialog is asked for.
 */
package com.lorbetro.ui.activity.contract;

import android.app.Dialog;
import android.content.Intent;

/**
 * A news item's detail: the news, and sharing it.
 */
public interface NewsDetailPresenter {
    void loadNewsDetail();

    Intent getShareIntent();

    Dialog getMoreDialog();
}
