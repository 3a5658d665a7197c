/*
 * Wraps a report's product list. getProducts returns the held list, or null when none was filled,
 * and each Product adds a brand name to BaseProduct.
 */
package com.lorbetro.model.beans.article;

import com.lorbetro.model.beans.product.BaseProduct;

import java.util.List;

/**
 * 报告的短数据，来自 reports/{id}/short：报告涉及的商品
 */
public class ShortReport {
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    /**
     * 短数据中的商品，品牌名直接带在商品上
     */
    public static class Product extends BaseProduct {
        private String brand_name;

        public String getBrand_name() {
            return brand_name;
        }
    }
}
