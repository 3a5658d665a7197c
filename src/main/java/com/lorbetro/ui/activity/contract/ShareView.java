/*
 * Contract for a view that shares through a ShareDialog and a share Intent.
 */
package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.ui.widget.dialog.ShareDialog;

public interface ShareView {

    void share();

    ShareDialog getShareDialog();

    Intent getShareIntent();
}
