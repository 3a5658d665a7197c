/*
 * Holds one product report as a Serializable bean of plain fields, each read and written through
 * its own getter and setter with no checks or conversion. Identity and grouping values (ids,
 * names, categories, brands) sit beside descriptive text, ranking data, purchase details and a
 * list of Parameters entries. Nothing here links fields together, so callers must keep related
 * values, such as a category id and its name, consistent themselves.
 */
package com.ixdanix.model.product;

import java.io.Serializable;
import java.util.List;

public class Product_report implements Serializable{

	/**
	 * All ids are kept as strings, unlike publisher_id below, which is an int.
	 */
	private String category_id;
	private String brand_id;
	private String id;
	private String brand_name;
	private String category_name;

	private String summary;

	private String name;
	private String rank_rule;
	/**
	 * An int, so it reads 0 until setRank is called; rank_rule is a separate string and is never
	 * consulted when rank is set.
	 */
	private int rank;
	private String defects;

	private String namede;
	private String product_cn_channel;
	private String source_uri;
	/**
	 * Stored as text; no date parsing or format check happens here.
	 */
	private String product_buy_time;
	private String product_ingredient;
	private String product_buy_details;
	/**
	 * Defaults to 0 when never set, while every String field defaults to null.
	 */
	private int publisher_id;
	/**
	 * Serializing this object also serializes each Parameters element, so the list contents must
	 * be serializable too.
	 */
	private List<Parameters> parameters;
	private String source;
    private String law_info;
    private String rid;
    private String pic_uri;
    private String test_method;
    
    
    public String getDefects() {
		return defects;
	}
	public void setDefects(String defects) {
		this.defects = defects;
	}
	public String getTest_method() {
		return test_method;
	}
	public void setTest_method(String test_method) {
		this.test_method = test_method;
	}
	public String getPic_uri() {
		return pic_uri;
	}
	public void setPic_uri(String pic_uri) {
		this.pic_uri = pic_uri;
	}
	public String getRid() {
		return rid;
	}
	public void setRid(String rid) {
		this.rid = rid;
	}
	public String getLaw_info() {
		return law_info;
	}
	public void setLaw_info(String law_info) {
		this.law_info = law_info;
	}
	/**
	 * Returns the stored list itself, not a copy, so callers that modify it change this report.
	 */
	public List<Parameters> getParameters() {
		return parameters;
	}
	/**
	 * Keeps the caller's list reference; a null argument clears the field.
	 */
	public void setParameters(List<Parameters> parameters) {
		this.parameters = parameters;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getNamede() {
		return namede;
	}
	public void setNamede(String namede) {
		this.namede = namede;
	}
	public int getPublisher_id() {
		return publisher_id;
	}
	public void setPublisher_id(int publisher_id) {
		this.publisher_id = publisher_id;
	}
	public String getProduct_cn_channel() {
		return product_cn_channel;
	}
	public void setProduct_cn_channel(String product_cn_channel) {
		this.product_cn_channel = product_cn_channel;
	}
	public String getSource_uri() {
		return source_uri;
	}
	public void setSource_uri(String source_uri) {
		this.source_uri = source_uri;
	}
	public String getProduct_buy_time() {
		return product_buy_time;
	}
	public void setProduct_buy_time(String product_buy_time) {
		this.product_buy_time = product_buy_time;
	}
	public String getProduct_ingredient() {
		return product_ingredient;
	}
	public void setProduct_ingredient(String product_ingredient) {
		this.product_ingredient = product_ingredient;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getProduct_buy_details() {
		return product_buy_details;
	}
	public void setProduct_buy_details(String product_buy_details) {
		this.product_buy_details = product_buy_details;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getRank_rule() {
		return rank_rule;
	}
	public void setRank_rule(String rank_rule) {
		this.rank_rule = rank_rule;
	}
	public String getCategory_id() {
		return category_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public String getBrand_id() {
		return brand_id;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBrand_name() {
		return brand_name;
	}
	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public int getRank() {
		return rank;
	}
	/**
	 * Accepts any int, including negatives; no range is enforced.
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}
	
}
