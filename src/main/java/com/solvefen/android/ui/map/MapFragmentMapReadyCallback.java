/*
 * Chains two GoogleMap callbacks around one activity and fragment pair. When the map reports it
 * has loaded, ShareDialogExtKt.requestSnapshot is called; when a snapshot bitmap arrives, it is
 * handed to ShareDialogExtKt.shareBitmap with the same pair.
 */
package com.solvefen.android.ui.map;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

public final class MapFragmentMapReadyCallback implements GoogleMap.SnapshotReadyCallback, GoogleMap.OnMapLoadedCallback {
    public final FragmentActivity activity;
    public final MapFragment fragment;

    public MapFragmentMapReadyCallback(FragmentActivity fragmentActivity, MapFragment mapFragment) {
        this.activity = fragmentActivity;
        this.fragment = mapFragment;
    }

    @Override
    public void onMapLoaded() {
        // The same object is expected to serve as the snapshot callback, so the pair stored here
        // is reused in onSnapshotReady.
        ShareDialogExtKt.requestSnapshot(this.activity, this.fragment);
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        ShareDialogExtKt.shareBitmap(this.activity, this.fragment, bitmap);
    }

    /**
     * Sets the same two fields as the other constructor with the parameters in reverse order; the
     * two differ only in signature.
     */
    public MapFragmentMapReadyCallback(MapFragment mapFragment, FragmentActivity fragmentActivity) {
        this.fragment = mapFragment;
        this.activity = fragmentActivity;
    }
}
