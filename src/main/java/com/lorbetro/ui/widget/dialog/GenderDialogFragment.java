/*
 * Gender picker fragment with three radio options. newInstance stores the current gender code in
 * the arguments and the listener on the instance. onCreateView binds the radio views, and
 * onViewCreated checks the matching option before attaching the change listener. Any later change
 * reports the new code and closes the fragment.
 */
package com.lorbetro.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;

/**
 * 性别选择对话框
 */

public class GenderDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rgp_sex) RadioGroup rgp_sex;
    @BindView(R.id.rbt_boy) RadioButton rbt_boy;
    @BindView(R.id.rbt_girl) RadioButton rbt_girl;
    @BindView(R.id.rbt_other) RadioButton rbt_other;

    /**
     * Held only as an instance field, not in the arguments.
     */
    IndexSelectListener listener;

    public static GenderDialogFragment newInstance(int gender,IndexSelectListener listener){
        GenderDialogFragment fragment = new GenderDialogFragment();
        Bundle args = new Bundle();
        args.putInt("sex",gender);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Codes are 0 for other, 1 for girl and 2 for boy; any other value leaves nothing checked. The
     * change listener is attached after the initial check, so restoring the current value neither
     * reports it nor dismisses.
     */
    private void selectGender(int gender){
        switch (gender){
            case 0:
                rbt_other.setChecked(true);
                break;
            case 1:
                rbt_girl.setChecked(true);
                break;
            case 2:
                rbt_boy.setChecked(true);
                break;
            default:
                break;
        }
        rgp_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change closes the picker, even when no listener is set.
                // dismissAllowingStateLoss avoids an exception if the change arrives after state
                // was saved.
                if (listener == null){
                    LogUtil.error("listener is null");
                } else {
                    switch (checkedId){
                        case R.id.rbt_boy:
                            listener.onSelected(2);
                            break;
                        case R.id.rbt_girl:
                            listener.onSelected(1);
                            break;
                        case R.id.rbt_other:
                            listener.onSelected(0);
                            break;
                        default:break;
                    }
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public void setListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; a theme of 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and bound before returning, so the fields are ready when
        // onViewCreated runs.
        View v = inflater.inflate(R.layout.fragment_gender_layout, null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectGender(getArguments().getInt("sex"));
    }


}
