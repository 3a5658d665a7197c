package com.lorbetro.helper;

/**
 * The same loader under the package some later-version screens import it from.
 */
public class ImageLoader extends com.lorbetro.utils.ImageLoader {
}
