package com.ixdanix.model.product;

import com.lorbetro.model.beans.product.Brand;

/** A brand of a category: the current version's Brand under the name this code gives it. */
public class ProductsOfBrand extends Brand {
}
