package com.lorbetro.ui.activity.contract;

/**
 * package: com.lorbetro.ui.activity.contract.
 */

public interface ImageEmptyContract {
}
