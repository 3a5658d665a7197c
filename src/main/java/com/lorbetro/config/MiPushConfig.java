/*
 * Holds the app id and key as compile-time string constants.
 */
package com.lorbetro.config;

/**
 * 小米推送的应用配置
 */
public class MiPushConfig {
    public static final String appId = "YOUR_MIPUSH_APP_ID";
    public static final String appKey = "YOUR_MIPUSH_APP_KEY";
}
