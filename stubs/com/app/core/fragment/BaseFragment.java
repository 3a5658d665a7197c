// Stand-in for the app-core library's BaseFragment, the base of the com.ixdanix fragments:
// inflates setFragmentView(), then calls initData, findViewbyId, setListener, process and getData
// in that order; gives the subclass a view finder on its root, its context, an Intent and a Bundle
// to fill, and its TAG.
package com.app.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.core.util.ViewFinder;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected String TAG;
    protected Context fContext;
    protected ViewFinder finder;
    protected Intent intent;
    protected Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = getFragmentName();
        fContext = getActivity();
        intent = new Intent();
        bundle = new Bundle();
        View root = inflater.inflate(setFragmentView(), container, false);
        finder = new ViewFinder(root);
        initData();
        findViewbyId();
        setListener();
        process();
        getData();
        return root;
    }

    /** The fragment's layout. */
    public abstract int setFragmentView();

    public abstract String getFragmentName();

    public void initData() {
    }

    protected void findViewbyId() {
    }

    protected void setListener() {
    }

    protected void process() {
    }

    protected void getData() {
    }
}
