/*
 * Plain data holder for the full detail of one product, with public fields and no behaviour; every
 * field is a String except parameters, a list of ProductDetailReportKv key-value entries.
 */
package com.lorbetro.model.beans.search;

import com.lorbetro.model.beans.product.ProductDetailReportKv;

import java.util.List;

public class SearchProductDetail {
    public String barcode;
    public String brand_id;
    public String brand_name;
    public String category_id;
    public String category_name;
    public String defects;
    public String id;
    public String law_info;
    public String name;
    public String namede;
    public List<ProductDetailReportKv> parameters;
    public String pic_uri;
    public String picproduct_report_uri;
    public String product_buy_details;
    public String product_buy_time;
    public String product_cn_channel;
    public String product_ingredient;
    public String publisher_id;
    /**
     * rank is held as text, not a number, so it must be parsed before any numeric comparison.
     */
    public String rank;
    public String rank_rule;
    public String rid;
    public String source;
    public String source_uri;
    public String summary;
    public String test_method;
}
