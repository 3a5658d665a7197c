package com.lorbetro.ui.widget.tips;

import android.view.View;

class GuideTipsManager$1$1 implements View.OnClickListener {
    final GuideTipsManager$1 outer;
    final View view;

    GuideTipsManager$1$1(final GuideTipsManager$1 guideTipsManager$1, View view) {
        super();
        outer = guideTipsManager$1;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Last step of the chain: replace this page with the next tip page, filling the container.
        outer.outer.container.removeView(view);
        outer.outer.container.addView(outer.tipView, outer.outer.matchParentParams);
    }

}
