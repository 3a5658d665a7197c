package com.lorbetro.bean;

public class CollectBean extends Entity {
}
