package com.lorbetro.bean;

public class CommentBean extends Entity {
}
