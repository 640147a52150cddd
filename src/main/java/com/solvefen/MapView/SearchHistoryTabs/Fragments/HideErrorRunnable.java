/*
 * Hides the view passed at construction, setting it to GONE each time it runs.
 */
package com.solvefen.MapView.SearchHistoryTabs.Fragments;

import android.view.View;

class HideErrorRunnable implements Runnable {
    private final View error;

    HideErrorRunnable(View error) {
        this.error = error;
    }

    @Override
    public void run() {
        error.setVisibility(View.GONE);
    }
}
