/*
 * Shows the chat room list: each page is fetched with getChatRoomList, parsed by hand from the
 * data array into ChatRoom objects, and handed to ChatRoomAdapter by the base list fragment. A
 * broadcast receiver keeps mUser in step with logout, user change and icon updates, and
 * getListBean uses mUser to put the local icon on rooms whose last message came from the logged-in
 * user. The receiver is registered in beforeInitView and unregistered in onDestroy, so the two
 * calls must stay paired. Tapping a room opens ChatActivity for a result, and customeCompareTo
 * matches rooms by nid and changed_time.
 */
package com.lorbetro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.ChatRoomAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.ChatRoom;
import com.lorbetro.bean.ChatRoomList;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.User;
import com.lorbetro.ui.ChatActivity;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatParentListFragment extends BaseListFragment<ChatRoom> {

    protected static final String TAG = ChatParentListFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "chat_room_list_";
    private User mUser;
    /**
     * Only the three actions in the filter from beforeInitView arrive here. mUser is read only
     * when a page is parsed, so rooms already built keep the icon chosen at that time.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            String action = intent.getAction();
            if (action.equals("intent_action_logout"))
                mUser = null;
            if (action.equals("intent_action_user_change"))
                mUser = AppContext.getInstance().getLoginUser();
            if (action.equals("intent_action_user_icon_update"))
                mUser = AppContext.getInstance().getLoginUser();


        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the time this page is visible for
        // Umeng analytics, so both must use the same page name.
        MobclickAgent.onPageStart("okoerba");
        MobclickAgent.onEvent(getActivity(), "okoerba");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("okoerba");
    }


    @Override
    protected void beforeInitView() {
        // mUser is read before the receiver is registered so the first parse already has the
        // current user; later broadcasts replace it.
        mUser = AppContext.getInstance().getLoginUser();
        IntentFilter filter = new IntentFilter("intent_action_logout");
        filter.addAction("intent_action_user_change");
        filter.addAction("intent_action_user_icon_update");
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected ListBaseAdapter<ChatRoom> getListAdapter() {
        return new ChatRoomAdapter();
    }

    /**
     * The tab title is added as a TextView that spans the given RelativeLayout and is inset 20dp
     * from the left.
     */
    @Override
    protected void inject(RelativeLayout view) {
        TextView tv = new TextView(getActivity());
        tv.setText(getString(R.string.main_tab_chat));
        tv.setTextColor(getResources().getColor(R.color.text_green));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        tv.setBackgroundColor(getActivity().getResources().getColor(R.color.titlebar_color));
        RelativeLayout.LayoutParams thisParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        thisParams.leftMargin = (int) TDevice.dpToPixel(20f);
        view.addView(tv, thisParams);
    }

    @Override
    public boolean isHasPartView() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy releases the receiver registered in beforeInitView;
        // unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // pairing must be kept.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected ListEntity<ChatRoom> parseList(InputStream is) throws Exception {
        ChatRoomList list = new ChatRoomList();
        String zd = StringUtils.inputStream2String(is);

        int ret = JsonUtils.getIntFromJson(zd, "ret_code");

        // Any ret_code other than 0 returns an empty ChatRoomList.
        if (ret == 0) {
            JSONArray arr = JsonUtils.getJSONArrayFromJson(zd, "data");


            // getListBean returns null for a missing array or any failure while reading fields,
            // and both null and an empty result give the same empty list.
            List<ChatRoom> listTemp = getListBean(arr);

            if (listTemp == null || listTemp.size() == 0) {
                return list;
            } else {
                list.setList(listTemp);
            }
        }
        return list;
    }

    /**
     * Fields are copied one by one from each JSONObject; getLongValue and getIntValue give 0 for a
     * missing key, while getString gives null.
     */
    private List<ChatRoom> getListBean(JSONArray arr) {
        if (arr == null)
            return null;
        List<ChatRoom> list = new ArrayList<ChatRoom>();
        try {
            for (int i = 0; i < arr.size(); i++) {
                ChatRoom room = new ChatRoom();
                JSONObject j = arr.getJSONObject(i);
                room.setPublish_time(j.getLongValue("publish_time"));
                room.setSubtitle(j.getString("subtitle"));
                room.setTitle(j.getString("title"));
                room.setLast_message(j.getString("last_message"));
                room.setPublisher(j.getString("publisher"));
                room.setWeb_path(j.getString("web_path"));
                room.setChat_count(j.getLongValue("chat_count"));
                room.setNid(j.getIntValue("nid"));
                room.setSummary(j.getString("summary"));
                room.setChanged_time(j.getLongValue("changed_time"));
                room.setLast_user(j.getString("last_user"));
                room.setCreated_time(j.getLongValue("created_time"));
                room.setImg_uri(j.getString("img_uri"));
                room.setCategory(j.getString("category"));
                // use the local icon when the last message came from the logged-in user
                if (mUser != null) {
                    // When the user's name equals last_user, the stored icon replaces the server's
                    // last_user_img_uri; the comparison needs getName to be non-null.
                    if (mUser.getName().equals(j.getString("last_user"))) {
                        room.setLast_user_img_uri(mUser.getIcon());
                    } else {
                        room.setLast_user_img_uri(j.getString("last_user_img_uri"));
                    }
                } else {
                    room.setLast_user_img_uri(j.getString("last_user_img_uri"));
                }


                list.add(room);
            }
        } catch (Exception e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected long getAutoRefreshTime() {
        // Returns 1800, in whatever unit the base class applies to it.
        return 30 * 60;
    }

    @Override
    protected int getStartCurrentPage() {
        return 0;
    }

    @Override
    protected void sendRequestData() {
        // Unlike the brand list, no category is sent; rooms are paged only by mCurrentPage and the
        // base class page size, and mCatalog only affects the cache key.
        HttpApi.getChatRoomList(String.valueOf(mCurrentPage), String.valueOf(getCustomePageSize()), mHandler);
    }

    @Override
    protected ListEntity<ChatRoom> readList(Serializable seri) {
        return ((ChatRoomList) seri);
    }

    @Override
    protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
        // Returns true when entity is not a ChatRoom, or when some room in data has the same nid
        // and the same changed_time. A stored nid 7 at changed_time 100 matches an incoming nid 7
        // at 100, but not one at 90, so a changed room returns false.
        int total = data.size();

        ChatRoom item = null;
        if (entity instanceof ChatRoom)
            item = (ChatRoom) entity;
        if (item == null)
            return true;
        if (entity != null) {
            for (int i = 0; i < total; i++) {
                if (item.getNid() == ((ChatRoom) data.get(i)).getNid()) {
                    if (item.getChanged_time() == ((ChatRoom) data.get(i)).getChanged_time()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the data size is one past the last room, so no chat opens for it.
        // The room's nid, position and title travel to ChatActivity in a bundle stored under the
        // key bundle.
        if (position != mAdapter.getData().size()) {
            Intent intent = new Intent(getActivity(),
                    ChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("chat_id", mAdapter.getData().get(position).getNid());
            bundle.putInt("position", position);
            bundle.putString("title", mAdapter.getData().get(position).getTitle());
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 55);
        }
    }

}
