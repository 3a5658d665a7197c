/*
 * Converts a 1-based page number into a starting row offset; for example, page 3 with a page size
 * of 10 gives 20.
 */
package com.lorbetro.config;

public class OffsetCalculator {

    public final static int pageOffset(int page) {
        return (page - 1) * 10;
    }

    public final static int offset(int page, int pageSize) {
        return (page - 1) * pageSize;
    }
}
