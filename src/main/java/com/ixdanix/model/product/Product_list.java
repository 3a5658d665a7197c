/*
 * Extends BaseProduct with a brand_name field that has a getter but no setter.
 */
package com.ixdanix.model.product;

import com.lorbetro.model.beans.product.BaseProduct;

/** A product row of a list: the current version's BaseProduct with the brand name this code shows. */
public class Product_list extends BaseProduct {

    private String brand_name;

    public String getBrand_name() {
        return brand_name;
    }
}
