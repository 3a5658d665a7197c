package com.lorbetro.bean;

public class TotalNum extends Entity {
}
