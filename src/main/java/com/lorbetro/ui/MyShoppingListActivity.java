/*
 * Shows the user's shopping lists in a MyShoppingListFragment under a header that has a back
 * button and a create action. The create action opens CreateShopListActivity2, and the back button
 * finishes this screen.
 */
package com.lorbetro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.fragment.MyShoppingListFragment;

public class MyShoppingListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_simple_fragment);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_collect = (TextView) findViewById(R.id.tv_collect);
        TextView tv_createNow = (TextView) findViewById(R.id.tv_createNow);

        iv_back.setOnClickListener(this);
        tv_collect.setText("我的清单");
        tv_createNow.setOnClickListener(this);

        // commitAllowingStateLoss lets the commit go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MyShoppingListFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_createNow:
                startActivity(new Intent(this, CreateShopListActivity2.class));
                break;
        }
    }

    /**
     * Each return to this screen swaps in a new fragment, so the list reloads and shows lists
     * created in the meantime.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MyShoppingListFragment())
                .commitAllowingStateLoss();
    }
}
