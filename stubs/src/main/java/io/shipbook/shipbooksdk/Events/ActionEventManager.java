// Stand-in for the Shipbook SDK's click recorder: logs the click and hands it to the listener.
package io.shipbook.shipbooksdk.Events;

import android.view.View;

public final class ActionEventManager {
    private ActionEventManager() {}

    public static void a(View view, View.OnClickListener listener, View clicked) {
        android.util.Log.v("ShipBook", "click " + view);
        listener.onClick(clicked);
    }
}
