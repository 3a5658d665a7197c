package com.lorbetro.bean;

public class Ad extends Entity {
}
