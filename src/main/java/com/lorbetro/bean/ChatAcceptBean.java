package com.lorbetro.bean;

/**
 * 聊天室收到的一条消息
 */
public class ChatAcceptBean extends Base {
}
