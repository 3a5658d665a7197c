package com.lorbetro.model.beans.search;

/**
 * The later version's name for the barcode look-up answer without a product.
 */
public class BarcodeProductBean extends SearchResultBrief {
}
