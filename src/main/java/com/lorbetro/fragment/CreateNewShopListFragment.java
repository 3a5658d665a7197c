/*
 * Shows the screen offered when no shopping list exists yet: the back icon finishes the activity,
 * and both create controls replace the container with AddNewShopListFragment.
 */
package com.lorbetro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.base.BaseFragment;

/**
 * 空的清单列表.
 */

public class CreateNewShopListFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_shoplist, container, false);
    }

    private ImageView ivBack;

    private TextView tvCreateNow;
    private TextView tvCreateButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up in the view passed to onViewCreated, and init must come after these
        // lookups because it sets listeners on them.
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvCreateNow = (TextView) view.findViewById(R.id.tv_createNow);
        tvCreateButton = (TextView) view.findViewById(R.id.tv_createlist);
        init();
    }

    private void init() {

        // Passing this sends all three taps to onClick below.
        ivBack.setOnClickListener(this);
        tvCreateNow.setOnClickListener(this);
        tvCreateButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_back:
                getActivity().finish();

                break;
            case R.id.tv_createNow://创建清单按钮
                switchFragment();
                break;
            case R.id.tv_createlist:
                switchFragment();
                break;
            default:
                break;

        }

    }

    private void switchFragment() {

        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, at the cost that the change can be lost when that state is restored; the new
        // fragment goes into R.id.container.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AddNewShopListFragment()).commitAllowingStateLoss();

    }
}
