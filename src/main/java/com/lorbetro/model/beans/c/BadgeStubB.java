package com.lorbetro.model.beans.c;

/**
 * 评论页面的未读消息
 */
public class BadgeStubB {
}
