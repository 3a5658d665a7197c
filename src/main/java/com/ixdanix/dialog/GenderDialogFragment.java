/*
 * Shows a gender radio list with the current choice preselected, reports the user's new pick to a
 * listener and then closes. newInstance stores the current code in the arguments, and onCreate
 * reads it back. onViewCreated then finds the radio views before setClick preselects and wires
 * them, so setClick relies on both steps having run. The listener is looked up through
 * getDialogListener on each selection rather than held in a field.
 */
package com.ixdanix.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorbetro.R;

public class GenderDialogFragment extends BaseDialogFragment {
    RadioButton rbt_boy;
    RadioButton rbt_girl;
    RadioButton rbt_other;
    RadioGroup rgp_sex;
    int type;
    int sex;

    private GenderClickImpl getConfirmDialogListener() {
        return getDialogListener(GenderClickImpl.class);
    }

    public interface GenderClickImpl {
        void doSureClick(int position);
    }

    /**
     * Passes the current gender code through the arguments so it survives fragment recreation. The
     * codes are 0 unknown, 1 female and 2 male.
     */
    public static GenderDialogFragment newInstance(int type) {
        GenderDialogFragment dialogFragment = new GenderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_dialog_gender, null);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rbt_boy = (RadioButton) view.findViewById(R.id.rbt_boy);
        rbt_girl = (RadioButton) view.findViewById(R.id.rbt_girl);
        rbt_other = (RadioButton) view.findViewById(R.id.rbt_other);
        rgp_sex = (RadioGroup) view.findViewById(R.id.rgp_sex);
        setClick();
    }

    private void setClick() {

        // Preselection happens before the change listener is attached, so it reports nothing. A
        // code outside 0 to 2 leaves no button checked.
        switch (type) {
            case 0://未知
                rbt_other.setChecked(true);
                break;
            case 1://女
                rbt_girl.setChecked(true);
                break;
            case 2://男
                rbt_boy.setChecked(true);
                break;
        }
        // A new pick maps the radio id back to its code (boy 2, girl 1, other 0), passes that code
        // to the listener and closes the dialog. Tapping the button that is already checked causes
        // no change, so nothing is reported and the dialog stays open.
        rgp_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_boy:
                        rbt_boy.setChecked(true);
                        getConfirmDialogListener().doSureClick(2);
                        break;
                    case R.id.rbt_girl:
                        rbt_girl.setChecked(true);
                        getConfirmDialogListener().doSureClick(1);
                        break;
                    case R.id.rbt_other:
                        rbt_other.setChecked(true);
                        getConfirmDialogListener().doSureClick(0);
                        break;
                }
                dismissAllowingStateLoss();
            }
        });
    }
}
