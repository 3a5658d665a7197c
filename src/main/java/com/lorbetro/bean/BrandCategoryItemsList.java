package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link BrandCategoryItem} items, as parsed from a list answer and kept in the list cache. */
public class BrandCategoryItemsList extends Entity implements ListEntity<BrandCategoryItem> {

    private List<BrandCategoryItem> list = new ArrayList<BrandCategoryItem>();

    @Override
    public List<BrandCategoryItem> getList() {
        return list;
    }

    public void setList(List<BrandCategoryItem> list) {
        this.list = list;
    }
}
