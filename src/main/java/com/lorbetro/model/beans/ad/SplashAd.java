package com.lorbetro.model.beans.ad;

/**
 * The splash overlay's name for a splash ad.
 */
public class SplashAd extends AdInfo {
}
