package com.lorbetro.bean;

public class ProductParam extends Entity {
}
