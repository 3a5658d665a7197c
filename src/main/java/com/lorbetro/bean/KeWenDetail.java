package com.lorbetro.bean;

public class KeWenDetail extends Entity {
}
