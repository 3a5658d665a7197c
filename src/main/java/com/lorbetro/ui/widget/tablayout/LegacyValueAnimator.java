/*
 * Runs one animation at a time by posting a Runnable to a main-thread Handler. start records the
 * uptime and calls the start listeners. Each frame turns the elapsed time into a fraction, passes
 * it through the interpolator and calls every update listener, and the last frame calls the end
 * listeners. Listeners read the state back through getAnimatedFraction and getAnimatedValue, so
 * setIntValues, setDuration and setInterpolator must come before start.
 */
package com.lorbetro.ui.widget.tablayout;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Animator for platforms without the framework ValueAnimator: a frame every 10 ms on the main
 * thread until the duration has passed.
 */
class LegacyValueAnimator extends ValueAnimatorImpl {
    private static final int FRAME_DELAY = 10;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final List<AnimationStateListener> stateListeners = new ArrayList<>();
    private final List<AnimationUpdateListener> updateListeners = new ArrayList<>();
    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];
    private long duration = 200;
    private Interpolator interpolator;
    private long startTime;
    private boolean running;
    private float fraction;

    /**
     * Once running is false, after a cancel or the last frame, a post that is still pending does
     * nothing.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Elapsed time over duration, capped at 1: with a duration of 300 and 150 ms gone,
            // linear is 0.5. A duration of 0 or less finishes on the first frame.
            float linear = duration > 0 ? Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration) : 1f;
            // fraction is the value listeners see; a DecelerateInterpolator turns a linear 0.5
            // into 0.75.
            fraction = interpolator != null ? interpolator.getInterpolation(linear) : linear;
            for (AnimationUpdateListener listener : updateListeners) {
                listener.onAnimationUpdate();
            }
            // On the last frame the update listeners run first, and only then the end listeners.
            if (linear >= 1f) {
                running = false;
                for (AnimationStateListener listener : stateListeners) {
                    listener.onAnimationEnd();
                }
            } else {
                HANDLER.postDelayed(this, FRAME_DELAY);
            }
        }
    };

    @Override
    public void start() {
        // A second start while running is ignored; it does not reset the start time.
        if (running) {
            return;
        }
        running = true;
        fraction = 0f;
        startTime = SystemClock.uptimeMillis();
        for (AnimationStateListener listener : stateListeners) {
            listener.onAnimationStart();
        }
        HANDLER.postDelayed(frame, FRAME_DELAY);
    }

    @Override
    public void setFloatValues(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public void setIntValues(int from, int to) {
        intValues[0] = from;
        intValues[1] = to;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void addListener(AnimationStateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void addUpdateListener(AnimationUpdateListener listener) {
        updateListeners.add(listener);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getAnimatedValue() {
        // Rounds a value between the two ints: from 0 to 200 at fraction 0.75 gives 150.
        return intValues[0] + Math.round(fraction * (intValues[1] - intValues[0]));
    }

    @Override
    public void cancel() {
        if (!running) {
            return;
        }
        // running turns false before the listeners are called, so isRunning already returns false
        // inside onAnimationCancel and onAnimationEnd; fraction keeps the last frame's value.
        running = false;
        HANDLER.removeCallbacks(frame);
        for (AnimationStateListener listener : stateListeners) {
            listener.onAnimationCancel();
        }
        for (AnimationStateListener listener : stateListeners) {
            listener.onAnimationEnd();
        }
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
