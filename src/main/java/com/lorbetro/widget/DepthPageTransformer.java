package com.lorbetro.widget;

import com.lorbetro.androidlib.widget.ViewPagerTransformer;

/**
 * The older start screen's page turn: the guide pages' transformer under the name it imports.
 */
public class DepthPageTransformer extends ViewPagerTransformer {
}
