/*
 * Shows the "lead" string from the fragment arguments, rendered as HTML, in a single TextView.
 */
package com.ixdanix.fragment.read;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.core.fragment.BaseFragment;
import com.lorbetro.R;

public class CheckReportFragment extends BaseFragment {

    String lead;

    TextView tv_lead;

    @Override
    protected void findViewbyId() {

        // Read in findViewbyId so it is set before process() uses it.
        lead = getArguments().getString("lead");

        tv_lead = finder.find(R.id.tv_lead);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void process() {

        // A null or empty lead leaves the TextView as the layout defines it; otherwise
        // Html.fromHtml turns the markup into styled text.
        if (!TextUtils.isEmpty(lead)) {
            tv_lead.setText(Html.fromHtml(lead));
        }
    }

    @Override
    public int setFragmentView() {
        return R.layout.frag_check_report;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getFragmentName() {
        return null;
    }
}
