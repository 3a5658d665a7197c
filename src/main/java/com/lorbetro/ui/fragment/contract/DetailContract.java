package com.lorbetro.ui.fragment.contract;

/**
 * An empty interface; types that implement it gain no methods.
 */
public interface DetailContract {
}
