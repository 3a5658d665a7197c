/*
 * Holds one product record as private fields, each with a getter and setter that store and return
 * the value as given, with no checks or derived values. It extends Entity, so it can be used
 * wherever that base type is expected, such as an adapter typed on Entity. No field has an initial
 * value, so until a setter runs the String fields read as null and the int fields as 0.
 */
package com.lorbetro.bean;

public class ProductDetail extends Entity{
	/**
	 * Numeric ids; as primitives they cannot be null, so an id that was never set reads as 0.
	 */
	private int rid;
    private int cid;
	private int bid;
	/**
	 * Display strings stored exactly as given; no trimming or null substitution happens on set or
	 * get.
	 */
	private String name;
	private String b_name;
	private String c_title;
    private String namede;
	/**
	 * The image location is kept as a plain String and is not parsed or checked as a URI here.
	 */
	private String pic_uri;
	private String source;
	/**
	 * Twelve String fields declared in one statement; each still has its own getter and setter
	 * pair below.
	 */
	private String source_uri,product_ingredient,product_buy_time,product_buy_details,product_cn_channel,rank_desc_cn,rank_rule,test_method,summary,law_info,defects,parameters;
    /**
     * rank_id is an int, while rank_desc_cn and rank_rule are separate Strings, so setting one
     * never updates the others.
     */
    private int rank_id;
    private String web_path;
    /**
     * Accessor names keep the underscores of the fields, for example getWeb_path and setPic_uri.
     */
    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
    public String getWeb_path() {
        return web_path;
    }

    public void setWeb_path(String web_path) {
        this.web_path = web_path;
    }
    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
    public String getName() {
        return name;
    }
    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public String getB_name() {
        return b_name;
    }

    public void setB_name(String b_name) {
        this.b_name = b_name;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
    }

    public String getNamede() {
        return namede;
    }

    public void setNamede(String namede) {
        this.namede = namede;
    }

    public int getRank_id() {
        return rank_id;
    }

    public void setRank_id(int rank_id) {
        this.rank_id = rank_id;
    }

    public String getRank_desc_cn() {
        return rank_desc_cn;
    }

    public void setRank_desc_cn(String rank_desc_cn) {
        this.rank_desc_cn = rank_desc_cn;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource_uri() {
        return source_uri;
    }

    public void setSource_uri(String source_uri) {
        this.source_uri = source_uri;
    }

    public String getProduct_cn_channel() {
        return product_cn_channel;
    }

    public void setProduct_cn_channel(String product_cn_channel) {
        this.product_cn_channel = product_cn_channel;
    }

    public String getProduct_buy_details() {
        return product_buy_details;
    }

    public void setProduct_buy_details(String product_buy_details) {
        this.product_buy_details = product_buy_details;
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

    public String getTest_method() {
        return test_method;
    }

    public void setTest_method(String test_method) {
        this.test_method = test_method;
    }

    public String getRank_rule() {
        return rank_rule;
    }

    public void setRank_rule(String rank_rule) {
        this.rank_rule = rank_rule;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLaw_info() {
        return law_info;
    }

    public void setLaw_info(String law_info) {
        this.law_info = law_info;
    }

    public String getDefects() {
        return defects;
    }

    public void setDefects(String defects) {
        this.defects = defects;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

}
