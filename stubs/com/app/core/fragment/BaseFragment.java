// Stand-in for the app-core library's BaseFragment: inflates the layout a fragment names, then
// runs its steps in order (initData, findViewbyId, setListener, process, getData); clicks go to
// onClick.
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

    protected final String TAG = getClass().getSimpleName();
    protected Context fContext;
    protected ViewFinder finder;
    /** A shared intent and bundle the screens fill before starting the next screen. */
    protected Intent intent = new Intent();
    protected Bundle bundle = new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fContext = getActivity();
        View view = inflater.inflate(setFragmentView(), container, false);
        finder = new ViewFinder(view);
        initData();
        findViewbyId();
        setListener();
        process();
        getData();
        return view;
    }

    /** The layout of the fragment. */
    public abstract int setFragmentView();

    /** The fragment's name, for logs and analytics. */
    public abstract String getFragmentName();

    public abstract void initData();

    protected abstract void findViewbyId();

    protected abstract void setListener();

    protected abstract void process();

    protected abstract void getData();
}
