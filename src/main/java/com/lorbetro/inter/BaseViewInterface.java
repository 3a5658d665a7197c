/*
 * Declares setup hooks for building a view's widgets and loading its data.
 */
package com.lorbetro.inter;

/**
 * 初始化View的接口
 */
public interface BaseViewInterface {

    void initView();

    void initData();

}
