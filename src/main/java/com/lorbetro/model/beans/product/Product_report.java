/*
 * Serializable report on one product: string ids and names for the product, its brand and its
 * category, descriptive text fields, two int fields and a list of ProductDetailReportKv
 * parameters. There is no constructor, so strings start null, ints 0 and the list null until
 * setters fill them. ProductDetails holds a list of these and Brand holds a list of
 * ProductDetails, so serializing a Brand reaches every report.
 */
package com.lorbetro.model.beans.product;

import java.io.Serializable;
import java.util.List;

public class Product_report implements Serializable {

    /**
     * rid and id are two separate fields; nothing in this class keeps them in step.
     */
    private String rid;
    private String name;
    /**
     * Brand and category each appear as an id string and a name string; the class does not check
     * that a pair matches.
     */
    private String brand_id;
    private String brand_name;
    private String category_id;
    private String category_name;
    private String product_ingredient;
    private String namede;
    private String law_info;
    private String summary;
    private String test_method;
    private String defects;
    private String source;
    private String id;
    private String pic_uri;
    private String rank_rule;
    /**
     * Purchase time is held as a String, so any parsing or comparison is left to whoever reads it.
     */
    private String product_buy_time;
    private String product_buy_details;
    private String product_cn_channel;
    private String source_uri;
    /**
     * If never set, publisher_id and rank read as 0, which looks the same as a real 0.
     */
    private int publisher_id;
    private int rank; //排名
    /**
     * Serialization writes this list too, so its list class and each ProductDetailReportKv must be
     * serializable, or writing throws NotSerializableException.
     */
    private List<ProductDetailReportKv> parameters;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDefects() {
        return defects;
    }

    public String getId() {
        return id;
    }

    public String getLaw_info() {
        return law_info;
    }

    public String getName() {
        return name;
    }

    public String getNamede() {
        return namede;
    }

    /**
     * Returns the stored list, not a copy, so changes the caller makes alter this report.
     */
    public List<ProductDetailReportKv> getParameters() {
        return parameters;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public String getProduct_buy_details() {
        return product_buy_details;
    }

    public String getProduct_buy_time() {
        return product_buy_time;
    }

    public String getProduct_cn_channel() {
        return product_cn_channel;
    }

    public String getProduct_ingredient() {
        return product_ingredient;
    }

    public int getPublisher_id() {
        return publisher_id;
    }

    /**
     * rank and rank_rule are independent fields; nothing here derives one from the other.
     */
    public int getRank() {
        return rank;
    }

    public String getRank_rule() {
        return rank_rule;
    }

    public String getRid() {
        return rid;
    }

    public String getSource() {
        return source;
    }

    public String getSource_uri() {
        return source_uri;
    }

    public String getSummary() {
        return summary;
    }

    public String getTest_method() {
        return test_method;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDefects(String defects) {
        this.defects = defects;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLaw_info(String law_info) {
        this.law_info = law_info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamede(String namede) {
        this.namede = namede;
    }

    /**
     * Stores the caller's list reference; null is accepted and later returned by getParameters.
     */
    public void setParameters(List<ProductDetailReportKv> parameters) {
        this.parameters = parameters;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
    }

    public void setProduct_buy_details(String product_buy_details) {
        this.product_buy_details = product_buy_details;
    }

    public void setProduct_buy_time(String product_buy_time) {
        this.product_buy_time = product_buy_time;
    }

    public void setProduct_cn_channel(String product_cn_channel) {
        this.product_cn_channel = product_cn_channel;
    }

    public void setProduct_ingredient(String product_ingredient) {
        this.product_ingredient = product_ingredient;
    }

    /**
     * publisher_id is an int, unlike the String ids above, so it holds only 32-bit signed values.
     */
    public void setPublisher_id(int publisher_id) {
        this.publisher_id = publisher_id;
    }

    /**
     * Accepts any int, including 0 and negatives, with no check against rank_rule.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRank_rule(String rank_rule) {
        this.rank_rule = rank_rule;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSource_uri(String source_uri) {
        this.source_uri = source_uri;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTest_method(String test_method) {
        this.test_method = test_method;
    }
}
