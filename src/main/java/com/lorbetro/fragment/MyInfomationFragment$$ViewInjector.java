/*
 * Binds each view of the profile screen's layout to the matching field of MyInfomationFragment,
 * and clears those fields again. inject reads every id from the given source through the finder,
 * casts the result to the field's widget type and stores it on the target. reset sets the same 20
 * fields back to null. MyInfomationFragment calls inject before it touches any of these fields and
 * calls reset from its onDestroy.
 */
package com.lorbetro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.widget.CircleImageView;

public class MyInfomationFragment$$ViewInjector {
    /**
     * The lookup for each id fails if the view is absent, and the third argument names the field
     * in that error. A cast to the wrong widget type throws ClassCastException, so the layout's
     * view classes must match the field types of the fragment.
     */
    public static void inject(ButterKnife.Finder finder, final com.lorbetro.fragment.MyInfomationFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_username, "field 'rlUserName'");
        target.rlUserName = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
        target.rlSetting = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_title_description, "field 'tvTitleDescription'");
        target.tvTitleDescription = (TextView) view;
        // The ids are close but separate: tv_username fills tvUserName, while tv_user_name fills
        // tvTitleUserName.
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvTitleUserName'");
        target.tvTitleUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_description, "field 'rlDescription'");
        target.rlDescription = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_myInfomation, "field 'rl_myInfomation'");
        target.rl_myInfomation = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect'");
        target.rlCollect = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.tvLogout = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
        target.ivBackground = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_shopping_num, "field 'tvShoppingListNum'");
        target.tvShoppingListNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday'");
        target.rlBirthday = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
        target.tvCollectNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_shoppinglist, "field 'rlShoppingList'");
        target.rlShoppingList = (RelativeLayout) view;
    }

    /**
     * This clears exactly the fields that inject fills, so the fragment keeps no references to
     * views of a layout it no longer shows. Any field added to inject needs a matching line here.
     */
    public static void reset(com.lorbetro.fragment.MyInfomationFragment target) {
        target.ivBack = null;
        target.tvUserName = null;
        target.rlUserName = null;
        target.tvLogin = null;
        target.ivUserIcon = null;
        target.rlSetting = null;
        target.tvTitleDescription = null;
        target.tvTitleUserName = null;
        target.tvBirthday = null;
        target.rlDescription = null;
        target.tvDescription = null;
        target.rl_myInfomation = null;
        target.rlCollect = null;
        target.scrollview = null;
        target.tvLogout = null;
        target.ivBackground = null;
        target.tvShoppingListNum = null;
        target.rlBirthday = null;
        target.tvCollectNum = null;
        target.rlShoppingList = null;
    }
}
