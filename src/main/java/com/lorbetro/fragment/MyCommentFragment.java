/*
 * List of the user's comments, fed to BaseListFragment through a CommentAdapter that gets the host
 * activity. It caches under my_comment_list_ plus the catalog and counts pages from zero. It
 * overrides no request or parsing method, so those come from BaseListFragment.
 */
package com.lorbetro.fragment;

import com.lorbetro.adapter.CommentAdapter;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.CommentBean;

public class MyCommentFragment extends BaseListFragment<CommentBean>{

    protected static final String TAG = MyCommentFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "my_comment_list_";

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected ListBaseAdapter<CommentBean> getListAdapter() {
        return new CommentAdapter();
    }

    @Override
    protected int getStartCurrentPage() {
        return 0;
    }

    @Override
    protected void initOtherSetup() {
        mAdapter.setActivity(getActivity());

    }

}
