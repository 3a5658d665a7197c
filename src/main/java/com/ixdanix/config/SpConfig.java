/*
 * String names for stored user data: one file name plus keys for user info, the token and the part
 * of user info taken from the token.
 */
package com.ixdanix.config;

public class SpConfig {
    public static final String FILE_USR = "user";//用户相关信息文件名
    public static final String SP_USR_INFO = "user_info";//用户信息
    public static final String SP_USR_TOKEN = "user_token";//用户信息token
    public static final String SP_USR_INFO_IN_TOKEN = "user_info_in_token"; //userinfo从token里获取的一部分
}
