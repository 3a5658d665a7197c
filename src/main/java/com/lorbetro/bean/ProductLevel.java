package com.lorbetro.bean;

public class ProductLevel extends Entity {
}
