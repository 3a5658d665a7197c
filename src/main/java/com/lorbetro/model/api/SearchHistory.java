package com.lorbetro.model.api;

import android.support.annotation.Nullable;

import java.util.List;

public interface SearchHistory {
    /**
     * @return 所有搜索历史
     */
    @Nullable
    List<String> loadSearchHistory();

    /**
     * @param filter 输入要过滤的子词
     * @return 过滤后的搜索历史
     */
    List<String> filterSearchHistory(String filter);

    /**
     * 清理搜索历史
     */
    void clearSearchHistory();

    /**
     * 保存一条搜索历史
     *
     * @param history 搜索历史
     */
    void saveSearchHistory(String history);
}
