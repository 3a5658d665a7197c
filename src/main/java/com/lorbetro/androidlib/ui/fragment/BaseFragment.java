/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the layout without attaching it,
 * binds views, then runs the three init hooks before returning the view. Loading and hiding go
 * through the hosting BaseActivity, so a fragment shares its activity's single wait dialog.
 */
package com.lorbetro.androidlib.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.androidlib.ui.activity.BaseActivity;

/**
 * Base of every tab and page: inflates the layout, binds the views, then runs initView,
 * initData and initListeners in that order. The bound views stay bound for the fragment's life:
 * a pager drops and re-creates its pages while their requests are still out, and the answers
 * then land on views that are no longer shown instead of on null fields.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData(savedInstanceState);
        initListeners();
        return view;
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null while
        // detached.
        return (BaseActivity) getActivity();
    }

    public Context getAppContext() {
        return getActivity().getApplicationContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public void showToastById(int resId) {
        showToast(getString(resId));
    }

    public void showLoading() {
        getBaseActivity().showLoading();
    }

    public void hideLoading() {
        // Calls hideWaitDialog directly, the same thing BaseActivity.hideLoading does.
        getBaseActivity().hideWaitDialog();
    }

    public void showNetError() {
        showToastById(R.string.error_no_network);
    }

    public void showToast(String message) {
        // Skipped while detached, as getActivity is then null.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
