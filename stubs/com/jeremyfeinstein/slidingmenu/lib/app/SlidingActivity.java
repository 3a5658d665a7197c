// Stand-in for the SlidingMenu library's SlidingActivity: an activity whose content sits above a
// menu view (a support FragmentActivity here, since its subclass uses the support fragment
// manager). Called members only.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivity extends FragmentActivity {

    private SlidingMenu mSlidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlidingMenu = new SlidingMenu(this);
        super.setContentView(mSlidingMenu);
    }

    @Override
    public void setContentView(int layoutResID) {
        mSlidingMenu.getAboveFrame().removeAllViews();
        getLayoutInflater().inflate(layoutResID, mSlidingMenu.getAboveFrame(), true);
    }

    @Override
    public void setContentView(View view) {
        mSlidingMenu.getAboveFrame().removeAllViews();
        mSlidingMenu.getAboveFrame().addView(view);
    }

    public void setBehindContentView(int layoutResID) {
        mSlidingMenu.getBehindFrame().removeAllViews();
        getLayoutInflater().inflate(layoutResID, mSlidingMenu.getBehindFrame(), true);
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }
}
