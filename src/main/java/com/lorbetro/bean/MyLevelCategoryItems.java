/*
 * Holds the user's self-built categories, using the same BrandCategoryItem element type as
 * BrandCategoryItems, in a list that starts empty.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/***
 *
 *         我自建的分类　（ “自建分类”）
 */
public class MyLevelCategoryItems extends Entity {

    private List<BrandCategoryItem> list = new ArrayList<>();

    public List<BrandCategoryItem> getList() {
        return list;
    }

    public void setList(List<BrandCategoryItem> list) {
        this.list = list;
    }
}
