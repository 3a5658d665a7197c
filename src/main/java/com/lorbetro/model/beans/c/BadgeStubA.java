package com.lorbetro.model.beans.c;

/**
 * 发现页面和"我"页面的消息图标
 */

public class BadgeStubA {

}
