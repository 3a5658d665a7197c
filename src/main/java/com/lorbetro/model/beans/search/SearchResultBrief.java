/*
 * Same fields as SearchResult, without the nested product detail.
 */
package com.lorbetro.model.beans.search;

public class SearchResultBrief {
    public String barcode;
    public String name;
    public int requested_uv;
    public int scanned_pv;
    public String tested;
}
