package com.lorbetro.image;

/**
 * The same loader under the package some later-version views import it from.
 */
public class ImageLoader extends com.lorbetro.utils.ImageLoader {
}
