package com.lorbetro.bean;

public class StateBean extends Entity {
}
