/*
 * A Product under its own type; it copies the BaseProduct exactly as Product does.
 */
package com.lorbetro.model.beans.product;

/**
 * One row of the recommended products list.
 */
public class ProductItem extends Product {

    public ProductItem(BaseProduct product) {
        super(product);
    }
}
