package com.lorbetro.ui.widget.tips;

import android.view.View;

class GuideTipsManager$3 implements View.OnClickListener {

    final GuideTipsManager outer;
    final View view;

    GuideTipsManager$3(GuideTipsManager guideTipsManager, View view) {
        outer = guideTipsManager;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the centered tip by removing its page from the container.
        outer.container.removeView(view);
    }

}
