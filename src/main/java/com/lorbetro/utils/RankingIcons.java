/*
 * Adds getRatingIcon, which returns the inherited getLevelIcon's result for the same rank
 * unchanged.
 */
package com.lorbetro.utils;

import com.lorbetro.manager.IconResolver;

/**
 * The later version's name for IconResolver: a product's rating level to its icon, -1 for none.
 */
public class RankingIcons extends IconResolver {

    public static int getRatingIcon(int rank) {
        return getLevelIcon(rank);
    }
}
