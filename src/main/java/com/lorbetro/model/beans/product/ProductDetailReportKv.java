/*
 * One key-value parameter of a product report, read-only and Serializable, so it can sit inside
 * objects that are serialized whole.
 */
package com.lorbetro.model.beans.product;

import java.io.Serializable;

/**
 * 商品报告中的一项参数，例如 {"key":"重量","value":"1kg"}
 */
public class ProductDetailReportKv implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
