package com.lorbetro.bean;

/**
 * 列表页中的数据实体
 */
public class Entity extends Base {
}
