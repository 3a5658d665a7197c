/*
 * Data holder for one search hit, pairing counters with the full product detail.
 */
package com.lorbetro.model.beans.search;

public class SearchResult {
    public String barcode;
    public String name;
    public SearchProductDetail product;
    public int requested_uv;
    public int scanned_pv;
    public String tested;
}
