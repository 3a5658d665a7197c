package com.lorbetro.model.beans.ad;

/**
 * The splash overlay's name for AdRouter.
 */
public class AdActions extends AdRouter {
}
