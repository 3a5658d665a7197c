/*
 * Extends the raw BaseView type and declares no methods of its own.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;

public interface GenericLibraryView extends BaseView{
}
