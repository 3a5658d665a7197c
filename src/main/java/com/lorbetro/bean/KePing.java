package com.lorbetro.bean;

public class KePing extends Entity {
}
