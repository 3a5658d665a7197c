package com.lorbetro.androidlib.util;

/**
 * The name the article and comment screens of this version use for Logger2.
 */
public class LogUtils extends Logger2 {
}
