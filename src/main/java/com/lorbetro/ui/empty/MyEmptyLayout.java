package com.lorbetro.ui.empty;

import android.content.Context;
import android.util.AttributeSet;

import com.lorbetro.R;

/** The state layout of the lists with a page cache: its no-data text is the list's own. */
public class MyEmptyLayout extends EmptyLayout {

    public MyEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoDataContent(context.getString(R.string.my_error_view_no_data));
    }
}
