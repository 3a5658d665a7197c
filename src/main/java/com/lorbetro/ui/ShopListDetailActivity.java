/*
 * Hosts a ShopListDetailFragment for the list id and name passed as intent extras. The name is
 * shown as the title, the create-now text is hidden and the back icon finishes the activity. The
 * same id and name are forwarded to the fragment as arguments.
 */
package com.lorbetro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.viewpagerfragment.ShopListDetailFragment;

public class ShopListDetailActivity extends BaseActivity {


    private ImageView iv_back;
    private TextView tv_collect;
    private String listName;
    private int lid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_simple_fragment);
        // A missing "lid" extra becomes -30, which is passed on to the fragment unchanged.
        lid = getIntent().getIntExtra("lid", -30);
        listName = getIntent().getStringExtra("listName");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_collect = (TextView) findViewById(R.id.tv_collect);
        TextView tv_createNow = (TextView) findViewById(R.id.tv_createNow);
        tv_createNow.setVisibility(View.GONE);
        tv_collect.setText(listName);
        initMyView();
        initMyFragment();
    }

    private void initMyView() {
        // Passing this works because BaseActivity serves as the click listener; onClick below
        // handles only the back icon.
        iv_back.setOnClickListener(this);
    }



    private void initMyFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("lid", lid);
        bundle.putString("listName", listName);
        ShopListDetailFragment shopListDetailFragment = new ShopListDetailFragment();
        shopListDetailFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction can then be lost when that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, shopListDetailFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
