package com.lorbetro.model.beans.event;

/**
 * The later version's name for the list range refresh event (className, start, end).
 */
public class LikedProductView extends ItemRangeEvent {
}
