package com.lorbetro.bean;

import java.io.Serializable;

/**
 * 实体基类；列表数据以 Serializable 形式缓存
 */
public class Base implements Serializable {
}
