/*
 * Shows the logged-in user's shopping lists as a paged list built on BaseListFragmentTransparent.
 * onCreate captures the login user once. sendRequestData then either sends a user who is not
 * logged in to LoginGuideActivity or asks HttpApi for page mCurrentPage, 15 items at a time, with
 * the reply going to the base class's mHandler. parseList turns the reply into a ShoppingList,
 * customeCompareTo matches entries by lid, and readList restores a cached ShoppingList, while
 * getInventoryAdapter hands the adapter to a CallbackInventory.
 */
package com.lorbetro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.InventoryAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragmentTransparent;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.ShoppingList;
import com.lorbetro.bean.ShoppingListBean;
import com.lorbetro.bean.User;
import com.lorbetro.ui.InventoryEmptyActivity;
import com.lorbetro.ui.LoginGuideActivity;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 清单主页
 *
 */
public class InventoryFragment extends BaseListFragmentTransparent<ShoppingListBean> {

    /**
     * Combined with mCatalog in getCacheKeyPrefix, so a catalog of 3 caches under
     * "inventorylist_3".
     */
    private static final String CACHE_KEY_PREFIX = "inventorylist_";
    protected static final String TAG = InventoryFragment.class.getSimpleName();

    InventoryAdapter inventoryAdapter;
    private User mUser;

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only here, so a login made after creation is not seen until the fragment is
        // recreated.
        mUser = AppContext.getInstance().getLoginUser();
    }


    @Override
    protected ListBaseAdapter<ShoppingListBean> getListAdapter() {
        // Kept in a field so getInventoryAdapter can hand out the same adapter; it stays null
        // until the base class asks for one.
        inventoryAdapter = new InventoryAdapter(getContext());
        return inventoryAdapter;
    }

    /**
     * 获取请求的页大小
     */
    @Override
    protected int getCustomePageSize() {
        return 15;
    }
    
    @Override
	protected int getStartCurrentPage() {
		return 0;
	}

    @Override
    protected void requestData(boolean isRefresh) {
        // isRefresh is ignored; refresh and load-more send the same request for mCurrentPage.
        sendRequestData();
    }

    @Override
    protected void sendRequestData() {
        if(mUser == null) {
            // Without a logged-in user the host is closed and the login guide is opened instead of
            // sending a request.
            getActivity().finish();
            Intent intent = new Intent(getActivity(), LoginGuideActivity.class);
            startActivity(intent);
        } else {
            if(getCustomePageSize()==0) {
                // no shoppingList is created
                getActivity().finish();
                Intent intent = new Intent(getActivity(), InventoryEmptyActivity.class);
                startActivity(intent);
            } else {
                // Arguments in order: page, page size "15", uid, time difference, token, then the
                // base class's handler.
                HttpApi.getInventoryListWithUser(
                        String.valueOf(mCurrentPage),String.valueOf(
                        getCustomePageSize()),String.valueOf(mUser.getUid())
                        ,AppContext.getInstance().getTimeDifferent(),mUser.getToken(), mHandler);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        mAdapter.getData().size();
    }

    @Override
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        // Returns true when entity is not a ShoppingListBean, including null, or when data already
        // holds a list with the same lid; for lids {4, 7} an entity with lid 7 gives true and lid
        // 9 gives false.
        int size = data.size();
        ShoppingListBean level = null;
        if (entity instanceof ShoppingListBean) {
            level = (ShoppingListBean) entity;
        }

        if (level == null) {
            return true;
        } else if (entity != null) {
            for (int i = 0; i < size; i++) {
                if (level.getLid() == ((ShoppingListBean) data.get(i)).getLid()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 设置不同的分割线
     */
    @Override
    protected void initListViewDivider() {
            // White divider with zero height, so rows show no visible separation.
            mListView.setDivider(getResources().getDrawable(R.color.white));
            mListView.setDividerHeight((int) TDevice.dpToPixel(0));
    }

    @Override
    protected ListEntity<ShoppingListBean> parseList(InputStream is) throws Exception {
        ShoppingList list = new ShoppingList();
        String result = StringUtils.inputStream2String(is);
        // Anything other than ret_code 0 with a non-empty data list yields a ShoppingList with no
        // list set, not an exception.
        if (JsonUtils.getIntFromJson(result, "ret_code") == 0) {
            String data = JsonUtils.getStringFromJson(result, "data");
            List<ShoppingListBean> temp = JsonUtils.toListBean(data, ShoppingListBean.class);
            if (temp == null || temp.size() == 0) {
                return list;
            }
            list.setList(temp);
        }
        return list;
    }

    @Override
    protected long getAutoRefreshTime() {
        return 30;
    }

    @Override
    protected ListEntity<ShoppingListBean> readList(Serializable seri) {
        // Assumes the cached object is a ShoppingList; any other type throws ClassCastException.
        return ((ShoppingList) seri);
    }

    public void getInventoryAdapter(CallbackInventory callback) {
        callback.getInventoryAdapter(inventoryAdapter);
    }

    public interface CallbackInventory {
        /**
         * 回调  界面 数据
         */
        void getInventoryAdapter(InventoryAdapter inventoryAdapter);

    }

    @Override
    public void setNeedHideFooterView(boolean needHideFooterView) {
        super.setNeedHideFooterView(needHideFooterView);
    }

    @Override
    public boolean isNeedHideFooterView() {
        // Always true, so the footer is reported hidden whatever value setNeedHideFooterView
        // received.
        return true;
    }

}
