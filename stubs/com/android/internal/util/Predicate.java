package com.android.internal.util;

/**
 * Stand-in for the platform's internal Predicate, which Fresco 1.3.0's image pipeline names and
 * newer Android versions no longer ship.
 */
public interface Predicate<T> {

    boolean apply(T t);
}
