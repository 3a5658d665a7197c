package com.lorbetro.bean;

/**
 * 分类下的一个品牌
 */
public class BrandCategoryItem extends Entity {
}
