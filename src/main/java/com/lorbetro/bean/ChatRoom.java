package com.lorbetro.bean;

public class ChatRoom extends Entity {
}
