/*
 * Lets the user pick one of three gender options in a no-title dialog fragment and reports the
 * choice as an int code. newInstance stores the starting code in the arguments and the listener on
 * the instance. onCreateView inflates the layout and Butter Knife fills the radio fields;
 * onViewCreated then checks the matching button and only afterwards attaches the change listener.
 * Any change reports the new code when a listener exists and then dismisses the fragment.
 */
package com.lorbetro.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.androidlib.util.Logger2;

public class GenderDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rgp_sex)
    RadioGroup rgp_sex;

    @BindView(R.id.rbt_boy)
    RadioButton rbt_boy;

    @BindView(R.id.rbt_girl)
    RadioButton rbt_girl;

    @BindView(R.id.rbt_other)
    RadioButton rbt_other;

    GenderSelectListener listener;


    public void setListener(GenderSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The gender code goes into the arguments bundle under "sex", while the listener is only a
     * field on this instance.
     */
    public static GenderDialogFragment newInstance(int gender, GenderSelectListener listener) {
        GenderDialogFragment genderDialogFragment = new GenderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sex", gender);
        genderDialogFragment.setArguments(bundle);
        genderDialogFragment.setListener(listener);
        return genderDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dlg_gender, null);
        // Binding must happen here, before onViewCreated uses the radio fields.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key reads as 0, which selects rbt_other.
        int sex = getArguments().getInt("sex");
        selectSex(sex);

    }

    private void selectSex(int sex) {
        // Codes map as 1 to rbt_girl, 2 to rbt_boy and 0 to rbt_other; any other value leaves all
        // three unchecked.
        switch (sex) {
            case 1:
                rbt_girl.setChecked(true);
                break;
            case 2:
                rbt_boy.setChecked(true);
                break;
            case 0:
                rbt_other.setChecked(true);
                break;
        }

        // Attached after the initial check so the preset selection neither reports back nor
        // dismisses the fragment.
        rgp_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener == null) {
                    Logger2.d("listener is null");
                } else {
                    switch (checkedId) {
                        case R.id.rbt_boy:
                            listener.onGenderSelected(2);
                            break;

                        case R.id.rbt_girl:
                            listener.onGenderSelected(1);
                            break;

                        case R.id.rbt_other:
                            listener.onGenderSelected(0);
                            break;
                    }
                }
                // Runs on every change, with or without a listener. The state-loss variant lets
                // the dismissal go through even after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }
}
