package com.lorbetro.bean;

public class KePingDetail extends Entity {
}
