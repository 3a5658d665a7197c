/*
 * Small menu dialog offering edit and delete for an inventory item. A tap on either row calls the
 * matching method of the InventoryClickImpl found through getDialogListener, then closes the
 * dialog. A tap elsewhere on the root view only closes it.
 */
package com.ixdanix.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorbetro.R;

public class InventorydialogFragmet extends BaseDialogFragment implements View.OnClickListener {
    LinearLayout ll_edit;
    LinearLayout ll_delete;

    private InventoryClickImpl getConfirmDialogListener() {
        return getDialogListener(InventoryClickImpl.class);
    }

    public interface InventoryClickImpl {
        void doEditClick(); //修改
        void doDeleteClick(); //删除

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //第二个参数会找到对应的style配置
        setStyle(STYLE_NORMAL, R.style.TransparentStyleBottom);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dialog_qingdan, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);
        ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
        ll_edit.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        // Root view clicks dismiss the dialog. The two clickable rows consume their own clicks, so
        // those taps reach onClick below instead of this listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_edit:
                getConfirmDialogListener().doEditClick();
                break;
            case R.id.ll_delete:
                getConfirmDialogListener().doDeleteClick();
                break;
        }
        // Closes in every case, including clicks from views other than the two rows.
        dismissAllowingStateLoss();
    }
}
