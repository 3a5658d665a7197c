/*
 * Wrapper whose nested Category holds one top-level category's id and title, both read-only.
 */
package com.lorbetro.model.beans.product;

/**
 * 一级分类；categories 接口返回 Category 的数组
 */
public class Categories {

    public static class Category {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
