/*
 * A contract for Serializable containers that expose and replace a list of Base subtypes.
 */
package com.lorbetro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据实体接口
 */
public interface ListEntity<T extends Base> extends Serializable {
    /**
     * 返回数据列表
     *
     * @return
     */
    List<T> getList();

    void setList(List<T> list);
}
