package com.lorbetro.model.api;

import com.lorbetro.model.beans.NamedItem;
import com.lorbetro.model.beans.product.Categories;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Service for categories.
 */
public interface CategoryService {
    /**
     * 加载产品目录信息。
     */
    void loadCategories(int level, int page, DefaultSubscriber<Response<List<Categories.Category>>> cb);

    /**
     * 模糊查询品牌/产品等。
     *
     * @param type the item type
     */
    void searchCategoryItems(String type, int page, int pageSize, DefaultSubscriber<Response<List<NamedItem>>> cb);
}
