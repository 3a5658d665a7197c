package com.lorbetro.base;

import com.lorbetro.bean.Entity;

/** The paged pull-to-refresh list fragment (BaseListFragment2) under the name the older lists give it. */
public abstract class BaseListFragment<T extends Entity> extends BaseListFragment2<T> {
}
