/*
 * Receives SharedPreferences change callbacks and passes each one, together with the stored key
 * list and producer scope, to the static forwardPreferenceChange helper.
 */
package com.solvefen.android.data.services;

import android.content.SharedPreferences;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

// Forwards preference changes to the producer scope of observePreferenceChanges.
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    
    public final List keys;
    public final ProducerScope producerScope;

    public PreferenceChangeListener(ProducerScope producerScope, List keys) {
        this.keys = keys;
        this.producerScope = producerScope;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // No key check happens here, so every change reaches the helper, including the null key
        // that clear() delivers on some Android versions.
        ConfigDataService$observePreferenceChanges$1.forwardPreferenceChange(keys, producerScope, sharedPreferences, key);
    }
    
}
