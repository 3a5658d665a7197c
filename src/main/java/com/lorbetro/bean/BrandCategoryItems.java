/*
 * Holds the brand library categories as a list of BrandCategoryItem. The list starts empty, so
 * getList returns null only after setList(null).
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/***
 *         品牌庫分类
 */
public class BrandCategoryItems extends Entity {

    private List<BrandCategoryItem> list = new ArrayList<BrandCategoryItem>();

    public List<BrandCategoryItem> getList() {
        return list;
    }

    public void setList(List<BrandCategoryItem> list) {
        this.list = list;
    }
}
