package com.lorbetro.ui.widget.tips;

import android.view.View;

class GuideTipsManager$2 implements View.OnClickListener {
    final GuideTipsManager outer;
    final View view;

    GuideTipsManager$2(GuideTipsManager guideTipsManager, View view) {
        outer = guideTipsManager;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Final step of the step tips: tapping the last page just removes it.
        outer.container.removeView(view);
    }


}
