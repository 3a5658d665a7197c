package com.lorbetro.bean;

public class KeWen extends Entity {
}
