package androidx.transition;

import android.view.Window;

/** Outlined call from MainActivity (API 29+): no contrast scrim behind the edge-to-edge navigation bar. */
public final class a_2 {
    private a_2() {}

    public static void r(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
