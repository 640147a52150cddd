// Stand-in for the Maps SDK's CameraUpdate: turns the current camera of the stand-in GoogleMap into the next one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move { CameraPosition apply(CameraPosition current, int width, int height); }
    private final Move move;

    CameraUpdate(Move move) { this.move = move; }

    CameraPosition apply(CameraPosition current, int width, int height) { return move.apply(current, width, height); }
}
