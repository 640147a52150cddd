/*
 * Turns per-activity lifecycle callbacks into app-wide events by counting activities. The started
 * count moving between 0 and 1 marks the app entering or leaving the foreground, and the resumed
 * count does the same for resume and pause. Register it before any activity starts, or an early
 * stop drives a count below zero.
 */
package com.solvefen.Base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started and resumed activities and tells the listener when the app as a whole
 * comes to the foreground, leaves it, pauses or resumes.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public interface LifecycleListener {
        void onApplicationStarted();

        void onApplicationStopped();

        void onApplicationPaused();

        void onApplicationResumed();
    }

    private final LifecycleListener listener;
    private int started, resumed;

    public ActivityLifecycleHandler(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment, so only the start that lifts the count from 0 to 1 notifies.
        if (started++ == 0) listener.onApplicationStarted();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Fires only when the last started activity stops.
        if (--started == 0) listener.onApplicationStopped();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumed++ == 0) listener.onApplicationResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumed == 0) listener.onApplicationPaused();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
