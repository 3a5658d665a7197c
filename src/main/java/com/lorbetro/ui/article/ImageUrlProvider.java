package com.lorbetro.ui.article;

/**
 * The image preview as its presenter sees it: the image shown now, and the screen itself.
 */
public interface ImageUrlProvider {
    String getCurrentImageUrl();

    Object getSelfObject();
}
