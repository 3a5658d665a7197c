/*
 * Wraps one page of rows behind ListEntity, so list code can read getList without knowing the row
 * type.
 */
package com.lorbetro.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of {@link BrandCategoryItems} items, as parsed from a list answer and kept in the list cache. */
public class BrandCategoryItemsList extends Entity implements ListEntity<BrandCategoryItems> {

    /**
     * Starts as an empty list, so getList stays non-null unless setList is given null.
     */
    private List<BrandCategoryItems> list = new ArrayList<BrandCategoryItems>();

    @Override
    public List<BrandCategoryItems> getList() {
        return list;
    }

    public void setList(List<BrandCategoryItems> list) {
        this.list = list;
    }
}
