/*
 * Side navigation menu with a user header and five items. The header switches between a logged-in
 * and a logged-out layout. Each item asks UIHelper to show main content by index, then closes the
 * menu 300 ms later. A receiver registered in onCreate and unregistered in onDestroy keeps the
 * header in step with logout, user change, icon and name broadcasts. The selected index is saved
 * in instance state and replayed in onCreate, and opening or closing the menu is delegated to the
 * host activity when it implements MenuListener.
 */
package com.lorbetro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.base.BaseFragment;
import com.lorbetro.bean.SimpleBackPage;
import com.lorbetro.bean.User;
import com.lorbetro.inter.MenuListener;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.CircleImageView;

public class MenuFragment extends BaseFragment {

    /**
     * Indices passed to UIHelper.showMainContent and stored in mCurrentSelectedPosition.
     */
    public static final int MENU_ITEM_ARTICLES = 0;
    public static final int MENU_ITEM_LEVEL = 1;
    public static final int MENU_ITEM_CHAT = 2;
    public static final int MENU_ITEM_SEARCH = 3;
    public static final int MENU_ITEM_SETTING = 4;
    private static final String STATE_SELECTED_POSITION = "selected_menu_position";
    /**
     * Shared by every instance; it only delays closeMenu after a selection.
     */
    private static Handler handler = new Handler() {
    };
    @InjectView(R.id.menu_item_search)
    View mMenu_item_search;
    @InjectView(R.id.menu_item_chat)
    View mMenu_item_chat;
    @InjectView(R.id.menu_item_articles)
    View mMenu_item_articles;
    @InjectView(R.id.menu_item_level)
    View mMenu_item_level;
    @InjectView(R.id.iv_login_user_icon)
    CircleImageView ivUserIcon;
    @InjectView(R.id.tv_name)
    TextView tvUserName;
    @InjectView(R.id.menu_item_setting)
    View mMenu_item_setting;
    @InjectView(R.id.rl_user_login)
    View loginView;
    @InjectView(R.id.rl_user_unlogin)
    View unloginView;
    /**
     * Time in ms of the last click that isFastClick let through; 0 before the first click.
     */
    private long lastTimeClick;
    private int mCurrentSelectedPosition = 0;
    /**
     * True means the logged-out header is shown; switchLayout reads it.
     */
    private boolean mIsWaitingLogin;

    private User mInfo;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Logout only switches the header to the logged-out layout; mInfo and the shown name
            // and icon are left as they were.
            if (action.equals("intent_action_logout")) {
                mIsWaitingLogin = true;
                switchLayout();
            }
            // A new user is reloaded and written into the header before the header is switched to
            // the logged-in layout.
            if (action.equals("intent_action_user_change")) {
                mInfo = AppContext.getInstance().getLoginUser();
                fillUI();
                mIsWaitingLogin = false;
                switchLayout();
            }
            // Only the avatar is redrawn; the header layout is not switched.
            if (action.equals("intent_action_user_icon_update")) {
                mInfo = AppContext.getInstance().getLoginUser();
                ImageLoaderHelper.displayImageUserIcon(ivUserIcon, mInfo.getIcon());
            }
            if (action.equals("intent_action_user_name_update")) {
                mInfo = AppContext.getInstance().getLoginUser();
                tvUserName.setText(mInfo.getName());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state the position stays 0, the articles item.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
        }
        // Runs before any view exists; selectItem only needs the activity, not the injected views.
        selectItem(mCurrentSelectedPosition);
        IntentFilter filter = new IntentFilter("intent_action_logout");
        filter.addAction("intent_action_user_change");
        filter.addAction("intent_action_user_icon_update");
        filter.addAction("intent_action_user_name_update");
        // Registered on the activity, so it must be unregistered there in onDestroy or the
        // activity keeps a reference to this receiver.
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container,
                false);
        // Must run before initView, which dereferences the injected fields.
        ButterKnife.inject(this, view);

        initView(view);
        return view;
    }

    /**
     * All eight clickable views route to this fragment's onClick, which tells them apart by id.
     */
    @Override
    public void initView(View view) {
        mMenu_item_articles.setOnClickListener(this);
        mMenu_item_chat.setOnClickListener(this);
        mMenu_item_level.setOnClickListener(this);
        mMenu_item_search.setOnClickListener(this);
        mMenu_item_setting.setOnClickListener(this);

        loginView.setOnClickListener(this);
        unloginView.setOnClickListener(this);
        ivUserIcon.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The user is loaded before requestData and fillUI, which both depend on it.
        mInfo = AppContext.getInstance().getLoginUser();
        requestData(true);
        fillUI();
    }

    /**
     * Login state decides the header: logged in shows the logged-in layout, otherwise the
     * logged-out one. The refresh flag only matters for a logged-in user.
     */
    private void requestData(boolean refresh) {
        if (AppContext.getInstance().isLogin()) {
            mIsWaitingLogin = false;
            if (refresh) {
                TDevice.hasInternet();
            }
        } else {
            mIsWaitingLogin = true;
        }
        //判读显示哪种布局
        switchLayout();
    }

    /**
     * Exactly one of the two header views is visible after each call.
     */
    private void switchLayout() {
        if (mIsWaitingLogin) {
            loginView.setVisibility(View.GONE);
            unloginView.setVisibility(View.VISIBLE);
        } else {
            loginView.setVisibility(View.VISIBLE);
            unloginView.setVisibility(View.GONE);
        }
    }

    private void fillUI() {
        // With no user the icon and name keep whatever they showed before.
        if (mInfo != null) {
            ImageLoaderHelper.displayImageUserIcon(ivUserIcon, mInfo.getIcon());
            tvUserName.setText(mInfo.getName());
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 点击事件的回调
     */
    @Override
    public void onClick(View v) {
//        防重复
        if (isFastClick()) {
            return;
        }
        // The logged-in header and the avatar both open the MY_INFORMATION page, the logged-out
        // header opens the login guide, and menu items select their index; unknown ids do nothing.
        switch (v.getId()) {
            //用户登录、注册
            case R.id.rl_user_login:
                UIHelper.showSimpleFullBack(getActivity(), SimpleBackPage.MY_INFORMATION);
                break;

            case R.id.iv_login_user_icon:
                UIHelper.showSimpleFullBack(getActivity(), SimpleBackPage.MY_INFORMATION);
                break;
            case R.id.rl_user_unlogin:
                UIHelper.showLoginGuideActivity(getActivity());
                break;

            case R.id.menu_item_articles:
                selectItem(MENU_ITEM_ARTICLES);
                break;
            case R.id.menu_item_level:
                selectItem(MENU_ITEM_LEVEL);
                break;

            case R.id.menu_item_chat:
                selectItem(MENU_ITEM_CHAT);
                break;

            case R.id.menu_item_search:
                selectItem(MENU_ITEM_SEARCH);
                break;

            case R.id.menu_item_setting:
                selectItem(MENU_ITEM_SETTING);
                break;
            default:
                break;
        }
    }

    //防止重复点击
    private boolean isFastClick() {
        // Example: a click at 5000 ms passes and stores 5000; one at 5600 gives 600 and is dropped
        // without updating the stamp; one at 6100 gives 1100 and passes. A difference of 0 or less
        // also passes.
        long time = System.currentTimeMillis();
        long timeD = time - lastTimeClick;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastTimeClick = time;
        return false;
    }

    private void selectItem(int position) {
        // Recording the index here is what onSaveInstanceState persists.
        mCurrentSelectedPosition = position;
        UIHelper.showMainContent(position, getActivity());
        // Content is shown at once and the menu closes 300 ms later; if the menu is already
        // closed, closeMenu does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeMenu();

            }
        }, 300);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    public boolean isOpen() {
        // Reports closed when the host does not implement MenuListener.
        FragmentActivity activity = getActivity();
        if (activity instanceof MenuListener) {
            return ((MenuListener) activity).isMenuOpen();
        } else {
            return false;
        }
    }

    public void openMenu() {
        FragmentActivity activity = getActivity();
        // No-op when the host has no MenuListener or the menu is already open.
        if (!(activity instanceof MenuListener) || ((MenuListener) activity).isMenuOpen()) {
            return;
        }
        ((MenuListener) activity).openMenu();
    }

    public void closeMenu() {
        FragmentActivity activity = getActivity();
        // Closes only an open menu, so repeated calls are harmless.
        if (activity instanceof MenuListener && ((MenuListener) activity).isMenuOpen()) {
            ((MenuListener) activity).closeMenu();
        }
    }

    public void toggleMenu() {
        FragmentActivity activity = getActivity();
        // Without a MenuListener host neither branch could act, so it returns early.
        if (!(activity instanceof MenuListener)) {
            return;
        }

        if (isOpen()) {
            closeMenu();
        } else {
            openMenu();
        }
    }

}
