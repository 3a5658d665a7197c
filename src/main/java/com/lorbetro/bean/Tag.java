package com.lorbetro.bean;

public class Tag extends Entity {
}
