/*
 * Holds one cached brand row. The constructor sets all six fields in order, and each field then
 * has a plain getter and setter with no checks.
 */
package com.lorbetro.model.beans.db;

/**
 * 品牌墙缓存的一个品牌，对应 BrandWallDbBeanDao 的表
 */
public class BrandWallDbBean {
    /**
     * id is a long row key kept apart from the text brandId, so the two need not match.
     */
    private long id;
    private String brandId;
    private String name;
    private String pic_url;
    private String pinyin;
    /**
     * pinyin and firstWord are stored as given, and this class derives neither from name, so a
     * caller that changes name must update them too.
     */
    private String firstWord;

    public BrandWallDbBean(long id, String brandId, String name, String pic_url, String pinyin, String firstWord) {
        this.id = id;
        this.brandId = brandId;
        this.name = name;
        this.pic_url = pic_url;
        this.pinyin = pinyin;
        this.firstWord = firstWord;
    }

    public long getId() {
        return id;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }
}
