/*
 * Extends BaseProduct with a list of Product_report entries; Brand holds these in its product
 * list.
 */
package com.lorbetro.model.beans.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商品模块 商品列表接口
 */

public class ProductDetails extends BaseProduct implements Serializable{

   private List<Product_report> product_report;

    public List<Product_report> getProduct_report() {
        return product_report;
    }

    /**
     * The fully qualified type names the same Product_report class used for the field.
     */
    public void setProduct_report(List<com.lorbetro.model.beans.product.Product_report> product_report) {
        this.product_report = product_report;
    }
}
