package com.lorbetro.model.beans.event;

/**
 * 刷新资讯列表
 */
public class NewsRefreshEvent {
}
