/*
 * Gives fragments a layout inflated by id, a list state shared with the list fragments, empty
 * click and back-press hooks, and a wait dialog borrowed from the host activity. The dialog calls
 * reach the activity only when it implements DialogControl. Otherwise the show methods return null
 * and hide does nothing, so callers must allow for a null dialog.
 */
package com.lorbetro.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdanix.ui.WaitDialog;
import com.lorbetro.inter.DialogControl;

/**
 * Base of the older version's fragments: a layout by id, the list state the list fragments keep,
 * click handling, and the host activity's wait dialog.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, BaseFragmentInterface {

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;

    /**
     * Uses the runtime class's simple name, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /** What the list is doing: none, refreshing or loading more (the STATE_ values). */
    protected int mState = STATE_NONE;

    protected LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // With 0 the Fragment default runs. Inflating with attachToRoot false leaves adding the
        // view to the fragment manager.
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** The fragment's layout; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /** Tells the fragment of a back press; true when it handled it. */
    public boolean onBackPressed() {
        return false;
    }

    protected WaitDialog showWaitDialog() {
        // getActivity is null once the fragment is detached. instanceof is then false and null is
        // returned, so no dialog call is made.
        return getActivity() instanceof DialogControl
                ? ((DialogControl) getActivity()).showWaitDialog() : null;
    }

    protected WaitDialog showWaitDialog(int resid) {
        return getActivity() instanceof DialogControl
                ? ((DialogControl) getActivity()).showWaitDialog(resid) : null;
    }

    protected void hideWaitDialog() {
        if (getActivity() instanceof DialogControl) {
            ((DialogControl) getActivity()).hideWaitDialog();
        }
    }
}
