/*
 * Holds string keys, intent action names, integer codes and file names that several screens share.
 */
package com.lorbetro.util;

public class Constants {
    /**
     * Intent action strings; a sender and a receiver match only when both use the same string.
     */
    public static final String INTENT_ACTION_USER_BRIEF = "intent_action_user_brief_update";//用户简略信息变更

    public static final String INTENT_ACTION_USER_CHANGE = "intent_action_user_change";//用户login email change
    public static final String INTENT_ACTION_LOGOUT = "intent_action_logout";//注销
    public static final String INTENT_ACTION_TOKEN_UPDATE = "intent_action_token_update";
    public static final String INTENT_ACTION_USER_ICON_UPDATE = "intent_action_user_icon_update";
    public static final String INTENT_ACTION_USER_NAME_UPDATE = "intent_action_user_name_update";
    public static final String TIME_DIFFERENT = "timeDifferent";
    public static final String LAST_TOKEN_TIME = "lastTokenTime";

    /**
     * The integer codes are all distinct multiples of 5 from 5 to 60, so no two of them compare
     * equal.
     */
    public static final int KEWEN_LIST_2_KEWEN_DETAIL = 10;
    public static final int DETAIL_2_TOOL = 20;
    public static final String REGISTER_KEY = "<REGISTER_KEY>";
    public static final String REGISTER = "register";
    /**
     * Equals the platform's connectivity-change broadcast action string, so it can be used to
     * filter that broadcast.
     */
    public static final String NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final int KEPING_LIST_2_KEPING_DETAIL = 15;
    public static final int LOGIN_GUIDE_2_LOGIN = 5;
    public static final String LOGIN = "login";
    public static final String recommendPicName = "recommend.jpg";
    public static final int CHATLIST_2_CHAT = 25;
    public static final int TO_COMMENT = 30;
    public static final int TO_DETAIL = 35;
    public static final int TO_PERSON_DETAIL = 40;
    public static final int TO_REPORT = 45;
    public static final int TO_RENAME = 50;
    public static final int TO_CHAT = 55;
    public static final int TO_SEARCH = 60;
    /**
     * Native user icon file name
     */
    public static final String nativeUserIcon = "my_icon.jpg";
    /**
     * 新浪分享信息中网页链接前置内容
     */
    public static final String SINA_SHARE_SUFFIX = " @示例商城 ";

}
