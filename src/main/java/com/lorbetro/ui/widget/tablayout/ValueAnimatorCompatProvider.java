/*
 * A single factory method; callers get a ready ValueAnimatorCompat from createCompat.
 */
package com.lorbetro.ui.widget.tablayout;

/**
 * Makes the ValueAnimatorCompat suited to the running platform.
 */
interface ValueAnimatorCompatProvider {
    ValueAnimatorCompat createCompat();
}
