/*
 * Asks the user to confirm a delete and passes the answer on. newInstance stores the type in the
 * arguments, and onCreateView picks the question from it. onClick finds a DialogFragmentClickImpl
 * through getDialogListener, calls the matching method, and then always dismisses.
 */
package com.ixdanix.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.R;

/**
 * A confirm/cancel dialog before a delete: type 1 asks about a whole list, type 2 about the
 * checked products. The answer goes to the target fragment or the activity, whichever implements
 * DialogFragmentClickImpl.
 */
public class TipsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String EXTRA_TYPE = "type";

    public interface DialogFragmentClickImpl {
        void doSureClick();

        void doCancelClick();
    }

    /**
     * The type goes into the arguments bundle so it survives fragment re-creation. Any value other
     * than 1 gets the products question.
     */
    public static TipsDialogFragment newInstance(int type) {
        TipsDialogFragment fragment = new TipsDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_confirm_cancel, container, false);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(getArguments().getInt(EXTRA_TYPE) == 1 ? "确定删除该清单吗？" : "确定删除选中的商品吗？");
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener found, both buttons still just close the dialog.
        DialogFragmentClickImpl listener = getDialogListener(DialogFragmentClickImpl.class);
        if (listener != null) {
            // Only btn_sure confirms; any other clicked view counts as cancel.
            if (v.getId() == R.id.btn_sure) {
                listener.doSureClick();
            } else {
                listener.doCancelClick();
            }
        }
        // dismissAllowingStateLoss lets the dismiss go through even after the state has been
        // saved.
        dismissAllowingStateLoss();
    }
}
