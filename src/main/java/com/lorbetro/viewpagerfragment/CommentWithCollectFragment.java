/*
 * Hosts a single-tab pager that shows the user's collected items in a MyCollectFragment, with its
 * own header in place of a tab strip. The base class's initSetups runs with the tab strip turned
 * off, initOtherViews wires the back button, and setCurrentItem picks the starting page from the
 * page argument.
 */
package com.lorbetro.viewpagerfragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.adapter.ViewPageFragmentAdapter;
import com.lorbetro.base.BaseViewPagerFragment;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.fragment.MyCollectFragment;

public class CommentWithCollectFragment extends BaseViewPagerFragment {


    private  TextView mTvCollect;
    private ImageView ivBack;



    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // Only the first title of the array is used; the tab gets catalog number 70.
        String[] titles = getResources().getStringArray(R.array.usercenter_comment_collect);
        adapter.addTab(titles[0], "collect",
                MyCollectFragment.class, getBundle(70));
    }

    @Override
    protected void setCurrentItem(ViewPager viewPager) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int index = bundle.getInt("page", 0);
            // Maps the MY_COLLECT page value to index 1 and any other value to 0; without
            // arguments the pager's current page is left unchanged.
            if (index == SimpleBackPage.MY_COLLECT.getValue()) {
                viewPager.setCurrentItem(1);
            }else{
                viewPager.setCurrentItem(0);
            }
        }
    }

    private Bundle getBundle(int type) {
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_CATALOG", type);
        return args;
    }

    @Override
    protected void initOtherViews(View view) {

        mTvCollect= (TextView) view.findViewById(R.id.tv_collect);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);

        ivBack.setOnClickListener(this);

        initTextSelected();
    }

    @Override
    protected void initSetups() {
        setUseTabStrip(false);
        super.initSetups();
    }

    /**
     * 上面文字选中改变
     */
    private void initTextSelected(){
        // The collect label is always shown as selected, since it is the only page.
        mTvCollect.setSelected(true);
    }


    @Override
    protected void setScreenPageLimit() {
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_and_collect;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back finishes the whole host activity, not just this fragment.
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
