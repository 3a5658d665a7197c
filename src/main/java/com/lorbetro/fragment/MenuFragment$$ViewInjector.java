/*
 * Binds MenuFragment's view fields to the views with matching ids inside a source, and clears them
 * again. inject looks up each id through the ButterKnife Finder and assigns the result, casting
 * the avatar to CircleImageView and the name to TextView. reset nulls the same nine fields so the
 * fragment no longer holds those views.
 */
package com.lorbetro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.widget.CircleImageView;

public class MenuFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lorbetro.fragment.MenuFragment target, Object source) {
        View view;
        // findRequiredView takes a description string that names the target field, so a lookup
        // failure can identify which binding failed.
        view = finder.findRequiredView(source, R.id.menu_item_search, "field 'mMenu_item_search'");
        target.mMenu_item_search = view;
        view = finder.findRequiredView(source, R.id.menu_item_chat, "field 'mMenu_item_chat'");
        target.mMenu_item_chat = view;
        view = finder.findRequiredView(source, R.id.menu_item_articles, "field 'mMenu_item_articles'");
        target.mMenu_item_articles = view;
        view = finder.findRequiredView(source, R.id.menu_item_level, "field 'mMenu_item_level'");
        target.mMenu_item_level = view;
        target.ivUserIcon = (CircleImageView)finder.findRequiredView(source, R.id.iv_login_user_icon, "field 'ivUserIcon'");
        target.tvUserName = (TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.menu_item_setting, "field 'mMenu_item_setting'");
        target.mMenu_item_setting = view;
        view = finder.findRequiredView(source, R.id.rl_user_login, "field 'loginView'");
        target.loginView = view;
        view = finder.findRequiredView(source, R.id.rl_user_unlogin, "field 'unloginView'");
        target.unloginView = view;
    }

    /**
     * Clears exactly the fields that inject sets.
     */
    public static void reset(com.lorbetro.fragment.MenuFragment target) {
        target.mMenu_item_search = null;
        target.mMenu_item_chat = null;
        target.mMenu_item_articles = null;
        target.mMenu_item_level = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.mMenu_item_setting = null;
        target.loginView = null;
        target.unloginView = null;
    }
}
