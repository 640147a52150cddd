// Stand-in for the Maps SDK's MapsInitializer: nothing to load here, so it always succeeds (0 = SUCCESS).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {}

    public static synchronized int initialize(Context context) { return 0; }
}
