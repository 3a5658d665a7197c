package com.lorbetro.model.beans.event;

/**
 * Posted when the splash overlay is done; HomeActivity then removes it and shows its tabs.
 */
public class SplashFinishedEvent {
}
