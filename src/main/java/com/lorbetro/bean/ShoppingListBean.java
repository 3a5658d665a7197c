package com.lorbetro.bean;

public class ShoppingListBean extends Entity {
}
