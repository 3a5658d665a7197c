package com.lorbetro.bean;

public class Recommend extends Entity {
}
