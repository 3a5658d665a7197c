package com.lorbetro.ui.adapter.home;

/**
 * ProductAdapter calls this when the badge image in its extra position-0 row is tapped.
 */
public interface FooterClickListener {

    void onFooterClick();
}
