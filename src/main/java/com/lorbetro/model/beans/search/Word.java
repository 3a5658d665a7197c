/*
 * A hot search keyword with the weight used to order it.
 */
package com.lorbetro.model.beans.search;

/**
 * 热门搜索词。按 weight 从大到小排序；weight 相同时排序保持服务器给出的顺序。
 */
public class Word implements Comparable<Word> {
    private String keyword;
    private int weight;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int compareTo(Word another) {
        // The comparison is reversed so that a higher weight sorts first: weights 5 against 2 give
        // -1, so 5 comes before 2.
        return another.weight < weight ? -1 : (another.weight == weight ? 0 : 1);
    }
}
